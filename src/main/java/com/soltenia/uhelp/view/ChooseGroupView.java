/*
 * Screen contract with one callback that receives a list of GroupListData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.GroupListData;

import java.util.List;

public interface ChooseGroupView extends BaseView {
    public void ChooseGroupData(List<GroupListData> list);
}
