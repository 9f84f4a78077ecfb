/*
 * Loads and deletes blacklist entries through apiServer and reports the outcome to a MyBlackView.
 * Each method builds a new parameter map with the fixed sign value and the caller's yewuId and
 * appKey. It then passes the request and an observer to addDisposable. The observer hands a
 * success to a view callback and any failure's message and code to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BlackListData;
import com.soltenia.uhelp.view.MyBlackView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBlackPresenter extends BasePresenter<MyBlackView> {
    public MyBlackPresenter(MyBlackView baseView) {
        super(baseView);
    }

    /**
     * Asks for one page only: page is always "1" and pagesize is "100". Entries past the first
     * hundred the server returns are never fetched by this call. The list goes to getBlackListData
     * unchanged, empty or not.
     */
    public void getBlackList(String yewuId, String appKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", "1");
        map.put("pagesize", "100");
        addDisposable(apiServer.black_list(map), new BaseObserver<List<BlackListData>>(baseView) {
            @Override
            public void onSuccess(List<BlackListData> listData) {
                baseView.getBlackListData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }

    /**
     * black_uid names the entry to delete. DelSuccess receives no data, so the view has to drop or
     * reload that entry itself.
     */
    public void delBlack(String yewuId, String appKey, String black_uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("black_uid", black_uid);
        addDisposable(apiServer.black_del(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.DelSuccess();
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }
}
