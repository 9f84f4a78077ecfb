/*
 * Loads a paged product list for one home category and lets the user set a product as private or
 * change its status, reporting each outcome to a HomeTypeView. Listing failures go to showError
 * with message and code. The two product updates send only the message to onErrorInfo, and
 * callTotal ignores both outcomes.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.view.HomeTypeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTypePresenter extends BasePresenter<HomeTypeView> {

    public HomeTypePresenter(HomeTypeView baseView) {
        super(baseView);
    }

    public void getHomeListData(String yewuId, String appkey, String keyword, String tid, String areaId, String reorder,String area, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("tourist_token","android_zwx");
        params.put("yewuId", yewuId);
        params.put("appkey",appkey);
        // text is always sent empty here; the keyword argument travels as productnameId instead.
        params.put("text", "");
        params.put("productnameId", keyword);
        // Both areaId and area are sent, each from its own argument, along with the reorder value
        // as given.
        params.put("areaId", areaId);
        params.put("area", area);
        params.put("tid", tid);
        params.put("reorder", reorder);
        // Six entries per page; page is converted to a string, so page 1 goes out as "1".
        params.put("pagesize", "6");
        params.put("page", String.valueOf(page));
        addDisposable(apiServer.get_products(params), new BaseObserver<List<HomeTypeDataRes>>(baseView) {
            @Override
            public void onSuccess(List<HomeTypeDataRes> resulantData) {
                baseView.SetHomeTypeListData(resulantData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
    // * 设为私有
    public void setPrivate(String yewuId, String appkey,String productId) {
         Map<String, String> params = new HashMap<String, String>();
        params.put("sign","youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appkey);
        params.put("productId",productId);
        addDisposable(apiServer.setPrivateRes(params), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {
                baseView.SetPrivateSuc();
            }
            @Override
            public void onError(String msg, int code) {
                baseView.onErrorInfo(msg);
            }
        });
    }

    /**
     * status is passed unchanged; success calls SetDaiMaiSuc, and failures pass only the message
     * to onErrorInfo, dropping the code.
     */
    public void setDaiMai(String yewuId, String appkey, String productId, String status) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sign","youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appkey);
        params.put("productId",productId);
        params.put("status",status);
        addDisposable(apiServer. setDaiMai(params), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {
                baseView.SetDaiMaiSuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.onErrorInfo(msg);
            }
        });
    }

    /**
     * The caller builds the map, and no result reaches the view either way.
     */
    public void callTotal(Map<String, Object> map) {
        addDisposable(apiServer.callTotal(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }
}
