/*
 * Plays the video at videoPath in a GSY standard player held in this screen's layout. onCreate
 * binds the views, has ARouter fill videoPath, then calls initVideoBuilderMode, which applies the
 * options from getGSYVideoOptionBuilder to the player before startPlayLogic starts playback. The
 * title-bar close button and the player's back button both finish the screen.
 */
package com.soltenia.uhelp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.util.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

@Route(path = "/activity/PlayVideoActivity")
public class PlayVideoActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @Autowired
    String videoPath;
    @BindView(R.id.player_gsy)
    StandardGSYVideoPlayer gsyVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_net);
        ButterKnife.bind(this);
        titleView.setText("视频播放");
        // Injection must come before initVideoBuilderMode, because the option builder reads
        // videoPath for both the URL and the thumbnail.
        ARouter.getInstance().inject(this);
        // The full-screen button is hidden, and clickForFullScreen is left empty.
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //初始化自定义builder
        initVideoBuilderMode();
        gsyVideoPlayer.startPlayLogic();
        gsyVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }



    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        finish();
    }
    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return gsyVideoPlayer;
    }
    /**
     * Builds a new option set each time it is called. The thumbnail is loaded from the video URL
     * itself, touch gestures are off, nothing is cached while playing, automatic rotation and full
     * screen are off, and playback starts at position 0.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        GlideUtils.loadImage(videoPath,imageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoPath)
                .setVideoTitle("退出播放")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setAutoFullWithSize(false)
                .setLockLand(false)
                .setPlayTag("Play")
                .setShowFullAnimation(true)
                .setReleaseWhenLossAudio(false)
                .setNeedLockFull(false)
                .setPlayPosition(0);
    }

    @Override
    public void clickForFullScreen() {

    }


    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }
}
