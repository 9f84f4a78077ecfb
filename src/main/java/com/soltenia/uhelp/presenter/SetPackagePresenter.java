/*
 * Sends two caller-built maps. One goes to create_group_red and returns a RedResult to
 * createSuccess. The other goes to wallet_detail and hands the WithDrawalData to getObjectData.
 * Both forward failures to showError with message and code.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RedResult;
import com.soltenia.uhelp.bean.WithDrawalData;
import com.soltenia.uhelp.view.SetPackageView;

import java.util.Map;

public class SetPackagePresenter extends BasePresenter<SetPackageView> {
    public SetPackagePresenter(SetPackageView userView) {
        super(userView);
    }


    /**
     * Every parameter comes from the caller's map unchanged; this method adds no fields.
     */
    public void setPackage(Map<String, Object> map) {

        addDisposable(apiServer.create_group_red(map), new BaseObserver<RedResult>(baseView) {
            @Override
            public void onSuccess(RedResult redResult) {
                baseView.createSuccess(redResult);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }

    /**
     * Runs independently of setPackage; nothing here requires the two calls in a set order.
     */
    public void getMoney(Map<String, Object> map){
        addDisposable(apiServer.wallet_detail(map), new BaseObserver<WithDrawalData>(baseView) {
            @Override
            public void onSuccess(WithDrawalData data) {
                baseView.getObjectData(data);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });

    }
}
