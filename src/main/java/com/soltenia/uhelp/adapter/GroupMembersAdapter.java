/*
 * Shows circle members as rows of avatar and name, with HeadNameAdapter reading both values from
 * each RingPeopleData.
 */
package com.soltenia.uhelp.adapter;

import com.soltenia.uhelp.bean.RingPeopleData;

import java.util.List;

/**
 * 圈子成员列表：头像和名字，点击整行
 */
public class GroupMembersAdapter extends HeadNameAdapter<RingPeopleData> {

    public GroupMembersAdapter(List<RingPeopleData> list) {
        super(list);
    }

    @Override
    String headimg(RingPeopleData item) {
        return item.getHeadimg();
    }

    @Override
    String name(RingPeopleData item) {
        return item.getName();
    }
}
