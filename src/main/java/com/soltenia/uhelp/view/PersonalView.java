/*
 * Profile screen contract that receives PersonalResNumData and LoginData, two card-state callbacks
 * each carrying a message and an int flag, and no-argument JoinSuccess and followSucccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.PersonalResNumData;

public interface PersonalView extends BaseView {
    public void getResNumData(PersonalResNumData data);
    /**
     * Same parameters as showCardState; which one callers invoke decides which handler runs.
     */
    public void getCardState(String msg,int mflag);
    public void showCardState(String msg,int mflag);
    public void JoinSuccess();
    public void followSucccess();
    public void setEditData(LoginData loginData);

}
