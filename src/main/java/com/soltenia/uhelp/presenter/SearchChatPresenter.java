/*
 * Runs two chat-history requests and passes their results to the SearchChatView. getSearchChat
 * searches one conversation. It sends the text the view holds and a start time. getHistoryTime
 * sends only the ids and the conversation type and returns a ChatHistoryTime. Each method builds a
 * fresh map with the fixed "sign" value and sets "l_type" from isGroup. It then registers the call
 * through the inherited addDisposable.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatHistoryTime;
import com.soltenia.uhelp.bean.SearchChatData;
import com.soltenia.uhelp.view.SearchChatView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchChatPresenter extends BasePresenter<SearchChatView> {


    public SearchChatPresenter(SearchChatView userView) {
        super(userView);
    }


    /**
     * The search text comes from baseView.getContent() when the map is built, not from a
     * parameter, so the view must already hold the current text. time is sent unchanged as
     * "star_time".
     */
    public void getSearchChat(String id, String key, String friendId, boolean isGroup, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("receiveYewuId", friendId);
        map.put("content", baseView.getContent());
        map.put("star_time", time);
        // true sends "group" and false sends "friend"; these are the only two values "l_type" can
        // take here.
        if (isGroup) {
            map.put("l_type", "group");
        } else {
            map.put("l_type", "friend");
        }

        // A successful list goes to getSrarchData. A failure goes to showError with the server's
        // message and code.
        addDisposable(apiServer.getSearchChat(map), new BaseObserver<List<SearchChatData>>(baseView) {
            @Override
            public void onSuccess(List<SearchChatData> list) {
                baseView.getSrarchData(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message, code);
            }
        });
    }


    /**
     * Sends the same id, key, friendId and conversation-type fields as getSearchChat, without
     * content or a start time. A result reaches the view only through getTime.
     */
    public void getHistoryTime(String id, String key, String friendId, boolean isGroup) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", id);
        map.put("appkey", key);
        map.put("receiveYewuId", friendId);
        if (isGroup) {
            map.put("l_type", "group");
        } else {
            map.put("l_type", "friend");
        }
        addDisposable(apiServer.history_times(map), new BaseObserver<ChatHistoryTime>(baseView) {
            @Override
            public void onSuccess(ChatHistoryTime data) {
                baseView.getTime(data);
            }

            @Override
            public void onError(String message, int code) {

            }
        });

    }

}
