/*
 * Loads region lists for a picker with a left and a right list. One request serves both lists, and
 * the pid passed in decides which one receives the result. The map has only String values and
 * carries the fixed "sign" and "tourist_token" values.
 */
package com.soltenia.uhelp.presenter;

import android.text.TextUtils;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.view.SelectCityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityPresenter extends BasePresenter<SelectCityView> {

    public SelectCityPresenter(SelectCityView userView) {
        super(userView);
    }

    /**
     * pid is captured by the observer, so the branch in onSuccess tests the value this call was
     * made with, not a later one. TextUtils.isEmpty is true for both null and "", so either value
     * sends the list to leftCityData.
     */
    public void getCityData(String id, String key, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("pid", pid);
        map.put("yewuId",id);
        map.put("appkey",key);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.selectCity(map), new BaseObserver<List<RegisterRegionData>>(baseView) {
            @Override
            public void onSuccess(List<RegisterRegionData> list) {
                // An empty pid requests top-level regions, otherwise the children of pid
                if (TextUtils.isEmpty(pid)) {
                    baseView.leftCityData(list);
                } else {
                    baseView.rightCityData(list);
                }
            }

            @Override
            public void onError(String message, int code) {

            }
        });

    }

}
