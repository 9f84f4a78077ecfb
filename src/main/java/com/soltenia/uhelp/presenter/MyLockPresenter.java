/*
 * Requests a list of MyLockDataBean items via apiServer.myOrderList with a caller-built map and
 * passes the list, or the error message and code, to a MyLockView.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MyLockDataBean;
import com.soltenia.uhelp.view.MyLockView;

import java.util.List;
import java.util.Map;

public class MyLockPresenter extends BasePresenter<MyLockView> {

    public MyLockPresenter(MyLockView baseView) {
        super(baseView);
    }

    /**
     * 获取列表
     * @param map
     */
    public void getOrderList(Map<String, Object>map){
        // The map goes to the request untouched, so paging and identity keys are the caller's job.
        // A successful list, even an empty one, reaches getLockData as is.
        addDisposable(apiServer.myOrderList(map), new BaseObserver<List<MyLockDataBean>>(baseView) {
            @Override
            public void onSuccess(List<MyLockDataBean> myLockDataBeans) {
                baseView.getLockData(myLockDataBeans);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg,errorCode);
            }
        });
    }

}
