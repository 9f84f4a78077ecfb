/*
 * Stand-in for MPAndroidChart v3.0 (com.github.PhilJay:MPAndroidChart is JitPack-only, not
 * served here): the SDK level helper.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
