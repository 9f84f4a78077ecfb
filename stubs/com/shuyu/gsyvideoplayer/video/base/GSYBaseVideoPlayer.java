/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer is not served here, and its IJK player is
 * native): the controls of a player view (thumb, start/pause, title, back and full-screen
 * buttons) and full screen, which lays a new player of the same class over the activity's content
 * and moves the playing video onto it; back or the full-screen button there returns.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected final FrameLayout mThumbImageViewLayout;
    protected final ImageView mStartButton;
    protected final ImageView mBackButton;
    protected final ImageView mFullscreenButton;
    protected final TextView mTitleTextView;

    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The controls are built in code here. The library's player view inflates them from a layout
     * resource instead.
     */
    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = CommonUtil.dip2px(context, 40);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                }
            }
        });
        updateStateUi();
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
        return set;
    }

    @Override
    protected void updateStateUi() {
        boolean showing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        mThumbImageViewLayout.setVisibility(showing ? GONE : VISIBLE);
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * This does nothing here. The library keeps this flag and animates the switch into full screen
     * when it is on.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /**
     * This does nothing here. The library keeps this flag and shows a tip before playing on a
     * mobile-data network when it is on.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    /**
     * The full-screen player while full screen is on, else this one.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    private GSYBaseVideoPlayer newPlayer(Context context) throws Exception {
        try {
            Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class);
            return c.newInstance(context);
        } catch (NoSuchMethodException e) {
            Constructor<? extends GSYBaseVideoPlayer> c = getClass().getConstructor(Context.class, AttributeSet.class);
            return c.newInstance(context, null);
        }
    }

    /**
     * 全屏：在 Activity 内容之上放一个同类播放器，正在播放的视频转到它上面
     *
     * @param actionBar 是否隐藏 ActionBar
     * @param statusBar 是否隐藏状态栏
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || mFullPlayer != null) {
            return mFullPlayer;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        GSYBaseVideoPlayer full;
        try {
            full = newPlayer(activity);
        } catch (Exception e) {
            return null;
        }
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        full.setUp(mUrl, false, mTitle);
        full.setMapHeadData(mMapHeadData);
        full.setLooping(mLooping);
        full.setPlayPosition(mPlayPosition);
        full.setVideoAllCallBack(mVideoAllCallBack);
        full.setBackgroundColor(Color.BLACK);
        full.setStateAndUi(mCurrentState);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        mFullPlayer = full;

        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
            manager.setDisplay(full.mSurface);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * 退出全屏（在全屏播放器上调用）
     */
    @Override
    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (!mIfCurrentIsFullscreen || small == null) {
            return;
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null && mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && mHidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        small.mFullPlayer = null;
        mSmallPlayer = null;

        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(small);
            manager.setDisplay(small.mSurface);
        }
        small.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }
}
