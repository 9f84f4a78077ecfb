/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer is not served here, and its IJK player is
 * native): the standard player view (inflated from layouts), playing through Android's
 * MediaPlayer via GSYVideoManager; see GSYBaseVideoPlayer for the controls.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
