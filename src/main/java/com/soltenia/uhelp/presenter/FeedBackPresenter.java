/*
 * Sends user feedback for a FeedBackView and uploads the images attached to it. upImageFile posts
 * each file as an img[] multipart part, and the server's list comes back through imagePath.
 * addFeedBack sends the description read from the view, a list of image strings and a phone
 * number, then calls FeedbackSuc. Errors from both requests go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.FeedBackView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {


    public FeedBackPresenter(FeedBackView baseView) {
        super(baseView);
    }

    /**
     * The description is read from the view at call time. The server's result object is ignored,
     * and FeedbackSuc receives no data.
     */
    public void addFeedBack(String userId, String appkey, String phone, List<String> imagePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", userId);
        map.put("appkey", appkey);
        map.put("content", baseView.getDescribe());
        map.put("images", imagePath);
        map.put("user_phone", phone);
        addDisposable(apiServer.addFeedBack(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.FeedbackSuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

/**
 * Files are uploaded as they are, without compression, each under img[] with its own file name.
 * sign, userId and appKey go as plain-text parts with no media type.
 */
public void upImageFile(String userId, String appKey, List<String> path) {
    String filekey1 = "img[]";
    RequestBody fbody, ubody, abody;
    fbody = RequestBody.create(null, "youxie");
    ubody = RequestBody.create(null, userId);
    abody = RequestBody.create(null, appKey);

    //每张图片转成一个Part
    MultipartBody.Part[] part = new MultipartBody.Part[path.size()];
    // index keeps each part in the same order as path. An empty list sends no file parts.
    int index = 0;
    for (String filePath : path) {
        File file1 = new File(filePath);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        part[index] = MultipartBody.Part.createFormData(filekey1, file1.getName(), body1);
        index++;
    }

    addDisposable(apiServer.upLoadImg(fbody, ubody, abody, part), new BaseObserver<List<UpImageData>>(baseView) {
        @Override
        public void onSuccess(List<UpImageData> upImageData) {
            baseView.imagePath(upImageData);
        }

        @Override
        public void onError(String msg, int code) {
            baseView.showError(msg, code);
        }
    });
}
}
