/*
 * Robolectric tests for the category screen HomeTypeActivity, opened with the extras the home grid
 * passes. Sellers.seller and Sellers.release seed sellers and their resources in one city, then a
 * buyer logs in last and views the list. The same RecyclerView changes adapter when the tab
 * changes: ProductAdapter for resources, HomeTypeInfoAdapter for 个人, InventorAdapter for 库存商.
 * Later tests follow a seller from a row to the shop page, a dial intent, a map route or a chat,
 * and check side effects such as visits and dials in the backend's state under its lock.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.BackendState;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * a category's resources (资源 / 个人 / 库存商) as HomePageFragment opens them, and what a
 * buyer does with a seller there: open the shop, call, navigate, chat. Each test uses its own city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTypeTest {

    /**
     * The backend server, kept to read its state.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /** the category screen as the home grid opens it */
    private static HomeTypeActivity open(String tid, String typeName, String city) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeTypeActivity.class)
                .putExtra("tid", tid).putExtra("typeName", typeName).putExtra("cityName", city).putExtra("position", 0);
        // setup() takes the activity through create, start and resume, so its first load begins
        // before this returns.
        return Robolectric.buildActivity(HomeTypeActivity.class, intent).setup().get();
    }

    private static void await(RecyclerView list, Class<?> adapter, int count) {
        // Checks the adapter class as well as the count: after a tab click the old adapter may
        // still show a matching count until the new one is set.
        TestBackend.await(() -> adapter.isInstance(list.getAdapter()) && list.getAdapter().getItemCount() == count);
    }

    @Test
    public void browseCategoryTabs() {
        LoginData person = Sellers.seller("13906160001", "宁个人", "1", "江苏省 南京市 鼓楼区");
        Sellers.release(person, "1", "角钢", "50*5", false);
        LoginData kcs = Sellers.seller("13906160002", "宁库存", "2", "江苏省 南京市 江宁区");
        Sellers.release(kcs, "1", "槽钢", "10#", false);
        // A seller in 临沂 with the same tid, kept out of the Nanjing list by the city filter.
        Sellers.release(Sellers.seller("13906160003", "别处", "1", "山东省 临沂市 兰山区"), "1", "工字钢", "20a", false);
        TestBackend.login("13906160009", "买家", "1");

        HomeTypeActivity a = open("1", "型材", "南京市");
        RecyclerView list = a.findViewById(R.id.home_type_recycler);
        assertEquals("南京市", text(a.getWindow().getDecorView(), R.id.home_type_address));
        // Only the two Nanjing resources are listed.
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 2);
        assertEquals("槽钢", text(Me.row(list, 0), R.id.home_type_item_name));
        // Resource rows also show the seller's name.
        assertEquals("宁个人", text(Me.row(list, 1), R.id.product_item_name));

        EditText keyword = a.findViewById(R.id.type_edt);
        keyword.setText("角钢 50");
        // Searching is triggered by the keyboard's search action, not by typing; "角钢 50" narrows
        // the list to one resource.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 1);
        assertEquals("角钢", text(Me.row(list, 0), R.id.home_type_item_name));

        a.findViewById(R.id.home_type_personal).performClick();
        await(list, com.soltenia.uhelp.adapter.HomeTypeInfoAdapter.class, 1);
        // The 个人 tab swaps the keyword hint to names and phone numbers.
        assertEquals("关键词：姓名、手机号", keyword.getHint().toString());
        assertEquals("宁个人", text(Me.row(list, 0), R.id.home_type_item_nikename));

        a.findViewById(R.id.home_type_kcs).performClick();
        await(list, com.soltenia.uhelp.adapter.InventorAdapter.class, 1);
        // The stockist row shows the 库存商 seller's name.
        assertEquals("宁库存", text(Me.row(list, 0), R.id.kcs_res_title));
    }

    @Test
    public void emptyCategoryShowsServerMessage() {
        // The city text is passed and shown as given; with no resources for tid 4, the empty
        // layout shows the server's message.
        HomeTypeActivity a = open("4", "优特钢", "定位失败");
        LinearLayout empty = a.findViewById(R.id.empty_linear_layout);
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("定位失败", text(a.getWindow().getDecorView(), R.id.home_type_address));
        assertEquals("暂无资源", text(empty, R.id.empty_msg));
    }

    @Test
    public void openSellerShop() throws Exception {
        LoginData seller = Sellers.seller("13906170001", "锡钢贸易", "1", "江苏省 无锡市 滨湖区");
        Sellers.release(seller, "3", "无缝管", "89*4", false);
        LoginData me = TestBackend.login("13906170009", "买家", "1");

        HomeTypeActivity a = open("3", "管材", "无锡市");
        RecyclerView list = a.findViewById(R.id.home_type_recycler);
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 1);
        // The row's shop button opens the seller's page.
        Me.row(list, 0).findViewById(R.id.product_item_shop).performClick();
        Intent shop = Sellers.next(a);
        assertEquals(InventorWebView.class.getName(), shop.getComponent().getClassName());
        assertEquals(seller.getYonghu_id(), shop.getStringExtra("receiveId"));
        // Opening the shop records a visit from this buyer to this seller in the backend.
        TestBackend.await(() -> visited(me.getYonghu_id(), seller.getYonghu_id()));

        InventorWebView web = Robolectric.buildActivity(InventorWebView.class, shop).setup().get();
        TextView title = web.findViewById(R.id.title_bar_title);
        // The page URL is fetched from the backend; the title is checked once it has come.
        TestBackend.await(() -> web.personURL.getUrl() != null);
        assertEquals("锡钢贸易的资源筐", title.getText().toString());
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.tencent_webview);
        // The Tencent X5 view wraps a system WebView here, whose shadow records the URL loaded.
        String page = shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
        // The loaded URL is personURL with the user id as token and isApp=true appended.
        assertEquals(web.personURL.getUrl() + "&token=" + me.getYonghu_id() + "&isApp=true", page);

        // 页面是卖家的资料和上架的资源；“聊一聊”：没有业务员的卖家直接聊天
        String html = Me.page(page);
        assertTrue(html.contains("<h1>锡钢贸易</h1>") && html.contains("<b>无缝管</b> 89*4"));
        // Me.press acts on the page's button with that label, as a tap in the page would.
        Me.press(web, html, "聊一聊");
        Intent chat = Sellers.next(web);
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller.getYonghu_id(), chat.getStringExtra("receiveId"));
        Me.press(web, html, "TA的动态");
        assertEquals(MyCircleActivity.class.getName(), Sellers.next(web).getComponent().getClassName());
        // “导航”给出卖家地址的导航选择，“分享图片”打开图片分享
        Me.press(web, html, "导航");
        // The address is the seller's region followed by 钢材市场1号.
        assertEquals("江苏省 无锡市 滨湖区钢材市场1号", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title_navigation));
        Me.press(web, html, "分享图片");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_uchat) != null);
        // the title bar's share sheet names each row it shows
        web.findViewById(R.id.title_bar_right).performClick();
        StringBuilder words = new StringBuilder();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        // Each shown row adds its text behind a space, hence the leading space.
        assertEquals(" QQ好友 微信好友 朋友圈 发布到圈子 截长图 刷新 复制链接", words.toString());
    }

    /** the words of the text views a user can see under root, in layout order */
    private static void shown(View root, StringBuilder words) {
        // Only TextViews shown on screen count; isShown also fails when an ancestor is hidden, so
        // text in hidden containers is left out.
        if (root instanceof TextView && root.isShown()) {
            words.append(' ').append(((TextView) root).getText());
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                shown(((android.view.ViewGroup) root).getChildAt(i), words);
            }
        }
    }

    private boolean visited(String who, String shop) {
        // Locks the backend state while its visits list is read.
        synchronized (server.state()) {
            for (BackendState.Visit v : server.state().visits) {
                if (who.equals(v.visitor) && shop.equals(v.owner)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void callSeller() {
        LoginData seller = Sellers.seller("13906180001", "石钢个人", "1", "河北省 石家庄市 长安区");
        Sellers.release(seller, "5", "钢丝", "2mm", false);
        TestBackend.login("13906180009", "买家", "1");

        HomeTypeActivity a = open("5", "金属制品", "石家庄市");
        RecyclerView list = a.findViewById(R.id.home_type_recycler);
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 1);
        a.findViewById(R.id.home_type_personal).performClick();
        await(list, com.soltenia.uhelp.adapter.HomeTypeInfoAdapter.class, 1);
        // The phone button of the 个人 row dials the seller.
        Me.row(list, 0).findViewById(R.id.home_type_phone).performClick();

        Intent dial = Sellers.next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uses the seller's login phone number.
        assertEquals(Uri.parse("tel:13906180001"), dial.getData());
        TestBackend.await(() -> {
            synchronized (server.state()) {
                List<Map<String, String>> dials = server.state().productApi.dials;
                // The most recent recorded dial must name this seller's phone in yid.
                return !dials.isEmpty() && "13906180001".equals(dials.get(dials.size() - 1).get("yid"));
            }
        });
    }

    @Test
    public void navigateToSeller() {
        LoginData kcs = Sellers.seller("13906190001", "唐钢库存", "2", "河北省 唐山市 路北区");
        Sellers.release(kcs, "6", "不锈钢板", "304", false);
        TestBackend.login("13906190009", "买家", "1");

        HomeTypeActivity a = open("6", "不锈钢", "唐山市");
        RecyclerView list = a.findViewById(R.id.home_type_recycler);
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 1);
        a.findViewById(R.id.home_type_kcs).performClick();
        await(list, com.soltenia.uhelp.adapter.InventorAdapter.class, 1);
        // the stockist's row names its buttons
        assertEquals("打电话", text(Me.row(list, 0), R.id.kcs_res_call));
        assertEquals("聊天", text(Me.row(list, 0), R.id.kcs_res_uchat));
        Me.row(list, 0).findViewById(R.id.kcs_res_content).performClick();
        // Runs the main looper so the navigation dialog opened by the tap is shown before it is
        // read.
        shadowOf(a.getMainLooper()).idle();

        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("河北省 唐山市 路北区钢材市场1号", text(choose.getWindow().getDecorView(), R.id.title_navigation));
        choose.findViewById(R.id.navigation_gaode).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // With no map app installed, tapping 高德 shows a tip and starts nothing.
        assertEquals("您尚未安装高德地图或地图版本过低", text(tip.getWindow().getDecorView(), R.id.login_tips_message));
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers the map app's package with the shadow package manager so the same tap now
        // starts a route.
        shadowOf(a.getPackageManager()).installPackage(amap);
        Me.row(list, 0).findViewById(R.id.kcs_res_content).performClick();
        shadowOf(a.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.navigation_gaode).performClick();
        Intent go = Sellers.next(a);
        assertTrue(go.getDataString().startsWith("androidamap://route?"));
        // The route URI carries the address, URL-encoded, as the destination name.
        assertTrue(go.getDataString().contains("dname=" + Uri.encode("河北省 唐山市 路北区钢材市场1号")));
    }

    @Test
    public void chatWithSellerOrSalesman() {
        LoginData kcs = Sellers.seller("13906200001", "邯钢库存", "2", "河北省 邯郸市 丛台区");
        Sellers.release(kcs, "9", "螺纹钢", "HRB400", false);
        LoginData salesman = Sellers.seller("13906200002", "业务员小王", "1", "河北省 邯郸市 丛台区");
        // Gives the salesman an avatar so the chat intent's leftImg can be checked.
        TestBackend.user("13906200002").headimg = Me.api() + "wang.png";
        // 库存商绑定业务员(个人中心的业务员管理同一个接口)
        Map<String, String> names = new HashMap<>();
        names.put("sign", "youxie");
        names.put("tid", "9");
        Map<String, Object> binding = TestBackend.session(kcs);
        binding.put("phone", "13906200002");
        binding.put("tid", "9");
        // The resource name id for tid 9 is the first entry returned for these arguments.
        binding.put("productname_id", ApiRetrofit.getApiServer().getResName(names).blockingFirst().get(0).getId());
        // Binds the salesman to the stockist for tid 9.
        ApiRetrofit.getApiServer().binding(binding).blockingFirst();
        LoginData away = Sellers.seller("13906200003", "离线个人", "1", "河北省 邯郸市 复兴区");
        Sellers.release(away, "9", "盘螺", "8mm", false);
        Map<String, Object> logout = TestBackend.session(away);
        // Logs the 个人 seller out, which makes chatting with them refused below.
        ApiRetrofit.getApiServer().LoginOut(logout).blockingFirst();
        TestBackend.login("13906200009", "买家", "1");

        HomeTypeActivity a = open("9", "建筑钢材", "邯郸市");
        RecyclerView list = a.findViewById(R.id.home_type_recycler);
        // The two tid-9 resources in 邯郸.
        await(list, com.soltenia.uhelp.adapter.ProductAdapter.class, 2);

        // 个人卖家没登录 APP：不能聊
        a.findViewById(R.id.home_type_personal).performClick();
        await(list, com.soltenia.uhelp.adapter.HomeTypeInfoAdapter.class, 1);
        Me.row(list, 0).findViewById(R.id.home_type_chat).performClick();
        assertEquals("用户未登录APP无法进入聊聊", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // 有业务员的库存商：先选业务员
        a.findViewById(R.id.home_type_kcs).performClick();
        await(list, com.soltenia.uhelp.adapter.InventorAdapter.class, 1);
        Me.row(list, 0).findViewById(R.id.kcs_res_uchat).performClick();
        // A stockist with a bound salesman leads to picking a salesman, not straight to a chat.
        Intent pick = Sellers.next(a);
        assertEquals(SelectBindBusinessActivity.class.getName(), pick.getComponent().getClassName());

        SelectBindBusinessActivity select = Robolectric.buildActivity(SelectBindBusinessActivity.class, pick).setup().get();
        RecyclerView groups = select.findViewById(R.id.lower_recycle_view);
        // Two rows; row 1 is the 建筑钢材 group holding the bound salesman.
        TestBackend.await(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("业务员", text(select.getWindow().getDecorView(), R.id.title_bar_title));
        View group = Me.row(groups, 1);
        assertEquals("建筑钢材", text(group, R.id.bind_business_title));
        // Each group row nests its own list of salesmen.
        View man = Me.row((RecyclerView) group.findViewById(R.id.bind_business_recycler), 0);
        assertEquals("业务员小王", text(man, R.id.uchat_home_item_name));
        man.findViewById(R.id.uchat_item_layout).performClick();
        Intent chat = Sellers.next(select);
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("业务员小王", chat.getStringExtra("titleName"));
        assertEquals(salesman.getYonghu_id(), chat.getStringExtra("receiveId"));
        assertEquals(Me.api() + "wang.png", chat.getStringExtra("leftImg"));
        // Choosing a salesman starts the chat with them and closes the picker.
        assertTrue(select.isFinishing());
    }
}
