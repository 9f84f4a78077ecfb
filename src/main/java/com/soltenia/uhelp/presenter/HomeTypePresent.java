/*
 * Serves a home category screen. It loads category types, release names, a two-level region list,
 * the display data for the menu, and three kinds of paged listing, and it also sends two calls,
 * callTotal and enterStore, whose outcome is ignored. Every method builds its own parameter map,
 * mostly with the fixed sign and tourist_token values, and hands the API call with an anonymous
 * BaseObserver to addDisposable. Success routes data to a HomeTypeActView method. Failures go to
 * showError for the types and listings, and produce no callback for release names, regions and
 * display data. No fields are kept, so calls may be made in any order.
 */
package com.soltenia.uhelp.presenter;

import android.text.TextUtils;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.view.HomeTypeActView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTypePresent extends BasePresenter<HomeTypeActView> {
    public HomeTypePresent(HomeTypeActView baseView) {
        super(baseView);
    }
    /**
     * Needs no user ids: only sign and tourist_token are sent.
     */
    public void getTypeData() {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.getTypeData(params), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> resulantData) {
                baseView.SetTypeDataList(resulantData);
            }
            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
    /**
     * Loads release names for typeId, which is sent as tid; a failure leaves the view without any
     * callback.
     */
    public void getResName(String yewId,String appKey,String typeId) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("tid", typeId);
        params.put("yewuId",yewId);
        params.put("appkey",appKey);
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.getResName(params), new BaseObserver<List<ReleaseNameData>>(baseView) {
            @Override
            public void onSuccess(List<ReleaseNameData> resulantData) {
                baseView.ReleaseNameSuc(resulantData);
            }
            @Override
            public void onError(String msg, int code) {
            }
        });
    }
    /* An empty pid loads the left (top-level) list, otherwise the right (child) list */
    public void getCityData(String yewId, String appKey, String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("pid", pid);
        params.put("yewuId",yewId);
        params.put("appkey",appKey);
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.getRegisterRegionData(params), new BaseObserver<List<RegisterRegionData>>(baseView) {
            @Override
            public void onSuccess(List<RegisterRegionData> resulantData) {
                // pid is the parameter captured by the observer, so the value that was sent
                // decides the target list. TextUtils.isEmpty treats null and "" alike, so
                // getCityData(id, key, null) also fills the left list, while a pid of "12" fills
                // the right one.
                if (TextUtils.isEmpty(pid)) {
                    baseView.leftCityData(resulantData);
                } else {
                    baseView.rightCityData(resulantData);
                }
            }
            @Override
            public void onError(String msg, int code) {
            }
        });
    }
    /**
     * Fetches DisplayData and gives it to getMenuList; errors are ignored.
     */
    public void isDisplay(String yewId, String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId",yewId);
        params.put("appkey",appKey);
        params.put("tourist_token","android_zwx");
        addDisposable(apiServer.isDisplay(params), new BaseObserver<DisplayData>(baseView) {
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
     * Resource search: keyword goes out as text, areaId as area and tid as tid, with 20 entries
     * per page. page is turned into a string, so page 3 is sent as "3".
     */
    public void getProductData(String yewuId, String appkey, String keyword, String tid, String areaId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("tourist_token","android_zwx");
        params.put("yewuId", yewuId);
        params.put("appkey",appkey);
        params.put("text", keyword);
        params.put("area", areaId);
        params.put("tid", tid);
        params.put("pagesize", "20");
        params.put("page", String.valueOf(page));
        addDisposable(apiServer.getResources(params), new BaseObserver<List<ProductData>>(baseView) {
            @Override
            public void onSuccess(List<ProductData> productData) {
                baseView.getProductData(productData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
    /**
     * Same fields as getProductData, but with 16 entries per page, sent to get_products, and the
     * results are delivered to SetHomeTypeListData.
     */
    public void getHomeListData(String yewuId, String appkey, String keyword, String tid, String areaId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("tourist_token","android_zwx");
        params.put("yewuId", yewuId);
        params.put("appkey",appkey);
        params.put("text", keyword);
        params.put("area", areaId);
        params.put("tid", tid);
        params.put("pagesize", "16");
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

    /**
     * Same fields and page size 16 as getHomeListData, but sent to hometypeInventor, with the
     * result going to getInventoryList.
     */
    public void getKcsData(String yewuId, String appkey, String keyword, String tid, String areaId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey",appkey);
        params.put("text", keyword);
        params.put("area", areaId);
        params.put("tid", tid);
        params.put("pagesize", "16");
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
     * The caller supplies the whole map; neither success nor failure reaches the view.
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
    /**
     * Like callTotal, the map comes from the caller and the outcome is not reported.
     */
    public void enterStore(Map<String, Object> map) {
        addDisposable(apiServer.enterStore(map),new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }
}
