/*
 * Exercises the notification centre reached from the home tab's bell, with counts produced by real
 * API calls: one comment, one like and one circle invitation for the same user. After the counts
 * are checked, the comment list is opened and its row leads to the post. The notice screen is then
 * cycled through its lifecycle so it reloads, and the badge of the kind already viewed must
 * disappear while the like badge stays. The system list is opened last, with the same reload check
 * for its badge.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * notifications of comments, likes and system messages, from the 推荐 tab's bell.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyMainActivityTest {

    @Before
    public void setUp() {
        // Sets up the circle fixtures used by every login, post and comment below.
        CircleFixtures.start();
    }

    @Test
    public void countsListsAndOpeningACommentNotice() {
        LoginData me = TestBackend.login("13912001101", "通知主人", "1");
        CircleFixtures.post(me, "等人评论的动态");
        // The id of the post just made is the cid that the comment, the like and the final intent
        // all refer to.
        String cid = CircleFixtures.lastPost(me);
        CircleFixtures.comment(TestBackend.login("13912001102", "评论者", "1"), cid, "怎么卖");
        LoginData liker = TestBackend.login("13912001103", "点赞者", "1");
        // The like is sent through the API with the liker's session, naming the post's owner as
        // yid and the post as cid.
        Map<String, Object> like = TestBackend.session(liker);
        like.put("yid", me.getYonghu_id());
        like.put("cid", cid);
        CircleFixtures.api().commentZan(like).blockingFirst();
        // Creating a circle with me as a member produces the invitation that the system list
        // shows.
        CircleFixtures.circle(TestBackend.login("13912001104", "邀请者", "1"), "通知测试圈", "欢迎", me);
        // From here the app runs as the notified user.
        TestBackend.use(me);

        // The next line taps bar child 1; idling the main looper lets that tab attach before its
        // bell is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.main_bbl)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.home_page_tz).performClick();
        // Me.started keeps the controller, so the notice screen can be driven through pause and
        // resume later.
        ActivityController<NotifyMainActivity> controller = Me.started(NotifyMainActivity.class);
        NotifyMainActivity notify = controller.get();
        TextView comments = notify.findViewById(R.id.count_commnt);
        RecyclerView news = notify.findViewById(R.id.notify_recycle_view);
        // The counts arrive asynchronously; the wait ends once the comment badge is visible and
        // the news list has rows.
        TestBackend.await(() -> comments.getVisibility() == View.VISIBLE && news.getAdapter().getItemCount() > 0);
        // Each kind shows a count of 1, matching the single comment, like and invitation made
        // above.
        assertEquals("1", comments.getText().toString());
        assertEquals("1", ((TextView) notify.findViewById(R.id.count_zan)).getText().toString());
        assertEquals("1", ((TextView) notify.findViewById(R.id.notify_system_count)).getText().toString());

        notify.findViewById(R.id.notify_comment_view).performClick();
        // The comment entry opens the shared list activity titled 评论消息.
        UChatHelpActivity list = Me.next(UChatHelpActivity.class);
        assertEquals("评论消息", ((TextView) list.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.file_list_recycle);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        // The row text joins the commenter's nickname, a fixed phrase and the comment; tapping the
        // row opens the post.
        CircleFixtures.row(rows, "评论者评论了你的动态：怎么卖").findViewById(R.id.uhelp_help_item).performClick();
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The post screen is started with the post's cid and with isPost set to true.
        assertEquals(cid, post.getStringExtra("cid"));
        assertTrue(post.getBooleanExtra("isPost", false));

        // back on the notice screen the comment badge is gone, the like badge stays
        controller.pause().stop().restart().start().resume();
        // The stop, restart and resume cycle makes the screen reload its counts, so the comment
        // badge becomes INVISIBLE while the like badge stays visible.
        TestBackend.await(() -> comments.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, notify.findViewById(R.id.count_zan).getVisibility());

        // 系统消息 lists the circle invitation and the welcome news with their titles; then the system badge is gone
        Me.click(notify.findViewById(R.id.notify_system_view));
        // The system entry opens the same list activity, and its rows are looked up by text.
        RecyclerView system = Me.next(UChatHelpActivity.class).findViewById(R.id.file_list_recycle);
        TestBackend.await(() -> CircleFixtures.row(system, "邀请者邀请你加入了圈子「通知测试圈」") != null);
        // The invitation row carries the title 系统消息; the lookup here matches on part of its full
        // text.
        assertEquals("系统消息", Me.text(CircleFixtures.row(system, "邀请者邀请你加入了圈子"), R.id.uchat_help_title));
        // The welcome news is listed as well.
        assertNotNull(CircleFixtures.row(system, "欢迎使用U帮"));
        controller.pause().stop().restart().start().resume();
        // After another reload, the system badge is hidden too.
        TestBackend.await(() -> notify.findViewById(R.id.notify_system_count).getVisibility() == View.INVISIBLE);
    }
}
