/*
 * Account-deletion screen that sends the delete request only after the user has ticked the
 * agreement checkbox. The listener set in initData copies the checkbox state into isCheck, and
 * onViewClicked reads that flag. logSuccess, the LogOutView callback, finishes the shared
 * MainActivity instance, blanks the stored appkey and yonghu_id, and opens MainActivity again.
 * Errors reported through showError appear as a toast.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.presenter.LogOutPresenter;
import com.soltenia.uhelp.view.LogOutView;

@Route(path = "/activity/LogOutActivity")
public class LogOutActivity extends BaseActivity<LogOutPresenter> implements LogOutView {


    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.log_out_btn)
    Button logOutBtn;
    @BindView(R.id.logout_id)
    CheckBox checkBox;

    /**
     * Starts false, so deletion is refused until the box is ticked. It changes only through the
     * listener set in initData.
     */
    boolean isCheck;

    @Override
    protected LogOutPresenter createPresenter() {
        return new LogOutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_out;
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("注销账号");

    }

    @Override
    protected void initData() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @OnClick({R.id.title_bar_finish, R.id.log_out_btn,R.id.logout_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.log_out_btn:
                if (isCheck){
                    // The request is made with businessID and appKey taken from BaseActivity.
                    presenter.logOutApp(businessID,appKey);

                }else {
                    // The return ends the method without making a request.
                    showToast("请阅读账号注销协议同意并勾选");
                    return;
                }
                break;
            case R.id.logout_view:
                // The agreement page URL is the API base URL plus a fixed query. It opens with a
                // title and with isVisiable set to true.
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", ApiRetrofit.getBaseUrl() + "index.php?g=portal&m=Index&a=help_detail&id=26")
                        .withString("title","账号注销协议")
                        .withBoolean("isVisiable", true)
                        .navigation();
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    @Override
    public void logSuccess() {
        // The static reference can be null, so it is checked before finish() is called.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }
        // The stored values are overwritten with empty strings, not removed.
        sharedPre.setValue("appkey", "");
        sharedPre.setValue("yonghu_id", "");
        showToast("注销成功");
        // A new MainActivity starts after the old one has been finished, and then this screen
        // closes.
        ARouter.getInstance().build("/activity/MainActivity")
                .navigation();
        finish();
    }
}
