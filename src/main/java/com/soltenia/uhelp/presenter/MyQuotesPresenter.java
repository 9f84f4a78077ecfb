/*
 * Loads pages of quotes, posts a reply to a quote, and calls baojiaClick. Each call goes through
 * apiServer with a map holding the fixed sign, yewuId and appKey. Loaded lists and reply success
 * reach the MyQuotesView, and failures of those two calls go to showError. The outcome of
 * baojiaCancelRed is not passed to the view.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MyQuotesData;
import com.soltenia.uhelp.view.MyQuotesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuotesPresenter extends BasePresenter<MyQuotesView> {
    public MyQuotesPresenter(MyQuotesView baseView) {
        super(baseView);
    }

    /**
     * page is converted to a string and paired with a fixed pagesize of "10", so the caller only
     * advances the page number. Each page's list goes to setListData unchanged.
     */
    public void getMyQuotes(String yewuId, String appKey, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.baojiaList(map), new BaseObserver<List<MyQuotesData>>(baseView) {
            @Override
            public void onSuccess(List<MyQuotesData> listData) {
                baseView.setListData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * id is sent as yewu_id and baojiaId as baojia_id. user_id is filled from the yewuId argument,
     * so one value fills both yewuId and user_id. ReplySuccess receives no reply data.
     */
    public void baojia_huifu(String yewuId, String appKey, String id, String baojiaId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("content", content);
        map.put("yewu_id", id);
        map.put("baojia_id", baojiaId);
        map.put("user_id", yewuId);
        addDisposable(apiServer.baojia_huifu(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {

                baseView.ReplySuccess();
            }

            @Override
            public void onError(String msg, int errorCode) {

                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * Sends only the three base keys to apiServer.baojiaClick.
     */
    public void baojiaCancelRed(String yewuId, String appKey) {

        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.baojiaClick(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String msg, int errorCode) {

            }
        });
    }
}
