/*
 * Stand-in for GSYVideoPlayer (not served here; its IJK player is native): the player events the
 * stand-in reports (objects[0] is the title, objects[1] the player).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);
}
