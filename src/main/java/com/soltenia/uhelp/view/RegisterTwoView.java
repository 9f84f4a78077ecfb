/*
 * View contract extending BaseView whose single callback receives a list of TypeData entries.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface RegisterTwoView extends BaseView {
    void setTypeData(List<TypeData> dataList);
}
