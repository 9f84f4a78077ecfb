/*
 * Stand-in for JVerification's auth page event callback (the SDK is not served here).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
