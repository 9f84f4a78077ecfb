/*
 * Robolectric tests of the login screen. setUp takes a BackendState from AccountScreens.start;
 * tests add users to it, open the login screen from the 我的 tab, type and click through the
 * AccountScreens helpers, and read SMS codes back from the state. assertLoggedIn checks the
 * session keys the activity wrote into SharedPreUtils against that state's user record, then
 * expects MainActivity to be started.
 */
package com.soltenia.uhelp.activity;

import android.app.AlertDialog;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendState;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.type;
import static com.soltenia.uhelp.fragment.Me.next;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * a logged-out user opens the login screen from the 我的 tab and logs in with a
 * password, with an SMS code, or tries one-click login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new state is taken before each test; users added to it are what the login screen's
     * requests are checked against.
     */
    private BackendState state;

    @Before
    public void setUp() {
        state = AccountScreens.start();
    }

    /** a logged-out user taps 设置 on the 我的 tab and gets the login screen */
    static LoginActivity openLoginFromMeTab() {
        return AccountScreens.openFromMeTab(R.id.personal_setting, LoginActivity.class);
    }

    /** the session LoginActivity stored is the stand-in's live one for phone */
    private void assertLoggedIn(LoginActivity login, String phone) {
        // It waits for the login screen to finish first, because the session is written only after
        // the server replies.
        TestBackend.await(login::isFinishing);
        User user = state.userByPhone(phone);
        SharedPreUtils pre = SharedPreUtils.getInstance();
        assertEquals(user.appkey, pre.getValue("appkey", ""));
        assertEquals(user.yonghu_id, pre.getValue("yonghu_id", ""));
        assertEquals(user.id, pre.getValue("id", ""));
        assertEquals(phone, pre.getValue("phonenum", ""));
        // After login, the stored tids value is the empty JSON array.
        assertEquals("[]", pre.getValue("tids", ""));
        next(MainActivity.class);
    }

    @Test
    public void passwordLogin() {
        state.addUser("13911110001", "pw1234").name = "李四";
        LoginActivity login = openLoginFromMeTab();
        // login_set_pass switches to password mode; its label then offers the way back to SMS
        // login.
        click(login, R.id.login_set_pass);
        assertEquals("短信登录", text(login, R.id.login_set_pass));
        type(login, R.id.login_phone_edt, "13911110001");
        type(login, R.id.login_pass_edt, "pw1234");
        click(login, R.id.login_onclick);
        assertLoggedIn(login, "13911110001");
        assertEquals("李四", SharedPreUtils.getInstance().getValue("name", ""));
    }

    @Test
    public void passwordLoginChecksAndServerErrors() {
        state.addUser("13911110002", "pw1234");
        LoginActivity login = openLoginFromMeTab();
        click(login, R.id.login_set_pass);
        click(login, R.id.login_onclick);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is rejected as malformed before the password is checked; the checks
        // run in this order: empty phone, malformed phone, empty password.
        type(login, R.id.login_phone_edt, "1391111000");
        click(login, R.id.login_onclick);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_edt, "13911110002");
        click(login, R.id.login_onclick);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pass_edt, "wrong");
        click(login, R.id.login_onclick);
        // The wrong-password toast comes from the server reply, so it is awaited, not asserted at
        // once.
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 未注册的手机号：108，提示前往注册
        type(login, R.id.login_phone_edt, "13911110003");
        click(login, R.id.login_onclick);
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该手机号还未注册，请先注册", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button leads to registration; AccountScreens.idle runs the pending
        // work before the started screen is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountScreens.idle();
        next(RegisterActivity.class);
    }

    @Test
    public void smsCodeLogin() {
        state.addUser("13911110004", "pw1234");
        LoginActivity login = openLoginFromMeTab();
        type(login, R.id.login_phone_edt, "1391111000");
        click(login, R.id.login_send_message);
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_edt, "13911110004");
        click(login, R.id.login_send_message);
        // The button's label turning into a countdown ending in 秒 shows the code request
        // succeeded.
        TestBackend.await(() -> text(login, R.id.login_send_message).endsWith("秒"));
        click(login, R.id.login_onclick);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Picks a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.login_pass_edt, "000000".equals(state.smsCode("13911110004")) ? "111111" : "000000");
        click(login, R.id.login_onclick);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_pass_edt, state.smsCode("13911110004"));
        click(login, R.id.login_onclick);
        assertLoggedIn(login, "13911110004");
    }

    @Test
    public void oneClickLoginIsNotAvailableHere() {
        LoginActivity login = openLoginFromMeTab();
        click(login, R.id.login_one_btn);
        // One-click login only shows a toast here, and the screen stays open.
        assertEquals("当前环境不支持一键登录，请开启移动数据", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void otherWaysToTheLoginScreen() {
        // 聊钢：去登录
        click(AccountScreens.mainWithTabs(4), R.id.empty_button);
        next(LoginActivity.class);
    }
}
