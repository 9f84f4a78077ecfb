/*
 * Screen contract that receives a list of EnquiryData and an untyped payload after a delete.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.EnquiryData;

import java.util.List;

public interface EnquiryView extends BaseView {
    public void delEnquirySuc(Object object);

    public void EnquityListData(List<EnquiryData> list);

}
