/*
 * Withdrawal request form: it shows the available amount passed in through the route, checks the
 * WeChat number, name and amount the user enters, and sends them through the presenter. Route
 * injection in initView must run before coin is read. A submit click runs a chain of checks in
 * which the first failure shows a tip and stops. Only when every check passes does apply build the
 * request map. The presenter then calls applySuc, which shows a dialog that cannot be cancelled
 * and closes the screen when it is confirmed, or calls showError, which shows the message as a
 * tip.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.presenter.ApplyForPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.ApplyForView;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/activity/ApplyForActivity")
public class ApplyForActivity extends BaseActivity<ApplyForPresenter> implements ApplyForView {

    /**
     * Filled by route injection in initView, and stays null if the intent carries no "coin" extra.
     */
    @Autowired String coin;

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.apply_for_wechat)
    EditText applyForWechat;
    @BindView(R.id.apply_for_name)
    EditText applyForName;
    @BindView(R.id.apply_for_coin)
    TextView coinView;
    @BindView(R.id.apply_for_edt)
    EditText applyForEdt;
    @BindView(R.id.apply_for_view)
    TextView applyForView;
    @BindView(R.id.apply_for_btn)
    Button applyForBtn;

    @Override
    protected ApplyForPresenter createPresenter() {
        return new ApplyForPresenter(this);
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("申请提现");
        // Must come before the next line, which is the first place coin is read.
        ARouter.getInstance().inject(this);
        coinView.setText("可提现金额 ￥"+coin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg, int code) {
        ProgressDialog.getInstance().showTips(ApplyForActivity.this,msg);
    }

    @OnClick({R.id.title_bar_finish, R.id.apply_for_btn, R.id.apply_for_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.apply_for_btn:
                if (applyForWechat.getText().toString().isEmpty()){
                    ProgressDialog.getInstance().showTips(ApplyForActivity.this,"请输入微信号");
                }else if (applyForName.getText().toString().isEmpty()){
                    ProgressDialog.getInstance().showTips(ApplyForActivity.this,"请输入姓名");
                }else if (getCoin().isEmpty() || parseAmount(getCoin()) == null){
                    ProgressDialog.getInstance().showTips(ApplyForActivity.this,"请输入提现金额");
                }else if (parseAmount(coin) == null || parseAmount(getCoin()) > parseAmount(coin)){
                    ProgressDialog.getInstance().showTips(ApplyForActivity.this,"提现金额大于钱包余额");
                }else{
                    apply();
                }
                break;
            case R.id.apply_for_view:
                // Copies the full available amount into the amount field as a shortcut for
                // withdrawing everything.
                applyForEdt.setText(coin);
                break;
        }
    }

    private String getCoin(){
        return applyForEdt.getText().toString();
    }

    /**
     * Returns null rather than throwing, for both null and unparseable text, so the checks above
     * can treat bad input as a plain condition.
     */
    private Double parseAmount(String s){
        if (s == null) return null;
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void apply(){
        Map<String,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        // The amount is sent as the raw field text, not the parsed double, so "10.50" is sent
        // exactly as typed.
        map.put("coin", getCoin());
        map.put("wx_number", applyForWechat.getText().toString());
        map.put("name", applyForName.getText().toString());
        presenter.applyFor(map);
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    @Override
    public void applySuc() {
        // Because the dialog cannot be cancelled by back or an outside touch, its button is the
        // only way out, and it finishes the activity.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("提现成功！等待人工审核转账")
                .negativeText("确定")
                .cancelable(false)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
}
