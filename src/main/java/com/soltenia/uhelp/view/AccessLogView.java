/*
 * Contract for a screen that receives access statistics, either as a list of per-day counts beans
 * or as one whole AccessDayData object.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.AccessDayData;

import java.util.List;

public interface AccessLogView extends BaseView {
    public void setXData(List<AccessDayData.CountsDayBean> list);
    public void setDayData(AccessDayData accessDayData);
}
