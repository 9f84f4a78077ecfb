/*
 * Runs the sign-up flow: sendMessage asks for a code, RegisterApp submits the form, and Login
 * signs in with the same phone and password. Every field is read from RegisterOneView when its
 * request is built, so the form must stay filled until Login runs.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.view.RegisterOneView;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：获取验证码、提交注册、注册成功后用同一手机号和密码登录。表单内容都从 view 读取
 */
public class RegisterOnePresenter extends BasePresenter<RegisterOneView> {
    public RegisterOnePresenter(RegisterOneView baseView) {
        super(baseView);
    }

    /**
     * 获取注册验证码
     */
    public void sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        addDisposable(apiServer.getYzm(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // toString is called on the result, so a success must carry a non-null value.
                baseView.sendMessageSuc(o.toString());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 提交注册
     */
    public void RegisterApp() {
        // Device info goes under registration here but under landing in Login. The push id comes
        // from registrationId() here but from getRegistrationId() in Login, which are two separate
        // view methods.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("code", baseView.getYzm());
        map.put("type", baseView.getType());
        map.put("name", baseView.getName());
        map.put("phone", baseView.getPhone());
        map.put("password", baseView.getPass());
        map.put("address", baseView.getAddress());
        map.put("detailed_addr", baseView.getAddressInfo());
        map.put("parent_phone", baseView.getparentPhone());//推荐人手机号
        map.put("landline", baseView.getLinePhone());//座机
        map.put("position", baseView.getZhiWei());//职位
        map.put("registration", baseView.getPhoneInfo());
        map.put("jpush_type", baseView.getPhoneType());
        map.put("reg_appid", baseView.registrationId());
        addDisposable(apiServer.RegisterApp(map), new BaseObserver<RegisterSucData>(baseView) {
            @Override
            public void onSuccess(RegisterSucData data) {
                // RegisterSuccess receives the parsed data. Calling Login afterwards is left to
                // the view.
                baseView.RegisterSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 登录
     */
    public void Login() {
        // Login does not use RegisterSucData, only the form's phone, password and device fields.
        // It is the same request RegisterKcsPresenter sends.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        map.put("password", baseView.getPass());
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
}
