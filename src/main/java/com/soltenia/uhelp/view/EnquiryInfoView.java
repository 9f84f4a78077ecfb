/*
 * Screen contract that receives one EnquiryInfoData, an untyped payload after a delete and a
 * no-argument ReplySuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.EnquiryInfoData;

public interface EnquiryInfoView extends BaseView {
    public void getInfoData(EnquiryInfoData enquiryInfoData);
    public void delEnquirySuc(Object object);
    public void ReplySuccess();
}
