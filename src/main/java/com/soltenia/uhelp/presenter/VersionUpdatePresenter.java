/*
 * Downloads a file, such as an update package, to a given path while reporting byte progress to
 * VersionUpdateView. Before the download it replaces the inherited apiServer with a Retrofit
 * instance whose OkHttp client wraps each response body in ProgressResponseBody. The body is then
 * saved by VersionUpdateUtil.saveFile on an io thread, and the result or error is delivered on the
 * main thread through FileObserver.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.FileObserver;
import com.soltenia.uhelp.downapk.ProgressResponseBody;
import com.soltenia.uhelp.util.VersionUpdateUtil;
import com.soltenia.uhelp.view.VersionUpdateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class VersionUpdatePresenter extends BasePresenter<VersionUpdateView> {
    public VersionUpdatePresenter(VersionUpdateView baseView) {
        super(baseView);
    }

    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        // A new client is built on every call, so progress is reported only for requests made
        // through this presenter's replaced apiServer.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置拦截器
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                // The wrapped body reports bytes as it is read. Reading happens inside saveFile on
                // the io scheduler, so onProgress is called off the main thread.
                ProgressResponseBody responseBody = new ProgressResponseBody(response.body(), new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long contentLength) {
                        // 在此处监听下载进度
                        baseView.onProgress(currentBytes, contentLength);
                    }
                });
                return response.newBuilder().body(responseBody).build();
            }
        });


        // This overwrites the shared apiServer field for this presenter. It must happen before
        // downloadFile below, and any later call on this presenter also goes through this client
        // and its fixed base URL.
        apiServer = new Retrofit.Builder().client(builder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://uhelp.example/index.php/").build()
                .create(ApiServer.class);

        // The result of subscribeWith is not kept, hence the lint suppression; the download is not
        // registered with addDisposable.
        apiServer.downloadFile(path)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // The whole body is written to pathSave inside map, off the main thread
                        // because of subscribeOn(Schedulers.io()).
                        File file = VersionUpdateUtil.saveFile(pathSave, responseBody);
                        return file.getPath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new FileObserver(baseView) {
                            // The coded error variant passes the server message and code through
                            // unchanged.
                            @Override
                            public void onError(String message, int code) {
                                baseView.showError(message, code);
                            }

                            @Override
                            public void onSuccess(File file) {
                                baseView.onSuccess(file);
                            }

                            // The message-only error variant reports code 0 to the view.
                            @Override
                            public void onError(String message) {
                                baseView.showError(message, 0);
                            }


                        }
                );
    }


}
