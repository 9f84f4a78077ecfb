/*
 * Deregisters the current account by sending its yewuId and app key to unsetAppid, then signals
 * logSuccess or passes the error to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.LogOutView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号
 */
public class LogOutPresenter extends BasePresenter<LogOutView> {
    public LogOutPresenter(LogOutView baseView) {
        super(baseView);
    }

    public void logOutApp(String yewuId, String appKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // This presenter clears no local data itself; it only reports the server result.
        addDisposable(apiServer.unsetAppid(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.logSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
