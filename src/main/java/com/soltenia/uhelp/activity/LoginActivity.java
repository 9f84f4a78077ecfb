/*
 * Runs the login screen, where a user signs in with an SMS code, with a password, or through the
 * JVerification one-tap page, and each path hands off to LoginPresenter. As a LoginView, the
 * activity supplies the phone, password, push id, push type and device string through its getters.
 * initView reads Build.BRAND once and starts a push channel based on it, and the same brand tests
 * in getRegistrationId and getPhoneType pick what is sent with a login. onViewClicked routes the
 * six bound buttons and flips isCode between code mode and password mode. LoginSuccess wipes
 * shared preferences, refills them from LoginData, and replaces any running MainActivity.
 */
package com.soltenia.uhelp.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.presenter.LoginPresenter;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.util.TimeUtils;
import com.soltenia.uhelp.view.LoginView;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */
@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.login_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.login_pass_edt)
    EditText passEdt;
    @BindView(R.id.login_set_pass)
    TextView loginPass;
    @BindView(R.id.login_send_message)
    TextView codeView;
    @BindView(R.id.login_line)
    TextView lineView;
    @BindView(R.id.login_tip_tv)
    TextView loginTip;
    /**
     * True while the second field takes an SMS code and false in password mode. Both the login
     * button and the login_set_pass toggle branch on it, and it starts true to match the numeric
     * input type set in initView.
     */
    private boolean isCode = true;
    /**
     * Holds the countdown subscriptions from sendMessageSuc so onDestroy can cancel them. It is
     * created in initView and is null before that.
     */
    private CompositeDisposable disposable;
    /**
     * Both values are read once in initView. brand drives the push branches here and in
     * getRegistrationId and getPhoneType. Those getters call brand.toUpperCase(), so they need
     * initView to have run first.
     */
    private String brand, moudel;
    String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Initialised before any click can reach checkVerifyEnable or loginAuth in the one-tap
        // path.
        JVerificationInterface.init(this);
        titleTv.setText("");
        setHintText("请输入手机号", phoneEdt);
        disposable = new CompositeDisposable();
        brand = android.os.Build.BRAND;
        moudel = android.os.Build.MODEL;
        // Code mode is the default, so the field starts numeric. The login_set_pass toggle later
        // switches it to a masked text field and back.
        passEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        MLog.i(moudel + "--phone--" + brand);

        // Upper-casing lets "Huawei" or "honor" match. HUAWEI and HONOR fetch an HMS token, vivo
        // turns on its push client, and every other brand goes through the Heytap setup.
        if ("HUAWEI".equals(brand.toUpperCase()) || "HONOR".equals(brand.toUpperCase())) {  //华为
            getToken();
        } else if ("VIVO".equals(brand.toUpperCase())) {  //vivo
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {

                }
            });
        } else {  //oppo
            HeytapPushManager.init(this, false);
            HeytapPushManager.requestNotificationPermission();

            //4.初始化后检查厂商通道的状态
            boolean isSupportPush = HeytapPushManager.isSupportPush();
            if (isSupportPush) {
                if (isSupportPush) {
                    //7.如果支持则创建通道
                    createNotificationChannel();
                }
            }
        }
    }

    /**
     * Creates the channel only on API 26 and above, where notification channels exist; on older
     * versions the method does nothing. Creating a channel whose id already exists updates its
     * name and description instead of adding a second channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = getString(R.string.main_chart);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("uhelp_1805", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Fetches the HMS push token on a new thread because getToken blocks. The token ends up under
     * "huawei_token", which getRegistrationId reads on HUAWEI and HONOR devices. A login sent
     * before this thread finishes reads the empty-string default.
     */
    private void getToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //AppId即agc平台分配的appid
                    String appId = AGConnectServicesConfig.fromContext(LoginActivity.this).getString("client/app_id");
                    // The app id comes from the bundled AGConnect config. An ApiException from
                    // either call is only logged, and nothing is stored.
                    String token = HmsInstanceId.getInstance(LoginActivity.this).getToken(appId, "HCM");
                    Log.i("huawei", token);
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                    showLog(token);
                } catch (ApiException e) {
                    Log.e("huawei", "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Only writes the token to shared preferences; it makes no network call.
     */
    private void sendRegTokenToServer(String token) {
        Log.i("huawei", "sending token to server. token:" + token);
        sharedPre.setValue("huawei_token", token);
    }

    /**
     * Takes a "msg" extra from a broadcast and passes it to showLog, so the message is written to
     * "huawei_token".
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.getString("msg") != null) {
                    String message = bundle.getString("msg");
                    showLog(message);
                }
            }
        }
    }

    /**
     * Logs nothing. It posts a write of the value to the "huawei_token" preference onto the UI
     * thread, so callers on the token thread or in a receiver can use it.
     */
    public void showLog(final String log) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedPre.setValue("huawei_token", log);
            }
        });
    }

    /**
     * Applies a 14 dip AbsoluteSizeSpan over the whole hint, because the true flag means dip
     * units. This fixes the hint size no matter what the field's text size is, and the hint is
     * coloured with home_text_sec_color.
     */
    private void setHintText(String hint, EditText editText) {
        SpannableString string = new SpannableString(hint);
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(14, true);
        editText.setHintTextColor(getResources().getColor(R.color.home_text_sec_color));
        string.setSpan(size, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(string));
    }

    /**
     * ButterKnife sends all six listed ids here through debounced listeners. An id without a case
     * in the switch is ignored.
     */
    @OnClick({R.id.title_bar_finish, R.id.login_register, R.id.login_onclick, R.id.login_one_btn, R.id.login_send_message, R.id.login_set_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:  //跳过
                ARouter.getInstance().build("/activity/MainActivity").navigation();
                break;
            case R.id.login_register:
                ARouter.getInstance().build("/activity/RegisterActivity").navigation();
                break;
            case R.id.login_onclick:  //登录
                // Code mode checks only that both fields are non-empty, with no phone-format check
                // as LoginIn does. The progress dialog opened here is closed by showError or
                // LoginSuccess.
                if (isCode) {  //验证码登录
                    if (getPhone().isEmpty()) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (getPass().isEmpty()) {
                        showToast("请输入验证码");
                        return;
                    }
                    ProgressDialog.getInstance().showContent(LoginActivity.this, "正在登录...");
                    presenter.smsLogin();  //验证码登录
                } else {  //密码登录
                    LoginIn();
                }
                break;
            case R.id.login_one_btn:   //一键登录
                // When one-tap is unavailable, the user gets a toast and nothing else runs.
                if (JVerificationInterface.checkVerifyEnable(this)) {
                    loginOne();//调用一键登录接口
                } else {
                    showToast("当前环境不支持一键登录，请开启移动数据");
                }
                break;
            case R.id.login_send_message:  //发送验证码
                // Sending a code needs a number that RegexUtils accepts. sendMessageSuc, the
                // LoginView callback for a sent code, then starts the countdown.
                if (RegexUtils.isPhoneNumber(getPhone())) {
                    presenter.sendMessage();
                } else {
                    showToast("请输入正确的手机号~");
                }
                break;
            case R.id.login_set_pass:
                // Each branch changes all mode-dependent UI together: input type, hint, masking,
                // toggle label and field label. The send-code button and its divider appear only
                // in code mode.
                if (isCode) {
                    passEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setHintText("请输入密码", passEdt);
                    passEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginPass.setText("短信登录");
                    loginTip.setText("密码");
                    isCode = false;
                    lineView.setVisibility(View.GONE);
                    codeView.setVisibility(View.GONE);
                } else {
                    passEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setHintText("请输入验证码", passEdt);
                    passEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginPass.setText("密码登录");
                    loginTip.setText("验证码");
                    isCode = true;
                    lineView.setVisibility(View.VISIBLE);
                    codeView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sets up the auth page as a translucent-status dialog with the privacy checkbox hidden and
     * pre-checked. It dims this activity while the page shows, then calls loginAuth with automatic
     * closing and a 15-second timeout.
     */
    private void loginOne() {
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setLogBtnWidth(200)
                .setAppPrivacyColor(getResources().getColor(R.color.home_text_sec_color), getResources().getColor(R.color.main_color))
                .setStatusBarTransparent(true)
                .setPrivacyCheckboxHidden(true)
                .setPrivacyState(true)
                .setDialogTheme(300, 400, 0, 0, false)
                .build();

        //弹出授权页之前，将activity设置成半透明
        Window window = this.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // At 0.7 the activity shows faintly behind the auth dialog. onResult sets alpha back to
        // 1.0 for every result code, before it branches.
        windowLayoutParams.alpha = 0.7f;
        window.setAttributes(windowLayoutParams);

        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//是否自动关闭授权页面
        settings.setTimeout(15 * 1000);//超时时长，单位毫秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {//授权页事件回调，不做处理
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {  //恢复activity的不透明背景
                Window window = getWindow();
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.alpha = 1.0f;
                window.setAttributes(windowLayoutParams);
                // Codes other than these two only restore opacity and show nothing. On 6000,
                // content is sent as login_token along with the push type, push id and device
                // string from this activity's getters.
                if (code == 6000) {  //获取成功，一键登录
                    ProgressDialog.getInstance().showContent(LoginActivity.this, "正在登录...");
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("sign", "66");
                    maps.put("sign", "youxie");
                    maps.put("sign", "youxie");
                    maps.put("jpush_type", getPhoneType());
                    maps.put("login_token", content);
                    maps.put("landing", getPhoneInfo());

                    maps.put("appid", getRegistrationId());
                    presenter.OneKeyLogin(maps);
                } else if (code == 6001) {//获取失败
                    ProgressDialog.getInstance().showTips(LoginActivity.this, "未获取到手机号");
                }
            }
        });
        //关闭授权页
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
    }

    //登录验证！
    private void LoginIn() {
        if (getPhone().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isPhoneNumber(getPhone())) {
            showToast("请输入正确的手机号");
            return;
        }
        if (getPass().isEmpty()) {
            showToast("请输入密码");
            return;
        }
        ProgressDialog.getInstance().showContent(this, "正在登录...");
        presenter.Login();  //登录
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Disposing stops any running countdown, so it no longer updates codeView after the
        // activity is gone. The null check covers destruction before initView ran.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Always dismisses the login dialog first. errorCode 108 opens a dialog whose positive button
     * goes to registration; any other code shows msg as a toast.
     */
    @Override
    public void showError(String msg, int errorCode) {
        ProgressDialog.getInstance().dismiss();
        if (108 == errorCode) {
            new MaterialDialog.Builder(this)
                    .title("温馨提示")
                    .content(msg)
                    .positiveText("前往注册")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            ARouter.getInstance().build("/activity/RegisterActivity").navigation();
                        }
                    })
                    .show();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * clearData runs first so values from an earlier account do not remain. That also removes the
     * first, firstin and permiss flags, which are then set back to true.
     */
    @Override
    public void LoginSuccess(LoginData data) {  //登录成功
        sharedPre.clearData();
        sharedPre.setValue("first", true);
        sharedPre.setValue("firstin", true);
        sharedPre.setValue("permiss", true);

        // appKey is a field inherited from BaseActivity, set here alongside the stored copy.
        appKey = data.getAppkey();
        sharedPre.setValue("name", data.getName());
        sharedPre.setValue("id", data.getId());
        sharedPre.setValue("phonenum", data.getPhonenum());
        sharedPre.setValue("nickname", data.getNickname());
        sharedPre.setValue("address", data.getAddress());
        sharedPre.setValue("detailed_addr", data.getDetailed_addr());
        sharedPre.setValue("appkey", data.getAppkey());
        sharedPre.setValue("yewu", data.getYewu());
        sharedPre.setValue("yonghu_id", data.getYonghu_id());
        sharedPre.setValue("type", data.getType());
        sharedPre.setValue("headimg", data.getHeadimg());
        sharedPre.setValue("signature", data.getSignature());
        // tids is stored as its toString form, and only when it is non-null.
        if (data.getTids() != null) {
            sharedPre.setValue("tids", data.getTids().toString());
        }
        ProgressDialog.getInstance().dismiss();
        // Finishes the MainActivity held in the static MainActivity.mainActivity, then starts a
        // new one and closes this screen.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getPhone() {
        return phoneEdt.getText().toString();
    }

    @Override
    public String getPass() {
        return passEdt.getText().toString();
    }

    @Override
    public String getRegistrationId() {
        // Brand checks come before the Heytap check, so HUAWEI, HONOR, xiaomi and vivo devices
        // never reach HeytapPushManager here. getPhoneType uses the same order, which keeps each
        // id paired with its type. For xiaomi the value returned is the trimmed phone number from
        // the input field.
        if ("HUAWEI".equals(brand.toUpperCase()) || "HONOR".equals(brand.toUpperCase())) {  //华为
            return sharedPre.getValue("huawei_token", "");
        } else if ("xiaomi".equals(brand.toLowerCase())) { //小米
            return phoneEdt.getText().toString().trim();
        } else if ("vivo".equals(brand.toLowerCase())) {  //vivo
            // Read through the SharedPreUtils singleton instead of sharedPre. No code in this
            // class writes the "vivo" key, so an unset key yields an empty string.
            return SharedPreUtils.getInstance().getValue("vivo", "");
        } else if (HeytapPushManager.isSupportPush()) {  //oppo
            return HeytapPushManager.getRegisterID();
        } else {  //极光
            return JPushInterface.getRegistrationID(getApplicationContext());
        }
    }

    /**
     * Returns one type string per branch, in exactly the order used by getRegistrationId. Changing
     * one method without the other would pair an id with the wrong type.
     */
    @Override
    public String getPhoneType() {
        if ("HUAWEI".equals(brand.toUpperCase()) || "HONOR".equals(brand.toUpperCase())) {  //华为
            return "3";
        } else if ("xiaomi".equals(brand.toLowerCase())) {  //小米
            return "4";
        } else if ("vivo".equals(brand.toLowerCase())) {
            return "5";
        } else if (HeytapPushManager.isSupportPush()) {
            return "6";
        } else {  //极光
            return "2";
        }
    }

    @Override
    public String getPhoneInfo() {
        // Joins brand, model and release with commas: BRAND "abc", MODEL "X1" and RELEASE "10"
        // give "abc,X1,10".
        return android.os.Build.BRAND + "," + android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE;
    }

    /**
     * Counts down from 60 with TimeUtils.countdown and shows each value followed by "秒" on the
     * send button. The button is unclickable from subscription onward. doOnComplete runs before
     * the observer's onComplete, so the button ends clickable and shows the resend label. The
     * subscription goes into disposable so onDestroy can stop it.
     */
    @Override
    public void sendMessageSuc(String message) {  //获取验证码成功
        TimeUtils.countdown(60)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        codeView.setClickable(false);
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        codeView.setClickable(false);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        codeView.setText(integer + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        codeView.setClickable(true);
                        codeView.setText("重新发送");
                    }
                });
    }

}
