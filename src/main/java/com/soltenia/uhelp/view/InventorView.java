/*
 * Screen contract with one callback that receives a list of InventoryData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.InventoryData;

import java.util.List;

public interface InventorView extends BaseView {
    public void getInventoryList(List<InventoryData> list);
}
