/*
 * Hosts a Tencent X5 WebView that shows one user's resource page, or an invitation page, and links
 * that page to native features. initView sets up the view and registers the activity as the
 * JavaScript object "android". initWebView then loads the page and asks the presenter for the
 * user's page data, which comes back through getUrl and fills the shared fields url, title,
 * imgPath, address, name, is_salesman and personURL. Page calls to locks and to the two printStart
 * overloads open the lock/cart dialog, chat, circle, WeChat/QQ sharing, a QR code, map navigation
 * or image saving. gotoLat/gotoLng are written by the AMap geocode callback and read by the map
 * launchers, while bitmap is filled by a background download and read when WeChat thumbnails are
 * built.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.PersonURL;
import com.soltenia.uhelp.bean.WebLockData;
import com.soltenia.uhelp.presenter.InvertorPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.QRCode;
import com.soltenia.uhelp.view.InvertorView;
import com.soltenia.uhelp.wxapi.Constant;
import com.soltenia.uhelp.wxapi.WeiXin;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/InventorWebView")
public class InventorWebView extends BaseActivity<InvertorPresenter> implements GeocodeSearch.OnGeocodeSearchListener ,InvertorView{

    @BindView(R.id.cart_img_id)
    ImageView cartImg;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.tencent_webview)
    WebView mWebView;
    @BindView(R.id.res_progressbar)
    ProgressBar mProgressBar;
    /**
     * Page address. When it arrives empty, getUrl loads the page from the presenter response.
     * Whenever getUrl runs it overwrites this field with the bare URL (no token), which is what
     * the shares, the copied link and the QR code use.
     */
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    String imgPath;
    /**
     * "shareDown" switches initWebView to the invitation page. Any other non-empty value shows the
     * edit icon on the right title text and starts the share-image prefetch.
     */
    @Autowired
    String flag;
    /**
     * When true, leaving with no WebView history opens MainActivity before finishing. This applies
     * to both the back key and the title-bar back button.
     */
    @Autowired
    boolean first;
    /**
     * Id of the user whose page is shown. It is passed to the presenter and to the chat, circle
     * and cart screens, and compared with businessID so that a user cannot lock their own
     * resource.
     */
    @Autowired
    String receiveId;
    /**
     * Text that is geocoded and shown in the navigation dialog; getUrl replaces it with the user's
     * address followed by the detailed address.
     */
    @Autowired
    String address;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.base64_img)
    ImageView base64imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;

    /**
     * Latest downloaded share image. The thread in returnBitMap writes it, and getThumbData reads
     * it and then recycles it.
     */
    Bitmap bitmap;
    private GeocodeSearch geocoderSearch;
    /**
     * Destination coordinates taken from the first geocode result. They stay 0.0 until a search
     * completes, and the three map launchers use them as they are.
     */
    double gotoLat,gotoLng;
    /**
     * Byte limit for the WeChat web-share thumbnail: 32 * 1024 = 32768 bytes. getThumbData lowers
     * JPEG quality until the data fits or the lowest quality step is reached.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    /**
     * 当前实例
     */
    public static InventorWebView inventorWebView;
    /**
     * Starts as an empty PersonURL and is replaced by the presenter result in getUrl. The salesman
     * chat and circle branches of printStart read its user detail.
     */
    PersonURL personURL;
    /**
     * Kept as a field so that joinSuccess can dismiss the lock dialog opened by showLockDialog
     * once the cart request succeeds.
     */
    Dialog bottomDialog;
    /**
     * Salesman marker set by getUrl. Null or "0" sends chats to UChatActivity; any other value
     * sends them to SelectBusinessActivity.
     */
    String is_salesman;
    String name;


    /**
     * 初始化视图与WebView设置
     */
    @Override
    protected void initView() {
        // Order matters here: ARouter injection must run before initWebView reads url, title, flag
        // and receiveId. The EventBus registration is undone in onDestroy.
        inventorWebView = this;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        personURL = new PersonURL();
        layout.setVisibility(View.GONE);
        // Maps screen density to a default zoom: 120 dpi gives CLOSE, 240 gives FAR, and 160 or
        // any other value (for example 480) keeps MEDIUM.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (mDensity) {
            case 120:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case 240:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        mWebView.getSettings().setDefaultZoom(zoomDensity);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setUseWideViewPort(true);// 让它自己去适配
        // This call replaces the LOAD_CACHE_ELSE_NETWORK mode set a few lines above, so the mode
        // in effect is LOAD_NO_CACHE.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN );
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes the @JavascriptInterface methods of this activity to page scripts as
        // window.android, for example android.locks(json) or android.printStart("chat").
        mWebView.addJavascriptInterface(this,"android");// 注册JS接口
        initWebView();
        // Geocode results come back to onGeocodeSearched because this activity is registered as
        // the listener.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

    }
    /**
     * Called by the page with a JSON product description. Bridge calls arrive off the UI thread,
     * so the work is posted with runOnUiThread. Without a businessID it shows the login dialog;
     * otherwise Gson maps the JSON onto WebLockData, the lock dialog opens and the cart icon
     * becomes visible.
     */
    @JavascriptInterface
    public void locks(String json){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(businessID)){
                    ProgressDialog.getInstance().showLoginDialog(InventorWebView.this);
                }else {
                    showLockDialog(new Gson().fromJson(json, WebLockData.class));
                    cartImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Single-argument bridge entry that dispatches on type: "chat", "circle", "0" (WeChat friend
     * web share), "1" (WeChat timeline share), "2" (QR code dialog), "3" (QQ share), and any other
     * value geocodes address and opens the navigation dialog. When appKey is empty, only the login
     * dialog runs. type must be non-null, since equals is called on it.
     */
    @JavascriptInterface
    public void printStart(String type){
        if (TextUtils.isEmpty(appKey)){
            runOnUiThread(new Runnable() {
                public void run() {
                    ProgressDialog.getInstance().showLoginDialog(InventorWebView.this);
                }
            });
        }else {
            if (type.equals("chat")){
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Reports back to the page by calling its chatResult script function
                        // before routing to the chat screen.
                        mWebView.loadUrl("javascript:chatResult('true')");
                        if (is_salesman == null || is_salesman.equals("0")) {
                            if (TextUtils.isEmpty(appKey)) {
                                ProgressDialog.getInstance().showLoginDialog(InventorWebView.this);
                                return;
                            }
                            ARouter.getInstance().build("/activity/UChatActivity")
                                    .withString("receiveId", receiveId).withString("titleName", title)
                                    .withString("leftImg", imgPath)
                                    .navigation();
                        } else {
                            // Salesman branch. It reads name, head image and type name from
                            // personURL, so it depends on getUrl having already filled that field.
                            ARouter.getInstance().build("/activity/SelectBusinessActivity")
                                    .withString("id", receiveId).withString("titleName", personURL.getUserDetail().getName())
                                    .withString("leftImg", personURL.getUserDetail().getHeadimg()).withString("mainType"
                                    ,personURL.getUserDetail().getTypename().toString().substring(1
                                            ,personURL.getUserDetail().getTypename().toString().length()-1))
                                    .navigation();
                        }
                    }
                });

            }else if (type.equals("circle")){
                runOnUiThread(new Runnable() {
                    public void run() {
                        ARouter.getInstance().build("/activity/MyCircleActivity")
                                .withString("mId",receiveId).withString("headImg",personURL.getUserDetail().getHeadimg())
                                .withString("name",personURL.getUserDetail().getName())
                                .withString("signature",personURL.getUserDetail().getSignature()==null?"":
                                        personURL.getUserDetail().getSignature())
                                .navigation();
                    }
                });
            }else if (type.equals("0")){
                // share with false picks the WeChat session scene, and the non-null second
                // argument selects the invitation description text.
                share(false,"微信");

            }else if (type.equals("1")){
                share(true,"朋友圈");

            }else if (type.equals("2")){
                runOnUiThread(new Runnable() {
                    public void run() {
                        showCenterQCode();
                    }
                });
            }else if (type.equals("3")){
                // Shares the current url to QQ with the invitation title and summary. When imgPath
                // is empty, the image falls back to wechat_share.png on the server, found by
                // swapping "index.php/" for "Uploads/" in the base URL.
                Bundle params = new Bundle();
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                params.putInt("req_type", 1);// 设置分享类型
                params.putString("title", "上示例应用，赢红包");// 标题
                params.putString("summary","发钢贸动态，拓业务人脉，赢惊喜红包。");// 简要描述
                params.putString("targetUrl",url);// 用户点击该链接是跳转的页面
                params.putString("imageUrl",TextUtils.isEmpty(imgPath)?ApiRetrofit.getBaseUrl().replace("index.php/", "Uploads/") + "wechat_share.png":imgPath);// 分享图片的URL或者本地路径
                params.putString("appName", "示例应用");// 在QQ客户端会显示来自***
                mTencent.shareToQQ(this , params, new BaseUiListener());
            }
            else {
                // Starts an asynchronous geocode of address while the dialog opens. Coordinates
                // reach gotoLat/gotoLng only when onGeocodeSearched fires, so a map chosen before
                // then gets the previous values.
                GeocodeQuery query = new GeocodeQuery(address, "");
                geocoderSearch.getFromLocationNameAsyn(query);
                runOnUiThread(new Runnable() {
                    public void run() {
                        showNavigationDialog(address);
                    }
                });
            }
        }
    }

    /**
     * Two-argument bridge entry that receives an image string whose base64 payload follows the
     * first comma ("prefix,payload"); a string without a comma makes split(",")[1] throw. "share"
     * opens the image share sheet; any other type requests storage permission and saves the image.
     */
    @JavascriptInterface
    public void printStart(String canvas,String type){
        MLog.i(canvas.split(",")[1]);
        if (type.equals("share")){
            runOnUiThread(new Runnable() {
                public void run() {
                    shareResImgDialog(canvas.split(",")[1]);
                }
            });
        }else{
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void run() {
                        RxPermissions rxPermission = new RxPermissions(InventorWebView.this);

                        // RxPermissions combines both permissions into one result, so granted is
                        // true only when read and write storage are both allowed.
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted){
                                            String s = saveBitmap(Base64ToBitMap(canvas.split(",")[1]));
                                            // saveBitmap returns "" when writing fails, and that
                                            // empty path is reported here as a failed save.
                                            if (TextUtils.isEmpty(s)) {
                                                showToast("保存失败");
                                                return;
                                            }
                                            showToast("图片保存成功"+s);
                                            File file = new File(s);

                                            // The media scanner broadcast makes the new JPEG
                                            // appear in gallery apps.
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(file);
                                            intent.setData(uri);
                                            sendBroadcast(intent);
                                        }else{
                                            ProgressDialog.getInstance().showTips(InventorWebView.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                        }
                                    }
                                });
                    }
                });

            }
            catch (Exception e){
                showToast("保存成功~");
            }
        }
    }

    /**
     * Shows the page url as an 800-pixel QR code with the app icon as its logo. The dialog cannot
     * be closed by touching outside it, only through the cancel image.
     */
    private void showCenterQCode() {
        final Dialog complainDialog = new Dialog(InventorWebView.this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(InventorWebView.this).inflate(R.layout.dialog_qcode, null);
        //初始化视图
        ImageView imageView = (ImageView) view.findViewById(R.id.qcode_img);
        ImageView imgView = (ImageView) view.findViewById(R.id.qcode_cancel);

        complainDialog.setContentView(view);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = complainDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        imageView.setImageBitmap(QRCode.createQRCodeWithLogo(url,800,
                BitmapFactory.decodeResource(getResources(), R.mipmap.uhelp_icon)));
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }

    /**
     * Decodes base64 text with default flags into a Bitmap; decodeByteArray returns null when the
     * bytes are not an image.
     */
    public Bitmap Base64ToBitMap(String imgBase64Begin) {
        byte[] bytes = Base64.decode(imgBase64Begin, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * Writes the bitmap as a quality-100 JPEG named after the current milliseconds (like
     * "<millis>.jpg") into Constance.APP_CACHE_IMAGE, creating the directory when it is missing.
     * Returns the absolute path, or "" when opening or writing the file throws IOException.
     */
    private String saveBitmap(Bitmap bb) {
        OutputStream out;
        File file = null;
        String bitpath = Constance.APP_CACHE_IMAGE;
        MLog.i(bitpath);
        try {
            File path = new File(bitpath);
            //文件
            String filepath = System.currentTimeMillis()+".jpg";
            // 文件夹不存在，则创建它
            if (!path.exists()) {
                path.mkdirs();
            }
            file = new File(path, filepath);
            out = new FileOutputStream(file);
            bb.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Bottom sheet for an image sent by the page, where code is the base64 payload. Each button
     * saves the image through saveImageToLocal with flags that pick the destination, then closes
     * the sheet.
     */
    private void shareResImgDialog(String code) {
        // 初始化一个新的对话框
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        // 填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_img, null);
        // 将布局设置给Dialog
        bottomDialog.setContentView(view);
        //获取布局参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //设置Dialog最小宽度为屏幕宽度
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //将宽度参数应用给layoutParam
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = bottomDialog.getWindow();
        //设置dialog的位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //初始化控件
        TextView qq_share = (TextView) view.findViewById(R.id.qq_share);
        TextView wechart_share = (TextView) view.findViewById(R.id.wechart_share);
        TextView pyq_share = (TextView) view.findViewById(R.id.pyq_share);
        TextView share_uchat = (TextView) view.findViewById(R.id.share_uchat);
        TextView shareSquare = (TextView) view.findViewById(R.id.share_square);
        //点击分享到聊天
        share_uchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(code, true, false,true);
                bottomDialog.dismiss();
            }
        });
        //点击发布到钢圈
        shareSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(code, false, false,true);
                bottomDialog.dismiss();
            }
        });
        //点击打开qq
        qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开qq
                saveImageToLocal(code, true, false,false);
                bottomDialog.dismiss();
            }
        });
        //点击打开微信
        wechart_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开微信
                saveImageToLocal(code, false, true,false);
                bottomDialog.dismiss();
            }
        });
        //点击打开朋友圈
        pyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开朋友圈
                saveImageToLocal(code, false, false,false);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Flag table: isApp with isQQ opens UChatListActivity with the file path; isApp without isQQ
     * opens ReleaseCircleActivity; otherwise isQQ sends to QQ, and the rest go to WeChat, where
     * isWechart picks friend chat over timeline. Any exception while decoding, saving or launching
     * shows the failure toast.
     */
    private void saveImageToLocal(String codes, boolean isQQ, boolean isWechart,boolean isApp) {
        try {
            String s = saveBitmap(Base64ToBitMap(codes));
            if (isApp){
                if (isQQ){
                    startActivity(new Intent(this, UChatListActivity.class).putExtra("filePath",s));
                }else{
                    ARouter.getInstance().build("/activity/ReleaseCircleActivity")
                            .withString("resourceImg",s).navigation();
                }

            }else{
                if (isQQ) {
                    sharedToQQ(s);
                } else {
                    // A second bitmap is decoded here because shareWXPic recycles the bitmap it
                    // receives.
                    shareWXPic(isWechart, Base64ToBitMap(codes), s);
                }
            }

        }catch (Exception e){
            showToast("保存失败");
        }
    }
    /**
     * Sends the saved file path to QQ's JumpActivity as an image ACTION_SEND, with the path placed
     * as a String extra. When QQ is absent startActivity throws, and saveImageToLocal's catch
     * turns that into the failure toast.
     */
    public   void   sharedToQQ(String   path){
        Intent   intent   =   new   Intent(Intent.ACTION_SEND);
        if   (this   instanceof  Activity){
        }else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM   , path);
        intent.setPackage("com.tencent.mobileqq");
        intent.setClassName("com.tencent.mobileqq"   ,   "com.tencent.mobileqq.activity.JumpActivity");
        startActivity(intent);
    }

    /**
     * 分享图片到微信，type为true时发给好友，否则发到朋友圈
     */
    public void shareWXPic(final boolean type, final Bitmap bmThumb, final String SharePicName) {
        // Each call creates a WeChat API object and registers the app id before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        api.registerApp(Constant.WECHAT_APPID);
        WXImageObject imageObject = new WXImageObject();
        // The full image is passed by its file path; only the thumbnail travels as bytes.
        imageObject.setImagePath(SharePicName);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // The source bitmap is recycled right after scaling to 200x200, so callers must not use it
        // afterwards.
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bmThumb, 200, 200, true);
        bmThumb.recycle();
        mediaMessage.thumbData = getBitmapByte(thumpBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds serve as the transaction id that tells requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Encodes the bitmap as a quality-100 JPEG into a byte array. Closing a ByteArrayOutputStream
     * keeps its bytes, so toByteArray still works after close.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output.toByteArray();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Shows the progress bar with the current percentage while loading and hides it at 100.
        // The null checks cover callbacks that arrive when no bar is bound.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    if (null != mProgressBar)
                        mProgressBar.setVisibility(View.GONE);
                } else {
                    if (null != mProgressBar) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }

                }
            }

        });



        // Routes navigations. Schemes other than http/https go to an ACTION_VIEW intent with the
        // BROWSABLE category and with component and selector cleared, and launch failures are only
        // logged. URLs containing the app's package name open chat (or do nothing when appKey is
        // empty). Everything else loads in this same view. Every branch returns true, so the
        // WebView never handles the URL on its own.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.i("web:"+url);
                //用于区别各种请求
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.contains("com.soltenia.uhelp")){
                    if(TextUtils.isEmpty(appKey)){
                        return true;
                    }
                    if (is_salesman == null || is_salesman.equals("0")) {
                        ARouter.getInstance().build("/activity/UChatActivity")
                                .withString("receiveId", receiveId).withString("titleName", title)
                                .withString("leftImg", imgPath)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/activity/SelectBusinessActivity")
                                .withString("id", receiveId).navigation();
                    }

                    return true;
                }

                view.loadUrl(url);
                return true;

            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load.
                sslErrorHandler.cancel();
            }
        });


        // Invitation mode: the title and share text are fixed. The page loaded is
        // h5/YXTG/index.html, while url becomes info.html, so shares and the QR code point at the
        // info page. Both pages carry yewuid=businessID, and the handler message prefetches the
        // share image.
        if ("shareDown".equals(flag)){
            JPushInterface.init(this);
            MLog.i("极光ID："+JPushInterface.getRegistrationID(getApplicationContext()));
            handler.sendEmptyMessage(17);
            title = "上示例应用，赢红包";
            titleView.setText("邀请好友");
            mWebView.loadUrl(ApiRetrofit.getBaseUrl().replace("index.php/", "h5/YXTG/") + "index.html?yewuid=" + businessID);
            url = ApiRetrofit.getBaseUrl().replace("index.php/", "h5/YXTG/") + "info.html?yewuid=" + businessID;
            cartImg.setVisibility(View.GONE);
        }else{
            if (!TextUtils.isEmpty(url)) {
                titleView.setText(title+"的资源筐");
                String url1 = url+ "&token=" + businessID+"&isApp=true";
                mWebView.loadUrl(url1);
                MLog.i("url:"+ url + "&token=" + businessID);
            }

            // Requested in every non-invitation case; the response arrives in getUrl.
            presenter.getPersonUrl(receiveId,appKey,businessID);

            if (!TextUtils.isEmpty(flag)) {
                setTextImage(R.mipmap.res_box_edt);
                handler.sendEmptyMessage(17);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause to the X5 WebView; onResume below does the same for
        // resume.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected InvertorPresenter createPresenter() {
        return new InvertorPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_res_box;
    }

    /**
     * EventBus delivers WeiXin events on the main thread. Only type 2 (share result) is handled,
     * and error codes other than the three listed show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin event) {
        if (event.getType() == 2) {
            //微信分享回调
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    showToast("微信分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("微信分享取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("微信分享被拒绝");
                    break;
            }
        }
    }

    //在右侧标题文字左边显示图片
    private void setTextImage(int id) {
        //TextView上的图片需先设置边界才会显示
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes on the left of the right-hand title text, and the other three sides
        // are cleared.
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * Title-bar clicks. The back button mirrors onKeyDown: it goes back in WebView history first,
     * and with no history, first decides whether MainActivity opens before finishing.
     */
    @OnClick({R.id.title_bar_finish, R.id.title_bar_right,R.id.cart_img_id})
    public void OncickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (first) {
                        ARouter.getInstance().build("/activity/MainActivity").navigation();
                        finish();
                    }else{
                        finish();
                    }
                }
                break;
            case R.id.title_bar_right:

                shareDialog();

                break;
            case R.id.cart_img_id:
                ARouter.getInstance().build("/activity/PriceLockBoxActivity")
                        .withString("shopId",receiveId)
                        .withString("name",name)
                        .withString("imgPath",imgPath)
                        .navigation();
                break;
            default:

        }

    }


    /**
     * Native share sheet. Every action except circle, refresh and screenshot logs the share
     * through presenter.shareLog with businessID, appKey and receiveId. edt_img_id is GONE, while
     * the shop-car item is INVISIBLE and so still takes up layout space.
     */
    private void shareDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        // 填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        // 将布局设置给Dialog
        bottomDialog.setContentView(view);
        //获取布局参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //设置Dialog最小宽度为屏幕宽度
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //将宽度参数应用给layoutParam
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = bottomDialog.getWindow();
        //设置dialog的位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //初始化控件
        TextView qq_share = (TextView) view.findViewById(R.id.qq_share);
        TextView wechart_share = (TextView) view.findViewById(R.id.wechart_share);
        TextView pyq_share = (TextView) view.findViewById(R.id.pyq_share);
        TextView gq_share = (TextView) view.findViewById(R.id.gq_share);
        TextView edt_img_id = (TextView) view.findViewById(R.id.edt_img_id);
        edt_img_id.setVisibility(View.GONE);
        TextView edt_photo_tv = (TextView) view.findViewById(R.id.edt_photo_tv);
        edt_photo_tv.setVisibility(View.VISIBLE);
        TextView edt_shop_car = (TextView) view.findViewById(R.id.edt_shop_car);
        TextView dialog_share_web = (TextView) view.findViewById(R.id.dialog_share_web);
        edt_shop_car.setVisibility(View.INVISIBLE);
        TextView url_share = view.findViewById(R.id.url_share);
        //点击分享到QQ
        qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开qq
                QQShare();
                presenter.shareLog(businessID, appKey, receiveId);
                bottomDialog.dismiss();
            }
        });
        edt_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/PriceLockBoxActivity")
                        .withString("shopId",receiveId)
                        .withString("name",name)
                        .withString("imgPath",imgPath)
                        .navigation();
            }
        });
        edt_photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //截长图
                bottomDialog.dismiss();
                // Runs the page's previewFun script function after the sheet closes.
                mWebView.loadUrl("javascript:previewFun()");

            }
        });


        //点击打开微信
        wechart_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开微信
                if (isWeixinAvilible()) {
                    //分享到微信
                    share(false, null);
                } else {
                    showToast("尚未安装微信");
                }
                presenter.shareLog(businessID, appKey, receiveId);
                bottomDialog.dismiss();
            }
        });
        //点击刷新页面
        dialog_share_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
                bottomDialog.dismiss();

            }
        });
        //点击打开朋友圈
        pyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开朋友圈
                if (isWeixinAvilible()) {
                    //分享到微信
                    share(true, null);
                } else {
                    showToast("尚未安装微信");
                }
                presenter.shareLog(businessID, appKey, receiveId);
                bottomDialog.dismiss();
            }
        });
        //点击复制链接
        url_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制链接
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies url to the clipboard as a raw URI clip labelled "Label".
                cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(url)));
                bottomDialog.dismiss();
                presenter.shareLog(businessID, appKey, receiveId);
            }
        });
        edt_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        // Opens the circle editor prefilled with imgPath, url, the "<title>的资源筐" name and
        // receiveId.
        gq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布到钢圈
                ARouter.getInstance().build("/activity/ReleaseCircleActivity")
                        .withString("imageUrl",imgPath).withString("urlString",url)
                        .withString("nameString",title+"的资源筐").withString("userId",receiveId).navigation();
                bottomDialog.dismiss();
            }
        });
        //点击分享资源
        edt_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/ShareResActivity")
                        .withString("uid",receiveId).navigation();
                bottomDialog.dismiss();
            }

        });

        bottomDialog.show();
    }

    /**
     * 分享网页到微信，scene为true时发到朋友圈，否则发给好友
     */
    public void share(boolean scene, String type) {
        // Same per-call WeChat API setup as in shareWXPic; the shared content is a web page
        // pointing at url with title as its heading.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        api.registerApp(Constant.WECHAT_APPID);
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        // A null type gives the general description; any non-null type (the bridge passes "微信" or
        // "朋友圈") gives the invitation text. The thumbnail from getThumbData may be null when no
        // image has downloaded yet.
        msg.description = type == null ? "钢贸小助手，用过都说好" : "发钢贸动态，拓业务人脉，赢惊喜红包。";
        //设置自定义图片缩略图
        msg.thumbData = getThumbData();

        //创建发送消息至微信的请求对象
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The meaning of the flag is the reverse of shareWXPic: true here means timeline and false
        // means friend chat.
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Builds WeChat thumbnail bytes from the shared bitmap field, shrinking JPEG quality toward
     * IMAGE_SIZE, and returns null when no bitmap is available.
     */
    private byte[] getThumbData() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        //压缩图片大小，返回图片的数据。
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // returnBitMap returns the field as it is at call time; the download it starts only
            // fills bitmap later. So a thumbnail exists only if an earlier download, such as the
            // handler prefetch, has finished.
            bitmap = returnBitMap(TextUtils.isEmpty(imgPath)?ApiRetrofit.getBaseUrl().replace("index.php/", "Uploads/") + "wechat_share.png":imgPath);
        } catch (Exception e) {
        }
        if (bitmap == null) {
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options1 = 100;
        // Starting at 100, each pass re-encodes at options1 and then subtracts 10, so qualities
        // 100, 90, … 20 are tried. Once options1 reaches 10 the loop stops, even if the data is
        // still above 32768 bytes.
        while (baos.toByteArray().length > IMAGE_SIZE&&options1!=10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options1, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options1 -= 10;
        }
        // Recycles the shared bitmap after encoding; the next download replaces it.
        bitmap.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Created on the UI thread as a field initializer, so it runs on the main looper.
     * handleMessage ignores msg.what; any message starts a download of imgPath, or the server's
     * default share image when imgPath is empty.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bitmap = returnBitMap(TextUtils.isEmpty(imgPath)?ApiRetrofit.getBaseUrl().replace("index.php/", "Uploads/") + "wechat_share.png":imgPath);
        }
    };

    // 在后台线程下载图片到bitmap，立即返回当前已有的bitmap
    public Bitmap returnBitMap(final String url) {
        // The thread writes bitmap directly, so the value returned below is whatever the field
        // held before this download.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for data that is not an image, which clears
                    // bitmap.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return bitmap;
    }

    /**
     * Scans all installed packages for WeChat's package name "com.tencent.mm" and returns false
     * when none matches or the list is null.
     */
    public boolean isWeixinAvilible() {
        PackageManager packageManager = getPackageManager();// 获取packagemanager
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
     * Shares the page to QQ with the current title and the general summary, using the same image
     * fallback as the "3" bridge case; the result goes to BaseUiListener.
     */
    private void QQShare(){
        Bundle params = new Bundle();
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        params.putInt("req_type", 1);// 设置分享类型
        params.putString("title", title);// 标题
        params.putString("summary","钢贸小助手，用过都说好");// 简要描述
        params.putString("targetUrl",url);// 用户点击该链接是跳转的页面
        params.putString("imageUrl",TextUtils.isEmpty(imgPath)?ApiRetrofit.getBaseUrl().replace("index.php/", "Uploads/") + "wechat_share.png":imgPath);// 分享图片的URL或者本地路径
        params.putString("appName", "示例应用");// 在QQ客户端会显示来自***
        mTencent.shareToQQ(this , params, new BaseUiListener());
    }

    /**
     * Uses only the first geocode result; a null or empty result leaves the previous coordinates
     * in place.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && geocodeResult.getGeocodeAddressList().size()>0){
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void showError(String str, int code) {
    }

    /**
     * Presenter callback. When no url came in the extras, the page is loaded from the response
     * with token and isApp appended. All page fields are then overwritten for sharing, navigation
     * and chat. For example, address "A区" plus detailed address "5号" gives "A区5号". The cart icon
     * appears when is_card_c is 1; other values leave its visibility unchanged.
     */
    @Override
    public void getUrl(PersonURL url) {
        if (TextUtils.isEmpty(this.url)){
            mWebView.loadUrl(url.getUrl()+"&token="+businessID+"&isApp=true");
            titleView.setText(url.getUserDetail().getName()+"的资源筐");
        }
        personURL = url;
        this.url = url.getUrl();
        this.title = url.getUserDetail().getName();
        this.address = url.getUserDetail().getAddress()+url.getUserDetail().getDetailed_addr();
        this.imgPath = url.getUserDetail().getHeadimg();
        name = url.getUserDetail().getName();
        is_salesman = url.getIs_salesman();
        if(url.getUserDetail().getIs_card_c() == 1){
            cartImg.setVisibility(View.VISIBLE);
        }
    }
    //添加到购物车
    private void showLockDialog(final WebLockData webLockData) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lock, null);
        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        TextView name = (TextView) view.findViewById(R.id.lock_dialog_name);
        TextView time = (TextView) view.findViewById(R.id.lock_dialog_time);
        TextView timeText = (TextView) view.findViewById(R.id.dialog_remark);
        TextView kc = (TextView) view.findViewById(R.id.lock_dialog_kc);
        TextView guige = (TextView) view.findViewById(R.id.lock_dialog_guige);
        TextView cidi = (TextView) view.findViewById(R.id.lock_dialog_chandi);
        TextView tihuo = (TextView) view.findViewById(R.id.lock_dialog_tihuoads);
        TextView price = (TextView) view.findViewById(R.id.lock_dialog_price);
        TextView untiy = (TextView) view.findViewById(R.id.lock_dialog_untiy);
        TextView untiys = (TextView) view.findViewById(R.id.lock_dialog_untiys);
        EditText edt = (EditText) view.findViewById(R.id.lock_dialog_edt);
        TextView remark = (TextView) view.findViewById(R.id.lock_dialog_remark);
        ImageView call = (ImageView) view.findViewById(R.id.lock_dialog_call);
        ImageView chat = (ImageView) view.findViewById(R.id.lock_dialog_chat);
        ImageView img = (ImageView) view.findViewById(R.id.lock_dialog_img);
        TextView number = (TextView) view.findViewById(R.id.lock_dialog_number);
        TextView allAccounts = (TextView) view.findViewById(R.id.lock_dialog_allprice);
        ImageView cancelImg = (ImageView) view.findViewById(R.id.lock_cancel);
        Button submitBtn = (Button) view.findViewById(R.id.lock_submit_btn);
        // The expected-arrival line is hidden when no futures time is given.
        if (webLockData.getFutures_time()==null){
            time.setVisibility(View.GONE);
        }else{
            time.setVisibility(View.VISIBLE);
            time.setText("预期到货时间："+webLockData.getFutures_time());
        }
        // Resource type 1 switches the texts to order wording; other values keep the lock wording
        // and the layout's default button text.
        if (webLockData.getResource_type()==1){
            timeText.setText("订单备注");
            submitBtn.setText("加入订单筐");
        }else{
            timeText.setText("锁价备注");
        }

        name.setText(webLockData.getProduct_name());
        guige.setText(webLockData.getGuige()+" | "+webLockData.getCaizhi()+" | "+webLockData.getBiaozhun());
        cidi.setText("产地："+webLockData.getArea());
        tihuo.setText("提货地址："+webLockData.getGoods_place());
        String ks = "抄码";
        // Lock weighing "1" labels the stock 过磅; any other value, including null, labels it 抄码.
        if (TextUtils.equals("1",webLockData.getLock_weighing())){
            ks = "过磅";
        }else{
            ks = "抄码";
        }
        // Removes ".00" from the stock text, so "120.00" shows as "120".
        kc.setText("库存 "+webLockData.getKucun().replace(".00","")+" | "+ks);
        price.setText("￥"+webLockData.getPrice());
        remark.setText(webLockData.getBeizhu());
        // Until the user types, the quantity shows as 1 and the total equals the unit price.
        number.setText("共1"+webLockData.getUnit());
        allAccounts.setText("￥"+webLockData.getPrice());
        untiy.setText(webLockData.getUnit()+"数");
        untiys.setText(webLockData.getUnit());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadRoundTypeImage(webLockData.getProduct_url(), img, 6);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input returns early and leaves the last total shown.
                if(s.toString().isEmpty()){
                    return;
                }
                // Input above the stock clears the field. The clearing fires this watcher again
                // with empty text, which stops at the empty check above.
                if(Double.valueOf(webLockData.getKucun())<Double.valueOf(s.toString())){
                    showToast("购买数量不能超过库存数量");
                    edt.setText("");
                    return;
                }
                // A price containing "议" means no fixed price, so no total is computed.
                if (webLockData.getPrice().contains("议")){
                    showToast("卖家未提供价格不支持锁价");
                    return;
                }
                number.setText("共"+s.toString()+webLockData.getUnit());
                // For example, price "12.5" and input "3" give 37.5, which "#.00" formats as
                // "37.50". Below 1 the integer digit is dropped, so 0.5 shows as ".50". Text that
                // is not a number, such as ".", throws NumberFormatException.
                double v = Double.valueOf(webLockData.getPrice()) * Double.valueOf(s.toString());
                DecimalFormat df   =new DecimalFormat("#.00");
                allAccounts.setText("￥"+df.format(v));
            }
        };
        edt.addTextChangedListener(textWatcher);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:"+webLockData.getPhone()));
                // NEW_TASK flag on the dial intent that opens the seller's phone number in the
                // dialer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", webLockData.getYewuId()).withString("titleName", webLockData.getName())
                        .withString("leftImg", webLockData.getHeadimg())
                        .withString("cardState","")
                        .navigation();
            }
        });
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the request when the viewed user is the logged-in businessID.
                if (receiveId!=null&&receiveId.equals(businessID)){
                    showToast("自己的资源不能被锁价");
                    return;
                }
                if (webLockData.getPrice().contains("议")){
                    showToast("卖家未提供价格不支持锁价");
                    return;
                }
                if (edt.getText().toString().isEmpty()){
                    showToast("请输入数量");
                    return;
                }
                // Stores the seller's head image and name in fields so that joinSuccess passes
                // them to PriceLockBoxActivity.
                imgPath = webLockData.getHeadimg();
                InventorWebView.this.name = webLockData.getName();
                // Request body: "sign" is a fixed value, amount is the raw input text, and
                // resource_type is also passed to the presenter on its own.
                Map<String,Object> map = new HashMap<>();
                map.put("sign","youxie");
                map.put("yewuId",businessID);
                map.put("appkey",appKey);
                map.put("shop_user_id",webLockData.getYewuId());
                map.put("product_id",webLockData.getId());
                map.put("product_name",webLockData.getProduct_name());
                map.put("unit_price",webLockData.getPrice());
                map.put("amount",edt.getText().toString());
                map.put("resource_type",webLockData.getResource_type());
                presenter.cartAddPost(map,webLockData.getResource_type());
            }
        });
        bottomDialog.show();
    }

    /**
     * Dismisses the lock dialog held in bottomDialog and opens the cart for receiveId with the
     * resource type from the request.
     */
    @Override
    public void joinSuccess(int type) {
        showToast("加入购物车成功");

        bottomDialog.dismiss();
        ARouter.getInstance().build("/activity/PriceLockBoxActivity")
                .withString("shopId",receiveId)
                .withString("name",name).withInt("type",type)
                .withString("imgPath",imgPath)
                .navigation();
    }

    @Override
    public void joinFail() {
        showToast("加入失败");
    }

    /**
     * Bottom sheet offering AMap, Baidu Map and Tencent Map; each button launches its app with
     * mAddress and closes the sheet.
     */
    private void showNavigationDialog(final String mAddress) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView gaodeView = (TextView) view.findViewById(R.id.navigation_gaode);
        TextView address_title = (TextView) view.findViewById(R.id.title_navigation);
        TextView baiduView = (TextView) view.findViewById(R.id.navigation_baidu);
        TextView tencentView = (TextView) view.findViewById(R.id.navigation_tencent);
        TextView cancelView = (TextView) view.findViewById(R.id.navigation_cancel);
        address_title.setText(mAddress);

        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                bottomDialog.cancel();
            }
        });
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });
        tencentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                bottomDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }
    /**
     * Returns true when the package manager knows pkgName; NameNotFoundException yields false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Opens an AMap route from "我的位置" to gotoLat/gotoLng, with the URI-encoded address as the
     * destination name.
     */
    private void goToGaodeMap(String mAddress) {
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                    + gotoLat + "&dlon=" + gotoLng + "&dname=" + Uri.encode(mAddress) +
                    "&dev=0&m=1&t=2"));
            startActivity(intent);
        } else {
            showToast("您尚未安装高德地图或地图版本过低");
        }
    }
    /**
     * Builds a Baidu Map driving direction URI to gotoLat/gotoLng labelled with the encoded
     * address; exceptions while launching are swallowed.
     */
    private void goToBaidu(String mAddress) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:" + gotoLat + "," + gotoLng +
                        "|name:" + Uri.encode(mAddress) + "&mode=driving&" +
                        "src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            showToast("您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * Builds a Tencent Map driving route plan to gotoLat/gotoLng with the encoded address, and
     * stops with a toast when the app is absent.
     */
    private void goToTencentMap(String mAddress) {
        if (!isPkgInstalled("com.tencent.map")) {
            showToast("请先安装腾讯地图客户端");
            return;
        }
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive");

        stringBuffer.append("&tocoord=").append(gotoLat).append(",").append(gotoLng);

        stringBuffer.append("&to=" + Uri.encode(mAddress));

        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
    }
    /**
     * Back key: WebView history is used first. With no history and first true, MainActivity opens
     * and this activity finishes; otherwise the default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView.canGoBack() || first)) {
            if (!mWebView.canGoBack()){
                ARouter.getInstance().build("/activity/MainActivity").navigation();
                finish();
            }else{
                mWebView.goBack();
            }
            // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Balances the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * QQ share callback. A non-null completion object is posted to EventBus, and errors and
     * cancellation show toasts.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            if (o != null) {
                EventBus.getDefault().post(o);
            }
        }
        @Override
        public void onError(UiError uiError) {
            showToast("分享失败");
        }
        @Override
        public void onCancel() {
            showToast("取消分享");
        }
    }
}
