/*
 * View contract extending BaseView that receives a list of TemplateDataList items and a
 * parameterless success signal.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.TemplateDataList;

import java.util.List;

public interface TemplateView extends BaseView {
    void getTemplateDataList(List<TemplateDataList> templateDataList);
    void setSuccess();
}
