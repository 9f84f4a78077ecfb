/*
 * Publishes a freight posting for a FreightReleaseView and uploads its images. addFreightRelease
 * sends a list of address beans, a list of image strings and the description read from the view,
 * then calls FrightReleaseSuc. upImageFile compresses each image and posts them as img[] parts,
 * and the server's list comes back through imagePath. Errors go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.FreightAdsData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.FreightReleaseView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FreightReleasePresenter extends BasePresenter<FreightReleaseView> {

    public FreightReleasePresenter(FreightReleaseView baseView) {
        super(baseView);
    }

    /**
     * freightAdsData goes in as a list of bean objects under addressList, and the apiServer call
     * decides how they are encoded. The description is read from the view now.
     */
    public void addFreightRelease(String userId, String appkey, List<FreightAdsData> freightAdsData, List<String> imagePathStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", userId);
        map.put("appkey", appkey);
        map.put("addressList", freightAdsData);
        map.put("images", imagePathStr);
        map.put("description", baseView.getDescription());
        addDisposable(apiServer.addFreightRelease(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.FrightReleaseSuc(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Plain-text parts for sign, userId and appKey, plus one img[] part per path. An empty list
     * yields an empty part array.
     */
    public void upImageFile(String userId, String appKey, List<String> path) {
        String filekey1 = "img[]";
        RequestBody fbody, ubody, abody;
        fbody = RequestBody.create(null, "youxie");
        ubody = RequestBody.create(null, userId);
        abody = RequestBody.create(null, appKey);

        //每张图片压缩后转成一个Part
        MultipartBody.Part[] part = new MultipartBody.Part[path.size()];
        int index = 0;
        for (String filePath : path) {
            File file1 = new File(filePath);
            // newfile starts as the original file, so if compression throws IOException the
            // original is uploaded.
            File newfile = file1;
            try {
                newfile = new Compressor(MyApplication.getContext()).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
            // The part takes the original file's name, even when the compressed copy is uploaded.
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
