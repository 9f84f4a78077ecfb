/*
 * Walks personal registration from the login screen, using AccountScreens helpers and the
 * BackendState returned by AccountScreens.start. Tests type into the form, fetch the SMS code the
 * backend issued, and assert on toasts, dialog text, stored user fields and SharedPreUtils values.
 * smsCodeFillsItself sends a real SMS_RECEIVED broadcast carrying a PDU built by hand, so the
 * screen's receiver can take the code from the message body. open() is also used by
 * RegisterKcsActivityTest to reach the stocker form.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendState;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.dialogText;
import static com.soltenia.uhelp.activity.AccountScreens.type;
import static com.soltenia.uhelp.fragment.Me.next;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * register a personal account from the login screen; the SMS code fills itself in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendState state;

    @Before
    public void setUp() {
        state = AccountScreens.start();
    }

    static RegisterActivity open() {
        // Registration is reached as a user would reach it: Me tab, then login, then the register
        // link.
        LoginActivity login = LoginActivityTest.openLoginFromMeTab();
        click(login, R.id.login_register);
        return next(RegisterActivity.class);
    }

    private static void sendCode(RegisterActivity register, String phone) {
        type(register, R.id.register_phone, phone);
        click(register, R.id.send_message);
        // The button's text ending in 秒 means the countdown started, that is, the code request
        // went through and the backend holds a code.
        TestBackend.await(() -> text(register, R.id.send_message).endsWith("秒"));
    }

    /** registering, with the region picker's whole list: the user's own district is offered and shown in 编辑资料 */
    @Test
    public void registerThenLoggedIn() throws Exception {
        RegisterActivity register = open();
        type(register, R.id.register_name, "王五");
        sendCode(register, "13922220001");
        type(register, R.id.register_yzm, state.smsCode("13922220001"));
        Services.pick(register.findViewById(R.id.register_address), "浙江省", "杭州市", "西湖区");
        type(register, R.id.register_address_info, "钢材市场 8 号");
        type(register, R.id.register_pass, "pw5678");
        type(register, R.id.register_pass_again, "pw5678");
        click(register, R.id.register_next_btn);
        TestBackend.await(register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        User user = state.userByPhone("13922220001");
        assertEquals("王五", user.name);
        assertEquals("浙江省 杭州市 西湖区", user.address);
        assertEquals("pw5678", user.password);
        // After registering, the new account's appkey and yonghu_id are stored in preferences,
        // which is what logs the user in.
        assertEquals(user.appkey, SharedPreUtils.getInstance().getValue("appkey", ""));
        assertEquals(user.yonghu_id, SharedPreUtils.getInstance().getValue("yonghu_id", ""));
        next(MainActivity.class);

        Me.tap(Me.openTab(), R.id.personal_edit_img);
        EditMaterialsActivity edit = next(EditMaterialsActivity.class);
        // The edit screen loads the profile from the backend, so the address is awaited.
        TestBackend.await(() -> "浙江省 杭州市 西湖区".equals(text(edit, R.id.edit_view_address)));
    }

    @Test
    public void formChecksAndServerErrors() {
        state.addUser("13922220002", "pw");
        RegisterActivity register = open();
        // Each row holds a view id as a string (or null to type nothing), the text to type, and
        // the toast expected after pressing next (or null for no press); filling one field at a
        // time makes each press report the next missing field, for example name only gives
        // 请输入正确的手机号.
        String[][] steps = {
                {null, null, "请输入姓名"},
                {"" + R.id.register_name, "王五", "请输入正确的手机号"},
                {"" + R.id.register_phone, "13922220002", "请输入验证码"},
                {"" + R.id.register_yzm, "123456", "请选择所在地"},
                {"" + R.id.register_address, "江苏省 南京市 鼓楼区", "请输入详细地址"},
                {"" + R.id.register_address_info, "1 号", "两次密码不一致"},
                {"" + R.id.register_pass_again, "", null},
        };
        // The password is "pw" while the confirm field stays empty, so the address-detail row ends
        // at 两次密码不一致.
        type(register, R.id.register_pass, "pw");
        for (String[] step : steps) {
            if (step[0] != null) {
                // The ids are stored as strings because the table is String[][], so they are
                // parsed back here.
                type(register, Integer.parseInt(step[0]), step[1]);
            }
            if (step[2] != null) {
                click(register, R.id.register_next_btn);
                assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            }
        }
        type(register, R.id.register_pass_again, "pw");
        // The agreement box starts ticked; this click unticks it to get the agreement toast, and
        // the click after the check ticks it again.
        click(register, R.id.register_check_tv);
        click(register, R.id.register_next_btn);
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        click(register, R.id.register_check_tv);

        // 手机号已注册：服务器的提示
        click(register, R.id.register_next_btn);
        // 13922220002 was added at setup, so the server's answer shows in a dialog and the screen
        // stays open.
        TestBackend.await(() -> dialogText().contains("该手机号已注册，请直接登录"));
        assertTrue(!register.isFinishing());
    }

    @Test
    public void smsCodeFillsItself() {
        RegisterActivity register = open();
        sendCode(register, "13922220003");
        String code = state.smsCode("13922220003");
        // A message without the expected code wording leaves the field empty; the one that follows
        // fills in the code.
        receiveSms("【优惠】您有一张券 654321");
        assertEquals("", text(register, R.id.register_yzm));
        receiveSms("【优协】您的验证码为" + code + "，5分钟内有效");
        assertEquals(code, text(register, R.id.register_yzm));
    }

    /** the phone receives a text message: Android broadcasts SMS_RECEIVED with its PDU */
    static void receiveSms(String body) {
        // The action string, the "pdus" array and the "3gpp" format are the extras the platform's
        // SMS receivers read.
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{deliverPdu("10690000", body)});
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the registered receiver handle the broadcast before the caller reads the
        // field.
        AccountScreens.idle();
    }

    /** a GSM SMS-DELIVER PDU (no SMSC, UCS-2 text) */
    private static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A zero first byte means no SMSC address follows.
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes: "10690000" gives 8.
        out.write(from.length());
        out.write(0x81);
        // An odd number of digits is padded with F, so "123" becomes "123F".
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written low digit first: "10" gives digit('0') << 4 | digit('1') =
            // 0x01, and "3F" gives 0xF3.
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        out.write(0x00);
        out.write(0x08);
        out.writeBytes(new byte[]{0x52, 0x21, 0x71, 0x21, 0x43, 0x65, 0x23});
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The length byte counts bytes, two per character of this encoding, so a 10-character body
        // writes 20.
        out.write(text.length);
        out.writeBytes(text);
        return out.toByteArray();
    }
}
