/*
 * Settings screen that shows whether the app may post notifications and the current cache size,
 * and sends each tapped row through one click handler to other screens, the system notification
 * settings, a cache wipe or a logout confirmation dialog. initView and onRestart both read the
 * notification permission, so the label is refreshed when the user returns from system settings.
 * Clearing the cache starts a background thread that, after about ten seconds, posts message 0 to
 * the handler field, which closes the progress dialog and sets the label to 0MB. Logout wipes the
 * cache directories and stored chat records, calls the presenter, blanks two stored preference
 * values and navigates back to the main screen.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.greendao.DaoSession;
import com.soltenia.uhelp.presenter.SettingPresenter;
import com.soltenia.uhelp.util.DataCleanManager;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.SettingView;

import java.io.File;

@Route(path = "/activity/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.setting_notify)
    TextView settingNotify;
    @BindView(R.id.setting_help)
    TextView settingHelp;
    @BindView(R.id.setting_feedback)
    TextView settingFeedback;
    @BindView(R.id.setting_lawyer)
    TextView settingLawyer;
    @BindView(R.id.setting_about)
    TextView settingAbout;
    @BindView(R.id.setting_cache)
    TextView cacheView;
    @BindView(R.id.setting_push)
    TextView pushView;
    /**
     * Session from the application object, fetched in initView; the logout dialog uses it to
     * delete all chat records, so it must be set before that dialog is confirmed.
     */
    DaoSession daoSession;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 0, the end of the simulated progress, is handled; the worker's what 1
                // messages match no case and change nothing.
                case 0:
                    // 说明加载结束了
                    // 中断当前线程
                    Thread.currentThread().interrupt();
                    // 隐藏弹窗
                    ProgressDialog.getInstance().dismiss();
                    // 页面显示加载结束
                    cacheView.setText("0MB");
                    break;
            }
        }
    };


    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    protected void initView() {
        titleBarTitle.setText("设置");
        // getDaoInstant is reached through a cast, so the application object must be a
        // MyApplication or this throws ClassCastException.
        daoSession = ((MyApplication) getApplication()).getDaoInstant();

        NotificationManagerCompat notification = NotificationManagerCompat.from(SettingActivity.this);
        boolean isEnabled = notification.areNotificationsEnabled();
        if (isEnabled) {
            pushView.setText("已开启");
        } else {
            pushView.setText("已关闭");
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back from being stopped, such as after the user leaves the
        // notification settings opened by OpenPush, so the push label matches any change made
        // there.
        super.onRestart();
        NotificationManagerCompat notification = NotificationManagerCompat.from(SettingActivity.this);
        boolean isEnabled = notification.areNotificationsEnabled();
        if (isEnabled) {
            pushView.setText("已开启");
        } else {
            pushView.setText("已关闭");
        }
    }

    @Override
    protected void initData() {
        try {
            // getTotalCacheSize returns the display string directly; if it throws, the label keeps
            // its layout text.
            cacheView.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler for ten view ids; title_bar_title and setting_push are bound but not listed, so
     * tapping them does nothing.
     */
    @OnClick({R.id.title_bar_finish, R.id.setting_notify, R.id.setting_help, R.id.setting_feedback, R.id.setting_lawyer, R.id.setting_about, R.id.setting_cache, R.id.edit_view_pass, R.id.setting_loginout, R.id.log_out_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.setting_notify:
                OpenPush();
                break;
            case R.id.setting_help:
                //使用帮助
                ARouter.getInstance().build("/activity/UseHelpActivity")
                        .withInt("falg", 1)
                        .navigation();
                break;
            case R.id.setting_feedback:
                //意见反馈
                ARouter.getInstance().build("/activity/FeedbackActivity")
                        .navigation();
                break;
            case R.id.setting_lawyer:
                // Opens the same screen as the help row, told apart only by the falg extra: 1 for
                // help, 2 here.
                ARouter.getInstance().build("/activity/UseHelpActivity")
                        .withInt("falg", 2)
                        .navigation();
                break;
            case R.id.setting_about:
                //关于U帮
                ARouter.getInstance().build("/activity/AboutUHelpActivity")
                        .navigation();

                break;
            case R.id.setting_cache:
                //清除缓存
                ProgressDialog.getInstance().showContent(this, "清理中...");
                rectangleProgressBarInit();
                DataCleanManager.clearAllCache(this);
                break;
            case R.id.edit_view_pass:
                //修改密码
                ARouter.getInstance().build("/activity/ChangePassActivity")
                        .navigation();
                break;
            case R.id.setting_loginout:
                //退出登录
                showLoginOut();
                break;
            case R.id.log_out_tv:
                //注销账号
                ARouter.getInstance().build("/activity/LogOutActivity")
                        .navigation();
                break;
        }
    }

    /**
     * Builds an intent for the notification settings screen that the running API level offers.
     */
    private void OpenPush() {
        Intent intent = new Intent();
        // API 26 and later take the package name under the platform's EXTRA_APP_PACKAGE key.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // Below 21 the general app details page for this package is opened instead.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // setFlags replaces any earlier flags, leaving only NEW_TASK, so the settings screen
        // starts in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showError(String msg, int requestCode) {

    }




    /**
     * @描述: 开启线程模拟清理进度，结束时通知Handler关闭弹窗
     */
    private void rectangleProgressBarInit() {
        //模拟进度条
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Twenty steps of 500 ms each: on i == 19, after about 10 s of sleeping, it sends
                // 0 and leaves the loop; each of the 19 earlier steps sends 1.
                for (int i = 0; i < 20; i++) {
                    SystemClock.sleep(500);// 加个延迟效果好些
                    // 判断加载进度值
                    if (i == 19) {
                        // 发消息到Handler告诉用户加载结束
                        handler.sendEmptyMessage(0);
                        break;
                    } else {
                        // 不发送消息继续加载
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }).start();

    }


    /**
     * 提示是否退出登录
     */
    private void showLoginOut() {
        // The view is inflated with no parent, so the dialog's position and animation are set on
        // its window below.
        final Dialog loginOutDialog = new Dialog(this, R.style.BottomDialogCenter);
        View loginOutView = LayoutInflater.from(this).inflate(R.layout.dialog_login_out, null);
        TextView dissView = loginOutView.findViewById(R.id.login_out_diss);
        TextView okView = loginOutView.findViewById(R.id.login_out_ok);
        loginOutDialog.setContentView(loginOutView);
        loginOutDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = loginOutDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭主页
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.finish();
                }
                loginOutDialog.dismiss();
                //清除缓存数据
                clearAllCache(SettingActivity.this);
                //清除历史聊天记录
                daoSession.deleteAll(ChatRecordData.class);
                // 退出登录
                presenter.LoginOut(businessID,appKey);
                sharedPre.setValue("appkey", "");
                sharedPre.setValue("yonghu_id", "");
                // Navigating to the main screen and then finishing this one leaves the main screen
                // on top.
                ARouter.getInstance().build("/activity/MainActivity").navigation();
                SettingActivity.this.finish();
            }
        });
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutDialog.dismiss();
            }
        });
        loginOutDialog.show();

    }

    /**
     * 清除内部及外部缓存目录
     */
    public static void clearAllCache(Context context) {
        // Deletes the internal cache directory itself along with its contents; the external one is
        // touched only while external storage reports MEDIA_MOUNTED.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Depth-first: each child is removed before its directory, and the first failure stops the
     * walk and returns false, leaving later siblings in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Once the children are gone the directory, or a plain file passed in, is deleted; a null
        // dir gives false.
        return dir != null && dir.delete();
    }

}
