/*
 * Robolectric tests of the square feed under the 圈子 tab. Each test posts through CircleFixtures as
 * one user, logs in a second user as the viewer, builds MainActivity and opens the
 * RecommendFragment page with CircleFixtures.circleTab. Tests wait for the list adapter to fill,
 * then find rows by their text. The red-packet test adds up the amounts of every red-packet dialog
 * this activity showed and waits until that sum equals the viewer's coin balance on the backend.
 * The delete test confirms the dialog and waits for the row to go.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.UCircleInfoActivity;
import com.soltenia.uhelp.bean.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * the square feed of the 圈子 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Before
    public void setUp() {
        CircleFixtures.start();
    }

    @Test
    public void squareShowsPostsAndOpensDetail() {
        LoginData author = TestBackend.login("13912000101", "赵发帖", "1");
        CircleFixtures.post(author, "广场测试动态A");
        // The viewer logs in after the post is made, so the feed is loaded as this user and not as
        // the author.
        TestBackend.login("13912000102", "钱看帖", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendFragment square = CircleFixtures.circleTab(main, RecommendFragment.class);
        RecyclerView list = square.getView().findViewById(R.id.home_type_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        View row = CircleFixtures.row(list, "广场测试动态A");
        assertNotNull(row);
        assertEquals("赵发帖", ((TextView) row.findViewById(R.id.square_item_nikeName)).getText().toString());
        // The basket label is the author's name followed by 的资源筐.
        assertEquals("赵发帖的资源筐", ((TextView) row.findViewById(R.id.item_circle_url_string)).getText().toString());

        // The click goes on the content view, not the whole row; the detail screen is read from
        // the application's started list.
        row.findViewById(R.id.square_item_content).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UCircleInfoActivity.class.getName(), next.getComponent().getClassName());
    }
    @Test
    public void scrollingToARedPacketPostPaysIntoTheWallet() {
        LoginData author = TestBackend.login("13912000111", "李红包", "1");
        // Three posts, so the wait below for at least three rows can be met by this test's own
        // posts alone.
        for (int i = 0; i < 3; i++) {
            CircleFixtures.post(author, "红包测试动态" + i);
        }
        LoginData me = TestBackend.login("13912000112", "刘刷圈", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = CircleFixtures.circleTab(main, RecommendFragment.class).getView().findViewById(R.id.home_type_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 3);
        // the third post (position 2) carries a red packet
        assertNotNull(CircleFixtures.row(list, "红包测试动态0"));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The red-packet dialog is recognised by its title text.
        assertEquals("浏览圈子红包", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.red_title)).getText().toString());
        // the packets this screen showed (the shared square may already hold enough posts for a second one) are the wallet
        TestBackend.await(() -> shown(main).compareTo(TestBackend.get().state().user(me.getYonghu_id()).coin) == 0);
    }

    /**
     * Adds up red_number over the shown dialogs. Worked example: packets of 0.50 and 1.20 give
     * 1.70, and the caller compares with compareTo, so 1.70 equals a balance of 1.7, where equals
     * would fail on the scale.
     */
    private static BigDecimal shown(MainActivity main) {
        BigDecimal shown = BigDecimal.ZERO;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView red = dialog.findViewById(R.id.red_number);
            // Dialogs without red_number are skipped; getBaseContext unwraps the dialog's
            // ContextWrapper so that only dialogs of this activity count, not ones left from other
            // activities in the run.
            if (red != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == main) {
                // The amount text is parsed as a BigDecimal; text that is not a plain number
                // throws NumberFormatException and fails the test.
                shown = shown.add(new BigDecimal(red.getText().toString()));
            }
        }
        return shown;
    }

    @Test
    public void deleteMyOwnPostFromTheSquare() {
        LoginData me = TestBackend.login("13912000121", "马删帖", "1");
        CircleFixtures.post(me, "删除测试动态");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = CircleFixtures.circleTab(main, RecommendFragment.class).getView().findViewById(R.id.home_type_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        // On the user's own post, square_item_gz opens the delete confirmation.
        CircleFixtures.row(list, "删除测试动态").findViewById(R.id.square_item_gz).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.login_out_message)).getText().toString());
        // Confirms the delete, which removes the post on the backend.
        dialog.findViewById(R.id.login_out_ok).performClick();
        // The row lookup returns null once the post is no longer in the list.
        TestBackend.await(() -> CircleFixtures.row(list, "删除测试动态") == null);
    }
}
