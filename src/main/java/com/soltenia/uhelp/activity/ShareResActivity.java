/*
 * Shows a shareable image for the user named by the routed uid and lets the user save it or pass
 * it on to other screens and apps. initView injects uid and shows a progress dialog, and initData
 * builds one request map for the presenter's getHtmlUrl call. The getHtmlUrl callback loads the
 * returned page into the WebView and then requests the share image with the same map.
 * getShareImgUrl stores the image URL in imagePath, hides the progress dialog and shows the image.
 * It also shows a tips dialog when the page message was not a success. The share buttons download
 * imagePath through Glide on an io thread, copy the file into the app image cache, register it
 * with MediaStore and pass the copy's path to one of five share targets.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.presenter.ShareResPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.SaveImgUtils;
import com.soltenia.uhelp.view.ShareResView;
import com.soltenia.uhelp.wxapi.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Route path that ARouter.build uses to open this screen; the caller passes uid as an extra.
 */
@Route(path = "/activity/ShareResActivity")
public class ShareResActivity extends BaseActivity<ShareResPresenter> implements ShareResView {

    /**
     * Filled by ARouter.inject from the "uid" extra, and null until then or when the caller passed
     * no such extra.
     */
    @Autowired
    String uid;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.res_share_webview)
    WebView resShareWebview;
    @BindView(R.id.res_share_)
    ImageView resShare;
    @BindView(R.id.res_share_down)
    ImageView resShareDown;
    @BindView(R.id.share_res_image)
    PhotoView imageView;

    /**
     * Built once in initData and reused by both presenter requests, so the page request and the
     * image request carry the same sign, yewuId, appkey and uid.
     */
    private Map<String, Object> maps;
    /**
     * URL of the share image, null until getShareImgUrl runs; the download button and every share
     * target read it.
     */
    private String imagePath;
    /**
     * Server message kept by getHtmlUrl when it is not a success message, and shown later by
     * showTipsDialog.
     */
    String message;
    private boolean isLoading=true;
    /**
     * Set to true in getHtmlUrl for a non-success message and read in getShareImgUrl; nothing here
     * sets it back to false.
     */
    private boolean  isShow;
    @Override
    protected ShareResPresenter createPresenter() {
        return new ShareResPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_res;
    }

    @Override
    protected void initView() {
        // Must run before uid is read, because uid stays null until this call copies the extra in.
        ARouter.getInstance().inject(this);//注入路由参数
        // Stays on screen until getShareImgUrl or one of the error callbacks dismisses it.
        ProgressDialog.getInstance().show(this);
        titleBarTitle.setText("生成图片");
    }

    @Override
    protected void initData() {
        maps = new HashMap<>();
        maps.put("sign", "youxie");
        maps.put("yewuId",businessID);
        maps.put("appkey",appKey);
        maps.put("uid",uid);
        // Starts the request chain: the result arrives in getHtmlUrl, which then asks for the
        // share image.
        presenter.getHtmlUrl(maps);
    }

    @Override
    public void showError(String msg, int stateCode) {
        // Only the progress dialog is closed, so imagePath stays null and the download button
        // reports failure.
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        ProgressDialog.getInstance().dismiss();
    }


    @Override
    public void getHtmlUrl(String url,String msg) {
        /**禁用webView的缓存*/
        resShareWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with LOAD_NO_CACHE and the timestamp appended below, this keeps the page from
        // being served from the WebView cache.
        resShareWebview.clearCache(true);
        Timestamp now = new Timestamp(System.currentTimeMillis());//获取系统当前时间
        long time = now.getTime();
        // The current millis make each load URL unique, e.g. "...?a=1" becomes "...?a=1&12345".
        // The "&" is appended as is, so the URL is expected to already have a query string.
        resShareWebview.loadUrl(url+"&"+time);
        // onProgressChanged is empty, so load progress is not shown anywhere.
        resShareWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        });
        // Any msg without the success text marks the tips dialog for later; msg must not be null
        // here.
        if (!msg.contains("获取成功")){
            isShow=true;
            message=msg;
        }
        // The image request is made only after the page URL has arrived, and it reuses maps.
        presenter.getShareUrl(maps);
    }

    /**
     * Builds a centered dialog that shows message. A touch outside does not close it; the
     * login_tips_diss view does.
     */
    private void showTipsDialog() {
        final Dialog loginOutDialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tips_layout, null);
        TextView tv_diss = inflate.findViewById(R.id.login_tips_diss);
        TextView tv_message = inflate.findViewById(R.id.login_tips_message);
        tv_message.setText(message);
        loginOutDialog.setContentView(inflate);
        loginOutDialog.setCanceledOnTouchOutside(false);
        loginOutDialog.getWindow().setGravity(Gravity.CENTER);
        loginOutDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        tv_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginOutDialog.dismiss();
            }
        });
        loginOutDialog.show();
    }

    @Override
    public void getShareImgUrl(String url) {
        imagePath= url;
        ProgressDialog.getInstance().dismiss();
        GlideUtils.loadImage(url,imageView);
        // The tips dialog waits until the image is loaded, so its message appears over the
        // finished image.
        if (isShow)
        showTipsDialog();
    }

    @Override
    public void htmlUrlResult(int code, String msg) {
        showToast(msg);
    }

    /**
     * Bound through ShareResActivity_ViewBinding, which passes the clicked view so the switch can
     * pick an action by its id.
     */
    @OnClick({R.id.title_bar_finish, R.id.res_share_, R.id.res_share_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.res_share_:
                shareDialog();
                break;
            case R.id.res_share_down:
                // imagePath is null when the image request has not finished yet or has failed.
                if (imagePath==null){
                    showToast("生成图片失败！");
                    return;
                }
                new SaveImgUtils().execute(imagePath);
                break;
        }
    }

    /**
     * Builds a full-width bottom sheet with five targets. Each target calls saveImageToLocal with
     * its own (isQQShare, isWeChatFriend, isWechatCircle) flags: share_uchat (true,false,true)
     * opens UChatListActivity, share_square (false,false,true) opens ReleaseCircleActivity,
     * qq_share (true,false,false) calls sharedToQQ, wechart_share (false,true,false) calls
     * sharedToWx with the friend screen, and pyq_share (false,false,false) calls sharedToWx with
     * the timeline screen.
     */
    private void shareDialog() {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_img, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The layout params exist only after setContentView attaches the view; the width is then
        // set to the screen width so the sheet spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        TextView qq_shared = contentView.findViewById(R.id.qq_share);
        TextView wechart_shared = contentView.findViewById(R.id.wechart_share);
        TextView pyq_shared = contentView.findViewById(R.id.pyq_share);
        TextView share_uchat = contentView.findViewById(R.id.share_uchat);
        TextView share_square = contentView.findViewById(R.id.share_square);


        share_uchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Each handler starts the download and closes the sheet at once; the share target
              // opens later, when the download completes.
              saveImageToLocal(imagePath,true,false,true);
                bottomDialog.dismiss();
            }
        });

        share_square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(imagePath,false,false,true);
                bottomDialog.dismiss();
            }
        });


        qq_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(imagePath,true,false,false);
                bottomDialog.dismiss();
            }
        });


        wechart_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(imagePath,false,true,false);
                bottomDialog.dismiss();
            }
        });


        pyq_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal(imagePath,false,false,false);
                bottomDialog.dismiss();
            }
        });


        bottomDialog.show();

    }




    /**
     * Sends an ACTION_SEND image intent to an explicitly named package and activity. It is called
     * inside saveImageToLocal's try block, so an ActivityNotFoundException, for example when that
     * app is missing, ends in the "保存失败" toast.
     */
    public void sharedToQQ(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if(!(this instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setPackage("com.tencent.mobileqq");
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        startActivity(intent);
    }


    /**
     * Targets one package. isWeChatFriend chooses ShareImgUI when true and ShareToTimeLineUI when
     * false; pyq_share passes false and wechart_share passes true.
     */
    public void sharedToWx(boolean isWeChatFriend,final String filePath) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, filePath);
        intent.setPackage("com.tencent.mm");
        if (isWeChatFriend) {
            intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        }
        startActivity(intent);
    }


    /**
     * Downloads url, copies it into Constance.APP_CACHE_IMAGE, registers the copy with MediaStore
     * and opens one share target chosen by the three flags. On any failure it shows "保存失败".
     */
    @SuppressLint("CheckResult")
    public void saveImageToLocal(String url, boolean isQQShare, boolean isWeChatFriend, boolean isWechatCircle) {

        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> e) throws Exception {
                // Requests high priority, caches the decoded resource on disk and turns off
                // animation; the file comes at original size.
                RequestOptions options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate();
                // get() blocks until the download finishes, which is why
                // subscribeOn(Schedulers.io()) keeps this off the main thread. A failed load
                // throws, and the throw reaches the error Consumer.
                File file = Glide.with(ShareResActivity.this)
                        .asFile()
                        .apply(options)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // Emits exactly one file and then completes, so the success Consumer runs at most
                // once per call.
                e.onNext(file);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        try {
                            String dir = Constance.APP_CACHE_IMAGE;
                            File appDir = new File(dir);
                            if (!appDir.exists()) {
                                appDir.mkdirs();
                            }

                            // Named after the current millis, e.g. 12345.jpg, so each share writes
                            // a new file rather than overwriting the last one.
                            File imageFile = new File(appDir, System.currentTimeMillis() + ".jpg");

                            // The result chooses between registering and sharing the copy or
                            // showing the failure toast.
                            boolean copy = FileUtils.copyFile(file, imageFile);

                            if (copy) {

                                // Registers the copy under its absolute path in the external
                                // images collection; the capacity of 2 matches the two values put
                                // in.
                                ContentValues values = new ContentValues(2);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                // The Consumer runs on the main thread, where the share screens
                                // are started.
                                // isWechatCircle selects the in-app targets, and isQQShare then
                                // splits between the chat list and the circle release screen. When
                                // isWechatCircle is false, isQQShare picks QQ over WeChat.
                                if (isWechatCircle) {
                                    if (isQQShare) {
                                        startActivity(new Intent(ShareResActivity.this,UChatListActivity.class)
                                                .putExtra("filePath",imageFile.getAbsolutePath()));
                                    } else {
                                        ARouter.getInstance().build("/activity/ReleaseCircleActivity")
                                                .withString("resourceImg",imageFile.getAbsolutePath()).navigation();
                                    }
                                } else {
                                    if (isQQShare) {
                                        sharedToQQ(imageFile.getAbsolutePath());
                                    } else {
                                        sharedToWx(isWeChatFriend, imageFile.getAbsolutePath());
                                    }

                                }
                            } else {
                                showToast("保存失败");
                            }

                        } catch (Exception e) {
                            // Failures in the copy, in the MediaStore insert or in starting a
                            // target all lead to the same toast.
                            showToast("保存失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The download failed, or there was no image URL yet.
                        showToast("保存失败");
                    }
                });
    }
}
