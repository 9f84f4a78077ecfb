/*
 * View contract extending BaseView that receives a SubmitLockResult on submit, OrderEdtData on
 * edit and LockInfoData, plus a parameterless signal for a price edit.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LockInfoData;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.SubmitLockResult;

public interface SubmitLockView extends BaseView {
    void submitSuccess(SubmitLockResult result);
    void edtSuccess(OrderEdtData orderData);
    void LockInfo(LockInfoData lockInfoData);
    void edtPriceSuccess();
}
