/*
 * Loads chat history around a message found by search, and downloads files shown in that history.
 * getChatHistory sends the target id, a friend or group flag, the anchor message id and a
 * direction, and asks for 15 records per page. downFile saves a file to a local path and tells the
 * view when it is done.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.view.ChatHistoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天历史记录：以搜索到的那条消息为中心向前/向后分页
 */
public class ChatHistoryPresenter extends BasePresenter<ChatHistoryView> {
    public ChatHistoryPresenter(ChatHistoryView baseView) {
        super(baseView);
    }

    /**
     * 获取历史记录
     *
     * @param receiveYewuId 好友 id 或群 id
     * @param chatId        搜索到的消息 id
     * @param page          页码，从 1 开始
     * @param isMore        true 取 chatId 之后（更新）的记录，false 取之前（更早）的记录
     */
    public void getChatHistory(String yewuId, String appkey, String receiveYewuId, boolean isGroup, int chatId, int page, boolean isMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("receiveYewuId", receiveYewuId);
        // receiveYewuId holds either a friend id or a group id, and l_type says which, so isGroup
        // must match the id passed.
        if (isGroup) {
            map.put("l_type", "group");
        } else {
            map.put("l_type", "friend");
        }
        map.put("chatId", String.valueOf(chatId));
        // Direction and anchor work together: chatId 500 with isMore false and page 2 asks for the
        // second block of 15 records before message 500.
        map.put("type", isMore ? "after" : "before");
        map.put("page", String.valueOf(page));
        map.put("pagesize", "15");
        addDisposable(apiServer.getSearchChatData(map), new BaseObserver<List<ChatRecordData>>(baseView) {
            @Override
            public void onSuccess(List<ChatRecordData> list) {
                baseView.getChatHistory(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 下载聊天中的文件，保存到 pathSave
     */
    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        // The download is subscribed directly with subscribeWith. Success calls downSuccess, and
        // any failure shows the fixed text 读取失败！ with its code.
        download(path, pathSave)
                .subscribeWith(
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {
                                baseView.downSuccess();
                            }

                            @Override
                            public void onError(String message, int code) {
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }
}
