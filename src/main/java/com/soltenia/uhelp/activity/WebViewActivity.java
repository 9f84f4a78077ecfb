/*
 * Shows either a web page or a local document, with title-bar actions to share the page or
 * download a .docx file. ARouter fills the route fields in initView before anything reads them.
 * initData then picks the document reader or the WebView. Link clicks go through one client that
 * keeps http(s) in the view and hands other schemes to the system. Sharing goes out through WeChat
 * or QQ, and the share results come back through EventBus events on the main thread. The presenter
 * does the download and reports back through downSuccess or showError.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.presenter.WebViewPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.UhelpWebView;
import com.soltenia.uhelp.wxapi.Constant;
import com.soltenia.uhelp.wxapi.WeiXin;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through ARouter at this path, passing extras named like the
 * Autowired fields below.
 */
@Route(path = "/activity/WebViewActivity")
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements TbsReaderView.ReaderCallback, UhelpWebView {

    /**
     * The page loaded when doc is empty. It is also the link sent to WeChat and QQ and copied to
     * the clipboard.
     */
    @Autowired
    String url;
    @BindView(R.id.webview_id)
    WebView mWebView;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.title_bar_title)
    TextView textView;
    @BindView(R.id.webviewprogressbar)
    ProgressBar mProgressBar;
    @Autowired
    String title;
    @Autowired
    String flag;
    @Autowired
    String imgPath;
    /**
     * Path handed to the document reader. The text after its last dot selects the reader format.
     */
    @Autowired
    String FileUrl;
    /**
     * Any non-empty value makes initData open FileUrl in the reader instead of loading url.
     */
    @Autowired
    String doc;
    private TbsReaderView mTbsReaderView;

    /**
     * False puts an icon on the right title item. True leaves the text as is, or labels it as a
     * download when down is set.
     */
    @Autowired
    boolean isVisiable;

    @BindView(R.id.tb)
    RelativeLayout relativeLayout;

    /**
     * When true, tapping the right title item downloads ID.docx instead of opening the share
     * sheet.
     */
    @Autowired
    boolean down;

    /**
     * Names both the remote file and the local file in downFile.
     */
    @Autowired
    String ID;

    /**
     * Target size of the WeChat thumbnail in bytes: 1024 * 32 = 32768.
     */
    public static final int IMAGE_SIZE = 1024 * 32;

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Shared link policy, used directly in initView and reached again through the wrapper client
     * that initData installs.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Web links stay inside this view, and returning true stops the WebView's own
                // default handling.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other scheme (for example tel: or a custom app scheme) is offered to
                // installed apps. A failing start, or a null url, lands in the catch and returns
                // false.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return false;
            }
            return true;
        }
    };

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must run before title, isVisiable and down are read below, because these fields are only
        // filled by this injection.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy. The WeChat share result arrives through this
        // registration.
        EventBus.getDefault().register(this);
        textView.setText(title);
        if (!isVisiable) {
            setTextImage(R.mipmap.res_box_edt);
        } else {
            if (down) {
                rightTv.setText("下载");
            }
        }
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, such as androidFeedbackClick, to
        // page scripts under the name "android".
        mWebView.addJavascriptInterface(this, "android");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // initData replaces this client later with one that also handles SSL errors but delegates
        // link handling back to client.
        mWebView.setWebViewClient(client);

    }

    @JavascriptInterface
    public void androidFeedbackClick() {
        ARouter.getInstance().build("/activity/FeedbackActivity").navigation();
    }

    /**
     * 解析文档格式
     */
    private String parseFormat(String url) {
        // Takes everything after the last dot, so "a/report.pdf" gives "pdf". With no dot,
        // lastIndexOf returns -1 and the whole string comes back. A null url throws, and initData
        // catches it.
        return url.substring(url.lastIndexOf(".") + 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void setTextImage(int id) {
        // Bounds must be set explicitly because setCompoundDrawables draws nothing for a drawable
        // with empty bounds.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick({R.id.title_bar_right, R.id.title_bar_finish})
    public void OncickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right:
                // The download path needs storage permission first. downFile only runs if every
                // requested permission is granted.
                if (down) {
                    RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                downFile();
                            } else {
                                ProgressDialog.getInstance().showTips(WebViewActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                            }
                        }
                    });
                    // Returns so the download mode never falls through to the share dialog.
                    return;
                }
                shareDialog();
                break;
            case R.id.title_bar_finish:
                WebViewActivity.this.finish();
                break;
        }
    }


    private void downFile() {
        String path = Constance.APP_CACHE_PDF;
        // Creates the cache directory tree on first use.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The local name mirrors the remote file name. Any previous copy is deleted, so each
        // download starts from an empty file.
        File doc = new File(file, ID + ".docx");
        if (doc.exists()) {
            doc.delete();
        }
        try {
            // A creation failure is only logged, and the download request below is still sent.
            doc.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Derives the file address from the API base URL. For example, a base ending in
        // "index.php/" ends in "data/law/" instead, followed by ID plus ".docx", such as
        // "42.docx".
        presenter.downFile(ApiRetrofit.getBaseUrl().replace("index.php/", "data/law/") + ID+".docx", doc.getAbsolutePath());
    }

    @Override
    protected void initData() {
        // Reader mode. The reader view is added into relativeLayout, and the WebView is not given
        // a URL.
        if (!TextUtils.isEmpty(doc)) {
            try {
                relativeLayout.setVisibility(View.VISIBLE);
                mTbsReaderView = new TbsReaderView(this, this);
                relativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Bundle localBundle = new Bundle();
                localBundle.putString("filePath", FileUrl);
                // The reader needs a writable temporary directory, so the external storage root is
                // used here.
                localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
                // preOpen checks the format derived from FileUrl. The file is opened only when it
                // returns true, and nothing is shown otherwise.
                if (mTbsReaderView.preOpen(parseFormat(FileUrl), false)) {
                    mTbsReaderView.openFile(localBundle);
                }
            } catch (Exception e) {
                showToast("文件加载失败");
            }
        } else {
            mWebView.loadUrl(url);
            MLog.i(url);
        }
        mWebView.getView().setOverScrollMode(ViewGroup.OVER_SCROLL_ALWAYS);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // The bar hides at 100 and otherwise shows the current percentage from 0 to 99.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        // Replaces the client set in initView. Link handling is unchanged because it forwards to
        // client.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Every SSL error cancels the load, so a page with an invalid certificate is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the WebView so it can pause and resume its own work along with
        // the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The reader exists only in reader mode, so it is stopped only when initData created it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        // Unregisters before super.onDestroy so EventBus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCallBackAction(Integer actionId, Object obj, Object extObj) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String errorEvent, int showType) {
        // The presenter's error text goes straight to a toast, and showType is not used here.
        showToast(errorEvent);

    }

    @Override
    public void downSuccess() {
        showToast("文件下载成功");
    }


    private void shareDialog() {
        // Bottom sheet stretched to the full screen width, with each option dismissing it after
        // acting.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以修改dialog的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        //初始化界面控件
        TextView qq_share = (TextView) contentView.findViewById(R.id.qq_share);
        TextView wechart_share = (TextView) contentView.findViewById(R.id.wechart_share);
        TextView pyq_share = (TextView) contentView.findViewById(R.id.pyq_share);
        TextView url_share = (TextView) contentView.findViewById(R.id.url_share);

        qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQShare();
                bottomDialog.dismiss();
            }
        });
        wechart_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both WeChat options check that the client is installed first. share(false)
                // targets a chat and share(true) targets Moments.
                if (isWeixinAvilible()) {
                    share(false);
                } else {
                    showToast("尚未安装微信");
                }
                bottomDialog.dismiss();
            }
        });
        pyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeixinAvilible()) {
                    share(true);
                } else {
                    showToast("尚未安装微信");
                }
                bottomDialog.dismiss();
            }
        });

        url_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the page address to the system clipboard.
                cm.setText(url);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    public void share(boolean flag) {
        // Creates a WeChat API handle and registers the app id on every share, before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(WebViewActivity.this, Constant.WECHAT_APPID, true);
        api.registerApp(Constant.WECHAT_APPID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例应用";
        msg.description = "钢贸小助手，用过都说好";
        // The thumbnail is the bundled share image, compressed toward IMAGE_SIZE.
        byte[] thumbData = getThumbData();
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //要分享的独一无二的标记
        String mShareTransaction = String.valueOf(System.currentTimeMillis());
        req.transaction = mShareTransaction;
        req.message = msg;
        // True posts to the Moments timeline and false to a single chat session.
        if (flag) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    private byte[] getThumbData() {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and half height, which is a quarter of the pixels.
        options.inSampleSize = 2;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_share, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 初始设置压缩系数100(不压缩)
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each pass clears the stream, re-encodes at the current quality, and then lowers it by
        // 10. The loop stops once the output is at most 32768 bytes or quality reaches 10, so the
        // result can still exceed IMAGE_SIZE.
        while (out.toByteArray().length > IMAGE_SIZE && quality != 10) {
            // 循环判断如果压缩后图片是否大于IMAGE_SIZE,大于继续压缩
            out.reset();// 重置out即清空out
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);// 这里压缩quality%的大小
            quality -= 10;// 每次减少10
        }
        // The bitmap is not needed after the last encode, so its pixel memory is freed here.
        bitmap.recycle();
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 微信事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin weixin) {
        // Only type 2 events are handled here. Error codes other than the three listed produce no
        // toast.
        if (weixin.getType() == 2) {  //微信分享回调
            switch (weixin.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("微信分享被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    showToast("微信分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("微信分享取消");
                    break;
            }
        }
    }

    /**
     * 判断微信客户端是否可用
     */
    public boolean isWeixinAvilible() {
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        // Scans every installed package for the WeChat client's package name and stops at the
        // first match. A null list counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the QQ share result. A non-null completion result is re-posted on EventBus, and
     * errors and cancels become toasts.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null != response) {
                EventBus.getDefault().post(response);
            }
        }

        @Override
        public void onError(UiError e) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("取消分享");
        }
    }

    private void QQShare() {
        Bundle params = new Bundle();
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);//此处需要换成自己的appid
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", "钢贸小助手，用过都说好");
        // The shared link and title come from the same route extras used for WeChat sharing.
        params.putString("targetUrl", url);
        params.putString("imageUrl", "https://app-host.example/Uploads/wechat_share.png");
        params.putString("appName", "示例应用");
        mTencent.shareToQQ(this, params, new BaseUiListener());
    }
}
