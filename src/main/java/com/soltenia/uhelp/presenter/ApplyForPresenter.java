/*
 * Sends an extraction request built from the caller's map. Success only triggers applySuc, and any
 * error goes to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.ApplyForView;

import java.util.Map;

public class ApplyForPresenter extends BasePresenter<ApplyForView> {

    public ApplyForPresenter(ApplyForView view) {
        super(view);
    }

    /**
     * The response body is not read; only success or failure reaches the view.
     */
    public void applyFor(Map<String,Object> map){
        addDisposable(apiServer.extract_post(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.applySuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

}
