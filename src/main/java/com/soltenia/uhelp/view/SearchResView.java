/*
 * View contract extending BaseView: getCity supplies a city string, and callbacks receive
 * inventory, product and HomeTypeDataRes lists, with SetDaiMaiSuc carrying an int.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;

import java.util.List;

public interface SearchResView extends BaseView {
    String getCity();
    void getInventoryList(List<InventoryData> dataList);
    void getProductData(List<ProductData> dataList);
    void SetDaiMaiSuc(int p);
    void SetHomeTypeListData(List<HomeTypeDataRes> data);
}
