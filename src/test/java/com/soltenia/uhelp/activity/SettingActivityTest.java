/*
 * Drives a logged-in user's settings screen through three account flows against the test backend:
 * changing the password with its input checks and SMS code, logging out, and cancelling the
 * account. Each test starts from AccountScreens.start. The BackendState it returns is kept in a
 * field so assertions can read the server side, such as SMS codes, stored passwords and whether a
 * user still exists. These are checked next to the app's shared preferences and local database.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.greendao.DaoSession;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendState;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.clickInDialog;
import static com.soltenia.uhelp.activity.AccountScreens.type;
import static com.soltenia.uhelp.fragment.Me.next;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From 我的 → 设置: change (reset) the password, log out, cancel the account. (Toasts
 * are looked up among all shown: the 我的 tab behind may toast its own answers meanwhile.)
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Server-side state from AccountScreens.start, read by the tests to compare what the backend
     * holds with what the app shows.
     */
    private BackendState state;

    @Before
    public void setUp() {
        state = AccountScreens.start();
    }

    @Test
    public void changePassword() {
        // Granted before the screen opens, so that the SMS received later in this test can reach
        // the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        SettingActivity settings = AccountScreens.openSettings("13966660001");
        click(settings, R.id.edit_view_pass);
        ChangePassActivity change = next(ChangePassActivity.class);
        assertEquals("修改密码", text(change, R.id.title_bar_title));
        click(change, R.id.change_pass_submit);
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        // A ten-digit number: the code button and submit both reject it, each with its own toast
        // text.
        type(change, R.id.change_pass_phone, "1396666000");
        click(change, R.id.change_pass_message);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        click(change, R.id.change_pass_submit);
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));
        // A well-formed number that has no account, so the backend refuses to send a code for it.
        type(change, R.id.change_pass_phone, "13966660009");
        click(change, R.id.change_pass_message);
        TestBackend.await(() -> ShadowToast.showedToast("该手机号还未注册，请先注册"));

        // Back to the registered number, so the checks move on to the password fields, which come
        // before the code check.
        type(change, R.id.change_pass_phone, "13966660001");
        click(change, R.id.change_pass_submit);
        assertTrue(ShadowToast.showedToast("请输入新密码"));
        type(change, R.id.change_pass_new, "newpw1");
        type(change, R.id.change_pass_news, "newpw2");
        click(change, R.id.change_pass_submit);
        assertTrue(ShadowToast.showedToast("两次密码不一致，请重试 "));
        type(change, R.id.change_pass_news, "newpw1");
        click(change, R.id.change_pass_submit);
        // The passwords match but no code has been requested yet, so the backend rejects the
        // submission.
        TestBackend.await(() -> ShadowToast.showedToast("验证码错误"));

        click(change, R.id.change_pass_message);
        // Once the code is sent, the button's label becomes a countdown in seconds.
        TestBackend.await(() -> text(change, R.id.change_pass_message).contains("秒"));
        // the code arrives by SMS and fills itself in
        RegisterActivityTest.receiveSms("【优协】您的验证码为" + state.smsCode("13966660001") + "，5分钟内有效");
        // The received code must land in the code field and equal the one the backend generated.
        assertEquals(state.smsCode("13966660001"), text(change, R.id.change_pass_yzm));
        click(change, R.id.change_pass_submit);
        TestBackend.await(change::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功！"));
        // Success is judged on the server side too: the backend now stores the new password for
        // this user.
        assertEquals("newpw1", state.userByPhone("13966660001").password);
    }

    @Test
    public void logOut() {
        SettingActivity settings = AccountScreens.openSettings("13966660002");
        // Fetched before logging out, so the later wait can watch this user's appkey being cleared
        // on the server.
        User user = state.userByPhone("13966660002");
        DaoSession dao = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoInstant();
        // A local chat record that logging out must delete from the database.
        ChatRecordData record = new ChatRecordData();
        record.setId("1");
        dao.insert(record);

        click(settings, R.id.setting_loginout);
        // Cancelling the confirmation dialog must leave the settings screen open.
        clickInDialog("取消");
        assertTrue(!settings.isFinishing());
        click(settings, R.id.setting_loginout);
        clickInDialog("确定");
        assertTrue(settings.isFinishing());
        // The main screen's static instance must be gone or closing, and a new MainActivity is
        // expected to start after logout.
        assertTrue(MainActivity.mainActivity == null || MainActivity.mainActivity.isFinishing());
        assertEquals("", SharedPreUtils.getInstance().getValue("appkey", "x"));
        assertEquals("", SharedPreUtils.getInstance().getValue("yonghu_id", "x"));
        assertEquals(0, dao.loadAll(ChatRecordData.class).size());
        // The server-side appkey is cleared by a request that returns later, so the test waits
        // instead of asserting at once.
        TestBackend.await(() -> user.appkey == null);
        next(MainActivity.class);
    }

    @Test
    public void cancelAccount() {
        SettingActivity settings = AccountScreens.openSettings("13966660003");
        click(settings, R.id.log_out_tv);
        LogOutActivity logOut = next(LogOutActivity.class);
        assertEquals("注销账号", text(logOut, R.id.title_bar_title));
        click(logOut, R.id.log_out_btn);
        assertTrue(ShadowToast.showedToast("请阅读账号注销协议同意并勾选"));
        // Ticking the agreement box lets the next press of the cancel button go through.
        click(logOut, R.id.logout_id);
        click(logOut, R.id.log_out_btn);
        TestBackend.await(logOut::isFinishing);
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals("", SharedPreUtils.getInstance().getValue("appkey", "x"));
        // After cancellation, the backend no longer finds any user with this phone.
        assertNull(state.userByPhone("13966660003"));
        next(MainActivity.class);
    }
}
