/*
 * View contract extending BaseView that receives a list of HomeTypeDataRes and a parameterless
 * SetDaiMaiSuc signal.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.HomeTypeDataRes;

import java.util.List;

public interface SubstitutesView extends BaseView {
    void setSubstitusData(List<HomeTypeDataRes> dataList);
    void SetDaiMaiSuc();
}
