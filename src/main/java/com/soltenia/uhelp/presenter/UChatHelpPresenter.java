/*
 * Loads news and notification data for a UChatHelpView. getUChatHelpData and getNotifyListData
 * both deliver a list of UChatUHelpData through the same getUChatUHelpData callback, so the view
 * handles either source the same way. getNotifyCount reports a NotifyCount object instead. The
 * first two request builders use the fixed sign with yewuId and appkey, while getNotifyListData
 * sends the caller's map as is.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.NotifyCount;
import com.soltenia.uhelp.bean.UChatUHelpData;
import com.soltenia.uhelp.view.UChatHelpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UChatHelpPresenter extends BasePresenter<UChatHelpView> {

    public UChatHelpPresenter(UChatHelpView baseView) {
        super(baseView);
    }

    public void getUChatHelpData(String yewuId, String appkey) {

        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // The news list goes to getUChatUHelpData, the same callback that notification lists use.
        addDisposable(apiServer.getUChatHelpNewsList(params), new BaseObserver<List<UChatUHelpData>>(baseView) {
            @Override
            public void onSuccess(List<UChatUHelpData> back) {
                baseView.getUChatUHelpData(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }

        });
    }

    public void getNotifyCount(String yewuId, String appkey) {

        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        addDisposable(apiServer.notifyCount(params), new BaseObserver<NotifyCount>(baseView) {
            @Override
            public void onSuccess(NotifyCount back) {
                // The parsed NotifyCount is handed to the view unchanged.
                baseView.getNotifyCount(back);
            }

            @Override
            public void onError(String msg, int code) {
                // A failed count skips showError and calls getNotifyFail without the message or
                // code, so the view deals with it on its own path.
                baseView.getNotifyFail();
            }
        });
    }

    /**
     * Sends the caller's map unchanged, so it must already hold every field that notifyList needs,
     * including the identity fields the other methods add themselves.
     */
    public void getNotifyListData(Map<String,Object> params) {
        addDisposable(apiServer.notifyList(params), new BaseObserver<List<UChatUHelpData>>(baseView) {
            @Override
            public void onSuccess(List<UChatUHelpData> back) {
                baseView.getUChatUHelpData(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }

        });
    }
}
