/*
 * Lets the user send a red packet to one friend or to a group. initView injects the route extras
 * and picks group mode when groupSize is present. initData asks the presenter for the balance,
 * which arrives in getObjectData as coin. The send button checks the count (at most 100) and the
 * amount (no more than coin), then passes a request map to the presenter. createSuccess returns
 * the packet id and title under result code 106. The shared text watcher recolours the button and
 * warns about counts over 100.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.soltenia.uhelp.bean.RedResult;
import com.soltenia.uhelp.bean.WithDrawalData;
import com.soltenia.uhelp.presenter.SetPackagePresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.SetPackageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 发红包界面
 */
@Route(path = "/activity/SetRedPackageActivity")
public class SetRedPackageActivity extends BaseActivity<SetPackagePresenter> implements SetPackageView, TextWatcher {
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.package_all_money)
    EditText packageAllMoney;
    @BindView(R.id.package_all_number)
    EditText packageAllNumber;
    @BindView(R.id.package_number_view)
    TextView packageNumberView;
    @BindView(R.id.package_liuyan)
    EditText packageLiuyan;
    @BindView(R.id.package_btn)
    Button packageBtn;
    /**
     * True only when a groupSize extra was supplied. An empty-string groupSize still counts as a
     * group.
     */
    boolean isGroup;
    @Autowired
    String groupId;
    @Autowired
    String groupSize;
    /**
     * Balance used to cap the amount. It stays 0.0 until getObjectData runs, so before then any
     * positive amount, such as 5, fails the check 5 > 0.
     */
    double coin;

    @Override
    protected SetPackagePresenter createPresenter() {
        return new SetPackagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_red_package;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("发红包");
        if (groupSize == null) {
            // With no group size the count is fixed at 1 and made non-focusable, so the user
            // cannot type in the count field.
            packageNumberView.setText("共1人");
            packageAllNumber.setText("1");
            packageAllNumber.setFocusable(false);
        } else {
            isGroup = true;
            packageNumberView.setText("本群共" + groupSize + "人");
        }
        // Both fields share this watcher, so the button background and the over-limit tip react to
        // edits in either field.
        packageAllNumber.addTextChangedListener(this);
        packageAllMoney.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        presenter.getMoney(map);
    }

    @OnClick({R.id.title_bar_finish, R.id.package_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.package_btn:
                // The checks run in order. The first failing one shows its toast and break leaves
                // the case without sending.
                if (getMoney().isEmpty()) {
                    showToast("请输入红包金额");
                    break;
                }
                if (getNumber().isEmpty()) {
                    showToast("请输入红包个数");
                    break;
                }
                int number;
                try {
                    // A count that does not parse as an int, such as "1.5" or a value beyond int
                    // range, gets the same 100-limit toast as a count that is too large.
                    number = Integer.valueOf(getNumber());
                } catch (NumberFormatException e) {
                    showToast("一次最多发100个红包");
                    break;
                }
                if (number > 100) {
                    showToast("一次最多发100个红包");
                    break;
                }
                double money;
                try {
                    // Example: with coin 20.5, an amount of "30" is rejected, while "20.5" passes
                    // because the comparison is strict.
                    money = Double.valueOf(getMoney());
                } catch (NumberFormatException e) {
                    showToast("请输入红包金额");
                    break;
                }
                if (money > coin) {
                    showToast("金额不能超过红包余额");
                    break;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                // Group mode targets groupId; friend mode sends businessID as the object id.
                map.put("object_id", isGroup ? groupId : businessID);
                map.put("type", isGroup ? "group" : "friend");
                // An empty message falls back to the message field's hint text.
                map.put("title", getLiuyan().isEmpty() ? packageLiuyan.getHint().toString() : getLiuyan());
                // The amount and count are sent as the raw field strings, not as the parsed
                // numbers.
                map.put("amount", getMoney());
                map.put("number", getNumber());
                presenter.setPackage(map);
                break;
        }
    }

    @Override
    public String getMoney() {
        return packageAllMoney.getText().toString();
    }

    @Override
    public String getLiuyan() {
        return packageLiuyan.getText().toString();
    }

    @Override
    public String getNumber() {
        return packageAllNumber.getText().toString();
    }

    @Override
    public void createSuccess(RedResult data) {
        // Hands the created packet's id and title back to the caller under result code 106.
        Intent intent = new Intent();
        intent.putExtra("id",data.getId());
        intent.putExtra("title",data.getTitle());
        setResult(106, intent);
        finish();
    }

    @Override
    public void getObjectData(WithDrawalData data) {
        // Parses the balance string into coin, replacing any earlier value.
        coin = Double.valueOf(data.getCoin());
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button turns red only when both fields are non-empty. It stays clickable either way,
        // and the click handler does the real validation.
        if (getNumber().length() > 0 && getMoney().length() > 0) {
            packageBtn.setBackgroundResource(R.drawable.red_btn);
        } else {
            packageBtn.setBackgroundResource(R.drawable.login_out_bac);
        }
        // The tip is shown on every text change while the count is over 100 or unparsable. Typing
        // "101" and then "1012" shows it twice, and editing the amount also re-shows it while the
        // count stays over.
        if (getNumber().length()>0) {
            boolean over;
            try {
                over = Integer.valueOf(getNumber()) > 100;
            } catch (NumberFormatException e) {
                over = true;
            }
            if (over) {
                ProgressDialog.getInstance().showTips(this,"一次最多发100个红包");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
