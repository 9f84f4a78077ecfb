/*
 * Supports the resource basket web page. getPersonUrl fetches the shop owner's page address for
 * the view, and shareLog records a share and ignores its outcome. cartAddPost adds an item to the
 * locked-price cart. cartAddPost reports failure through joinFail instead of showError, so the
 * server message is not shown there.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.PersonURL;
import com.soltenia.uhelp.view.InvertorView;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源筐网页：店主页面地址、分享统计、加入锁价购物车
 */
public class InvertorPresenter extends BasePresenter<InvertorView> {
    public InvertorPresenter(InvertorView baseView) {
        super(baseView);
    }

    /**
     * 获取店主的资源筐地址
     *
     * @param yid 店主的 yonghu_id
     */
    public void getPersonUrl(String yid, String appkey, String yewuId) {
        // Parameters arrive in the order yid, appkey, yewuId, while shareLog takes yewuId first,
        // so each caller must follow its own method's signature.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("yid", yid);
        addDisposable(apiServer.getPersonUrl(map), new BaseObserver<PersonURL>(baseView) {
            @Override
            public void onSuccess(PersonURL url) {
                baseView.getUrl(url);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 分享统计，结果不处理
     *
     * @param yid 被分享的店主 yonghu_id
     */
    public void shareLog(String yewuId, String appkey, String yid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("yid", yid);
        // Both callbacks are empty, so a failed share is neither shown nor retried.
        addDisposable(apiServer.shareLog(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * 加入锁价购物车，参数由页面组好；type 为资源类型，成功后带给 view
     */
    public void cartAddPost(Map<String, Object> map, final int type) {
        // type is captured by the observer and handed back unchanged in joinSuccess, so the page
        // learns which resource type was added.
        addDisposable(apiServer.cartAddPost(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.joinSuccess(type);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.joinFail();
            }
        });
    }
}
