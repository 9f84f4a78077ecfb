/*
 * Downloads a document for the web page to pathSave and tells the view when it can be opened,
 * reporting a failure with a fixed message.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.UhelpWebView;

/**
 * 网页页面：下载文档到本地后再打开
 */
public class WebViewPresenter extends BasePresenter<UhelpWebView> {
    public WebViewPresenter(UhelpWebView baseView) {
        super(baseView);
    }

    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        // The observer returned by subscribeWith is discarded instead of being passed to
        // addDisposable. The CheckResult suppression silences the lint warning about that ignored
        // return value.
        download(path, pathSave)
                .subscribeWith(
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {
                                baseView.downSuccess();
                            }

                            @Override
                            public void onError(String message, int code) {
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }
}
