/*
 * Fetches the businesses bound to one item and passes the list to the view, sending failures to
 * showError. The single request's map holds the fixed "sign", the caller's id and key, and cpid.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.view.SelectBindBusinessView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBindBusinessPresenter extends BasePresenter<SelectBindBusinessView> {
    public SelectBindBusinessPresenter(SelectBindBusinessView userView) {
        super(userView);
    }


    /**
     * cpid is sent under the key "inventor_id". No paging fields are sent, so the list comes back
     * in one response.
     */
    public void getBindList(String id, String key,String cpid){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("inventor_id",cpid);

        addDisposable(apiServer.getBindList(map), new BaseObserver<List<BindBusinessData>>(baseView) {
            @Override
            public void onSuccess(List<BindBusinessData> list) {
                baseView.getBindList(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message,code);
            }
        });

    }
}
