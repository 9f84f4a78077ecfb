/*
 * View contract extending BaseView that receives all-ring lists, a parameterless getAllRingNot
 * signal and a join callback carrying an int.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RingListData;

import java.util.List;

public interface SearchRingView extends BaseView {
    void getAllRing(List<RingListData> dataList);
    void getAllRingNot();
    void joinSuccess(int postion);
}
