/*
 * Sends the caller's yewuId and appkey to the isMaterial endpoint and tells a TransportView the
 * outcome: success calls TransportID and failure calls showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.TransportView;

import java.util.HashMap;
import java.util.Map;

public class TransportPresenter extends BasePresenter<TransportView> {

    public TransportPresenter(TransportView baseView) {
        super(baseView);
    }

    public void isTransport(String yewuId,String appkey){
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // The reply body is not read; only whether the call succeeded decides which view method
        // runs.
        addDisposable(apiServer.isMaterial(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {
                baseView.TransportID();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
}
