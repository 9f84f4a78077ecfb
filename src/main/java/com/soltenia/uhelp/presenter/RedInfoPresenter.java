/*
 * Loads the records of received red packets and opens a red packet for a RedInfoView. Records go
 * to getDataInfo, and their errors go to showError. openRed sends both of its outcomes to one view
 * method. Success passes the fixed code 101 with the amount from OpenRedBean. Failure passes the
 * server's error code with an empty amount, and showError is not used.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.OpenRedBean;
import com.soltenia.uhelp.bean.RedLogDataBean;
import com.soltenia.uhelp.view.RedInfoView;

import java.util.Map;

public class RedInfoPresenter extends BasePresenter<RedInfoView> {
    public RedInfoPresenter(RedInfoView baseView) {
        super(baseView);
    }

    //领取的红包记录信息
    public void redInfoList(Map<String,Object> map){
        addDisposable(apiServer.receive_red_log(map), new BaseObserver<RedLogDataBean>(baseView) {
            @Override
            public void onSuccess(RedLogDataBean redLogDataBean) {
                baseView.getDataInfo(redLogDataBean);
            }

            @Override
            public void onError(String errorMsg, int code) {
               baseView.showError(errorMsg,code);
            }
        });
    }

    //领取的红包
    public void openRed(Map<String,Object> map){
        addDisposable(apiServer.receive_red(map), new BaseObserver<OpenRedBean>(baseView) {
            @Override
            public void onSuccess(OpenRedBean openRedBean) {
                // The view receives 101 together with the amount exactly as getAmount returns it.
                baseView.openRed(101,openRedBean.getAmount());
            }

            @Override
            public void onError(String errorMsg, int code) {
                // The error message is dropped here; only the code reaches the view.
                baseView.openRed(code,"");
            }
        });
    }
}
