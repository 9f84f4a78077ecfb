/*
 * Serves the splash screen with two independent requests. One is a banner list sent with an empty
 * map, and the other is a splash animation fetched with no arguments. Banners go to getBannerData,
 * with failures sent to showError. The SplashData goes to getSplash.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.SplashData;
import com.soltenia.uhelp.view.SplashView;

import java.util.HashMap;
import java.util.List;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(SplashView userView) {
        super(userView);
    }


    public void getBannerList() {
        // The map stays empty, so unlike the other presenters no "sign", id or key is sent with
        // this request.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getAdv(map), new BaseObserver<List<BannerData>>(baseView) {
            @Override
            public void onSuccess(List<BannerData> list) {
                baseView.getBannerData(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }

    public void getAnimation() {
        addDisposable(apiServer.animation(), new BaseObserver<SplashData>(baseView) {
            @Override
            public void onSuccess(SplashData data) {
                baseView.getSplash(data);
            }

            @Override
            public void onError(String message, int code) {

            }
        });
    }

}
