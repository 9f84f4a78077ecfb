/*
 * View contract extending BaseView for registration: its String getters hand form values to the
 * caller, while its void callbacks receive login data, a registration result, region lists and a
 * message string after sending.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.RegisterSucData;

import java.util.List;

public interface RegisterOneView extends BaseView {
    String getPass();
    String getAddress();
    String getPhone();
    String getparentPhone();
    String getPhoneType();
    String getType();
    String getName();
    String getYzm();
    String getPassAgain();
    String getLinePhone();
    String getAddressInfo();
    String getPhoneInfo();
    /**
     * registrationId() and getRegistrationId() are two separate abstract methods, so implementers
     * must provide both, even if they return the same value.
     */
    String registrationId();
    String getZhiWei();
    String getRegistrationId();

    void LoginSuccess(LoginData data);
    void RegisterSuccess(RegisterSucData data);
    void RegisterRegionDataSuc(List<RegisterRegionData> dataList);
    void sendMessageSuc(String msg);
}
