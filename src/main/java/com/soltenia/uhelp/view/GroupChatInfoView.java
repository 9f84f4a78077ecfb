/*
 * Group screen contract that receives one GroupDetailData, two separate GroupInfoData list
 * callbacks, and no-argument outGroupSuccess and delSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.GroupDetailData;
import com.soltenia.uhelp.bean.GroupInfoData;

import java.util.List;

public interface GroupChatInfoView extends BaseView {
    public void getGroupDetailData(GroupDetailData groupDetailData);

    /**
     * Same signature as getGroupInfoData below; which one a caller invokes decides which handler
     * runs.
     */
    public void getGroupInfoDatas(List<GroupInfoData> list);
    public void getGroupInfoData(List<GroupInfoData> list);

    public void outGroupSuccess();
    public void delSuccess();
}
