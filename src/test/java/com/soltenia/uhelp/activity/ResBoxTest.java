/*
 * Tests the resource box opened from the 我的 tab: categories, background image, template, album,
 * page image actions and the shared QR poster. open logs a user in, can give them category 1 named
 * 板材 on the backend, taps the box entry and returns the MyResBoxActivity that starts. The box page
 * lives in the SDK WebView, whose getView() is an android.webkit.WebView. loaded reads the last
 * URL that view loaded, and page decodes the bytes for that URL as UTF-8, so checks run against
 * the HTML served at that moment. popup taps the title's right button, then one item of the popup
 * it shows.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Activity;
import android.widget.PopupWindow;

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
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.soltenia.uhelp.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * the resource box (资源筐) from the 我的 tab: categories, background, template, album, share image.
 */
@RunWith(RobolectricTestRunner.class)
public class ResBoxTest {

    @Before
    public void setUp() {
        // Called before each test only for its effect; the result is not used.
        TestBackend.get();
    }

    private static MyResBoxActivity open(String phone, String type, boolean withCategory) {
        TestBackend.login(phone, "钱七", type);
        // Setting both tids and typename on the backend user makes the box open with a main
        // business already chosen.
        if (withCategory) {
            user(phone).tids = Arrays.asList("1");
            user(phone).typename = Arrays.asList("板材");
        }
        PersonalCenterFragment me = Me.openTab();
        Me.tap(me, R.id.my_resk_id);
        return Me.next(MyResBoxActivity.class);
    }

    private static String loaded(MyResBoxActivity box) {
        // The SDK view is unwrapped to the platform WebView so Robolectric's shadow can report its
        // last loaded URL.
        String url = shadowOf((android.webkit.WebView) ((WebView) box.findViewById(R.id.tencent_webview)).getView()).getLastLoadedUrl();
        // Before any load the shadow gives null; mapping it to "" lets callers use isEmpty and
        // contains safely.
        return url == null ? "" : url;
    }

    /** the box page as the stand-in serves it now */
    private static String page(MyResBoxActivity box) throws Exception {
        return new String(Me.fetch(loaded(box)), StandardCharsets.UTF_8);
    }

    /** the item of the box's top-right popup */
    private static void popup(MyResBoxActivity box, int item) {
        Me.click(box.findViewById(R.id.title_bar_right));
        // The popup just opened by the title button is the application's latest one.
        PopupWindow pop = shadowOf(box.getApplication()).getLatestPopupWindow();
        Me.click(pop.getContentView().findViewById(item));
    }

