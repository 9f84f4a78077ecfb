/*
 * Publishes circle posts and uploads their media for the ReleaseCircleView screen. Each method
 * builds either a form map or multipart parts from its arguments and from view getters, starts the
 * matching apiServer call, and sends the outcome to one view callback. Uploads report back the
 * server's result (imagePath, getVideoPath). Publishing takes the URL list and the cover path as
 * arguments. Failures mostly go to showError, but upLoadChatFile calls upVideoFail and release_red
 * calls showNotRed.
 */
package com.soltenia.uhelp.presenter;

import android.content.Context;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.api.RxScheduler;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.ReleaseCircleView;

import id.zelory.compressor.Compressor;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleaseCirclePresenter extends BasePresenter<ReleaseCircleView> {
    public ReleaseCirclePresenter(ReleaseCircleView baseView) {
        super(baseView);
    }

    /**
     * 发布动态，type 1 无视频封面，2 带视频封面
     */
    public void upDataCircle(String appid,String appkey,List<String> file,String path) {
        // Content is read from the view at call time. The file list goes under url and path goes
        // under video_cove, even when path is null.
        Map<String, Object> value = new HashMap<>();
        value.put("content", baseView.getContent());
        value.put("sign","youxie");
        value.put("yewuId", appid);
        value.put("appkey", appkey);
        value.put("url", file);
        value.put("video_cove",path);
        // Only nullness decides type: a null path gives 1, and any other value, even an empty
        // string, gives 2.
        if (path==null){
            value.put("type",1);
        }else {
            value.put("type",2);

        }

        // The success payload is ignored; ReleaseSuccess only signals completion.
        addDisposable(apiServer.releaseCircle(value), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * The caller's map goes unchanged to the same releaseCircle endpoint as upDataCircle. Nothing
     * is added here, so keys such as sign and type must already be in it if the endpoint expects
     * them.
     */
    public void relaseUrl(Map<String, Object> map) {
        addDisposable(apiServer.releaseCircle(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 多张上传图片，上传前先压缩
     */
    public void upImageFile(Context context, String appid,String appkey,List<String> partList) {
        // These text parts have no media type. The same three fields open each of the three upload
        // requests in this presenter.
        RequestBody sign = RequestBody.create(null, "youxie");
        RequestBody yewuId = RequestBody.create(null, appid);
        RequestBody appkey1 = RequestBody.create(null, appkey);
        // There is one slot per path, filled in list order. An empty list sends a request with no
        // image parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[partList.size()];
        int index = 0;
        for (String path : partList) {
            File file1 = new File(path);

            File newFile = file1;
            try {
                // If compression throws IOException, newFile is still the original file and is
                // uploaded uncompressed, so the rest of the batch still goes out.
                newFile = new Compressor(MyApplication.getContext()).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
            // Every part shares the field name img[], so the images arrive as one array. The file
            // name sent is the original file's, even when the compressed copy's bytes are
            // uploaded.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img[]", file1.getName(), file);
            parts[index] = part;
            index++;
        }
        addDisposable(apiServer.upLoadImg(sign, yewuId,appkey1, parts), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> bean) {
                // The server's list of UpImageData is passed on unchanged.
                baseView.imagePath(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * Uploads one media file and one image in a single multipart request, without compression.
     * Neither path may be null, since new File(null) throws NullPointerException.
     */
    public void upLoadChatFile(String appid,String appkey,String mediaFilePath, String imagePath) {
        RequestBody sign = RequestBody.create(null, "youxie");
        RequestBody yewuId = RequestBody.create(null, appid);
        RequestBody appkey1 = RequestBody.create(null, appkey);

        MultipartBody.Part mediaPart;
        File MediaFilePath=new File(mediaFilePath);
        RequestBody requestMediaFilePath = RequestBody.create(MediaType.parse("multipart/form-data"), MediaFilePath);
        mediaPart = MultipartBody.Part.createFormData("media", MediaFilePath.getName(), requestMediaFilePath);

        MultipartBody.Part imageFile;
        File ImageFilePath=new File(imagePath);
        RequestBody requestImagePath = RequestBody.create(MediaType.parse("multipart/form-data"), ImageFilePath);
        imageFile = MultipartBody.Part.createFormData("image", ImageFilePath.getName(), requestImagePath);


        // Parts go to upVideo in the order image, then media. On failure the view gets
        // upVideoFail, with no message or code.
        addDisposable(apiServer.upVideo(sign, yewuId,appkey1, imageFile,mediaPart), new BaseObserver<ChatVideoData>(baseView) {
            @Override
            public void onSuccess(ChatVideoData bean) {
                baseView.getVideoPath(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.upVideoFail();
            }
        });
    }


    /**
     * 上传聊天视频（Flowable 方式）
     */
    public void upLoadChatFileFlow(String appid,String appkey,String mediaFilePath, String imagePath) {
        // Builds the same request as upLoadChatFile, but subscribes to a Flowable directly instead
        // of using addDisposable and BaseObserver.
        RequestBody sign = RequestBody.create(null, "youxie");
        RequestBody yewuId = RequestBody.create(null, appid);
        RequestBody appkey1 = RequestBody.create(null, appkey);

        MultipartBody.Part mediaPart;
        File MediaFilePath=new File(mediaFilePath);
        RequestBody requestMediaFilePath = RequestBody.create(MediaType.parse("multipart/form-data"), MediaFilePath);
        mediaPart = MultipartBody.Part.createFormData("media", MediaFilePath.getName(), requestMediaFilePath);

        MultipartBody.Part imageFile;
        File ImageFilePath=new File(imagePath);
        RequestBody requestImagePath = RequestBody.create(MediaType.parse("multipart/form-data"), ImageFilePath);
        imageFile = MultipartBody.Part.createFormData("image", ImageFilePath.getName(), requestImagePath);


        Flowable<ChatVideoData> appLatestVersionBean = apiServer.upFlowableVideo(sign, yewuId,appkey1, imageFile,mediaPart);
        // Scheduling comes from RxScheduler.Flo_io_main() and disposal from
        // baseView.bindAutoDispose(). This request is not registered through addDisposable.
        appLatestVersionBean.compose(RxScheduler.<ChatVideoData>Flo_io_main())
                .as(baseView.bindAutoDispose())
                .subscribe(new Consumer<ChatVideoData>() {
                               @Override
                               public void accept(ChatVideoData appLatestVersionBean) throws Exception {
                                   baseView.getVideoPath(appLatestVersionBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Errors reach showError with the fixed code 101 and the
                                // throwable's message, which is null for exceptions created
                                // without one.
                                baseView.showError(e.getMessage(), 101);
                            }
                        });
    }


    /**
     * Failure calls showNotRed, and no message or code is passed on to the view.
     */
    public void release_red(Map<String, Object> map) {
        addDisposable(apiServer.release_red(map), new BaseObserver<RedCircleData>(baseView) {
            @Override
            public void onSuccess(RedCircleData bean) {
                baseView.showRed(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showNotRed();
            }
        });
    }


}
