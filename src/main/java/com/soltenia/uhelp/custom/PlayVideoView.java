package com.soltenia.uhelp.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表和聊天里的小窗视频播放器。播放参数由各处的 GSYVideoOptionBuilder 设置
 */
public class PlayVideoView extends StandardGSYVideoPlayer {

    /**
     * Also used by GSY, by reflection, to make the full-screen copy of this player.
     */
    public PlayVideoView(Context context) {
        super(context);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
