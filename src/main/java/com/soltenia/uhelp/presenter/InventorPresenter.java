/*
 * Loads a paged inventory list for the filters the screen passes in and hands it to
 * InventorView.getInventoryList, with failures going to showError. callTotal sends a caller-built
 * map and ignores its outcome.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.view.InventorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventorPresenter extends BasePresenter<InventorView > {
    public InventorPresenter(InventorView baseView) {
        super(baseView);
    }
    public void getKcsData(String yewuId, String appkey, String keyword, String tid, String areaId, String reorder,String area, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey",appkey);
        // As in HomeTypePresenter, text is sent empty and keyword travels as productnameId, with
        // both areaId and area included.
        params.put("text", "");
        params.put("productnameId", keyword);
        params.put("areaId", areaId);
        params.put("area", area);
        params.put("tid", tid);
        params.put("reorder", reorder);
        // Ten entries per page, fewer than the 16 that HomeTypePresent.getKcsData uses for the
        // same endpoint.
        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.hometypeInventor(params), new BaseObserver<List<InventoryData>>(baseView) {
            @Override
            public void onSuccess(List<InventoryData> inventoryData) {
                baseView.getInventoryList(inventoryData);
            }

            @Override
            public void onError(String msg, int code) {
          baseView.showError(msg, code);
            }
        });
    }

    /**
     * The map is sent as given; no callback runs for either outcome.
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
