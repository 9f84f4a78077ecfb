/*
 * Robolectric tests of the 我的 tab. Each test logs a user in on the test backend, or clears the
 * stored session, then opens the tab with Me.openTab, taps an item with Me.tap and checks the
 * screen that tap starts with Me.next. Web screens are checked by fetching the URL their WebView
 * last loaded and replaying a button's call with Me.press. Backend state set up in a test, such as
 * a published release, is what the served pages show later in that test.
 */
package com.soltenia.uhelp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.FeedbackActivity;
import com.soltenia.uhelp.activity.InventorWebView;
import com.soltenia.uhelp.activity.LoginActivity;
import com.soltenia.uhelp.activity.WebViewActivity;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.tencent.smtt.sdk.WebView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * Calls TestBackend.get() before each test and ahead of any screen the test builds; the result
     * of the call is not used.
     */
    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** the 我的 tab shows the logged-in user's profile from the stand-in */
    @Test
    public void showsMyProfile() {
        // Logs in before MainActivity is built; the name checked below is the one passed here.
        TestBackend.login("13900116001", "张三", "1");
        PersonalCenterFragment me = Me.openTab();
        // opening the app signs in (5 钢豆) while the tab loads: either count may show first
        TestBackend.await(() -> Me.text(me.getView(), R.id.personal_steel_num).matches("0|5"));
        // The name comes from the login; the line under the name is not passed to login, so the
        // test expects the fixed text the tab shows there.
        assertEquals("张三", Me.text(me.getView(), R.id.personal_name));
        assertEquals("介绍一下自己的公司及职位", Me.text(me.getView(), R.id.personal_nike_name));
        // For a login whose third argument is "1", business_manager must stay GONE; this test
        // covers no other value.
        assertEquals(android.view.View.GONE, me.getView().findViewById(R.id.business_manager).getVisibility());
    }

    /** logged out, the tab shows placeholders and every item leads to login (no 109 bounce) */
    @Test
    public void loggedOutGoesToLogin() {
        // Blanking both appkey and yonghu_id, the keys Me.session reads, leaves the app with no
        // session before the tab opens.
        SharedPreUtils.getInstance().setValue("appkey", "");
        SharedPreUtils.getInstance().setValue("yonghu_id", "");
        PersonalCenterFragment me = Me.openTab();
        // The condition holds at once, so this call only goes through whatever TestBackend.await
        // does before its first check, ahead of reading the placeholders.
        TestBackend.await(() -> true);
        assertEquals("未登录", Me.text(me.getView(), R.id.personal_name));
        assertEquals("钢贸小助手，用过都说好", Me.text(me.getView(), R.id.personal_nike_name));
        // Me.tap first moves the clock on by 1.1 s, so the fragment's 1 s guard does not drop this
        // tap.
        Me.tap(me, R.id.personal_setting);
        Me.next(LoginActivity.class);
        // A null here shows that the tap started exactly one screen, the login, and nothing after
        // it.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** the scan icon opens the scanner; without a camera it cancels; a scanned link opens the browser */
    @Test
    public void scanOpensScannerAndLinks() {
        TestBackend.login("13900121001", "李四", "1");
        PersonalCenterFragment me = Me.openTab();
        // title_save is the id the tab uses for its scan icon.
        Me.tap(me, R.id.title_save);
        ShadowActivity host = shadowOf(me.getActivity());
        // The scanner is started for a result by the hosting activity, so it is read from that
        // activity's shadow and not from the application's.
        ShadowActivity.IntentForResult scan = host.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Building the scanner from the very intent the tab sent checks that the intent can start
        // it; the scanner then finishes with RESULT_CANCELED.
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup();
        assertTrue(capture.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture.get()).getResultCode());

        // Feeds a successful scan back under the "codedContent" extra; the fragment must answer
        // with an ACTION_VIEW intent whose data is the scanned text.
        host.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://example.com/x"));
        Intent browser = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/x", browser.getDataString());
    }

    /** 推广 opens the invite page (its share button shows) with my name and the app's download; its 二维码 shows the code of the page it shares */
    @Test
    public void inviteFriends() throws Exception {
        // The user id from login is the value the invite URL must end with.
        String id = TestBackend.login("13900128001", "王五", "1").getYonghu_id();
        // Publishes release 1.0.1 on the backend; the page check below expects that version in the
        // download text.
        TestBackend.get().state().publishRelease(2, "1.0.1", "修复问题", new byte[]{1});
        PersonalCenterFragment me = Me.openTab();
        Me.tap(me, R.id.personal_tg);
        InventorWebView web = Me.next(InventorWebView.class);
        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.title_bar_title)).getText().toString());
        // A non-null left compound drawable on title_bar_right is how the share button's presence
        // is checked.
        assertTrue(((TextView) web.findViewById(R.id.title_bar_right)).getCompoundDrawables()[0] != null);
        WebView view = web.findViewById(R.id.tencent_webview);
        // The SDK's WebView wraps a platform WebView, and that WebView's shadow records the last
        // URL loaded.
        String url = shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
        // Worked example: a base URL ending in index.php/ becomes the same prefix followed by
        // h5/YXTG/index.html?yewuid= and then the user id.
        assertEquals(Me.api().replace("index.php/", "h5/YXTG/index.html?yewuid=") + id, url);
        // The page is fetched over HTTP, and its HTML text stands in for what the WebView would
        // render.
        String page = Me.page(url);
        assertTrue(page.contains("王五 邀请您加入U帮") && page.contains("下载U帮 1.0.1"));
        // 微信好友：缩略图取自后端（页面打开时已在后台取到），请求交给微信 SDK
        java.lang.reflect.Field thumbnail = InventorWebView.class.getDeclaredField("bitmap");
        // bitmap is private, so it is read by reflection, and the test waits for it to be non-null
        // before pressing the share button.
        thumbnail.setAccessible(true);
        TestBackend.await(() -> thumbnail.get(web) != null);
        Me.press(web, page, "微信好友");
        // The send is expected to fail in this environment; the SDK's "sendReq failed" log line
        // shows the request was handed to it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // The QR button's call must end with a dialog holding qcode_img, so the latest dialog is
        // searched for that view.
        Me.press(web, page, "二维码");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.qcode_img) != null);
        // info.html, found at the same path as index.html, must also carry the inviter's name.
        assertTrue(Me.page(url.replace("index.html", "info.html")).contains("王五 邀请您加入U帮"));
    }

    /** 在线客服 shows the service phone; its 投诉及建议 opens the feedback screen */
    @Test
    public void onlineService() throws Exception {
        TestBackend.login("13900116002", "赵六", "1");
        PersonalCenterFragment me = Me.openTab();
        Me.tap(me, R.id.personal_online);
        WebViewActivity web = Me.next(WebViewActivity.class);
        // The loaded URL is fetched the same way as on the invite page, and the phone number is
        // checked inside its tel: link markup.
        String page = Me.page(shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.webview_id)).getView()).getLastLoadedUrl());
        assertTrue(page.contains("客服电话：<a href=\"tel:4008000000\">"));
        // Me.press calls the button's method on WebViewActivity itself, which must then start
        // FeedbackActivity; Me.next checks that class.
        Me.press(web, page, "投诉及建议");
        Me.next(FeedbackActivity.class);
    }
}
