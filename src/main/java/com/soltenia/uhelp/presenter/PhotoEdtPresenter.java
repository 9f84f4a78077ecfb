/*
 * Manages an album for a PhotoEdtView: it fetches the stored album, uploads one local image per
 * call, and saves a list of SmetaBean entries. upImg returns the uploaded image data through
 * getImgUrl. saveImg sends whatever list the caller holds, so building that list from upload
 * results is left to the caller. Methods that build maps put appkey under "yewuId" and yewuId
 * under "appkey".
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.KcsAlbumData;
import com.soltenia.uhelp.bean.UpAlbumData;
import com.soltenia.uhelp.view.PhotoEdtView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoEdtPresenter extends BasePresenter<PhotoEdtView> {
    public PhotoEdtPresenter(PhotoEdtView baseView) {
        super(baseView);
    }

    //云册列表展示
    public void getAlbum(String appkey,String yewuId){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        addDisposable(apiServer.getAlbum(map),new BaseObserver<KcsAlbumData>(baseView) {
            @Override
            public void onSuccess(KcsAlbumData s) {
                baseView.getAlbum(s);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //上传图片
    public void upImg(String path){
        // Compression runs on the calling thread, before the request is created.
        File file = new File(path);
        File compressedImageFile = null;
        try {
            // The image is compressed first; the original file is uploaded only if compression fails.
            compressedImageFile = new Compressor(MyApplication.getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            compressedImageFile = file;
        }
        // If compression fell back to the original file, this body reads the original file's
        // bytes.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);

        // The caller's full path, not just the file name, becomes the part's file name, and the
        // form field is img.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", path, requestFile);
        // Unlike upImageFile in OfferPresenter, no sign or account fields go with this upload;
        // only the image part is sent.
        addDisposable(apiServer.upLoadAlbnum(body),new BaseObserver<UpAlbumData>(baseView) {
            @Override
            public void onSuccess(UpAlbumData s) {
                baseView.getImgUrl(s);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //云册保存
    public void saveImg(String appkey,String yewuId, List<KcsAlbumData.SmetaBean> list){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // The SmetaBean list is stored under smeta unchanged; its serialisation is left to
        // apiServer.saveAlbum.
        map.put("smeta",list);
        addDisposable(apiServer.saveAlbum(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.saveSuccess();
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
