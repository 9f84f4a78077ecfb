/*
 * Stand-in for the Tencent QQ open SDK (not served here; sharing needs the QQ app and a QQ App
 * ID): QQ is not installed on this host, so a share is refused through the listener's onError,
 * and the app shows its "share failed" toast.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    /** Constants.ERROR_UNKNOWN */
    private static final int ERROR_UNKNOWN = -6;

    private Tencent() {
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_UNKNOWN, "QQ is not installed", "share to QQ needs the QQ app"));
        }
    }
}
