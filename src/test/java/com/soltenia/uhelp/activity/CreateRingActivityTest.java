/*
 * Walks circle creation end to end on a MainActivity built by Robolectric. Two users post to the
 * square feed through CircleFixtures so the member picker has rows; then a third user logs in and
 * opens CreateRingActivity from the 圈子 tab. The avatar is answered through
 * PictureSelectionConfig.listener and the type and region dialogs through pickFirst.
 * SelectCircleActivity is built from the intent the create screen started, and its result is
 * handed back with receiveResult. The main looper is idled between steps so posted work runs
 * before the next tap.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * create a circle from the 圈子 page, inviting members picked from the square feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRingActivityTest {

    @Before
    public void setUp() {
        CircleFixtures.start();
        // Granted up front so that tapping the avatar opens the photo dialog without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** taps the first choice of the type or region dialog */
    private static void pickFirst(CreateRingActivity create, int field) {
        // Runs pending main-thread work first, so the field's click handler finds the screen up to
        // date.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(field).performClick();
        // The dialog the tap has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.dialog_type_recycle);
        // Choices load asynchronously; the pick waits until at least one exists.
        TestBackend.await(() -> choices.getAdapter().getItemCount() > 0);
        // The chosen row's text cell is clicked, then OK confirms it.
        CircleFixtures.row(choices, "").findViewById(R.id.register_item_text).performClick();
        dialog.findViewById(R.id.dialog_type_ok).performClick();
    }

    @Test
    public void createACircleWithInvitedMembers() throws Exception {
        LoginData a = TestBackend.login("13912000601", "潘成员", "1");
        // Each member posts so that their row appears in the member picker's feed.
        CircleFixtures.post(a, "潘的邀请测试动态");
        LoginData b = TestBackend.login("13912000602", "葛成员", "1");
        CircleFixtures.post(b, "葛的邀请测试动态");
        // Logged in last, so this user is the one creating the circle.
        LoginData me = TestBackend.login("13912000603", "奚建圈", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleFixtures.circleTab(main, RingFragment.class).getView().findViewById(R.id.create_ring).performClick();
        CreateRingActivity create = Me.next(main, CreateRingActivity.class);
        assertEquals("创建圈子", ((TextView) create.findViewById(R.id.title_bar_title)).getText().toString());
        // Submitting with nothing filled in is refused.
        create.findViewById(R.id.create_ring_btn).performClick();
        assertEquals("请填写完整后再提交", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // avatar from the album: the picker reports the cropped picture
        create.findViewById(R.id.create_ring_head).performClick();
        // The album entry is chosen in the photo dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_alubm).performClick();
        // A temporary 200 by 200 PNG is written as the cropped picture.
        File picture = File.createTempFile("ring", ".png");
        Files.write(picture.toPath(), CircleFixtures.png(200, 200));
        LocalMedia media = new LocalMedia();
        // The cropped path is the only field set on the media.
        media.setCutPath(picture.getPath());
        // Calls the picker's listener directly, as if the user had chosen and cropped the picture.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        ((EditText) create.findViewById(R.id.create_ring_name)).setText("奚的新建测试圈");
        ((EditText) create.findViewById(R.id.create_ring_jieshao)).setText("螺纹钢线材");
        pickFirst(create, R.id.create_ring_zhuyin);
        pickFirst(create, R.id.create_ring_address);
        // The first type choice is 钢材贸易.
        assertEquals("钢材贸易", ((TextView) create.findViewById(R.id.create_ring_zhuyin)).getText().toString());

        // members: tick the two people on the feed
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.create_ring_personal).performClick();
        // The create screen starts the picker; the test builds that screen from the same intent.
        Intent pick = shadowOf(create).getNextStartedActivity();
        SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class, pick).setup().get();
        RecyclerView feed = select.findViewById(R.id.recycler_view_id);
        TestBackend.await(() -> feed.getAdapter().getItemCount() > 0);
        TextView confirm = select.findViewById(R.id.title_white_add);
        // Confirming with nothing ticked is refused.
        confirm.performClick();
        assertEquals("至少选择1位成员", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        CircleFixtures.row(feed, "潘的邀请测试动态").findViewById(R.id.follow_checkbox).performClick();
        CircleFixtures.row(feed, "葛的邀请测试动态").findViewById(R.id.follow_checkbox).performClick();
        // The confirm label counts the ticks: two rows give 确定(2).
        assertEquals("确定(2)", confirm.getText().toString());
        confirm.performClick();
        assertTrue(select.isFinishing());
        // The picker's result code and intent are delivered back to the create screen by hand.
        shadowOf(create).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The ticked members' names are joined by a comma and a space.
        assertEquals("潘成员, 葛成员", ((TextView) create.findViewById(R.id.create_ring_personal)).getText().toString());

        // submit once the avatar upload has answered
        TestBackend.await(() -> {
            // Toasts are cleared before each tap. A tap that raises no toast is the submit going
            // through, so the wait ends there.
            ShadowToast.reset();
            create.findViewById(R.id.create_ring_btn).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        // After that, the success toast is awaited.
        TestBackend.await(() -> "圈子创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());
        // the 圈子 page hears of it and lists it under my circles, with its two members and me
        RecyclerView mine = main.findViewById(R.id.my_ring_recycler_view);
        // The 圈子 page lists the new circle; its count of 3 is the two invited members plus the
        // creator.
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("3人已加入", ((TextView) CircleFixtures.row(mine, "奚的新建测试圈").findViewById(R.id.item_ring_number)).getText().toString());
    }
}
