/*
 * Drives a UChatFragmentView: it lists and searches conversations, sends direct or group messages,
 * deletes, pins, marks messages read, pushes to a group and uploads images. Most methods build a
 * map from the fixed sign, yewuId and appkey, add their own fields, and subscribe the matching
 * apiServer call through addDisposable. Replies that carry data go to view callbacks such as
 * getChatList, sendMessageSuc and imagePath. Several calls have empty success handlers, so their
 * results never reach the view. Image upload instead builds a multipart request and compresses
 * each file first.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UChatHelpData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.UChatFragmentView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UChatFragmentPresenter extends BasePresenter<UChatFragmentView> {

    public UChatFragmentPresenter(UChatFragmentView baseView) {
        super(baseView);
    }

    /**
     * Fetches one page of conversations, with content sent as the name filter. pagesize goes in as
     * an Integer while page goes in as a string; for example, page 2 becomes "2".
     */
    public void getChatList(String yewuId, String appkey, int page,String content, int pagesize) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("pagesize", pagesize);
        params.put("name", content);
        params.put("page", String.valueOf(page));

        addDisposable(apiServer.getChatHomeList(params), new BaseObserver<List<ChatHomeListData>>(baseView) {
            @Override
            public void onSuccess(List<ChatHomeListData> back) {
                baseView.getChatList(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Takes the same parameters as getChatList but calls the getChatList endpoint and passes the
     * ChooseListData results to getChatChooseList.
     */
    public void getChatChooseList(String yewuId, String appkey, int page,String content, int pagesize) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("pagesize", pagesize);
        params.put("name", content);
        params.put("page", String.valueOf(page));
        addDisposable(apiServer.getChatList(params), new BaseObserver<List<ChooseListData>>(baseView) {
            @Override
            public void onSuccess(List<ChooseListData> back) {
                baseView.getChatChooseList(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * The isGroup flag picks sendGroupMsg or sendChatMsg, and both receive the same map, including
     * group_headimg and group_name.
     */
    public void sendChatMsgsData(String yewuId,String appkey,String sendYewuId,String content,boolean isGroup,String groupImg,String groupName) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // The request's sendYewuId is the current user's yewuId, while the method's sendYewuId
        // argument is sent as receiveYewuId.
        params.put("sendYewuId", yewuId);
        params.put("receiveYewuId", sendYewuId);
        params.put("content", content);
        params.put("group_headimg", groupImg);
        params.put("group_name", groupName);
        addDisposable(isGroup ? apiServer.sendGroupMsg(params) : apiServer.sendChatMsg(params), new BaseObserver<SendChatResult>(baseView) {
            @Override
            public void onSuccess(SendChatResult back) {
                baseView.sendMessageSuc(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * 删除聊天
     * @param yewuId
     * @param appkey
     * @param sendYewuId
     */
    public void delUchat(String yewuId,String appkey,String sendYewuId){
        // Removes the conversation with sendYewuId, which is sent as receiveYewuId; success is not
        // reported to the view, only errors are.
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("receiveYewuId", sendYewuId);
        addDisposable(apiServer.delete_chatList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {
                //删除成功
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Calls delXiaomi with only the base parameters; the success handler does nothing, so the view
     * hears only about failures.
     */
    public void delXiaomi(String yewuId,String appkey){
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        addDisposable(apiServer.delXiaomi(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }


    /**
     * 置顶
     * @param yewuId
     * @param appkey
     * @param sendYewuId
     */
    public void setZhiding(String yewuId,String appkey,String sendYewuId,String type){
        // Forwards type as given together with the other party's id; success calls SendSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("type", type);
        params.put("receiveYewuId", sendYewuId);
        addDisposable(apiServer.placement(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object back) {
                baseView.SendSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Builds a multipart upload where the three text fields are bodies with no media type. Each
     * path in imageList becomes one part, in list order, so an empty list sends no image parts at
     * all.
     */
    public void upImageFile(String yewuId, String appkey, List<String> imageList) {
        RequestBody biz = RequestBody.create(null, "youxie");
        RequestBody yewuIdBody = RequestBody.create(null, yewuId);
        RequestBody appkeyBody = RequestBody.create(null, appkey);
        // The array is sized to the list and filled by the counter i, so each part sits at the
        // same position as its path.
        MultipartBody.Part[] parts = new MultipartBody.Part[imageList.size()];
        int i = 0;
        for (String path : imageList) {
            File file = new File(path);
            File compressedImageFile = null;
            try {
                // An IOException here is logged, and the part is built from the original file.
                compressedImageFile = new Compressor(MyApplication.getContext()).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                compressedImageFile = file;
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
            // Each part keeps the original file's name even when its body comes from the
            // compressed file, and the field name img[] repeats for every image.
            parts[i] = MultipartBody.Part.createFormData("img[]", file.getName(), requestFile);
            i++;
        }

        // The server's list of UpImageData goes to imagePath.
        addDisposable(apiServer.upLoadImg(biz, yewuIdBody, appkeyBody, parts), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> back) {
                baseView.imagePath(back);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * 更新单条聊天的已读状态
     *
     * @param yewuId           我的id
     * @param appkey       appkey
     * @param sendYewuId       接收者id
     */
    public void chat_one_edit(String yewuId, String appkey, String sendYewuId,String chatId,String isread) {
        // Sends the given isread value for one message, chatId; receiveYewuId is the other party
        // and sendYewuId is the current user.
        Map<String, Object> params = new HashMap<>();
        params.put("isread",isread);
        params.put("sign", "youxie");
        params.put("appkey", appkey);
        params.put("yewuId", yewuId);
        params.put("chatId", chatId);
        params.put("receiveYewuId", sendYewuId);
        params.put("sendYewuId", yewuId);
        // Both handlers are empty, so neither outcome reaches the view.
        addDisposable(apiServer.chat_one_edit(params), new BaseObserver(baseView) {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onSuccess(Object back) {

            }
        });
    }

    /**
     * 发布聊天消息到群
     *
     * @param yewuId           我的id
     * @param appkey       appkey
     * @param sendYewuId       群id
     */
    public void pushGroup(String yewuId, String appkey, String sendYewuId,String content) {
        // Posts content as group_detail to the group that sendYewuId names, sent as group_id; as
        // with chat_one_edit, neither outcome reaches the view.
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        params.put("group_id", sendYewuId);
        params.put("group_detail", content);
        addDisposable(apiServer.group_push(params), new BaseObserver(baseView) {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onSuccess(Object back) {

            }
        });
    }



    public void getUChatHelpData(String yewuId, String appkey) {

        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", yewuId);
        params.put("appkey", appkey);
        // On success the view receives no callback; only failures reach showError.
        addDisposable(apiServer.getUChatHelpNews(params), new BaseObserver<UChatHelpData>(baseView) {
            @Override
            public void onSuccess(UChatHelpData back) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }

        });
    }
}
