/*
 * Stand-in for JPush (JiGuang push; the SDK is not served here and needs its push service and an
 * App key): init registers nothing, so there is no registration id, and getRegistrationID gives
 * "" as the real SDK does before registration has succeeded.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
