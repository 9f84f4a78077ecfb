/*
 * Publishes a blanking request in two stages. upImageFile sends the picked local images and hands
 * the server's uploaded image data to the view. BlankRelease then posts the image addresses
 * together with the toll and description read from the view. The presenter keeps no state between
 * the calls, so the page turns the upload result into the address list it passes to BlankRelease.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.BlankReleaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 下料发布：先上传图片，再带图片地址、收费和描述发布
 */
public class BlankReleasePresenter extends BasePresenter<BlankReleaseView> {
    public BlankReleasePresenter(BlankReleaseView baseView) {
        super(baseView);
    }

    public void upImageFile(String userId, String appKey, List<String> path) {
        RequestBody fbody, ubody, abody;
        // Text parts use a null media type; sign, user id and app key are passed by position and
        // must keep upLoadImg's order.
        fbody = RequestBody.create(null, "youxie");
        ubody = RequestBody.create(null, userId);
        abody = RequestBody.create(null, appKey);
        MultipartBody.Part[] part = imageParts(path);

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

    /**
     * 发布下料
     *
     * @param images 已上传的图片地址
     */
    public void BlankRelease(String yewuId, String appKey, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // The list is put into the map as is. Toll and description are read from the view when
        // this method runs, not when the upload finished.
        map.put("images", images);
        map.put("toll", baseView.getToll());
        map.put("description", baseView.getDescription());
        addDisposable(apiServer.BlankingRelease(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ReleaseSuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
