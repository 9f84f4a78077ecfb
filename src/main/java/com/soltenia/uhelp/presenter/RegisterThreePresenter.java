/*
 * Handles three kinds of certification: identity, inventory supplier and vehicle. Each card image
 * is first sent for recognition or uploaded, and the view keeps the recognised data and the
 * returned paths. A submit call then posts the paths and the recognition JSON together. All three
 * submit methods report success through the same Authentication callback, and every failure goes
 * to showError.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.JszData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.XszData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.view.RegisterThreeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 认证：实名（身份证）、库存商（营业执照/授权/货权）、机动车（驾驶证/行驶证）。
 * 证件先识别或上传，识别结果的 JSON 与图片地址一起提交
 */
public class RegisterThreePresenter extends BasePresenter<RegisterThreeView> {
    public RegisterThreePresenter(RegisterThreeView baseView) {
        super(baseView);
    }

    //多图上传
    public void upImageFile(String yewuId, String appKey, List<String> images) {
        // Unlike RegisterKcsPresenter's version, this one takes no type. The view gets every
        // upload list through the single imagePath callback and must track which slot each list
        // was for.
        RequestBody tp = RequestBody.create(null, "youxie");
        RequestBody kid = RequestBody.create(null, yewuId);
        RequestBody secret = RequestBody.create(null, appKey);
        MultipartBody.Part[] parts = imageParts(images);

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
     * 营业执照识别
     */
    public void UpImgYyzz(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        // Recognition calls send only sign and the image part, with no session fields.
        addDisposable(apiServer.yyzz(tp, imagePart(path)), new BaseObserver<YyzzData>(baseView) {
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

    /**
     * 身份证人像面识别
     */
    public void UpFontFile(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        addDisposable(apiServer.setFrontIdCard(tp, imagePart(path)), new BaseObserver<FontIdCardData>(baseView) {
            @Override
            public void onSuccess(FontIdCardData fontIdCardData) {
                baseView.FrontSuc(fontIdCardData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 身份证国徽面识别
     */
    public void UpBackFile(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        addDisposable(apiServer.setBackIdCard(tp, imagePart(path)), new BaseObserver<BackIdCardData>(baseView) {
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

    /**
     * 驾驶证识别
     */
    public void carId_jsz(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        // Driving-licence recognition has the same shape as the ID card calls, and its result goes
        // to carIdJsz.
        addDisposable(apiServer.carId_jsz(tp, imagePart(path)), new BaseObserver<JszData>(baseView) {
            @Override
            public void onSuccess(JszData jszData) {
                baseView.carIdJsz(jszData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 行驶证识别
     */
    public void carId_xsz(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        // The vehicle-licence result goes to carIdXsz, so the view holds it apart from the driving
        // licence until AuthentiCar.
        addDisposable(apiServer.carId_xsz(tp, imagePart(path)), new BaseObserver<XszData>(baseView) {
            @Override
            public void onSuccess(XszData xszData) {
                baseView.carIdXsz(xszData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 身份证实名认证提交
     *
     * @param faceCard 人像面识别结果 JSON
     * @param backCard 国徽面识别结果 JSON
     */
    public void Authentication(String yewuId, String appKey, String facePath, String backPath, Object faceCard, Object backCard) {
        // card_c and card_d carry the uploaded paths for the portrait and emblem sides.
        // json_card_c and json_card_d carry the matching recognition results, so each path must
        // pair with the result for the same image.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("card_c", facePath);
        map.put("card_d", backPath);
        map.put("json_card_c", faceCard);
        map.put("json_card_d", backCard);
        addDisposable(apiServer.Authentication(map), new BaseObserver<Object>(baseView) {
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
     * 机动车认证提交
     *
     * @param faceCard 驾驶证识别结果 JSON
     * @param backCard 行驶证识别结果 JSON
     */
    public void AuthentiCar(String yewuId, String appKey, String facePath, String backPath, Object faceCard, Object backCard) {
        // Uses the same keys as Authentication, so here card_c and json_card_c hold the driving
        // licence and card_d and json_card_d the vehicle licence. Only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("card_c", facePath);
        map.put("card_d", backPath);
        map.put("json_card_c", faceCard);
        map.put("json_card_d", backCard);
        addDisposable(apiServer.AuthenCar(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                // This shares the Authentication callback, so the view cannot tell from the
                // callback alone which certification succeeded.
                baseView.Authentication(data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 库存商认证提交
     *
     * @param cardOne 营业执照
     * @param cardTow 授权证明
     * @param yyzzData 营业执照识别结果 JSON
     * @param cargo 货权证明
     */
    public void AuthenInventor_front(String yewuId, String appKey, String cardOne, String cardTow, Object yyzzData, String cargo) {
        // Only the business licence is sent with recognition JSON. The authorisation and cargo
        // proofs go as paths alone, and the key cardTow is sent spelled as it stands.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("cardOne", cardOne);
        map.put("cardTow", cardTow);
        map.put("cargo", cargo);
        map.put("json_card_one", yyzzData);
        // This is the same endpoint RegisterKcsPresenter calls with a map built by the page.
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
     * 下载授权证明示例，页面打开时预先下载，稍后直接打开本地文件
     */
    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        // The download is registered with addDisposable. Success does nothing here, because the
        // file is only used later from pathSave.
        addDisposable(download(path, pathSave),
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {

                            }

                            @Override
                            public void onError(String message, int code) {
                                // Only a failed download is reported, with a fixed text in place
                                // of the server's message.
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }
}
