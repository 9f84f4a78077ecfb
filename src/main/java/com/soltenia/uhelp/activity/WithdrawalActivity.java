/*
 * A wallet screen that loads the change balance from the presenter, shows it, and starts the
 * withdrawal or balance-detail screens from its buttons. The balance is requested in initData and
 * again each time the activity restarts. The presenter answers through getObjectData or showError.
 * coin carries the last loaded balance from getObjectData to the withdrawal request screen.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.WithDrawalData;
import com.soltenia.uhelp.presenter.WithdrawalPresenter;
import com.soltenia.uhelp.view.WithdrawalView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包：显示零钱余额，可申请提现和查看零钱明细
 */
@Route(path = "/activity/WithdrawalActivity")
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalView {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.withdrawal_coin)
    TextView coinView;

    /**
     * 零钱余额，提现时带给申请页
     */
    private String coin = "0";

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("我的钱包");
        rightView.setText("零钱明细");
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        getMoney();
    }

    /**
     * 从提现申请页回来后余额可能变了，重新查询
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getMoney();
    }

    private void getMoney() {
        // Builds the request parameters for presenter.getMoney: a fixed sign value plus businessID
        // and appKey, neither of which is declared in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        presenter.getMoney(map);
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.withdrawal_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                ARouter.getInstance().build("/activity/RedPackageActivity").navigation();
                break;
            case R.id.withdrawal_btn:
                ARouter.getInstance().build("/activity/ApplyForActivity")
                        .withString("coin", coin)
                        .navigation();
                break;
        }
    }

    @Override
    public void getObjectData(WithDrawalData data) {
        coin = data.getCoin();
        // Displays the string as received with a yuan sign in front, and keeps it for the
        // withdrawal button.
        coinView.setText("￥" + coin);
    }

    @Override
    public void showError(String msg, int code) {
        // Errors only show a toast; the displayed balance and coin keep their previous values.
        showToast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
