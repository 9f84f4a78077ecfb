/*
 * Backs a screen that creates a circle group. upData submits the finished form, upHeadFile sends
 * one image as multipart data, and two loaders fetch the circle types and regions, each as a list
 * of ReleaseNameData. The upload and the two loaders build their own identity fields from the user
 * id and token passed in, while upData expects the caller's map to carry them already.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.CreateRingView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateRingPresenter extends BasePresenter<CreateRingView>{
    public CreateRingPresenter(CreateRingView baseView) {
        super(baseView);
    }

    public void upData(Map<String, Object> map){
        addDisposable(apiServer.create_circle_group(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.createSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }

    /**
     * sign, yewuId and appkey go as separate plain-text parts with no media type, matching the
     * keys that the map-based calls use.
     */
    public void upHeadFile(String userId , String token , String filePath) {
        RequestBody sign = RequestBody.create(null,"youxie");
        RequestBody yewuId = RequestBody.create(null,userId);
        RequestBody appkey = RequestBody.create(null,token);
        File file = new File(filePath);
        // The endpoint takes an array of parts; here it holds exactly one, under the field name
        // "img[]", named by the file's last path segment rather than its full path.
        MultipartBody.Part[] img = new MultipartBody.Part[1];
        img[0] = MultipartBody.Part.createFormData("img[]", file.getName(),RequestBody.create(MediaType.parse("multipart/form-data"), file));

        addDisposable(apiServer.upLoadImg(sign,yewuId,appkey,img), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> upImageData) {
                // Only the first returned entry's URL reaches the view, so the response has to
                // hold at least one entry.
                baseView.getImagPath(upImageData.get(0).getUrl());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    public void getTypeData(String userid , String token){
        Map<String , Object> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , userid);
        map.put("appkey" , token);
        addDisposable(apiServer.circle_term(map), new BaseObserver<List<ReleaseNameData>>(baseView) {
            @Override
            public void onSuccess(List<ReleaseNameData> releaseNameDatas) {
                ((CreateRingView) baseView).getTypeList(releaseNameDatas);
            }

            @Override
            public void onError(String msg, int code) {}
        });

    }

    public void getAddressData(String userid , String token){
        Map<String , Object> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , userid);
        map.put("appkey" , token);
        addDisposable(apiServer.region_term(map), new BaseObserver<List<ReleaseNameData>>(baseView) {
            @Override
            public void onSuccess(List<ReleaseNameData> releaseNameDatas) {
                ((CreateRingView) baseView).getAddressList(releaseNameDatas);
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }
}
