/*
 * Loads data for a resource-finding screen in a FindResView: types, provinces and cities filtered
 * by type ids and area, paged businesses, complaints (list and submit) and menu display data. It
 * can also post a caller-built map to callTotal. Every map this class builds carries the sign and
 * tourist_token constants. Each result goes to its own view callback. The error callbacks of
 * getProvinces, getCity, getComplainData, resDisplay and callTotal do nothing, so only the other
 * requests reach showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.FindProvinceData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.view.FindResView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindResPresenter extends BasePresenter<FindResView> {

    public FindResPresenter(FindResView baseView) {
        super(baseView);
    }

    /**
     * Same type request as elsewhere, with tourist_token added.
     */
    public void getTypeData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> typeData) {
                baseView.setTypeData(typeData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * typeId goes under tids and area under type. The province list is passed to getProvinceData.
     */
    public void getProvinces(String yewuId, String appkey, ArrayList<String> typeId, String area) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("tids", typeId);
        map.put("type", area);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getProvinces(map), new BaseObserver<List<FindProvinceData>>(baseView) {
            @Override
            public void onSuccess(List<FindProvinceData> data) {
                baseView.getProvinceData(data);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * Always asks for page "1" with page size "20". The province id goes under provinces_id and
     * the type ids under tids.
     */
    public void getCity(String yewuId, String appkey, String id, List<String> tid, String area) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("provinces_id", id);
        map.put("pagesize", "20");
        map.put("page", "1");
        map.put("tids", tid);
        map.put("type", area);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getCity(map), new BaseObserver<List<FindProvinceData>>(baseView) {
            @Override
            public void onSuccess(List<FindProvinceData> data) {
                baseView.getCity(data);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * page is turned into a string, so 3 becomes "3", and the page size is fixed at "20". name
     * filters by name, and tid goes under tids.
     */
    public void getBusinessData(String yewuId, String appkey, String provincesId, String cityId, int page, String area, String name, ArrayList<String> tid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("provinces_id", provincesId);
        map.put("city_id", cityId);
        map.put("pagesize", "20");
        map.put("type", area);
        map.put("name", name);
        map.put("tids", tid);
        map.put("page", page + "");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getBusinessData(map), new BaseObserver<List<MapBusinessData>>(baseView) {
            @Override
            public void onSuccess(List<MapBusinessData> data) {
                baseView.getBusinessData(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    public void getComplainData(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getComplaintList(map), new BaseObserver<List<ComplainData>>(baseView) {
            @Override
            public void onSuccess(List<ComplainData> data) {
                baseView.getComplainData(data);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * youId goes under you_id and conent under content. On success ComplainSuccess is called with
     * no data.
     */
    public void setComplainData(String yewuId, String appkey, String youId, String conent) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("you_id", youId);
        map.put("content", conent);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.setComplaint(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ComplainSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });

    }

    /**
     * Returns one DisplayData object, not a list, and passes it to getMenuList.
     */
    public void resDisplay(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.resDisplay(map), new BaseObserver<DisplayData>(baseView) {
            @Override
            public void onSuccess(DisplayData data) {
                baseView.getMenuList(data);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * The caller builds the whole map, and nothing is added here. The result and any error are
     * ignored.
     */
    public void callTotal(Map<String, Object> map) {

        addDisposable(apiServer.callTotal(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String msg, int code) {

            }
        });

    }
}
