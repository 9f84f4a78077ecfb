/*
 * Stand-in for GSYVideoPlayer (not served here; its IJK player is native): the decoder switch.
 * The stand-in plays through Android's MediaPlayer, which picks its own decoder; the flag is kept.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean MEDIA_CODEC_FLAG = false;

    public static void enableMediaCodec() {
        MEDIA_CODEC_FLAG = true;
    }

    public static void disableMediaCodec() {
        MEDIA_CODEC_FLAG = false;
    }

    public static boolean isMediaCodec() {
        return MEDIA_CODEC_FLAG;
    }
}
