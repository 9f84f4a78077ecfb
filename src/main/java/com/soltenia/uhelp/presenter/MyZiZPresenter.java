/*
 * Handles a MyZiZhiView's data and image flow. It loads current data, sends single images to the
 * yyzz, setFrontIdCard and setBackIdCard endpoints, uploads several images at once, and submits
 * the collected fields with AuthenInventor_front. Every image is first shrunk with Compressor
 * using the application context; if compression throws an IOException, the original file is sent
 * instead. Requests go through addDisposable, with observers that pass typed results to view
 * callbacks and failures to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.MyZiZhiData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.MyZiZhiView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyZiZPresenter extends BasePresenter<MyZiZhiView> {
    public MyZiZPresenter(MyZiZhiView baseView) {
        super(baseView);
    }

    /**
     * Sends only the three base keys and forwards the MyZiZhiData reply to getData.
     */
    public void getMyZiZhiData(String yewuId, String appKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.myZiZhi(map), new BaseObserver<MyZiZhiData>(baseView) {
            @Override
            public void onSuccess(MyZiZhiData myZiZhiData) {
                baseView.getData(myZiZhiData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * Takes a local file path and sends one image under the field img, with only the sign body
     * beside it and no yewuId or appKey.
     */
    public void UpImgYyzz(String path) {
        File compressToFile = null;
        RequestBody tp = RequestBody.create(null, "youxie");
        File file = new File(path);
        try {
            // compressToFile runs on the calling thread before the request is built, so a large
            // image delays the caller. On IOException the stack trace is printed and the
            // uncompressed file is used.
            compressToFile = new Compressor(MyApplication.getContext())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            compressToFile = file;
        }

        // The whole path string is used as the filename, and the body is declared image/jpeg
        // whatever the source file's format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", path, RequestBody.create(MediaType.parse("image/jpeg"), compressToFile));
        addDisposable(apiServer.yyzz(tp, part), new BaseObserver<YyzzData>(baseView) {
            @Override
            public void onSuccess(YyzzData yyzzData) {
                baseView.getYyzzData(yyzzData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });

    }

    //多图上传
    public void upImageFile(String yewuId, String appKey, List<String> images) {
        // file is reused for each path. The loop fills parts in the same order as images, and an
        // empty list sends no file parts.
        File file;
        RequestBody tp = RequestBody.create(null, "youxie");
        RequestBody kid = RequestBody.create(null, yewuId);
        RequestBody secret = RequestBody.create(null, appKey);
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
        int index = 0;
        for (String item : images) {
            RequestBody rBody;
            file = new File(item);
            File compressToFile;

            try {
                // Each image is compressed separately. A failure for one image falls back to that
                // image's original file and doesn't stop the others.
                compressToFile = new Compressor(MyApplication.getContext())
                        .compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                compressToFile = file;
            }

            rBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressToFile);
            // The filename comes from the original file rather than the compressed copy, so the
            // server always sees the caller's file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img[]", file.getName(), rBody);
            parts[index] = part;
            index++;
        }

        addDisposable(apiServer.upLoadImg(tp, kid, secret, parts), new BaseObserver<List<UpImageData>>(baseView) {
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
     * 提交认证
     * json_card_one:授权书
     *
     * @param cardOne 姓名
     * @param cardTow 身份证号
     */

    public void AuthenInventor_front(String yewuId, String appKey, String cardOne, String cardTow, Object authorization, String cargo,
                                     String cardC, String cardD, Object jsonCardC, Object jsonCardD) {
        // authorization is stored in the map as is under json_card_one, so its runtime type
        // decides how it is serialised. A null ID card path or JSON is left out of the body. The
        // raw reply object goes to Authentication.
        Map<String, Object> map = new HashMap<>();
        // cardOne, cardTow and cargo are sent under their own names. cardC and cardD become card_c
        // and card_d, and their JSON companions become json_card_c and json_card_d.
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("cardOne", cardOne);
        map.put("cardTow", cardTow);
        map.put("cargo", cargo);
        map.put("json_card_one", authorization);
        map.put("card_c", cardC);
        map.put("card_d", cardD);
        map.put("json_card_c", jsonCardC);
        map.put("json_card_d", jsonCardD);
        addDisposable(apiServer.AuthenInventor_front(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.Authentication(data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);

            }
        });


    }

    /**
     * Follows the same compress-then-fall-back steps as UpImgYyzz. Here the part is declared
     * multipart/form-data rather than image/jpeg, and it goes to setFrontIdCard.
     */
    public void UpFontFile(String path) {
        File compressToFile = null;
        RequestBody tp = RequestBody.create(null, "youxie");
        File file = new File(path);
        try {
            compressToFile = new Compressor(MyApplication.getContext())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            compressToFile = file;
        }
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("img", path
                        , RequestBody.create
                                (MediaType.parse("multipart/form-data"),
                                        compressToFile));
        addDisposable(apiServer.setFrontIdCard(tp, part), new BaseObserver<FontIdCardData>(baseView) {
            @Override
            public void onSuccess(FontIdCardData fontIdCardData) {

                // The decoded front-side reply is logged through its toString before the view
                // receives it in FrontSuc.
                MLog.i(fontIdCardData.toString());

                baseView.FrontSuc(fontIdCardData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });


    }

    /**
     * Mirrors UpFontFile for the back side, using the image/jpeg type as UpImgYyzz does, and hands
     * the decoded reply to BackSuc.
     */
    public void UpBackFile(String path) {
        File compressToFile = null;
        RequestBody tp = RequestBody.create(null, "youxie");
        File file = new File(path);
        try {
            compressToFile = new Compressor(MyApplication.getContext())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            compressToFile = file;
        }
        MultipartBody.Part part = MultipartBody.Part
                .createFormData
                        ("img", path,
                                RequestBody.create
                                        (MediaType.parse("image/jpeg"),
                                                compressToFile));
        addDisposable(apiServer.setBackIdCard(tp, part), new BaseObserver<BackIdCardData>(baseView) {
            @Override
            public void onSuccess(BackIdCardData backIdCardData) {

                baseView.BackSuc(backIdCardData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }
}
