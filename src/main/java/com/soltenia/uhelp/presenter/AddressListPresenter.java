/*
 * Loads two lists for one screen: address entries and bank collection entries. Each method passes
 * the caller's map to its endpoint and hands the typed list to a separate view setter. Errors from
 * either request go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BankListData;
import com.soltenia.uhelp.view.AddressListView;

import java.util.List;
import java.util.Map;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    /**
     * Success delivers the List<AddressDataBean> to setListData exactly as received.
     */
    public void getAddressList(Map<String,Object> map){
        addDisposable(apiServer.addressList(map), new BaseObserver<List<AddressDataBean>>(baseView) {
            @Override
            public void onSuccess(List<AddressDataBean> o) {
                baseView.setListData(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Fetches collection entries as BankListData and routes them to setBankData, so the view keeps
     * them apart from the address list.
     */
    public void icollectionList(Map<String,Object> map){
        addDisposable(apiServer.icollectionList(map), new BaseObserver<List<BankListData>>(baseView) {

            @Override
            public void onSuccess(List<BankListData> o) {
                baseView.setBankData(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

}
