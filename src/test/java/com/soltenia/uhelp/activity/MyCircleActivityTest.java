/*
 * A single Robolectric test: after CircleFixtures.start, an author posts twice, the second post
 * with an image whose id imagePost returns, and a second user logs in as the viewer. The main
 * activity is built through its full lifecycle, the recommend feed is awaited, and the avatar on
 * the second post opens MyCircleActivity titled with the author's name and listing both posts.
 * Clicking a post there starts its detail screen with that post's id as cid.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.RecommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * a user's personal circle page, opened from their avatar in the square.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCircleActivityTest {

    @Before
    public void setUp() {
        CircleFixtures.start();
    }

    @Test
    public void avatarOpensTheAuthorsPostsAndAPostOpensItsDetail() {
        LoginData author = TestBackend.login("13912001001", "欧阳主页", "1");
        CircleFixtures.post(author, "主页的第一条");
        String second = CircleFixtures.imagePost(author, "主页的第二条");
        TestBackend.login("13912001002", "访客", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = CircleFixtures.circleTab(main, RecommendFragment.class).getView().findViewById(R.id.home_type_recycler_view);
        // The feed loads asynchronously, so rows are awaited before one is looked up by its text.
        TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
        CircleFixtures.row(feed, "主页的第二条").findViewById(R.id.square_item_circle).performClick();
        MyCircleActivity page = Me.next(MyCircleActivity.class);
        assertEquals("欧阳主页", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView posts = page.findViewById(R.id.my_circle_recycler);
        // Exactly two rows means the page lists only this author's posts.
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 2);
        assertNotNull(CircleFixtures.row(posts, "主页的第一条"));

        CircleFixtures.row(posts, "主页的第二条").findViewById(R.id.my_circle_item_layout).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cid extra must equal the id imagePost returned for the clicked post.
        assertEquals(second, detail.getStringExtra("cid"));
    }
}
