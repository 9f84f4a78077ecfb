package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.util.VersionUpdateUtil;
import com.soltenia.uhelp.view.UhelpWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * 网页页面：下载文档到本地后再打开
 */
public class WebViewPresenter extends BasePresenter<UhelpWebView> {
    public WebViewPresenter(UhelpWebView baseView) {
        super(baseView);
    }

    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        apiServer.downloadFile(path)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        File file = VersionUpdateUtil.saveFile(pathSave, responseBody);
                        return file.getPath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
