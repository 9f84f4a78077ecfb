/*
 * Registers the route "/activity/LoadingFileActivity" for a screen built from
 * activity_loading_file that supplies no presenter and fills in no views or data of its own.
 * Everything it shows comes from that layout.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;

@Route(path = "/activity/LoadingFileActivity")
public class LoadingFileActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading_file;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }
}
