/*
 * View contract extending BaseView with one parameterless downSuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface UhelpWebView extends BaseView {
    void downSuccess();
}
