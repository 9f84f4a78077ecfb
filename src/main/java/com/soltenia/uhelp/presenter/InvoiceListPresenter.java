/*
 * Fetches invoice titles using a map the page builds, and passes the list to InvoiceListView or
 * the error to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.InvoiceListData;
import com.soltenia.uhelp.view.InvoiceListView;

import java.util.List;
import java.util.Map;

/**
 * 发票抬头列表
 */
public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {
    public InvoiceListPresenter(InvoiceListView baseView) {
        super(baseView);
    }

    /**
     * 参数由页面组好（sign、yewuId、appkey、page、pagesize）
     */
    public void getInvoiceList(Map<String, Object> map) {
        // Nothing is added to the map, so paging and credentials depend entirely on what the
        // caller puts in.
        addDisposable(apiServer.invoiceList(map), new BaseObserver<List<InvoiceListData>>(baseView) {
            @Override
            public void onSuccess(List<InvoiceListData> list) {
                baseView.listData(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
