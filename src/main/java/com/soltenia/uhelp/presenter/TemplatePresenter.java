/*
 * Fetches the list of templates and applies a chosen one for a TemplateView. Each method sends the
 * fixed sign with the caller's yewuId and appkey. getTemplateData passes the list to
 * getTemplateDataList or reports errors through showError. setTemplate adds template_id and calls
 * setSuccess when the call succeeds.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.TemplateDataList;
import com.soltenia.uhelp.view.TemplateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplatePresenter extends BasePresenter<TemplateView> {

    public TemplatePresenter(TemplateView baseView) {
        super(baseView);
    }

    public void getTemplateData(String yewuId,String appkey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // The list arrives already parsed into TemplateDataList items and is given to the view as
        // is.
        addDisposable(apiServer.getTemplateList(params), new BaseObserver<List<TemplateDataList>>(baseView) {
            @Override
            public void onSuccess(List<TemplateDataList> back) {
                baseView.getTemplateDataList(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }

        });
    }

    public void setTemplate(String yewuId,String appkey,String template_id){
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("template_id", template_id);
        addDisposable(apiServer.setTemplate(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {
                baseView.setSuccess();
            }

            // A failed apply reaches no view callback, so in that case the screen gets neither
            // setSuccess nor showError.
            @Override
            public void onError(String msg, int code) {

            }
        });
    }
}
