/*
 * Drives the video player screen and the location screen. The video test registers a stored clip
 * with the media player shadow so the player can reach its playing state without a tap. The
 * location tests open one fixed place and check the map camera and marker. They then pick each of
 * three navigation apps from the title bar's dialog. With the apps' packages installed in the
 * shadow package manager, each pick starts an activity carrying that app's route URI. With none
 * installed, each pick only shows a toast.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageInfo;

import com.amap.api.maps2d.MapView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.StoredFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * playing a video and a location on the map with navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMapTest {

    @Before
    public void setUp() {
        // Makes sure the shared test backend is running before each test.
        TestBackend.get();
    }

    /** a chat video plays at once; the player's back button leaves */
    @Test
    public void video() {
        StoredFile clip = TestBackend.get().state().addFile("clip.mp4", "video/mp4", new byte[2048]);
        // The clip's URL is the API URL with "index.php/" replaced by "files/", followed by the
        // stored file's name.
        String url = TestBackend.get().apiUrl().replace("index.php/", "files/") + clip.name;
        // The shadow player needs media info registered for this exact data source; here that is a
        // 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, new Intent().putExtra("videoPath", url))
                .setup().get();
        assertEquals("视频播放", Me.text(play.getWindow().getDecorView(), R.id.title_bar_title));
        StandardGSYVideoPlayer player = play.findViewById(R.id.player_gsy);
        // The player changes state asynchronously, so the test waits for it to reach the playing
        // state.
        TestBackend.await(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        player.getBackButton().performClick();
        assertTrue(play.isFinishing());
    }

    /**
     * Opens the navigation dialog from the title bar, checks that it shows the address passed to
     * the screen, and taps the row whose view id is given.
     */
    private static void navigate(LookLocationActivity map, int app) {
        Me.click(map.findViewById(R.id.title_bar_right));
        assertEquals("上海市宝山区钢材市场", Me.dialogText(R.id.title_navigation));
        Me.click(ShadowDialog.getLatestDialog().findViewById(app));
    }

    /** a chat location on the map; 导航 hands the place to the map app the user picks */
    @Test
    public void location() {
        // Registering the three packages makes every map-app choice available; noMapApps registers
        // none and gets a toast for each choice instead.
        for (String pkg : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Latitude and longitude are passed as strings, and the screen centres its map on them.
        LookLocationActivity map = Robolectric.buildActivity(LookLocationActivity.class, new Intent()
                .putExtra("lat", "31.3412").putExtra("lng", "121.4456").putExtra("address", "上海市宝山区钢材市场"))
                .setup().get();
        assertEquals("位置详情", Me.text(map.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("导航", Me.text(map.getWindow().getDecorView(), R.id.title_bar_right));
        MapView view = map.findViewById(R.id.look_map);
        // Camera checks use a 1e-4 tolerance on coordinates and 0.01 on the zoom level of 15; one
        // marker marks the place.
        assertEquals(31.3412, view.getMap().getCameraPosition().target.latitude, 1e-4);
        assertEquals(121.4456, view.getMap().getCameraPosition().target.longitude, 1e-4);
        assertEquals(15f, view.getMap().getCameraPosition().zoom, 0.01);
        assertEquals(1, view.getMap().getMapScreenMarkers().size());

        navigate(map, R.id.navigation_gaode);
        // Each choice starts an activity whose data is a route URI carrying the same coordinates
        // and the URL-encoded address.
        assertEquals("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=31.3412&dlon=121.4456"
                + "&dname=" + Uri.encode("上海市宝山区钢材市场") + "&dev=0&m=1&t=2", shadowOf(map).getNextStartedActivity().getData().toString());
        navigate(map, R.id.navigation_baidu);
        assertEquals("baidumap://map/direction?destination=latlng:31.3412,121.4456|name:" + Uri.encode("上海市宝山区钢材市场")
                + "&mode=driving&src=com.soltenia.uhelp", shadowOf(map).getNextStartedActivity().getData().toString());
        navigate(map, R.id.navigation_tencent);
        Intent tencent = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tencent.getAction());
        assertEquals("qqmap://map/routeplan?type=drive&tocoord=31.3412,121.4456&to=" + Uri.encode("上海市宝山区钢材市场"), tencent.getData().toString());
    }

    /** without the map apps each choice says so */
    @Test
    public void noMapApps() {
        LookLocationActivity map = Robolectric.buildActivity(LookLocationActivity.class, new Intent()
                .putExtra("lat", "31.3412").putExtra("lng", "121.4456").putExtra("address", "上海市宝山区钢材市场"))
                .setup().get();
        navigate(map, R.id.navigation_gaode);
        assertEquals("您尚未安装高德地图或地图版本过低", ShadowToast.getTextOfLatestToast());
        navigate(map, R.id.navigation_baidu);
        assertEquals("您尚未安装百度地图或地图版本过低", ShadowToast.getTextOfLatestToast());
        navigate(map, R.id.navigation_tencent);
        assertEquals("请先安装腾讯地图客户端", ShadowToast.getTextOfLatestToast());
        // None of the three choices started an activity.
        assertEquals(null, shadowOf(map).getNextStartedActivity());
    }
}
