/*
 * Tests the home tab against backend data for one city. A seller's two releases feed the news
 * ticker, and two banners and two adverts are added for that city. Preferences store the province
 * and city so the tab loads them. The test then taps each advert, both ticker items, the first
 * grid cell and four entry views, and reads the intent each tap starts.
 */
package com.soltenia.uhelp.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.custom.UHelpViewPage;
import com.soltenia.uhelp.custom.ViewPagerIndicator;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.soltenia.uhelp.today.AdvertSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * the home tab shows the banners of the stored city, the adverts, the news ticker of released
 * resources and the category grid; each leads where the app sends it, as do the city label, 搜索, 限时购
 * and 询盘, which the tab scrolls to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Kept so the test can add banners and adverts and build image URLs from the server's API URL.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @Test
    public void homeShowsBannersAdvertsTickerAndGrid() throws Exception {
        LoginData seller = Sellers.seller("13906140001", "苏钢贸易", "2", "江苏省 苏州市 姑苏区");
        Sellers.release(seller, "1", "H型钢", "200*200", false);
        Sellers.release(seller, "2", "热轧板", "10mm", false);
        server.state().homeApi.addBanner("江苏省", "苏州市", server.apiUrl() + "b1.png", "", "苏州");
        server.state().homeApi.addBanner("江苏省", "苏州市", server.apiUrl() + "b2.png", "https://news.example/1", "新闻");
        server.state().homeApi.addAdvert("行情", server.apiUrl() + "a1.png", "https://ad.example/price", 1);
        server.state().homeApi.addAdvert("邀请好友", server.apiUrl() + "a2.png", "", 2);
        SharedPreUtils pre = SharedPreUtils.getInstance();
        // The firstin flag and the stored province and city decide which city's banners the tab
        // asks for.
        pre.setValue("firstin", true);
        pre.setValue("province", "江苏省");
        pre.setValue("city", "苏州市");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UHelpViewPage banner = main.findViewById(R.id.banner_viewpage);
        UHelpViewPage adverts = main.findViewById(R.id.home_adv_viewpager);
        AdvertSwitcher ticker = main.findViewById(R.id.home_page_advert);
        // Banners, adverts and the ticker load asynchronously; the test waits until two banners
        // are shown, the adverts have an adapter and the first ticker item has text.
        TestBackend.await(() -> adverts.getAdapter() != null && banner.getAdapter().getCount() == 2
                && ((TextView) ticker.getChildAt(0).findViewById(R.id.adv_view_1)).getText().length() > 0);

        assertEquals("苏州市", ((TextView) main.findViewById(R.id.home_page_address)).getText().toString());
        // The first banner's image URL is also cached in preferences under img1.
        assertEquals(server.apiUrl() + "b1.png", pre.getValue("img1", ""));
        assertEquals(2, adverts.getAdapter().getCount());
        assertEquals(2, ((ViewPagerIndicator) main.findViewById(R.id.home_adv_indicator)).getChildCount());
        View news = ticker.getChildAt(0);
        assertEquals("苏钢贸易", ((TextView) news.findViewById(R.id.adv_view_1)).getText().toString());
        assertEquals("发布了资源", ((TextView) news.findViewById(R.id.adv_view_11)).getText().toString());

        // 点广告：有网址的打开网页，is_url 2 打开邀请页
        clickPage(adverts, 0);
        Intent web = Sellers.next(main);
        assertEquals("https://ad.example/price", web.getStringExtra("url"));
        clickPage(adverts, 1);
        // The advert with no URL and is_url 2 starts the share page, marked by the flag
        // "shareDown".
        assertEquals("shareDown", Sellers.next(main).getStringExtra("flag"));

        // 点头条：打开发布者的资源筐
        Me.tapOnScreen(news.findViewById(R.id.adv_item_1));
        // Both ticker items open the resources of the seller who released them, passed as
        // receiveId.
        assertEquals(seller.getYonghu_id(), Sellers.next(main).getStringExtra("receiveId"));
        Me.tapOnScreen(news.findViewById(R.id.adv_item_2));
        assertEquals(seller.getYonghu_id(), Sellers.next(main).getStringExtra("receiveId"));

        // 分类格子：10 格，点型材进入分类页
        RecyclerView grid = main.findViewById(R.id.uhelp_type_recycle);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Measuring and laying out the grid at 1000 by 1000 creates its view holders, so position
        // 0 can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent type = Sellers.next(main);
        assertEquals("com.soltenia.uhelp.activity.HomeTypeActivity", type.getComponent().getClassName());
        assertEquals("1", type.getStringExtra("tid"));
        assertEquals("型材", type.getStringExtra("typeName"));
        // The grid cell passes on the city shown in the address label.
        assertEquals("苏州市", type.getStringExtra("cityName"));

        // 城市、搜索、限时购、询盘在屏上（向下滚动可达），各自打开它们的页面；这一页丢掉与上次相隔不到 2 秒（按墙钟）的点击
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] entries = {R.id.home_page_address, R.id.home_search, R.id.home_limited, R.id.home_enquiry};
        String[] screens = {"SelectCityActivity", "SearchResActivity", "LimitedTimeTabActivity", "EnquiryActivity"};
        for (int i = 0; i < entries.length; i++) {
            // Sleeping 2001 ms puts each tap more than 2 seconds of wall-clock time after the last
            // one, so the tab does not drop it.
            Thread.sleep(2001);
            Me.tapOnScreen(main.findViewById(entries[i]));
            assertEquals("com.soltenia.uhelp.activity." + screens[i], Sellers.next(main).getComponent().getClassName());
        }
    }

    /** taps the picture of a page (the pager keeps both pages as children, in order) */
    private static void clickPage(UHelpViewPage pager, int position) {
        // Clicks the banner image inside the page rather than the page itself.
        pager.getChildAt(position).findViewById(R.id.banner_image).performClick();
    }
}
