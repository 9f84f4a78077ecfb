/*
 * Fetches the separate data blocks of the home page: banners, ads, the enquiry and limited data,
 * and the scrolling items, each with its own request and its own HomePagerView callback. Each
 * method builds a fresh parameter map and passes the API call plus an anonymous BaseObserver to
 * addDisposable, so the requests are independent and can be made in any order. Error handling
 * differs per block. Banners, ads and scrolling data report to showError, the enquiry data calls
 * cleanEnquiry with only the code, and the limited data ignores failures.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.EnquiryRedData;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.soltenia.uhelp.bean.HomeScrollData;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.HomePagerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePagerPresenter extends BasePresenter<HomePagerView> {
    public HomePagerPresenter(HomePagerView baseView) {
        super(baseView);
    }

    /**
     * Banners are selected only by province and city; no sign, yewuId or appkey is sent, unlike
     * the other requests here.
     */
    public void getBannerList(String province,String city) {
        Map<String, String> params = new HashMap<>();
        params.put("province",province);
        params.put("city",city);
        // Logs the city before the province, the reverse of the order they are put into the map.
        MLog.i("MLog:"+city+"---"+province);
        addDisposable(apiServer.getBanner(params), new BaseObserver<List<BannerData>>(baseView) {
            @Override
            public void onSuccess(List<BannerData> resulantData) {
                baseView.HomePagerBanner(resulantData);
            }

            @Override
            public void onError(String msg, int code) {
               baseView.showError(msg, code);
            }
        });
    }
    /**
     * Sends the fixed tourist_token along with the user ids, the same extra field getScrollData
     * adds.
     */
    public void getAdvList(String yewuId,String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appKey);
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.getAdv(params), new BaseObserver<List<HomeAdvBean>>(baseView) {
            @Override
            public void onSuccess(List<HomeAdvBean> resulantData) {
                baseView.HomePagerAdv(resulantData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /*询价送红包*/
    public void getEnquiryRed(String yewuId,String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appKey);
        addDisposable(apiServer.getEnquiryRed(params), new BaseObserver<EnquiryRedData>(baseView) {
            @Override
            public void onSuccess(EnquiryRedData resulantData) {
                baseView.EnquiryRedData(resulantData);
            }

            @Override
            public void onError(String msg, int code) {
                // On failure the message is dropped, and only the code goes to cleanEnquiry
                // instead of showError.
                baseView.cleanEnquiry(code);
            }
        });
    }
    public void getLimitedRed(String yewuId,String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appKey);
        // The result type is left as Object, so the view receives its text form after the
        // trailing-zero trim below.
        addDisposable(apiServer.getLimitedRed(params), new BaseObserver<Object>(baseView) {

            @Override
            public void onSuccess(Object resulantData) {
                MLog.i("---limited---"+resulantData.toString());
             // A trailing ".0" is removed from the result's text, so a parsed number 5.0 reaches the
             // view as "5".
             baseView.LimitedRedData(resulantData.toString().replaceAll("\\.0$",""));
            }

            // Failures produce no view callback at all.
            @Override
            public void onError(String msg, int code) {

            }
        });
    }
    /**
     * Same fields as getAdvList, but the map is typed Map<String, Object> and the list goes to
     * ScrollData.
     */
    public void getScrollData(String yewuId,String appKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appKey);
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.scrolling_data(params), new BaseObserver<List<HomeScrollData>>(baseView) {
            @Override
            public void onSuccess(List<HomeScrollData> resulantData) {
                baseView.ScrollData(resulantData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

}
