package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.socket.SocketManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.soltenia.uhelp.ChatTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J66-J73: sending each kind of message from the one-to-one chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatSendTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        SocketManager.getInstance().closeClient();
    }

    private UChatActivity open(LoginData peer) {
        ActivityController<UChatActivity> c = Robolectric.buildActivity(UChatActivity.class, ChatTestSupport.chatWith(peer)).setup();
        screens.add(c);
        return c.get();
    }

    // J66: text shows in my chat once the server has it, and the peer finds it in the history
    @Test
    public void sendText() {
        LoginData b = TestBackend.login("13966000002", "李四", "1");
        LoginData a = TestBackend.login("13966000001", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = open(b);
        TextView send = chat.findViewById(R.id.send_uchat_msg);
        assertEquals(View.GONE, send.getVisibility());
        ((TextView) chat.findViewById(R.id.chat_edit_text)).setText("你好，有货吗");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("你好，有货吗", text(list, 0, R.id.send_txt_view));
        assertEquals("未读", text(list, 0, R.id.send_txt_isread));
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_edit_text)).getText().toString());

        ChatTestSupport.use(b);
        UChatActivity peer = open(a);
        RecyclerView peerList = peer.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> peerList.getAdapter().getItemCount() == 1);
        assertEquals("你好，有货吗", text(peerList, 0, R.id.rece_txt_view));
    }
}
