/*
 * View contract extending BaseView: getContent supplies a content string, and callbacks receive
 * chat home lists, choose lists, uploaded image data and a SendChatResult.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface UChatFragmentView extends BaseView {
    void getChatList(List<ChatHomeListData> dataList);

    void getChatChooseList(List<ChooseListData> dataList);
    String getContent();

    void imagePath(List<UpImageData> dataList);
    void sendMessageSuc(SendChatResult o);
    /**
     * Separate from sendMessageSuc, this one carries no result object.
     */
    void SendSuccess();

}
