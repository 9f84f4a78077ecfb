/*
 * Drives the personal-centre follow screen end to end under Robolectric: four users are registered
 * with a follow graph, then the main screen opens the 我的 tab and its follow entry, and both pages
 * of MyFollowActivity are checked. The page helper finds a fragment's view by its class. The
 * follows helper queries the follow API directly, so each tap on a row's follow button can be
 * confirmed on the server side.
 */
package com.soltenia.uhelp.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.MyFollowData;
import com.soltenia.uhelp.fragment.FollowMeFragment;
import com.soltenia.uhelp.fragment.FollowPersonFragment;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的关注 / 关注我的 from the personal centre, unfollowing and following back there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @Before
    public void setUp() {
        // Prepares the circle fixtures, which every login and follow call below relies on.
        CircleFixtures.start();
    }

    private static View page(MyFollowActivity activity, Class<? extends Fragment> type) {
        // Only fragments already attached to the activity are searched, so both pages must be
        // added when this runs; the first fragment of the given class wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing page fails the test here instead of handing null to the findViewById calls.
        throw new AssertionError(type + " not shown");
    }

    private static List<MyFollowData> follows(LoginData user, int type) {
        // Builds the request from that user's session parameters and adds the list type; type 1 is
        // the list that shrinks when the user unfollows someone, as the awaits below show.
        Map<String, Object> map = TestBackend.session(user);
        map.put("type", type);
        // blockingFirst waits for the first response, so the result reflects the server at the
        // moment of the call.
        return CircleFixtures.api().my_follow(map).blockingFirst();
    }

    @Test
    public void myFollowsAndMyFollowers() {
        LoginData a = TestBackend.login("13912000901", "甲互关", "1");
        LoginData b = TestBackend.login("13912000902", "乙被关", "1");
        LoginData c = TestBackend.login("13912000903", "丙粉丝", "1");
        LoginData me = TestBackend.login("13912000904", "丁自己", "1");
        // Graph: a and c follow me, and me follows a and b, so each of my two lists starts with
        // two rows; a is mutual, b is only followed, and c is only a follower.
        CircleFixtures.follow(a, me);
        CircleFixtures.follow(c, me);
        CircleFixtures.follow(me, a);
        CircleFixtures.follow(me, b);
        // Later screens act as me.
        TestBackend.use(me);

        // The next line taps child 5 of the bottom bar; the main looper is then idled so the tab's
        // fragment exists before its follow entry is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.main_bbl)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.personal_follow).performClick();
        // Me.next returns the activity that the tap started.
        MyFollowActivity activity = Me.next(MyFollowActivity.class);
        assertEquals("我的关注", ((TextView) activity.findViewById(R.id.text_1)).getText().toString());

        RecyclerView mine = page(activity, FollowPersonFragment.class).findViewById(R.id.home_type_recycler_view);
        RecyclerView fans = page(activity, FollowMeFragment.class).findViewById(R.id.home_type_recycler_view);
        // Both lists load asynchronously, so the test waits until each holds its two rows before
        // looking rows up by name.
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 2 && fans.getAdapter().getItemCount() == 2);
        assertNotNull(CircleFixtures.row(mine, "甲互关"));
        // Tapping the follow button on b's row in my follows unfollows b, leaving me following
        // only a, so the server list drops from 2 to 1.
        CircleFixtures.row(mine, "乙被关").findViewById(R.id.square_item_gz).performClick();
        TestBackend.await(() -> follows(me, 1).size() == 1);

        // On the followers page the same button follows c back, bringing my type-1 list back to 2.
        CircleFixtures.row(fans, "丙粉丝").findViewById(R.id.square_item_gz).performClick();
        TestBackend.await(() -> follows(me, 1).size() == 2);
        // c follows only me, so c's single type-1 entry is me, and its follow_state reads 1 after
        // the follow back.
        assertEquals(1, follows(c, 1).get(0).getFollow_state());
    }
}
