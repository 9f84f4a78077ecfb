/*
 * Covers three search screens. The first is resource search opened from the home page: empty
 * input, no match, paging, a narrower keyword and the saved history. The second is people search
 * with its chat and complaint actions, and the third is search limited to the product-name id
 * passed in the intent. Sellers and TestBackend seed accounts and listings, and each step waits on
 * TestBackend.await because the screens fill their lists asynchronously.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * searching resources from the home page, market people (找人) with a complaint,
 * and people inside one product name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @Test
    public void searchResourcesFromHome() {
        LoginData seller = Sellers.seller("13906240001", "青岛管业", "1", "山东省 青岛市 黄岛区");
        // One 镀锌方管 listing is released, followed by 17 焊管 listings.
        Sellers.release(seller, "3", "镀锌方管", "40*40", false);
        // i runs from 0 to 16, giving specs 20*0 to 20*16, so all 17 rows differ.
        for (int i = 0; i < 17; i++) {
            Sellers.release(seller, "3", "焊管", "20*" + i, false);
        }
        TestBackend.login("13906240009", "买家", "1");
        // The saved city is what the home page forwards; the city extra checked below reads 青岛市.
        SharedPreUtils.getInstance().setValue("province", "山东省");
        SharedPreUtils.getInstance().setValue("city", "青岛市");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_search).performClick();
        Intent next = Sellers.next(main);
        assertEquals(SearchResActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("青岛市", next.getStringExtra("city"));

        SearchResActivity search = Robolectric.buildActivity(SearchResActivity.class, next).setup().get();
        EditText edt = search.findViewById(R.id.searchs_edt);
        // The box is still empty here, so the search action only shows a prompt toast.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        edt.setText("无缝方管");
        shadowOf(search).setCurrentFocus(edt); // 输入时输入框有焦点
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = search.findViewById(R.id.empty_linear_layout);
        // A keyword with no listing shows the empty panel once the response arrives.
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("未查找到资源，换个关键字吧", text(empty, R.id.empty_msg));

        // 17 rows come in two pages; a new keyword then starts again from page 1
        edt.setText("焊管");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.search_recycle_view);
        // Page one is expected to hold 16 of the 17 焊管 rows, leaving 1 for the second page. The
        // null check covers the list before its first results give it an adapter.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        // Scrolls to the last loaded row, runs the pending layout, then calls load-more on the
        // SmartRefreshLayout to request page two.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) search.findViewById(R.id.search_refresh)).autoLoadMore();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 17);
        shadowOf(Looper.getMainLooper()).idle();
        // the next page is added below the rows shown; the list stays where it was scrolled
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Of all the listings, only the 40*40 镀锌方管 one is expected for this two-word keyword. Its
        // row shows the product name and the seller's name.
        edt.setText("镀锌方管 40");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = Me.row(list, 0);
        assertEquals("镀锌方管", text(row, R.id.home_type_item_name));
        assertEquals("青岛管业", text(row, R.id.product_item_name));

        // 搜索历史：下次打开时显示
        SearchResActivity again = Robolectric.buildActivity(SearchResActivity.class, next).setup().get();
        RecyclerView history = again.findViewById(R.id.search_recyclerciew);
        // Row 0 of the new screen's history holds the last keyword searched.
        assertEquals("镀锌方管 40", text(Me.row(history, 0), R.id.resbox_item_text));
    }

    @Test
    public void searchPeopleAndComplain() {
        LoginData seller = Sellers.seller("13906250001", "找人测试赵六", "1", "广东省 佛山市 顺德区");
        TestBackend.login("13906250009", "买家", "1");

        // The business flag makes this the people search, as the 请输入姓名 hint confirms.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class).putExtra("flag", "business");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText edt = search.findViewById(R.id.search_edit_text);
        shadowOf(search).setCurrentFocus(edt); // 输入时输入框有焦点
        assertEquals("请输入姓名", edt.getHint().toString());
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // No search action is sent here; setting the text alone fills the list.
        edt.setText("找人测试赵");
        RecyclerView list = search.findViewById(R.id.search_content_recycle);
        TestBackend.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        View row = Me.row(list, 0);
        assertEquals("找人测试赵六", text(row, R.id.business_name));

        // 普通用户没有业务员：直接聊天
        row.findViewById(R.id.business_chat).performClick();
        // Chat opens UChatActivity addressed to the seller, whose user id is carried in the
        // receiveId extra.
        Intent chat = Sellers.next(search);
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller.getYonghu_id(), chat.getStringExtra("receiveId"));

        // 投诉：选理由后提交
        row.findViewById(R.id.business_complaint).performClick();
        // Waits until a dialog is showing before it is read.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.complain_recycle_view);
        // Row 1 of the reason list is 价格不实. Tapping its text selects it before the submit.
        View reason = Me.row(reasons, 1);
        assertEquals("价格不实", text(reason, R.id.complain_item_text));
        reason.findViewById(R.id.complain_item_text).performClick();
        dialog.findViewById(R.id.complain_submit).performClick();
        TestBackend.await(() -> "投诉成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchInsideProductName() {
        LoginData seller = Sellers.seller("13906260001", "品名内搜钱七", "1", "天津市 天津市 河西区");
        // The two sellers release under product-name ids 88 and 89. The intent limits the search
        // to 88, so only the first seller is found, although both names contain the keyword 品名内搜.
        Sellers.release(seller, "4", "88", "齿轮钢", "20CrMnTi", false);
        Sellers.release(Sellers.seller("13906260002", "品名内搜孙八", "1", "天津市 天津市 南开区"), "4", "89", "轴承钢", "GCr15", false);
        TestBackend.login("13906260009", "买家", "1");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)
                .putExtra("flag", "").putExtra("flagId", 0).putExtra("productnameId", "88");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText edt = search.findViewById(R.id.search_edit_text);
        edt.setText("品名内搜");
        RecyclerView list = search.findViewById(R.id.search_content_recycle);
        TestBackend.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // In this mode the row shows the seller's name in home_type_item_nikename, not in the
        // business_name view of the people rows.
        assertEquals("品名内搜钱七", text(Me.row(list, 0), R.id.home_type_item_nikename));
    }
}
