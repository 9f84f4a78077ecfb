/*
 * Marker interface extending BaseView that declares no methods of its own.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface SettingView extends BaseView {
}
