/*
 * Serves an enquiry detail screen. xunpanDetail loads one enquiry's EnquiryInfoData, baojia_huifu
 * posts a reply to a quote, and delEnquiry removes the enquiry. Each call builds a parameter map
 * from the user id and app code plus its own ids.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.EnquiryInfoData;
import com.soltenia.uhelp.view.EnquiryInfoView;

import java.util.HashMap;
import java.util.Map;

public class EnquiryInfoPresenter extends BasePresenter<EnquiryInfoView>{
    public EnquiryInfoPresenter(EnquiryInfoView baseView) {
        super(baseView);
    }

    public void xunpanDetail(String yewuId , String appcode,String xunpanId){
        Map<String,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appcode);
        map.put("xunpanId",xunpanId);
        map.put("tourist_token","android_zwx");
        // The detail request also carries the fixed tourist_token; a failed load is ignored, so
        // getInfoData is not called and no error is shown.
        addDisposable(apiServer.xunpanDetail(map), new BaseObserver<EnquiryInfoData>(baseView) {
            @Override
            public void onSuccess(EnquiryInfoData data) {
                baseView.getInfoData(data);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }

    /**
     * user_id repeats the first yewuId argument, while yewu_id takes the separate yewuid argument;
     * the two parameters differ only in letter case, so swapping them changes which id goes where.
     * Failures are dropped without a message.
     */
    public void baojia_huifu(String yewuId , String appcode,String yewuid,String baojiaId,String content){
        Map<String,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appcode);
        map.put("content",content);
        map.put("yewu_id",yewuid);
        map.put("baojia_id",baojiaId);
        map.put("user_id",yewuId);
        addDisposable(apiServer.baojia_huifu(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                ((EnquiryInfoView) baseView).ReplySuccess();
            }

            @Override
            public void onError(String msg, int code) {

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
                // The raw response object is passed to delEnquirySuc unchanged.
                baseView.delEnquirySuc(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }
}
