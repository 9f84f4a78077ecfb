/*
 * Covers stocker company registration and certification: RegisterKcsActivity, reached from the
 * register screen or the Me tab, and AuthenticCompanyActivity, built directly. uploadDocuments
 * steps through four single-photo fields and the two-photo cargo field, submitting before and
 * after each one so the tips naming missing documents are checked in order. Submits sit inside
 * TestBackend.await conditions, so they repeat on each poll until the expected text shows.
 * Outcomes are checked in BackendState: account type, review state and stored document URLs.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendState;
import backend.CertApi;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.dialogText;
import static com.soltenia.uhelp.activity.AccountScreens.pickPhoto;
import static com.soltenia.uhelp.activity.AccountScreens.type;
import static com.soltenia.uhelp.fragment.Me.next;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * register a stocker company account with its documents; a stocker (re)submits them for
 * certification.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterKcsActivityTest {

    private BackendState state;

    @Before
    public void setUp() {
        state = AccountScreens.start();
        // The camera permission joins the storage ones because the document fields take photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** submits until the screen answers with a tip containing tip */
    private static void submitExpecting(RegisterKcsActivity kcs, String tip) {
        TestBackend.await(() -> {
            // The click is part of the polled condition, so every poll submits again until the tip
            // appears.
            click(kcs, R.id.register_next_btn);
            return dialogText().contains(tip);
        });
    }

    /**
     * uploads ID front, ID back, licence, authorisation and two cargo proofs; before each the
     * screen names it as missing (tips), after the last it asks for last
     */
    static void uploadDocuments(RegisterKcsActivity kcs, String last, String... tips) {
        // tips must hold views.length + 1 = 5 entries: tips[0] is expected before any upload and
        // tips[i + 1] after view i, so in registerStocker the ID front is followed by 请上传国徽面身份信息.
        int[] views = {R.id.com_id_card_1, R.id.com_id_card_2, R.id.register_kcs_yyzz, R.id.shouquan_img};
        submitExpecting(kcs, tips[0]);
        for (int i = 0; i < views.length; i++) {
            click(kcs, views[i]);
            pickPhoto();
            submitExpecting(kcs, tips[i + 1]);
        }
        // The cargo field takes two photos through a different picker path, so that picker is
        // readied and two picks are reported.
        TestBackend.pickerReady();
        click(kcs, R.id.huoquan_img);
        AccountScreens.photoPicked(2);
        // last is null when nothing further is expected after the cargo proofs, as in
        // certification.
        if (last != null) {
            submitExpecting(kcs, last);
        }
    }

    @Test
    public void registerStocker() {
        RegisterActivity register = RegisterActivityTest.open();
        click(register, R.id.register_kcs_txt);
        RegisterKcsActivity kcs = next(RegisterKcsActivity.class);
        assertEquals("注册库存商", text(kcs, R.id.title_bar_title));
        type(kcs, R.id.register_name, "钢铁贸易有限公司");
        type(kcs, R.id.register_phone, "13933330001");
        click(kcs, R.id.send_message);
        // Here the test waits for the backend to record a code rather than for the button
        // countdown.
        TestBackend.await(() -> state.smsCode("13933330001") != null);
        type(kcs, R.id.register_yzm, state.smsCode("13933330001"));
        AccountScreens.pickAddress(kcs);
        type(kcs, R.id.register_address_info, "钢材城 2 区");
        type(kcs, R.id.register_pass, "kcs123");
        type(kcs, R.id.register_pass_again, "kcs123");
        uploadDocuments(kcs, "请同意用户注册协议",
                "未识别到正确身份证信息", "请上传国徽面身份信息", "请上传营业执照", "请上传授权证明", "请上传货权证明");
        // On this screen the agreement box starts unticked, since the last tip asked for it; this
        // click ticks it.
        click(kcs, R.id.register_check_tv);
        click(kcs, R.id.register_next_btn);
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(kcs::isFinishing);

        User user = state.userByPhone("13933330001");
        assertEquals("2", user.type);
        // A new stocker account has type "2" and goes straight to review.
        assertEquals(CertApi.REVIEWING, user.card_state);
        assertEquals(2, user.docs.get("cargo").getAsJsonArray().size());
        assertTrue(user.docs.get("cardOne").getAsString().contains("/files/"));
        assertEquals(user.appkey, SharedPreUtils.getInstance().getValue("appkey", ""));
        assertEquals("2", SharedPreUtils.getInstance().getValue("type", ""));
        next(MainActivity.class);
    }

    @Test
    public void stockerCertification() {
        TestBackend.login("13933330002", "钢贸公司", "2");
        RegisterKcsActivity kcs = AccountScreens.openFromMeTab(R.id.personal_goto_auther, RegisterKcsActivity.class);
        assertEquals("认证库存商", text(kcs, R.id.title_bar_title));
        assertEquals("钢贸公司", text(kcs, R.id.register_name));
        assertEquals("13933330002", text(kcs, R.id.register_phone));
        // A logged-in stocker certifying does not see the code and password rows.
        assertEquals(View.GONE, kcs.findViewById(R.id.code_layout).getVisibility());
        assertEquals(View.GONE, kcs.findViewById(R.id.register_pass_layout).getVisibility());
        uploadDocuments(kcs, null, "请上传被授权人正面身份证", "请上传被授权人国徽面身份证",
                "请上传营业执照", "请上传授权证明", "请上传货权证明");
        // the cargo proofs picked again replace the first ones
        List<String> cargo = ReflectionHelpers.getField(kcs, "HQStringList");
        TestBackend.await(() -> cargo.size() == 2);
        // A copy is kept because cargo itself changes as new picks arrive.
        List<String> first = new ArrayList<>(cargo);
        TestBackend.pickerReady();
        click(kcs, R.id.huoquan_img);
        AccountScreens.photoPicked(2);
        // The contents change while the backend still stores two cargo entries, so the new picks
        // replaced the first ones rather than adding to them.
        TestBackend.await(() -> !first.equals(cargo));
        // "审核": the progress (正在重新提交认证,请等待审核...) or the answer, whichever shows first
        submitExpecting(kcs, "审核");
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2个工作日内完成审核"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountScreens.idle();
        // Confirming the answer dialog finishes the screen.
        assertTrue(kcs.isFinishing());

        User user = state.userByPhone("13933330002");
        assertEquals(CertApi.REVIEWING, user.card_state);
        // Certification stores the card under card_c and a JSON card record under json_card_one,
        // unlike registration's cardOne.
        assertTrue(user.docs.get("card_c").getAsString().contains("/files/"));
        assertTrue(user.docs.get("json_card_one").getAsString().contains("img_url"));
        assertEquals(2, user.docs.get("cargo").getAsJsonArray().size());
    }

    /** AuthenticCompanyActivity: the stocker form nothing in the app opens (its chooser dialog is never shown) */
    @Test
    public void companyCertificationForm() {
        TestBackend.login("13933330003", "钢贸公司", "2");
        AuthenticCompanyActivity company = Robolectric.buildActivity(AuthenticCompanyActivity.class).setup().get();
        int[] views = {R.id.com_id_card_1, R.id.com_id_card_2, R.id.com_id_card_3, R.id.com_id_card_4, R.id.com_id_card_5};
        String[] tips = {"未识别到正确身份证信息", "请上传国徽面身份信息", "请上传授权信息", "请上传货权信息", "请上传营业执照"};
        for (int i = 0; i < views.length; i++) {
            final String tip = tips[i];
            // These tips come as toasts rather than dialogs; each one is awaited with repeated
            // presses before its document is picked.
            TestBackend.await(() -> {
                click(company, R.id.com_id_card_btn);
                return tip.equals(ShadowToast.getTextOfLatestToast());
            });
            click(company, views[i]);
            pickPhoto();
        }
        TestBackend.await(() -> {
            click(company, R.id.com_id_card_btn);
            return dialogText().contains("正在提交上传") || dialogText().contains("审核");
        });
        TestBackend.await(() -> dialogText().contains("提交申请成功，我们将在24小时内完成审核"));
        User user = state.userByPhone("13933330003");
        assertEquals(CertApi.REVIEWING, user.card_state);
        // On this form cargo is stored as a single string, whereas RegisterKcsActivity stores it
        // as an array of two.
        assertTrue(user.docs.get("cargo").getAsString().contains("/files/"));
    }
}
