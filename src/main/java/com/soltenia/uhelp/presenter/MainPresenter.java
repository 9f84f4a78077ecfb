/*
 * Issues the main tab page's background requests: the version check, the unread chat count, the
 * daily sign-in and the order-message checks. The session requests use the map from session() or
 * an identical inline one. Several observers have empty onError bodies, so those checks fail
 * silently. Each result reaches MainView through its own callback.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.VersionData;
import com.soltenia.uhelp.view.MainView;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页(底部标签页)
 */
public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     * 版本检查：服务器上最新发布的版本
     */
    public void getVersion() {
        // The version query sends only the sign field and no session fields.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getVersion(map), new BaseObserver<VersionData>(baseView) {
            @Override
            public void onSuccess(VersionData data) {
                baseView.getVersionData(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 未读聊天消息数，显示在聊钢标签上
     */
    public void getNotReadCount(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        addDisposable(apiServer.getNotReadCount(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // String.valueOf turns whatever the server returns, a number or text, into a
                // string for the badge. A null result would become the text "null".
                baseView.getChatNum(String.valueOf(o));
            }

            // Failures are dropped and the view is not told, so a failed count shows nothing new.
            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * Builds the three fields shared by the session requests below. Each call returns a fresh map,
     * so no request sees another's fields.
     */
    private Map<String, Object> session(String yewuId, String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        return map;
    }

    /**
     * 每日签到，当天已签到时服务器报错，不提示；登录失效由主页的其它请求处理，这里不再跳登录页
     */
    public void signIn(String yewuId, String appkey) {
        // The observer is given null instead of baseView, unlike most requests here. Every error,
        // including the already-signed-in case, ends in the empty onError.
        addDisposable(apiServer.SignIn(session(yewuId, appkey)), new BaseObserver<Object>(null) {
            @Override
            public void onSuccess(Object o) {
                baseView.SignInSuccess();
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 锁价红点：有对方新下或改过的订单时成功；失败不提示(同签到)
     */
    public void getLockRed(String yewuId, String appkey) {
        // Uses the same null observer and silent failure as signIn, so only a success reaches
        // lockRed.
        addDisposable(apiServer.getLockRed(session(yewuId, appkey)), new BaseObserver<OrderEdtData>(null) {
            @Override
            public void onSuccess(OrderEdtData data) {
                baseView.lockRed(data);
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 是否还有没看过的订单消息，有则提示
     */
    public void isLockClick(String yewuId, String appkey) {
        addDisposable(apiServer.isLockClick(session(yewuId, appkey)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Only a success triggers lockTips, and a failure shows nothing.
                baseView.lockTips();
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }

    /**
     * 记下已看过订单消息
     */
    public void lockClick(String yewuId, String appkey) {
        addDisposable(apiServer.lockClick(session(yewuId, appkey)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.lockSuccess();
            }

            // Failures are dropped, so if recording fails the view never receives lockSuccess.
            @Override
            public void onError(String msg, int code) {
            }
        });
    }
}
