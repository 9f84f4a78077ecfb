/*
 * Screen contract with one callback that receives a list of OnLineServiceData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.OnLineServiceData;

import java.util.List;

public interface OnLineServiceView extends BaseView {
    public void getOnLineData(List<OnLineServiceData> list);
}
