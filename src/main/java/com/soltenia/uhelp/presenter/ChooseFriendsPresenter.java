/*
 * Serves the contact picker used both to create a group and to add people to one. getChatList
 * pages through people the user has chatted with, 20 per page, optionally filtered by name and
 * marked against an existing group. CreaterGroup and JoinGroup send the picked ids and names as
 * two lists. The view gets the contact list, the new group data or a join signal, and every
 * failure goes to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.view.ChooseFriendsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人：建群或拉人进群
 */
public class ChooseFriendsPresenter extends BasePresenter<ChooseFriendsView> {
    public ChooseFriendsPresenter(ChooseFriendsView baseView) {
        super(baseView);
    }

    /**
     * 联系过的人
     *
     * @param name    按名字搜索，null 不过滤
     * @param groupId 拉人进群时的群 id，已在群里的人会标出（is_selected）
     */
    public void getChatList(String yewuId, String appkey, int page, String name, String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("page", String.valueOf(page));
        params.put("pagesize", "20");
        // name and groupId are stored in the map even when null, so both keys are present whether
        // or not they are used.
        params.put("name", name);
        params.put("group_id", groupId);
        addDisposable(apiServer.get_my_chats(params), new BaseObserver<List<ChatHomeListData>>(baseView) {
            @Override
            public void onSuccess(List<ChatHomeListData> list) {
                baseView.getChatList(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 创建群聊，ids/names 第一项是创建者自己
     */
    public void CreaterGroup(String yewuId, String appkey, ArrayList ids, ArrayList names) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        // ids and names are raw lists sent under yewuIds and name. They must stay aligned by
        // index: for three members, both lists hold three entries with the creator first.
        map.put("yewuIds", ids);
        map.put("name", names);
        addDisposable(apiServer.creater_group(map), new BaseObserver<CreaterGroupData>(baseView) {
            @Override
            public void onSuccess(CreaterGroupData data) {
                baseView.CreaterGroupSuccess(data);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 拉人进群
     */
    public void JoinGroup(String yewuId, String appkey, String groupId, ArrayList ids, ArrayList names) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("yewuIds", ids);
        map.put("name", names);
        // Uses the same lists as CreaterGroup plus group_id. Success carries no data, unlike group
        // creation, which returns CreaterGroupData.
        map.put("group_id", groupId);
        addDisposable(apiServer.join_group(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.JoinSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
