/*
 * Fetches a list of MyCircleData via apiServer.myCircleList and forwards either the list or the
 * error message and code to a MyCircleView.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MyCircleData;
import com.soltenia.uhelp.view.MyCircleView;

import java.util.List;
import java.util.Map;

public class MyCirclePresenter extends BasePresenter<MyCircleView> {
    public MyCirclePresenter(MyCircleView baseView) {
        super(baseView);
    }


    /**
     * The caller builds the whole parameter map, including sign, identity and paging keys. It
     * reaches the request without any change here.
     */
    public void getCircleData(Map<String, Object> map) {
        addDisposable(apiServer.myCircleList(map), new BaseObserver<List<MyCircleData>>(baseView) {
            @Override
            public void onSuccess(List<MyCircleData> listData) {
                baseView.getCircleData(listData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                baseView.showError(msg, errorCode);
            }
        });
    }
}
