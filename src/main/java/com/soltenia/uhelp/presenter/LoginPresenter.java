/*
 * Logs a user in by password, by SMS code or by one-key login, and requests the SMS code. The
 * password and SMS paths build the same map from the view: phone, secret, device type, device info
 * and push registration id. They differ only in sending the secret under password or code, and in
 * the endpoint. One-key login forwards a map built by the page. All three login paths end in
 * LoginSuccess with LoginData, so the view handles them alike.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.view.LoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：密码登录、验证码登录、一键登录。手机号、密码/验证码和推送信息都从 view 读取
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * 密码登录
     */
    public void Login() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        map.put("password", baseView.getPass());
        // The push fields are read from the view at call time; nothing here waits for a
        // registration id to become available.
        map.put("jpush_type", baseView.getPhoneType());
        map.put("landing", baseView.getPhoneInfo());
        map.put("appid", baseView.getRegistrationId());
        addDisposable(apiServer.Login(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.LoginSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 验证码登录，验证码填在密码框里，由 getPass 读出
     */
    public void smsLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        // Only this key and the endpoint differ from Login, so the two maps must be kept in step
        // when either changes.
        map.put("code", baseView.getPass());
        map.put("jpush_type", baseView.getPhoneType());
        map.put("landing", baseView.getPhoneInfo());
        map.put("appid", baseView.getRegistrationId());
        addDisposable(apiServer.smsLogin(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.LoginSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 获取登录验证码
     */
    public void sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        addDisposable(apiServer.getLoginYzm(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The raw response object is turned into text with toString before it reaches
                // sendMessageSuc.
                baseView.sendMessageSuc(o.toString());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 一键登录，参数由页面组好
     */
    public void OneKeyLogin(Map<String, Object> map) {
        // The map is sent as is, with no sign or push fields added here, so the page must include
        // whatever the endpoint needs.
        addDisposable(apiServer.oneKeyLogin(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.LoginSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
