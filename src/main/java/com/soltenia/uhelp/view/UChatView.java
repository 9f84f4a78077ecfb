/*
 * View contract extending BaseView for chat: getMsg supplies the message text, and callbacks
 * receive send results, group info with an int, joined and record chat lists, emoticons from the
 * emoji library, file and video data, uploaded images, and signals that carry a position.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatFileData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;
import com.ezreal.emojilibrary.EmoticonData;

import java.util.List;

public interface UChatView extends BaseView {
    String getMsg();

    void SendUChatReuslt(SendChatResult result);

    void getGroupInfoData(List<GroupInfoData> data,int postion);

    void getChatJoin(List<ChatRecordData> data);

    void getChatRecord(List<ChatRecordData> data);

    void getEmoticonData(List<EmoticonData> data);

    /**
     * Receives the nested FileNameBean of ChatFileData rather than the outer object.
     */
    void getFilePath(ChatFileData.FileNameBean fileNameBean);

    void getVideoPath(ChatVideoData video);

    void isVisiableRed(int position);
    void imagePath(List<UpImageData> dataList);

    void downSuccess();

    /**
     * Takes an int position, as isVisiableRed does.
     */
    void Unsuccessful(int position);
}
