/*
 * Binds CertificationView to BasePresenter and adds no requests of its own.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.CertificationView;

/**
 * 认证选择页，本页不发请求
 */
public class CertificationPresenter extends BasePresenter<CertificationView> {
    public CertificationPresenter(CertificationView baseView) {
        super(baseView);
    }
}
