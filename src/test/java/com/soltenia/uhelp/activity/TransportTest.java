/*
 * Covers the freight screen opened from the home grid. Its two pager pages list freight capacity
 * posts and carriage requests, and its title-bar action leads to publishing or managing. Posts are
 * seeded through the app's own API or by filling in the publish forms. The freight helper sends
 * the logged-in session with one route and two image URLs. Tests then switch to a guest or
 * certified user with Services helpers and open the screen. They wait on each list because rows
 * arrive from the backend later.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * freight capacity and carriage requests (货运 on the home page), publishing them, managing my freight.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Before
    public void setUp() {
        // Storage and camera permissions are granted up front for every test, since several of
        // them attach photos.
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** freight posts of the logged-in user, through the app's own API */
    private static void freight(String description, String start, String end) {
        // Starts from the logged-in user's session fields, so each post belongs to whoever logged
        // in last.
        Map<String, Object> map = Me.session();
        Map<String, String> route = new HashMap<>();
        route.put("departureAddress", start);
        route.put("receivingAddress", end);
        // A single route given as start and end city names; the screen's route filter is checked
        // against these names.
        map.put("addressList", Collections.singletonList(route));
        // Two image URLs under the API base; browseFreight expects both in the image viewer's
        // extra.
        map.put("images", Arrays.asList(Me.api() + "t1.png", Me.api() + "t2.png"));
        map.put("description", description);
        ApiRetrofit.getApiServer().addFreightRelease(map).blockingFirst();
    }

    /**
     * The pager child at index 0 holds the freight list and index 1 the carriage list. Both use
     * the id enquiry_recycle_view, so the child must be chosen before the lookup.
     */
    private static RecyclerView list(FreighTransportActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.transport_viewpager);
        return ((ViewGroup) pager.getChildAt(page)).findViewById(R.id.enquiry_recycle_view);
    }

    /** a guest browses freight offers, filters them by route, and opens a poster's chat and phone */
    @Test
    public void browseFreight() throws Exception {
        TestBackend.login("13900837001", "赵货运", "1");
        freight("唐山到佛山 9.6米", "唐山市", "佛山市");
        freight("唐山到广州 13米", "唐山市", "广州市");
        freight("邯郸到佛山 6.8米", "邯郸市", "佛山市");
        // The posts were made as 赵货运; browsing is done as a guest.
        Services.guest();
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        RecyclerView list = list(screen, 0);
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 3);
        // Newest first: the last of the three seeded posts heads the list.
        assertEquals("邯郸到佛山 6.8米", text(list, 0, R.id.transpotr_item_descrip));

        // Picking a province and then a city for both ends filters the list to that route.
        Services.pick(screen.findViewById(R.id.transition_start_ads), "河北省", "唐山市");
        Services.pick(screen.findViewById(R.id.transition_end_ads), "广东省", "佛山市");
        // The list reloads after filtering; waiting for a 佛山市 first row avoids reading the
        // unfiltered list.
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 1
                && "佛山市".equals(text(list, 0, R.id.transpotr_item_endAds)));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("唐山市", text(list, i, R.id.transpotr_item_startAds));
            assertEquals("佛山市", text(list, i, R.id.transpotr_item_endAds));
        }
        // Of the three seeded posts, only 唐山到佛山 matches both cities.
        assertEquals("唐山到佛山 9.6米", text(list, 0, R.id.transpotr_item_descrip));
        assertEquals("赵货运", text(list, 0, R.id.transpotr_item_city));

        Me.click(Me.row(list, 0).findViewById(R.id.transition_item_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("赵货运", chat.getStringExtra("titleName"));
        Me.click(Me.row(list, 0).findViewById(R.id.transition_item_phone));
        // The phone button dials the poster's registered number.
        assertEquals("tel:13900837001", shadowOf(screen).getNextStartedActivity().getDataString());
        // Tapping the second image opens the viewer at position 1 with both URLs.
        Me.click(Me.row(list, 0).findViewById(R.id.transpotr_item_img2));
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, photos.getIntExtra("position", -1));
        assertEquals(2, photos.getStringArrayListExtra("imageUrls").size());
    }

    /** carriage requests show on the 承运 tab with their departure time, and chat opens with the poster */
    @Test
    public void browseCarriage() {
        TestBackend.login("13900838001", "钱承运", "1");
        Map<String, Object> map = Me.session();
        // A fixed departure date string that the row must show unchanged.
        map.put("departure_time", "2030-05-01");
        // Carriage requests take plain lists of city names, unlike the route maps that freight
        // posts use.
        map.put("departureAddress", Collections.singletonList("济南市"));
        map.put("receivingAddress", Collections.singletonList("苏州市"));
        map.put("description", "求车 30吨卷板");
        ApiRetrofit.getApiServer().addDoyouTransport(map).blockingFirst();
        Services.guest();
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        // Switches the screen to the 承运 tab before page 1's list is read.
        Me.click(screen.findViewById(R.id.select_end_addrss));
        RecyclerView list = list(screen, 1);
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 1
                && "求车 30吨卷板".equals(text(list, 0, R.id.doyou_item_describe)));
        assertEquals("济南市", text(list, 0, R.id.doyou_item_startAds));
        assertEquals("苏州市", text(list, 0, R.id.doyou_item_endAds));
        assertEquals("2030-05-01", text(list, 0, R.id.doyou_item_time));
        assertEquals("钱承运", text(list, 0, R.id.doyou_item_name));
        Me.click(Me.row(list, 0).findViewById(R.id.doyou_item_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("0", chat.getStringExtra("cardState"));
    }

    /** a certified user publishes freight capacity with two routes and photos; both routes show in 货运 */
    @Test
    public void publishFreight() throws Exception {
        TestBackend.login("13900839001", "孙车队", "1");
        Services.certified();
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        // Entry 0 of the title menu leads to the freight release form.
        Services.choose(screen, 0);
        FreightReleaseActivity release = Me.next(FreightReleaseActivity.class);
        RecyclerView routes = release.findViewById(R.id.transition_add_recycle_view);
        // Adds a second route row; the form starts with one, as publishFreightRules uses row 0
        // without adding.
        Me.click(release.findViewById(R.id.freight_add_tv));
        Services.pick(Me.row(routes, 0).findViewById(R.id.freight_start_item), "江苏省", "无锡市");
        Services.pick(Me.row(routes, 0).findViewById(R.id.freight_end_item), "山东省", "临沂市");
        Services.pick(Me.row(routes, 1).findViewById(R.id.freight_start_item), "江苏省", "无锡市");
        Services.pick(Me.row(routes, 1).findViewById(R.id.freight_end_item), "上海市", "上海市");
        ((EditText) release.findViewById(R.id.freight_description)).setText("17.5米平板 运价面议");
        RecyclerView photos = release.findViewById(R.id.add_photo_recycle);
        Me.click(Me.row(photos, 0).findViewById(R.id.add_photo_end));
        assertEquals("添加货车照片", Me.dialogText(R.id.dialog_photo_title));
        Services.album();
        // Two photos are the fewest the form accepts, as publishFreightRules shows.
        Services.photos(Me.png("truck1.png", 0x3366CC), Me.png("truck2.png", 0xCC6633));
        Me.click(release.findViewById(R.id.title_bar_right));
        TestBackend.await(release::isFinishing);

        RecyclerView list = list(screen, 0);
        // Each route is listed as its own row, newest first, so row 0 is the 上海市 route and row 1
        // the 临沂市 route.
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 2
                && "17.5米平板 运价面议".equals(text(list, 0, R.id.transpotr_item_descrip)));
        assertEquals("无锡市", text(list, 0, R.id.transpotr_item_startAds));
        assertEquals("上海市", text(list, 0, R.id.transpotr_item_endAds));
        assertEquals("临沂市", text(list, 1, R.id.transpotr_item_endAds));
        assertEquals("孙车队", text(list, 1, R.id.transpotr_item_city));
        Me.click(Me.row(list, 0).findViewById(R.id.transpotr_item_img));
        List<String> urls = shadowOf(screen).getNextStartedActivity().getStringArrayListExtra("imageUrls");
        assertEquals(2, urls.size());
        // Uploaded photos are served from the backend's files path and must be fetchable.
        assertTrue(urls.get(1).contains("/files/") && Me.fetch(urls.get(1)).length > 0);
    }

    /** publishing needs a login and certification; the form needs full routes, a description and two photos */
    @Test
    public void publishFreightRules() throws Exception {
        // Not logged in yet, so the publish action sends the user to the login screen.
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        Me.click(screen.findViewById(R.id.title_bar_right));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestBackend.login("13900839002", "周司机", "1");
        screen = Services.fromGrid(9, FreighTransportActivity.class);
        Me.click(screen.findViewById(R.id.title_bar_right));
        // Logged in but not certified, so an alert offers to open certification.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("货运资源发布需先通过认证", shadowOf(tip).getMessage().toString());
        Me.click(tip.getButton(Dialog.BUTTON_POSITIVE));
        Intent auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        // The certification screen is opened with which set to 0.
        assertEquals(0, auth.getIntExtra("which", -1));

        // With AutherState 103 stored, the publish action shows the under-review tips instead of
        // the form.
        SharedPreUtils.getInstance().setValue("AutherState", 103);
        Me.click(screen.findViewById(R.id.title_bar_right));
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.login_tips_message) != null);
        assertEquals("认证审核中，请耐心等待", Me.dialogText(R.id.login_tips_message));

        Services.certified();
        // The form is built directly so its checks can be met in order: a full route, then a
        // description, then the photo count.
        FreightReleaseActivity release = Robolectric.buildActivity(FreightReleaseActivity.class).setup().get();
        View publish = release.findViewById(R.id.title_bar_right);
        Me.click(publish);
        assertEquals("请选择完整线路", ShadowToast.getTextOfLatestToast());
        RecyclerView routes = release.findViewById(R.id.transition_add_recycle_view);
        Services.pick(Me.row(routes, 0).findViewById(R.id.freight_start_item), "北京市", "北京市");
        Services.pick(Me.row(routes, 0).findViewById(R.id.freight_end_item), "天津市", "天津市");
        Me.click(publish);
        assertEquals("请输入运输能力及运价描述", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.freight_description)).setText("4.2米厢车");
        Me.click(Me.row(release.findViewById(R.id.add_photo_recycle), 0).findViewById(R.id.add_photo_end));
        Services.album();
        // Only one photo, so the last check fails.
        Services.photos(Me.png("van.png", 0x22AA22));
        Me.click(publish);
        assertEquals("请至少添加两张车辆照片", ShadowToast.getTextOfLatestToast());
    }

    /** a logged-in user publishes a carriage request from the 承运 tab; it shows there */
    @Test
    public void publishCarriage() throws Exception {
        TestBackend.login("13900840001", "吴货主", "2");
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        // On the 承运 tab, the title action opens the carriage request form instead of the freight
        // one.
        Me.click(screen.findViewById(R.id.select_end_addrss));
        Me.click(screen.findViewById(R.id.title_bar_right));
        DoyouTransportActivity form = Me.next(DoyouTransportActivity.class);
        View ok = form.findViewById(R.id.title_bar_right);
        Me.click(ok);
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast());
        Services.pick(form.findViewById(R.id.doyou_start_ads), "广东省", "广州市");
        Me.click(ok);
        assertEquals("请选择到达城市", ShadowToast.getTextOfLatestToast());
        Services.pick(form.findViewById(R.id.doyou_end_ads), "河北省", "邯郸市");
        Me.click(ok);
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
        Me.click(form.findViewById(R.id.doyou_time_view));
        // Accepts the date picker's preset day; the text it leaves is read back for the list
        // check.
        Services.submit(ShadowDialog.getLatestDialog());
        String day = Me.text(form.getWindow().getDecorView(), R.id.doyou_time_view);
        Me.click(ok);
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.doyou_descration)).setText("求车 型钢20吨");
        Me.click(ok);
        TestBackend.await(form::isFinishing);

        RecyclerView list = list(screen, 1);
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 1
                && "求车 型钢20吨".equals(text(list, 0, R.id.doyou_item_describe)));
        assertEquals("广州市", text(list, 0, R.id.doyou_item_startAds));
        assertEquals("邯郸市", text(list, 0, R.id.doyou_item_endAds));
        // The list row shows the same date that the form displayed.
        assertEquals(day, text(list, 0, R.id.doyou_item_time));
    }

    /** 管理 lists only my freight; deleting needs a selection, removes the chosen posts and then shows the empty view */
    @Test
    public void manageFreight() {
        TestBackend.login("13900841001", "郑物流", "1");
        freight("我的第一条", "南京市", "济南市");
        freight("我的第二条", "南京市", "青岛市");
        Services.certified();
        FreighTransportActivity screen = Services.fromGrid(9, FreighTransportActivity.class);
        // Entry 1 of the title menu opens the user's own freight list.
        Services.choose(screen, 1);
        MyTransportActivity mine = Me.next(MyTransportActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_blank_recycler);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first, so the second post heads the list.
        assertEquals("我的第二条", text(list, 0, R.id.transpotr_item_descrip));

        // The title action enters delete mode and its label becomes 取消.
        Me.click(mine.findViewById(R.id.title_bar_right));
        assertEquals("取消", Me.text(mine.getWindow().getDecorView(), R.id.title_bar_right));
        Me.click(mine.findViewById(R.id.blank_del_btn));
        assertEquals("请至少选择一项删除", ShadowToast.getTextOfLatestToast());
        // Ticking the first row selects only that post.
        Me.click(Me.row(list, 0).findViewById(R.id.transition_item_check));
        Me.click(mine.findViewById(R.id.blank_del_btn));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1
                && "我的第一条".equals(text(list, 0, R.id.transpotr_item_descrip)));
        // After deleting, the screen leaves delete mode and the label returns to 删除.
        assertEquals("删除", Me.text(mine.getWindow().getDecorView(), R.id.title_bar_right));

        Me.click(mine.findViewById(R.id.title_bar_right));
        // The screen-level checkbox selects the remaining post, so deleting empties the list and
        // shows the empty view.
        Me.click(mine.findViewById(R.id.blank_checkbox));
        Me.click(mine.findViewById(R.id.blank_del_btn));
        TestBackend.await(() -> mine.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
    }
}
