/*
 * Covers the wallet screen, the withdrawal form and the movement list against the test backend.
 * Each test logs in a new user and funds them through a helper that returns the amount credited.
 * The withdraw test walks the form's checks in field order, fills in the whole balance and submits
 * it, then restarts the wallet to see a zero balance. The records test posts a withdrawal straight
 * through the API before opening the list, so one credit and one withdrawal are listed.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.Wallets;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的钱包 shows the balance, takes a withdrawal, and lists every movement (零钱明细).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Taps submit, expects the given tip in the dialog, and dismisses it so that the next call's
     * dialog is the latest one.
     */
    private static void apply(ApplyForActivity form, String expectedTip) {
        Me.click(form.findViewById(R.id.apply_for_btn));
        assertEquals(expectedTip, Me.dialogText(R.id.login_tips_message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    // the wallet shows what a circle red packet paid in; the whole balance is withdrawn
    @Test
    public void withdraw() {
        LoginData me = TestBackend.login("13910600001", "提现人", "1");
        BigDecimal coin = Wallets.fund(me);
        PersonalCenterFragment tab = Me.openTab();
        Me.tap(tab, R.id.personal_red);
        ActivityController<WithdrawalActivity> c = Me.started(WithdrawalActivity.class);
        WithdrawalActivity wallet = c.get();
        View w = wallet.getWindow().getDecorView();
        // The balance loads asynchronously and is shown as ￥ followed by the funded amount in
        // plain notation.
        TestBackend.await(() -> ("￥" + coin.toPlainString()).equals(text(w, R.id.withdrawal_coin)));
        Me.click(wallet.findViewById(R.id.withdrawal_btn));
        ApplyForActivity form = Me.next(ApplyForActivity.class);
        View f = form.getWindow().getDecorView();
        assertEquals("可提现金额 ￥" + coin.toPlainString(), text(f, R.id.apply_for_coin));
        // Each check fires only once the fields before it are filled: WeChat ID first, then name,
        // then amount.
        apply(form, "请输入微信号");
        ((EditText) form.findViewById(R.id.apply_for_wechat)).setText("wx_tixian");
        apply(form, "请输入姓名");
        ((EditText) form.findViewById(R.id.apply_for_name)).setText("提现人");
        apply(form, "请输入提现金额");
        ((EditText) form.findViewById(R.id.apply_for_edt)).setText(".");
        // A lone "." still counts as no amount entered.
        apply(form, "请输入提现金额");
        ((EditText) form.findViewById(R.id.apply_for_edt)).setText(coin.add(new BigDecimal("1")).toPlainString());
        // Balance plus 1 is more than the wallet holds, so the form refuses it.
        apply(form, "提现金额大于钱包余额");
        // This view fills the amount field with exactly the whole balance.
        Me.click(form.findViewById(R.id.apply_for_view));
        assertEquals(coin.toPlainString(), ((EditText) form.findViewById(R.id.apply_for_edt)).getText().toString());
        Me.click(form.findViewById(R.id.apply_for_btn));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("提现成功！等待人工审核转账", shadowOf(done).getMessage().toString());
        // Dismissing the success dialog closes the form.
        Me.click(done.getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
        assertEquals(true, form.isFinishing());

        // Cycling the wallet's lifecycle back to resumed makes it load the balance again, which is
        // now ￥0.00 after the withdrawal.
        c.pause().stop().restart().start().resume();
        TestBackend.await(() -> "￥0.00".equals(text(w, R.id.withdrawal_coin)));
    }

    // 零钱明细 lists the movements newest first: a withdrawal waits for the transfer
    @Test
    public void records() {
        LoginData me = TestBackend.login("13910610001", "明细人", "1");
        BigDecimal coin = Wallets.fund(me);
        // The session map carries the user's login fields. The withdrawal fields are added to it,
        // and blockingFirst makes the request finish before the screen opens.
        java.util.Map<String, Object> map = com.soltenia.uhelp.TestBackend.session(me);
        map.put("coin", coin.toPlainString());
        map.put("wx_number", "wx_mingxi");
        map.put("name", "明细人");
        com.soltenia.uhelp.api.ApiRetrofit.getApiServer().extract_post(map).blockingFirst();
        WithdrawalActivity wallet = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        assertEquals("零钱明细", text(wallet.getWindow().getDecorView(), R.id.title_bar_right));
        Me.click(wallet.findViewById(R.id.title_bar_right));
        RedPackageActivity log = Me.next(RedPackageActivity.class);
        RecyclerView rows = log.findViewById(R.id.file_list_recycle);
        // Two rows are expected: the withdrawal first, as the newest, then the red packet credit.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("提现", text(Me.row(rows, 0), R.id.item_red_log_name));
        assertEquals("-" + coin.toPlainString() + "元", text(Me.row(rows, 0), R.id.item_red_log_money));
        assertEquals("审核中", text(Me.row(rows, 0), R.id.item_red_log_good));
        assertEquals("浏览圈子红包", text(Me.row(rows, 1), R.id.item_red_log_name));
        assertEquals("+" + coin.toPlainString() + "元", text(Me.row(rows, 1), R.id.item_red_log_money));
        // The credit row hides the status view, which only a pending withdrawal shows.
        assertEquals(View.GONE, Me.row(rows, 1).findViewById(R.id.item_red_log_good).getVisibility());
    }
}
