/*
 * Fetches the wallet details for the wallet page and passes the parsed data to WithdrawalView,
 * sending errors to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.WithDrawalData;
import com.soltenia.uhelp.view.WithdrawalView;

import java.util.Map;

/**
 * 我的钱包：查询零钱余额
 */
public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {
    public WithdrawalPresenter(WithdrawalView baseView) {
        super(baseView);
    }

    /**
     * 钱包明细，map 由调用方组好(sign、yewuId、appkey)
     */
    public void getMoney(Map<String, Object> map) {
        // No fields are added here, so whatever map the caller builds goes out unchanged,
        // including one that lacks a field.
        addDisposable(apiServer.wallet_detail(map), new BaseObserver<WithDrawalData>(baseView) {
            @Override
            public void onSuccess(WithDrawalData data) {
                baseView.getObjectData(data);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }
}
