/*
 * Tests red packets in a one-to-one chat. ChatTestSupport starts and stops the chat connection
 * around each test, and Wallets funds, pays and reads balances on TestBackend. sendRedPacket fills
 * SetRedPackageActivity from the chat and checks the amount rules, the message returned to the
 * chat, and the debit. openRedPacket creates a packet through Wallets, then opens it from each
 * side by switching the current user with TestBackend.use. Results between separately opened
 * activities are delivered by hand with receiveResult.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.Wallets;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * a red packet sent in a one-to-one chat from the wallet, opened once by the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        // Running stop in @After releases the chat support even when a test fails.
        ChatTestSupport.stop();
    }

    // 红包 in the chat: the amount is checked against the wallet, paid from it and sent as a message
    @Test
    public void sendRedPacket() {
        LoginData b = TestBackend.login("13910560002", "收红包人", "1");
        LoginData a = TestBackend.login("13910560001", "发红包人", "1");
        // had is the balance after funding; it is used below as the limit the screen enforces.
        BigDecimal had = Wallets.fund(a);
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, ChatTestSupport.chatWith(b));
        // The chat's startup backend calls must finish before the red-packet button is checked.
        TestBackend.await(() -> !TestBackend.get().busy());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.send_red).getVisibility());
        Me.click(chat.findViewById(R.id.send_red));
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // The packet screen is started for a result with request code 106, and that request's
        // Intent opens it below.
        assertEquals(106, request.requestCode);
        SetRedPackageActivity set = ChatTestSupport.open(SetRedPackageActivity.class, request.intent);
        View v = set.getWindow().getDecorView();
        assertEquals("共1人", text(v, R.id.package_number_view));
        // coin is read once the balance arrives; the amount checks compare against it, so the test
        // waits before submitting.
        TestBackend.await(() -> set.coin > 0);
        Me.click(set.findViewById(R.id.package_btn));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.package_all_money)).setText(".");
        Me.click(set.findViewById(R.id.package_btn));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.package_all_money)).setText(had.add(new BigDecimal("0.01")).toPlainString());
        Me.click(set.findViewById(R.id.package_btn));
        assertEquals("金额不能超过红包余额", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.package_all_money)).setText("0.01");
        Me.click(set.findViewById(R.id.package_btn));
        // 0.01 passes both checks, is paid, and the screen finishes with its result.
        TestBackend.await(set::isFinishing);

        shadowOf(chat).receiveResult(request.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("恭喜发财，大吉大利", Me.text(list, 0, R.id.send_chat_red_msg));
        // BigDecimal.equals compares scale as well as value, so the balance must come back with
        // the same scale as had minus 0.01.
        assertEquals(had.subtract(new BigDecimal("0.01")), Wallets.balance(a));
    }

    // the receiver taps the packet and gets it; the sender then sees it taken, both see the claim
    @Test
    public void openRedPacket() {
        LoginData b = TestBackend.login("13910570002", "收红包人二", "1");
        LoginData a = TestBackend.login("13910570001", "发红包人二", "1");
        BigDecimal had = Wallets.fund(a);
        // The packet is made directly on the backend, so this test starts from the receiver's
        // side.
        Wallets.redPacket(a, b, "0.01");

        // The chat below is opened as b.
        TestBackend.use(b);
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, ChatTestSupport.chatWith(a));
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        Me.click(Me.row(list, 0).findViewById(R.id.rece_chat_red_layout));
        RedInfoActivity red = ChatTestSupport.open(RedInfoActivity.class, shadowOf(chat.getApplication()).getNextStartedActivity());
        View v = red.getWindow().getDecorView();
        TestBackend.await(() -> "已领1/1个红包，总金额0.01元".equals(text(v, R.id.red_info)));
        assertEquals("发红包人二的红包", text(v, R.id.red_name));
        assertEquals("0.01", text(v, R.id.red_money));
        // The receiver sees go_to_red visible; for the sender it is GONE below.
        assertEquals(View.VISIBLE, red.findViewById(R.id.go_to_red).getVisibility());
        RecyclerView claims = red.findViewById(R.id.recycler_red_log);
        assertEquals("收红包人二", text(Me.row(claims, 0), R.id.item_red_log_name));
        // b's account is new, so after the claim its balance is exactly the 0.01 it received.
        assertEquals(new BigDecimal("0.01"), Wallets.balance(b));

        // the sender opens his own packet: taken
        TestBackend.use(a);
        UChatActivity mine = ChatTestSupport.open(UChatActivity.class, ChatTestSupport.chatWith(b));
        RecyclerView sent = mine.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> sent.getAdapter().getItemCount() == 1);
        Me.click(Me.row(sent, 0).findViewById(R.id.send_chat_red_layout));
        RedInfoActivity taken = ChatTestSupport.open(RedInfoActivity.class, shadowOf(mine.getApplication()).getNextStartedActivity());
        View t = taken.getWindow().getDecorView();
        TestBackend.await(() -> "已领1/1个红包，总金额0.01元".equals(text(t, R.id.red_info)));
        // For the sender, the money field reads 已领完 instead of an amount.
        assertEquals("已领完", text(t, R.id.red_money));
        assertEquals(View.GONE, taken.findViewById(R.id.go_to_red).getVisibility());
        assertEquals("收红包人二", text(Me.row(taken.findViewById(R.id.recycler_red_log), 0), R.id.item_red_log_name));
        assertEquals(had.subtract(new BigDecimal("0.01")), Wallets.balance(a));
    }
}
