/*
 * Robolectric test of the 推荐 tab. Three users log in, one of them creates a circle with the other
 * two as members, and the viewer is made the current session before MainActivity is built. The tab
 * is selected from the bottom bar, left and selected again. The test then waits for the circle
 * list, the stockist banner and the unread badge before it checks row texts and that the notice
 * icon opens NotifyMainActivity.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.NotifyMainActivity;
import com.soltenia.uhelp.bean.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * the 推荐 tab shows recommended circles, the stockist banner and the notice badge.
 */
@RunWith(RobolectricTestRunner.class)
public class RecomFragmentTest {

    @Before
    public void setUp() {
        // Runs before each test; the circles, rows and banner items below all come through
        // CircleFixtures.
        CircleFixtures.start();
    }

    @Test
    public void recommendTabShowsCirclesStockistsAndBadge() {
        // This user logs in with "2" where the others use "1", and is the stockist whose banner
        // item is checked for the avatar placeholder.
        LoginData stocker = TestBackend.login("13912000001", "王库存", "2");
        LoginData me = TestBackend.login("13912000003", "张推荐", "1");
        LoginData owner = TestBackend.login("13912000002", "李圈主", "1");
        CircleFixtures.circle(owner, "推荐测试圈", "钢材交流", stocker, me);
        // Makes the viewer the current session again, since the owner was the last to log in.
        TestBackend.use(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.main_bbl);
        // Child 1 of the bottom bar is this tab; Me.openTab uses child 5 for 我的.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the unread badge is fetched when the tab is shown again
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView circles = main.findViewById(R.id.recom_recyclerview);
        RecyclerView banner = main.findViewById(R.id.recom_img_recyclerview);
        TextView badge = main.findViewById(R.id.home_page_red);
        // All three are polled in one condition; the banner's adapter is only checked for being
        // set, because it can be null until then.
        TestBackend.await(() -> circles.getAdapter().getItemCount() > 0 && banner.getAdapter() != null
                && badge.getVisibility() == View.VISIBLE);
        // the stockist without a head image shows the avatar placeholder
        assertNotNull(CircleFixtures.item(banner, 0).findViewById(R.id.item_recom_img).getBackground());
        View row = CircleFixtures.row(circles, "推荐测试圈");
        assertNotNull(row);
        // 3 members: the owner plus the stockist and the viewer passed to circle.
        assertEquals("3人已加入", ((TextView) row.findViewById(R.id.item_ring_number)).getText().toString());
        // The viewer is a member of this circle, so its button reads 群聊 and not 加入.
        assertEquals("群聊", ((TextView) row.findViewById(R.id.item_ring_join)).getText().toString());
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);

        // home_page_tz is the notice icon; the screen it starts is read from the application's
        // started list.
        main.findViewById(R.id.home_page_tz).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotifyMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
