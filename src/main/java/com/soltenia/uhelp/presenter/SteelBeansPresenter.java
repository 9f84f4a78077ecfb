/*
 * Loads a rule list and a paged score record list for a SteelBeansView. Both requests carry the
 * fixed "sign" and the caller's id and key. The record request adds type, a page size of 10 and
 * the page number as a string. Rules go to getRuleList and records to getScoreList, with record
 * failures sent to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RuleData;
import com.soltenia.uhelp.bean.ScoreData;
import com.soltenia.uhelp.view.SteelBeansView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SteelBeansPresenter extends BasePresenter<SteelBeansView> {
    public SteelBeansPresenter(SteelBeansView userView) {
        super(userView);
    }

    /**
     * No type or paging fields are sent; the rule list arrives at getRuleList.
     */
    public void getRuleList(String id, String key){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey",key);
        addDisposable(apiServer.score_list(map), new BaseObserver<List<RuleData>>(baseView) {
            @Override
            public void onSuccess(List<RuleData> list) {
                baseView.getRuleList(list);
            }

            @Override
            public void onError(String message, int code) {

            }
        });

    }

    /**
     * The page number is converted to a string, so page 2 is sent as "2" with pagesize "10". The
     * caller keeps the page count and passes the next value on each call.
     */
    public void getScoreRecordList(String id, String key,String type,int page){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey",key);
        map.put("type",type);
        map.put("pagesize", "10");
        map.put("page", String.valueOf(page));
        addDisposable(apiServer.score_record(map), new BaseObserver<List<ScoreData>>(baseView) {
            @Override
            public void onSuccess(List<ScoreData> list) {
                baseView.getScoreList(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message,code);
            }
        });

    }

}
