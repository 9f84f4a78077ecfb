/*
 * Robolectric tests of the resource lists opened from the personal center tab, covering listed,
 * delisted and shared resources, and editing or copying them. Resources are seeded with
 * Sellers.release or directly through the Retrofit API. open taps a tab item and returns an
 * ActivityController, so a test can stop the list while an edit screen is used and restart it to
 * check that it reloads. list waits for an exact row count, and tap clicks a button inside a row.
 * The static lastTap is shared by every open() call in the class, spacing taps by real time.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.ProductApi;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * my listed, delisted and shared resources (我的 tab), editing one or releasing a copy.
 */
@RunWith(RobolectricTestRunner.class)
public class LowerResTest {

    /**
     * Wall-clock time of the last open() tap; it starts at 0, so the first call does not wait.
     */
    private static long lastTap;

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** the list the 我的 tab's item opens, kept alive so that it can be left and come back to (onRestart) */
    private static ActivityController<LowerResActivity> open(PersonalCenterFragment me, int item) {
        // the tab drops a tap within 1 s (wall-clock time) of the last one
        try {
            // It sleeps until 1.1 s after the last tap: with the last tap at 5000 and now 5400, it
            // sleeps 5000 + 1100 - 5400 = 700 ms; Math.max turns a negative result into no wait.
            Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than tapping too early.
            throw new AssertionError(e);
        }
        // Recorded after the sleep, so the next call measures from the real tap.
        lastTap = System.currentTimeMillis();
        Me.tap(me, item);
        return Me.started(LowerResActivity.class);
    }

