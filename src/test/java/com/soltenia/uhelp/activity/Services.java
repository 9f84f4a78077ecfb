package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.HomePageFragment;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the transport, limited-time and blanking tests: the home page, pickers, photos.
 */
final class Services {

    private Services() {
    }

    /** starts the main screen (home tab) and returns its home page */
    static HomePageFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /** taps item position of the home page's category grid and shows the screen it opens */
    static <T extends Activity> T fromGrid(int position, Class<T> type) {
        RecyclerView grid = home().getView().findViewById(R.id.uhelp_type_recycle);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        Me.click(Me.row(grid, position));
        return Me.next(type);
    }

    /** the logged-in user is certified (AutherState 101, as the personal centre stores it) */
    static void certified() {
        SharedPreUtils.getInstance().setValue("AutherState", 101);
    }

    /** logs in a personal user of Nanjing (江苏省 南京市) dealing in category 2 (板材) */
    static LoginData trader(String phone, String name) {
        LoginData data = TestBackend.login(phone, name, "1");
        User user = TestBackend.user(phone);
        user.address = "江苏省 南京市";
        user.tids = Collections.singletonList("2");
        return data;
    }

    /** logs out as the app does (blank appkey / yonghu_id) */
    static void guest() {
        SharedPreUtils.getInstance().setValue("appkey", "");
        SharedPreUtils.getInstance().setValue("yonghu_id", "");
    }

    /**
     * Opens a picker with the view (after the screen has read its province data), turns its wheels to these texts
     * and presses 确定.
     */
    static void pick(View opener, String... values) throws Exception {
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        TestBackend.await(() -> {
            Me.click(opener);
            List<NumberPicker> wheels = new ArrayList<>();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
            for (int i = 0; i < values.length; i++) {
                String[] shown = wheels.get(i).getDisplayedValues();
                int at = shown == null ? -1 : java.util.Arrays.asList(shown).indexOf(values[i]);
                if (at < 0) {
                    // 省市数据还在解析
                    ShadowDialog.getLatestDialog().dismiss();
                    return false;
                }
                set.invoke(wheels.get(i), at, true);
            }
            return true;
        });
        submit(ShadowDialog.getLatestDialog());
    }

    /** taps 发布/管理 in the title bar, picks item of the 请选择 dialog (发布 / 管理) and confirms it */
    static void choose(Activity screen, int item) {
        Me.click(screen.findViewById(R.id.title_bar_right));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = find(dialog.getWindow().getDecorView(), ListView.class).get(0);
        items.performItemClick(null, item, item);
        Me.click(dialog.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** presses 确定 on a picker dialog */
    static void submit(Dialog dialog) {
        List<TextView> texts = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                Me.click(t);
                return;
            }
        }
        throw new AssertionError("no 确定");
    }

    /** the photos the picker hands back to the screen that opened it (as picked, copied for Android Q and cropped) */
    static void photos(File... files) {
        List<LocalMedia> list = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            media.setCutPath(file.getPath());
            list.add(media);
        }
        PictureSelectionConfig.listener.onResult(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** taps the picker's 相册 entry of the photo dialog shown last */
    static void album() {
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_alubm));
    }

    /** the views of a type under view, in layout order */
    static <V extends View> List<V> find(View view, Class<V> type) {
        List<V> out = new ArrayList<>();
        find(view, type, out);
        return out;
    }

    private static <V extends View> void find(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
