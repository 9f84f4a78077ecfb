/*
 * Drives inventory-supplier registration and re-certification. Text requests are built either from
 * the view's getters or from a map the page assembles. Files go as multipart bodies, with the
 * fixed sign sent as a plain part. Recognition results, upload paths and the sample download each
 * return to RegisterKcsView through their own callback. Errors go to showError, except licence
 * recognition, which goes to YyzzFail.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.view.RegisterKcsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 库存商注册 / 重新认证：验证码、证件识别、图片上传、提交注册或认证，注册后登录
 */
public class RegisterKcsPresenter extends BasePresenter<RegisterKcsView> {
    public RegisterKcsPresenter(RegisterKcsView baseView) {
        super(baseView);
    }

    /**
     * 获取注册验证码
     */
    public void sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        // The phone is read from the view at call time, so the field must hold the number before
        // this runs.
        map.put("phone", baseView.getPhone());
        addDisposable(apiServer.getYzm(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The result's toString is passed on, so a success must carry a non-null value.
                baseView.sendMessageSuc(o.toString());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 登录
     */
    public void Login() {
        // Phone and password are read from the same view fields used for registration, so they
        // must still be filled when login follows it. The device info goes under landing and the
        // registration id under appid.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("phone", baseView.getPhone());
        map.put("password", baseView.getPass());
        map.put("jpush_type", baseView.getPhoneType());
        map.put("landing", baseView.getPhoneInfo());
        map.put("appid", baseView.getRegistrationId());
        addDisposable(apiServer.Login(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData data) {
                baseView.LoginSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 库存商注册，参数由页面组好
     */
    public void kcsRegister(Map<String, Object> map) {
        // The map is sent exactly as given, so the page must include sign and every field the
        // endpoint expects.
        addDisposable(apiServer.inventor_register(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.registerSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 库存商重新提交认证，参数由页面组好
     */
    public void AuthenInventor_front(Map<String, Object> map) {
        // Works like kcsRegister but for resubmission. The raw success result is passed to
        // Authentication unchanged.
        addDisposable(apiServer.AuthenInventor_front(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.Authentication(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 多图上传，type 原样带回给 view（2 授权证明，3 货权证明）
     */
    public void upImageFile(String yewuId, String appKey, List<String> images, final int type) {
        // Each text field becomes a RequestBody with a null media type, and imageParts turns the
        // image paths into parts.
        RequestBody tp = RequestBody.create(null, "youxie");
        RequestBody kid = RequestBody.create(null, yewuId);
        RequestBody secret = RequestBody.create(null, appKey);
        MultipartBody.Part[] parts = imageParts(images);

        addDisposable(apiServer.upLoadImg(tp, kid, secret, parts), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> listData) {
                // type is the final parameter captured by this observer, so if two uploads are in
                // flight, each result still names its own slot.
                baseView.imagePath(listData, type);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * 营业执照识别，失败时交给 YyzzFail
     */
    public void UpImgYyzz(String path) {
        // Recognition sends only sign and one image part, with no session fields.
        RequestBody tp = RequestBody.create(null, "youxie");
        MultipartBody.Part part = imagePart(path);
        addDisposable(apiServer.yyzz(tp, part), new BaseObserver<YyzzData>(baseView) {
            @Override
            public void onSuccess(YyzzData yyzzData) {
                baseView.getYyzzData(yyzzData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                // Only the message reaches YyzzFail and the error code is dropped. This keeps a
                // failed licence read separate from the showError path used by the other requests.
                baseView.YyzzFail(msg);
            }
        });
    }

    /**
     * 身份证人像面识别
     */
    public void UpFontFile(String path) {
        RequestBody tp = RequestBody.create(null, "youxie");
        MultipartBody.Part part = imagePart(path);
        addDisposable(apiServer.setFrontIdCard(tp, part), new BaseObserver<FontIdCardData>(baseView) {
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
        MultipartBody.Part part = imagePart(path);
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

    /**
     * 下载授权证明示例，保存到 pathSave 后打开
     */
    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        // The download is registered with addDisposable like the other requests. The value handed
        // to onSuccess is ignored, since the caller already knows pathSave.
        addDisposable(download(path, pathSave),
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {
                                baseView.downSuccess();
                            }

                            @Override
                            public void onError(String message, int code) {
                                // The server's message is replaced with a fixed read-failure text,
                                // and only the code is kept.
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }
}
