/*
 * Shows the signed-in user's resource basket as a web page inside a Tencent X5 WebView, and lets
 * the user edit the basket's categories, change its background image and share it. Loading runs
 * through the presenter. initData asks for the saved category ids, setEditData either shows an
 * empty state or asks for the page URL, and getLoadUrl stores that URL in urlString and loads it.
 * urlString is shared state read by link routing, link copying and the web-page shares. Page
 * scripts can call back through the JavaScript bridge named "android" to save or share a Base64
 * image, and category or background edits end in a page reload.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.ResBoxAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.event.RedDotEvent;
import com.soltenia.uhelp.picture.GlideCacheEngine;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.popupwindow.LoadingDialog;
import com.soltenia.uhelp.presenter.MyResBoxPresenter;
import com.soltenia.uhelp.util.AnimUtil;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.MyResBoxView;
import com.soltenia.uhelp.wxapi.Constant;
import com.soltenia.uhelp.wxapi.WeiXin;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.connect.share.QQShare;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/MyResBoxActivity")
public class MyResBoxActivity extends BaseActivity<MyResBoxPresenter> implements MyResBoxView, View.OnClickListener {

    /**
     * Selection state for the category dialog. carString holds the freight category name while
     * freight is checked, and otherString holds the name of the last category checked. Both are
     * fields, so they keep their values from one dialog opening to the next.
     */
    String carString,otherString;
    @BindView(R.id.tencent_webview)
    WebView mWebView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.res_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    /**
     * Popup menu entries, looked up again from the freshly inflated popup content each time
     * showPop runs.
     */
    private TextView edtType, edtPhoto, edtModule, edtShare,edtAlbum;
    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;
    /**
     * Flipped by toggleBright when the animation started on popup dismissal ends.
     */
    private boolean bright = false;
    /**
     * Page URL from the presenter, without the token suffix. It is null until getLoadUrl runs, and
     * link routing, link copying and the web-page shares all read it.
     */
    private String urlString;
    /**
     * Created anew each time an upload starts, and dismissed by showError or setBacSuccess.
     */
    private LoadingDialog loadingDialog;
    /**
     * Category ids in the basket. setEditData appends the server's ids, and submitting the
     * category dialog rebuilds the list from the checked items.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * 32768 bytes is 32 KB; getThumbData lowers the JPEG quality step by step until its output
     * fits this size.
     */
    public static final int IMAGE_SIZE = 32768;  // 微信分享缩略图的大小上限
    /**
     * Share thumbnail source. The download thread in returnBitMap writes it and the main thread
     * reads it, which is why it is volatile.
     */
    private volatile Bitmap bitmap;

    /**
     * Created with the activity on the main thread, so its messages run on the main looper. The
     * message code is never examined: every message starts a fresh background download of the
     * stored head image into the bitmap field.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bitmap = returnBitMap(sharedPre.getValue("headimg", "https://share.example/Uploads/wechat_share.png"));
        }
    };

    /**
     * Passes this activity as the view, so presenter results come back through the MyResBoxView
     * callbacks below.
     */
    @Override
    protected MyResBoxPresenter createPresenter() {
        return new MyResBoxPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_res_box;
    }

    /**
     * Sets up the title, the EventBus registration (undone in onDestroy), the popup and the
     * WebView. The JavaScript bridge and link routing set here decide which page calls reach
     * printStart and which links leave the app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        layout.setVisibility(View.GONE);
        titleView.setText("我的资源筐");
        EventBus.getDefault().register(this);
        setTextImage(R.mipmap.res_box_edt);
        // A single PopupWindow is created here and reused; showPop refills its content on each
        // opening.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        // Maps screen density to a default zoom. Low density gives CLOSE and high gives FAR;
        // medium and every other density, such as xhdpi, keep the MEDIUM default.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (mDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        mWebView.getSettings().setDefaultZoom(zoomDensity);
        //设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持js
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets page scripts use localStorage. The cache mode in force is the
        // LOAD_NO_CACHE set a few lines below, because each setCacheMode call replaces the
        // previous mode.
        mWebView.getSettings().setDomStorageEnabled(true);
        //允许加载网络图片
        mWebView.getSettings().setBlockNetworkImage(false);
        //将图片调整到适合webview的大小
        mWebView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Exposes this activity's @JavascriptInterface methods, here printStart, to page scripts
        // as window.android.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The progress bar stays visible and shows the current percentage until loading reports
        // 100, and is then hidden.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100)
                    mProgressBar.setVisibility(View.GONE);
                else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (isPageHost(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();//证书错误时取消加载
            }
        });
    }

    /**
     * Compares hosts without regard to case. Before urlString is set, every link counts as
     * foreign. A link with no host, such as mailto:, gives a null host, which equalsIgnoreCase
     * treats as no match.
     */
    private boolean isPageHost(String url) {
        if (urlString == null) {
            return false;
        }
        String pageHost = Uri.parse(urlString).getHost();
        String host = Uri.parse(url).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(host);
    }

    /**
     * Pauses the WebView together with the activity so page activity stops while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        // WebView pause and resume follow the activity's onPause and onResume.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Resumes the WebView when the activity returns from a stopped state; onResume follows in the
     * lifecycle and resumes it as well.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mWebView.onResume();
    }

    /**
     * Starts two chains. The presenter fetch ends in setEditData, and the handler message begins
     * downloading the share thumbnail before any WeChat share needs it.
     */
    @Override
    protected void initData() {
        presenter.getEditData(businessID, appKey, sharedPre.getValue("id", ""));
        handler.sendEmptyMessage(17);
    }

    /**
     * Drawables need bounds before setCompoundDrawables, so they are set to the drawable's own
     * minimum size. The image goes on the left of the title bar's right-hand text.
     */
    private void setTextImage(int img) {
        Drawable drawable = getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The title bar's back button walks the WebView history before closing, the same as onKeyDown.
     * The empty-state button opens the category dialog until showError replaces its click listener
     * with one that opens network settings.
     */
    @OnClick({R.id.title_bar_finish, R.id.title_bar_right,R.id.empty_button})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_bar_right:
                showPop();
                break;
                case R.id.empty_button:
                    presenter.getTypeData();
                    break;
        }
    }

    /**
     * Only WeChat results whose type is 2 produce a toast, and only for the denied, cancelled and
     * OK codes; every other code passes silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin mWeiXin) {
        if (mWeiXin.getType() == 2) {
            switch (mWeiXin.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("微信分享被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("微信分享取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    showToast("微信分享成功");
                    break;
            }
        }
    }

    /**
     * Any RedDotEvent posted on the bus reloads the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoadingWebView(RedDotEvent mRedDotEvent) {
        mWebView.reload();
    }

    /**
     * Shows the category grid with every category whose id is in tipList pre-checked, and applies
     * the selection rules on each tap. Submit replaces tipList with the checked ids and sends them
     * to the presenter. Cancel, or a tap outside, closes the dialog without touching tipList.
     */
    private void showResDialog(final List<TypeData> typeData) {
        final Dialog mDialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.complain_dialog, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.complain_recycle_view);
        TextView mResBox = view.findViewById(R.id.my_res_box_title);
            mResBox.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.complain_title)).setText("可多选");
        TextView complain_submit = view.findViewById(R.id.complain_submit);
        ImageView complain_cancel = view.findViewById(R.id.complain_cancel);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
       final  ResBoxAdapter adapter = new ResBoxAdapter(typeData);
        // A nested scan marks a category checked when its id appears anywhere in tipList;
        // duplicate ids in tipList only set the same flag again.
        for (int s=0;s<typeData.size();s++){
            String typesId = typeData.get(s).getId();
            for (int i = 0; i < tipList.size(); i++) {
                if (TextUtils.equals(typesId, tipList.get(i))){
                    typeData.get(s).setCheck(true);
                }
            }
        }
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Unchecking: clearing freight empties carString, and when nothing is left checked
                // both strings are cleared, so any category can be picked next. Checking: while
                // freight is checked, nothing else may be added, and freight itself may only be
                // added while otherString is empty. Example: check category A, so otherString is
                // A; a tap on 货运 is refused. Uncheck A, so the count is 0 and both strings are
                // cleared; tapping 货运 now sets both strings to 货运, and any further tap is refused.
                if (typeData.get(position).isCheck()) {
                    typeData.get(position).setCheck(false);
                    if (TextUtils.equals("货运",typeData.get(position).getTypename())){
                        carString = "";
                    }
                    // getSelectInfo runs after the flag is cleared, so it counts only the items
                    // still checked.
                    if (getSelectInfo(typeData)==0){
                        carString = "";
                        otherString = "";
                    }
                } else {
                    if (!TextUtils.isEmpty(carString)){
                        showToast("已选择货运其他分类不可选");
                        return;
                    }
                    if (TextUtils.equals("货运",typeData.get(position).getTypename())){
                        if (!TextUtils.isEmpty(otherString)){
                            showToast("货运只能单选");
                            return;
                        }else {
                            carString = typeData.get(position).getTypename();
                        }
                    }
                    // This line also runs when freight is picked, so after that otherString holds
                    // the freight name too.
                    otherString = typeData.get(position).getTypename();
                    typeData.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        complain_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tipList is rebuilt from scratch, so only what is checked at submit time is sent.
                tipList.clear();
                for (int i = 0; i < typeData.size(); i++) {
                    if (typeData.get(i).isCheck()) {
                        tipList.add(typeData.get(i).getId());
                    }
                }
                presenter.setEditMaterials(businessID, appKey, tipList);
                mDialog.dismiss();
            }
        });
        complain_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Counts the checked entries; an empty list gives 0.
     */
    public int getSelectInfo(List<TypeData> list) {
        int q = 0;
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).isCheck()){
                q++;
            }
        }
        return q;
    }

    /**
     * Hides any running upload dialog first. Error code 1003 swaps the page for the empty view
     * with a no-network message and a button that opens wireless settings; this setOnClickListener
     * replaces the ButterKnife click binding on that button. Every other code is only shown as a
     * toast.
     */
    @Override
    public void showError(String msg, int errorCode) {
        if (loadingDialog!=null){
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
        if (1003 == errorCode) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
        } else
            showToast(msg);
    }

    /**
     * For accounts whose stored type is "2", removes three categories by name before the dialog
     * opens. i is stepped back after each removal because the next item shifts into slot i.
     * Example: [A, 下料加工, 货运, B] removes index 1, checks index 1 again (now 货运), removes it too,
     * then reaches B.
     */
    @Override
    public void setTypeData(List<TypeData> listData) {
        if (TextUtils.equals("2",sharedPre.getValue("type",""))){
            for (int i = 0; i < listData.size(); i++) {
                String typeName = listData.get(i).getTypename();
                // 移除该类型账号不可选的分类
                if (typeName.equals("下料加工") || typeName.equals("货运") || typeName.equals("边角料")) {
                    listData.remove(i);
                    i--;
                }
            }
        }
        showResDialog(listData);
    }

    /**
     * Appends the server ids to tipList without clearing it. With no ids, the empty view offers
     * "添加资源", whose button opens the category dialog. Otherwise the presenter is asked for the
     * page URL, which arrives in getLoadUrl.
     */
    @Override
    public void setEditData(LoginData ld) {
        tipList.addAll(ld.getTids());
        if (ld.getTids().size()==0){
            layout.setVisibility(View.VISIBLE);
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("添加资源");
        }else
        presenter.getAutherUrl(businessID, appKey);
    }

    /**
     * Stores the returned id list in preferences as its toString text, for example "[3, 7]". It
     * then fetches the edit data again, so the page URL is requested and the page is loaded anew.
     */
    @Override
    public void editSuccess(LoginData ld) {
        sharedPre.setValue("tids",ld.getTids().toString());
        showToast("修改成功！");
        presenter.getEditData(businessID, appKey, sharedPre.getValue("id", ""));
    }

    /**
     * Keeps the bare URL for sharing and link routing, and appends the token only to the loaded
     * address. The "&token=" suffix assumes the URL already has a query part: .../box?id=5 becomes
     * .../box?id=5&token=... for the current businessID.
     */
    @Override
    public void getLoadUrl(String url) {
        urlString = url;
        mWebView.loadUrl(url + "&token=" + businessID);
    }


    /**
     * Only the first uploaded image becomes the new background; an empty list sends nothing to the
     * presenter.
     */
    @Override
    public void imagePath(List<UpImageData> listImg) {
        if (listImg.size() > 0) {
            presenter.setBacImg(businessID, appKey, listImg.get(0).getUrl());
        }
    }

    /**
     * Expects loadingDialog to exist, since one is created whenever an upload starts. Reloads so
     * the page shows the new background.
     */
    @Override
    public void setBacSuccess() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        mWebView.reload();
    }

    /**
     * Rebuilds the popup content each time, shows it under the title bar's right-hand text shifted
     * 100 px to the left, and wires each entry to onClick. The photo-manager entry and its divider
     * are shown only for account type "2". Being focusable and outside-touchable lets a tap
     * outside or Back dismiss the popup, and dismissal calls toggleBright.
     */
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.res_box_popup, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(rightTv, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        edtType = mPopupWindow.getContentView().findViewById(R.id.res_box_edt_type);
        edtPhoto = mPopupWindow.getContentView().findViewById(R.id.res_box_edt_photo);
        edtModule = mPopupWindow.getContentView().findViewById(R.id.res_box_edt_module);
        edtShare = mPopupWindow.getContentView().findViewById(R.id.res_box_edt_share);
        edtAlbum = mPopupWindow.getContentView().findViewById(R.id.res_box_edt_album);
        ImageView manger_line = mPopupWindow.getContentView().findViewById(R.id.manger_line);
        LinearLayout photo_manger = mPopupWindow.getContentView().findViewById(R.id.photo_manger);
        if (TextUtils.equals("2",sharedPre.getValue("type",""))){
            manger_line.setVisibility(View.VISIBLE);
            photo_manger.setVisibility(View.VISIBLE);
        }
        edtType.setOnClickListener(this);
        edtPhoto.setOnClickListener(this);
        edtModule.setOnClickListener(this);
        edtShare.setOnClickListener(this);
        edtAlbum.setOnClickListener(this);
    }


    /**
     * Registers listeners on the shared AnimUtil and starts it. bright flips only when the
     * animation ends; the update listener does nothing.
     */
    private void toggleBright() {
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //动画结束后切换明暗状态
                bright = !bright;
            }
        });
        //开始动画
        animUtil.startAnimator();
    }
    /**
     * Each popup entry dismisses the popup before acting. For accounts of type "2", the share
     * entry opens the share dialog only when the stored AutherState equals 101 (default 1);
     * otherwise it shows the notice dialog. All other accounts go straight to the share dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.res_box_edt_type:
                mPopupWindow.dismiss();
                presenter.getTypeData();
                break;
            case R.id.res_box_edt_photo:
                mPopupWindow.dismiss();
                showPhotoDialog("选择背景图");
                break;
            case R.id.res_box_edt_module:
                ARouter.getInstance().build("/activity/TemplateActivity").navigation();
                mPopupWindow.dismiss();
                break;
            case R.id.res_box_edt_share:
                mPopupWindow.dismiss();
                if (TextUtils.equals("2",sharedPre.getValue("type",""))){
                    if (sharedPre.getValue("AutherState", 1)==101){
                        shareDialog();
                    }else
                        AutherState();
                }else {
                    shareDialog();
                }
                break;
            case R.id.res_box_edt_album:
                mPopupWindow.dismiss();
                ARouter.getInstance().build("/activity/PhotoEdtActivity").navigation();
                break;
        }
    }

    /**
     * Bottom sheet offering camera or gallery; hash is used only as the title text. Both paths
     * crop with a circular dimmed layer and upload the cropped file path. The presenter answers in
     * imagePath, then setBacSuccess. The sheet is cancelled as soon as the picker starts.
     */
    private void showPhotoDialog(String hash){
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView camera = view.findViewById(R.id.dialog_pohot_camera);
        TextView title = view.findViewById(R.id.dialog_photo_title);
        TextView alubm = view.findViewById(R.id.dialog_photo_alubm);
        TextView cancel = view.findViewById(R.id.dialog_photo_cancel);
        title.setText(hash);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each result item starts its own upload and its own loading dialog, and
                // loadingDialog keeps only the last one.
                PictureSelector.create(MyResBoxActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).
                        enableCrop(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .setCircleDimmedColor(ContextCompat.getColor(MyResBoxActivity.this, R.color.translucent))
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    List<String> filePath = new ArrayList<>();
                                    filePath.add(media.getCutPath());
                                    presenter.upImageFile(businessID, appKey, filePath);
                                    loadingDialog = new LoadingDialog(MyResBoxActivity.this);
                                    loadingDialog.show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.cancel();
            }
        });
        alubm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picker in single-selection mode with cropping on and compression off, so
                // the uploaded file is the cropped image.
                PictureSelector.create(MyResBoxActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)//主题设置
                        .isWeChatStyle(false)
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .minSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时被点击按钮是否可以返回
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                        .isOriginalImageControl(true)// 是否显示原图控制按钮
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)//单选模式下是否直接返回
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        .enableCrop(true)// 是否裁剪
                        .compress(false)// 是否压缩
                        .synOrAsy(true)
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .setCircleDimmedColor(ContextCompat.getColor(MyResBoxActivity.this, R.color.translucent))// 设置圆形裁剪背景色值
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    List<String> filePath = new ArrayList<>();
                                    filePath.add(media.getCutPath());
                                    presenter.upImageFile(businessID, appKey, filePath);
                                    loadingDialog = new LoadingDialog(MyResBoxActivity.this);
                                    loadingDialog.show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Handles picker results that arrive through the activity result for the choose request. Only
     * the first item's cropped path is uploaded, with a new loading dialog; an empty list or any
     * other request is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(selectList.get(0).getCutPath());
                presenter.upImageFile(businessID, appKey, filePaths);
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
            }
        }
    }

    /**
     * Bottom sheet whose entries all dismiss it after acting. The WeChat entries first check that
     * the WeChat app is installed. Copying the link is skipped while urlString is null. The
     * image-editing entry is visible only for account type "2".
     */
    private void shareDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView qqShare = view.findViewById(R.id.qq_share);
        TextView wechartShare = view.findViewById(R.id.wechart_share);
        TextView PYQShare = view.findViewById(R.id.pyq_share);
        TextView urlShare = view.findViewById(R.id.url_share);
        TextView groupShare = view.findViewById(R.id.gq_share);
        TextView webShare = view.findViewById(R.id.dialog_share_web);
        TextView img_share = view.findViewById(R.id.edt_img_id);
        if (TextUtils.equals("2",sharedPre.getValue("type",""))){
            img_share.setVisibility(View.VISIBLE);
        }
        //QQ分享
        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQShare();
                dialog.dismiss();
            }
        });

        //刷新
        webShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
                dialog.dismiss();
            }
        });

        //用微信分享
        wechartShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeixinAvilible())
                    share(false);
                else
                    showToast("尚未安装微信");
                dialog.dismiss();
            }
        });

        //朋友圈分享
        PYQShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeixinAvilible())
                    share(true);
                else
                    showToast("尚未安装微信");
                dialog.dismiss();
            }
        });

        //复制链接
        urlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlString != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the bare page URL, without the token, as a raw URI clip.
                    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(urlString));
                    cm.setPrimaryClip(mClipData);
                }
                dialog.dismiss();
            }
        });

        //发布到圈子
        groupShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the share image, the bare page URL, a title made from the user name, and
                // the user id to the circle-posting screen.
                ARouter.getInstance().build("/activity/ReleaseCircleActivity").
                        withString("imageUrl", sharedPre.getValue("headimg", "https://share.example/Uploads/wechat_share.png")).
                        withString("urlString", urlString).
                        withString("nameString", (String) sharedPre.getValue("name", "") + "的资源筐").
                        withString("userId", businessID).
                        navigation();
                dialog.dismiss();
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/PhotoEdtActivity").navigation();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds a WeChat web-page message for urlString titled with the stored user name. isTimeline
     * picks Moments over a chat. The transaction string is the current time in milliseconds and
     * labels this request. The thumbnail comes from getThumbData and is null when no downloaded
     * bitmap is ready.
     */
    public void share(boolean isTimeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        api.registerApp(Constant.WECHAT_APPID);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = urlString;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = (String) sharedPre.getValue("name", "") + "的资源筐";
        msg.description = "钢贸小助手，用过都说好";
        msg.thumbData = getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Starts a fresh download into the bitmap field, then at once uses whatever bitmap the field
     * already holds, normally the one fetched by the handler in initData. The bitmap is re-encoded
     * as JPEG at falling quality until it fits IMAGE_SIZE, then recycled. A later call therefore
     * returns null unless a finished download has replaced the field by then.
     */
    private byte[] getThumbData() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        try {
            returnBitMap(sharedPre.getValue("headimg", "https://share.example/Uploads/wechat_share.png"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            MLog.i("----bitmap--null-");
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();//字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int option = 100;
        // The first pass re-encodes at quality 100, then 90, 80 and so on. After the pass at 20,
        // option becomes 10 and the loop stops, so 20 is the lowest quality tried and the result
        // can still exceed 32768 bytes. Example: a 50000-byte encode at 100 is tried again at 100,
        // then at 90, stopping at the first quality whose output is 32768 bytes or less.
        while (output.toByteArray().length > IMAGE_SIZE) {
            if (option == 10) {
                break;
            }
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, output);
            option -= 10;
        }
        bitmap.recycle();
        byte[] bytes = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 获取网络图片数据
     * return
     */
    public Bitmap returnBitMap(final String url) {
        // Runs the download on a new thread and returns at once with the field's current value,
        // which is the result of an earlier download or null. The newly decoded image reaches
        // callers only through the bitmap field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream returns null for data that is not an image, which clears the
                    // field. An IOException, such as an HTTP error status raised by
                    // getInputStream, leaves the field unchanged.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
        return bitmap;
    }

    /**
     * @return 判断微信客户端是否存在
     */
    public boolean isWeixinAvilible() {
        // Scans the installed packages for WeChat's package name, returning true at the first
        // match; a null or empty list gives false.
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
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
     * Shares the page to QQ as a default link card with the stored name as title, a fixed summary,
     * urlString as the target and the head image. The outcome comes back through BaseUiListener.
     */
    private void QQShare(){

        final Bundle params = new Bundle();
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        //分享的标题
        params.putString(QQShare.SHARE_TO_QQ_TITLE, (String) sharedPre.getValue("name", "")  + "的资源筐");
        //分享的消息摘要
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "钢贸小助手，用过都说好");
        //点击后的跳转页面
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, urlString);
        //分享的图片URL
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, sharedPre.getValue("headimg", "https://share.example/Uploads/wechat_share.png"));
        //来源应用名称
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "优协助钢");
        //分享到QQ
        mTencent.shareToQQ(this, params, new BaseUiListener());
        MLog.i((String)sharedPre.getValue("headimg", "https://share.example/Uploads/wechat_share.png"));
        }

    /**
     * Modal notice, with outside taps disabled, telling an unverified account that it cannot
     * share; both of its buttons only close it.
     */
    private void AutherState(){
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tips = view.findViewById(R.id.dialog_release_tips);
        TextView auther_btn = view.findViewById(R.id.dialog_release_auther);
        ImageView cancel = view.findViewById(R.id.dialog_release_cancel);
        tips.setText("账号未认证，无法分享资源");
        auther_btn.setText("我知道了");
        complainDialog.setContentView(view);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        auther_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }

    /**
     * Unregisters from EventBus to balance the registration in initView, so events stop reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    /**
     * Back steps through the WebView history first, and only falls through to the default handling
     * once there is no page to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * On completion, QQ's response object is posted on EventBus as it is, so only subscribers for
     * its runtime type receive it; a null response posts nothing. Errors and cancellations only
     * show toasts.
     */
    public class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            if (o != null)
                EventBus.getDefault().post(o);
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

    /**
     * Called by page scripts through the "android" bridge on a thread other than the main one, so
     * the work moves to runOnUiThread before storage permissions are requested. value must contain
     * a comma, and its second comma-separated segment is taken as the Base64 image: "x,YYYY" gives
     * "YYYY". type "share" opens the image share sheet; any other type saves the image and asks
     * the media scanner to index it.
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void printStart(final String value,String type) {
        final String per[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Logs the Base64 part; a value without a comma throws here, before either branch runs.
        MLog.i(value.split(",")[1]);
        if (type.equals("share")){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void run() {
                            // RxPermissions emits true only when every requested permission is
                            // granted; a denial shows a tip instead of continuing.
                            new RxPermissions(MyResBoxActivity.this).request(per).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean result) throws Exception {
                                    if (result) {
            shareResImgDialog(value.split(",")[1]);
                                    } else {
                                        ProgressDialog.getInstance().showTips(MyResBoxActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }else {
        try {
            runOnUiThread(new Runnable() {
                @SuppressLint("CheckResult")
                @Override
                public void run() {
                    new RxPermissions(MyResBoxActivity.this).request(per).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) throws Exception {
                            if (result) {
                                // saveBitmap returns an empty path when writing fails, which is
                                // reported as a failed save.
                                String s = saveBitmap(Base64ToBitMap(value.split(",")[1]));
                                if (TextUtils.isEmpty(s)) {
                                    showToast("保存失败");
                                    return;
                                }
                                showToast("图片保存成功" + s);
                                File f = new File(s);
                                // Broadcasts the new file so the gallery indexes it without
                                // waiting for a full rescan.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(f);
                                intent.setData(uri);
                                sendBroadcast(intent);
                            } else {
                                ProgressDialog.getInstance().showTips(MyResBoxActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            showToast("保存成功");
        }
        }
    }
    /**
     * Decodes with DEFAULT flags, which accept line breaks. Malformed Base64 throws
     * IllegalArgumentException, and decodeByteArray returns null when the bytes are not a
     * supported image.
     */
    public Bitmap Base64ToBitMap(String url) {
        byte[] byteArray = Base64.decode(url, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
    }

    //将保存图片文件到手机中
    private String saveBitmap(Bitmap bitmap){
        // Writes a full-quality JPEG named <millis>.jpg into the app image folder, creating the
        // folder when it is missing, and returns the file's absolute path. An IOException is
        // logged and becomes an empty string, which printStart checks for.
        try {
            String item = Constance.APP_CACHE_IMAGE;
            MLog.i(item);
            File dir = new File(item);
            if (!dir.exists()) dir.mkdirs();
            String fileName = System.currentTimeMillis() + ".jpg";
            File mFile = new File(dir, fileName);
            OutputStream os = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            return mFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each of the five buttons calls saveImageToLocal with its own flags (isQQ, isSession,
     * isUchat): true, false, true opens the in-app chat list; false, false, true the circle post;
     * true, false, false QQ; false, true, false a WeChat chat; false, false, false WeChat Moments.
     */
    private void shareResImgDialog(final String value) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_img, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView qqShare = view.findViewById(R.id.qq_share);
        TextView wechartShare = view.findViewById(R.id.wechart_share);
        TextView PYQShare = view.findViewById(R.id.pyq_share);
        TextView share_uhelp= view.findViewById(R.id.share_uchat);
        TextView share_rescue= view.findViewById(R.id.share_square);
        share_uhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(value, true,false,true);
                dialog.dismiss();
            }
        });
        share_rescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(value,false,false,true);
                dialog.dismiss();
            }
        });

        //QQ分享
        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(value,true,false,false);
                dialog.dismiss();
            }
        });
        //用微信分享
        wechartShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(value,false,true,false);
                dialog.dismiss();
            }
        });

        //朋友圈分享
        PYQShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(value,false,false,false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * First saves the decoded image, then routes its path. isUchat outranks the other flags, and
     * within it isQQ chooses the chat list over the circle post. Without isUchat, isQQ picks QQ,
     * and only otherwise does isSession choose a WeChat chat over Moments. The Base64 text is
     * decoded a second time to give shareWXPic its own bitmap, which that method recycles. Any
     * exception, including a missing QQ app when its activity is started, ends in the failed-save
     * toast.
     */
    private void saveImageToLocal(String value,boolean isQQ, boolean isSession,boolean isUchat){
        //先保存到本地
        try {
            String path = saveBitmap(Base64ToBitMap(value));
            if (isUchat){
                if (isQQ){
                    startActivity(new Intent(this, UChatListActivity.class).putExtra("filePath",path));
                }else {
                    ARouter.getInstance().build("/activity/ReleaseCircleActivity").
                            withString("resourceImg", path).
                            navigation();
                }
            }else {
                if (isQQ) {
                    sharedToQQ(path);
                } else
                    shareWXPic(isSession, Base64ToBitMap(value), path);
            }
        }catch (Exception e){
            showToast("保存失败");
        }
    }
    /**
     * 分享图片到qq
     *  path 本地图片路径
     */
    public void sharedToQQ(String path) {
        // Sends the path string as EXTRA_STREAM to QQ's JumpActivity by explicit class name.
        // startActivity throws ActivityNotFoundException when QQ is not installed, and the
        // caller's catch reports it.
        Intent intent = new Intent(
                Intent.ACTION_SEND);
        if (!(this instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");
        //传递的图片路径
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setPackage("com.tencent.mobileqq");
        //要打开的Activity
        intent.setClassName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity");
        startActivity(intent);
    }

    /**
     * 分享图片到微信
     *  path 图片路径
     */
    public void shareWXPic(boolean isSession, Bitmap bitmap, String path) {
        // WeChat reads the full image from path; the bitmap only supplies a 200x200 thumbnail and
        // is recycled right after scaling, so callers must not use it afterwards. isSession true
        // sends to a chat and false to Moments, the reverse of how share reads its isTimeline
        // flag.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        api.registerApp(Constant.WECHAT_APPID);

        WXImageObject imageObject = new WXImageObject();
        //设置要分享的图片路径
        imageObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 缩略图比例处理
        Bitmap bit = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = getBitmapByte(bit);
        //决定分享到会话还是朋友圈
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;  //这里是分享的位置
        api.sendReq(req);
    }

    /**
     *bitmap图片转成byte[]
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        // Encodes at full JPEG quality with no size limit. Closing a ByteArrayOutputStream has no
        // effect, so toByteArray still returns the bytes after close.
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
}
