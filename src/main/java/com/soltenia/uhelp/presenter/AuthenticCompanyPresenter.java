/*
 * Drives the company verification page: each method sends one request through apiServer and routes
 * its result to one AuthenticCompanyView callback. Business licence and ID card recognition each
 * send the fixed "youxie" sign part plus a single image part from imagePart. upImageFile sends the
 * sign, user id and app key with several image parts. Submission forwards a map the page has
 * already built, and downFile pre-fetches a sample file. Every failure ends in showError, so the
 * view must handle errors coming from any of these calls.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.view.AuthenticCompanyView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业（库存商）认证：营业执照、法人身份证识别，授权/货权证明上传，提交认证
 */
public class AuthenticCompanyPresenter extends BasePresenter<AuthenticCompanyView> {
    public AuthenticCompanyPresenter(AuthenticCompanyView baseView) {
        super(baseView);
    }

    //多图上传
    public void upImageFile(String yewuId, String appKey, List<String> images) {
        // Each text field is wrapped with a null media type, so OkHttp encodes it as UTF-8 with no
        // content type. The parts are passed by position, so sign, user id and app key must stay
        // in upLoadImg's parameter order.
        RequestBody tp = RequestBody.create(null, "youxie");
        RequestBody kid = RequestBody.create(null, yewuId);
        RequestBody secret = RequestBody.create(null, appKey);
        // The inherited imageParts helper turns the local file paths into the multipart image
        // parts sent along with the fields.
        MultipartBody.Part[] parts = imageParts(images);

        // The request and its observer are handed to addDisposable together; on success the
        // server's list of uploaded image data goes to imagePath.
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
        // Only the sign and one image part are sent, with no user id or app key; the parsed
        // licence reaches the view through getYyzzData.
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
        // Same shape as licence recognition: sign plus one image part, with the result delivered
        // to FrontSuc.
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
        // Same shape again for the emblem side, with the result delivered to BackSuc.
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
     * 提交认证，参数由页面组好
     */
    public void AuthenInventor_front(Map<String, Object> map) {
        // The map is forwarded unchanged, so sign, ids and every image address must already be in
        // it; this presenter adds nothing.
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
        // Success is ignored because the file is only cached for later opening. On failure the
        // server message is dropped and the fixed text 读取失败！ is shown with the original code.
        addDisposable(download(path, pathSave),
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {

                            }

                            @Override
                            public void onError(String message, int code) {
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }
}
