/*
 * View contract extending BaseView whose one callback receives a list of ProductData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ProductData;

import java.util.List;

public interface ProductView extends BaseView {
    void getProductData(List<ProductData> dataList);
}
