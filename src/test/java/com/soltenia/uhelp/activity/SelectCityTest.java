/*
 * Checks the city picker. It is reached from the home page's city label; a province and then a
 * city are chosen from two lists; and the located-city entry is tried with and without a last
 * known location. A pick saves the city and province to SharedPreUtils and finishes the picker.
 * The home label shows the new city only after the main looper runs.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * from the home tab's city label to the city picker (provinces and their cities from the
 * stand-in), and the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    private Application app;

    @Before
    public void setUp() {
        TestBackend.get();
        app = ApplicationProvider.getApplicationContext();
        // Coarse location is granted up front, before any screen asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SharedPreUtils.getInstance().setValue("firstin", true);
    }

    @Test
    public void pickCityFromLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView cityLabel = main.findViewById(R.id.home_page_address);
        // No city has been saved yet, so the label reads 未定位.
        assertEquals("未定位", cityLabel.getText().toString());
        cityLabel.performClick();
        // Runs the queued main-thread work before the started intent is read.
        shadowOf(main.getMainLooper()).idle();
        Intent next = Sellers.next(main);
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());

        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
        RecyclerView left = city.findViewById(R.id.left_recyclerview);
        RecyclerView right = city.findViewById(R.id.right_recyclerview);
        // The left list should load 34 rows and the right list one row before any province is
        // picked.
        TestBackend.await(() -> left.getAdapter().getItemCount() == 34 && right.getAdapter().getItemCount() == 1);
        assertEquals("选择城市", ((TextView) city.findViewById(R.id.title_bar_title)).getText().toString());

        // Tapping left row 9 fills the right list with 13 cities. Row 1 there is 无锡市, and the
        // saved province checked below is 江苏省.
        Me.row(left, 9).findViewById(R.id.item_text_view_id).performClick();
        TestBackend.await(() -> right.getAdapter().getItemCount() == 13);
        TextView wuxi = Me.row(right, 1).findViewById(R.id.item_text_view_id);
        assertEquals("无锡市", wuxi.getText().toString());
        wuxi.performClick();

        // Picking a city finishes the picker at once and saves both names.
        assertTrue(city.isFinishing());
        assertEquals("无锡市", SharedPreUtils.getInstance().getValue("city", ""));
        assertEquals("江苏省", SharedPreUtils.getInstance().getValue("province", ""));
        // The home label changes only after the main looper runs, so it is idled before the check.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("无锡市", cityLabel.getText().toString());
    }

    @Test
    public void locatedCity() {
        // 没有定位结果
        SelectCityActivity failed = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // With no last known location, the located-city line reads 定位失败 once the queued work runs.
        shadowOf(failed.getMainLooper()).idle();
        assertEquals("定位失败", ((TextView) failed.findViewById(R.id.location_city)).getText().toString());

        // 有定位结果：高德逆地理编码不可用，城市名为空时显示上次保存的城市，点击即选用
        SharedPreUtils.getInstance().setValue("city", "济南市");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.67);
        fix.setLongitude(117.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS fix is set as the last known location of an enabled provider, so the new picker
        // has a location to show.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        shadowOf(city.getMainLooper()).idle();
        TextView located = city.findViewById(R.id.location_city);
        assertEquals("济南市", located.getText().toString());
        // Tapping the located entry adopts 济南市 and finishes the picker, as a list pick does.
        city.findViewById(R.id.dingwei_layout).performClick();
        assertTrue(city.isFinishing());
        assertEquals("济南市", SharedPreUtils.getInstance().getValue("city", ""));
    }
}
