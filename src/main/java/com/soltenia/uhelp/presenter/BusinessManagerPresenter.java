/*
 * Lists the salespeople bound to the current account and unbinds one of them. Each method sends
 * one apiServer request built from a map with the fixed sign and reports to BusinessManagerView.
 * Unbinding only signals delSuccess, so reloading the list is left to the caller.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.view.BusinessManagerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务员管理：已绑定的业务员列表、解除绑定
 */
public class BusinessManagerPresenter extends BasePresenter<BusinessManagerView> {
    public BusinessManagerPresenter(BusinessManagerView baseView) {
        super(baseView);
    }

    /**
     * The caller's own id and app key decide whose bound salespeople are returned.
     */
    public void getBindBusinessList(String yewuId, String appKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.bindingList(map), new BaseObserver<List<BindBusinessData>>(baseView) {
            @Override
            public void onSuccess(List<BindBusinessData> list) {
                baseView.getBusinessList(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 解除绑定
     *
     * @param yewu_id 业务员的 yewu_id
     */
    public void bindBusinessDel(String yewuId, String appKey, String yewu_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // Two similar keys are sent: yewuId names the caller and yewu_id the salesperson being
        // unbound, so the two string arguments must not be swapped.
        map.put("yewu_id", yewu_id);
        addDisposable(apiServer.bindingDel(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
