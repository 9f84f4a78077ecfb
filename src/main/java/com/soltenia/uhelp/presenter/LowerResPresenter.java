/*
 * Builds request maps for the user's resource lists and row actions, sends each one through
 * apiServer with addDisposable, and hands the result to LowerResView. Every request carries the
 * fixed sign field plus the yewuId and appkey pair supplied by the caller. Both list queries feed
 * the same setLowerData callback. The row actions carry the caller's position through to their
 * success callback, so the view can update or drop that row.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LowerResData;
import com.soltenia.uhelp.view.LowerResView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的资源：下架/上架列表、共享资源列表、上下架、改库存、取消共享、删除
 */
public class LowerResPresenter extends BasePresenter<LowerResView> {
    public LowerResPresenter(LowerResView baseView) {
        super(baseView);
    }

    /**
     * 上下架资源列表
     *
     * @param state 0 下架资源，1 上架资源
     */
    public void getLowerResData(String yewuId, String appKey, int page, int state) {
        // The state is sent as text under status, so 0 asks for delisted rows and 1 for listed
        // ones. Page size is fixed at 10, and page is sent as the caller gives it.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("status", String.valueOf(state));
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.LowerResData(map), new BaseObserver<List<LowerResData>>(baseView) {
            @Override
            public void onSuccess(List<LowerResData> list) {
                // The list goes to the view exactly as returned, so any paging or appending is the
                // view's job.
                baseView.setLowerData(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 我共享的资源
     */
    public void getPubicResData(String yewuId, String appKey, int page) {
        // Paging works as in getLowerResData but with no status. Results go to the same
        // setLowerData, so the view must keep track of which query it issued last.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.getPublicRes(map), new BaseObserver<List<LowerResData>>(baseView) {
            @Override
            public void onSuccess(List<LowerResData> list) {
                baseView.setLowerData(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 上下架或修改库存
     *
     * @param state   "1" 上架，"0" 下架，null 表示只改库存
     * @param content 新库存，null 表示不改
     */
    public void setLowerRes(String yewuId, String appKey, String id, String state, String content, int position) {
        // state and content may be null. A HashMap keeps null values, so the status and kucun keys
        // are present in every map, and the server is left to tell a listing change from a stock
        // change.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("productId", id);
        map.put("status", state);
        map.put("kucun", content);
        addDisposable(apiServer.LowerRes(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // 上下架后该行移出当前列表；改库存只提示成功
                if (state != null) {
                    // position is the caller's own index, captured by the observer and passed back
                    // unchanged. It is not checked against the list the view holds now.
                    baseView.lowRes(position);
                } else {
                    baseView.showSuccess();
                }
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 取消共享
     *
     * @param state  共享状态，"0" 不共享
     * @param remove 成功后是否从列表移除该行
     */
    public void notPublic(String yewuId, String appKey, String id, String state, int position, boolean remove) {
        // The share state goes under the key public. remove is not used here except to pass it on
        // to notPublicSuc, so one request serves both the case where the row is dropped and the
        // case where it is kept.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("productId", id);
        map.put("public", state);
        addDisposable(apiServer.notPublic(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.notPublicSuc(position, remove);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 删除资源
     */
    public void product_del(String yewuId, String appKey, String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        map.put("productId", id);
        addDisposable(apiServer.product_del(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // Only a success passes position back. On failure, no row callback is made and
                // only the error is shown.
                baseView.delSuccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
