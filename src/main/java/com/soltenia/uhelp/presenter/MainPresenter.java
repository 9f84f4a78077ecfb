package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.FileObserver;
import com.soltenia.uhelp.bean.VersionData;
import com.soltenia.uhelp.downapk.ProgressResponseBody;
import com.soltenia.uhelp.util.VersionUpdateUtil;
import com.soltenia.uhelp.view.MainView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 主页(底部标签页)
 */
public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     * 版本检查：服务器上最新发布的版本
     */
    public void getVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getVersion(map), new BaseObserver<VersionData>(baseView) {
            @Override
            public void onSuccess(VersionData data) {
                baseView.getVersionData(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 下载安装包到 savePath：读取时在 io 线程回调 onProgress，写完后回到主线程 onSuccess(File)
     */
    public void downFile(String url, final String savePath) {
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long contentLength) {
                        baseView.onProgress(currentBytes, contentLength);
                    }
                })).build();
            }
        }).build();
        ApiServer downServer = new Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiRetrofit.getBaseUrl()).build().create(ApiServer.class);
        downServer.downloadFile(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return VersionUpdateUtil.saveFile(savePath, responseBody).getPath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new FileObserver(baseView) {
                    @Override
                    public void onSuccess(File file) {
                        baseView.onSuccess(file);
                    }

                    @Override
                    public void onError(String message, int code) {
                        baseView.showError(message, code);
                    }

                    @Override
                    public void onError(String message) {
                        baseView.showError(message, 0);
                    }
                });
    }

    /**
     * 未读聊天消息数，显示在聊钢标签上
     */
    public void getNotReadCount(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        addDisposable(apiServer.getNotReadCount(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getChatNum(String.valueOf(o));
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }
}
