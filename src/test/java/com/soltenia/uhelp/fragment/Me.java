package com.soltenia.uhelp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the personal-centre tests: the 我的 tab, following navigation, files.
 */
public final class Me {

    private Me() {
    }

    /** starts the app's main screen and taps the 我的 tab */
    public static PersonalCenterFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_bbl)).getChildAt(5).performClick();
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return (PersonalCenterFragment) f;
            }
        }
        throw new AssertionError("no personal centre");
    }

    /** taps an item of the personal centre, which drops taps within 1 s of the last one */
    public static void tap(PersonalCenterFragment me, int id) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        tapOnScreen(me.getView().findViewById(id));
    }

    /** clicks a view as a user does (ButterKnife takes one click per main-looper turn) */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** clicks a view as a user reaches it: scrolled into the screen, it shows there whole and not empty */
    public static void tapOnScreen(View view) {
        layOut(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue("not on screen: " + view.getResources().getResourceEntryName(view.getId()), view.isShown() && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        click(view);
    }

    /** lays the window out again at its size, as its next frame would (frames wait for the clock here) */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** clicks the row of a list (laid out tall enough to hold every row) that shows text */
    public static void clickRow(RecyclerView list, String text) {
        // a list the screen fills from an answer may still be on its way
        TextView[] row = new TextView[1];
        TestBackend.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return (row[0] = find(list, text)) != null;
        });
        click(row[0]);
    }

    /** the row view at position of a list (laid out tall enough to hold every row), or null while it has none */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** the text of view id in row position of a list, or null while there is no such row or view */
    public static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** the first view under view (in layout order) whose text is text, or null */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the text of a view */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the text of a view of a screen */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** the text of a view in the dialog shown last */
    public static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** the screen the app started last (ARouter starts from the application), built and shown */
    public static <T extends Activity> T next(Class<T> type) {
        return started(type).get();
    }

    /** the same, kept as its controller (to take it through its life cycle) */
    public static <T extends Activity> ActivityController<T> started(Class<T> type) {
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), type);
    }

    /** the same, for a screen started by an activity */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return build(shadowOf(from).getNextStartedActivity(), type).get();
    }

    private static <T extends Activity> ActivityController<T> build(Intent intent, Class<T> type) {
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** a small PNG on disk, as the picker or the camera hands over */
    public static File png(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** the picker's answer (PictureSelector's result Intent) for these files, cropped */
    public static Intent picked(File... files) {
        List<LocalMedia> list = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            media.setCutPath(file.getPath());
            media.setCut(true);
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }

    /** GETs a URL the stand-in handed out */
    public static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** a served page as text */
    public static String page(String url) throws Exception {
        return new String(fetch(url), StandardCharsets.UTF_8);
    }

    /**
     * makes the call the page's button labelled label makes (no JavaScript runs here): android.m(this.value)
     * or android.m() on the screen's interface, or previewFun(type), which hands on the card drawn as a PNG
     */
    public static void press(Object android, String page, String label) throws Exception {
        Matcher button = Pattern.compile("<button onclick=\"([^\"]*)\"(?: value=\"([^\"]*)\")?>" + Pattern.quote(label) + "</button>").matcher(page);
        assertTrue("no button " + label, button.find());
        Matcher preview = Pattern.compile("previewFun\\('(\\w+)'\\)").matcher(button.group(1));
        Matcher call = Pattern.compile("android\\.(\\w+)\\((this\\.value)?\\)").matcher(button.group(1));
        if (preview.matches()) {
            String png = Base64.getEncoder().encodeToString(Files.readAllBytes(png("card.png", 0x2B6DE5).toPath()));
            android.getClass().getMethod("printStart", String.class, String.class).invoke(android, "data:image/png;base64," + png, preview.group(1));
        } else if (!call.matches()) {
            throw new AssertionError("not a call of the app: " + button.group(1));
        } else if (call.group(2) == null) {
            android.getClass().getMethod(call.group(1)).invoke(android);
        } else {
            String value = button.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
            android.getClass().getMethod(call.group(1), String.class).invoke(android, value);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the logged-in user's own yewuId/appkey map, for the API calls a test makes as another party */
    public static Map<String, Object> session() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", SharedPreUtils.getInstance().getValue("yonghu_id", ""));
        map.put("appkey", SharedPreUtils.getInstance().getValue("appkey", ""));
        return map;
    }

    public static String api() {
        return ApiRetrofit.getBaseUrl();
    }
}
