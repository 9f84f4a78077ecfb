/*
 * Stand-in for the QQ open SDK's result callback, pre-3.5 form without onWarning (the SDK is not
 * served here).
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
