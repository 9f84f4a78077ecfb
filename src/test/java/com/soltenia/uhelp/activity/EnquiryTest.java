/*
 * Robolectric tests of the enquiry screens. Each test first seeds data through the app's own API
 * and then drives the UI. The helpers enquiry and quote post as whichever user TestBackend
 * currently acts for, so each test calls TestBackend.use before any step that must belong to
 * another user. open reaches EnquiryActivity from the home page, and page picks a tab's view out
 * of its ViewPager. list waits on that tab's RecyclerView until it holds the expected number of
 * rows, so rows are never read while a load is still running.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * enquiries (询盘 on the home page): mine, publishing one, its quotes, quoting and replying.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

    /**
     * Runs before every test. Each test also registers its own block of phone numbers
     * (13900031xxx, 13900032xxx, and so on), so no two tests create the same user.
     */
    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** an enquiry of the logged-in user for 板材 in Nanjing to these counterparties, through the app's API */
    private static void enquiry(String text, String end, String... to) {
        Map<String, Object> map = Me.session();
        // Area names and their codes go as two parallel lists, province first and then city. The
        // screens later show the names joined as 江苏省、 南京市.
        map.put("areas", Arrays.asList("江苏省", "南京市"));
        map.put("areaIds", Arrays.asList("320000", "320100"));
        map.put("types", Collections.singletonList("2"));
        // Every id passed in becomes an invited quoter. myEnquiries and enquiryDetail pass two and
        // let only one quote, so the silent party still has a place in the results.
        map.put("yewuIds", Arrays.asList(to));
        map.put("images", Collections.singletonList(Me.api() + "q1.png"));
        map.put("miaoshu", text);
        map.put("niming", map.get("yewuId"));
        // The end time is a yyyy-MM-dd HH:mm string, and the list shows it exactly as given. A
        // past value such as 2020-01-01 10:00 closes the enquiry to quotes, which quoteAndReply
        // relies on.
        map.put("endTime", end);
        // blockingFirst waits for the server's answer, so the enquiry exists before the test goes
        // on to open any screen.
        ApiRetrofit.getApiServer().addEnquiryRelease(map).blockingFirst();
    }

    /** the logged-in user's quote on the latest enquiry sent to them */
    private static void quote(String text) {
        Map<String, Object> list = Me.session();
        list.put("page", "1");
        // get(0) needs at least one enquiry sent to the current user. The enquirer must therefore
        // post first, and the test must switch to the quoter before calling this.
        String id = ApiRetrofit.getApiServer().baojiaList(list).blockingFirst().get(0).getId();
        Map<String, Object> map = Me.session();
        map.put("xunpanId", id);
        map.put("miaoshu", text);
        map.put("images", Collections.singletonList(Me.api() + "offer.png"));
        ApiRetrofit.getApiServer().baojiaAddPost(map).blockingFirst();
    }

    /** the home page's 询盘 entry */
    private static EnquiryActivity open() {
        // Each call starts a new EnquiryActivity from the home page entry. That is why the tests
        // call open again after switching user, rather than reusing a screen that loaded as
        // someone else.
        HomePageFragment home = Services.home();
        Me.click(home.getView().findViewById(R.id.home_enquiry));
        return Me.next(EnquiryActivity.class);
    }

    /** the view of a tab: 0 我的询盘, 1 我的报价 */
    private static View page(EnquiryActivity screen, int page) {
        // Indexes the pager's children rather than its adapter, so it depends on both tab pages
        // being attached in tab order. With two tabs, the ViewPager's default offscreen limit of
        // one keeps both pages attached.
        return ((ViewPager) screen.findViewById(R.id.enquiry_viewpager)).getChildAt(page);
    }

    private static RecyclerView list(EnquiryActivity screen, int page, int rows) {
        RecyclerView list = page(screen, page).findViewById(R.id.enquiry_recycle_view);
        // Waits for an exact count, not just a non-empty list. A count left over from before a
        // refresh therefore keeps the wait going instead of passing early.
        TestBackend.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** 我的询盘 lists my enquiries with who has quoted; a guest sees none, and 发布 asks to log in */
    @Test
    public void myEnquiries() {
        LoginData quoter = Services.trader("13900031001", "许板材");
        String other = Services.trader("13900031002", "何中板").getYonghu_id();
        // 吕采购 logs in last, and the enquiry that follows is posted as this buyer; the two traders
        // are only invited.
        LoginData me = TestBackend.login("13900031003", "吕采购", "1");
        enquiry("求购中厚板 20mm 50吨", "2030-06-30 18:00", quoter.getYonghu_id(), other);
        // Only 許板材's quote is posted, so the row names that trader and shows 已报价, while 何中板 stays
        // silent.
        TestBackend.use(quoter);
        quote("现货 4100");

        TestBackend.use(me);
        EnquiryActivity screen = open();
        assertEquals("询盘", Me.text(screen.getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView list = list(screen, 0, 1);
        assertEquals("板材", text(list, 0, R.id.quotes_title));
        // The two area names come back joined by 、 followed by a space.
        assertEquals("江苏省、 南京市", text(list, 0, R.id.quotes_address));
        assertEquals("2030-06-30 18:00", text(list, 0, R.id.quotes_time));
        assertEquals("许板材", text(list, 0, R.id.quotes_yewu_name));
        assertEquals("已报价", text(list, 0, R.id.quotes_bottom_tv));

        // As a guest, the same entry shows the empty state with 暂无询盘. Its button starts an
        // activity carrying flagString enquiry, and 发布 in the title bar leads to LoginActivity
        // instead of the form.
        Services.guest();
        EnquiryActivity guest = open();
        TestBackend.await(() -> page(guest, 0).findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无询盘", Me.text(page(guest, 0), R.id.empty_msg));
        Me.click(page(guest, 0).findViewById(R.id.empty_button));
        // Each getNextStartedActivity call takes the oldest intent off Robolectric's queue, so
        // these two checks must follow the two clicks in the same order.
        assertEquals("enquiry", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("flagString"));
        Me.click(guest.findViewById(R.id.title_bar_right));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 发布 opens the enquiry form (报价方 to pick); the anonymous enquiry shows in my list and in the quoter's */
    @Test
    public void publishEnquiry() throws Exception {
        LoginData quoter = Services.trader("13900032001", "施钢板");
        TestBackend.login("13900032002", "孔采购", "1");
        // The tab screen stays open so that its list can be checked after the form closes.
        EnquiryActivity tabs = open();
        Me.click(tabs.findViewById(R.id.title_bar_right));
        EnquiryReleaseActivity form = Me.next(EnquiryReleaseActivity.class);
        View root = form.getWindow().getDecorView();
        assertEquals("添加询盘", Me.text(root, R.id.transition_add_text));
        assertEquals("报价方", Me.text(root, R.id.enquiry_baojia_title));
        // Type 板材 is picked and confirmed first. Then province and city are picked one after the
        // other in the same area dialog before it is confirmed.
        Me.clickRow(ReleaseTest.loaded(form.findViewById(R.id.enquiry_type), R.id.dialog_type_recycle, 1), "板材");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
        Me.click(form.findViewById(R.id.enquiry_address));
        Dialog areas = ShadowDialog.getLatestDialog();
        Me.clickRow(areas.findViewById(R.id.dialog_type_recycle), "江苏省");
        Me.clickRow(areas.findViewById(R.id.dialog_type_recycle), "南京市");
        Me.click(areas.findViewById(R.id.dialog_type_ok));
        // Type and address are already set at this point, so the toast names only the missing
        // quoter.
        Me.click(form.findViewById(R.id.title_save));
        assertEquals("请选择报价方", ShadowToast.getTextOfLatestToast());
        Me.click(form.findViewById(R.id.enquiry_bjf));
        Dialog quoters = ShadowDialog.getLatestDialog();
        assertEquals("请选择报价方", Me.text(quoters.getWindow().getDecorView(), R.id.dialog_title));
        Me.clickRow(quoters.findViewById(R.id.baojia_recycler), "施钢板");
        Me.click(quoters.findViewById(R.id.dialog_type_ok));
        ((EditText) form.findViewById(R.id.enquiry_edit_text)).setText("求购镀锌板 1.0mm");
        // The time picker dialog is submitted with the value it opens with.
        Me.click(form.findViewById(R.id.enquiry_time));
        Services.submit(ShadowDialog.getLatestDialog());
        // enquiry_check makes the enquiry anonymous, which is why the quoter later sees 匿名用户 as
        // the sender.
        Me.click(form.findViewById(R.id.enquiry_check));
        // Storage, camera and audio permissions are granted before the photo tap, so the form can
        // go straight on to picking a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Me.click(Me.row(form.findViewById(R.id.add_photo_recycle), 0).findViewById(R.id.add_photo_end));
        Services.album();
        Services.photos(Me.png("sheet.png", 0x99aabb));
        Me.click(form.findViewById(R.id.title_save));
        // The form only finishes after a successful save. The tab screen opened earlier must then
        // list the new enquiry with 还未报价.
        TestBackend.await(form::isFinishing);
        RecyclerView mine = list(tabs, 0, 1);
        assertEquals("江苏省、 南京市", text(mine, 0, R.id.quotes_address));
        assertEquals("还未报价", text(mine, 0, R.id.quotes_bottom_tv));

        TestBackend.use(quoter);
        EnquiryActivity theirs = open();
        // enquiry_tv2 switches to the second tab, whose list is page 1.
        Me.click(theirs.findViewById(R.id.enquiry_tv2));
        RecyclerView asked = list(theirs, 1, 1);
        assertEquals("匿名用户", text(asked, 0, R.id.quotes_name_top));
        // The title text starts with four spaces.
        assertEquals("    邀请您报价", text(asked, 0, R.id.quotes_title));
        assertEquals("求购镀锌板 1.0mm", text(asked, 0, R.id.quotes_miaosu));
        Me.click(Me.row(asked, 0).findViewById(R.id.quotes_images1));
        // Tapping the image starts a viewer whose imageUrls extra carries exactly one URL,
        // matching the single photo added.
        List<String> photos = shadowOf(theirs).getNextStartedActivity().getStringArrayListExtra("imageUrls");
        assertEquals(1, photos.size());
        assertEquals(true, Me.fetch(photos.get(0)).length > 0);
    }

    /** 详情 shows each party's quote; the enquirer calls, replies (the thread shows it) and deletes */
    @Test
    public void enquiryDetail() {
        LoginData quoter = Services.trader("13900033001", "曹板材");
        LoginData silent = Services.trader("13900033002", "严板材");
        LoginData me = TestBackend.login("13900033003", "华采购", "1");
        // Two traders are invited and only 曹板材 quotes. The detail list therefore holds the enquiry
        // header plus one row per invited party, three rows in all.
        enquiry("求购热轧卷 5.75mm", "2030-06-30 18:00", quoter.getYonghu_id(), silent.getYonghu_id());
        TestBackend.use(quoter);
        quote("马钢 3980 元/吨");
        TestBackend.use(me);
        EnquiryActivity tabs = open();
        RecyclerView mine = list(tabs, 0, 1);
        Me.click(Me.row(mine, 0).findViewById(R.id.quotes_baojia));
        ActivityController<EnquiryInfoActivity> info = Me.started(EnquiryInfoActivity.class);
        RecyclerView rows = info.get().findViewById(R.id.enquiry_info_recycler);
        // The adapter is checked for null as well as for its count, because the detail screen may
        // not have set its adapter yet when the wait begins.
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("报价进行中", Me.text(info.get().getWindow().getDecorView(), R.id.title_tips));
        assertEquals("求购热轧卷 5.75mm", text(rows, 0, R.id.info_head_miaoshu));
        assertEquals("曹板材", text(rows, 1, R.id.info_item_name));
        assertEquals("马钢 3980 元/吨", text(rows, 1, R.id.info_item_miaoshu));
        // Row 2 belongs to 严板材, who has not quoted, so it shows a tip in place of quote content.
        assertEquals(View.VISIBLE, Me.row(rows, 2).findViewById(R.id.info_item_tips).getVisibility());
        assertEquals(View.GONE, Me.row(rows, 2).findViewById(R.id.info_item_content).getVisibility());
        Me.click(Me.row(rows, 1).findViewById(R.id.info_item_phone));
        // The phone button dials the quoter's login number, 13900033001.
        assertEquals("tel:13900033001", shadowOf(info.get()).getNextStartedActivity().getDataString());

        Me.click(Me.row(rows, 1).findViewById(R.id.info_item_chat));
        OfferActivity reply = Me.next(OfferActivity.class);
        assertEquals("回复", Me.text(reply.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("提交回复", Me.text(reply.getWindow().getDecorView(), R.id.offer_submit));
        ((EditText) reply.findViewById(R.id.offer_edit_text)).setText("能否 3950？");
        // The detail screen is paused and stopped while the reply screen sits on top, as in a real
        // back stack. The thread check only passes after the detail screen is brought back through
        // restart, start and resume.
        info.pause().stop();
        Me.click(reply.findViewById(R.id.offer_submit));
        TestBackend.await(reply::isFinishing);
        info.restart().start().resume();
        TestBackend.await(() -> Me.row(rows, 1).findViewById(R.id.info_item_recycle).getVisibility() == View.VISIBLE);
        RecyclerView thread = Me.row(rows, 1).findViewById(R.id.info_item_recycle);
        assertEquals("华采购", text(thread, 0, R.id.reply_name));
        assertEquals("能否 3950？", text(thread, 0, R.id.reply_content));

        // The right title button deletes the enquiry. The detail screen finishes with 删除成功!, and
        // the tab list opened earlier drops to zero rows and shows its empty layout.
        Me.click(info.get().findViewById(R.id.title_bar_right));
        TestBackend.await(info.get()::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> mine.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page(tabs, 0).findViewById(R.id.empty_linear_layout).getVisibility());
    }

    /** 我的报价 lists enquiries sent to me; I quote (a description is needed), then read and answer replies */
    @Test
    public void quoteAndReply() throws Exception {
        LoginData me = Services.trader("13900034001", "冯报价");
        LoginData buyer = TestBackend.login("13900034002", "陶采购", "1");
        // Two enquiries go to 冯报价: the first is already past its end time and the second is open.
        // The newer, open one is row 0 in 我的报价.
        enquiry("已过期的询盘", "2020-01-01 10:00", me.getYonghu_id());
        enquiry("求购冷轧板 1.5mm", "2030-06-30 18:00", me.getYonghu_id());
        TestBackend.use(me);
        EnquiryActivity tabs = open();
        Me.click(tabs.findViewById(R.id.enquiry_tv2));
        RecyclerView asked = list(tabs, 1, 2);
        assertEquals("陶采购", text(asked, 0, R.id.quotes_name_top));
        assertEquals("板材", text(asked, 0, R.id.quotes_address));
        // The expired row's button reads 已截止,不能报价了, and tapping it starts no activity, so
        // getNextStartedActivity returns null.
        assertEquals("已截止,不能报价了", text(asked, 1, R.id.quotes_baojia1));
        Me.click(Me.row(asked, 1).findViewById(R.id.quotes_baojia1));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("报价", text(asked, 0, R.id.quotes_baojia1));
        Me.click(Me.row(asked, 0).findViewById(R.id.quotes_baojia1));
        OfferActivity offer = Me.next(OfferActivity.class);
        assertEquals("报价", Me.text(offer.getWindow().getDecorView(), R.id.title_bar_title));
        // Submitting with an empty description is refused with 请输入描述, before any photo is added.
        Me.click(offer.findViewById(R.id.offer_submit));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.offer_edit_text)).setText("宝钢冷轧 5200 元/吨");
        Me.click(Me.row(offer.findViewById(R.id.offer_photo_recycle), 0).findViewById(R.id.add_photo_end));
        // The add cell opens the attachment dialog titled 上传附件. The picked cold.png becomes the
        // quote's image.
        assertEquals("上传附件", Me.dialogText(R.id.dialog_photo_title));
        Services.album();
        Services.photos(Me.png("cold.png", 0x334455));
        Me.click(offer.findViewById(R.id.offer_submit));
        TestBackend.await(offer::isFinishing);
        // Once the offer screen has finished, row 0 shows the quote text, its chat button reads
        // 回复, and the quote button is gone.
        TestBackend.await(() -> "宝钢冷轧 5200 元/吨".equals(text(asked, 0, R.id.huifu_miaoshu)));
        assertEquals("回复", text(asked, 0, R.id.info_item_chat));
        assertEquals(View.GONE, Me.row(asked, 0).findViewById(R.id.quotes_baojia1).getVisibility());

        // the buyer answers in the quote's thread; I read it and reply
        String quoteId = ApiRetrofit.getApiServer().baojiaList(Me.session()).blockingFirst().get(0).getBaojia().getId();
        // The quote id is read while still acting as 冯报价. 陶采购 then posts an answer in that quote's
        // thread directly through the API.
        TestBackend.use(buyer);
        Map<String, Object> answer = Me.session();
        answer.put("baojia_id", quoteId);
        answer.put("content", "可以送到吗？");
        ApiRetrofit.getApiServer().baojia_huifu(answer).blockingFirst();
        TestBackend.use(me);
        EnquiryActivity again = open();
        Me.click(again.findViewById(R.id.enquiry_tv2));
        RecyclerView mine = list(again, 1, 2);
        // The row's nested thread gets its adapter after the outer list has loaded, so that
        // adapter is awaited before the thread is read.
        TestBackend.await(() -> ((RecyclerView) Me.row(mine, 0).findViewById(R.id.quotes_item_recycle)).getAdapter() != null);
        RecyclerView thread = Me.row(mine, 0).findViewById(R.id.quotes_item_recycle);
        assertEquals("陶采购", text(thread, 0, R.id.reply_name));
        assertEquals("可以送到吗？", text(thread, 0, R.id.reply_content));
        Me.click(Me.row(mine, 0).findViewById(R.id.info_item_chat));
        OfferActivity reply = Me.next(OfferActivity.class);
        assertEquals("提交回复", ((TextView) reply.findViewById(R.id.offer_submit)).getText().toString());
        ((EditText) reply.findViewById(R.id.offer_edit_text)).setText("包送到");
        Me.click(reply.findViewById(R.id.offer_submit));
        TestBackend.await(reply::isFinishing);
        TestBackend.use(buyer);
        EnquiryActivity theirs = open();
        // Acting as the buyer, row 0 of 我的询盘 is the open enquiry. Its detail has the header plus
        // the one quoter, and that quoter's thread shows the buyer's question first and the reply
        // second.
        Me.click(Me.row(list(theirs, 0, 2), 0).findViewById(R.id.quotes_baojia));
        RecyclerView rows = Me.next(EnquiryInfoActivity.class).findViewById(R.id.enquiry_info_recycler);
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        RecyclerView both = Me.row(rows, 1).findViewById(R.id.info_item_recycle);
        assertEquals("冯报价", text(both, 1, R.id.reply_name));
        assertEquals("包送到", text(both, 1, R.id.reply_content));
    }
}
