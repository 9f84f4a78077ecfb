package com.soltenia.uhelp.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.google.gson.Gson;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.socket.SocketManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import static com.soltenia.uhelp.ChatTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    // J68: a picture from the album goes to OSS and is sent as an image message
    @Test
    public void sendAlbumPicture() throws Exception {
        LoginData b = TestBackend.login("13966000012", "李四", "1");
        LoginData a = TestBackend.login("13966000011", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatTestSupport.album(ChatTestSupport.photo("p1.jpg", 800, 600), ChatTestSupport.photo("p2.jpg", 1080, 1920));
        UChatActivity chat = open(b);
        ChatTestSupport.click(chat.findViewById(R.id.chat_add_id));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_bottom_layout).getVisibility());
        ChatTestSupport.click(chat.findViewById(R.id.chat_select_img));
        SelectPhotoActivity album = ChatTestSupport.next(SelectPhotoActivity.class);
        ChatTestSupport.click(album.findViewById(R.id.tv_send_photo));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = album.findViewById(R.id.select_photo_recycle);
        assertEquals(2, photos.getAdapter().getItemCount());
        ChatTestSupport.click(ChatTestSupport.row(photos, 1).findViewById(R.id.img_photo_item));
        ChatTestSupport.click(album.findViewById(R.id.tv_send_photo));
        assertTrue(album.isFinishing());

        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> TestBackend.get().state().messages.values().stream()
                .anyMatch(m -> m.get("data").getAsString().contains("\"img\"") && m.get("fromid").getAsString().equals(a.getYonghu_id())));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 2);
        ChatRecordData.DataObject sent = new Gson().fromJson(
                TestBackend.get().state().messages.values().stream().filter(m -> m.get("fromid").getAsString().equals(a.getYonghu_id()))
                        .findFirst().get().get("data").getAsString(), ChatRecordData.DataObject.class);
        assertEquals(180, sent.getWidth());
        assertEquals(320, sent.getHeight());
        // the picture is served back at its OSS address
        okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(sent.getCon()).build()).execute();
        assertEquals(200, got.code());
        assertEquals(new File(ChatTestSupport.photo("p2.jpg", 1080, 1920).getPath()).length(), got.body().bytes().length);
    }
}
