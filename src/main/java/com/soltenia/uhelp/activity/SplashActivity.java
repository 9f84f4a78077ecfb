/*
 * Decides, once the window is up, where a launch goes next. An intent carrying the
 * brought-to-front flag just closes the activity. A stored "firstin" flag of true sends the user
 * to MainActivity, and otherwise the user goes to GuidePageActivity; both paths finish this
 * screen. The SplashView callbacks cover the other paths: getSplash either skips to the main
 * screen or loads a splash image and keeps its link and name for a tap on it, and getBannerData
 * stores three banner images before routing on. Several exits dispose the shared
 * CompositeDisposable first, and onStop disposes it again and finishes, so the screen does not
 * stay behind once hidden.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.SplashData;
import com.soltenia.uhelp.presenter.SplashPresenter;
import com.soltenia.uhelp.view.SplashView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.splash_tv)
    TextView mTextView;
    @BindView(R.id.splash_img)
    ImageView imageView;

    /**
     * Screen height in pixels, read in initView and used by getSplash to pick which image variant
     * to load.
     */
    private int height;

    private CompositeDisposable disposable;

    /**
     * Link and title of the current splash image, set only by getSplash; a tap on the image does
     * nothing while urlString is null or empty.
     */
    private String urlString;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initView() {
        //从后台被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The system sets this flag when an already running task is brought forward, so the
            // splash flow is not repeated on top of it.
            finish();
            return;
        }
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Example: a height of 2340 makes getSplash load getImg2, while 1920 or less loads getImg.
        height = outMetrics.heightPixels;

        disposable = new CompositeDisposable();

        // The stored "firstin" flag defaults to false, so a fresh install, with nothing stored,
        // takes the guide branch.
        if (sharedPre.getValue("firstin", false)) {
            //如果不是第一次进入APP，直接进入主页
                disposable.dispose();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
        } else {
            //如果是第一次进入APP跳转到引导页
            mTextView.setVisibility(View.GONE);
            Intent intent = new Intent(this, GuidePageActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.splash_tv, R.id.splash_img})
    public void OnClickView(View view) {
        // Both views are wired here by SplashActivity_ViewBinding; the text view skips straight to
        // the main screen.
        switch (view.getId()) {
            case R.id.splash_tv:
                disposable.dispose();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.splash_img:
                // urlString is filled only by getSplash, so before that callback a tap on the
                // image is ignored and the screen stays.
                if (!TextUtils.isEmpty(urlString)) {
                    disposable.dispose();
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", title)
                            .withString("url", urlString)
                            .withString("flag", "share")
                            .withBoolean("first",true)
                            .navigation();
                    overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showError(String msg, int ret) {
        showToast(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing and finishing on stop means the splash never waits in the back stack behind
        // the next screen.
        disposable.dispose();
        finish();
    }

    @Override
    public void getBannerData(List<BannerData> bannerData) {
        //轮播图数量为3时保存到本地，然后跳转到主页
        if (bannerData.size() == 3) {
            sharedPre.setValue("img1", bannerData.get(0).getSlide_pic());
            sharedPre.setValue("img2", bannerData.get(1).getSlide_pic());
            sharedPre.setValue("img3", bannerData.get(2).getSlide_pic());
        }
        ARouter.getInstance().build("/activity/MainActivity").navigation();
        finish();
    }

    @Override
    public void getSplash(SplashData splashData) {
        //没有启动图则直接进入主页
        if (splashData.getImg().isEmpty()) {
            disposable.dispose();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        } else {
            urlString = splashData.getUrl();
            title = splashData.getName();
            // The bundled splash_jpg shows while loading and on failure, and DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk for the next launch.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.splash_jpg)
                    .error(R.drawable.splash_jpg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
            // Loading through the application context ties the request to the application's
            // lifecycle rather than this activity's, which finishes on onStop.
            Glide.with(MyApplication.getContext()).load(height > 1920 ? splashData.getImg2() : splashData.getImg()).apply(options).into(imageView);
        }

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }
}
