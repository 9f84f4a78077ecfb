/*
 * View contract extending BaseView: getContent supplies a content string, and callbacks receive
 * SearchChatData results and a ChatHistoryTime object.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatHistoryTime;
import com.soltenia.uhelp.bean.SearchChatData;

import java.util.List;

public interface SearchChatView extends BaseView {
    void getSrarchData(List<SearchChatData> dataList);
    String getContent();
    void getTime(ChatHistoryTime chatHistoryTime);
}
