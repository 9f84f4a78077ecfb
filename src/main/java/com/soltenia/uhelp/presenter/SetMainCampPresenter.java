/*
 * Binds a SetMainCampView to the base presenter. Its getMainCampData makes no request.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.SetMainCampView;

public class SetMainCampPresenter extends BasePresenter<SetMainCampView> {
    public SetMainCampPresenter(SetMainCampView userView) {
        super(userView);
    }

    public void getMainCampData(){

    }
}
