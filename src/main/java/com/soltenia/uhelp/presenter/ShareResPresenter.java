/*
 * Requests two kinds of URL from caller-built maps, both answered as KcsUrlData. getHtmlUrl passes
 * the URL and message to the view and reports failure through htmlUrlResult. getShareUrl passes
 * only the URL to getShareImgUrl and reports failure through showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.KcsUrlData;
import com.soltenia.uhelp.view.ShareResView;

import java.util.Map;

public class ShareResPresenter extends BasePresenter<ShareResView> {

    public ShareResPresenter(ShareResView userView) {
        super(userView);
    }

    public void getHtmlUrl(Map<String, Object> map) {
        addDisposable(apiServer.htmlUrl(map), new BaseObserver<KcsUrlData>(baseView) {
            @Override
            public void onSuccess(KcsUrlData data) {
                baseView.getHtmlUrl(data.getUrl(), data.getMsg());
            }

            @Override
            public void onError(String message, int code) {
                // htmlUrlResult takes code before message, the reverse of showError's argument
                // order.
                baseView.htmlUrlResult(code,message);
            }
        });

    }

    public void getShareUrl(Map<String, Object> map) {
        addDisposable(apiServer.getShareUrl(map), new BaseObserver<KcsUrlData>(baseView) {
            @Override
            public void onSuccess(KcsUrlData data) {
                baseView.getShareImgUrl(data.getUrl());
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });


    }
}
