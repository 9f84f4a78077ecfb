/*
 * Marker contract that adds no methods, so an implementer only needs what BaseView requires.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface CertificationView extends BaseView {
}
