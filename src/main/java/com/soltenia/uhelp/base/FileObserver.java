/*
 * Receives the saved path from the download Observable and wraps it in a File for onSuccess.
 * Failures are split into HTTP errors, which carry the status code, and all other errors, which
 * carry only the message.
 */
package com.soltenia.uhelp.base;

import java.io.File;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 文件下载回调：上游发出保存后的文件路径
 */
public abstract class FileObserver extends DisposableObserver<String> {

    protected BaseView view;

    public FileObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(String path) {
        onSuccess(new File(path));
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // For example, a 404 response calls onError(message, 404); network or file errors use
            // the one-argument form.
            onError(e.getMessage(), ((HttpException) e).code());
        } else {
            onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(File file);

    public abstract void onError(String message, int code);

    public abstract void onError(String message);
}
