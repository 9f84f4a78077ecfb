/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer is not served here, and its IJK player
 * is native): the process-wide player. It owns the one Android MediaPlayer, so starting a video
 * stops the one that was playing; it routes the player's events to the current player view,
 * hands the view's surface to MediaPlayer, and keeps the mute flag.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Map;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private MediaPlayer mediaPlayer;
    private GSYVideoView listener;
    private boolean needMute = false;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Starts preparing url for view; the player that was playing is stopped first.
     */
    public void prepare(Context context, final GSYVideoView view, String url, Map<String, String> headers,
                        boolean looping, Surface surface) {
        GSYVideoView old = listener;
        releaseMediaPlayer();
        if (old != null && old != view) {
            old.onCompletion();
        }
        listener = view;

        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                setNeedMute(needMute);
                mp.start();
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        try {
            player.setDataSource(context, Uri.parse(url), headers);
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            view.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 暂停当前视频
     */
    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    /**
     * 恢复当前视频
     */
    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    /**
     * 释放所有视频
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView current = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (current != null) {
            current.onCompletion();
        }
    }

    /**
     * Leaves full screen if a full-screen player is showing; true if it did.
     */
    public static boolean backFromWindowFull(Context context) {
        // The context argument is not used in this stub, which asks the current player view
        // whether it is full screen; the real library uses the context to find the activity's
        // content view and looks there for its full-screen view.
        GSYVideoView current = instance().listener();
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.clearFullscreenLayout();
            return true;
        }
        return false;
    }
}
