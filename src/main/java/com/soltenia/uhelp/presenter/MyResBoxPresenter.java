/*
 * Serves a MyResBoxView: it loads type options, reads and saves profile material, fetches a URL,
 * uploads images and sets a background image. Map-based calls carry the fixed sign plus the
 * caller's yewuId and appKey. The multipart upload sends the same values as separate plain request
 * bodies. Each request is registered with addDisposable, and its observer passes the decoded
 * result to a view callback and failures to showError. getFile is a local helper that writes a
 * Bitmap to a JPEG in the image cache directory and makes no request.
 */
package com.soltenia.uhelp.presenter;

import android.graphics.Bitmap;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BoxResData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.view.MyResBoxView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyResBoxPresenter extends BasePresenter<MyResBoxView> {

    public MyResBoxPresenter(MyResBoxView baseView) {
        super(baseView);
    }

    /**
     * 获取资源
     */
    public void getTypeData() {
        // Only the sign key is sent, with no yewuId or appKey, to fetch the type list.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> listData) {
                baseView.setTypeData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });

    }

    /**
     * 提交资源信息
     */
    public void setEditMaterials(String yewuId, String appKey, List<String> tids) {
        // tids goes into the map as a List object, not a joined string. The reply is decoded as
        // LoginData and handed to editSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("tids", tids);
        addDisposable(apiServer.setEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.editSuccess(data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 获取编辑资料
     */
    public void getEditData(String yewuId, String appKey, String added) {
        // The added argument is sent as user_id, separately from yewuId, so the two may name
        // different users. The LoginData reply goes to setEditData.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("user_id", added);
        addDisposable(apiServer.getEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.setEditData(data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    public void getAutherUrl(String yewuId, String appKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.getAutherUrl(map), new BaseObserver<BoxResData>(baseView) {
            @Override
            public void onSuccess(BoxResData data) {
                // Only the url field of the BoxResData reply reaches the view; the object's other
                // fields are dropped here.
                String url = data.getUrl();
                baseView.getLoadUrl(url);
            }

            // Failures are passed to the view as an error.
            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    //多图上传
    public void upImageFile(String yewuId, String appKey, List<String> images) {


        // The three text fields are built with a null media type, so they carry no declared
        // content type. They are passed to upLoadImg positionally, in the order sign, yewuId,
        // appKey.
        RequestBody tp = RequestBody.create(null, "youxie");
        RequestBody yId = RequestBody.create(null, yewuId);
        RequestBody kEY = RequestBody.create(null, appKey);

        // The array gets one slot per path, so an empty images list sends no file parts but still
        // sends the three text fields.
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
        int index = 0;
        for (String item : images) {
            // Files are read from their paths exactly as given, with no compression step before
            // upload.
            File file = new File(item);
            RequestBody rBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file shares the form field name img[]. file.getName() drops the directory, so
            // a path such as /a/b/c.jpg is sent with the filename c.jpg.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img[]", file.getName(), rBody);
            parts[index] = part;
            index++;
        }

        addDisposable(apiServer.upLoadImg(tp, yId, kEY, parts), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> listData) {
                baseView.imagePath(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * Compresses the bitmap to JPEG at quality 75 in memory. It then copies those bytes into a new
     * file named from System.currentTimeMillis() plus ".jpg", inside Constance.APP_CACHE_IMAGE.
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
        String name = System.currentTimeMillis() + ".jpg";
        String cacheUrl = Constance.APP_CACHE_IMAGE + "/" + name;
        File file_b = new File(cacheUrl);
        // Any exception while creating or writing the file is printed and swallowed. The File
        // object is still returned, so on failure it may point to a missing or partly written
        // file.
        try {
            file_b.createNewFile();
            // try-with-resources closes the output stream even if a write throws. The copy runs in
            // chunks of up to 100 KB, writing only the count bytes each read returned.
            try (FileOutputStream outputStream = new FileOutputStream(file_b)) {
                InputStream bis = new ByteArrayInputStream(os.toByteArray());
                int count = 0;
                byte[] buffer = new byte[1024 * 100];
                while ((count = (bis.read(buffer))) != -1) {
                    outputStream.write(buffer, 0, count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return file_b;
    }


    /**
     * bgUrl is sent as bg_url. setBacSuccess receives no data from the reply.
     */
    public void setBacImg(String yewuId, String appKey, String bgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("bg_url", bgUrl);
        addDisposable(apiServer.bg_post(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {

                baseView.setBacSuccess();
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);

            }
        });
    }
}
