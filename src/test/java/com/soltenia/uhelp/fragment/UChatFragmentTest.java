/*
 * Robolectric tests of the chat conversation tab in MainActivity. Each test logs users into
 * TestBackend, exchanges messages through ChatTestSupport, then opens the fifth bottom-bar tab
 * with openChatTab. It then polls with TestBackend.await until the list, empty view or tab badge
 * reaches the expected state, since data arrives asynchronously. The shared field main holds the
 * last activity built, and tearDown destroys it after stopping ChatTestSupport. In these tests the
 * tab shows the conversations of whichever user logged in last.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * the 聊钢 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatFragmentTest {

    /**
     * Overwritten by every openChatTab call, so a test that opens the tab twice must destroy the
     * first activity itself or it is never torn down.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
        // Still null when a test fails before the tab was opened.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * Builds and resumes MainActivity, clicks child 4 of the bottom bar, and returns the view of
     * the first attached UChatFragment, or null when none is attached.
     */
    private View openChatTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomBarLayout bar = main.get().findViewById(R.id.main_bbl);
        bar.getChildAt(4).performClick();
        // Runs the pending fragment transaction started by the click; without it the manager would
        // not yet list the UChatFragment.
        shadowOf(main.get().getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof UChatFragment) {
                return f.getView();
            }
        }
        return null;
    }

    // my conversations with the last message and unread marks, the unread count on the tab; a row opens the chat
    @Test
    public void conversationList() {
        LoginData a = TestBackend.login("13966200001", "张三", "1");
        LoginData c = TestBackend.login("13966200003", "王五", "1");
        // 李四 logs in last, so the tab shows 李四's two conversations: one with 张三 and one with 王五.
        LoginData b = TestBackend.login("13966200002", "李四", "1");
        ChatTestSupport.sendText(a, b, "在吗");
        ChatTestSupport.sendText(c, b, "螺纹钢还有吗");
        ChatTestSupport.sendText(b, c, "有的");

        View tab = openChatTab();
        RecyclerView list = tab.findViewById(R.id.uchat_fragment_rerecycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        BottomBarLayout bar = main.get().findViewById(R.id.main_bbl);
        TestBackend.await(() -> bar.getBottomItem(4).getUnreadNum() == 2);
        // 王五's conversation sorts first because its last message, 李四's reply, was sent after 张三's
        // message.
        assertEquals("王五", text(list, 0, R.id.uchat_home_item_name));
        assertEquals("有的", text(list, 0, R.id.uchat_home_item_content));
        assertEquals("张三", text(list, 1, R.id.uchat_home_item_name));
        // An incoming last message is shown as "sender：text", while 李四's own reply to 王五 above has
        // no prefix.
        assertEquals("张三：在吗", text(list, 1, R.id.uchat_home_item_content));
        assertEquals(View.VISIBLE, Me.row(list, 1).findViewById(R.id.chat_is_read).getVisibility());

        // search filters by name
        ((EditText) tab.findViewById(R.id.edt_search_uchat)).setText("张");
        // The filter applies asynchronously, so the test waits until only 张三's row is left.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && "张三".equals(text(list, 0, R.id.uchat_home_item_name)));

        Me.row(list, 0).findViewById(R.id.uchat_item_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.getYonghu_id(), next.getStringExtra("receiveId"));
        assertEquals("friend", next.getStringExtra("chatType"));
        // Opening the row passes the other user's id as receiveId, "friend" as chatType and a
        // chatNum of 1.
        assertEquals(1, next.getIntExtra("chatNum", -1));
    }

    // no conversations yet, and a logged-out user is asked to log in
    @Test
    public void emptyAndLoggedOut() {
        TestBackend.login("13966200011", "赵六", "1");
        View tab = openChatTab();
        TestBackend.await(() -> tab.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无聊钢记录", ((TextView) tab.findViewById(R.id.empty_msg)).getText().toString());
        // Destroyed here because the second openChatTab replaces main, so tearDown will only see
        // the second activity.
        main.pause().stop().destroy();

        // Clearing the stored appkey and yonghu_id makes the next MainActivity start as logged
        // out.
        SharedPreUtils.getInstance().setValue("appkey", "");
        SharedPreUtils.getInstance().setValue("yonghu_id", "");
        View out = openChatTab();
        TestBackend.await(() -> "快去登录账号聊天吧~".equals(((TextView) out.findViewById(R.id.empty_msg)).getText().toString()));
        TextView login = out.findViewById(R.id.empty_button);
        assertEquals("去登录", login.getText().toString());
    }

    // pin a conversation to the top; delete one from the list until a new message comes
    @Test
    public void pinAndDelete() {
        LoginData b = TestBackend.login("13966200022", "李四", "1");
        LoginData c = TestBackend.login("13966200023", "王五", "1");
        // 张三 logs in last; 王五 wrote after 李四, so 王五 starts on top.
        LoginData a = TestBackend.login("13966200021", "张三", "1");
        ChatTestSupport.sendText(b, a, "早");
        ChatTestSupport.sendText(c, a, "午");
        View tab = openChatTab();
        RecyclerView list = tab.findViewById(R.id.uchat_fragment_rerecycle);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("王五", text(list, 0, R.id.uchat_home_item_name));

        assertEquals("置顶", text(list, 1, R.id.zhiding_textview));
        // Pins 李四, the lower row, which must then move to the top.
        Me.click(Me.row(list, 1).findViewById(R.id.zhiding_textview));
        TestBackend.await(() -> "李四".equals(text(list, 0, R.id.uchat_home_item_name)));

        // After pinning, row 1 is 王五; deleting it shrinks the adapter at once, before any reload.
        Me.click(Me.row(list, 1).findViewById(R.id.uchat_del));
        assertEquals(1, list.getAdapter().getItemCount());
        // once the removal has reached the stand-in, pull to refresh (accepted once the previous refresh is over): still gone
        Map<String, Object> mine = TestBackend.session(a);
        mine.put("page", "1");
        mine.put("pagesize", 20);
        TestBackend.await(() -> ApiRetrofit.getApiServer().getChatHomeList(mine).blockingFirst().size() == 1);
        SmartRefreshLayout refresh = tab.findViewById(R.id.uchat_fragment_refresh);
        TestBackend.await(refresh::autoRefresh);
        // The second call is accepted only after the first refresh has finished, so a reload has
        // completed before the count is checked.
        TestBackend.await(refresh::autoRefresh);
        assertEquals(1, list.getAdapter().getItemCount());

        // A new message from 王五 restores the deleted conversation below the pinned one.
        ChatTestSupport.sendText(c, a, "还在吗");
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李四", text(list, 0, R.id.uchat_home_item_name));
        assertEquals("王五", text(list, 1, R.id.uchat_home_item_name));
    }
}
