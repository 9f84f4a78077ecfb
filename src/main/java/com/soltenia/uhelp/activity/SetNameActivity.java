/*
 * Single-field text editor whose mode comes from the flag extra: "name" edits a landline number,
 * "setName" a person or company name, "chat" a group nickname, "ring" a circle introduction, and
 * anything else a detailed address. ads holds the starting text. initView injects the extras, then
 * sets the title, keyboard, prefilled text and hint for the mode. On save, onClickView checks the
 * trimmed text for that mode. It then returns it as an EventBus event for landline, name and
 * address, or as an activity result for nickname (102) and introduction (103).
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.event.PhoneEvent;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.util.SensitiveWordsUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/SetNameActivity")
public class SetNameActivity extends BaseActivity {
    /**
     * Mode selector; null or any unlisted value falls through to the address mode.
     */
    @Autowired
    String flag;
    /**
     * Text shown in the field when the screen opens.
     */
    @Autowired
    String ads;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.edit_name_view)
    EditText mEditText;
    @BindView(R.id.setname_title)
    TextView tipView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @Override
    protected void initView() {
        // Must run before flag and ads are read; without it both stay null and the address branch
        // runs.
        ARouter.getInstance().inject(this);
        // TextUtils.equals accepts null, so a missing flag fails every test without throwing.
        if (TextUtils.equals("name", flag)) {
            titleTv.setText("设置座机号码");
            // Phone keypad for the landline mode, so the area-code hyphen can be typed.
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditText.setText(ads);
            // setSelection(ads.length()) puts the cursor after the prefilled text; this mode needs
            // ads to be non-null.
            mEditText.setSelection(ads.length());
            tipView.setText("输入座机号码 如：0571-6666666");
        } else if (TextUtils.equals("setName", flag)) {
            // A stored "type" of "2" means the company-name title; any other value, including the
            // "" default, means the personal-name title.
            if (TextUtils.equals("2", sharedPre.getValue("type", ""))) {
                titleTv.setText("设置公司名称");
            } else {
                titleTv.setText("修改姓名");
            }
            mEditText.setText("" + ads);
            mEditText.setSelection(ads.length());
        } else if (TextUtils.equals("chat", flag)) {
            titleTv.setText("设置群昵称");
            // Chat and introduction modes accept a missing ads and start with an empty field.
            if (ads != null) {
                mEditText.setText(ads);
                mEditText.setSelection(ads.length());
            }
        } else if (TextUtils.equals("ring", flag)) {
            titleTv.setText("修改圈简介");
            if (ads != null) {
                mEditText.setText(ads);
                mEditText.setSelection(ads.length());
            }
        } else {
            // Address mode calls ads.length() unguarded, so it also needs ads to be non-null.
            titleTv.setText("详细地址");
            mEditText.setText(ads);
            mEditText.setSelection(ads.length());
            tipView.setText("输入详细地址 如：街道 小区 大厦名称");
        }
        rightTv.setText("保存");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                if (TextUtils.equals("name", flag)) {
                    // The trimmed text must pass RegexUtils.isTel; otherwise a toast shows and the
                    // screen stays open.
                    if (!RegexUtils.isTel(getEdt())) {
                        showToast("请输入正确的座机号");
                        return;
                    }
                    PhoneEvent event = new PhoneEvent();
                    event.setPhoneNumber(getEdt());
                    EventBus.getDefault().post(event);
                } else if (TextUtils.equals("setName", flag)) {
                    PhoneEvent event = new PhoneEvent();
                    event.setSetName(getEdt());
                    EventBus.getDefault().post(event);
                } else if (TextUtils.equals("chat", flag)) {
                    // A nickname with a sensitive word opens a warning dialog instead of
                    // returning, so the user can edit it.
                    if (SensitiveWordsUtils.contains(getEdt())) {
                        setMainState();
                        return;
                    }
                    Intent intent = new Intent();
                    // Removes every "、" after trimming, so "、Team" is returned as "Team".
                    intent.putExtra("name", getEdt().replace("、", "").trim());
                    // The caller tells results apart by code: 102 for a nickname, 103 for an
                    // introduction.
                    setResult(102, intent);
                    finish();
                } else if (TextUtils.equals("ring", flag)) {
                    // getEdt trims, so text made only of spaces counts as empty here.
                    if (getEdt().isEmpty()) {
                        showToast("简介不能为空~");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("signature", getEdt().trim());
                    setResult(103, intent);
                    finish();
                } else {
                    EventAddress event = new EventAddress();
                    event.setStartAddress(getEdt());
                    EventBus.getDefault().post(event);
                }
                // Branches that post an event close the screen here after posting.
                finish();
                break;
        }
    }

    /**
     * Every value saved by this screen passes through here, so leading and trailing whitespace
     * never reaches a caller.
     */
    private String getEdt() {
        return mEditText.getText().toString().trim();
    }

    /**
     * Builds a centered dialog with the sensitive-word message; touching outside does not close
     * it, but the "我知道了" button and the close icon both dismiss it.
     */
    private void setMainState() {
        Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tips = view.findViewById(R.id.dialog_release_tips);
        TextView auther = view.findViewById(R.id.dialog_release_auther);
        ImageView cancel = view.findViewById(R.id.dialog_release_cancel);
        tips.setText("您输入的群昵称包含敏感字，请修改");
        auther.setText("我知道了");
        complainDialog.setContentView(view);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }
}
