/*
 * Screen contract with one callback that receives a ReadGroupData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ReadGroupData;

public interface GroupMsgReadView extends BaseView {
    public void GroupMsgData(ReadGroupData readGroupData);
}
