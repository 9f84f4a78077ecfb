/*
 * View contract extending BaseView with three list callbacks for my, joined and all rings, each
 * paired with a parameterless callback ending in Not, plus a join signal.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RingListData;

import java.util.List;

public interface RingView extends BaseView {
    void getMyRing(List<RingListData> dataList);
    void getJoinRing(List<RingListData> dataList);
    void getAllRing(List<RingListData> dataList);

    void getMyRingNot();
    void getJoinRingNot();
    void getAllRingNot();
    void joinSuccess();
}
