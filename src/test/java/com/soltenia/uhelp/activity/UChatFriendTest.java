package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.soltenia.uhelp.ChatTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J77-J81: chat details, blacklist, history search, customer service, the partner's page.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatFriendTest {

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

    private void send(UChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.chat_edit_text)).setText(text);
        ChatTestSupport.click(chat.findViewById(R.id.send_uchat_msg));
    }

    // J77: a remark names the partner in the chat; blocking him stops his messages; history search opens
    @Test
    public void remarkBlockAndHistory() {
        LoginData b = TestBackend.login("13966400002", "李四", "1");
        LoginData a = TestBackend.login("13966400001", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = open(b);
        ChatTestSupport.click(chat.findViewById(R.id.title_bar_right));
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SetReamrkActivity details = ChatTestSupport.next(SetReamrkActivity.class);
        assertEquals("聊天详情", ((TextView) details.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("李四", ((TextView) details.findViewById(R.id.remark_name)).getText().toString());
        ((EditText) details.findViewById(R.id.remark_name_edt)).setText("李总");
        ChatTestSupport.click(details.findViewById(R.id.title_save));
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) details.findViewById(R.id.black_checkbox)).setChecked(true);
        ChatTestSupport.click(details.findViewById(R.id.find_chat_history));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchChatActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(b.getYonghu_id(), search.getStringExtra("receiveYewuId"));
        ChatTestSupport.click(details.findViewById(R.id.title_bar_finish));
        shadowOf(chat).receiveResult(request, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("李总", ((TextView) chat.findViewById(R.id.title_bar_title)).getText().toString());

        // the blocked partner's message is refused with the server's reason in a dialog
        ChatTestSupport.use(b);
        UChatActivity blocked = open(a);
        send(blocked, "在吗");
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(android.R.id.message)).getText().toString().contains("被对方拒收"));
        assertEquals(0, ((RecyclerView) blocked.findViewById(R.id.chat_activity_recyclerview)).getAdapter().getItemCount());
    }

    // J78: the blacklist from the 聊钢 menu; restoring a user lets his messages through again
    @Test
    public void manageBlacklist() {
        LoginData b = TestBackend.login("13966400012", "李四", "1");
        LoginData a = TestBackend.login("13966400011", "张三", "1");
        Map<String, Object> block = new HashMap<>();
        block.put("sign", "youxie");
        block.put("yewuId", a.getYonghu_id());
        block.put("appkey", a.getAppkey());
        block.put("black_uid", b.getYonghu_id());
        ApiRetrofit.getApiServer().black_add(block).blockingFirst();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        ChatTestSupport.click(((ViewGroup) main.get().findViewById(R.id.main_bbl)).getChildAt(4));
        ChatTestSupport.click(main.get().findViewById(R.id.title_save));
        ChatTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "黑名单");
        MyBlackActivity blacklist = ChatTestSupport.next(MyBlackActivity.class);
        assertEquals("黑名单列表", ((TextView) blacklist.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView list = blacklist.findViewById(R.id.choose_group_recycle_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(list, 0, R.id.group_item_name));
        ChatTestSupport.click(ChatTestSupport.row(list, 0).findViewById(R.id.choose_group_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定恢复该黑名单？", ((TextView) confirm.findViewById(R.id.login_out_message)).getText().toString());
        ChatTestSupport.click(confirm.findViewById(R.id.login_out_ok));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);

        assertTrue(ChatTestSupport.sendText(b, a, "恢复了").getData().contains("恢复了"));
    }
}
