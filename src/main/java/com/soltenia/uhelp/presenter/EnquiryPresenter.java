/*
 * Manages an enquiry list. getEnquiryListData loads pages of EnquiryData, delEnquiry deletes one
 * enquiry exactly as the detail screen's presenter does, and xunpanCancelRed calls the xunpanClick
 * endpoint with only the user's credentials.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.EnquiryData;
import com.soltenia.uhelp.view.EnquiryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnquiryPresenter extends BasePresenter<EnquiryView>{
    public EnquiryPresenter(EnquiryView baseView) {
        super(baseView);
    }

    public void getEnquiryListData(String yewuId , String appkey ,int start ){
        Map<String,String> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , yewuId);
        map.put("appkey" , appkey);
        // Pages hold 10 entries and start is sent as the page number text, so start 1 yields page
        // "1"; a fixed tourist_token goes with every list request.
        map.put("pagesize" , "10");
        map.put("page" , String.valueOf(start));
        map.put("tourist_token","android_zwx");
        addDisposable(apiServer.getEnquiryListData(map), new BaseObserver<List<EnquiryData>>(baseView) {
            @Override
            public void onSuccess(List<EnquiryData> enquiryData) {
                ((EnquiryView)baseView).EnquityListData(enquiryData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });

    }

    public void delEnquiry (String yewuId ,String aprpCode ,String xunpanId){
        Map<String , Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",aprpCode);
        map.put("xunpanId",xunpanId);
        addDisposable(apiServer.delEnquiry(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The raw server response is passed to delEnquirySuc as is; failures go to
                // showError.
                baseView.delEnquirySuc(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }

    public void xunpanCancelRed(String yewuId  , String appcode){
        Map<String , Object> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , yewuId);
        map.put("appkey" , appcode);
        // Both the result and any failure are ignored here, so the view is never called back,
        // whatever the server answers.
        addDisposable(apiServer.xunpanClick(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String msg, int code) {

            }
        });

    }

}
