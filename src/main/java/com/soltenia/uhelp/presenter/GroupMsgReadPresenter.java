/*
 * Asks the server for the read and unread state of a group chat message and hands the resulting
 * ReadGroupData to the view's GroupMsgData callback, or passes the message and code to showError
 * on failure.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ReadGroupData;
import com.soltenia.uhelp.view.GroupMsgReadView;

import java.util.HashMap;
import java.util.Map;

public class GroupMsgReadPresenter extends BasePresenter<GroupMsgReadView> {
    public GroupMsgReadPresenter(GroupMsgReadView baseView) {
        super(baseView);
    }
    /*已读未读*/
    public void getMsgReadData(String yewuId, String appkey,String chatId,String group_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        // Both chatId and group_id are sent along with the usual sign, yewuId and appkey fields.
        map.put("chatId", chatId);
        map.put("group_id", group_id);
        addDisposable(apiServer.chatGroupRead(map), new BaseObserver<ReadGroupData>(baseView) {
            @Override
            public void onSuccess(ReadGroupData readGroupData) {
                baseView.GroupMsgData(readGroupData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
}
