/*
 * Loads access statistics for a day, month or year range. Each method builds the same request map,
 * with a fixed sign plus the caller's yewuId and appkey, and calls a different apiServer endpoint.
 * Each result arrives as an AccessDayData. The call is registered through addDisposable with a
 * BaseObserver. On success the view gets the whole object and its getCounts_day list. On failure
 * the message and code go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.AccessDayData;
import com.soltenia.uhelp.view.AccessLogView;

import java.util.HashMap;
import java.util.Map;

public class AccessLogPresenter extends BasePresenter<AccessLogView> {

    public AccessLogPresenter(AccessLogView view) {
        super(view);
    }

    /**
     * Requests day-level counts; the view receives them through setDayData and setXData.
     */
    public void getDay(String yewuId,String appkey){
        Map<String,Object> map=new HashMap<>();
        // The sign value is a constant sent unchanged with each of the three requests.
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appkey);
        addDisposable(apiServer.visit_day(map), new BaseObserver<AccessDayData>(baseView) {
            @Override
            public void onSuccess(AccessDayData o) {
                baseView.setDayData(o);
                baseView.setXData(o.getCounts_day());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
    /**
     * Same flow as getDay against visit_month; the response still fills the view through
     * getCounts_day.
     */
    public void getMonth(String yewuId,String appkey){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appkey);
        addDisposable(apiServer.visit_month(map), new BaseObserver<AccessDayData>(baseView) {
            @Override
            public void onSuccess(AccessDayData o) {
                baseView.setDayData(o);
                baseView.setXData(o.getCounts_day());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    public void getYear(String yewuId,String appkey){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",yewuId);
        map.put("appkey",appkey);
        addDisposable(apiServer.visit_year(map), new BaseObserver<AccessDayData>(baseView) {
            @Override
            public void onSuccess(AccessDayData o) {
                // Here setXData runs before setDayData, the reverse of getDay and getMonth; keep
                // the order in mind if the view's two setters depend on each other.
                baseView.setXData(o.getCounts_day());
                baseView.setDayData(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

}
