package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import static com.soltenia.uhelp.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * push registration at login and an expired session or no network.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** logs in on the login screen with the password, as the user types it; returns the started screen */
    private static Intent logIn(LoginActivity login, String phone) {
        Me.click(login.findViewById(R.id.login_set_pass));
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass_edt)).setText("123456");
        Me.click(login.findViewById(R.id.login_onclick));
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** this phone has no vendor push service, so login registers JPush (type 2), which has no id yet */
    @Test
    public void pushAtLogin() {
        TestBackend.login("13900139001", "郑一", "1");
        user("13900139001").jpush_type = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), logIn(login, "13900139001").getComponent().getClassName());
        assertEquals("2", user("13900139001").jpush_type);
        assertEquals("", user("13900139001").appid);
        assertEquals(user("13900139001").appkey, SharedPreUtils.getInstance().getValue("appkey", ""));
    }

    /** the brand picks the channel: Xiaomi sends the phone number (4), Huawei without HMS Core no token (3) */
    @Test
    public void pushChannelByBrand() {
        TestBackend.login("13900139002", "郑二", "1");
        ShadowBuild.setBrand("Xiaomi");
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900139002");
        assertEquals("4", user("13900139002").jpush_type);
        assertEquals("13900139002", user("13900139002").appid);

        ShadowBuild.setBrand("HUAWEI");
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900139002");
        assertEquals("3", user("13900139002").jpush_type);
        assertEquals("", user("13900139002").appid);
    }

    /** logged in elsewhere, the session here has expired: the 我的 tab clears it and leads to login, where it is renewed */
    @Test
    public void expiredSession() {
        TestBackend.login("13900140001", "郑三", "1");
        TestBackend.get().state().login(user("13900140001"));
        Me.openTab();
        TestBackend.await(() -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreUtils.getInstance().getValue("appkey", "x"));
        assertEquals("", SharedPreUtils.getInstance().getValue("yonghu_id", "x"));
        LoginActivity login = Me.next(LoginActivity.class);
        // every request of the main screen that met the expired session led to login too
        TestBackend.await(() -> !TestBackend.get().busy());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(MainActivity.class.getName(), logIn(login, "13900140001").getComponent().getClassName());
        assertEquals(user("13900140001").appkey, SharedPreUtils.getInstance().getValue("appkey", ""));
    }

    /** an HTTP error is "网络问题"; without network the resource box shows "暂无网络连接" and 网络设置 opens the Wi-Fi settings */
    @Test
    public void noNetwork() {
        TestBackend.login("13900140002", "郑四", "1");
        String api = ApiRetrofit.getBaseUrl();
        try {
            System.setProperty("uhelp.api.url", api.replace("index.php/", "files/none/"));
            PersonalCenterFragment me = Me.openTab();
            TestBackend.await(() -> "网络问题".equals(ShadowToast.getTextOfLatestToast()));

            System.setProperty("uhelp.api.url", "http://127.0.0.1:1/index.php/");
            Me.tap(me, R.id.my_resk_id);
            MyResBoxActivity box = Me.next(MyResBoxActivity.class);
            TestBackend.await(() -> "暂无网络连接".equals(Me.text(box.getWindow().getDecorView(), R.id.empty_msg)));
            assertEquals(View.VISIBLE, box.findViewById(R.id.empty_linear_layout).getVisibility());
            assertEquals("网络设置", Me.text(box.getWindow().getDecorView(), R.id.empty_button));
            Me.click(box.findViewById(R.id.empty_button));
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(box).getNextStartedActivity().getAction());
        } finally {
            System.setProperty("uhelp.api.url", api);
        }
    }
}
