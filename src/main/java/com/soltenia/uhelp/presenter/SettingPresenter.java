/*
 * Sends the logout request with the fixed "sign" and the caller's id and key. Neither success nor
 * failure calls back into the view, so the outcome is not reported through this presenter.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.SettingView;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(SettingView userView) {
        super(userView);
    }


    public void LoginOut(String id, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        addDisposable(apiServer.LoginOut(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String message, int code) {

            }
        });

    }
}
