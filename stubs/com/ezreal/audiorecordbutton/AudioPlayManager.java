/*
 * Stand-in for the voice module's player (com.ezreal.audiorecordbutton, a local module no
 * registry serves): plays one audio file or URL at a time with Android's MediaPlayer and reports
 * start, completion and errors.
 */
package com.ezreal.audiorecordbutton;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayManager {

    public interface OnPlayAudioListener {
        void onPlay();

        void onComplete();

        void onError(String error);
    }

    private static MediaPlayer mMediaPlayer;

    public static void playAudio(Context context, String path, final OnPlayAudioListener listener) {
        release();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                listener.onPlay();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onComplete();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                listener.onError("play error: " + what + "," + extra);
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError(String.valueOf(e.getMessage()));
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
