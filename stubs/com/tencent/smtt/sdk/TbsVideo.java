/*
 * Stand-in for Tencent TBS's video player (it is part of the X5 core, which is downloaded at run
 * time and is absent here): the player cannot be used, so callers open the video in a web page.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;

public class TbsVideo {

    public static boolean canUseTbsPlayer(Context context) {
        return false;
    }

    /** Without the X5 core there is no player to open; callers check canUseTbsPlayer first. */
    public static void openVideo(Context context, String videoUrl) {
    }

    public static void openVideo(Context context, String videoUrl, Bundle extraData) {
    }
}
