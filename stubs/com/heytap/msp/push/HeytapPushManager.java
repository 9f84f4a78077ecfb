/*
 * Stand-in for HeyTap (OPPO) push 2.x (not served here): this host has no HeyTap push service,
 * so push is reported as unsupported and there is no register id, as the real SDK reports on a
 * non-OPPO device; LoginActivity then falls back to JPush.
 */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    /** The notification prompt belongs to the HeyTap system service, which is absent. */
    public static void requestNotificationPermission() {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static String getRegisterID() {
        return "";
    }
}
