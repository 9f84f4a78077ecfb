/*
 * Robolectric tests of group chat, run against the chat backend that ChatTestSupport starts before
 * each test and stops after it. Users log in through TestBackend; the one logged in last acts
 * until TestBackend.use switches to someone else. Other members take part through socket
 * connections whose received frames are collected in ChatTestSupport.Frames and searched for text.
 * chatTab reaches the chat list of a fresh MainActivity and can tap an item in its right-hand
 * menu. Groups come either from the UI or from Groups.create, and Groups.chatIn supplies what
 * UChatActivity needs to open one.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.Groups;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.custom.UChatEditText;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * making a group chat, opening one, talking with @mentions, who has read a message.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Only talkWithMentions starts the socket service. JUnit makes a new test instance for each
     * test, so the field is null in the other tests and tearDown destroys the service only when it
     * was set.
     */
    private ServiceController<SocketService> service;

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        Groups.settle();
        ChatTestSupport.stop();
        if (service != null) {
            service.destroy();
        }
    }

    /** the 聊钢 tab of a new main screen; item of its right menu tapped when not null */
    private View chatTab(String item) {
        // Opens a new MainActivity on every call and taps the fifth child of the bottom bar, at
        // index 4.
        MainActivity main = ChatTestSupport.open(MainActivity.class, null);
        Me.click(((ViewGroup) main.findViewById(R.id.main_bbl)).getChildAt(4));
        if (item != null) {
            // title_save opens a popup menu, and the item is then tapped by its text inside that
            // popup's content view.
            Me.click(main.findViewById(R.id.title_save));
            ChatTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
        }
        // Returned as a View; callers cast it to RecyclerView to read the chat list.
        return main.findViewById(R.id.uchat_fragment_rerecycle);
    }

    // 发起群聊: tick at least two contacts; the new group opens and is in each member's list
    @Test
    public void createGroup() {
        LoginData b = TestBackend.login("13966500002", "李四", "1");
        LoginData c = TestBackend.login("13966500003", "王五", "1");
        // 张三 logs in last and acts first. The two messages sent to him make 李四 and 王五 his
        // contacts, and 李四's socket collects frames so the group announcement can be seen.
        LoginData a = TestBackend.login("13966500001", "张三", "1");
        ChatTestSupport.sendText(b, a, "在吗");
        ChatTestSupport.sendText(c, a, "报价单发你了");
        ChatTestSupport.Frames bFrames = new ChatTestSupport.Frames();
        ChatTestSupport.socket(b, bFrames);
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        chatTab("发起群聊");
        ChooseFriendsActivity choose = Me.next(ChooseFriendsActivity.class);
        assertEquals("创建群聊", text(choose, R.id.title_bar_title));
        RecyclerView contacts = choose.findViewById(R.id.choose_recycle_view);
        // Exactly the two contacts appear, with 王五 first.
        TestBackend.await(() -> contacts.getAdapter().getItemCount() == 2);
        assertEquals("王五", text(contacts, 0, R.id.choose_name));
        TextView ok = choose.findViewById(R.id.title_white_add);
        Me.click(Me.row(contacts, 0).findViewById(R.id.choose_layout));
        // The confirm button shows how many contacts are ticked. With only one ticked it is
        // refused, since a group needs at least two others.
        assertEquals("确定(1)", ok.getText().toString());
        Me.click(ok);
        assertEquals("创建群聊至少选择两个人", ShadowToast.getTextOfLatestToast());
        Me.click(Me.row(contacts, 1).findViewById(R.id.choose_layout));
        assertEquals("确定(2)", ok.getText().toString());
        Me.click(ok);
        TestBackend.await(() -> "群组创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(choose.isFinishing());

        UChatActivity chat = Me.next(UChatActivity.class);
        // The title lists the creator and then the members in the order they were ticked, followed
        // by the count, 3, in brackets.
        assertEquals("张三、王五、李四(3)", text(chat, R.id.title_bar_title));
        RecyclerView rows = chat.findViewById(R.id.chat_activity_recyclerview);
        // A new group holds one row, the join notice.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("你邀请“王五、李四”加入了群聊", text(rows, 0, R.id.uchat_join_tv));
        // 20 s on, the new group is announced to the members
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestBackend.await(() -> bFrames.has("张三、王五、李四"));

        // 李四's 聊钢 list: the group on top, opened as a group chat
        TestBackend.use(b);
        RecyclerView list = (RecyclerView) chatTab(null);
        // 李四 sees two rows: the new group on top and the earlier chat with 张三.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三、王五、李四", text(list, 0, R.id.uchat_home_item_name));
        assertEquals("张三邀请王五、李四加入了群聊", text(list, 0, R.id.uchat_home_item_content));
        Me.click(Me.row(list, 0).findViewById(R.id.uchat_item_layout));
        // Opening the group row starts an intent with chatType group, the member count as the
        // string 3, and 张三's id as the creator.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("group", next.getStringExtra("chatType"));
        assertEquals("3", next.getStringExtra("g_count"));
        assertEquals(a.getYonghu_id(), next.getStringExtra("creater_id"));
    }

    // 选择群聊 lists my groups (none yet: a tip) and opens one with its history
    @Test
    public void chooseGroup() {
        LoginData a = TestBackend.login("13966500011", "张三", "1");
        LoginData c = TestBackend.login("13966500013", "王五", "1");
        // 李四 logs in last, so the screens are seen as 李四. That is why the join notice later
        // addresses 李四 as 你.
        LoginData b = TestBackend.login("13966500012", "李四", "1");
        chatTab("选择群聊");
        ChooseGroupActivity none = Me.next(ChooseGroupActivity.class);
        assertEquals("选择一个群聊", text(none, R.id.title_bar_title));
        // Before any group exists, the screen shows its empty layout with 暂无群聊记录.
        TestBackend.await(() -> none.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无群聊记录", ((TextView) none.findViewById(R.id.empty_msg)).getText().toString());

        Groups.create(a, b, c);
        // A new screen is opened after the group is made, because the first ChooseGroupActivity
        // has already loaded its empty list.
        chatTab("选择群聊");
        ChooseGroupActivity choose = Me.next(ChooseGroupActivity.class);
        RecyclerView groups = choose.findViewById(R.id.choose_group_recycle_view);
        TestBackend.await(() -> groups.getAdapter().getItemCount() == 1);
        // Names appear in the order passed to Groups.create, and the count is shown as (3).
        assertEquals("张三、李四、王五", text(groups, 0, R.id.group_item_name));
        assertEquals("(3)", text(groups, 0, R.id.group_item_num));
        Me.click(Me.row(groups, 0).findViewById(R.id.choose_group_layout));
        UChatActivity chat = Me.next(UChatActivity.class);
        assertEquals("张三、李四、王五(3)", text(chat, R.id.title_bar_title));
        RecyclerView rows = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("“张三”邀请“王五”和你加入了群聊", text(rows, 0, R.id.uchat_join_tv));
    }

    // "@" picks a member to remind; the message reaches every member through the socket and marks the one @-ed
    @Test
    public void talkWithMentions() {
        LoginData a = TestBackend.login("13966500021", "张三", "1");
        LoginData c = TestBackend.login("13966500023", "王五", "1");
        LoginData b = TestBackend.login("13966500022", "李四", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        // 李四's phone: the socket service and the group open; 王五's phone: its socket
        service = Robolectric.buildService(SocketService.class,
                new Intent(RuntimeEnvironment.getApplication(), SocketService.class)).create().startCommand(0, 1);
        // The socket service runs as 李四, the last user to log in. The test waits until the backend
        // counts 李四 as online before opening 李四's group chat, so the later message reaches that
        // screen.
        TestBackend.await(() -> TestBackend.get().chat().online(b.getYonghu_id()));
        UChatActivity bChat = ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        ChatTestSupport.Frames cFrames = new ChatTestSupport.Frames();
        ChatTestSupport.socket(c, cFrames);
        // 张三's phone
        TestBackend.use(a);
        // From here the app acts as 张三, with a socket of its own.
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        // listPopup is read by its field name. Two entries, the members other than 张三, show that
        // the members have loaded before @ is typed.
        TestBackend.await(() -> Groups.field(chat, "listPopup").size() == 2);
        UChatEditText edit = chat.findViewById(R.id.chat_edit_text);
        edit.append("@");
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("选择提醒的人", ((TextView) picker.findViewById(R.id.del_group_title)).getText().toString());
        Me.click(picker.findViewById(R.id.title_del_group));
        // Confirming with nobody ticked is refused with 请选择提醒的成员.
        assertEquals("请选择提醒的成员", ShadowToast.getTextOfLatestToast());
        RecyclerView members = picker.findViewById(R.id.del_group_recycle_view);
        assertEquals("李四", text(members, 0, R.id.choose_name));
        Me.click(Me.row(members, 0).findViewById(R.id.choose_layout));
        Me.click(picker.findViewById(R.id.title_del_group));
        // Confirming inserts @李四 followed by a space, and the text typed afterwards follows it.
        assertEquals("@李四 ", edit.getText().toString());
        edit.append("明天开会");
        Me.click(chat.findViewById(R.id.send_uchat_msg));
        RecyclerView rows = chat.findViewById(R.id.chat_activity_recyclerview);
        // Two rows, the join notice and the message, with the message as row 0.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("@李四 明天开会", text(rows, 0, R.id.send_txt_view));

        RecyclerView bRows = bChat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> bRows.getAdapter().getItemCount() == 2);
        assertEquals("@李四 明天开会", text(bRows, 0, R.id.rece_txt_view));
        // On 李四's screen the message arrives as a received row with 张三 as the sender's name. 王五's
        // socket must receive the text too.
        assertEquals("张三", text(bRows, 0, R.id.rece_text_names));
        TestBackend.await(() -> cFrames.has("明天开会"));

        TestBackend.use(b);
        RecyclerView list = (RecyclerView) chatTab(null);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // 李四's chat list marks the group with [有人@我] and puts the sender's name before the last
        // message.
        assertEquals("[有人@我]", text(list, 0, R.id.uchat_at_textview));
        assertEquals("张三：@李四 明天开会", text(list, 0, R.id.uchat_home_item_content));
    }

    // the unread label of my group message opens who has read it and who has not
    @Test
    public void readReceipts() {
        LoginData b = TestBackend.login("13966500032", "李四", "1");
        LoginData c = TestBackend.login("13966500033", "王五", "1");
        // 张三 logs in last and sends, so the two other members make the label 2人未读.
        LoginData a = TestBackend.login("13966500031", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        ((TextView) chat.findViewById(R.id.chat_edit_text)).setText("下午三点到货");
        Me.click(chat.findViewById(R.id.send_uchat_msg));
        RecyclerView rows = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2人未读", text(rows, 0, R.id.send_txt_isread));

        // 李四 opens the group, which reads it
        TestBackend.use(b);
        // Opening the group as 李四 is what marks the message read. The read list for the last
        // message is then polled with 张三's session until exactly one reader shows.
        ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        Map<String, Object> detail = TestBackend.session(a);
        detail.put("group_id", group.getId());
        detail.put("chatId", Groups.lastId(a));
        TestBackend.await(() -> ApiRetrofit.getApiServer().chatGroupRead(detail).blockingFirst().getYes_read().size() == 1);

        TestBackend.use(a);
        UChatActivity again = ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        RecyclerView history = again.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> history.getAdapter().getItemCount() == 2);
        // Reopened as 张三, the label drops to 1人未读.
        assertEquals("1人未读", text(history, 0, R.id.send_txt_isread));
        Me.click(Me.row(history, 0).findViewById(R.id.send_txt_isread));
        GroupMsgReadActivity read = Me.next(GroupMsgReadActivity.class);
        assertEquals("消息接收人列表", text(read, R.id.title_bar_title));
        TextView unreadTab = read.findViewById(R.id.enquiry_tv1);
        // Each tab shows a count. 未读 lists 王五, and after switching to the second tab the same
        // RecyclerView lists 李四.
        TestBackend.await(() -> "未读(1)".equals(unreadTab.getText().toString()));
        assertEquals("已读(1)", ((TextView) read.findViewById(R.id.enquiry_tv2)).getText().toString());
        RecyclerView people = read.findViewById(R.id.group_read_recyclerview);
        assertEquals("王五", text(people, 0, R.id.group_item_name));
        Me.click(read.findViewById(R.id.enquiry_tv2));
        assertEquals("李四", text(people, 0, R.id.group_item_name));
    }
}
