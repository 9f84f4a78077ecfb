/*
 * Covers the order flow across buyer and seller, with ChatTestSupport providing the backend and a
 * chat socket. The first test fills a basket and submits an order through SubmitLockActivity,
 * choosing an address with choose(). The second lists the order under 我的订单 and opens its details.
 * The third has the seller open the buyer's order message, pick an account, lower a price and send
 * it back, after which the buyer confirms. chat() picks the UChatActivity intent out of everything
 * started, and code() extracts the server's error code from calls that are meant to fail.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.Locks;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.SendLockChat;
import com.soltenia.uhelp.bean.SubmitLockResult;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.MyLockFragment;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * submitting an order from the basket, my orders, and the order message in chat that the
 * seller prices and the buyer confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        // Brings up the backend and chat support each test needs; tearDown stops it again.
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    /** taps opener, which starts a picker for a result; the picker's row text is tapped and its answer handed back */
    private void choose(Activity screen, View opener, Class<? extends Activity> picker, int rowId) {
        // The opener's tap is expected to start the picker for a result, and that request is read
        // back from the screen's shadow.
        Me.click(opener);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is opened by hand from the same intent, since Robolectric does not start it.
        Activity list = ChatTestSupport.open(picker, request.intent);
        RecyclerView rows = list.findViewById(R.id.recycler_view_id);
        // The picker's rows load asynchronously, so at least one must be present before the first
        // row is tapped.
        TestBackend.await(() -> rows.getAdapter().getItemCount() > 0);
        // Only the first row is used; the tap on rowId makes the picker set its result.
        Me.click(Me.row(rows, 0).findViewById(rowId));
        // The picker's result code and data are delivered to the opener as if the picker had
        // finished.
        shadowOf(screen).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    // the basket's 去下单 opens the order form; with an address chosen the order goes to the seller in chat
    @Test
    public void submitOrder() {
        // The seller gets a stock account and a released product priced 3900; the buyer puts 2 of
        // it in the basket and has one stored address.
        LoginData seller = Locks.stockist("13910500001", "订单钢铁");
        String product = Locks.release(seller, "无缝管", "3900", 1);
        LoginData me = TestBackend.login("13910500002", "买家丙", "1");
        Locks.cart(me, seller, product, "2", 1);
        Locks.address(me, "王五");
        // The buyer's chat socket must exist before the order reaches chat.
        ChatTestSupport.socket(me, new ChatTestSupport.Frames());
        // The basket screen is opened for this seller's shop; the extras give the shop's id and
        // name and the type.
        Intent basket = new Intent(RuntimeEnvironment.getApplication(), PriceLockBoxActivity.class)
                .putExtra("shopId", seller.getYonghu_id()).putExtra("name", "订单钢铁").putExtra("imgPath", "").putExtra("type", 1);
        PriceLockBoxActivity box = ChatTestSupport.open(PriceLockBoxActivity.class, basket);
        // Waits for the loaded cart to show its total of 2 tons.
        TestBackend.await(() -> "共2吨".equals(text(box.getWindow().getDecorView(), R.id.lock_number)));
        Me.click(box.findViewById(R.id.lock_btn));

        SubmitLockActivity submit = Me.next(SubmitLockActivity.class);
        View v = submit.getWindow().getDecorView();
        assertEquals("提交订单", text(v, R.id.title_bar_title));
        // Two tons at 3900 give ￥7800.00.
        assertEquals("￥7800.00", text(v, R.id.lock_price));
        Me.click(submit.findViewById(R.id.submit_btn));
        // Submitting with no address is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        choose(submit, submit.findViewById(R.id.address_layout), AddressListActivity.class, R.id.lock_ads_layout);
        // The address appears as name, two spaces and phone, then a line break and the region
        // followed by the street.
        assertEquals("王五  13800000000\n江苏省 无锡市 滨湖区钢材市场8号", text(v, R.id.address_textview));
        // With this box ticked, the submit demands an invoice title; unticking it again lets the
        // order go without one.
        Me.click(submit.findViewById(R.id.lock_checkbox));
        Me.click(submit.findViewById(R.id.submit_btn));
        assertEquals("请选择开票资料", ShadowToast.getTextOfLatestToast());
        Me.click(submit.findViewById(R.id.lock_checkbox));
        ((EditText) submit.findViewById(R.id.submit_remark)).setText("月底前提货");
        // With an address and a remark, the submit goes through and moves on to the seller's chat.
        Me.click(submit.findViewById(R.id.submit_btn));

        Intent started = chat();
        // The chat is started with the seller as receiver and with chat type lock.
        assertEquals(seller.getYonghu_id(), started.getStringExtra("receiveId"));
        assertEquals("lock", started.getStringExtra("chatType"));
        // The chat is then opened for real, so its message list can be checked.
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, started);
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The single message is the buyer's own order card, waiting for the seller and showing the
        // order's total and contact name.
        assertEquals("等待卖家确认订单", Me.text(list, 0, R.id.send_chat_lock_state));
        assertEquals("￥7800.00", Me.text(list, 0, R.id.send_chat_lock_price));
        assertEquals("姓名：王五", Me.text(list, 0, R.id.send_chat_lock_name));
        // the basket is empty now
        Map<String, Object> map = TestBackend.session(me);
        // Asking the cart API for this shop's basket must fail, and code() returns the server code
        // from that failure, 102 here.
        map.put("shop_user_id", seller.getYonghu_id());
        map.put("resource_type", 1);
        assertEquals(102, code(() -> ApiRetrofit.getApiServer().cartList(map).blockingFirst()));
    }

    // 我的订单 lists open orders under 进行中; a row opens the order's details
    @Test
    public void myOrders() {
        LoginData seller = Locks.stockist("13910510001", "订单钢铁二");
        LoginData me = TestBackend.login("13910510002", "买家丁", "1");
        // Locks.order places an order directly through the backend; its id is what the detail
        // screen shows.
        SubmitLockResult order = Locks.order(me, seller, "角钢", 1);
        // The personal centre tab is opened, and its order entry leads to the order list.
        PersonalCenterFragment tab = Me.openTab();
        Me.tap(tab, R.id.order_view);
        MyLockActivity orders = Me.next(MyLockActivity.class);
        // The page whose fragment has type argument 2 holds the open orders, and fragment() finds
        // it by that argument.
        RecyclerView list = fragment(orders, 2).getView().findViewById(R.id.home_type_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单钢铁二", text(Me.row(list, 0), R.id.my_lock_name));
        // The list shows the total without the currency sign.
        assertEquals("7800.00", text(Me.row(list, 0), R.id.my_lock_price));
        // Switching to the second tab makes the type 3 page load; it has no orders for this buyer
        // and shows the empty message.
        Me.click(orders.findViewById(R.id.follow_layout2));
        View done = fragment(orders, 3).getView();
        TestBackend.await(() -> done.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单~", text(done, R.id.empty_msg));

        // Tapping the open order's row opens SubmitLockActivity as a detail screen.
        Me.click(Me.row(list, 0));
        SubmitLockActivity detail = Me.next(SubmitLockActivity.class);
        View v = detail.getWindow().getDecorView();
        // The detail loads asynchronously, and the order number line appears once it has.
        TestBackend.await(() -> ("订单编号：" + order.getId()).equals(text(v, R.id.lock_order_id)));
        assertEquals("订单详情", text(v, R.id.title_bar_title));
        assertEquals("￥7800.00", text(v, R.id.all_price_view));
        // The buyer can cancel while the order waits.
        assertEquals("取消订单", text(v, R.id.submit_cancel));
        // the buyer waits for the seller: nothing to confirm
        assertEquals(View.GONE, detail.findViewById(R.id.submit_ok).getVisibility());
    }

    // the seller opens the order message, lowers a price, picks his account; the buyer confirms
    @Test
    public void priceAndConfirmInChat() {
        LoginData seller = Locks.stockist("13910520001", "订单钢铁三");
        LoginData buyer = TestBackend.login("13910520002", "买家戊", "1");
        SubmitLockResult order = Locks.order(buyer, seller, "槽钢", 2);
        // The order message is built as a type 1 card carrying the order's id, the product, the
        // contact details, the resource type and the total.
        SendLockChat lock = new SendLockChat();
        lock.setId(order.getId());
        lock.setIs_auth(order.getIs_auth());
        lock.setName("买家戊");
        lock.setPhone("13800000000");
        lock.setProduct_name("槽钢");
        lock.setResource_type("2");
        lock.setShop_user_id(seller.getYonghu_id());
        lock.setTotal_price("7800.00");
        lock.setType("1");
        // It is stored as JSON in a chat message from buyer to seller, and the seller then gets
        // one receiving account.
        Locks.sendLock(buyer, seller, new Gson().toJson(lock));
        Locks.account(seller, "订单钢铁三有限公司");

        // From here the app acts as the seller.
        TestBackend.use(seller);
        ChatTestSupport.socket(seller, new ChatTestSupport.Frames());
        // chatWith opens the chat with the buyer, where the order card is the only message.
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, ChatTestSupport.chatWith(buyer));
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // On the receiving side, the card asks the seller to look at the buyer's order.
        assertEquals("请查看买家锁价信息", Me.text(list, 0, R.id.rece_chat_lock_state));
        Me.click(Me.row(list, 0));
        SubmitLockActivity detail = Me.next(SubmitLockActivity.class);
        View v = detail.getWindow().getDecorView();
        // The seller's detail screen is titled 锁价详情 and offers 确认锁价 once it has loaded.
        TestBackend.await(() -> "确认锁价".equals(text(v, R.id.submit_ok)));
        assertEquals("锁价详情", text(v, R.id.title_bar_title));
        Me.click(detail.findViewById(R.id.submit_ok));
        // Confirming before a receiving account is chosen is refused.
        assertEquals("请选择收款账号", ShadowToast.getTextOfLatestToast());
        choose(detail, detail.findViewById(R.id.bank_layout), BankListActivity.class, R.id.lock_ads_layout);
        // The account appears as account name, two spaces and bank, then the account number on the
        // next line.
        assertEquals("订单钢铁三有限公司  工商银行无锡分行\n6222000011112222", text(v, R.id.bank_number));
        RecyclerView rows = detail.findViewById(R.id.lock_recycler);
        // The edit area of the first product row opens a price dialog, and its input is found by
        // searching the dialog's views.
        Me.click(Me.row(rows, 0).findViewById(R.id.edt_layout));
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText newPrice = findEdit(price.getWindow().getDecorView());
        newPrice.setText("3800");
        Me.click(price.getButton(AlertDialog.BUTTON_POSITIVE));
        // After the price is set to 3800, the total falls from ￥7800.00 to ￥7600.00.
        assertEquals("￥7600.00", text(v, R.id.lock_price));
        // A second confirm now goes through and returns to chat.
        Me.click(detail.findViewById(R.id.submit_ok));

        Intent started = chat();
        // The chat intent carries the updated order as JSON in lockData, with type 2 and the new
        // total.
        SendLockChat sent = new Gson().fromJson(started.getStringExtra("lockData"), SendLockChat.class);
        assertEquals(buyer.getYonghu_id(), started.getStringExtra("receiveId"));
        assertEquals("2", sent.getType());
        assertEquals("7600.00", sent.getTotal_price());

        // the buyer opens the order from the chat message and confirms it
        TestBackend.use(buyer);
        // The buyer's screen is started with extras like those a tap on the chat card would give,
        // passing the seller's message JSON as orderId.
        Intent buyerSide = new Intent(RuntimeEnvironment.getApplication(), SubmitLockActivity.class)
                .putExtra("chatName", "订单钢铁三").putExtra("chatImg", "").putExtra("allPrice", 7600.0)
                .putExtra("orderId", new Gson().toJson(sent)).putExtra("resource_type", 2).putExtra("data", "");
        SubmitLockActivity mine = ChatTestSupport.open(SubmitLockActivity.class, buyerSide);
        View m = mine.getWindow().getDecorView();
        // Once loaded, the buyer side offers the same 确认锁价 button, with the seller's total and
        // account.
        TestBackend.await(() -> "确认锁价".equals(text(m, R.id.submit_ok)));
        assertEquals("￥7600.00", text(m, R.id.all_price_view));
        assertEquals("订单钢铁三有限公司  工商银行无锡分行\n6222000011112222", text(m, R.id.bank_number));
        Me.click(mine.findViewById(R.id.submit_ok));
        // The buyer's confirmation returns to chat with a type 3 order message.
        assertEquals("3", new Gson().fromJson(chat().getStringExtra("lockData"), SendLockChat.class).getType());
        // done: cancelling is refused
        Map<String, Object> map = TestBackend.session(buyer);
        // An order edit with type 4 must now fail, with server code 100.
        map.put("order_id", order.getId());
        map.put("type", "4");
        assertEquals(100, code(() -> ApiRetrofit.getApiServer().orderEditPost(map).blockingFirst()));
    }

    /** the chat the order form goes on to (the pickers it started for a result are passed over) */
    private static Intent chat() {
        // A one-element array lets the lambda store the matching intent.
        Intent[] started = new Intent[1];
        TestBackend.await(() -> {
            // Each poll takes one started intent off the application's queue and drops intents for
            // other screens, so earlier starts cannot be mistaken for the chat.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(UChatActivity.class.getName())) {
                started[0] = next;
            }
            // Polling continues until a UChatActivity intent has been found.
            return started[0] != null;
        });
        return started[0];
    }

    private static MyLockFragment fragment(MyLockActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the type int in their arguments.
            if (f instanceof MyLockFragment && f.getArguments().getInt("type") == type) {
                return (MyLockFragment) f;
            }
        }
        // No page with that type fails the test.
        throw new AssertionError("no tab " + type);
    }

    private static EditText findEdit(View view) {
        // Depth-first search: the view itself, then each child in order; the first EditText found
        // is returned.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null means there is no EditText under this view.
        return null;
    }

    /** the server's code for a call that fails */
    private static int code(Runnable call) {
        try {
            // The call is expected to throw; blockingFirst rethrows failures unchecked, so the
            // BaseException may sit anywhere in the cause chain.
            call.run();
        } catch (RuntimeException e) {
            Throwable cause = e;
            // Walks down the causes to the first BaseException, whose error code is the server's.
            while (cause != null && !(cause instanceof com.soltenia.uhelp.base.BaseException)) {
                cause = cause.getCause();
            }
            return ((com.soltenia.uhelp.base.BaseException) cause).getErrorCode();
        }
        // A call that returns normally fails the test.
        throw new AssertionError("the call did not fail");
    }
}
