/*
 * Robolectric tests of the 圈子 page of the 圈子 tab, which has three lists: circles the viewer
 * created, circles the viewer joined, and all circles. Each test creates circles through
 * CircleFixtures, builds MainActivity as the viewer and opens the RingFragment page. Each row's
 * join button is read through joinLabel, which must show 群聊 for a member and 加入 otherwise. The
 * second test taps 加入, waits until both lists show 群聊, then taps again and checks the group chat
 * intent.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.bean.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * on the 圈子 page of the 圈子 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RingFragmentTest {

    @Before
    public void setUp() {
        CircleFixtures.start();
    }

    /**
     * Returns null while the circle has no row, so it can be polled inside TestBackend.await;
     * otherwise it returns the text of item_ring_join.
     */
    static String joinLabel(RecyclerView list, String circle) {
        View row = CircleFixtures.row(list, circle);
        return row == null ? null : ((TextView) row.findViewById(R.id.item_ring_join)).getText().toString();
    }

    @Test
    public void showsMyJoinedAndAllCircles() {
        LoginData other = TestBackend.login("13912000401", "吕圈主", "1");
        LoginData me = TestBackend.login("13912000402", "施圈友", "1");
        // The viewer owns one circle, is invited into the second and stays outside the third, so
        // each list has one matching case.
        CircleFixtures.circle(me, "施的测试圈", "我创建的", other);
        CircleFixtures.circle(other, "吕的测试圈", "邀请了施", me);
        CircleFixtures.circle(other, "吕的公开圈", "施没加入");
        // Makes the viewer the current session before the screen is built.
        TestBackend.use(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = CircleFixtures.circleTab(main, RingFragment.class).getView();
        RecyclerView mine = page.findViewById(R.id.my_ring_recycler_view);
        RecyclerView joined = page.findViewById(R.id.join_ring_recycler_view);
        RecyclerView all = page.findViewById(R.id.hot_ring_recycler_view);
        // Waits until all three lists are visible before counting rows.
        TestBackend.await(() -> mine.getVisibility() == View.VISIBLE && joined.getVisibility() == View.VISIBLE
                && all.getVisibility() == View.VISIBLE);
        // One row each: the viewer's own circle in mine and 吕的测试圈 in joined; 吕的公开圈 is checked only
        // in the all list, where it still shows 加入.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("群聊", joinLabel(mine, "施的测试圈"));
        assertEquals(1, joined.getAdapter().getItemCount());
        assertEquals("群聊", joinLabel(joined, "吕的测试圈"));
        assertEquals("加入", joinLabel(all, "吕的公开圈"));
    }

    @Test
    public void joinACircleThenOpenItsGroupChat() {
        LoginData owner = TestBackend.login("13912000411", "曹圈主", "1");
        // The circle exists before the viewer logs in, so the viewer starts as a non-member.
        CircleFixtures.circle(owner, "曹的钢贸圈", "欢迎加入");
        LoginData me = TestBackend.login("13912000412", "严新人", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = CircleFixtures.circleTab(main, RingFragment.class).getView();
        RecyclerView joined = page.findViewById(R.id.join_ring_recycler_view);
        RecyclerView all = page.findViewById(R.id.hot_ring_recycler_view);
        TestBackend.await(() -> all.getAdapter().getItemCount() > 0);
        // Tapping the 加入 label is what sends the join request.
        CircleFixtures.row(all, "曹的钢贸圈").findViewById(R.id.item_ring_join).performClick();
        // Both lists must change: joined gains the row, and the label in the all list turns to 群聊.
        TestBackend.await(() -> joined.getVisibility() == View.VISIBLE && "群聊".equals(joinLabel(joined, "曹的钢贸圈"))
                && "群聊".equals(joinLabel(all, "曹的钢贸圈")));

        // Tapping 群聊 in the joined list starts the chat, which is read from the application's
        // started list.
        CircleFixtures.row(joined, "曹的钢贸圈").findViewById(R.id.item_ring_join).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("group", chat.getStringExtra("chatType"));
        // g_count is "2": the owner plus the viewer who just joined.
        assertEquals("2", chat.getStringExtra("g_count"));
        // receiveId names the group, and the backend's member list for it must now hold the
        // viewer's id.
        assertTrue(TestBackend.get().state().members(chat.getStringExtra("receiveId")).contains(me.getYonghu_id()));
    }
}
