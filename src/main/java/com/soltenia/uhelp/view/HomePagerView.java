/*
 * Home screen contract whose callbacks receive banner, HomeAdvBean and scroll lists, one
 * EnquiryRedData, an int code for cleanEnquiry and a String message for LimitedRedData; nothing is
 * read back.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.EnquiryRedData;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.soltenia.uhelp.bean.HomeScrollData;

import java.util.List;

public interface HomePagerView extends BaseView {
    public void HomePagerBanner(List<BannerData> list);

    public void HomePagerAdv(List<HomeAdvBean> list);

    public void ScrollData(List<HomeScrollData> mData);

    public void EnquiryRedData(EnquiryRedData enquiryRedData);

    /**
     * Receives an int code rather than data, so the implementer decides what each code means.
     */
    public void cleanEnquiry(int code);

    public void LimitedRedData(String msg);


}
