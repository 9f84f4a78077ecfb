/*
 * View contract extending BaseView whose single callback receives a list of BindBusinessData
 * entries.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BindBusinessData;

import java.util.List;

public interface SelectBindBusinessView extends BaseView {
    void getBindList(List<BindBusinessData> dataList);
}
