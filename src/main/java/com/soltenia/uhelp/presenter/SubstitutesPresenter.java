/*
 * Loads a page of substitute-sale listings and switches the substitute-sale state of one product,
 * reporting results to a SubstitutesView. Both methods build their parameter maps in place from
 * the fixed sign value and the caller's yewuId and appkey. They then subscribe through
 * addDisposable, and failures from either go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.view.SubstitutesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubstitutesPresenter extends BasePresenter<SubstitutesView> {

    public SubstitutesPresenter(SubstitutesView baseView) {
        super(baseView);
    }

    public void getSubsitutesData(String yewuId, String appkey, int id) {

        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // Page size is fixed at ten and sent as a string, so showing more results means calling
        // again with the next page number.
        params.put("pagesize", "10");
        // The int page is sent as text; for example, an id of 3 is sent as "3".
        params.put("page", String.valueOf(id));

        addDisposable(apiServer.getDaimaiPublicRes(params), new BaseObserver<List<HomeTypeDataRes>>(baseView) {
            @Override
            public void onSuccess(List<HomeTypeDataRes> back) {
                baseView.setSubstitusData(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    public void setDaiMai(String yewuId, String appkey, String productId, String status){
        // Unlike the listing request, this map is typed String to String, and setDaiMai is passed
        // that String-valued map.
        Map<String, String> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("productId", productId);
        params.put("status", status);

        // The raw BaseObserver does not read the reply body; SetDaiMaiSuc only signals that the
        // call succeeded.
        addDisposable(apiServer.setDaiMai(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {
                baseView.SetDaiMaiSuc();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
