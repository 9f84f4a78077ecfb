/*
 * Loads and saves a user's profile. getEditData fetches a profile, setEditMaterials and
 * setPhoneNumber both post to the same setEditMaterals endpoint with different field sets,
 * upHeadFile compresses and uploads a head image, and getTypeData fetches the tag types. Each
 * profile response is a LoginData handed to setEditData, so the view refreshes from what the
 * server returns rather than from what was sent. Only the full edit also calls editSuccess.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.EditMaterialsView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditMaterialsPresenter extends BasePresenter<EditMaterialsView> {
    public EditMaterialsPresenter(EditMaterialsView baseView) {
        super(baseView);
    }

    public void setEditMaterials(String yewuId, String uhelp, String phone, String sex, String address, String detail_addr, String headimg, String name,
                                 String signatureText, List<String> tags, String company, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", uhelp);
        map.put("phone", phone);
        map.put("sex", sex);
        map.put("address", address);
        map.put("detailed_addr", detail_addr);
        map.put("signature", signatureText);
        // When the view reports a VIP logo, the name key is still sent, but with a null value, and
        // the name argument is ignored.
        if (baseView.getVipLogo()){
            map.put("name",null);
        }else {
            map.put("name", name);
        }
        map.put("tids", tags);
        map.put("headimg", headimg);
        map.put("company",company);
        map.put("position",position);
        addDisposable(apiServer.setEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.setEditData(data);
                baseView.editSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * Sends only the credentials and a landline number to the same endpoint as the full edit; on
     * success it refreshes the view through setEditData but never calls editSuccess.
     */
    public void setPhoneNumber(String yewuId, String uhelp, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", uhelp);
        map.put("landline", tel);
        addDisposable(apiServer.setEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.setEditData(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * The profile to fetch is named by wxid, sent under the key user_id.
     */
    public void getEditData(String yewuId, String uhelp, String wxid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", uhelp);
        map.put("user_id", wxid);
        addDisposable(apiServer.getEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.setEditData(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });

    }

    public void upHeadFile(String userId, String token, String filePath) {
        RequestBody sign = RequestBody.create(null, "youxie");
        RequestBody yewuId = RequestBody.create(null, userId);
        RequestBody appkey = RequestBody.create(null, token);
        File file = new File(filePath);
        // If compression throws an IOException, the stack trace is printed and the original file
        // is uploaded instead, so an upload is still attempted.
        File compressedImageFile = null;
        try {
            compressedImageFile = new Compressor(MyApplication.getContext()).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            compressedImageFile = file;
        }
        // Unlike the circle upload, this sends a single part named "img" and uses the full
        // filePath string as the part's file name.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("img", filePath,
                RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile));

        addDisposable(apiServer.upHeadFile(sign, yewuId, appkey, imagePart), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> upImageData) {
                ((EditMaterialsView) baseView).getUpLoadImagPath(upImageData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Only the sign key is sent, in a Map<String, String>, so the tag types are fetched without
     * user credentials.
     */
    public void getTypeData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> typeData) {
                ((EditMaterialsView) baseView).setTypeData(typeData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
