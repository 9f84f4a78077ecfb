/*
 * View contract extending BaseView whose single callback receives RedListData items, a type taken
 * from the base package.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.base.RedListData;

import java.util.List;

public interface RedPackageView extends BaseView {
    void getListData(List<RedListData> dataList);
}
