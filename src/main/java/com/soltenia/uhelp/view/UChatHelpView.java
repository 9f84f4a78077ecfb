/*
 * View contract extending BaseView that receives UChatUHelpData lists and a NotifyCount, with
 * getNotifyFail as the parameterless failure path for the count.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.NotifyCount;
import com.soltenia.uhelp.bean.UChatUHelpData;

import java.util.List;

public interface UChatHelpView extends BaseView {
    void getUChatUHelpData(List<UChatUHelpData> dataList);
    void getNotifyCount(NotifyCount data);
    void getNotifyFail();
}
