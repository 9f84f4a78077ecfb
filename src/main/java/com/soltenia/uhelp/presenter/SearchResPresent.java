/*
 * Loads three paged result lists for a search: resources, products and inventory. Each request
 * sends the caller's text, the city read from the view at call time, a page size of 16 and the
 * page number as a string. Every map also carries the fixed "sign" and "tourist_token" values.
 * Results go to getProductData, SetHomeTypeListData or getInventoryList, and every failure goes to
 * showError with message and code. The page number is kept by the caller and passed in on each
 * call.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.view.SearchResView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResPresent extends BasePresenter<SearchResView> {

    public SearchResPresent(SearchResView userView) {
        super(userView);
    }

    /**
     * area is read through baseView.getCity() as the map is built, so a city change on the view
     * affects only later calls. For example, page 3 is sent as "3" together with pagesize "16".
     */
    public void getProductData(String id, String key, String text,int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("tourist_token", "android_zwx");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("text", text);
        map.put("area", baseView.getCity());
        map.put("pagesize", "16");
        map.put("page", String.valueOf(page));
        addDisposable(apiServer.getResources(map), new BaseObserver<List<ProductData>>(baseView) {
            @Override
            public void onSuccess(List<ProductData> list) {
                baseView.getProductData(list);
            }

            @Override
            public void onError(String message,int code) {
                baseView.showError(message,code);
            }
        });

    }

    /**
     * Sends the same fields as getProductData, to get_products, in a String-valued map.
     */
    public void getHomeListData(String id, String key, String text,int page) {
        Map<String, String> map = new HashMap<>();

        map.put("sign", "youxie");
        map.put("tourist_token", "android_zwx");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("text", text);
        map.put("area", baseView.getCity());
        map.put("pagesize", "16");
        map.put("page", String.valueOf(page));

        addDisposable(apiServer.get_products(map), new BaseObserver<List<HomeTypeDataRes>>(baseView) {
            @Override
            public void onSuccess(List<HomeTypeDataRes> list) {
                baseView.SetHomeTypeListData(list);
            }

            @Override
            public void onError(String message,int code) {
                baseView.showError(message,code);
            }
        });

    }

    /**
     * fatherName is sent under "text", the same key the other two methods use for the search text.
     */
    public void getKcsData(String id, String key,String fatherName,int page){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("text", fatherName);
        map.put("area", baseView.getCity());
        map.put("pagesize", "16");
        map.put("page", String.valueOf(page));
        map.put("tourist_token","android_zwx");
        addDisposable(apiServer.hometypeInventor(map), new BaseObserver<List<InventoryData>>(baseView) {
            @Override
            public void onSuccess(List<InventoryData> list) {
                baseView.getInventoryList(list);
            }

            @Override
            public void onError(String message,int code) {
                baseView.showError(message,code);
            }
        });
    }
}
