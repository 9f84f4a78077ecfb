/*
 * Covers the long-press menu of a chat bubble, choosing copy, recall or forward through
 * ChatTestSupport.menu by the entry's label. The recall test also runs the real SocketService for
 * the receiving account, so a recall can reach a second open chat while it is showing. The service
 * controller is kept in a field so that tearDown can destroy it after ChatTestSupport.stop.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.socket.SocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;

/**
 * the long-press menu of a message.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatMessageMenuTest {

    /**
     * Only the recall test sets this; it stays null otherwise, which tearDown checks before
     * destroying.
     */
    private ServiceController<SocketService> service;

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
        if (service != null) {
            service.destroy();
        }
    }

    // copy my message, then recall it: both chats show it as recalled; an old one cannot be recalled
    @Test
    public void copyAndRecall() {
        LoginData a = TestBackend.login("13966300001", "张三", "1");
        LoginData b = TestBackend.login("13966300002", "李四", "1");
        // The socket service starts while the second login is current, so it connects for that
        // account.
        service = Robolectric.buildService(SocketService.class,
                new Intent(RuntimeEnvironment.getApplication(), SocketService.class)).create().startCommand(0, 1);
        // The test waits until that account is online before opening chats, so the message can
        // arrive live in its open chat.
        TestBackend.await(() -> TestBackend.get().chat().online(b.getYonghu_id()));
        // Opened before switching accounts, this is the receiver's chat with the sender.
        UChatActivity bChat = ChatTestSupport.open(a);
        TestBackend.use(a);
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        // After switching to the sender, this chat with the receiver is where messages are typed
        // and recalled.
        UChatActivity aChat = ChatTestSupport.open(b);
        ((TextView) aChat.findViewById(R.id.chat_edit_text)).setText("货到了");
        Me.click(aChat.findViewById(R.id.send_uchat_msg));
        RecyclerView aList = aChat.findViewById(R.id.chat_activity_recyclerview);
        RecyclerView bList = bChat.findViewById(R.id.chat_activity_recyclerview);
        // Both lists must show the message: the sender's from the send itself, the receiver's
        // through the running service.
        TestBackend.await(() -> aList.getAdapter().getItemCount() == 1 && bList.getAdapter().getItemCount() == 1);

        ChatTestSupport.menu(Me.row(aList, 0).findViewById(R.id.send_txt_view), "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy entry puts the bubble's text on the system clipboard.
        assertEquals("货到了", clipboard.getText().toString());

        ChatTestSupport.menu(Me.row(aList, 0).findViewById(R.id.send_txt_view), "撤回");
        TestBackend.await(() -> "你撤回了一条消息".equals(text(aList, 0, R.id.uchat_ch_tv)));
        // Each side words the recall differently: the sender sees a notice in the second person,
        // the receiver sees the sender's name in quotes.
        TestBackend.await(() -> "“张三” 撤回了一条消息".equals(text(bList, 0, R.id.uchat_ch_tv)));

        // a message that has been there since 2020
        ((TextView) aChat.findViewById(R.id.chat_edit_text)).setText("旧报价");
        Me.click(aChat.findViewById(R.id.send_uchat_msg));
        TestBackend.await(() -> aList.getAdapter().getItemCount() == 2);
        // The stored messages are edited under the state object's lock, so code synchronising on
        // the same object never sees a half-updated message.
        synchronized (TestBackend.get().state()) {
            for (JsonObject m : TestBackend.get().state().messages.values()) {
                if (m.get("data").getAsString().contains("旧报价")) {
                    m.addProperty("create_time", "2020-01-01 10:00:00");
                    // Both the text timestamp and the epoch seconds are rewritten, so the message
                    // counts as older than 24 hours whichever field is read.
                    m.addProperty("time", "1577844000");
                }
            }
        }
        // A fresh chat screen loads the history again from the server, so the rewritten times
        // apply there.
        UChatActivity later = ChatTestSupport.open(b);
        RecyclerView laterList = later.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> laterList.getAdapter().getItemCount() == 2);
        // The two rows may come back in either order after the time change, so the old message's
        // index is looked up rather than assumed.
        int old = "旧报价".equals(text(laterList, 0, R.id.send_txt_view)) ? 0 : 1;
        ChatTestSupport.menu(Me.row(laterList, old).findViewById(R.id.send_txt_view), "撤回");
        // The recall is refused on the device with a toast, and the message stays in place.
        assertEquals("消息超过24小时", ShadowToast.getTextOfLatestToast());
    }

    // forward a received message into another chat
    @Test
    public void forward() {
        LoginData b = TestBackend.login("13966300012", "李四", "1");
        LoginData c = TestBackend.login("13966300013", "王五", "1");
        LoginData a = TestBackend.login("13966300011", "张三", "1");
        ChatTestSupport.sendText(c, a, "你好");
        // Two conversations exist for the forwarding account: one with the third user and one with
        // the partner, whose message is forwarded.
        ChatTestSupport.sendText(b, a, "规格表见附件");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(b);
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The entry is taken from a received bubble, so forwarding works on the partner's text,
        // not only on the user's own messages.
        ChatTestSupport.menu(Me.row(list, 0).findViewById(R.id.rece_txt_view), "转发");

        UChatListActivity pick = Me.next(UChatListActivity.class);
        assertEquals("选择一个聊天", ((TextView) pick.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView chats = pick.findViewById(R.id.enquiry_info_recycler);
        // The chat picker lists both existing conversations; index 1 is checked to be the third
        // user before it is clicked.
        TestBackend.await(() -> chats.getAdapter().getItemCount() == 2);
        assertEquals("王五", text(chats, 1, R.id.choose_name));
        Me.click(Me.row(chats, 1).findViewById(R.id.choose_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog previews the forwarded text before anything is sent.
        assertEquals("规格表见附件", ((TextView) confirm.findViewById(R.id.dialog_uchat_content)).getText().toString());
        Me.click(confirm.findViewById(R.id.dialog_uchat_send));
        // The picker finishes once the send succeeds, and the test waits for that before checking
        // the toast.
        TestBackend.await(pick::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        // The forwarded message goes out from the forwarding account, carrying the original text
        // as its content.
        assertEquals("规格表见附件", ChatTestSupport.lastSent(a).getCon());
        TestBackend.use(c);
        UChatActivity cChat = ChatTestSupport.open(a);
        RecyclerView cList = cChat.findViewById(R.id.chat_activity_recyclerview);
        // On the third user's side the chat now holds two rows, and the forwarded text is read at
        // index 0 as a received bubble.
        TestBackend.await(() -> cList.getAdapter().getItemCount() == 2);
        assertEquals("规格表见附件", text(cList, 0, R.id.rece_txt_view));
    }
}