    /**
     * It returns only once the adapter holds exactly rows items; some callers use it just to wait,
     * ignoring the result.
     */
    private static RecyclerView list(ActivityController<LowerResActivity> screen, int rows) {
        RecyclerView list = screen.get().findViewById(R.id.lower_recycle_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** the row's button, clicked */
    private static void tap(RecyclerView list, int row, int id) {
        Me.click(Me.row(list, row).findViewById(id));
    }

    /** 上架资源 lists my resources; 下架 moves one to 下架资源 (the counts follow), 上架 moves it back */
    @Test
    public void listAndDelist() {
        LoginData me = TestBackend.login("13900029001", "孙型材", "1");
        Sellers.release(me, "1", "角钢", "50*5", false);
        Sellers.release(me, "1", "槽钢", "10#", false);
        PersonalCenterFragment tab = Me.openTab();
        // The tab's first count is the listed resources and the second the delisted ones; both
        // load asynchronously.
        TestBackend.await(() -> "2".equals(Me.text(tab.getView(), R.id.personal_res_num1)));
        assertEquals("0", Me.text(tab.getView(), R.id.personal_res_num2));

        ActivityController<LowerResActivity> up = open(tab, R.id.personal_upres_layout);
        assertEquals("上架资源", Me.text(up.get().getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView listed = list(up, 2);
        assertEquals("槽钢", text(listed, 0, R.id.lower_item_title));
        assertEquals("10# | Q235 | GB", text(listed, 0, R.id.lower_item_size));
        assertEquals("库存12.00吨", text(listed, 0, R.id.lower_item_num));
        assertEquals("产地：沙钢", text(listed, 0, R.id.lower_item_address));
        assertEquals("￥3900", text(listed, 0, R.id.lower_price_tv));
        assertEquals("下架", text(listed, 0, R.id.lower_item_lower));
        tap(listed, 0, R.id.lower_item_lower);
        // After 下架, the list must shrink to one row before the toast is checked.
        list(up, 1);
        TestBackend.await(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Closing the list returns to the tab, which then refreshes the counts awaited next.
        Me.click(up.get().findViewById(R.id.title_bar_finish));
        TestBackend.await(() -> "1".equals(Me.text(tab.getView(), R.id.personal_res_num2)));
        assertEquals("1", Me.text(tab.getView(), R.id.personal_res_num1));

        ActivityController<LowerResActivity> down = open(tab, R.id.personal_lower_res);
        assertEquals("下架资源", Me.text(down.get().getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView delisted = list(down, 1);
        assertEquals("槽钢", text(delisted, 0, R.id.lower_item_title));
        assertEquals("上架", text(delisted, 0, R.id.lower_item_lower));
        tap(delisted, 0, R.id.lower_item_lower);
        // Re-listing the only delisted resource leaves the list empty, and its empty view shows.
        TestBackend.await(() -> down.get().findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, delisted.getAdapter().getItemCount());
    }

    /** a stockist re-lists only when certified; a delisted resource is deleted from its swipe menu; 取消共享 */
    @Test
    public void deleteAndUnshare() {
        LoginData me = TestBackend.login("13900029101", "钱库存", "2");
        // The last argument true is set only for this resource, the one later found under 共享资源.
        Sellers.release(me, "1", "工字钢", "20a", true);
        Sellers.release(me, "1", "H型钢", "200*200", false);
        Map<String, Object> delist = Me.session();
        List<ProductApi.Product> all = TestBackend.get().state().productApi.products;
        // It delists the last product added, the second one released, through the API with status
        // "0", so the delisted list starts with one row.
        delist.put("productId", all.get(all.size() - 1).id);
        delist.put("status", "0");
        ApiRetrofit.getApiServer().LowerRes(delist).blockingFirst();
        PersonalCenterFragment tab = Me.openTab();

        ActivityController<LowerResActivity> down = open(tab, R.id.personal_lower_res);
        RecyclerView delisted = list(down, 1);
        assertEquals("H型钢", text(delisted, 0, R.id.lower_item_title));
        tap(delisted, 0, R.id.lower_item_lower);
        // Only the part of the dialog text before the first | is compared.
        assertEquals("账号未认证，无法发布资源\n请先去认证", AccountScreens.dialogText().split("\\|")[0]);
        AccountScreens.clickInDialog("去认证");
        assertEquals(RegisterKcsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // item_slide is the swipe menu's delete button; deleting the only row shows the empty
        // view.
        tap(delisted, 0, R.id.item_slide);
        TestBackend.await(() -> down.get().findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);

        ActivityController<LowerResActivity> shared = open(tab, R.id.personal_share_res);
        assertEquals("共享资源", Me.text(shared.get().getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView list = list(shared, 1);
        assertEquals("工字钢", text(list, 0, R.id.lower_item_title));
        assertEquals("取消共享", text(list, 0, R.id.lower_item_lower));
        tap(list, 0, R.id.lower_item_lower);
        TestBackend.await(() -> shared.get().findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    /** 编辑 opens the resource filled in and saves the change; 复制 releases a copy; both show on return */
    @Test
    public void editAndCopy() {
        LoginData me = TestBackend.login("13900030001", "李管材", "1");
        // This Sellers.release call passes one more string than the ones above.
        Sellers.release(me, "3", "109", "无缝管", "89*4", false);
        ActivityController<LowerResActivity> up = open(Me.openTab(), R.id.personal_upres_layout);
        RecyclerView listed = list(up, 1);

        tap(listed, 0, R.id.lower_item_edt);
        EdtResActivity edit = Me.next(EdtResActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("编辑", Me.text(form, R.id.title_bar_title));
        assertEquals("89*4", Me.text(form, R.id.release_format));
        assertEquals("吨", Me.text(form, R.id.release_num_dw));
        assertEquals("抄码", Me.text(form, R.id.release_jz_tv));
        // The category label is filled in asynchronously, unlike the fields checked above.
        TestBackend.await(() -> "管材".equals(Me.text(form, R.id.release_type_tv)));
        ((EditText) form.findViewById(R.id.release_format)).setText("");
        Me.click(form.findViewById(R.id.release_btn));
        assertEquals("请输入规格", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.release_format)).setText("89*5");
        ((EditText) form.findViewById(R.id.edt_res_price)).setText("4050");
        ((EditText) form.findViewById(R.id.edt_res_address)).setText("北仓");
        // The list is paused and stopped while the edit screen saves, so the restart below calls
        // onRestart, where the list reloads.
        up.pause().stop();
        Me.click(form.findViewById(R.id.release_btn));
        TestBackend.await(edit::isFinishing);
        assertEquals("编辑成功~", ShadowToast.getTextOfLatestToast());
        up.restart().start().resume();
        // The new price showing after the restart shows the list reloaded the edited resource.
        TestBackend.await(() -> "￥4050".equals(text(listed, 0, R.id.lower_price_tv)));
        assertEquals("89*5 | Q235 | GB", text(listed, 0, R.id.lower_item_size));

        assertEquals("复制", text(listed, 0, R.id.lower_item_public));
        tap(listed, 0, R.id.lower_item_public);
        EdtResActivity copy = Me.next(EdtResActivity.class);
        // 复制 opens the same edit screen, titled 发布, so saving releases a new resource instead of
        // changing this one.
        assertEquals("发布", Me.text(copy.getWindow().getDecorView(), R.id.title_bar_title));
        ((EditText) copy.findViewById(R.id.release_num)).setText("8");
        up.pause().stop();
        Me.click(copy.findViewById(R.id.release_btn));
        TestBackend.await(copy::isFinishing);
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        up.restart().start().resume();
        list(up, 2);
        // The copy appears at row 0 with the stock typed into the form.
        assertEquals("库存8吨", text(listed, 0, R.id.lower_item_num));
    }

    /** a leftover's 编辑 opens the leftover form filled in, its photo kept, and saves it */
    @Test
    public void editLeftover() {
        LoginData me = TestBackend.login("13900030101", "赵余料", "1");
        Map<String, Object> map = Me.session();
        map.put("tid", "10");
        map.put("price", "2100");
        map.put("kucun", "4");
        map.put("goods_place", "西站");
        map.put("beizhu", "角钢头");
        map.put("imgs", Collections.singletonList(Me.api() + "edge.png"));
        // The leftover is seeded through addRes with tid "10" and one image, so its 编辑 opens the
        // leftover form instead of EdtResActivity.
        ApiRetrofit.getApiServer().addRes(map).blockingFirst();
        ActivityController<LowerResActivity> up = open(Me.openTab(), R.id.personal_upres_layout);
        RecyclerView listed = list(up, 1);
        tap(listed, 0, R.id.lower_item_edt);
        LeftoverReleaseActivity form = Me.next(LeftoverReleaseActivity.class);
        View root = form.getWindow().getDecorView();
        assertEquals("编辑", Me.text(root, R.id.title_bar_title));
        assertEquals("保存", Me.text(root, R.id.title_bar_right));
        assertEquals("2100", Me.text(root, R.id.leftover_edt_cd));
        assertEquals("4", Me.text(root, R.id.leftover_edt_kc));
        assertEquals("角钢头", Me.text(root, R.id.leftover_edt_ms));
        RecyclerView photos = form.findViewById(R.id.add_photo_recycle);
        // Two grid items: the kept photo plus the add button.
        assertEquals(2, photos.getAdapter().getItemCount());
        Me.click(Me.row(photos, 0).findViewById(R.id.add_photo_img));
        assertEquals(Me.api() + "edge.png", shadowOf(form).getNextStartedActivity().getStringArrayListExtra("imageUrls").get(0));
        ((EditText) form.findViewById(R.id.leftover_edt_ms)).setText("角钢头 带孔");
        up.pause().stop();
        Me.click(root.findViewById(R.id.title_bar_right));
        TestBackend.await(form::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        up.restart().start().resume();
        // The row shows the description with the 备注 prefix.
        TestBackend.await(() -> "备注：角钢头 带孔".equals(text(listed, 0, R.id.lower_item_address)));
        tap(listed, 0, R.id.lower_item_edt);
        // Editing again passes imgPath with only the original image, showing the save kept the
        // photo unchanged.
        assertEquals(Collections.singletonList(Me.api() + "edge.png"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("imgPath"));
    }
}
