/*
 * Stand-in for JVerification's generic result callback (the SDK is not served here).
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
