/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer is not served here, and its IJK player is
 * native): the base of a detail page with one player. initVideoBuilderMode applies the
 * subclass's options to its player and makes the full-screen button enter full screen (then
 * calls clickForFullScreen); back leaves full screen first; the video pauses, resumes and is
 * released with the activity. Orientation is not rotated by the stand-in.
 */
package com.shuyu.gsyvideoplayer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击了全屏
     */
    public abstract void clickForFullScreen();

    /**
     * 是否启动旋转横屏
     */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGSYVideoPlayer().startWindowFullscreen(GSYBaseActivityDetail.this, true, true);
                clickForFullScreen();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (GSYVideoManager.instance().listener() == getGSYVideoPlayer().getCurrentPlayer()) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
