/*
 * View contract extending BaseView with one parameterless callback, TransportID.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface TransportView extends BaseView {
    void  TransportID();
}
