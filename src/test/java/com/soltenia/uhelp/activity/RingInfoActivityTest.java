/*
 * Drives the circle page and its settings screen under Robolectric against the test backend. Each
 * test logs users in and seeds circles and posts through CircleFixtures and TestBackend, opens
 * RingInfoActivity, taps views and waits with TestBackend.await, since backend answers arrive
 * asynchronously. The open and settings helpers hold the shared sequence: launch the page, wait
 * for its post list to fill, then follow the more button to the settings screen. Screens started
 * by a tap are built by hand from the captured intent, and their results are handed back with
 * receiveResult, because Robolectric only records started intents and delivers no results by
 * itself.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.RingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * a circle's page (RingInfoActivity), sharing it, and its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RingInfoActivityTest {

    /**
     * Every test calls into CircleFixtures, so its start step runs before each test method.
     */
    @Before
    public void setUp() {
        CircleFixtures.start();
    }

    /**
     * Runs the tasks queued on the main looper up to the current clock time, so a tap's toast and
     * dialog work has finished before the next tap.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and resumes the page from the intent, then waits until its post list has at least one
     * row. The wait only ends once the circle has a post, so every caller seeds a post before
     * calling this.
     */
    private static RingInfoActivity open(Intent intent) {
        RingInfoActivity ring = Robolectric.buildActivity(RingInfoActivity.class, intent).setup().get();
        RecyclerView posts = ring.findViewById(R.id.ring_info_recycler_view);
        TestBackend.await(() -> posts.getAdapter().getItemCount() > 0);
        return ring;
    }

    /**
     * Taps the more button and takes the settings screen that tap started, through Me.next. It
     * returns only after the circle name is filled in, so callers can read the loaded settings
     * straight away.
     */
    private static RingInfoSettingActivity settings(RingInfoActivity ring) {
        ring.findViewById(R.id.ring_info_more).performClick();
        RingInfoSettingActivity settings = Me.next(ring, RingInfoSettingActivity.class);
        TextView name = settings.findViewById(R.id.ring_set_name);
        TestBackend.await(() -> name.getText().length() > 0);
        return settings;
    }

    /**
     * Reaches the page from the circle tab's list, as a user would. The header should count the
     * owner plus the one added member as 2, list only posts by members, and switch from 加入 to 群聊
     * on join, which also reveals the more button.
     */
    @Test
    public void circlePageShowsItsMembersPostsAndJoins() {
        LoginData owner = TestBackend.login("13912000701", "鲁圈主", "1");
        LoginData member = TestBackend.login("13912000702", "韦圈员", "1");
        CircleFixtures.circle(owner, "鲁的页面测试圈", "圈内交流", member);
        CircleFixtures.post(member, "圈内成员的动态");
        // This account is not in the circle, so its post must be missing from the page's list.
        LoginData outsider = TestBackend.login("13912000703", "昌圈外", "1");
        CircleFixtures.post(outsider, "圈外人的动态");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = CircleFixtures.circleTab(main, RingFragment.class).getView().findViewById(R.id.hot_ring_recycler_view);
        TestBackend.await(() -> all.getAdapter().getItemCount() > 0);
        CircleFixtures.row(all, "鲁的页面测试圈").findViewById(R.id.item_ring_layout).performClick();
        // The row tap starts the page through the application context, so the intent is taken from
        // the application's shadow, not the main activity's.
        RingInfoActivity ring = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("鲁的页面测试圈", ((TextView) ring.findViewById(R.id.ring_info_name)).getText().toString());
        assertEquals("2人已加入", ((TextView) ring.findViewById(R.id.ring_info_number)).getText().toString());
        // The viewer is not a member yet, so the settings entry is hidden.
        assertEquals(View.GONE, ring.findViewById(R.id.ring_info_more).getVisibility());
        RecyclerView posts = ring.findViewById(R.id.ring_info_recycler_view);
        assertNotNull(CircleFixtures.row(posts, "圈内成员的动态"));
        assertNull(CircleFixtures.row(posts, "圈外人的动态"));

        TextView join = ring.findViewById(R.id.ring_info_join);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        // Joining is asynchronous; the button text turning to 群聊 is the sign the backend accepted
        // it.
        TestBackend.await(() -> "群聊".equals(join.getText().toString()));
        assertEquals(View.VISIBLE, ring.findViewById(R.id.ring_info_more).getVisibility());
    }

    /**
     * Each share target is reached by opening the share dialog again. The first two targets end in
     * error toasts, showing that neither app is available here. The link target copies the
     * circle's page address to the clipboard.
     */
    @Test
    public void shareTheCircleToWeChatQqOrAsALink() {
        LoginData owner = TestBackend.login("13912000711", "马分享", "1");
        CircleFixtures.circle(owner, "马的分享测试圈", "欢迎转发");
        CircleFixtures.post(owner, "分享圈的动态");
        RingListData circle = CircleFixtures.findCircle(owner, "马的分享测试圈");
        RingInfoActivity ring = open(CircleFixtures.ringInfo(circle));

        ring.findViewById(R.id.share_ring_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechart_share).performClick();
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        // Lets the queued main-thread work from the last tap run before the share dialog is opened
        // again.
        idle();
        ring.findViewById(R.id.share_ring_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_share).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        idle();
        ring.findViewById(R.id.share_ring_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.url_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) ring.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the tail of the URI is compared, the page path followed by the circle id, so the
        // check holds whatever host the link starts with.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/h5/circle/index.html?id=" + circle.getId()));
    }

    /**
     * The owner's settings grid shows the members, then an add entry and a delete entry. With two
     * members that makes 4 items and add sits at index 2; after one invite there are 5 items and
     * delete sits at index 4.
     */
    @Test
    public void creatorEditsSignatureInvitesAndRemovesMembers() {
        LoginData a = TestBackend.login("13912000721", "俞圈员", "1");
        LoginData b = TestBackend.login("13912000722", "任新人", "1");
        // The newcomer posts before the circle exists, so they show up in the feed that the invite
        // picker lists.
        CircleFixtures.post(b, "任的自我介绍");
        LoginData owner = TestBackend.login("13912000723", "袁圈主", "1");
        CircleFixtures.circle(owner, "袁的设置测试圈", "旧简介", a);
        CircleFixtures.post(owner, "袁的圈内动态");
        RingInfoActivity ring = open(CircleFixtures.ringInfo(CircleFixtures.findCircle(owner, "袁的设置测试圈")));
        RingInfoSettingActivity settings = settings(ring);
        RecyclerView members = settings.findViewById(R.id.ring_setting_recycler);
        TestBackend.await(() -> members.getAdapter().getItemCount() == 4);
        // The type label should read 钢材贸易, although the test never sets a type.
        assertEquals("钢材贸易", ((TextView) settings.findViewById(R.id.ring_set_type)).getText().toString());

        // signature through SetNameActivity
        settings.findViewById(R.id.ring_set_signature).performClick();
        // The edit screen is built from the captured intent. Its result code and intent are passed
        // back with receiveResult, which makes the settings screen save the text and show 修改成功.
        Intent edit = shadowOf(settings).getNextStartedActivity();
        SetNameActivity setName = Robolectric.buildActivity(SetNameActivity.class, edit).setup().get();
        ((EditText) setName.findViewById(R.id.edit_name_view)).setText("新简介：只谈钢材");
        setName.findViewById(R.id.title_bar_right).performClick();
        shadowOf(settings).receiveResult(edit, shadowOf(setName).getResultCode(), shadowOf(setName).getResultIntent());
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新简介：只谈钢材", ((TextView) settings.findViewById(R.id.ring_set_signature)).getText().toString());

        // invite: "add" (after the members) opens the feed picker
        CircleFixtures.item(members, 2).findViewById(R.id.group_item_imgs).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class, pick).setup().get();
        RecyclerView feed = select.findViewById(R.id.recycler_view_id);
        TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
        // Ticking the newcomer's post selects its author. Once the result is delivered, the author
        // appears among the members.
        CircleFixtures.row(feed, "任的自我介绍").findViewById(R.id.follow_checkbox).performClick();
        select.findViewById(R.id.title_white_add).performClick();
        shadowOf(settings).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestBackend.await(() -> members.getAdapter().getItemCount() == 5);
        assertNotNull(CircleFixtures.row(members, "任新人"));

        // remove: "del" opens the member list
        CircleFixtures.item(members, 4).findViewById(R.id.group_item_imgs).performClick();
        // The delete entry opens a PopupWindow, not an activity, so it is read from the
        // application shadow's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popView = pop.getContentView();
        popView.findViewById(R.id.title_del_group).performClick();
        // Pressing confirm with nothing ticked only asks for a choice. After one member is ticked
        // the button shows the count, 确定(1), and a second press removes that member.
        assertEquals("请选择删除成员", ShadowToast.getTextOfLatestToast());
        RecyclerView choices = popView.findViewById(R.id.del_group_recycle_view);
        CircleFixtures.row(choices, "俞圈员").findViewById(R.id.choose_layout).performClick();
        assertEquals("确定(1)", ((TextView) popView.findViewById(R.id.title_del_group)).getText().toString());
        popView.findViewById(R.id.title_del_group).performClick();
        // Waits both for the backend answer, seen as the grid dropping back to four items, and for
        // the popup to close.
        TestBackend.await(() -> members.getAdapter().getItemCount() == 4 && !pop.isShowing());
        assertNull(CircleFixtures.row(members, "俞圈员"));
    }

    /** InviteMembersActivity, which no screen opens, reached by its route: the others in the circles I am in */
    @Test
    public void inviteMembersListsThePeopleOfMyCircles() {
        LoginData me = TestBackend.login("13912001201", "邀请人", "1");
        LoginData friend = TestBackend.login("13912001202", "圈友", "1");
        LoginData owner = TestBackend.login("13912001203", "圈主甲", "1");
        // The inviting user shares this circle with its owner and the friend. The second circle
        // has none of them, so its owner must not appear in the list.
        CircleFixtures.circle(owner, "邀请成员圈", "一起", me, friend);
        CircleFixtures.circle(TestBackend.login("13912001204", "圈主乙", "1"), "别人的圈", "不相干");
        // Makes the inviting user the current one before the screen loads.
        TestBackend.use(me);

        // The screen is launched by its ARouter path, and the activity this starts is taken with
        // Me.next.
        ARouter.getInstance().build("/activity/InviteMembersActivity").navigation();
        InviteMembersActivity invite = Me.next(InviteMembersActivity.class);
        RecyclerView people = invite.findViewById(R.id.recycler_view_id);
        // Two people are expected: the owner and the other member, without the current user.
        TestBackend.await(() -> people.getAdapter().getItemCount() == 2);
        assertEquals("圈主甲", Me.text(people, 0, R.id.members_name));
        assertEquals("圈友", Me.text(people, 1, R.id.members_name));
        // picking both hands them back
        Me.click(Me.row(people, 0));
        Me.click(Me.row(people, 1));
        Me.click(invite.findViewById(R.id.title_white_add));
        // Picking both and confirming is expected to set result code 102 and return their user
        // ids, in list order, under the nameId extra.
        assertEquals(102, shadowOf(invite).getResultCode());
        assertEquals(Arrays.asList(owner.getYonghu_id(), friend.getYonghu_id()),
                shadowOf(invite).getResultIntent().getStringArrayListExtra("nameId"));
    }

    @Test
    public void memberQuitsTheCircle() {
        LoginData owner = TestBackend.login("13912000731", "柳圈主", "1");
        LoginData me = TestBackend.login("13912000732", "酆想退", "1");
        CircleFixtures.circle(owner, "柳的退出测试圈", "来去自由", me);
        CircleFixtures.post(owner, "柳的动态");
        // Acts as the member, so the page shows 群聊 and the more button.
        TestBackend.use(me);
        RingInfoActivity ring = open(CircleFixtures.ringInfo(CircleFixtures.findCircle(me, "柳的退出测试圈")));
        assertEquals("群聊", ((TextView) ring.findViewById(R.id.ring_info_join)).getText().toString());
        ring.findViewById(R.id.ring_info_more).performClick();
        Intent intent = shadowOf(ring).getNextStartedActivity();
        // Builds the settings screen from the intent the more button started.
        RingInfoSettingActivity settings = Robolectric.buildActivity(RingInfoSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.ring_set_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出圈子", ((TextView) dialog.findViewById(R.id.login_out_title)).getText().toString());
        dialog.findViewById(R.id.login_out_ok).performClick();
        // Confirming the quit finishes the settings screen once the backend answers. Its result is
        // then passed back to the page, which should reset to 加入 and hide the more button.
        TestBackend.await(settings::isFinishing);
        shadowOf(ring).receiveResult(intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("加入", ((TextView) ring.findViewById(R.id.ring_info_join)).getText().toString());
        assertEquals(View.GONE, ring.findViewById(R.id.ring_info_more).getVisibility());
        // Checks the backend's own member list for the circle's chat group, so the quit must have
        // reached the server state and not only the screen.
        assertTrue(!TestBackend.get().state().members(CircleFixtures.findCircle(owner, "柳的退出测试圈").getChat_group_id())
                .contains(me.getYonghu_id()));
    }
}
