package com.soltenia.uhelp.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;

/**
 * 关于U帮：显示当前版本号
 */
@Route(path = "/activity/AboutUHelpActivity")
public class AboutUHelpActivity extends BaseActivity {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.about_version)
    TextView versionView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_uhelp;
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("关于U帮");
    }

    @Override
    protected void initData() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionView.setText("U帮 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.title_bar_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
