package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import backend.BackendState;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the account and certification tests share: taps, typing, the screens opened next, the
 * photo picker's answer.
 */
final class AccountScreens {

    /** the photo the user "takes": a picture from the app's own resources */
    static final String PHOTO = "src/main/res/mipmap-xhdpi/register_idcard_z.png";

    private AccountScreens() {
    }

    /** the backend stand-in (TestBackend also readies ARouter and ButterKnife for this test) */
    static BackendState start() {
        return TestBackend.get().state();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** the main screen, its bottom tabs tapped in turn (a tab shown again refreshes itself) */
    static MainActivity mainWithTabs(int... positions) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int position : positions) {
            ((BottomBarLayout) main.findViewById(R.id.main_bbl)).getChildAt(position).performClick();
            idle();
        }
        return main;
    }

    /** on the 我的 tab the user taps viewId, which opens type */
    static <T extends Activity> T openFromMeTab(int viewId, Class<T> type) {
        click(mainWithTabs(5), viewId);
        return Me.next(type);
    }

    /** logs phone in and opens 设置 from the 我的 tab */
    static SettingActivity openSettings(String phone) {
        TestBackend.login(phone, "周八", "1");
        Me.tap(Me.openTab(), R.id.personal_setting);
        return Me.next(SettingActivity.class);
    }

    /** taps the region field and confirms the picker's first choice (once the regions are read) */
    static void pickAddress(Activity activity) {
        TestBackend.await(() -> {
            click(activity, R.id.register_address);
            clickInDialog("确定");
            return !Me.text(activity, R.id.register_address).trim().isEmpty();
        });
    }

    /** clicks the view showing text inside the latest dialog */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = Me.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
        idle();
    }

    /** true while the latest dialog is open and shows text */
    static boolean showing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialogText().contains(text);
    }

    /** the texts shown in the latest dialog, joined */
    static String dialogText() {
        StringBuilder sb = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** the user picks PHOTO in the photo sheet the app has just shown (album, one image, cropped) */
    static void pickPhoto() {
        TestBackend.pickerReady();
        clickInDialog("从相册选择");
        photoPicked(1);
    }

    /** the picker answers with count copies of PHOTO */
    static void photoPicked(int count) {
        File[] photos = new File[count];
        Arrays.fill(photos, new File(PHOTO));
        Services.photos(photos);
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
