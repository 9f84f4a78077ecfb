/*
 * Login contract: callers read phone, password, phone info, phone type and registration id
 * strings, then deliver LoginData or a sendMessageSuc message string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;

public interface  LoginView extends BaseView {
    public void LoginSuccess(LoginData loginData);

    public void sendMessageSuc(String msg);

    public String getPhone();

    public String getPass();
    public String getPhoneInfo();
    public String getPhoneType();
    public String getRegistrationId();
}
