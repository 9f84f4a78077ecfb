package com.soltenia.uhelp.base;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;

    protected V baseView;

    protected ApiServer apiServer;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        apiServer = ApiRetrofit.getApiServer();
    }

    /**
     * 请求在 io 线程执行，结果回到主线程
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 页面销毁时取消未完成的请求
     */
    public void detachView() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
