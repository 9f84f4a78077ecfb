package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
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
                baseView.getChatNum(String.valueOf(o));
            }

            @Override
            public void onError(String msg, int code) {
            }
        });
    }
}
