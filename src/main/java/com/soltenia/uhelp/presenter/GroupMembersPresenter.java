/*
 * Loads two lists for a group member screen, the users of a circle and the members of a group, and
 * passes each to its own GroupMembersView callback, with failures going to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.view.GroupMembersView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMembersPresenter extends BasePresenter<GroupMembersView> {

    public GroupMembersPresenter(GroupMembersView baseView) {
        super(baseView);
    }

    /**
     * The caller builds the whole request map, so this method adds no sign or ids of its own.
     */
    public void getRingPeople(Map<String, Object> map) {
        addDisposable(apiServer.circle_users_list(map), new BaseObserver<List<RingPeopleData>>(baseView) {
            @Override
            public void onSuccess(List<RingPeopleData> ringPeopleData) {
                baseView.getRingPeople(ringPeopleData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /*查看群成员*/
    public void getGroupListInfo(String yewuId, String appkey, String group_id, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        // Unlike GroupChatInfoPresenter, the page size is fixed at "50" and the caller supplies
        // page, stepping through pages by passing 1, 2, 3 and so on.
        map.put("pagesize","50");
        map.put("page", page);
        addDisposable(apiServer.getGroupInfo(map), new BaseObserver<List<GroupInfoData>>(baseView) {
            @Override
            public void onSuccess(List<GroupInfoData> groupInfoData) {
                baseView.getGroupInfoData(groupInfoData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
}
