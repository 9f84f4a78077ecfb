/*
 * Screen contract with one callback that receives a list of MembersData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MembersData;

import java.util.List;

public interface InviteMembersView extends BaseView {
    public void getListData(List<MembersData> list);
}
