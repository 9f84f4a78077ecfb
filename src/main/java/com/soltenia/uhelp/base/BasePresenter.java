/*
 * Shared presenter logic: it holds the view, an ApiServer from ApiRetrofit, and a
 * CompositeDisposable that collects each request started through addDisposable so that detachView
 * can cancel them together. Subclasses build requests from apiServer and pass them with a
 * BaseObserver to addDisposable. They can use imageParts or imagePart to compress pictures into
 * multipart parts before upload. download returns an Observable instead of subscribing, so the
 * caller chooses the observer, such as a FileObserver.
 */
package com.soltenia.uhelp.base;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.util.VersionUpdateUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;

    protected V baseView;

    protected ApiServer apiServer;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // Each presenter builds its own ApiServer when it is constructed.
        apiServer = ApiRetrofit.getApiServer();
    }

    /**
     * 请求在 io 线程执行，结果回到主线程
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created on the first request, so detachView has to accept it being null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer it was given, which is what makes the cast hold.
        // Adding it lets detachView cancel the request.
        compositeDisposable.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 页面销毁时取消未完成的请求
     */
    public void detachView() {
        if (compositeDisposable != null) {
            // dispose, not clear, so any later add is disposed at once; a presenter cannot start
            // requests after detachView.
            compositeDisposable.dispose();
        }
    }

    /**
     * 多图上传的 part：每张图片压缩后一个 "img[]"，文件名为原文件名
     */
    protected MultipartBody.Part[] imageParts(List<String> images) {
        // One part per path, in list order; an empty list gives an empty array.
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
        int index = 0;
        for (String item : images) {
            File file = new File(item);
            RequestBody rBody = RequestBody.create(MediaType.parse("multipart/form-data"), compress(file));
            // The field name repeats on every part so that the server receives an array. For
            // example, /a/x.jpg and /b/y.png give two img[] parts named x.jpg and y.png, taken
            // from the original files.
            parts[index] = MultipartBody.Part.createFormData("img[]", file.getName(), rBody);
            index++;
        }
        return parts;
    }

    /**
     * 压缩后的证件图片，part 名 "img"，文件名为原路径
     */
    protected MultipartBody.Part imagePart(String path) {
        // Unlike imageParts, the file name sent is the whole path and the content type is
        // image/jpeg.
        return MultipartBody.Part.createFormData("img", path, RequestBody.create(MediaType.parse("image/jpeg"), compress(new File(path))));
    }

    /**
     * On IOException the original file is uploaded instead, so a failed compression never stops
     * the request.
     */
    private File compress(File file) {
        try {
            return new Compressor(MyApplication.getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * 下载 path 保存到 pathSave，在 io 线程写文件，保存后的路径回到主线程
     */
    protected Observable<String> download(String path, String pathSave) {
        return apiServer.downloadFile(path)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Blocks until the whole body is written, then emits the path of the File
                        // that saveFile returns; FileObserver turns that path back into a File.
                        return VersionUpdateUtil.saveFile(pathSave, responseBody).getPath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
