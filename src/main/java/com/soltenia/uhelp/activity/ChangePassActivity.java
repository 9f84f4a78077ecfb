/*
 * Lets the user set a new password by phone number: request an SMS code, which can be filled in
 * automatically from an SMSData event, then submit the phone, code and new password entered twice.
 * presenter.getMessage and setNewPass take no arguments; the fields reach the presenter through
 * this view's getters, and results come back through getMsgSuccess, ChangePassSuccess or
 * showError. After a code is sent, TimeUtils.countdown(60) drives the send label and keeps it
 * unclickable. That subscription is held in disposable, which is released in onDestroy together
 * with the EventBus registration.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.presenter.ChangePassPresenter;
import com.soltenia.uhelp.util.EditUtils;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.util.TimeUtils;
import com.soltenia.uhelp.view.ChangePassView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：修改密码
 */
@Route(path = "/activity/ChangePassActivity")
public class ChangePassActivity extends BaseActivity<ChangePassPresenter> implements ChangePassView {

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    @BindView(R.id.change_pass_phone)
    EditText phoneEdt;
    @BindView(R.id.change_pass_message)
    TextView msgTv;   //获取验证码

    @BindView(R.id.change_pass_yzm)
    EditText codeEdt; //验证码

    @BindView(R.id.change_pass_new)
    EditText newEdt;   //新密码

    @BindView(R.id.change_pass_news)
    EditText newEdts;  //确认密码

    @BindView(R.id.change_pass_submit)
    Button mButton;

    /**
     * Collects the countdown subscription so that ChangePassSuccess and onDestroy can stop it.
     */
    CompositeDisposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected ChangePassPresenter createPresenter() {
        return new ChangePassPresenter(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy; without it, SMSData events would not reach
        // OnReceived.
        EventBus.getDefault().register(this);
        titleTv.setText("修改密码");
        EditUtils.setHintText(this, phoneEdt.getHint().toString(), phoneEdt);
        EditUtils.setHintText(this, codeEdt.getHint().toString(), codeEdt);
        EditUtils.setHintText(this, newEdt.getHint().toString(), newEdt);
        EditUtils.setHintText(this, newEdts.getHint().toString(), newEdts);
    }

    @Override
    protected void initData() {
        disposable = new CompositeDisposable();
    }

    /**
     * Runs on the main thread because it writes to codeEdt; the code text comes from
     * RegexUtils.getDynamicSms applied to the SMS body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceived(SMSData event) {
        codeEdt.setText(RegexUtils.getDynamicSms(event.getSmsString()));
    }

    @OnClick({R.id.title_bar_finish, R.id.change_pass_message, R.id.change_pass_submit})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.change_pass_message:
                RxPermissions rxPermissions = new RxPermissions(this);
                // The request emits a single Boolean that is true only when both SMS permissions
                // are granted. When it is false, nothing happens and no message is shown.
                rxPermissions.request(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){
                                    if (RegexUtils.isPhoneNumber(getPhone())){
                                        presenter.getMessage();
                                    } else {
                                        showToast("请输入正确的手机号");
                                    }
                                }
                            }
                        });
                break;
            case R.id.change_pass_submit:
                // isEmpty returns true only when every check passes, so the submit goes ahead on
                // valid input.
                if (isEmpty()){
                    presenter.setNewPass();
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure's toast is shown. The code field is not
     * checked. The passwords are compared exactly, so "a1" and "a1 " count as different.
     */
    private boolean isEmpty(){
        if (TextUtils.isEmpty(getPhone())){
            showToast("请输入手机号");
            return false;
        } else if (!RegexUtils.isPhoneNumber(getPhone())){
            showToast("请输入正确手机号");
            return false;
        } else if (TextUtils.isEmpty(getNewPass())){
            showToast("请输入新密码");
            return false;
        } else if (!TextUtils.equals(getNewPass(), getNewPassAgain())){
            showToast("两次密码不一致，请重试 ");
            return false;
        }
        return true;
    }

    @Override
    public void ChangePassSuccess() {
        // Stops any running countdown before the screen closes.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        showToast("密码修改成功！");
        finish();
    }

    @Override
    public void getMsgSuccess() {
        // The doOnComplete action runs before the observer's onComplete, so the label ends up
        // clickable with the text "重新发送".
        TimeUtils.countdown(60).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                msgTv.setClickable(false);
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disabled at subscription so that no second code can be requested while the
                // countdown runs.
                disposable.add(d);
                msgTv.setClickable(false);
            }

            @Override
            public void onNext(Integer integer) {
                // Each emitted value is shown as "N秒 ", for example "42秒 ".
                msgTv.setText(integer+"秒 ");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                msgTv.setClickable(true);
                msgTv.setText("重新发送");
            }
        });

    }

    /**
     * Release happens after super.onDestroy; the null check covers the case where initData never
     * ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * Each getter reads the field's current text at the moment the presenter asks for it.
     */
    @Override
    public String getCode() {
        return codeEdt.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneEdt.getText().toString();
    }

    @Override
    public String getNewPass() {
        return newEdt.getText().toString();
    }

    @Override
    public String getNewPassAgain() {
        return newEdts.getText().toString();
    }

    @Override
    public void showError(String error, int code) {
        // The error text is shown as a toast and the code is ignored.
        showToast(error);
    }
}
