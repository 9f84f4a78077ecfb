/*
 * Fetches freight transport lists for a FreighTransportView and deletes entries. One list is the
 * general one, filtered by receiving and departure; the other is the user's own. Both use pages of
 * ten, and both deliver results through SetTranSportDataList, so the view must track which list it
 * last asked for. Deletion takes a caller-built map and calls delBlankSuc on success. Errors go to
 * showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.TranSportData;
import com.soltenia.uhelp.view.FreighTransportView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreighTransportPresenter extends BasePresenter<FreighTransportView> {


    public FreighTransportPresenter(FreighTransportView baseView) {
        super(baseView);
    }

    /**
     * qid is sent as receiving and tid as departure. page becomes a string, so 2 becomes "2", with
     * the page size fixed at "10".
     */
    public void getTranSportList(String userId, String appkey, String qid, String tid, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", userId);
        map.put("appkey", appkey);
        map.put("receiving", qid);
        map.put("departure", tid);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getFreighTransportList(map), new BaseObserver<List<TranSportData>>(baseView) {
            @Override
            public void onSuccess(List<TranSportData> data) {
                baseView.SetTranSportDataList(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Sends no receiving or departure filter and uses the material_a endpoint. Every value is a
     * string, even though the map holds Object.
     */
    public void getMyTranSportList(String userId, String appkey, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", userId);
        map.put("appkey", appkey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.material_a(map), new BaseObserver<List<TranSportData>>(baseView) {
            @Override
            public void onSuccess(List<TranSportData> data) {
                baseView.SetTranSportDataList(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * The caller must supply every key, including sign. This method adds nothing to the map.
     */
    public void delTranSport(Map<String, Object> map) {
        addDisposable(apiServer.delFreight(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delBlankSuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
