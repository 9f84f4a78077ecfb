/*
 * Checks the follow feed of the circle tab. One user posts, a second user logs in and follows the
 * first, and the follow page on the main screen lists that single post. Tapping the row's follow
 * button unfollows the author, the list empties, and the placeholder message and layout appear.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.bean.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * the 关注 page of the 圈子 tab shows the posts of the people I follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFragmentTest {

    @Before
    public void setUp() {
        // Uses the circle fixtures' start in place of the plain backend start the other tests
        // call.
        CircleFixtures.start();
    }

    @Test
    public void followedPostsShowAndGoAfterUnfollowing() {
        LoginData author = TestBackend.login("13912000301", "高被关注", "1");
        CircleFixtures.post(author, "关注流测试动态");
        // The last login is the user whose feed the screen shows.
        LoginData me = TestBackend.login("13912000302", "林关注", "1");
        CircleFixtures.follow(me, author);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = CircleFixtures.circleTab(main, FollowFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.home_type_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        View row = CircleFixtures.row(list, "关注流测试动态");
        assertNotNull(row);
        row.findViewById(R.id.square_item_gz).performClick();
        TextView empty = page.findViewById(R.id.empty_msg);
        // Unfollowing removes the post asynchronously, so the test waits for an empty list before
        // checking the placeholder.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("暂无数据\n\n快去推荐里面点击关注吧", empty.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_linear_layout).getVisibility());
    }
}
