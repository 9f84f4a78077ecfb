/*
 * Stand-in for JVerification (JiGuang one-click carrier login; the SDK is not served here and
 * needs the carrier's gateway, mobile data and an App key): one-click login is never available,
 * as the real SDK reports when the carrier service cannot be reached, so the app falls back to
 * its SMS-code and password login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** 获取token失败 (the code LoginActivity handles as "no phone number"). */
    private static final int CODE_LOGIN_FAILED = 6001;

    public static void init(Context context) {
    }

    /** No carrier gateway here, so the one-click environment check fails. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No auth page can be shown: the listener gets the failure code on the main thread. */
    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_FAILED, "one-click login is not supported here", null);
            }
        });
    }

    /** No auth page is ever open, so there is nothing to close and no result to report. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
