/*
 * Form contract: callers read eleven string fields from the implementing screen through the
 * getters, then report the outcome through addSuccess or edtSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface AddDataView extends BaseView {

    public String getBankId();
    public String getAdsPhone();
    public String getAdsName();
    public String getCity();
    public String getAddress();
    public String getShuiHao();
    public String getCompAds();
    public String getTaiTou();
    public String getIdCard();
    public String getPhone();
    public String getNmae();
    /**
     * Has no arguments, so any result data has to come from elsewhere; edtSuccess is its
     * counterpart for an edit.
     */
    public void addSuccess();
    public void edtSuccess();
}
