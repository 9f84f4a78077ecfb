/*
 * Robolectric tests drive the limited-time sale screens against TestBackend. Each test logs users
 * in and sometimes seeds sales through the app's own Retrofit API with sale. It then reaches the
 * tab screen from the home fragment through open, and reads the rows and empty views of the
 * screen's two ViewPager pages through page and list. Lists and empty views fill only after
 * network replies, so checks on them go through TestBackend.await rather than plain asserts. The
 * order of logins matters, because sale and open act for whichever user TestBackend last logged in
 * or switched to with use.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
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
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.HomePageFragment;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * limited-time sales (限时购 on the home page): offers I was invited to, publishing one, managing mine.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitedTimeTest {

    @Before
    public void setUp() {
        // Called only for its effect, and the return value is dropped; it must run before any
        // login or API call in the tests.
        TestBackend.get();
    }

    /** a sale of the logged-in user to these buyers, through the app's own API */
    private static void sale(String content, String... buyers) {
        // The request starts from Me.session(), so the sale is published by the currently
        // logged-in user, and the keys put below complete it.
        Map<String, Object> map = Me.session();
        // Every seeded sale carries the same two area ids and two category ids; the category pair
        // is what the rows later show as the joined category text asserted in invitedOffers and
        // manageSales.
        map.put("quyu_ids", Arrays.asList("320000", "320100"));
        map.put("term_ids", Arrays.asList("1", "2"));
        // The varargs become the invite list, so only the users passed here see the sale under the
        // first tab.
        map.put("goumai_ids", Arrays.asList(buyers));
        // Two images are always attached; manageSales depends on that, since tapping the second
        // image must open the viewer at position 1.
        map.put("imgs", Arrays.asList(Me.api() + "s1.png", Me.api() + "s2.png"));
        map.put("end_time", "2030-06-30 18:00");
        map.put("content", content);
        // blockingFirst waits for the reply, so the sale exists before any screen is opened; an
        // error reply throws here and fails the test.
        ApiRetrofit.getApiServer().addLimitedTime(map).blockingFirst();
    }

    /** the home page's 限时购 entry */
    private static LimitedTimeTabActivity open() {
        HomePageFragment home = Services.home();
        // Each call moves the clock the app reads forward 2100 ms before tapping, so repeated
        // open() calls in one test are always more than two seconds apart.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        Me.click(home.getView().findViewById(R.id.home_limited));
        return Me.next(LimitedTimeTabActivity.class);
    }

    /** the view of a tab: 0 邀我购买, 1 邀人购买 */
    private static View page(LimitedTimeTabActivity screen, int page) {
        return ((ViewPager) screen.findViewById(R.id.enquiry_viewpager)).getChildAt(page);
    }

    private static RecyclerView list(LimitedTimeTabActivity screen, int page) {
        // Both pages use the same recycler id, so the page has to be chosen first, or findViewById
        // would return the first match.
        return page(screen, page).findViewById(R.id.enquiry_recycle_view);
    }

    /** an invited buyer sees the sale under 邀我购买 and can chat with or call the seller; others see none */
    @Test
    public void invitedOffers() {
        LoginData buyer = Services.trader("13900842001", "冯采购");
        LoginData seller = TestBackend.login("13900842002", "陈钢贸", "2");
        sale("热轧卷 现货 限时九折", buyer.getYonghu_id());
        // A third user who was not invited logs in; their first tab must end on the empty view,
        // proving invitations are per buyer.
        TestBackend.login("13900842003", "卫路人", "1");
        LimitedTimeTabActivity other = open();
        TestBackend.await(() -> page(other, 0).findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("您还未接收到受邀消息", Me.text(page(other, 0), R.id.empty_msg));

        // TestBackend.use switches back to the earlier buyer's session without logging in again.
        TestBackend.use(buyer);
        LimitedTimeTabActivity screen = open();
        RecyclerView list = list(screen, 0);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // The leading spaces are part of what the row title shows, so the comparison keeps them.
        assertEquals("   邀我购买", text(list, 0, R.id.limited_item_title));
        assertEquals("型材、板材", text(list, 0, R.id.limited_item_ads));
        assertEquals("冯采购", text(list, 0, R.id.limited_item_buys));
        assertEquals("热轧卷 现货 限时九折", text(list, 0, R.id.limited_item_descriy));
        assertEquals("2030-06-30 18:00", text(list, 0, R.id.limited_item_time));
        assertEquals("陈钢贸", text(list, 0, R.id.name_title));
        // The chat button starts the chat screen with receiveId set to the seller's id, not the
        // viewer's.
        Me.click(Me.row(list, 0).findViewById(R.id.mylimiter_item_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller.getYonghu_id(), chat.getStringExtra("receiveId"));
        Me.click(Me.row(list, 0).findViewById(R.id.transpotr_item_phone));
        // Unlike the chat intent, the dial intent is read from the activity's own shadow; its data
        // is tel: followed by the seller's phone.
        assertEquals("tel:13900842002", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** a seller publishes a limited-time sale to a buyer of the chosen area and category; it shows under 邀人购买 */
    @Test
    public void publishSale() throws Exception {
        LoginData buyer = Services.trader("13900843001", "蒋采购");
        TestBackend.login("13900843002", "沈钢铁", "2");
        LimitedTimeTabActivity tabs = open();
        // The title bar's right button opens the shared release form, here in limited-time mode,
        // which hides the enquiry_check view.
        Me.click(tabs.findViewById(R.id.title_bar_right));
        EnquiryReleaseActivity form = Me.next(EnquiryReleaseActivity.class);
        assertEquals("添加限时购", Me.text(form.getWindow().getDecorView(), R.id.transition_add_text));
        assertEquals("邀约区域", Me.text(form.getWindow().getDecorView(), R.id.enquiry_ads_title));
        assertEquals(View.GONE, form.findViewById(R.id.enquiry_check).getVisibility());
        View save = form.findViewById(R.id.title_save);
        // Save validates one field at a time in a fixed order, with one toast each: category,
        // area, buyer, description, then deadline; every later step fills one field and clicks
        // again.
        Me.click(save);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        Me.click(form.findViewById(R.id.enquiry_type));
        Dialog types = ShadowDialog.getLatestDialog();
        Me.clickRow(types.findViewById(R.id.dialog_type_recycle), "板材");
        Me.click(types.findViewById(R.id.dialog_type_ok));
        Me.click(save);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        Me.click(form.findViewById(R.id.enquiry_address));
        Dialog areas = ShadowDialog.getLatestDialog();
        Me.clickRow(areas.findViewById(R.id.dialog_type_recycle), "江苏省");
        // Province and city are both picked in the same dialog list before confirming.
        Me.clickRow(areas.findViewById(R.id.dialog_type_recycle), "南京市");
        Me.click(areas.findViewById(R.id.dialog_type_ok));
        // The form joins province and city with three spaces, while the row later shows them with
        // one (see the list check further down).
        assertEquals("江苏省   南京市", Me.text(form.getWindow().getDecorView(), R.id.enquiry_address));
        Me.click(save);
        assertEquals("请选择购买方", ShadowToast.getTextOfLatestToast());

        Me.click(form.findViewById(R.id.enquiry_bjf));
        Dialog buyers = ShadowDialog.getLatestDialog();
        // Confirming the buyer dialog with nothing picked is refused with the same toast as the
        // form's own check.
        Me.click(buyers.findViewById(R.id.dialog_type_ok));
        assertEquals("请选择购买方", ShadowToast.getTextOfLatestToast());
        Me.clickRow(buyers.findViewById(R.id.baojia_recycler), "蒋采购");
        Me.click(buyers.findViewById(R.id.dialog_type_ok));
        assertEquals("蒋采购", Me.text(form.getWindow().getDecorView(), R.id.enquiry_bjf));
        Me.click(save);
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.enquiry_edit_text)).setText("中厚板 限时特价");
        Me.click(save);
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        Me.click(form.findViewById(R.id.enquiry_time));
        // Services.submit confirms the time dialog as it opens, so the deadline is whatever the
        // dialog offers by default.
        Services.submit(ShadowDialog.getLatestDialog());
        // The permissions are granted before the add-photo tap, so the picker opens without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Row 0 of the photo grid is the add button while no photo is chosen.
        Me.click(Me.row(form.findViewById(R.id.add_photo_recycle), 0).findViewById(R.id.add_photo_end));
        Services.album();
        Services.photos(Me.png("plate.png", 0x445566));
        Me.click(save);
        // The form finishes only after the upload and the save have both gone through.
        TestBackend.await(form::isFinishing);

        // enquiry_tv2 switches to the second tab, whose list is page 1.
        Me.click(tabs.findViewById(R.id.enquiry_tv2));
        RecyclerView mine = list(tabs, 1);
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("板材", text(mine, 0, R.id.limited_item_title));
        assertEquals("江苏省 南京市", text(mine, 0, R.id.limited_item_ads));
        assertEquals("蒋采购", text(mine, 0, R.id.limited_item_buys));
        assertEquals("中厚板 限时特价", text(mine, 0, R.id.limited_item_descriy));
        Me.click(Me.row(mine, 0).findViewById(R.id.limited_item_img1));
        String photo = shadowOf(tabs).getNextStartedActivity().getStringArrayListExtra("imageUrls").get(0);
        // The viewer gets the image URL list; the first URL must contain /files/ and be fetchable
        // with content, which shows the picked image was uploaded.
        assertTrue(photo.contains("/files/") && Me.fetch(photo).length > 0);

        TestBackend.use(buyer);
        // The invited buyer sees the new sale under the first tab with the seller's name.
        RecyclerView invited = list(open(), 0);
        TestBackend.await(() -> invited.getAdapter().getItemCount() == 1);
        assertEquals("沈钢铁", text(invited, 0, R.id.name_title));
    }

    /** a guest may look at the tabs, but 发布 sends them to log in */
    @Test
    public void publishSaleNeedsLogin() {
        // No login happens in this test, so the screen is opened as a guest.
        LimitedTimeTabActivity tabs = open();
        TestBackend.await(() -> page(tabs, 0).findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        // Opening the tabs started nothing else, so the next started activity after the click can
        // only come from 发布.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Me.click(tabs.findViewById(R.id.title_bar_right));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 邀人购买 lists my sales; deleting the last one shows the empty view, whose button opens the release form */
    @Test
    public void manageSales() {
        String buyer = Services.trader("13900844001", "韩采购").getYonghu_id();
        TestBackend.login("13900844002", "杨特钢", "2");
        // Two sales are seeded in order; the list shows the newest first, so the second one is row
        // 0.
        sale("第一场限时购", buyer);
        sale("第二场限时购", buyer);
        LimitedTimeTabActivity tabs = open();
        Me.click(tabs.findViewById(R.id.enquiry_tv2));
        RecyclerView mine = list(tabs, 1);
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("第二场限时购", text(mine, 0, R.id.limited_item_descriy));
        assertEquals("型材、板材", text(mine, 0, R.id.limited_item_title));
        Me.click(Me.row(mine, 0).findViewById(R.id.limited_item_img2));
        // The position extra is zero-based: tapping the second image gives 1.
        assertEquals(1, shadowOf(tabs).getNextStartedActivity().getIntExtra("position", -1));

        Me.click(Me.row(mine, 0).findViewById(R.id.limited_item_del));
        // The wait checks both the count and the remaining row's text, so it fails if the wrong
        // sale was deleted.
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 1
                && "第一场限时购".equals(text(mine, 0, R.id.limited_item_descriy)));
        Me.click(Me.row(mine, 0).findViewById(R.id.limited_item_del));
        // After the last delete, the page switches to its empty view, whose button text is awaited
        // because the delete reply comes back asynchronously.
        TestBackend.await(() -> "去发布限时购".equals(Me.text(page(tabs, 1), R.id.empty_button)));
        assertEquals("暂无限时购", Me.text(page(tabs, 1), R.id.empty_msg));
        Me.click(page(tabs, 1).findViewById(R.id.empty_button));
        Intent release = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EnquiryReleaseActivity.class.getName(), release.getComponent().getClassName());
        // The empty button opens the same release form that publishSale reached from the title
        // bar, marked with flagString "limited".
        assertEquals("limited", release.getStringExtra("flagString"));
    }
}
