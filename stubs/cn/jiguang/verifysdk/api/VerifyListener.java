/*
 * Stand-in for JVerification's login result callback (the SDK is not served here): code 6000
 * carries a login token in content, 6001 means no token.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
