/*
 * Exercises the screens around a one-to-one conversation by driving real activities under
 * Robolectric. The covered areas are the details screen opened from the chat title bar (remark,
 * blacklist checkbox, history search), the blacklist list reached from the main screen's popup
 * menu, keyword and date search over one conversation, the customer-service list, and the
 * partner's avatar. Each test logs in new accounts through TestBackend; the account logged in last
 * acts as the current user. Results are checked on screen and also against the backend's stored
 * messages or its API answers. ChatTestSupport.start and ChatTestSupport.stop bracket every test.
 */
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
import com.soltenia.uhelp.fragment.Me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * chat details, blacklist, history search, customer service, the partner's page.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatFriendTest {

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    /**
     * Fills the input and clicks the send control. Callers then wait on the message list or on a
     * dialog, because the message only appears once the send has gone through.
     */
    private void send(UChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.chat_edit_text)).setText(text);
        Me.click(chat.findViewById(R.id.send_uchat_msg));
    }

    // a remark names the partner in the chat; blocking him stops his messages; history search opens
    @Test
    public void remarkBlockAndHistory() {
        // The partner logs in first and the current user last, so the session taken from the later
        // login is the one whose blacklist changes when the checkbox is ticked.
        LoginData b = TestBackend.login("13966400002", "李四", "1");
        LoginData a = TestBackend.login("13966400001", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.title_bar_right));
        // peek leaves the started intent in the queue, so the same request can be handed back with
        // the details screen's result further down.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SetReamrkActivity details = Me.next(SetReamrkActivity.class);
        assertEquals("聊天详情", ((TextView) details.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("李四", ((TextView) details.findViewById(R.id.remark_name)).getText().toString());
        ((EditText) details.findViewById(R.id.remark_name_edt)).setText("李总");
        Me.click(details.findViewById(R.id.title_save));
        // The remark is saved on the server before the test goes on, which the success toast
        // signals.
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        CheckBox black = details.findViewById(R.id.black_checkbox);
        black.setChecked(true);
        Map<String, Object> mine = TestBackend.session(a);
        // Every change of the checkbox is expected to reach the server, so the test polls the
        // current user's blacklist until it holds exactly one entry rather than reading it once.
        TestBackend.await(() -> blocked(mine) == 1);
        // unticking takes him off the blacklist; ticking again blocks him once more
        black.setChecked(false);
        TestBackend.await(() -> blocked(mine) == 0);
        black.setChecked(true);
        TestBackend.await(() -> blocked(mine) == 1);
        Me.click(details.findViewById(R.id.find_chat_history));
        // getNextStartedActivity consumes the search intent, which must carry the partner's id
        // under receiveYewuId so the search covers only this conversation.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchChatActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(b.getYonghu_id(), search.getStringExtra("receiveYewuId"));
        Me.click(details.findViewById(R.id.title_bar_finish));
        // Hands the details screen's result code and intent back to the chat as if it had
        // returned. The chat title only switches from the partner's name to the new remark through
        // this result.
        shadowOf(chat).receiveResult(request, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("李总", ((TextView) chat.findViewById(R.id.title_bar_title)).getText().toString());

        // the blocked partner's message is refused with the server's reason in a dialog
        TestBackend.use(b);
        UChatActivity blocked = ChatTestSupport.open(a);
        send(blocked, "在吗");
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(android.R.id.message)).getText().toString().contains("被对方拒收"));
        // A refused message is not added to the sender's list, so the list stays empty.
        assertEquals(0, ((RecyclerView) blocked.findViewById(R.id.chat_activity_recyclerview)).getAdapter().getItemCount());
    }

    /** how many users the session's owner has blocked (the list answers an error when empty) */
    private static int blocked(Map<String, Object> session) {
        try {
            // blockingFirst rethrows the stream's error as an unchecked exception, so the error
            // answer for an empty list lands in the catch and counts as zero.
            return ApiRetrofit.getApiServer().black_list(session).blockingFirst().size();
        } catch (RuntimeException empty) {
            return 0;
        }
    }

    // the blacklist from the 聊钢 menu; restoring a user lets his messages through again
    @Test
    public void manageBlacklist() {
        LoginData b = TestBackend.login("13966400012", "李四", "1");
        LoginData a = TestBackend.login("13966400011", "张三", "1");
        Map<String, Object> block = TestBackend.session(a);
        // The current user's session plus black_uid names the partner as the account to block.
        block.put("black_uid", b.getYonghu_id());
        // Blocking on the call means the partner is already on the blacklist before the blacklist
        // screen loads.
        ApiRetrofit.getApiServer().black_add(block).blockingFirst();

        ActivityController<MainActivity> main = ChatTestSupport.screen(MainActivity.class, null);
        // Clicks the fifth child of the main screen's bottom bar before opening the popup menu
        // from the title bar.
        Me.click(((ViewGroup) main.get().findViewById(R.id.main_bbl)).getChildAt(4));
        Me.click(main.get().findViewById(R.id.title_save));
        // Picks the popup entry by its label inside the popup's content view.
        ChatTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "黑名单");
        MyBlackActivity blacklist = Me.next(MyBlackActivity.class);
        assertEquals("黑名单列表", ((TextView) blacklist.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView list = blacklist.findViewById(R.id.choose_group_recycle_view);
        // The list fills asynchronously and should hold just the one account blocked above.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(list, 0, R.id.group_item_name));
        Me.click(Me.row(list, 0).findViewById(R.id.choose_group_layout));
        // Clicking the row asks for confirmation in a dialog instead of restoring the user at
        // once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定恢复该黑名单？", ((TextView) confirm.findViewById(R.id.login_out_message)).getText().toString());
        Me.click(confirm.findViewById(R.id.login_out_ok));
        // Once the restore is confirmed, the entry disappears from the list.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);

        // After the restore, a message from the partner is accepted again and its returned data
        // contains the text.
        assertTrue(ChatTestSupport.sendText(b, a, "恢复了").getData().contains("恢复了"));
    }

    // search one conversation by keyword or start date, then read the history around a hit
    @Test
    public void searchHistory() {
        LoginData b = TestBackend.login("13966400022", "李四", "1");
        LoginData a = TestBackend.login("13966400021", "张三", "1");
        // Four messages alternate between the two accounts. Two of them contain 螺纹钢, and none
        // contains 钢材, even though several share the character 钢.
        ChatTestSupport.sendText(b, a, "螺纹钢多少钱");
        ChatTestSupport.sendText(a, b, "4200一吨");
        ChatTestSupport.sendText(b, a, "线材有货吗");
        ChatTestSupport.sendText(a, b, "螺纹钢明天到");
        // The search screen only needs the title, avatar, partner id and group flag that the
        // details screen would pass. isGroup false restricts it to this one-to-one chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchChatActivity.class)
                .putExtra("titleName", "李四").putExtra("leftImg", "").putExtra("receiveYewuId", b.getYonghu_id())
                .putExtra("isGroup", false);
        ActivityController<SearchChatActivity> c = ChatTestSupport.screen(SearchChatActivity.class, intent);
        SearchChatActivity search = c.get();
        EditText query = search.findViewById(R.id.search_chat_edt);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty query is refused with a toast before any request is made.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        query.setText("钢材");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> search.findViewById(R.id.empty_linear_layout).getVisibility() == android.view.View.VISIBLE);
        // No message contains 钢材, so the empty layout appears and quotes the keyword back.
        assertEquals("没有找到“钢材”相关聊天记录", ((TextView) search.findViewById(R.id.empty_msg)).getText().toString());

        query.setText("螺纹钢");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView hits = search.findViewById(R.id.search_chat_recycler);
        TestBackend.await(() -> hits.getAdapter().getItemCount() == 2);
        // Hits are listed newest first: the fourth message sits at index 0 and the first at index
        // 1.
        assertEquals("螺纹钢明天到", text(hits, 0, R.id.item_search_chat_content));
        assertEquals("螺纹钢多少钱", text(hits, 1, R.id.item_search_chat_content));

        // from a start date: every message since that day
        query.setText("");
        Me.click(search.findViewById(R.id.search_time_layout));
        // The date dialog is confirmed without changing it. All four messages fall on or after the
        // chosen day.
        ChatTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> hits.getAdapter().getItemCount() == 4);

        // With newest first, row 3 is the oldest hit, 螺纹钢多少钱. The history therefore opens at the
        // start of the conversation.
        Me.click(Me.row(hits, 3).findViewById(R.id.search_chat_layout));
        ChatHistoryActivity history = Me.next(ChatHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.lower_recycle_view);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("螺纹钢多少钱", text(rows, 0, R.id.rece_txt_view));
        // In the history the partner's first message is a received bubble, and the reply at index
        // 1 is a sent bubble.
        assertEquals("4200一吨", text(rows, 1, R.id.send_txt_view));
    }

    // the customer-service list opens a chat with an agent
    @Test
    public void customerService() {
        LoginData a = TestBackend.login("13966400031", "张三", "1");
        ActivityController<OnLineServiceActivity> c = ChatTestSupport.screen(OnLineServiceActivity.class, null);
        OnLineServiceActivity service = c.get();
        assertEquals("在线客服", ((TextView) service.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView agents = service.findViewById(R.id.file_list_recycle);
        // The customer-service list loads asynchronously and should hold exactly one agent.
        TestBackend.await(() -> agents.getAdapter().getItemCount() == 1);
        assertEquals("U帮客服", text(agents, 0, R.id.online_item_text));
        Me.click(Me.row(agents, 0).findViewById(R.id.online_item_layout));
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = Me.next(UChatActivity.class);
        assertEquals("U帮客服", ((TextView) chat.findViewById(R.id.title_bar_title)).getText().toString());
        send(chat, "发票怎么开");
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The message typed here must be stored with toid equal to the agent account looked up by
        // its phone number, so it reaches the agent and not some other account.
        assertEquals(TestBackend.user("4008000000").yonghu_id,
                TestBackend.get().state().messages.values().stream().filter(m -> m.get("data").getAsString().contains("发票怎么开"))
                        .findFirst().get().get("toid").getAsString());
    }

    // the partner's avatar in the chat opens his shop page
    @Test
    public void partnerPage() {
        LoginData b = TestBackend.login("13966400042", "李四", "1");
        LoginData a = TestBackend.login("13966400041", "张三", "1");
        // The partner sends one message, so the chat opens with a single received row that carries
        // his avatar.
        ChatTestSupport.sendText(b, a, "看看我的货");
        UChatActivity chat = ChatTestSupport.open(b);
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the partner's avatar opens his page in InventorWebView, keyed by his id, titled
        // with his name and opened with the share flag.
        Me.click(Me.row(list, 0).findViewById(R.id.rece_txt_img));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InventorWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(b.getYonghu_id(), page.getStringExtra("receiveId"));
        assertEquals("李四", page.getStringExtra("title"));
        assertEquals("share", page.getStringExtra("flag"));
    }
}
