/*
 * View contract extending BaseView: getReamrkString supplies text, and two parameterless callbacks
 * signal outcomes.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface SetReamrkView extends BaseView {
    void setRemarkSuccess();
    void setBlack();

    String getReamrkString();
}
