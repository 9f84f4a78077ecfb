/*
 * Drives AuthenticationActivity through Robolectric and checks both the screen and the User record
 * in BackendState. Each test logs a user in, then opens the screen from the 我的 tab or directly
 * with a "which" extra. It then uploads pictures through the AccountScreens photo helpers and
 * submits. certify chains upload and confirmExpecting. Those helpers, and the final submit, put
 * the tap inside the TestBackend.await condition, so each evaluation taps again and the check
 * follows the asynchronous uploads. The stockist samples test also reads the file and image bytes
 * the screen fetches.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import backend.BackendState;
import backend.CertApi;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.clickInDialog;
import static com.soltenia.uhelp.activity.AccountScreens.dialogText;
import static com.soltenia.uhelp.activity.AccountScreens.pickPhoto;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * real-name certification from the 我的 tab; the vehicle (driver) mode for freight users.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    /**
     * Read after each submission to check what the server side stored for the user.
     */
    private BackendState state;

    @Before
    public void setUp() {
        // Fresh state for each test; the login calls made by the tests write into it.
        state = AccountScreens.start();
    }

    /** the user picks a photo for the slot viewId and waits for its upload */
    private static void upload(AuthenticationActivity auth, int viewId) {
        click(auth, viewId);
        pickPhoto();
        // The recognition dialog stays open while the upload runs. Waiting for it to close keeps
        // the next tap from reaching the screen mid-upload.
        TestBackend.await(() -> !AccountScreens.showing("正在识别上传信息"));
    }

    /** taps 提交 until the screen answers with toast */
    private static void confirmExpecting(AuthenticationActivity auth, String toast) {
        TestBackend.await(() -> {
            // Tapping inside the condition means every evaluation submits again. Only a latest
            // toast equal to the expected text ends the wait.
            click(auth, R.id.register_three_confirm);
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** uploads the two pictures and submits; before each upload the screen names what is missing */
    private static void certify(AuthenticationActivity auth, String... tips) {
        // The front and back ID slots, in the order their tips apply: tips[0] is checked before
        // the first upload and tips[1] before the second, so tips needs at least two entries.
        int[] views = {R.id.register_three_idcard, R.id.register_three_idcards};
        for (int i = 0; i < views.length; i++) {
            // A null tip skips the refused submit; the vehicle mode passes two nulls because no
            // message is checked there.
            if (tips[i] != null) {
                confirmExpecting(auth, tips[i]);
            }
            upload(auth, views[i]);
        }
        // A single tap, because both photos are already in. The success dialog is awaited rather
        // than retried.
        click(auth, R.id.register_three_confirm);
        TestBackend.await(() -> dialogText().contains("提交申请成功，我们将在24小时内完成审核"));
    }

    private static AuthenticationActivity open(int which) {
        // The "which" extra picks the mode. As the tests assert, 0 gives the 机动车认证 title, and 1
        // gives 库存商认证 with the cargo card shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("which", which);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    @Test
    public void realNameCertification() {
        TestBackend.login("13944440001", "赵六", "1");
        // 我的, shown again, asks for the certification state: not certified (104)
        MainActivity main = AccountScreens.mainWithTabs(5, 0, 5);
        // The button only becomes visible once the certification query answers, so visibility is
        // awaited before its text is read.
        TestBackend.await(() -> main.findViewById(R.id.personal_goto_auther).getVisibility() == View.VISIBLE);
        assertEquals("去认证", text(main, R.id.personal_goto_auther));
        click(main, R.id.personal_goto_auther);
        AuthenticationActivity auth = Me.next(AuthenticationActivity.class);
        assertEquals("实名认证", text(auth, R.id.title_bar_title));
        // Submitting with no photo gives the first tip, and with only the front photo the second.
        // After both uploads the success dialog appears.
        certify(auth, "未识别到正确身份证信息", "请上传完整身份信息");
        clickInDialog("我知道了");
        // Dismissing the success dialog with 我知道了 closes the screen.
        assertTrue(auth.isFinishing());

        User user = state.userByPhone("13944440001");
        // The stored user moves to the reviewing state, and its front ID document points at an
        // uploaded file path.
        assertEquals(CertApi.REVIEWING, user.card_state);
        assertTrue(user.docs.get("card_d").getAsString().contains("/files/"));
        // 我的：认证事件后重新查询，显示审核中
        TestBackend.await(() -> "审核中".equals(text(main, R.id.personal_goto_auther)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_goto_auther).getVisibility());
    }

    @Test
    public void vehicleAndStockerModes() {
        TestBackend.login("13944440002", "孙七", "1");
        // The tids preference is written before the screen is created.
        SharedPreUtils.getInstance().setValue("tids", "[7]");
        AuthenticationActivity car = open(0);
        assertEquals("机动车认证", text(car, R.id.title_bar_title));
        certify(car, null, null);
        User user = state.userByPhone("13944440002");
        assertEquals(CertApi.REVIEWING, user.card_state);
        // Vehicle mode stores the card as JSON text holding img_url, not as a bare file path.
        assertTrue(user.docs.get("json_card_c").getAsString().contains("img_url"));

        // 库存商认证 (which=1, from the release screens): without the cargo proof the server refuses
        AuthenticationActivity kcs = open(1);
        assertEquals("库存商认证", text(kcs, R.id.title_bar_title));
        assertEquals(View.VISIBLE, kcs.findViewById(R.id.huoquan_card_view).getVisibility());
        upload(kcs, R.id.register_three_idcard);
        upload(kcs, R.id.register_three_idcards);
        // With only the two ID photos uploaded, the submit is refused until the cargo proof is
        // added.
        confirmExpecting(kcs, "请上传完整的认证资料");
        upload(kcs, R.id.huoquan_idcard);
        // Tapped again on each evaluation until the success dialog shows, so a tap made before the
        // cargo upload answers does not fail the test.
        TestBackend.await(() -> {
            click(kcs, R.id.register_three_confirm);
            return AccountScreens.showing("提交申请成功");
        });
        // user is the record fetched after the vehicle submission. It is checked again here
        // without a new lookup and must now also hold the stockist keys.
        assertTrue(user.docs.get("cargo").getAsString().contains("/files/"));
        assertTrue(user.docs.get("json_card_one").getAsString().contains("img_url"));
    }

    /** 库存商认证: the sample authorisation form is fetched on opening and 授权证明示例 opens it; the cargo sample is a picture */
    @Test
    public void stockistSamples() throws Exception {
        TestBackend.login("13944440003", "周八", "1");
        AuthenticationActivity kcs = open(1);
        click(kcs, R.id.shouquan_tv);
        // Sellers.next gives the intent the screen started for the sample.
        Intent sample = Sellers.next(kcs);
        assertEquals("授权证明示例", sample.getStringExtra("title"));
        File form = new File(sample.getStringExtra("FileUrl"));
        // The form arrives asynchronously, so its length is awaited before the bytes are read.
        // Only the PDF header is checked.
        TestBackend.await(() -> form.length() > 0);
        assertTrue(new String(Files.readAllBytes(form.toPath()), "US-ASCII").startsWith("%PDF-1.4"));

        click(kcs, R.id.huoquan_tv);
        // The cargo sample opens as an image-list intent. Its first URL is fetched, and the bytes
        // must decode as an image.
        String cargo = Sellers.next(kcs).getStringArrayListExtra("imageUrls").get(0);
        assertNotNull(ImageIO.read(new ByteArrayInputStream(Me.fetch(cargo))));
    }
}
