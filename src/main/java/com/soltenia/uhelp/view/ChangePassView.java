/*
 * Password change contract: callers read phone, code and two new-password strings from the screen,
 * then call back getMsgSuccess or ChangePassSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface ChangePassView extends BaseView {
    public void ChangePassSuccess();
    public void getMsgSuccess();
    /**
     * Paired with getNewPassAgain; comparing the two is left to whatever reads both.
     */
    public String getNewPass();
    public String getPhone();
    public String getCode();
    public String getNewPassAgain();

}
