/*
 * Tests EditMaterialsActivity, opened from the 我的 tab, and the screens it starts. open logs in,
 * optionally gives the backend user the category 板材, taps 编辑资料 and waits until the category field
 * is filled. Without a category it also dismisses the dialog the screen shows by itself. Each test
 * then edits through a child screen or dialog and checks both the screen and the backend record
 * read with TestBackend.user. Saves answer asynchronously, so results are awaited.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.config.PictureConfig;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.soltenia.uhelp.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 编辑资料 from the 我的 tab, its helpers (SetName, Signature), the avatar, main categories, my QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMaterialsTest {

    @Before
    public void setUp() {
        // Starts the backend before any test logs in.
        TestBackend.get();
    }

    /**
     * logs in, opens 我的 and taps 编辑资料. Without main categories the screen opens their picker at once
     * (and again after each save), so all but the main-category test start with 板材 set.
     */
    private static EditMaterialsActivity open(String phone, String type, boolean withCategory) {
        // type is the third login argument: the stockist test passes "2", the others "1".
        TestBackend.login(phone, "张三", type);
        if (withCategory) {
            // The category is set on the backend record before the screen loads the profile.
            user(phone).tids = Arrays.asList("1");
            user(phone).typename = Arrays.asList("板材");
        }
        PersonalCenterFragment me = Me.openTab();
        Me.tap(me, R.id.personal_edit_img);
        EditMaterialsActivity edit = Me.next(EditMaterialsActivity.class);
        // The category field stays empty until the profile loads, so its text is awaited.
        TestBackend.await(() -> !Me.text(edit.getWindow().getDecorView(), R.id.edit_view_type).isEmpty());
        if (!withCategory) {
            // The dialog that opened by itself is awaited and dismissed before the screen is
            // returned.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        return edit;
    }

    /** name, sex and company/position are saved to the stand-in and shown */
    @Test
    public void editProfile() {
        EditMaterialsActivity edit = open("13900117001", "1", true);
        assertEquals("板材", Me.text(edit.getWindow().getDecorView(), R.id.edit_view_type));

        // For a user logged in with "1", the name row opens SetNameActivity titled 修改姓名.
        Me.click(edit.findViewById(R.id.edit_view_name));
        SetNameActivity setName = Me.next(SetNameActivity.class);
        assertEquals("修改姓名", Me.text(setName.getWindow().getDecorView(), R.id.title_bar_title));
        ((EditText) setName.findViewById(R.id.edit_name_view)).setText("张大力");
        Me.click(setName.findViewById(R.id.title_bar_right));
        // The save answers with a toast, and then both the backend and the edit screen show the
        // new name.
        TestBackend.await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张大力", user("13900117001").name);
        assertEquals("张大力", Me.text(edit.getWindow().getDecorView(), R.id.edit_view_name));

        Me.click(edit.findViewById(R.id.edit_view_sex));
        // Sex is picked in a list dialog; choosing 女 stores "2".
        Me.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.baojia_recycler), "女");
        TestBackend.await(() -> "2".equals(user("13900117001").sex));

        Me.click(edit.findViewById(R.id.edit_view_nikename));
        SignatureActivity sign = Me.next(SignatureActivity.class);
        ((EditText) sign.findViewById(R.id.signature_edit)).setText("鑫达钢铁");
        ((EditText) sign.findViewById(R.id.job_edt)).setText("经理");
        Me.click(sign.findViewById(R.id.title_bar_right));
        // The signature is the company and position joined by one space: 鑫达钢铁 and 经理 give "鑫达钢铁
        // 经理".
        TestBackend.await(() -> "鑫达钢铁 经理".equals(user("13900117001").signature));
        assertEquals("鑫达钢铁", user("13900117001").company);
        assertEquals("经理", user("13900117001").position);
    }

    /** a stockist's landline must look like one; a good one is saved */
    @Test
    public void landlineIsChecked() {
        EditMaterialsActivity edit = open("13900117002", "2", true);
        // For the stockist the sex row opens SetNameActivity as the landline editor.
        Me.click(edit.findViewById(R.id.edit_view_sex));
        SetNameActivity setName = Me.next(SetNameActivity.class);
        assertEquals("设置座机号码", Me.text(setName.getWindow().getDecorView(), R.id.title_bar_title));
        EditText field = setName.findViewById(R.id.edit_name_view);
        field.setText("12345");
        Me.click(setName.findViewById(R.id.title_bar_right));
        // "12345" fails the landline check.
        assertEquals("请输入正确的座机号", ShadowToast.getTextOfLatestToast());
        field.setText("0571-6666666");
        Me.click(setName.findViewById(R.id.title_bar_right));
        // "0571-6666666" passes; it is stored on the backend and replaces the text of the sex row.
        TestBackend.await(() -> "0571-6666666".equals(user("13900117002").landline));
        assertEquals("0571-6666666", Me.text(edit.getWindow().getDecorView(), R.id.edit_view_sex));
    }

    /** a cropped photo is uploaded as the avatar; refusing the permissions gives the code's tip */
    @Test
    public void changeAvatar() throws Exception {
        EditMaterialsActivity edit = open("13900118001", "1", true);
        Me.click(edit.findViewById(R.id.edit_view_img));
        // The request code the screen used, needed to hand the result back.
        int request = shadowOf(edit).getLastRequestedPermission().requestCode;
        // Denying both permissions must lead to the refusal tip dialog.
        edit.onRequestPermissionsResult(request, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling runs the result's handling before the dialog is read.
        shadowOf(edit.getMainLooper()).idle();
        assertEquals("您拒绝了权限申请，无法继续正常使用此功能", Me.dialogText(R.id.login_tips_message));

        // With the permissions granted, the same tap opens the photo dialog instead of asking.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Me.click(edit.findViewById(R.id.edit_view_img));
        assertEquals("设置头像", Me.dialogText(R.id.dialog_photo_title));
        byte[] photo = java.nio.file.Files.readAllBytes(Me.png("head.png", 0x3366CC).toPath());
        // The picker result is delivered straight to onActivityResult with the intent Me.picked
        // builds around the PNG.
        edit.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Me.picked(Me.png("head.png", 0x3366CC)));
        // The upload is done when headimg is filled and the success toast has shown.
        TestBackend.await(() -> !user("13900118001").headimg.isEmpty() && "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        String url = user("13900118001").headimg;
        // The new URL is also kept in the shared preferences.
        assertEquals(url, SharedPreUtils.getInstance().getValue("headimg", ""));
        // The stored URL must serve some bytes.
        assertEquals(true, Me.fetch(url).length > 0);
    }

    /** main categories are picked in the dialog; 货运 only alone */
    @Test
    public void setMainCategories() {
        EditMaterialsActivity edit = open("13900119001", "1", false);
        Me.click(edit.findViewById(R.id.edit_view_type));
        // The tap opens the category dialog, whose list is complain_recycle_view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.complain_recycle_view);
        Me.clickRow(types, "板材");
        // With 板材 already ticked, ticking 货运 is refused.
        Me.clickRow(types, "货运");
        assertEquals("货运只能单选", ShadowToast.getTextOfLatestToast());
        // 型材 is added next to 板材.
        Me.clickRow(types, "型材");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.complain_submit));
        // Shown as "型材, 板材" and stored as ids 1 and 2, both on the user and in the tids
        // preference.
        TestBackend.await(() -> "型材, 板材".equals(Me.text(edit.getWindow().getDecorView(), R.id.edit_view_type)));
        assertEquals(Arrays.asList("1", "2"), user("13900119001").tids);
        assertEquals("[1, 2]", SharedPreUtils.getInstance().getValue("tids", ""));

        Me.click(edit.findViewById(R.id.edit_view_type));
        TestBackend.await(() -> ShadowDialog.getLatestDialog().isShowing());
        types = ShadowDialog.getLatestDialog().findViewById(R.id.complain_recycle_view);
        // Clicking 板材 and 型材 again clears the saved choices so that 货运 can be ticked. With 货运
        // ticked, 管材 is refused.
        Me.clickRow(types, "板材");
        Me.clickRow(types, "型材");
        Me.clickRow(types, "货运");
        Me.clickRow(types, "管材");
        assertEquals("已选择货运其他分类不可选", ShadowToast.getTextOfLatestToast());
    }

    /** my QR code encodes personID + my id */
    @Test
    public void showMyQrCode() throws Exception {
        EditMaterialsActivity edit = open("13900120001", "1", true);
        // The backend id that the QR code must carry.
        String id = user("13900120001").yonghu_id;
        Me.click(edit.findViewById(R.id.edit_view_qr));
        MyQRCodeActivity qr = Me.next(MyQRCodeActivity.class);
        assertEquals("我的二维码", Me.text(qr.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("张三", Me.text(qr.getWindow().getDecorView(), R.id.my_qrcode_name));
        // The QR image is read back from the ImageView's bitmap.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_qr_img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the ARGB pixels, and the text must be personID followed by the id.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("personID" + id, text);
    }
}
