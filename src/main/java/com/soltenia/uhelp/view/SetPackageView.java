/*
 * View contract extending BaseView: getMoney, getNumber and getLiuyan supply strings, and
 * callbacks receive WithDrawalData and a RedResult.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RedResult;
import com.soltenia.uhelp.bean.WithDrawalData;

public interface SetPackageView extends BaseView{
    String getMoney();
    String getNumber();
    String getLiuyan();
    void getObjectData(WithDrawalData data);
    void createSuccess(RedResult redResult);
}
