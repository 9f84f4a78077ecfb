package com.soltenia.uhelp.socket;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static com.soltenia.uhelp.fragment.Me.text;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * phones on the chat socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRealtimeTest {

    private ServiceController<SocketService> service;
    private ActivityController<UChatActivity> aChat;
    private ActivityController<UChatActivity> bChat;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
        if (aChat != null) {
            aChat.pause().stop().destroy();
        }
        if (bChat != null) {
            bChat.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        SocketManager.getInstance().closeClient();
        if (service != null) {
            service.destroy();
        }
    }

    // A's message reaches B's open chat and conversation list through B's SocketService; B's read
    // receipt reaches A; both stay in the history
    @Test
    public void messageArrivesLiveAndIsMarkedRead() {
        LoginData a = TestBackend.login("13966100001", "张三", "1");
        LoginData b = TestBackend.login("13966100002", "李四", "1");
        // B's phone: the socket service MainActivity starts, and the chat with A open
        service = Robolectric.buildService(SocketService.class,
                new Intent(RuntimeEnvironment.getApplication(), SocketService.class)).create().startCommand(0, 1);
        TestBackend.await(() -> TestBackend.get().chat().online(b.getYonghu_id()));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Me.click(((ViewGroup) main.get().findViewById(R.id.main_bbl)).getChildAt(4));
        bChat = Robolectric.buildActivity(UChatActivity.class, ChatTestSupport.chatWith(a)).setup();
        // A's phone
        TestBackend.use(a);
        ChatTestSupport.Frames aFrames = new ChatTestSupport.Frames();
        ChatTestSupport.socket(a, aFrames);
        aChat = Robolectric.buildActivity(UChatActivity.class, ChatTestSupport.chatWith(b)).setup();
        ((android.widget.TextView) aChat.get().findViewById(R.id.chat_edit_text)).setText("今天发货");
        aChat.get().findViewById(R.id.send_uchat_msg).performClick();

        RecyclerView bList = bChat.get().findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> bList.getAdapter().getItemCount() == 1);
        assertEquals("今天发货", text(bList, 0, R.id.rece_txt_view));
        RecyclerView aList = aChat.get().findViewById(R.id.chat_activity_recyclerview);
        assertEquals("未读", text(aList, 0, R.id.send_txt_isread));

        // B's screen answered with an is_read receipt; on A's phone SocketService hands it on
        TestBackend.await(() -> aFrames.has("is_read"));
        String receipt = null;
        for (String f : aFrames.frames) {
            if (f.contains("is_read")) {
                receipt = f;
            }
        }
        // In this one process B's screen sent it over A's connection, which the server names as
        // the sender; B's phone would send it over its own, so it reaches A from B
        service.get().onMessage(receipt.replace("\"fromid\":\"" + a.getYonghu_id() + "\"", "\"fromid\":\"" + b.getYonghu_id() + "\""));
        TestBackend.await(() -> "已读".equals(text(aList, 0, R.id.send_txt_isread)));

        // B's conversation list reloaded on the pushed message
        RecyclerView conversations = main.get().findViewById(R.id.uchat_fragment_rerecycle);
        TestBackend.await(() -> conversations.getAdapter().getItemCount() == 1);
        assertEquals("张三：今天发货", text(conversations, 0, R.id.uchat_home_item_content));

        // the history A loads later has the message, read
        ActivityController<UChatActivity> again = Robolectric.buildActivity(UChatActivity.class, ChatTestSupport.chatWith(b)).setup();
        RecyclerView history = again.get().findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("今天发货", text(history, 0, R.id.send_txt_view));
        assertEquals("已读", text(history, 0, R.id.send_txt_isread));
        again.pause().stop().destroy();
    }

    // a dropped chat connection is made again by the next 20 s heartbeat
    @Test
    public void heartbeatReconnects() {
        LoginData a = TestBackend.login("13966100011", "张三", "1");
        service = Robolectric.buildService(SocketService.class,
                new Intent(RuntimeEnvironment.getApplication(), SocketService.class)).create().startCommand(0, 1);
        TestBackend.await(() -> TestBackend.get().chat().online(a.getYonghu_id()));
        SocketManager.getInstance().closeClient();
        TestBackend.await(() -> !TestBackend.get().chat().online(a.getYonghu_id()) && !SocketManager.getInstance().isConnect());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestBackend.await(() -> TestBackend.get().chat().online(a.getYonghu_id()));
    }
}
