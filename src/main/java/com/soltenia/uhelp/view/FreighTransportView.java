/*
 * Screen contract that receives a list of TranSportData and a no-argument delBlankSuc callback,
 * the same shape as BlankingView.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.TranSportData;

import java.util.List;

public interface FreighTransportView extends BaseView {
    public void SetTranSportDataList(List<TranSportData> list);
    public void delBlankSuc();
}
