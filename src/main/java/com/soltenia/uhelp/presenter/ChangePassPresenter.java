/*
 * Resets a password in two calls. getMessage asks for an SMS code for the phone in the view.
 * setNewPass then sends that phone, the code and the new password entered twice. Both methods read
 * their inputs from the view at call time and report through ChangePassView.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.ChangePassView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记/修改密码：手机号收验证码后设置新密码
 */
public class ChangePassPresenter extends BasePresenter<ChangePassView> {
    public ChangePassPresenter(ChangePassView baseView) {
        super(baseView);
    }

    /**
     * 获取短信验证码
     */
    public void getMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        // Only the phone is sent, and its format is not checked in this presenter.
        map.put("phone", baseView.getPhone());
        addDisposable(apiServer.getMessage(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getMsgSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 设置新密码
     */
    public void setNewPass() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        map.put("code", baseView.getCode());
        map.put("password", baseView.getNewPass());
        // Both password entries are sent as typed; this presenter does not compare them.
        map.put("repassword", baseView.getNewPassAgain());
        addDisposable(apiServer.setNewPass(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ChangePassSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
