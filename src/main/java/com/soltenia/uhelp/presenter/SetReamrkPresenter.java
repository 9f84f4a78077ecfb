/*
 * Handles per-contact actions for a SetReamrkView: setting a friend's remark name, and adding a
 * user to or removing one from the blacklist. Each method builds a map with the fixed "sign", the
 * caller's id and key, and its target user, then forwards failures to showError. Adding and
 * removing both report success through the same setBlack callback. The view therefore cannot tell
 * from the callback which action finished.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.SetReamrkView;

import java.util.HashMap;
import java.util.Map;

public class SetReamrkPresenter extends BasePresenter<SetReamrkView> {

    public SetReamrkPresenter(SetReamrkView userView) {
        super(userView);
    }


    /**
     * The remark text is read from baseView.getReamrkString() when the map is built. friendId is
     * sent as "you_id".
     */
    public void SetReamrk(String id, String key, String friendId) {

        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId",id);
        map.put("appkey",key);
        map.put("name",baseView.getReamrkString());
        map.put("you_id",friendId);
        // The response body is not read; success only calls setRemarkSuccess.
        addDisposable(apiServer.UChatRemarks(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.setRemarkSuccess();
            }

            @Override
            public void onError(String message,int code) {
                baseView.showError(message,code);
            }
        });

    }

    /**
     * 添加黑名单
     */
    public void addBlack(String id, String key, String blackUid) {

        // blackUid is sent as "black_uid", the same key delBlack uses.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("black_uid", blackUid);
        addDisposable(apiServer.black_add(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.setBlack();
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }

    /**
     * 移出黑名单
     */
    public void delBlack(String id, String key, String blackUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("black_uid", blackUid);
        // Shares setBlack with addBlack, so the view must keep track of which action it started.
        addDisposable(apiServer.black_del(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.setBlack();
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }
}
