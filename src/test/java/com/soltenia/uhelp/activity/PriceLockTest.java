/*
 * Exercises price-lock ordering against TestBackend, with stockists and listings prepared through
 * the Locks helpers. lockFromShopPage goes from a stockist's shop page through the lock dialog
 * into PriceLockBoxActivity. On the way, the dialog's amount field rejects an empty amount, more
 * than the stock, and a decimal point. manageBasket seeds two basket rows directly and checks
 * ticking, totals, deletion in manage mode, and the hand-off to SubmitLockActivity. Money is shown
 * with two decimals and amounts in whole 吨.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.soltenia.uhelp.Locks;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.SubmitLockData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;

/**
 * the shop page's lock dialog fills the order / price-lock basket, which totals, deletes and
 * goes on to the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceLockTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    // on a certified stockist's shop page, the page's 锁价 button opens the dialog; 2 whole 吨 go into the basket
    @Test
    public void lockFromShopPage() throws Exception {
        LoginData seller = Locks.stockist("13910480001", "锁价钢铁");
        Locks.release(seller, "无缝管", "3900", 1);
        LoginData me = TestBackend.login("13910480002", "买家甲", "1");
        // as a chat group's member list opens a member's shop
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), InventorWebView.class).putExtra("title", "锁价钢铁")
                .putExtra("url", "").putExtra("address", "").putExtra("receiveId", seller.getYonghu_id());
        InventorWebView web = Robolectric.buildActivity(InventorWebView.class, shop).setup().get();
        // The cart icon turns visible once the shop page has loaded, so the test waits for it
        // before pressing anything on the page.
        TestBackend.await(() -> web.findViewById(R.id.cart_img_id).getVisibility() == View.VISIBLE);

        Me.press(web, Me.page(web.personURL.getUrl()), "锁价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        assertEquals("订单备注", text(d, R.id.dialog_remark));
        assertEquals("加入订单筐", text(d, R.id.lock_submit_btn));
        assertEquals("库存 12 | 过磅", text(d, R.id.lock_dialog_kc));
        // Submitting with an empty amount only gives the 请输入数量 toast.
        d.findViewById(R.id.lock_submit_btn).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        EditText amount = d.findViewById(R.id.lock_dialog_edt);
        // 20 is more than the 12 in stock, so the field shows a toast and empties itself, as the
        // two checks below confirm.
        amount.setText("20");
        assertEquals("购买数量不能超过库存数量", ShadowToast.getTextOfLatestToast());
        assertEquals("", amount.getText().toString());
        // 数量按整吨收：键入 2.5 时小数点不进框
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.".toCharArray())) {
            amount.dispatchKeyEvent(key);
        }
        assertEquals("2", amount.getText().toString());
        assertEquals("共2吨", text(d, R.id.lock_dialog_number));
        // The total is 2 × 3900 = 7800, shown with two decimals.
        assertEquals("￥7800.00", text(d, R.id.lock_dialog_allprice));
        d.findViewById(R.id.lock_submit_btn).performClick();
        // Adding to the basket is a backend call, so the success toast is awaited.
        TestBackend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        PriceLockBoxActivity box = Me.next(PriceLockBoxActivity.class);
        // The basket loads its rows from the backend, so its total is awaited before the other
        // fields are read.
        TestBackend.await(() -> "共2吨".equals(text(box.getWindow().getDecorView(), R.id.lock_number)));
        View v = box.getWindow().getDecorView();
        assertEquals("去下单", text(v, R.id.lock_btn));
        assertEquals("￥7800.00", text(v, R.id.lock_price));
        assertEquals("无缝管", text(Me.row(box.findViewById(R.id.lock_recycler), 0), R.id.item_lock_name));
    }

    // the 锁价 basket totals the ticked rows, deletes ticked rows and passes the rest to the order form
    @Test
    public void manageBasket() {
        LoginData seller = Locks.stockist("13910490001", "锁价钢铁二");
        String rebar = Locks.release(seller, "螺纹钢", "4000", 2);
        String wire = Locks.release(seller, "线材", "3800", 2);
        LoginData me = TestBackend.login("13910490002", "买家乙", "1");
        // The rebar row holds 2 at 4000 and the wire row holds 3 at 3800.
        Locks.cart(me, seller, rebar, "2", 2);
        Locks.cart(me, seller, wire, "3", 2);
        // the shop page's cart icon
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceLockBoxActivity.class)
                .putExtra("shopId", seller.getYonghu_id()).putExtra("name", "锁价钢铁二").putExtra("imgPath", "");
        PriceLockBoxActivity box = Robolectric.buildActivity(PriceLockBoxActivity.class, intent).setup().get();
        View v = box.getWindow().getDecorView();
        RecyclerView list = box.findViewById(R.id.lock_recycler);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("去锁价", text(v, R.id.lock_btn));
        // Both rows start ticked: 2 × 4000 + 3 × 3800 = 8000 + 11400 = 19400.
        assertEquals("￥19400.00", text(v, R.id.lock_price));

        Me.click(Me.row(list, 0).findViewById(R.id.item_lock_layout));
        // Tapping row 0 unticks the rebar, leaving only the wire's 11400 and 3 吨.
        assertEquals("￥11400.00", text(v, R.id.lock_price));
        assertEquals("共3吨", text(v, R.id.lock_number));
        Me.click(Me.row(list, 1).findViewById(R.id.item_lock_layout));
        // Unticking the wire as well leaves nothing selected, so the total is 0.00; the next tap
        // ticks the wire again.
        assertEquals("￥0.00", text(v, R.id.lock_price));
        Me.click(Me.row(list, 1).findViewById(R.id.item_lock_layout));

        Me.click(box.findViewById(R.id.manager_view));
        // In manage mode the action button becomes 删除.
        assertEquals("删除", text(v, R.id.lock_btn));
        // This unticks the wire, so delete has nothing selected and shows 请勾选要删除的内容.
        Me.click(Me.row(list, 1).findViewById(R.id.item_lock_layout));
        Me.click(box.findViewById(R.id.lock_btn));
        assertEquals("请勾选要删除的内容", ShadowToast.getTextOfLatestToast());
        Me.click(Me.row(list, 0).findViewById(R.id.item_lock_layout));
        // Only the rebar is ticked, so it is deleted and the wire row remains; the button then
        // reads 去锁价 again.
        Me.click(box.findViewById(R.id.lock_btn));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("线材", text(Me.row(list, 0), R.id.item_lock_name));
        assertEquals("去锁价", text(v, R.id.lock_btn));

        // The remaining row comes back ticked after the reload, so this tap unticks it, and
        // proceeding reports that nothing is chosen.
        Me.click(Me.row(list, 0).findViewById(R.id.item_lock_layout));
        Me.click(box.findViewById(R.id.lock_btn));
        assertEquals("请选择锁价商品", ShadowToast.getTextOfLatestToast());
        Me.click(Me.row(list, 0).findViewById(R.id.item_lock_layout));
        Me.click(box.findViewById(R.id.lock_btn));
        // The SubmitLockActivity start is read from the application shadow.
        Intent submit = shadowOfApp().getNextStartedActivity();
        assertEquals(SubmitLockActivity.class.getName(), submit.getComponent().getClassName());
        // Only the wire is passed on: 3 × 3800 = 11400, with amount "3".
        assertEquals(11400.0, submit.getDoubleExtra("allPrice", 0), 0.001);
        assertEquals("3", submit.getStringExtra("amount"));
        List<SubmitLockData> rows = JSON.parseArray(submit.getStringExtra("data"), SubmitLockData.class);
        assertEquals("线材", rows.get(0).getProduct_name());

        // the 订单 tab of this shop is empty
        Me.click(box.findViewById(R.id.follow_layout1));
        TestBackend.await(() -> box.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("购物车暂无资源", text(v, R.id.empty_msg));
        assertEquals("去下单", text(v, R.id.lock_btn));
    }

    private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }
}
