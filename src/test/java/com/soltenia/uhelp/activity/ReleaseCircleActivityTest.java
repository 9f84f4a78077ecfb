/*
 * Drives the circle-posting screen under Robolectric against the test backend, from tapping
 * through the UI to reading the stored post back. The first test reaches ReleaseCircleActivity
 * from the second bottom tab of MainActivity and checks the no-picture guard and the character
 * counter. It then attaches a temporary PNG through the picture selector's static result listener,
 * posts, and compares the red packet dialog's amount with the backend's coin balance. The second
 * test opens the activity directly with share extras after the day's red packet is already
 * claimed, and expects a type "3" post with no toast and no coin change. Both read the result back
 * through newest.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.MyCircleData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * (post in circles) and (the red packet for the day's first post).
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseCircleActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of the permission grant and of any activity the tests
        // build.
        CircleFixtures.start();
        // Registers these runtime permissions as already held by the application, so the picture
        // and camera paths find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Loads the user's circle list with the session map plus uid, blocking on the first emission,
     * and returns element 0, which the tests treat as the post just made; an empty list throws
     * IndexOutOfBoundsException here.
     */
    private static MyCircleData newest(LoginData user) {
        Map<String, Object> map = TestBackend.session(user);
        // The uid key is added on top of the session fields, keyed by the logged-in user's id.
        map.put("uid", user.getYonghu_id());
        return CircleFixtures.api().myCircleList(map).blockingFirst().get(0);
    }

    @Test
    public void postAPhotoFromTheRecommendTabAndGetTheDaysRedPacket() throws Exception {
        // The returned LoginData supplies yonghu_id, which later keys both the backend state
        // lookup and the post query.
        LoginData me = TestBackend.login("13912000801", "邬发图", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.main_bbl)).getChildAt(1).performClick();
        // Tab index 1 was clicked above; idling the main looper lets that tab's views attach
        // before ring_release_img is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ring_release_img).performClick();
        // The release button opens a popup, and the latest popup from the shadow application is
        // that one; its dialog_ring_id entry starts ReleaseCircleActivity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.dialog_ring_id).performClick();
        ReleaseCircleActivity release = Me.next(ReleaseCircleActivity.class);

        // With an empty text and no picture, the first check the button hits is the missing
        // picture, so the toast is 请选择图片.
        release.findViewById(R.id.release_circle_button).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.release_edt)).setText("今日到货螺纹钢");
        // The counter shows typed characters against the 300 limit: the seven-character text gives
        // 7/300.
        assertEquals("7/300", ((TextView) release.findViewById(R.id.release_text_number)).getText().toString());
        RecyclerView grid = release.findViewById(R.id.add_photo_recycle);
        // Position 0 of the grid is the add cell; tapping it opens a dialog whose album entry is
        // tapped next.
        CircleFixtures.item(grid, 0).findViewById(R.id.add_photo_grid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_circle_alubm).performClick();
        // A real 320×240 PNG is written to a temp file so the path handed to the selector points
        // at readable image data.
        File picture = File.createTempFile("post", ".png");
        Files.write(picture.toPath(), CircleFixtures.png(320, 240));
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(picture.getPath());
        // The result is pushed through the selector's static listener instead of its own UI; one
        // picture plus the add cell gives the item count of 2.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertEquals(2, grid.getAdapter().getItemCount());

        // the button ignores taps within 2 s of the last one
        Thread.sleep(2100);
        // After the wait, pending main-thread work is run so the second tap lands on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.release_circle_button).performClick();
        TestBackend.await(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        Dialog red = ShadowDialog.getLatestDialog();
        assertEquals("发布动态红包", ((TextView) red.findViewById(R.id.red_title)).getText().toString());
        String amount = ((TextView) red.findViewById(R.id.red_number)).getText().toString();
        // compareTo is used rather than equals so that BigDecimal scale (for example 1.5 versus
        // 1.50) does not matter; the shown amount must equal the user's whole coin balance.
        assertEquals(0, new BigDecimal(amount).compareTo(TestBackend.get().state().user(me.getYonghu_id()).coin));
        red.findViewById(R.id.dialog_red_cancel).performClick();
        // Cancelling the red packet dialog also closes the release screen.
        assertTrue(release.isFinishing());
        MyCircleData post = newest(me);
        assertEquals("今日到货螺纹钢", post.getContent());
        // One chosen picture gives exactly one stored picture on the post.
        assertEquals(1, post.getPic().size());
    }

    @Test
    public void shareAResourceBasketWithoutASecondRedPacket() {
        LoginData me = TestBackend.login("13912000811", "闵分享", "1");
        // A first post plus a claimed release_red use up the day's red packet before the screen is
        // opened.
        CircleFixtures.post(me, "今天的第一条");
        CircleFixtures.api().release_red(TestBackend.session(me)).blockingFirst();
        // Coin balance after the red packet, used as the baseline for the no-second-payout check.
        BigDecimal wallet = TestBackend.get().state().user(me.getYonghu_id()).coin;

        // as the shop page (InventorWebView) shares a resource basket to the circle
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseCircleActivity.class)
                .putExtra("imageUrl", "").putExtra("urlString", "http://127.0.0.1/shop")
                .putExtra("nameString", "闵分享的资源筐").putExtra("userId", me.getYonghu_id());
        // Built straight from the share intent, with an empty imageUrl, instead of going through
        // the circle tab.
        ReleaseCircleActivity release = Robolectric.buildActivity(ReleaseCircleActivity.class, intent).setup().get();
        assertEquals("闵分享的资源筐", ((TextView) release.findViewById(R.id.release_circle_url_string)).getText().toString());
        ((EditText) release.findViewById(R.id.release_edt)).setText("欢迎来我的资源筐");
        release.findViewById(R.id.release_circle_button).performClick();
        // Completion is detected by the activity finishing, since no success toast is expected on
        // this path.
        TestBackend.await(release::isFinishing);
        assertNull(ShadowToast.getTextOfLatestToast());
        // An unchanged balance shows no second red packet was paid.
        assertEquals(0, wallet.compareTo(TestBackend.get().state().user(me.getYonghu_id()).coin));
        MyCircleData post = newest(me);
        // Posts made from these share extras are stored with type "3" and keep nameString as the
        // resource name.
        assertEquals("3", post.getType());
        assertEquals("闵分享的资源筐", post.getResourcename());
    }
}
