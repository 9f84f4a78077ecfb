/*
 * Loads and manages blanking posts. getBlankingList pages the public list filtered by region,
 * getMyBlankingList pages the caller's own posts, and delBlank deletes the selected ones. Both
 * list calls ask for 10 items per page and deliver through the same SetBlankingList callback, so
 * the view cannot tell them apart by callback alone. delBlank does not reload any list itself.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BlankingData;
import com.soltenia.uhelp.view.BlankingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下料加工：公共列表、我的下料、删除我的下料
 */
public class BlankingPresenter extends BasePresenter<BlankingView> {
    public BlankingPresenter(BlankingView baseView) {
        super(baseView);
    }

    /**
     * 下料列表，address 为所选地区（省 市 区），空串表示不限
     */
    public void getBlankingList(String yewuId, String appKey, String address, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("address", address);
        // The map holds only strings, so the page number is converted here.
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.getBlankingList(map), new BaseObserver<List<BlankingData>>(baseView) {
            @Override
            public void onSuccess(List<BlankingData> list) {
                baseView.SetBlankingList(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 我发布的下料
     */
    public void getMyBlankingList(String yewuId, String appKey, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.getMyXiaLiao(map), new BaseObserver<List<BlankingData>>(baseView) {
            @Override
            public void onSuccess(List<BlankingData> list) {
                baseView.SetBlankingList(list);
            }

            // page is captured from the method argument, so the check uses the page that was
            // requested. Code 102 on page 1 reports "del", while code 102 on page 2, or any other
            // code on page 1, forwards the server message.
            @Override
            public void onError(String msg, int code) {
                // 第一页没有数据（如删完了）时报 "del"，页面清空列表
                baseView.showError(code == 102 && page == 1 ? "del" : msg, code);
            }
        });
    }

    /**
     * 删除下料，参数由页面组好（xids 为选中的 id 列表）
     */
    public void delBlank(Map<String, Object> map) {
        // The map is forwarded unchanged; on success the view gets only delBlankSuc, and no reload
        // is started here.
        addDisposable(apiServer.delBlank(map), new BaseObserver<Object>(baseView) {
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
