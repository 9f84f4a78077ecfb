/*
 * Adapts an RxJava DisposableObserver for network calls. Each item from onNext goes to the
 * abstract onSuccess. Every throwable is turned into a message and integer code and passed to the
 * abstract onError(String, int). A BaseException keeps its own message and code, and when a view
 * is attached it is also sent to view.onErrorCode. For code 109 that step is preceded by a
 * main-thread toast, blanking the stored appkey and yonghu_id, and navigation to the login route.
 * Other throwables are mapped by type to fixed codes.
 */
package com.soltenia.uhelp.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求回调基类
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * False unless the two-argument constructor sets it.
     */
    private boolean isShowDialog;

    /**
     * May be null; a null view skips both the 109 logout steps and the onErrorCode call, leaving
     * only the abstract callback.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {

        if (null != view && isShowDialog) {
        }
    }

    @Override
    public void onNext(T t) {

        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        // Every branch below assigns this, so the final dispatch always has a message and code.
        BaseException exception;
        if (e instanceof BaseException) {
            exception = (BaseException) e;
            if (view != null) {

                // 109: 登录失效，清除登录信息并跳转到登录页
                if (109 == exception.getErrorCode()) {
                    // Toast needs a Looper thread and onError may arrive on a background
                    // scheduler, so the toast is queued on the main looper. The empty catch keeps
                    // a failed toast from surfacing.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(MyApplication.getContext(), ((BaseException) e).getErrorMsg(), Toast.LENGTH_LONG).show();
                            } catch (Throwable t) {

                            }
                        }
                    });

                    // Runs right after the post only queues the toast, so both keys are blanked
                    // and navigation starts whether or not the toast later shows.
                    SharedPreUtils.getInstance().setValue("appkey", "");
                    SharedPreUtils.getInstance().setValue("yonghu_id", "");
                    ARouter.getInstance().build("/activity/LoginActivity").navigation();

                }

                // Reached for every BaseException when a view exists, including 109, so the view
                // also receives the code after the login navigation.
                view.onErrorCode(new BaseModel<>(exception.getErrorCode(), exception.getErrorMsg()));
            }
        } else {
            // Order decides overlaps. SocketTimeoutException is a subclass of
            // InterruptedIOException, but it matches the earlier branch, so it yields "连接错误" and
            // 1003, not 1004. UnknownHostException also gives 1003.
            if (e != null) {
                //这里只是对几个常用错误进行简单的处理展示
                if (e instanceof HttpException) {
                    exception = new BaseException("网络问题", e, 1002);
                } else if (e instanceof ConnectException ||
                        e instanceof SocketTimeoutException ||
                        e instanceof ConnectTimeoutException ||
                        e instanceof UnknownHostException) {
                    exception = new BaseException("连接错误", e, 1003);
                } else if (e instanceof InterruptedIOException) {
                    exception = new BaseException("连接超时", e, 1004);
                } else if (e instanceof JsonParseException
                        || e instanceof JSONException
                        || e instanceof ParseException) {
                    // Gson, org.json and java.text parse failures all share code 1001.
                    exception = new BaseException("解析数据失败", e, 1001);
                } else if (e instanceof HttpException) {
                    exception = new BaseException("服务器连接失败", e, 1006);
                } else {
                    exception = new BaseException("未知错误", e, 1005);
                }

            } else {
                // A null throwable still gets code 1005, with a null cause.
                exception = new BaseException("未知错误", e, 1005);
            }
        }
        // Calls the two-argument abstract overload, not this method again, because the parameter
        // lists differ.
        this.onError(exception.getErrorMsg(), exception.getErrorCode());

    }


    @Override
    public void onComplete() {

        if (view != null && isShowDialog) {
        }
    }


    /**
     * 成功回调
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * 错误回调
     *
     * @param msg
     * @param code
     */
    public abstract void onError(String msg, int code);
}
