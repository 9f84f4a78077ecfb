/*
 * Checks the settings screen's rows and the feedback form for a logged-in user against the test
 * backend. The settings test first writes a file into the app cache. The cache row must then show
 * a KB figure, and clearing it must delete the file and read 0MB. On the way, the test follows the
 * notification row to the system page, the help and legal lists to three entries each, and the
 * about page. The feedback test rejects empty text, attaches one picked image and submits. It then
 * counts the backend's stored files to see that the image was uploaded.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * settings (notifications, cache, help, legal, about) and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** push status, the system notification page, help and legal pages, about, clearing the cache */
    @Test
    public void settings() throws Exception {
        // 3 * 1024 = 3072 bytes placed in the cache directory; the cache row is then expected to
        // show its size in KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = AccountScreens.openSettings("13900129001");
        assertEquals("设置", Me.text(setting.getWindow().getDecorView(), R.id.title_bar_title));
        // Under the default test setup, the push row is expected to report notifications as
        // enabled.
        assertEquals("已开启", Me.text(setting.getWindow().getDecorView(), R.id.setting_push));
        assertTrue(Me.text(setting.getWindow().getDecorView(), R.id.setting_cache).endsWith("KB"));
        // each value stands beside its row's word
        assertNotNull(Me.find((View) setting.findViewById(R.id.setting_push).getParent(), "消息推送"));
        assertNotNull(Me.find((View) setting.findViewById(R.id.setting_cache).getParent(), "清除缓存"));

        Me.click(setting.findViewById(R.id.setting_notify));
        // The notification row opens the system's per-app notification page and names this package
        // in the extra.
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(setting.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        Me.click(setting.findViewById(R.id.setting_help));
        UseHelpActivity help = Me.next(UseHelpActivity.class);
        assertEquals("使用帮助", Me.text(help.getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView list = help.findViewById(R.id.file_list_recycle);
        // The list loads from the backend, so its size is awaited; three entries are expected.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        Me.clickRow(list, "如何添加业务员");
        // The started page is taken from the application's shadow rather than from the help
        // screen's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何添加业务员", page.getStringExtra("title"));
        // The page's URL is fetched, and its HTML must carry the entry's title as a heading.
        assertTrue(new String(Me.fetch(page.getStringExtra("url")), StandardCharsets.UTF_8).contains("<h1>如何添加业务员</h1>"));

        // The settings screen is still alive underneath, so its other rows can be clicked after
        // the help screens have opened.
        Me.click(setting.findViewById(R.id.setting_lawyer));
        UseHelpActivity legal = Me.next(UseHelpActivity.class);
        assertEquals("法律帮助", Me.text(legal.getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView laws = legal.findViewById(R.id.file_list_recycle);
        TestBackend.await(() -> laws.getAdapter().getItemCount() == 3);

        Me.click(setting.findViewById(R.id.setting_about));
        AboutUHelpActivity about = Me.next(AboutUHelpActivity.class);
        assertEquals("U帮 V1.0", Me.text(about.getWindow().getDecorView(), R.id.about_version));

        Me.click(setting.findViewById(R.id.setting_cache));
        // Clearing completes later, so the test waits for the row to read 0MB and then checks that
        // the file written at the start is gone.
        TestBackend.await(() -> "0MB".equals(Me.text(setting.getWindow().getDecorView(), R.id.setting_cache)));
        assertFalse(junk.exists());
    }

    /** feedback needs text; with a photo it is uploaded first, then the thanks dialog shows */
    @Test
    public void feedback() throws Exception {
        SettingActivity setting = AccountScreens.openSettings("13900130001");
        Me.click(setting.findViewById(R.id.setting_feedback));
        FeedbackActivity feedback = Me.next(FeedbackActivity.class);
        assertEquals("投诉及建议", Me.text(feedback.getWindow().getDecorView(), R.id.title_bar_title));
        Me.click(feedback.findViewById(R.id.feedback_button));
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());

        // The backend's file count before submitting, so the upload can be seen as exactly one
        // more file.
        int files = TestBackend.get().state().files.size();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加夜间模式");
        // Feeds the picture chooser's result straight into the activity, as if one single-colour
        // PNG had been picked.
        feedback.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Me.picked(Me.png("fb.png", 0xFF0000)));
        Me.click(feedback.findViewById(R.id.feedback_button));
        // The thanks dialog appears only after the submission returns, hence the wait for a
        // showing dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功，我们将及时查看并处理您的建议~", Me.dialogText(R.id.dialog_release_tips));
        assertEquals(files + 1, TestBackend.get().state().files.size());
        // The dialog's button also closes the feedback screen.
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_release_auther));
        assertTrue(feedback.isFinishing());
    }
}
