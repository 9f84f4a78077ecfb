/*
 * Opens the app's launcher screen under Robolectric and follows up to three screens in turn. For
 * each screen it sets up the activity, runs the main looper for a while and prints the visible
 * text. On the guide pager it jumps to the last page and taps the join button. The next started
 * activity, if any, becomes the following screen.
 */
package com.soltenia.uhelp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltenia.uhelp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a user opens it (launcher activity, first run) and prints what
 * each screen shows. Not part of the test suite: run it with `mvn test -Dtest=AppLauncher`
 * (README). It uses the backend stand-in named by -Duhelp.api.url / -Duhelp.socket.url, or starts
 * one in-process when they are not given.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        // A backend is started in-process only when no API URL property is set; otherwise the
        // named one is used as is.
        if (System.getProperty("uhelp.api.url") == null) {
            TestBackend.get();
        }
        System.out.println("backend: " + System.getProperty("uhelp.api.url") + " , " + System.getProperty("uhelp.socket.url"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.soltenia.uhelp", SplashActivity.class.getName());
        // The loop stops after three screens, or earlier when a screen starts no further activity.
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            // The activity class comes from the intent's component name, so each started intent
            // must name an explicit class.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            settle();
            print(activity);
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            View join = activity.findViewById(R.id.join_app);
            if (pager != null && join != null) {
                // the guide: swipe to the last page and tap its button
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                System.out.println("  (swiped to the last guide page, tapping \"" + ((TextView) join).getText() + "\")");
                join.performClick();
            }
            // Returns null when this screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so the test fails outright on an unknown class name.
            throw new IllegalStateException(e);
        }
    }

    private static void settle() {
        // Idles the main looper repeatedly for about three seconds of wall time, in 50 ms sleeps;
        // an interrupt ends the wait early.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        walk(activity.getWindow().getDecorView(), activity.getResources());
    }

    private static void walk(View view, Resources res) {
        // An invisible or gone view hides its whole subtree, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print bare text; an id with no resource entry name prints as ":
            // " followed by the text.
            String id = view.getId() == View.NO_ID ? "" : safeName(res, view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), res);
            }
        }
    }

    private static String safeName(Resources res, int id) {
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Depth-first and pre-order, so the first match in layout order wins; null if none exists.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
