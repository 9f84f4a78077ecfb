/*
 * Screen at route /activity/CertificationActivity that inflates activity_certification and creates
 * a CertificationPresenter. Its setup, data and error hooks are empty, so it shows only its layout
 * and ignores every error reported to it.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.presenter.CertificationPresenter;
import com.soltenia.uhelp.view.CertificationView;

@Route(path = "/activity/CertificationActivity")
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both the message and the code are dropped; the user sees nothing.
     */
    @Override
    public void showError(String error, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
