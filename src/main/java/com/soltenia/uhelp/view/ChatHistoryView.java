/*
 * Screen contract that receives a list of ChatRecordData and a no-argument downSuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatRecordData;

import java.util.List;

public interface ChatHistoryView extends BaseView {
    public void getChatHistory(List<ChatRecordData> list);
    public void downSuccess();
}
