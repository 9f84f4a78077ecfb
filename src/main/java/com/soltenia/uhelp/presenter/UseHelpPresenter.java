/*
 * Loads the first help page for UseHelpView from one of two endpoints, general help or legal help,
 * and hands the list to the same setUseHelpData callback. Both methods send an identical request:
 * the sign value, user, key, page 1 and 20 items, all as strings. Errors go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.UseHelpData;
import com.soltenia.uhelp.view.UseHelpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseHelpPresenter extends BasePresenter<UseHelpView> {
    public UseHelpPresenter(UseHelpView baseView) {
        super(baseView);
    }

    /**
     * 获取初始数据
     *
     * @param yewuId
     * @param appkey
     */
    public void getUseHelpList(String yewuId, String appkey) {
        // Page and page size are fixed strings, so only the first 20 entries can be fetched; there
        // is no paging argument.
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("page", String.valueOf(1));
        params.put("appkey", appkey);
        params.put("pagesize", "20");

        addDisposable(apiServer.getUseHelpData(params),
                new BaseObserver<List<UseHelpData>>(baseView) {
                    @Override
                    public void onSuccess(List<UseHelpData> useHelpDatas) {
                        ((UseHelpView) baseView).setUseHelpData(useHelpDatas);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 获取法律帮助
     *
     * @param yewuId
     * @param appkey
     */
    public void legalHelp(String yewuId, String appkey) {
        // Same parameters as getUseHelpList; only the endpoint differs, and the view cannot tell
        // which call its list came from.
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("page", String.valueOf(1));
        params.put("appkey", appkey);
        params.put("pagesize", "20");

        addDisposable(apiServer.legalHelp(params),
                new BaseObserver<List<UseHelpData>>(baseView) {
                    @Override
                    public void onSuccess(List<UseHelpData> useHelpDatas) {
                        ((UseHelpView) baseView).setUseHelpData(useHelpDatas);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }
}
