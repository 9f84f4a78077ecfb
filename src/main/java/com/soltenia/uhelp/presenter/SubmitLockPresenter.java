/*
 * Forwards order actions from a SubmitLockView screen to the API server and sends each reply back
 * to that view. Every method takes a parameter map built by the caller and passes it on unchanged.
 * Each one hands the matching apiServer call and a BaseObserver to addDisposable. On success each
 * calls one view callback, and every failure goes to showError with the message and code.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LockInfoData;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.SubmitLockResult;
import com.soltenia.uhelp.view.SubmitLockView;

import java.util.Map;

public class SubmitLockPresenter extends BasePresenter<SubmitLockView> {

    public SubmitLockPresenter(SubmitLockView baseView) {
        super(baseView);
    }

    /**
     * Sends the lock request and hands the parsed SubmitLockResult to submitSuccess.
     */
    public void submitLock(Map<String,Object> params){
        addDisposable(apiServer.lockOrderPost(params), new BaseObserver<SubmitLockResult>(baseView) {
            @Override
            public void onSuccess(SubmitLockResult type) {
                baseView.submitSuccess(type);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Fetches the order details as LockInfoData for the view's LockInfo callback.
     */
    public void orderDetail(Map<String,Object> params){
        addDisposable(apiServer.orderDetail(params), new BaseObserver<LockInfoData>(baseView) {
            @Override
            public void onSuccess(LockInfoData type) {
                baseView.LockInfo(type);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Posts an order edit; the view receives the OrderEdtData reply through edtSuccess.
     */
    public void orderEditPost(Map<String,Object> params){
        addDisposable(apiServer.orderEditPost(params), new BaseObserver<OrderEdtData>(baseView) {
            @Override
            public void onSuccess(OrderEdtData type) {
                baseView.edtSuccess(type);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * The price reply is typed as Object and is not read; only the fact of success reaches
     * edtPriceSuccess.
     */
    public void pricePost(Map<String,Object> params){
        addDisposable(apiServer.pricePost(params), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object type) {
                baseView.edtPriceSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
}
