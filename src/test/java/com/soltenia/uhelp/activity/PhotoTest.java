/*
 * Drives the photo viewers under Robolectric against TestBackend. Images are registered on the
 * backend, and their download URLs are handed to PhotoViewActivity or ScrollPhotoActivity through
 * Intent extras. Static helpers simulate touches, empty and read the app's image folder, and wait
 * for the image editor to start. The tests combine them to save a picture, send it to the chat
 * list, and round-trip it through IMGEditActivity. clearSaved must run before each save so that
 * saved() finds exactly one file. The main looper is advanced by hand so that queued touch and
 * click callbacks actually run.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.util.Constance;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.StoredFile;
import me.kareluo.imaging.IMGEditActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * photos (pages, save, send, edit) and a long image.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Storage permissions are granted before any screen starts, so the save and send paths can
        // read and write image files without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** an image stored on the stand-in, as a chat or a feed hands out its URL */
    static String image(String name, int rgb) throws Exception {
        StoredFile file = TestBackend.get().state().addFile(name, "image/png", Files.readAllBytes(Me.png(name, rgb).toPath()));
        // The URL is built from the API URL by swapping its "index.php/" segment for "files/" and
        // appending the name the backend assigned, so "…/index.php/" becomes "…/files/" plus that
        // name.
        return TestBackend.get().apiUrl().replace("index.php/", "files/") + file.name;
    }

    /** a finger on the view: a tap, or held for a long press */
    static void touch(View view, boolean hold) {
        // DOWN and UP share the down time t, so the view sees them as one gesture; UP gets the
        // current uptime as its event time, which is later than t after a hold.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (hold) {
            // While the finger is down, the looper idles 100 ms past the long-press timeout, so
            // the view's pending long-press callback fires before UP arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling past the double-tap timeout after UP lets handlers that wait out that window run,
        // and lets any dialog they open appear before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** empties the app's image folder */
    static void clearSaved() {
        File[] files = new File(Constance.APP_CACHE_IMAGE).listFiles();
        // listFiles returns null when the folder is missing or unreadable; an empty array then
        // makes the loop do nothing.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }

    /** the one file saved in the app's image folder since clearSaved */
    static File saved() {
        File[] files = new File(Constance.APP_CACHE_IMAGE).listFiles();
        // This fails unless exactly one entry exists, which holds only when clearSaved ran before
        // the save under test.
        assertEquals(1, files.length);
        return files[0];
    }

    /** the image editor's Intent, once the picture has been downloaded for it */
    static Intent editor(Activity from) {
        // peek leaves the started activity queued, so repeated polls do not consume it; polling
        // also gives the picture download time to finish before the editor starts.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivityForResult() != null && IMGEditActivity.class.getName()
                .equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // getNext removes the entry from the queue, so a second call would return the next start
        // instead.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** two chat pictures: page through them, save one, send it to a friend, edit and send it */
    @Test
    public void photos() throws Exception {
        TestBackend.login("13900134001", "吴一", "1");
        String red = image("red.png", 0xFF0000);
        String blue = image("blue.png", 0x0000FF);
        // The position extra 1 opens the second of the two URLs, so the title shows the one-based
        // index over the count, "2/2".
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, new Intent()
                .putExtra("position", 1).putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList(red, blue))))
                .setup().get();
        assertEquals("2/2", Me.text(photos.getWindow().getDecorView(), R.id.title_bar_title));
        ViewPager pager = photos.findViewById(R.id.viewpager_photos);
        pager.setCurrentItem(0);
        // Idling lets the page-change handling run before the title is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", Me.text(photos.getWindow().getDecorView(), R.id.title_bar_title));

        // The folder is emptied right before saving so that saved() sees only this picture.
        clearSaved();
        assertEquals("保存", Me.text(photos.getWindow().getDecorView(), R.id.title_bar_right));
        Me.click(photos.findViewById(R.id.title_bar_right));
        TestBackend.await(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Me.fetch(red), Files.readAllBytes(saved().toPath()));

        // A plain tap on the current page opens the action dialog here; the long-image screen
        // needs a held press instead.
        touch(pager.getChildAt(0), false);
        assertEquals("发送给朋友", Me.dialogText(R.id.dialog_pohot_camera));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pohot_camera));
        // The picture is written to a local file before the chat list starts, so the start is
        // awaited rather than read at once.
        TestBackend.await(() -> shadowOf(photos).peekNextStartedActivity() != null);
        Intent send = shadowOf(photos).getNextStartedActivity();
        assertEquals(UChatListActivity.class.getName(), send.getComponent().getClassName());
        assertArrayEquals(Me.fetch(red), Files.readAllBytes(new File(send.getStringExtra("filePath")).toPath()));

        touch(pager.getChildAt(0), false);
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_alubm));
        Intent edit = editor(photos);
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup().get();
        // Done is pressed with no edits, so the editor's output keeps the red image's bytes.
        editor.onDoneClick();
        // The editor was built as a separate activity, so its result code and Intent are delivered
        // back to the viewer by hand.
        shadowOf(photos).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Intent edited = shadowOf(photos).getNextStartedActivity();
        assertEquals(UChatListActivity.class.getName(), edited.getComponent().getClassName());
        // The chat list is sent the editor's IMAGE_SAVE_PATH unchanged.
        assertEquals(edit.getStringExtra("IMAGE_SAVE_PATH"), edited.getStringExtra("filePath"));
        assertArrayEquals(Me.fetch(red), Files.readAllBytes(new File(edited.getStringExtra("filePath")).toPath()));
        assertTrue(photos.isFinishing());
    }

    /** a long circle picture: save it; sending needs a login; edit and send */
    @Test
    public void longImage() throws Exception {
        // No login happens in this test; the send attempt below is expected to stop at a login
        // prompt.
        String tall = image("tall.png", 0x00FF00);
        ScrollPhotoActivity photo = Robolectric.buildActivity(ScrollPhotoActivity.class, new Intent().putExtra("path", tall))
                .setup().get();
        assertEquals("1/1", Me.text(photo.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("保存", Me.text(photo.getWindow().getDecorView(), R.id.title_bar_right));
        clearSaved();
        Me.click(photo.findViewById(R.id.title_bar_right));
        TestBackend.await(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Me.fetch(tall), Files.readAllBytes(saved().toPath()));

        View view = photo.findViewById(R.id.scroll_photo_view);
        // This screen reacts to a held press (hold = true), not to a tap.
        touch(view, true);
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pohot_camera));
        assertEquals("登录后方可操作哦~", Me.dialogText(R.id.login_out_message));

        touch(view, true);
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_alubm));
        Intent edit = editor(photo);
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup().get();
        editor.onDoneClick();
        // RESULT_OK is passed directly here, where the photos test forwards the editor's own
        // result code.
        shadowOf(photo).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Intent edited = shadowOf(photo).getNextStartedActivity();
        assertEquals(UChatListActivity.class.getName(), edited.getComponent().getClassName());
        assertArrayEquals(Me.fetch(tall), Files.readAllBytes(new File(edited.getStringExtra("filePath")).toPath()));
    }
}
