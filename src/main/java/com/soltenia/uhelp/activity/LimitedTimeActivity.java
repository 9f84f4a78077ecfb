/*
 * Placeholder publish screen with no presenter. It sets fixed title-bar texts, and its only
 * working action is the back button, which finishes the activity.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;

@Route(path = "/activity/LimitedTimeActivity")
public class LimitedTimeActivity extends BaseActivity {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @Override
    protected void initView() {
        titleTv.setText("发布");
        rightTv.setText("确定");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen makes no data calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limited_time;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
