/*
 * Screen contract that receives a chat list and a CreaterGroupData, supplies a name string via
 * getName, and gets a no-argument JoinSuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.CreaterGroupData;

import java.util.List;

public interface ChooseFriendsView extends BaseView {
    public void getChatList(List<ChatHomeListData> list);
    public void CreaterGroupSuccess(CreaterGroupData mdata);
    public String getName();
    public void JoinSuccess();
}
