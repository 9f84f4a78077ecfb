/*
 * Exercises the daily sign-in reward and the new-order marker on the main screen's bottom bar
 * against the test backend. Opening the main screen for a logged-in user signs in and toasts
 * success. A pause and resume, once the backend has settled, must not toast again, and the 5 beans
 * earned show on the 我的 tab. The beans screen lists that earning, filters by kind through a dialog
 * and shows its rules. The order test places an order for a seller and watches the 我的 label carry
 * a trailing dot until it is tapped.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.Locks;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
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
import org.robolectric.shadows.ShadowToast;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * the daily sign-in on the main screen earns steel beans, listed with their rules; the
 * main screen's order dot.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Waits until the backend has no request in flight, so that a check for an absent toast is not
     * made too early.
     */
    private static void settle() {
        TestBackend.await(() -> !TestBackend.get().busy());
    }

    // opening the app signs in once a day; the beans show in 我的
    @Test
    public void dailySignIn() {
        TestBackend.login("13910630001", "签到人", "1");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the next check can tell whether resuming toasts a second time.
        ShadowToast.reset();
        c.pause().resume();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        ((ViewGroup) c.get().findViewById(R.id.main_bbl)).getChildAt(5).performClick();
        TestBackend.await(() -> c.get().findViewById(R.id.personal_steel_num) != null
                && "5".equals(text(c.get().getWindow().getDecorView(), R.id.personal_steel_num)));
    }

    // 钢豆 lists the sign-in, filters by kind, and shows the earning rules
    @Test
    public void steelBeans() {
        LoginData me = TestBackend.login("13910620001", "钢豆人", "1");
        // Signs in through the API directly, so the balance is already 5 when the tab opens.
        ApiRetrofit.getApiServer().SignIn(TestBackend.session(me)).blockingFirst();
        PersonalCenterFragment tab = Me.openTab();
        TestBackend.await(() -> "5".equals(text(tab.getView(), R.id.personal_steel_num)));
        Me.tap(tab, R.id.personal_gd_layout);
        SteelBeansActivity beans = Me.next(SteelBeansActivity.class);
        View v = beans.getWindow().getDecorView();
        assertEquals("5", text(v, R.id.steel_scoresNum));
        RecyclerView list = beans.findViewById(R.id.steel_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("每日签到", text(Me.row(list, 0), R.id.steel_item_title));
        assertEquals("+ 5", text(Me.row(list, 0), R.id.steel_item_num));

        Me.click(beans.findViewById(R.id.steel_screen_tv));
        Dialog kinds = ShadowDialog.getLatestDialog();
        // Row 2 of the kinds dialog picks a kind with no records: the list turns empty and the
        // filter label reads 使用.
        Me.click(Me.row(kinds.findViewById(R.id.baojia_recycler), 2).findViewById(R.id.item_text_view_id));
        Me.click(kinds.findViewById(R.id.dialog_type_ok));
        TestBackend.await(() -> beans.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", text(v, R.id.empty_msg));
        assertEquals("使用", text(v, R.id.steel_screen_tv));

        Me.click(beans.findViewById(R.id.steel_consume_text_view));
        // The rules open in a new dialog, so the wait is for the latest dialog to differ from the
        // kinds one.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != kinds);
        LinearLayout rules = ShadowDialog.getLatestDialog().findViewById(R.id.steel_rule_layout);
        assertEquals("1、每日签到可获得5个钢豆", ((TextView) rules.getChildAt(0)).getText().toString());
    }

    // the seller's 我的 tab shows a dot for a new order until he looks
    @Test
    public void orderDot() {
        LoginData seller = Locks.stockist("13910640001", "红点钢铁");
        LoginData buyer = TestBackend.login("13910640002", "红点买家", "1");
        Locks.order(buyer, seller, "扁钢", 1);
        // The main screen is built only after this call, so it opens as the seller who received
        // the order.
        com.soltenia.uhelp.TestBackend.use(seller);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TextView mine = (TextView) ((ViewGroup) c.get().findViewById(R.id.main_bbl)).getChildAt(5);
        TestBackend.await(() -> mine.getText().toString().endsWith("•"));
        Me.click(mine);
        TestBackend.await(() -> !mine.getText().toString().endsWith("•"));
        // Tapping the tab also shows a tips dialog that points to 我的订单.
        assertEquals("您有新的订单或锁价消息，请在我的订单中查看", Me.dialogText(R.id.login_tips_message));
        // After a pause, a resume and a settled backend, the dot must stay gone, so the order
        // counts as seen once tapped.
        c.pause().resume();
        settle();
        assertEquals(false, mine.getText().toString().endsWith("•"));
    }
}
