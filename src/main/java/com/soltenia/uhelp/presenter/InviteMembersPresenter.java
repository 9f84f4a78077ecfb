/*
 * Pages through the people who can be invited, 10 per page, for the given yewuId and app key. Each
 * page goes to InviteMembersView, and any error goes to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MembersData;
import com.soltenia.uhelp.view.InviteMembersView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请成员：分页获取可邀请的人
 */
public class InviteMembersPresenter extends BasePresenter<InviteMembersView> {
    public InviteMembersPresenter(InviteMembersView baseView) {
        super(baseView);
    }

    public void getInviteMembersData(String yewuId, String appKey, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // The presenter keeps no page counter, so the caller tracks which page to ask for next.
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        addDisposable(apiServer.circle_list(map), new BaseObserver<List<MembersData>>(baseView) {
            @Override
            public void onSuccess(List<MembersData> list) {
                baseView.getListData(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
