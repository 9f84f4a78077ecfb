/*
 * Shows the members in a ReadGroupData read record as avatar-and-name rows, reading both fields
 * from each MsgReadBean for HeadNameAdapter.
 */
package com.soltenia.uhelp.adapter;

import com.soltenia.uhelp.bean.ReadGroupData;

import java.util.List;

/**
 * 群消息的已读/未读成员：头像和名字
 */
public class GroupMsgReadAdapter extends HeadNameAdapter<ReadGroupData.MsgReadBean> {

    public GroupMsgReadAdapter(List<ReadGroupData.MsgReadBean> list) {
        super(list);
    }

    @Override
    String headimg(ReadGroupData.MsgReadBean item) {
        return item.getHeadimg();
    }

    @Override
    String name(ReadGroupData.MsgReadBean item) {
        return item.getName();
    }
}
