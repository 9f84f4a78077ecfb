/*
 * Drives a MyLimitedTimeView's limited-time list with two paged loaders, a single-item delete and
 * a call to LimitedRedCancel. Every method builds a fresh map holding the fixed sign, yewuId and
 * appKey, adds its own keys, and registers the request with addDisposable. Loaded lists and delete
 * success reach view callbacks, and failures go to showError. LimitedRedCancel's result and errors
 * are not passed to the view.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MyLimitedData;
import com.soltenia.uhelp.view.MyLimitedTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLimitedTimePresenter extends BasePresenter<MyLimitedTimeView> {
    public MyLimitedTimePresenter(MyLimitedTimeView baseView) {
        super(baseView);
    }

    /**
     * page is sent as a decimal string with a fixed page size of "10" and a constant
     * tourist_token. For page 3 the map holds page "3" and pagesize "10". The returned list, even
     * when empty, goes straight to setLimitedData.
     */
    public void getMyLimitedTime(String yewuId, String appKey, int page) {

        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.getLimitedList(map), new BaseObserver<List<MyLimitedData>>(baseView) {
            @Override
            public void onSuccess(List<MyLimitedData> listData) {

                baseView.setLimitedData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {

                baseView.showError(msg, errorCode);
            }
        });

    }

    /**
     * Uses the same keys and the same setLimitedData callback as getMyLimitedTime but calls
     * apiServer.LimiterTimeSy. The view therefore cannot tell which loader produced a given list.
     */
    public void getLimiterTimeSy(String yewuId, String appKey, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        map.put("tourist_token", "android_zwx");
        addDisposable(apiServer.LimiterTimeSy(map), new BaseObserver<List<MyLimitedData>>(baseView) {
            @Override
            public void onSuccess(List<MyLimitedData> listData) {

                baseView.setLimitedData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {

                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * The single id is wrapped in a one-element list because the ids key carries a list. position
     * is never sent; it is captured as final so the success callback can name the row. For
     * example, deleting the item shown at position 3 ends in delLimitedSuc(3).
     */
    public void delLimiterTime(String yewuId, String appKey, String ids, final int position) {
        List<String> idsList = new ArrayList<>();
        idsList.add(ids);
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("ids", idsList);
        addDisposable(apiServer.delLimitedTime(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delLimitedSuc(position);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * Only string values are sent here, so the map is typed Map<String, String> rather than
     * Map<String, Object>.
     */
    public void LimitedRedCancel(String yewuId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.LimitedRedCancel(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String msg, int errorCode) {

            }
        });
    }
}
