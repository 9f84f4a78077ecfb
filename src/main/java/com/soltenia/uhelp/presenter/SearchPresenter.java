/*
 * Backs a search screen with eight requests. They cover search history, a business lookup by name,
 * the complaint list and complaint submission, and product and inventory listings filtered by text
 * and productnameId. Two more change a product's private and "status" settings. Each method builds
 * a new map with the fixed "sign" value and the caller's id and key, registers the call with
 * addDisposable, and sends the typed result to one SearchView callback. Four methods forward
 * failures to showError with message and code. setPrivate and setDaiMai pass only the message to
 * onErrorInfo.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.SearchData;
import com.soltenia.uhelp.view.SearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView userView) {
        super(userView);
    }

    /**
     * Sends only id and key. The history list arrives at getHistoryData.
     */
    public void getSearch(String id, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);

        addDisposable(apiServer.getHistory(map), new BaseObserver<List<SearchData>>(baseView) {
            @Override
            public void onSuccess(List<SearchData> list) {
                baseView.getHistoryData(list);
            }


            @Override
            public void onError(String message, int code) {

            }
        });

    }

    /**
     * Always asks for page "1" with a pagesize of "50", so one call returns at most the first
     * fifty matches for name. Both values are sent as strings.
     */
    public void SearchBusiness(String id, String key, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("name", name);
        map.put("page", "1");
        map.put("pagesize", "50");

        addDisposable(apiServer.searchBusiness(map), new BaseObserver<List<MapBusinessData>>(baseView) {
            @Override
            public void onSuccess(List<MapBusinessData> list) {
                baseView.getBusinessData(list);
            }


            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });

    }

    /**
     * 投诉列表
     */
    public void getComplainData(String id, String key) {
        // Sends only the caller's id and key. The list goes to the view's getComplainData.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);

        addDisposable(apiServer.getComplaintList(map), new BaseObserver<List<ComplainData>>(baseView) {
            @Override
            public void onSuccess(List<ComplainData> data) {
                baseView.getComplainData(data);
            }

            @Override
            public void onError(String message, int code) {

            }
        });

    }

    /**
     * 投诉
     */
    public void setComplainData(String id, String key, String uid, String content) {
        // uid is sent as "you_id" and the text as "content".
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("you_id", uid);
        map.put("content", content);

        // The observer is raw, so onSuccess gets an untyped Object that is never read. Success is
        // only signalled through ComplainSuccess.
        addDisposable(apiServer.setComplaint(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.ComplainSuccess();
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }


    /**
     * The map is typed Map<String, String>, so every value here must be a string. It requests page
     * "1" with 20 entries and sends name under "productnameId".
     */
    public void getHomeListData(String id, String key, String text, String name) {
        Map<String, String> map = new HashMap<>();

        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);

        map.put("text", text);
        map.put("productnameId", name);
        map.put("pagesize", "20");
        map.put("page", "1");

        addDisposable(apiServer.get_products(map), new BaseObserver<List<HomeTypeDataRes>>(baseView) {
            @Override
            public void onSuccess(List<HomeTypeDataRes> list) {
                baseView.getHomeTypeListData(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });

    }

    //设置私密
    public void setPrivate(String id, String key, String pid) {
        // pid is sent as "productId". Success calls SetPrivateSuc with no data. A failure goes to
        // onErrorInfo with the message only, so the error code is not passed on.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("productId", pid);


        addDisposable(apiServer.setPrivateRes(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.SetPrivateSuc();
            }

            @Override
            public void onError(String message, int code) {
                baseView.onErrorInfo(message);
            }
        });

    }

    //设置代卖
    public void setDaiMai(String id, String key, String pid, String type) {
        // type is sent unchanged as "status", so the caller decides which values are valid.
        // Success calls SetDaiMaiSuc with no data.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("productId", pid);
        map.put("status", type);


        addDisposable(apiServer.setDaiMai(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.SetDaiMaiSuc();
            }

            @Override
            public void onError(String message, int code) {
                baseView.onErrorInfo(message);
            }
        });

    }

    /**
     * Has the same request shape as getHomeListData but calls hometypeInventor. The map holds
     * Object values, so "page" is the Integer 1 while "pagesize" is the string "20". fatherId is
     * sent as "productnameId".
     */
    public void getKcsData(String id, String key, String fatherId, String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("text", text);
        map.put("productnameId", fatherId);
        map.put("pagesize", "20");
        map.put("page", 1);
        addDisposable(apiServer.hometypeInventor(map), new BaseObserver<List<InventoryData>>(baseView) {
            @Override
            public void onSuccess(List<InventoryData> list) {
                baseView.getInventoryList(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });

    }

}
