/*
 * Fetches a red packet list for a RedPackageView from a map the caller builds, and passes the
 * List<RedListData> to getListData or the message and code to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.RedListData;
import com.soltenia.uhelp.view.RedPackageView;

import java.util.List;
import java.util.Map;

public class RedPackagePresenter extends BasePresenter<RedPackageView> {
    public RedPackagePresenter(RedPackageView baseView) {
        super(baseView);
    }

    //获取红包列表数据
    public void getListData(Map<String,Object> map){
        // RedListData comes from the base package rather than the bean package used by the other
        // data types here.
        addDisposable(apiServer.extract_log(map),new BaseObserver<List<RedListData>>(baseView) {
            @Override
            public void onSuccess(List<RedListData> redListData) {
                baseView.getListData(redListData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
