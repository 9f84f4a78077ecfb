/*
 * Screen contract with one callback, listData, that receives a list of InvoiceListData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.InvoiceListData;

import java.util.List;

public interface InvoiceListView extends BaseView {
    public void listData(List<InvoiceListData> list);
}
