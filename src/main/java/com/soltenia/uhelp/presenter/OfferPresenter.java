/*
 * Sends quotation requests for an OfferView: a post carrying text and an image list, a multipart
 * upload of local image files, and a reply post. Each method builds its request and hands it, with
 * a BaseObserver, to addDisposable from BasePresenter. Success goes to a distinct view callback
 * and failure goes to showError. The image list sent by baojiaAddPost is a separate input from
 * upImageFile. Upload results arrive through imagePath(List<UpImageData>), and any link between
 * the upload and a later post is left to the caller.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.OfferView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OfferPresenter extends BasePresenter<OfferView> {
    public OfferPresenter(OfferView baseView) {
        super(baseView);
    }

    /**
     * 业务报价接口
     * @param appkey
     * @param yewuId
     * @param xunpanId
     * @param images
     */
    public void baojiaAddPost(String appkey, String yewuId, String xunpanId, List<String> images){
        // The appkey argument is stored under the "yewuId" key and the yewuId argument under
        // "appkey", so swapping the arguments at a call site changes which value each key carries;
        // the same crossing is used by every method in this file.
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        map.put("xunpanId",xunpanId);
        map.put("images", images);
        // The description text is read from the view when this method runs, so the view must hold
        // the final text before the call.
        map.put("miaoshu", baseView.getContent());
        // The raw BaseObserver receives the payload as Object, and the payload is not used;
        // success only fires OfferSuccess.
        addDisposable(apiServer.baojiaAddPost(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.OfferSuccess();
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    /**
     * 业务报价接口--上传图片
     */
    public void upImageFile(String appkey, String yewuId, List<String> images){
        // These three text fields are created with a null media type, so they carry no content
        // type of their own; appkey and yewuId are crossed here as in baojiaAddPost.
        RequestBody sign = RequestBody.create(null, "youxie");
        RequestBody yewu = RequestBody.create(null,appkey);
        RequestBody appToken = RequestBody.create(null,yewuId);

        // The array has one slot per path and is filled in list order through the index i; an
        // empty list still sends the request, with zero image parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];

        int i = 0;
        for (String imagePath : images) {
            File file = new File(imagePath);
            File compressedImageFile = null;
            try {
                // Each image is compressed before upload; the original file is sent if compression fails.
                compressedImageFile = new Compressor(MyApplication.getContext()).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                compressedImageFile = file;
            }
            // If compression fell back to the original file, this body reads that original file.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);

            // The part takes the original file's name even when the compressed file supplies the
            // bytes, and every part shares the field name img[].
            MultipartBody.Part body = MultipartBody.Part.createFormData("img[]", file.getName(), requestFile);
            parts[i] = body;
            i++;
        }
        addDisposable(apiServer.upLoadImg(sign,yewu,appToken,parts),new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> upImageData) {
                baseView.imagePath(upImageData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //业务回复
    public void baojia_huifu(String appkey,String yewuId,String yewu_id,String baojia_id, List<String> imgs){
        // For the reply, appkey fills both "yewuId" and "user_id", while yewuId fills "appkey";
        // the reply text again comes from the view's getContent at call time.
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        map.put("content",baseView.getContent());
        map.put("yewu_id",yewu_id);
        map.put("baojia_id",baojia_id);
        map.put("user_id",appkey);
        map.put("img_url",imgs);
        addDisposable(apiServer.baojia_huifu(map),new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ReplySuccess();
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

}
