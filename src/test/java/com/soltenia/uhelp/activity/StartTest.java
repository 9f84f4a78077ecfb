/*
 * Starts the launcher activity under two stored states to check where it leads. With nothing
 * stored, the splash screen starts the three-page guide and finishes. The guide's join button
 * stays hidden until the last page, then opens the main screen on its first tab with the home
 * fragment visible. With the firstin preference set to true, the splash goes straight to the main
 * screen.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.HomePageFragment;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * the launcher shows the guide pages on the first run and goes straight to the main screen later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * The same action and category a home launcher sends, so the splash sees an ordinary app
     * start.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstRunShowsGuideThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.splash_viewpager);
        TextView join = guide.findViewById(R.id.join_app);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, join.getVisibility());
        // Index 2 is the last of the three pages, and moving there makes the join button visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomBarLayout bar = mainActivity.findViewById(R.id.main_bbl);
        // The bottom bar holds six tabs, and the first one is selected at start.
        assertEquals(6, bar.getChildCount());
        assertEquals(0, bar.getCurrentItem());
        // Fragment transactions run on the main looper, so it is idled before the fragment list is
        // inspected.
        shadowOf(mainActivity.getMainLooper()).idle();
        assertTrue(mainActivity.getSupportFragmentManager().getFragments().get(0) instanceof HomePageFragment);
        assertTrue(mainActivity.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // Marks the guide as already seen; the first test leaves this flag unset.
        SharedPreUtils.getInstance().setValue("firstin", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
