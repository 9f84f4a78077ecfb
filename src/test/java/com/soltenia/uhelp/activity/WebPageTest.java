/*
 * Exercises the web page screen as opened from the register, log-out and help screens, and its
 * local document reader. Tests read the URL the embedded web view last loaded through its
 * Robolectric shadow, then fetch that URL from the test backend to check the page body. The title
 * bar's right view is tapped to download or share. A successful download is checked by opening the
 * saved .docx as a zip. A failed one is produced by pointing the API URL property at a port where
 * nothing answers.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.util.Constance;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * web pages (agreement, law document download, share) and document preview.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * The screen's web view is a wrapper; getView returns the platform WebView beneath it, which
     * is what the Robolectric shadow can inspect.
     */
    static android.webkit.WebView web(WebViewActivity page) {
        return (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview_id)).getView();
    }

    /** the registration agreement opens from the register screen, shows its page, downloads its document */
    @Test
    public void agreementAndDownload() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Me.click(register.findViewById(R.id.register_agree));
        WebViewActivity page = Me.next(WebViewActivity.class);
        assertEquals("用户注册协议", Me.text(page.getWindow().getDecorView(), R.id.title_bar_title));
        // The download button is the left compound drawable of the title bar's right view.
        assertNotNull(((TextView) page.findViewById(R.id.title_bar_right)).getCompoundDrawables()[0]);
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertEquals(ApiRetrofit.getBaseUrl() + "?g=portal&m=Index&a=law_detail&id=3", url);
        assertTrue(new String(Me.fetch(url), StandardCharsets.UTF_8).contains("<h1>用户注册协议</h1>"));
        // Reporting 100 percent progress to the chrome client is what hides the progress bar.
        shadowOf(web(page)).getWebChromeClient().onProgressChanged(web(page), 100);
        assertEquals(View.GONE, page.findViewById(R.id.webviewprogressbar).getVisibility());

        // The saved file is named after the page id 3; deleting any earlier copy makes the zip
        // check below read a file from this run.
        File doc = new File(Constance.APP_CACHE_PDF, "3.docx");
        doc.delete();
        // Storage permissions are granted on the shadow application before the tap that starts the
        // download.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Me.click(page.findViewById(R.id.title_bar_right));
        TestBackend.await(() -> "文件下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // A .docx is a zip archive, and word/document.xml holds its body text.
        try (ZipFile zip = new ZipFile(doc)) {
            String body = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body.contains("用户注册协议"));
        }
    }

    /** the legal statement page too; without network the download gives the code's "读取失败！" */
    @Test
    public void downloadFails() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Me.click(register.findViewById(R.id.register_lawyer));
        WebViewActivity page = Me.next(WebViewActivity.class);
        assertEquals("法律声明", Me.text(page.getWindow().getDecorView(), R.id.title_bar_title));
        // The legal statement page is the law_detail page with id 4.
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("a=law_detail&id=4"));
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String api = ApiRetrofit.getBaseUrl();
        // Port 1 on the loopback address has no server, so the download request fails; the earlier
        // URL is restored in finally so later tests reach the backend.
        System.setProperty("uhelp.api.url", "http://127.0.0.1:1/index.php/");
        try {
            Me.click(page.findViewById(R.id.title_bar_right));
            TestBackend.await(() -> "读取失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("uhelp.api.url", api);
        }
    }

    /** the account cancellation agreement opens without a share or download button */
    @Test
    public void cancellationAgreement() throws Exception {
        TestBackend.login("13900132001", "孙一", "1");
        LogOutActivity logout = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        Me.click(logout.findViewById(R.id.logout_view));
        WebViewActivity page = Me.next(WebViewActivity.class);
        assertEquals("账号注销协议", Me.text(page.getWindow().getDecorView(), R.id.title_bar_title));
        TextView right = page.findViewById(R.id.title_bar_right);
        // No text and no drawable means the page offers neither share nor download.
        assertEquals("", right.getText().toString());
        assertNull(right.getCompoundDrawables()[0]);
        String html = new String(Me.fetch(shadowOf(web(page)).getLastLoadedUrl()), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h1>账号注销协议</h1>"));
    }

    /** a help page's share menu: QQ and WeChat are absent here, the link is copied */
    @Test
    public void share() {
        // The "falg" extra 2 selects the list of legal pages, which has three rows.
        UseHelpActivity legal = Robolectric.buildActivity(UseHelpActivity.class,
                new android.content.Intent().putExtra("falg", 2)).setup().get();
        RecyclerView laws = legal.findViewById(R.id.file_list_recycle);
        TestBackend.await(() -> laws.getAdapter().getItemCount() == 3);
        Me.clickRow(laws, "隐私政策");
        WebViewActivity page = Me.next(WebViewActivity.class);
        String url = shadowOf(web(page)).getLastLoadedUrl();

        Me.click(page.findViewById(R.id.title_bar_right));
        // Neither share app is installed here, so the first two choices only toast; each choice is
        // made from a newly opened share dialog.
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechart_share));
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        Me.click(page.findViewById(R.id.title_bar_right));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.qq_share));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        Me.click(page.findViewById(R.id.title_bar_right));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.url_share));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link choice copies the loaded page URL to the clipboard.
        assertEquals(url, clip.getText().toString());
    }

    /** a text file from the chat opens in the document reader with its name and lines */
    @Test
    public void preview() throws Exception {
        File txt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.txt");
        Files.write(txt.toPath(), "螺纹钢 20 吨\n盘螺 5 吨".getBytes(StandardCharsets.UTF_8));
        // The "doc" extra and a local file path make the screen show the file in its reader. No
        // URL is loaded into the web view and no toast appears.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new android.content.Intent()
                .putExtra("url", TestBackend.get().apiUrl() + "files/1.txt").putExtra("title", "words.txt")
                .putExtra("doc", "doc").putExtra("FileUrl", txt.getPath())).setup().get();
        assertEquals("words.txt", Me.text(page.getWindow().getDecorView(), R.id.title_bar_title));
        RelativeLayout reader = page.findViewById(R.id.tb);
        assertEquals(View.VISIBLE, reader.getVisibility());
        assertNotNull(Me.find(reader, "words.txt"));
        assertNotNull(Me.find(reader, "螺纹钢 20 吨\n盘螺 5 吨"));
        assertNull(shadowOf(web(page)).getLastLoadedUrl());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
