/*
 * Publishes a new transport entry whose content is read from the view at call time. The time,
 * start and end addresses, and description all come from DoyouTransportView getters, so the view
 * must be filled in before addDoYouTransport runs. Success triggers relaseSuccess; failure goes to
 * showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.DoyouTransportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoyouTransportPresenter extends BasePresenter<DoyouTransportView> {
    public DoyouTransportPresenter(DoyouTransportView baseView) {
        super(baseView);
    }

    public void addDoYouTransport(String yewuId , String appkey){
        // The start and end addresses are each wrapped in a single-element list, sent under
        // departureAddress and receivingAddress respectively.
        List<String> takeAlong = new ArrayList<>();
        takeAlong.add(baseView.getSatrtAdsString());
        List<String> destination = new ArrayList<>();
        destination.add(baseView.getEndAdsString());
        Map<String , Object> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , yewuId);
        map.put("appkey" , appkey);
        map.put("departure_time",baseView.getTimeString());
        map.put("receivingAddress",destination);
        map.put("departureAddress",takeAlong);
        map.put("description",baseView.getDescrationString());
        // The response body is ignored; only success or failure matters.
        addDisposable(apiServer.addDoyouTransport(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.relaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });

    }
}
