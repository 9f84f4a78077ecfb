/*
 * Fetches a group list for a user and hands it to a ChooseGroupView. getChooseGroup builds a
 * parameter map, submits it through apiServer.groupList, and routes the parsed list or the failure
 * back to the view given to the constructor.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.GroupListData;
import com.soltenia.uhelp.view.ChooseGroupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseGroupPresenter extends BasePresenter<ChooseGroupView> {

    public ChooseGroupPresenter(ChooseGroupView baseView) {
        super(baseView);
    }

    public void getChooseGroup(String yewuId, String appkey) {
        Map<String , Object> map = new HashMap<>();
        map.put("sign" , "youxie");
        map.put("yewuId" , yewuId);
        map.put("appkey" , appkey);
        // On success the whole list goes to ChooseGroupData unchanged; on failure the message and
        // code go to showError.
        addDisposable(apiServer.groupList(map), new BaseObserver<List<GroupListData>>(baseView) {
            @Override
            public void onSuccess(List<GroupListData> groupListData) {
                ((ChooseGroupView) baseView).ChooseGroupData(groupListData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }
}
