/*
 * View contract extending BaseView for a release form: the int, String and boolean getters supply
 * form values to the caller, while void callbacks deliver type and name lists, LoginData for
 * setEdtType, release success, card-state strings and a URL string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface ReleaseResView extends BaseView {
    int getType();
    String nameRes();
    String addressRes();
    String priceRes();
    String goodsPlace();
    String numRes();
    String biaoZhuanRes();
    String caizhiRes();
    String formatRes();
    String unityRes();
    String remarkRes();
    String getTime();
    /**
     * isLock and isWidget supply boolean switches from the form alongside the String values.
     */
    boolean isLock();
    boolean isWidget();

    void setEdtType(LoginData str);

    void setTypeData(List<TypeData> dataList);
    void ReleaseNameSuc(List<ReleaseNameData> dataList);
    void ReleaseSuccess();
    void getCardState(String isCloseCard);
    void showCardState(String cardNo,int type);
    void  getUrl(String upData);
}
