/*
 * Loads one page of transport listings filtered by two place names and passes the resulting list
 * of DoyouTransData to the view; failures go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.DoyouTransData;
import com.soltenia.uhelp.view.DoyouTranView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoyouTransportPre extends BasePresenter<DoyouTranView>{
    public DoyouTransportPre(DoyouTranView baseView) {
        super(baseView);
    }

    public void DoyouTransportList(String yewuId , String appkey,int start,String destination,String endName){
        Map<String ,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appkey);
        // Note the pairing: the destination argument is sent as "receiving" and endName as
        // "departure".
        map.put("receiving",destination);
        map.put("departure",endName);
        // Pages hold 10 items and start becomes the page number as text, so start 3 sends page
        // "3"; a fixed tourist_token goes along with the user credentials.
        map.put("pagesize","10");
        map.put("page",String.valueOf(start));
        map.put("tourist_token","android_zwx");
        addDisposable(apiServer.DoyouTransportList(map), new BaseObserver<List<DoyouTransData>>(baseView) {
            @Override
            public void onSuccess(List<DoyouTransData> doyouTransData) {
                ((DoyouTranView) baseView).setDoyouListData(doyouTransData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });

    }


}
