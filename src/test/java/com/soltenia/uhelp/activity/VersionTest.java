/*
 * Checks the update offer on the main screen against the shared test backend. A release is
 * published with a 200 KiB APK, and the main screen's update dialog is accepted twice. The first
 * time the APK is missing from the backend's files and the download toast reports failure. The
 * second time the file is restored, and the screen starts an install intent whose file must match
 * the published bytes. The release is removed in finally, so later tests on the same backend state
 * are not offered an update.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.os.Environment;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * the main screen offers a newer published version and downloads and hands its APK to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @Before
    public void setUp() {
        // Starts the shared test backend, or reuses it, before each test so the screen has a
        // server to call.
        TestBackend.get();
    }

    /**
     * Builds a new main screen each call, waits for its update dialog, checks the title and notes
     * of the release published in the test, and taps confirm; a second call therefore gets a
     * dialog of its own.
     */
    private static MainActivity offer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本 V2.0", Me.dialogText(R.id.login_out_title));
        assertEquals("修复了已知问题", Me.dialogText(R.id.login_out_message));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.login_out_ok));
        return main;
    }

    @Test
    public void downloadNewVersion() throws Exception {
        // 200 * 1024 = 204800 bytes, all set to 7, so the saved file can be compared byte for byte
        // at the end.
        byte[] apk = new byte[200 * 1024];
        Arrays.fill(apk, (byte) 7);
        BackendState state = TestBackend.get().state();
        BackendState.Release release = state.publishRelease(2, "2.0", "修复了已知问题", apk);
        try {
            // The release stays published while its stored APK is removed, so the offer still
            // appears but the download fails.
            state.files.remove(release.apk.name);
            offer();
            TestBackend.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

            state.files.put(release.apk.name, release.apk);
            MainActivity main = offer();
            // The install intent is started only after the download finishes, hence the wait
            // before it is read.
            TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The data URI comes from the app's file provider, and its path ends with the download
            // saved in the app's external downloads folder.
            assertEquals(main.getPackageName() + ".luckProvider", install.getData().getAuthority());
            File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "uhelp.apk");
            assertTrue(install.getData().getPath().endsWith(saved.getPath()));
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        } finally {
            state.releases.remove(release);
        }
    }
}
