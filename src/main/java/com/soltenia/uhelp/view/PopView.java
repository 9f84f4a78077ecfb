/*
 * Callback contract extending BaseView that receives one list of TypeData entries and one list of
 * ReleaseNameData entries.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface PopView extends BaseView {
    void setTypeData(List<TypeData> dataList);
    void ReleaseNameSuc(List<ReleaseNameData> dataList);
}