    /** a new box asks for categories; once set the page shows them; a new background is uploaded */
    @Test
    public void manageResourceBox() throws Exception {
        MyResBoxActivity box = open("13900122001", "1", false);
        // A box with no categories shows the 添加资源 empty button, which opens the category editor.
        TestBackend.await(() -> "添加资源".equals(Me.text(box.getWindow().getDecorView(), R.id.empty_button)));
        Me.click(box.findViewById(R.id.empty_button));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Me.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.complain_recycle_view), "型材");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.complain_submit));
        // The reload after saving is detected by a URL whose token parameter equals the user's
        // yonghu_id.
        TestBackend.await(() -> loaded(box).contains("&token=" + user("13900122001").yonghu_id));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(page(box).contains("主营：型材"));

        popup(box, R.id.res_box_edt_photo);
        assertEquals("选择背景图", Me.dialogText(R.id.dialog_photo_title));
        // The picker result is delivered by calling onActivityResult directly with CHOOSE_REQUEST
        // and RESULT_OK.
        box.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Me.picked(Me.png("bg.png", 0x884422)));
        TestBackend.await(() -> page(box).contains("url('"));
        // Group 1 is the text between url(' and ') in the page's first such occurrence, which is
        // the background address.
        Matcher bg = Pattern.compile("url\\('([^']+)'\\)").matcher(page(box));
        assertTrue(bg.find());
        // Masking with 0xFFFFFF drops the alpha byte, so pixel (0,0) of the fetched image must
        // still be the uploaded colour 0x884422.
        assertEquals(0x884422, ImageIO.read(new ByteArrayInputStream(Me.fetch(bg.group(1)))).getRGB(0, 0) & 0xFFFFFF);
    }

    /** a stockist's category list leaves out 下料加工, 货运 and 边角料; uncertified, it cannot share the box */
    @Test
    public void stockistRules() {
        MyResBoxActivity box = open("13900122002", "2", true);
        popup(box, R.id.res_box_edt_type);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.complain_recycle_view);
        // For user type "2" the category editor lists 7 rows.
        assertEquals(7, types.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();
        popup(box, R.id.res_box_edt_share);
        // For an uncertified stockist, choosing share shows a tips dialog instead of sharing.
        assertEquals("账号未认证，无法分享资源", Me.dialogText(R.id.dialog_release_tips));
    }

    /** the chosen template is saved and the box page reloads in it */
    @Test
    public void changeTemplate() throws Exception {
        MyResBoxActivity box = open("13900123001", "1", true);
        // Waiting for the first load ensures the later page() call reads a real URL.
        TestBackend.await(() -> !loaded(box).isEmpty());
        popup(box, R.id.res_box_edt_module);
        TemplateActivity template = Me.next(TemplateActivity.class);
        RecyclerView list = template.findViewById(R.id.template_recycle);
        // Five templates are offered; row index 2, the third, is chosen, and the page is then
        // expected to carry class template-3.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 5);
        Me.click(Me.row(list, 2).findViewById(R.id.template_linear));
        Me.click(template.findViewById(R.id.template_submit));
        TestBackend.await(template::isFinishing);
        assertTrue(page(box).contains("class=\"template-3\""));
    }

    /** a stockist adds a photo to the album; it is saved on leaving and shows in the box page */
    @Test
    public void manageAlbum() throws Exception {
        MyResBoxActivity box = open("13900124001", "2", true);
        TestBackend.await(() -> !loaded(box).isEmpty());
        popup(box, R.id.res_box_edt_album);
        PhotoEdtActivity album = Me.next(PhotoEdtActivity.class);
        RecyclerView grid = album.findViewById(R.id.select_photo_recycle);
        // A new album shows only the add cell; after one picture is picked the count is 2.
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 1);
        Me.click(Me.row(grid, 0).findViewById(R.id.add_photo_end));
        assertEquals("选择上传图片", Me.dialogText(R.id.dialog_photo_title));
        album.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Me.picked(Me.png("a1.png", 0x00AA00)));
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 2);
        // Leaving with title_bar_finish saves the album, after which the box page lists an album
        // image.
        Me.click(album.findViewById(R.id.title_bar_finish));
        TestBackend.await(album::isFinishing);
        assertTrue(page(box).contains("<div class=\"album\"><img src=\"http"));

        // A fresh PhotoEdtActivity loads the saved picture plus the add cell again, so the album
        // persisted.
        PhotoEdtActivity again = Robolectric.buildActivity(PhotoEdtActivity.class).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.select_photo_recycle);
        TestBackend.await(() -> grid2.getAdapter().getItemCount() == 2);
    }

    /** the box page's 分享图片 opens the image share sheet, 保存图片 saves the card */
    @Test
    public void boxPageImage() throws Exception {
        // Storage permissions are needed for saving the card image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyResBoxActivity box = open("13900125002", "1", true);
        TestBackend.await(() -> !loaded(box).isEmpty());
        String html = page(box);
        Me.press(box, html, "分享图片");
        // 分享图片 opens the share sheet, recognised by its share_uchat entry.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_uchat) != null);
        Me.press(box, html, "保存图片");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片保存成功"));
    }

    /** the share image of a box is the QR code of its page; an unknown box gives the stand-in's message and cannot be shared */
    @Test
    public void shareImage() throws Exception {
        String id = TestBackend.login("13900125001", "孙八", "2").getYonghu_id();
        // ShareResActivity takes the box owner through the uid extra.
        ShareResActivity share = Robolectric.buildActivity(ShareResActivity.class,
                new android.content.Intent().putExtra("uid", id)).setup().get();
        android.webkit.WebView web = share.findViewById(R.id.res_share_webview);
        // Ready once a URL is loaded and the loading dialog is no longer showing.
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/files/poster-" + id + ".html?uid=" + id + "&"));
        // The poster's address is the API base with /index.php/ removed, followed by
        // /files/poster-<id>.png.
        BufferedImage poster = ImageIO.read(new ByteArrayInputStream(Me.fetch(Me.api().replace("/index.php/", "")
                + "/files/poster-" + id + ".png")));
        // The ARGB pixels are read row by row and passed to ZXing's RGBLuminanceSource, binarised
        // with HybridBinarizer and decoded by MultiFormatReader.
        int[] pixels = poster.getRGB(0, 0, poster.getWidth(), poster.getHeight(), null, 0, poster.getWidth());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        // The decoded QR text must end with the box page path and uid query for the same user.
        assertTrue(text.endsWith("/files/box-" + id + ".html?uid=" + id));

        // uid "1" names no user in the backend, so the screen reports 用户不存在.
        ShareResActivity unknown = Robolectric.buildActivity(ShareResActivity.class,
                new android.content.Intent().putExtra("uid", "1")).setup().get();
        TestBackend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // with no image to share, sharing fails with a toast instead of crashing
        unknown.findViewById(R.id.res_share_).performClick();
        // The share sheet's share_uchat entry is tapped with no image loaded, and the expected
        // toast is 保存失败.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_uchat).performClick();
        TestBackend.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
