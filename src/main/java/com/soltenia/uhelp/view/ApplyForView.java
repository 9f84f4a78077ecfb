/*
 * Screen contract with a single no-argument callback, applySuc, for the screen to react to.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface ApplyForView extends BaseView {
    public void applySuc();
}
