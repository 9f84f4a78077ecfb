/*
 * Stand-in for JVerification's login settings (the SDK is not served here): the stand-in never
 * shows an auth page, so the settings are accepted and dropped.
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
