/*
 * Robolectric tests for the group chat info screen, run against TestBackend. Each test logs in its
 * users, creates a group with Groups.create, and reaches GroupChatInfoActivity through info(),
 * which opens the group's chat and taps its title bar. Checks read views, toasts, popups and
 * dialogs, and use TestBackend.await to poll the UI or the backend's state for results that arrive
 * later. The screens the info screen starts for a result are opened from the captured intent with
 * ChatTestSupport.open, and their results are handed back through the info screen's shadow.
 * TestBackend.use switches the signed-in user, so one test can see the same group as the owner and
 * as a member.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.Groups;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.fragment.Me;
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

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * a group's info screen: members, adding and removing them, name and notice, switches,
 * the owner, leaving, the group QR code and joining by scanning it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    @Before
    public void setUp() {
        // The returned backend is discarded, so this call only readies it before any test logs in.
        TestBackend.get();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one: Groups settles first, then the
        // chat support is stopped.
        Groups.settle();
        ChatTestSupport.stop();
    }

    /** the group's chat, and its info screen opened from the title bar once the members have loaded */
    private GroupChatInfoActivity info(CreaterGroupData group) {
        // The chat is opened first because the info screen is only reached from its title bar, and
        // tests later read UChatActivity.uChatActivity.
        UChatActivity chat = ChatTestSupport.open(UChatActivity.class, Groups.chatIn(group));
        Me.click(chat.findViewById(R.id.title_bar_right));
        // Me.next takes the activity the click started and returns it as the info screen.
        GroupChatInfoActivity info = Me.next(GroupChatInfoActivity.class);
        // Both must hold before returning: the private listPopup field has entries and the
        // visible-name switch is checked. A group whose nickname display is off never meets this,
        // which is why muteAndNicknames reopens the screen with ChatTestSupport.open instead.
        TestBackend.await(() -> Groups.field(info, "listPopup").size() > 0
                && ((CheckBox) info.findViewById(R.id.visible_name_checkbox)).isChecked());
        return info;
    }

    private static RecyclerView grid(Activity info) {
        return info.findViewById(R.id.group_recycle_view);
    }

    private static void tapTile(RecyclerView grid, int position) {
        // The + and − tiles follow the members, so with three members position 3 is + and position
        // 4 is − for the owner.
        Me.click(Me.row(grid, position).findViewById(R.id.group_item_imgs));
    }

    /** 我的's scan icon; the scanner reads result */
    private static void scan(PersonalCenterFragment me, Intent result) {
        ShadowActivity host = shadowOf(me.getActivity());
        // Drains every start-for-result already recorded, so the intent read after the tap is the
        // scanner's; the empty body is deliberate.
        while (host.getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        // title_save on 我的 is the scan icon; the tap starts the scanner for a result.
        Me.tap(me, R.id.title_save);
        // Answers that request with RESULT_OK and the given intent, as if the scanner had read the
        // code.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    // the chat's title bar opens the info screen: member grid (owner: + and −), switches; the member list
    @Test
    public void infoAndMembers() {
        LoginData b = TestBackend.login("13966600002", "李四", "1");
        LoginData c = TestBackend.login("13966600003", "王五", "1");
        // 张三 logs in last and creates the group below, so info() shows the owner's view.
        LoginData a = TestBackend.login("13966600001", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        GroupChatInfoActivity info = info(group);
        // The member count in the title is 3: 张三, 李四 and 王五.
        assertEquals("聊天信息(3)", text(info, R.id.title_bar_title));
        RecyclerView grid = grid(info);
        // 5 tiles are the 3 members plus the owner's + and − tiles.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("张三", text(grid, 0, R.id.group_item_name));
        assertEquals("王五", text(grid, 2, R.id.group_item_name));
        assertFalse(((CheckBox) info.findViewById(R.id.mdr_checkbox)).isChecked());
        // No name has been set, so the name row is empty.
        assertEquals("", text(info, R.id.group_name));
        assertEquals(View.VISIBLE, info.findViewById(R.id.group_manager).getVisibility());
        tapTile(grid, 0);
        // Tile 0 is the signed-in user, so no chat opens and a toast appears.
        assertEquals("不能与自己聊天", ShadowToast.getTextOfLatestToast());
        tapTile(grid, 1);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tile 1 (李四) opens that member's page in InventorWebView, keyed by the member's user id.
        assertEquals(InventorWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(b.getYonghu_id(), page.getStringExtra("receiveId"));

        // Opened directly with only the group id, not from the info screen.
        GroupMembersActivity members = ChatTestSupport.open(GroupMembersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMembersActivity.class).putExtra("groupId", group.getId()));
        assertEquals("群聊成员", text(members, R.id.title_bar_title));
        RecyclerView all = members.findViewById(R.id.recycler_view_id);
        // This list holds the 3 members and no + or − tiles.
        TestBackend.await(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("李四", text(all, 1, R.id.group_item_name));

        // a member who is not the owner: only +, no 群管理
        TestBackend.use(b);
        // As 李四 the group has the same 3 members.
        GroupChatInfoActivity mine = info(group);
        // 4 tiles: 3 members plus + only.
        TestBackend.await(() -> grid(mine).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, mine.findViewById(R.id.group_manager).getVisibility());
    }

    // + picks contacts not yet in the group; they join and the chat shows who was invited
    @Test
    public void addMembers() {
        LoginData b = TestBackend.login("13966600012", "李四", "1");
        LoginData c = TestBackend.login("13966600013", "王五", "1");
        LoginData d = TestBackend.login("13966600014", "赵六", "1");
        LoginData a = TestBackend.login("13966600011", "张三", "1");
        // 李四 and 赵六 both message 张三 before the group exists; 王五 never does.
        ChatTestSupport.sendText(b, a, "在吗");
        ChatTestSupport.sendText(d, a, "有货吗");
        CreaterGroupData group = Groups.create(a, b, c);
        // 张三 gets a recorded socket before the info screen opens; the invite line checked at the
        // end reaches the chat afterwards.
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        GroupChatInfoActivity info = info(group);
        // Position 3 is the + tile.
        tapTile(grid(info), 3);
        ChooseFriendsActivity choose = Me.next(ChooseFriendsActivity.class);
        assertEquals("选择联系人", text(choose, R.id.title_bar_title));
        assertEquals(View.GONE, choose.findViewById(R.id.choose_group_tv).getVisibility());
        RecyclerView contacts = choose.findViewById(R.id.choose_recycle_view);
        // The chooser lists exactly the two who messaged 张三.
        TestBackend.await(() -> contacts.getAdapter().getItemCount() == 2);
        assertEquals("李四", text(contacts, 1, R.id.choose_name));
        Me.click(Me.row(contacts, 1).findViewById(R.id.choose_layout));
        // 李四 is already a member, so tapping him leaves the button without a count.
        assertEquals("确定", text(choose, R.id.title_white_add));
        Me.click(Me.row(contacts, 0).findViewById(R.id.choose_layout));
        // Tapping 赵六 sets the count to 1.
        assertEquals("确定(1)", text(choose, R.id.title_white_add));
        Me.click(choose.findViewById(R.id.title_white_add));
        TestBackend.await(choose::isFinishing);
        // Confirming closes both the chooser and the info screen.
        assertTrue(info.isFinishing());
        RecyclerView rows = UChatActivity.uChatActivity.findViewById(R.id.chat_activity_recyclerview);
        // Row 0 of the two chat rows is the invite line for 赵六.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("你邀请“赵六”加入了群聊", text(rows, 0, R.id.uchat_join_tv));
        // The backend now holds 4 members: 3 plus 赵六.
        assertEquals(4, TestBackend.get().state().members(group.getId()).size());
    }

    // the owner's − removes the members picked (none picked: a tip)
    @Test
    public void removeMembers() {
        LoginData b = TestBackend.login("13966600022", "李四", "1");
        LoginData c = TestBackend.login("13966600023", "王五", "1");
        LoginData a = TestBackend.login("13966600021", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        GroupChatInfoActivity info = info(group);
        // Position 4 is the owner's − tile; it opens a popup window, not an activity.
        tapTile(grid(info), 4);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除群成员", ((TextView) pop.findViewById(R.id.del_group_title)).getText().toString());
        Me.click(pop.findViewById(R.id.title_del_group));
        // Confirming with nobody picked only shows a tip, and the popup stays.
        assertEquals("请选择删除成员", ShadowToast.getTextOfLatestToast());
        RecyclerView people = pop.findViewById(R.id.del_group_recycle_view);
        assertEquals("王五", text(people, 1, R.id.choose_name));
        Me.click(Me.row(people, 1).findViewById(R.id.choose_layout));
        assertEquals("确定(1)", ((TextView) pop.findViewById(R.id.title_del_group)).getText().toString());
        Me.click(pop.findViewById(R.id.title_del_group));
        // 2 members left, plus + and −, make 4 tiles.
        TestBackend.await(() -> grid(info).getAdapter().getItemCount() == 4);
        // 李四 keeps position 1, so the member removed was 王五.
        assertEquals("李四", text(grid(info), 1, R.id.group_item_name));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    // rename the group (sensitive words refused) and, as the owner, edit its notice; a member reads it
    @Test
    public void renameAndNotice() {
        LoginData b = TestBackend.login("13966600032", "李四", "1");
        LoginData c = TestBackend.login("13966600033", "王五", "1");
        LoginData a = TestBackend.login("13966600031", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        GroupChatInfoActivity info = info(group);
        ShadowActivity shadow = shadowOf(info);
        Me.click(info.findViewById(R.id.group_name));
        // The name row starts SetNameActivity for a result; the test opens it from that intent.
        ShadowActivity.IntentForResult nameRequest = shadow.getNextStartedActivityForResult();
        SetNameActivity setName = ChatTestSupport.open(SetNameActivity.class, nameRequest.intent);
        assertEquals("设置群昵称", text(setName, R.id.title_bar_title));
        ((EditText) setName.findViewById(R.id.edit_name_view)).setText("赌博群");
        Me.click(setName.findViewById(R.id.title_bar_right));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("您输入的群昵称包含敏感字，请修改", ((TextView) refused.findViewById(R.id.dialog_release_tips)).getText().toString());
        // The refused name keeps the editor open and returns no result.
        assertFalse(setName.isFinishing());
        ((EditText) setName.findViewById(R.id.edit_name_view)).setText("钢材采购群");
        Me.click(setName.findViewById(R.id.title_bar_right));
        // Delivers the editor's result to the info screen, as Android would on return; the info
        // screen then retitles the open chat.
        shadow.receiveResult(nameRequest.intent, shadowOf(setName).getResultCode(), shadowOf(setName).getResultIntent());
        assertEquals("钢材采购群", text(UChatActivity.uChatActivity, R.id.title_bar_title));

        Me.click(info.findViewById(R.id.group_gonggao));
        // As owner, the notice row opens the notice editor for a result, just as the name row did.
        ShadowActivity.IntentForResult noticeRequest = shadow.getNextStartedActivityForResult();
        EdtNoticeActivity notice = ChatTestSupport.open(EdtNoticeActivity.class, noticeRequest.intent);
        assertEquals("群公告", text(notice, R.id.title_bar_title));
        ((EditText) notice.findViewById(R.id.edt_notice_s)).setText("周一停工");
        Me.click(notice.findViewById(R.id.title_bar_right));
        shadow.receiveResult(noticeRequest.intent, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("周一停工", text(info, R.id.group_gonggao));

        // 李四 sees both; the notice only to read
        TestBackend.await(() -> "周一停工".equals(Groups.detail(a, group).getGroup_notice()) && "钢材采购群".equals(Groups.detail(a, group).getName()));
        TestBackend.use(b);
        GroupChatInfoActivity mine = info(group);
        assertEquals("周一停工", text(mine, R.id.group_gonggao));
        assertEquals("钢材采购群", text(mine, R.id.group_name));
        Me.click(mine.findViewById(R.id.group_gonggao));
        // For a non-owner the notice opens in a read-only dialog, not the editor.
        assertEquals("周一停工", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_out_message)).getText().toString());
    }

    // mute the group and hide member nicknames; the chat stops naming senders and both stay set
    @Test
    public void muteAndNicknames() {
        LoginData b = TestBackend.login("13966600042", "李四", "1");
        LoginData c = TestBackend.login("13966600043", "王五", "1");
        LoginData a = TestBackend.login("13966600041", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        // 李四 posts before the chat opens, so the chat holds a received row showing the sender's
        // name.
        Groups.say(b, group, "到了吗");
        GroupChatInfoActivity info = info(group);
        RecyclerView rows = UChatActivity.uChatActivity.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, Me.row(rows, 0).findViewById(R.id.rece_text_names).getVisibility());
        // Turns muting on and nickname display off.
        Me.click(info.findViewById(R.id.mdr_checkbox));
        Me.click(info.findViewById(R.id.visible_name_checkbox));
        // The open chat hides sender names at once, without being reopened.
        assertEquals(View.GONE, Me.row(rows, 0).findViewById(R.id.rece_text_names).getVisibility());

        // The backend stores each switch as "2" once changed: is_name for names, is_shield for
        // muting.
        TestBackend.await(() -> "2".equals(Groups.detail(a, group).getIs_name()) && "2".equals(Groups.detail(a, group).getIs_shield()));
        // Reopens with the same intent, not info(), whose wait needs the name switch checked.
        GroupChatInfoActivity again = ChatTestSupport.open(GroupChatInfoActivity.class, info.getIntent());
        TestBackend.await(() -> ((CheckBox) again.findViewById(R.id.mdr_checkbox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.visible_name_checkbox)).isChecked());
    }

    // 群管理 hands the group to another member (someone must be chosen)
    @Test
    public void transferOwnership() {
        LoginData b = TestBackend.login("13966600052", "李四", "1");
        LoginData c = TestBackend.login("13966600053", "王五", "1");
        LoginData a = TestBackend.login("13966600051", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        GroupChatInfoActivity info = info(group);
        // 群管理 opens a popup like the − tile, titled for the transfer.
        Me.click(info.findViewById(R.id.group_manager));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("群主管理权转让", ((TextView) pop.findViewById(R.id.del_group_title)).getText().toString());
        Me.click(pop.findViewById(R.id.title_del_group));
        assertEquals("请选择新群主", ShadowToast.getTextOfLatestToast());
        RecyclerView people = pop.findViewById(R.id.del_group_recycle_view);
        // Row 0 is 李四, as the grid's first tile shows afterwards.
        Me.click(Me.row(people, 0).findViewById(R.id.choose_layout));
        Me.click(pop.findViewById(R.id.title_del_group));
        // the owner comes first in the grid
        TestBackend.await(() -> "李四".equals(text(grid(info), 0, R.id.group_item_name)));
    }

    // 删除并退出 leaves the group and closes its chat; a circle's owner may not leave its group
    @Test
    public void leaveGroup() {
        LoginData a = TestBackend.login("13966600061", "张三", "1");
        LoginData c = TestBackend.login("13966600063", "王五", "1");
        // Here 李四 logs in last, so a non-owner leaves.
        LoginData b = TestBackend.login("13966600062", "李四", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        ChatTestSupport.Frames aFrames = new ChatTestSupport.Frames();
        // 张三's frames are recorded so the membership notice sent to him can be checked below.
        ChatTestSupport.socket(a, aFrames);
        ChatTestSupport.socket(b, new ChatTestSupport.Frames());
        GroupChatInfoActivity info = info(group);
        // Keeps the chat, because leaving finishes it along with the info screen.
        UChatActivity chat = UChatActivity.uChatActivity;
        Me.click(info.findViewById(R.id.group_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除并退出", ((TextView) confirm.findViewById(R.id.login_out_title)).getText().toString());
        assertEquals("退出后不会通知群聊中其他成员，且不会再接收此群消息", ((TextView) confirm.findViewById(R.id.login_out_message)).getText().toString());
        Me.click(confirm.findViewById(R.id.login_out_ok));
        TestBackend.await(info::isFinishing);
        assertTrue(chat.isFinishing());
        // 张三 and 王五 remain.
        assertEquals(2, TestBackend.get().state().members(group.getId()).size());
        // the others' lists reload on the membership notice
        TestBackend.await(() -> aFrames.has("\"toid\":\"1\""));

        // A circle made by 张三 with 李四 brings its own chat group.
        CircleFixtures.circle(a, "群聊测试圈", "螺纹钢", b);
        RingListData ring = CircleFixtures.findCircle(a, "群聊测试圈");
        TestBackend.use(a);
        // Opens that group's info screen directly, with the extras the test passes for a circle
        // group.
        Intent ringChat = new Intent(RuntimeEnvironment.getApplication(), GroupChatInfoActivity.class)
                .putExtra("groupId", ring.getChat_group_id()).putExtra("isMain", true).putExtra("g_count", 2);
        GroupChatInfoActivity ringInfo = ChatTestSupport.open(GroupChatInfoActivity.class, ringChat);
        // The 群管理 row stays hidden on this screen even for the circle's owner.
        TestBackend.await(() -> ringInfo.findViewById(R.id.group_manager).getVisibility() == View.GONE);
        Me.click(ringInfo.findViewById(R.id.group_del));
        // The circle's owner is refused with a toast instead of the leave dialog.
        assertEquals("您是圈主，不能退出群聊", ShadowToast.getTextOfLatestToast());
    }

    // the group QR code; scanning it from 我的 joins the group (a second scan is refused)
    @Test
    public void qrCodeAndScan() throws InterruptedException {
        LoginData b = TestBackend.login("13966600072", "李四", "1");
        LoginData c = TestBackend.login("13966600073", "王五", "1");
        LoginData a = TestBackend.login("13966600071", "张三", "1");
        CreaterGroupData group = Groups.create(a, b, c);
        GroupChatInfoActivity info = info(group);
        // The QR row opens MyQRCodeActivity with the group's code drawn.
        Me.click(info.findViewById(R.id.group_qr));
        MyQRCodeActivity qr = Me.next(MyQRCodeActivity.class);
        assertEquals("群二维码", text(qr, R.id.title_bar_title));
        assertNotNull(((ImageView) qr.findViewById(R.id.my_qr_img)).getDrawable());

        // 赵六 logs in, is not in the group and becomes the scanner.
        TestBackend.login("13966600074", "赵六", "1");
        PersonalCenterFragment me = Me.openTab();
        // The scanned text is "groupID" followed by the group id, the content 我的 reads to join.
        Intent scanned = new Intent().putExtra("codedContent", "groupID" + group.getId());
        scan(me, scanned);
        TestBackend.await(() -> "加入群成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 我的 takes one tap a second (by the wall clock)
        Thread.sleep(1000);
        scan(me, scanned);
        // The same code scanned again is refused because 赵六 is now a member.
        TestBackend.await(() -> "您已在该群中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
