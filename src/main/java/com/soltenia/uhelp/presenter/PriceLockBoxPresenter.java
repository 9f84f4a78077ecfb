/*
 * Lists and deletes price lock box entries for a PriceLockBox view, each time using a map the
 * caller builds. Listing sends the List<LockBoxData> to setListData and errors to showError, while
 * deletion reports to delSuc or delFail.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LockBoxData;
import com.soltenia.uhelp.view.PriceLockBox;

import java.util.List;
import java.util.Map;

public class PriceLockBoxPresenter extends BasePresenter<PriceLockBox> {
    public PriceLockBoxPresenter(PriceLockBox baseView) {
        super(baseView);
    }

    //价格锁盒详情列表
    public void getCartList(Map<String,Object> map){
        addDisposable(apiServer.cartList(map),new BaseObserver<List<LockBoxData>>(baseView) {
            @Override
            public void onSuccess(List<LockBoxData> dataList) {
                baseView.setListData(dataList);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //价格锁盒删除
    public void cartDel(Map<String,Object> map){
        addDisposable(apiServer.cartDel(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delSuc();
            }

            @Override
            public void onError(String errorMsg, int code) {
                // Only the message is passed on; for deletion failures the error code is dropped.
                baseView.delFail(errorMsg);
            }
        });
    }
}
