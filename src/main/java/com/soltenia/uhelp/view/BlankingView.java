/*
 * Screen contract that receives a list of BlankingData and a no-argument callback after a delete.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BlankingData;

import java.util.List;

public interface BlankingView extends BaseView {
    public void SetBlankingList(List<BlankingData> list);
    public void delBlankSuc();
}
