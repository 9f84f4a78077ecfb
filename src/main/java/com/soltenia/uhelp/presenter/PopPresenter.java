/*
 * Binds a PopView to BasePresenter and adds no requests of its own.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.PopView;

public class PopPresenter extends BasePresenter<PopView> {
    public PopPresenter(PopView baseView) {
        super(baseView);
    }
}
