/*
 * Fetches the online service list for an OnLineServiceView using a map built entirely by the
 * caller, and passes the List<OnLineServiceData> to getOnLineData or the message and code to
 * showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.OnLineServiceData;
import com.soltenia.uhelp.view.OnLineServiceView;

import java.util.List;
import java.util.Map;

public class OnLineServicePresenter extends BasePresenter<OnLineServiceView> {
    public OnLineServicePresenter(OnLineServiceView baseView) {
        super(baseView);
    }

    //获取在线客服列表
    public void getServiceList(Map<String,Object> map){
        // Nothing is added to the map here, so the sign and any other fields the endpoint expects
        // must already be in it.
        addDisposable(apiServer.customServiceList(map),new BaseObserver<List<OnLineServiceData>>(baseView) {
            @Override
            public void onSuccess(List<OnLineServiceData> onLineServiceData) {
                baseView.getOnLineData(onLineServiceData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
