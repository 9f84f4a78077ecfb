/*
 * Notification settings screen. Butter Knife binds the title bar, an all-settings label and five
 * checkboxes. initView sets the title, and clicks on the finish button close the screen.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;

/**
 * ARouter registers this path, so other code can open the activity by the path string.
 */
@Route(path = "/activity/NotifyManagerActivity")
public class NotifyManagerActivity extends BaseActivity {


    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.manage_all)
    TextView manageAll;
    @BindView(R.id.manage_zan)
    CheckBox manageZan;
    @BindView(R.id.manage_comment)
    CheckBox manageComment;
    @BindView(R.id.manage_uchat)
    CheckBox manageUchat;
    @BindView(R.id.manage_dongtai)
    CheckBox manageDongtai;
    @BindView(R.id.manage_tuijian)
    CheckBox manageTuijian;

    @Override
    protected void initView() {
        // Runs after binding, since titleBarTitle is set only once the view binding has run.
        titleBarTitle.setText("通知管理");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_manager;
    }

    /**
     * Returns no presenter, so this screen has no presenter-backed data loading.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg, int i) {
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    /**
     * Both ids are wired to this method by the binding class. Only title_bar_finish has a case, so
     * a click on manage_all passes through the switch with no effect.
     */
    @OnClick({R.id.title_bar_finish, R.id.manage_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }
}
