/*
 * View contract extending BaseView with two callbacks, leftCityData and rightCityData, each
 * receiving a RegisterRegionData list.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RegisterRegionData;

import java.util.List;

public interface SelectCityView extends BaseView {
    void rightCityData(List<RegisterRegionData> dataList);
    void leftCityData(List<RegisterRegionData> dataList);
}
