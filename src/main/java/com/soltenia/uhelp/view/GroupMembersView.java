/*
 * Screen contract that receives a list of RingPeopleData and, separately, a list of GroupInfoData
 * through the same signature used in GroupChatInfoView.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;

import java.util.List;

public interface GroupMembersView extends BaseView {
    public void getRingPeople(List<RingPeopleData> list);
    public void getGroupInfoData(List<GroupInfoData> list);
}
