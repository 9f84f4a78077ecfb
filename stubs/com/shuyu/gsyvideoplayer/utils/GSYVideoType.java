/*
 * Stand-in for GSYVideoPlayer (not served here; its IJK player is native): the decoder switch.
 * The stand-in plays through Android's MediaPlayer, which picks its own decoder, so both calls
 * do nothing.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static void enableMediaCodec() {
    }

    public static void disableMediaCodec() {
    }
}
