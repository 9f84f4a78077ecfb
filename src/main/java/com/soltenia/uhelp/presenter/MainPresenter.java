package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.FileObserver;
import com.soltenia.uhelp.bean.OrderEdtData;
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

    private Map<String, Object> session(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        return map;
    }

    /**
     * 每日签到，当天已签到时服务器报错，不提示；登录失效由主页的其它请求处理，这里不再跳登录页
     */
    public void signIn(String yewuId, String appkey) {
        addDisposable(apiServer.SignIn(session(yewuId, appkey)), new BaseObserver<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                baseView.SignInSuccess();
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 锁价红点：有对方新下或改过的订单时成功；失败不提示(同签到)
     */
    public void getLockRed(String yewuId, String appkey) {
        addDisposable(apiServer.getLockRed(session(yewuId, appkey)), new BaseObserver<OrderEdtData>(null) {
            @Override
            public void onSuccess(OrderEdtData data) {
                baseView.lockRed(data);
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 是否还有没看过的订单消息，有则提示
     */
    public void isLockClick(String yewuId, String appkey) {
        addDisposable(apiServer.isLockClick(session(yewuId, appkey)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.lockTips();
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 记下已看过订单消息
     */
    public void lockClick(String yewuId, String appkey) {
        addDisposable(apiServer.lockClick(session(yewuId, appkey)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.lockSuccess();
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }
}
