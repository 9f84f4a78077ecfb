/*
 * Screen contract with a single no-argument callback, logSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface LogOutView extends BaseView {
    public void logSuccess();
}
