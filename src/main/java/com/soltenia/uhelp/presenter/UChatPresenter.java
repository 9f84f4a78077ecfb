/*
 * Sends the chat screen's requests for one-to-one and group conversations: text messages, history
 * pages, read and @-mention marks, recalls, emoticons, red-packet status, and multipart uploads of
 * images, video, voice and files. Most methods build a fresh parameter map or set of multipart
 * parts, tag it with the same "youxie" sign value, and pass the inherited apiServer observable to
 * addDisposable. A BaseObserver then routes the result to a UChatView callback. Some methods pick
 * between a group and a one-to-one endpoint with an isGroup flag but send one shared map. Only
 * what BasePresenter holds is kept between calls, so the methods can be called in any order.
 */
package com.soltenia.uhelp.presenter;

import android.annotation.SuppressLint;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ChatFileData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.VersionUpdateUtil;
import com.soltenia.uhelp.view.UChatView;
import com.ezreal.emojilibrary.EmoticonData;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Bound to one UChatView for its whole life; baseView and apiServer come from BasePresenter and
 * are used by every method without null checks.
 */
public class UChatPresenter extends BasePresenter<UChatView> {
    public UChatPresenter(UChatView baseView) {
        super(baseView);
    }

    /**
     * 发送聊天消息
     *
     * @param yewuId
     * @param appkey
     * @param receiveYewuId
     * @param content
     * @param isGroup
     */
    public void sendChatMsgs(String yewuId, String appkey, String receiveYewuId, String content
            , boolean isGroup, String group_headimg, String group_name) {
        // Both endpoints get this same map. sendYewuId repeats yewuId. group_headimg and
        // group_name go out even when isGroup is false, and may then be null, which HashMap
        // accepts.
        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("sendYewuId", yewuId);
        requestParams.put("receiveYewuId", receiveYewuId);
        requestParams.put("content", content);
        requestParams.put("group_headimg", group_headimg);
        requestParams.put("group_name", group_name);
        // isGroup only picks the endpoint; both paths report through the same SendChatResult
        // callback and the same error handling.
        addDisposable(isGroup ? apiServer.sendGroupMsg(requestParams)
                : apiServer.sendChatMsg(requestParams), new BaseObserver<SendChatResult>(baseView) {
            @Override
            public void onSuccess(SendChatResult result) {
                baseView.SendUChatReuslt(result);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * 获取聊天记录
     *
     * @param yewuId
     * @param appkey
     * @param sendYewuId
     */
    public void getChatRecord(String yewuId, String appkey, String sendYewuId, int page, boolean isGroup) {
        // group_id and receiveYewuId both carry the sendYewuId argument, while the sendYewuId key
        // carries yewuId, so one map serves the group and the one-to-one history endpoints.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("sendYewuId", yewuId);
        requestParams.put("group_id", sendYewuId);
        requestParams.put("receiveYewuId", sendYewuId);
        // page is a row offset, not a page number: the window starts at limit_front and ends at
        // limit_after, 15 rows later. For example, page 30 gives limit_front 30, limit_after 45
        // and limit_count 15.
        requestParams.put("limit_count", 15);
        requestParams.put("limit_after", page + 15);
        requestParams.put("limit_front", page);
        // Paired with the log in onSuccess under the same tag, so the two timestamps give the
        // round-trip time of the history request.
        MLog.i(System.currentTimeMillis() + "---888---");
        addDisposable(isGroup ? apiServer.getChatGroup(requestParams)
                        : apiServer.getChatRecord(requestParams),
                new BaseObserver<List<ChatRecordData>>(baseView) {
                    @Override
                    public void onSuccess(List<ChatRecordData> chatRecordDatas) {
                        MLog.i(System.currentTimeMillis() + "---888---");
                        ((UChatView) baseView).getChatRecord(chatRecordDatas);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 获取最后一条聊天信息
     *
     * @param yewuId
     * @param appkey
     * @param sendYewuId
     */
    public void getJoinData(String yewuId, String appkey, String sendYewuId) {
        // Always queries the group-history endpoint, whatever kind of chat it is, for a single row
        // (page 1, page size 1). The values are strings here, unlike the numeric limits in
        // getChatRecord.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("sendYewuId", yewuId);
        requestParams.put("group_id", sendYewuId);
        requestParams.put("receiveYewuId", sendYewuId);
        requestParams.put("pagesize", "1");
        requestParams.put("page", String.valueOf(1));
        addDisposable(apiServer.getChatGroup(requestParams),
                new BaseObserver<List<ChatRecordData>>(baseView) {
                    @Override
                    public void onSuccess(List<ChatRecordData> chatRecordDatas) {
                        ((UChatView) baseView).getChatJoin(chatRecordDatas);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 删除聊天记录
     *
     * @param yewuId
     * @param appkey
     */
    public void cleanChat(String yewuId, String appkey) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        // Only yewuId and appkey are sent, with no conversation id. Neither outcome reaches the
        // view.
        addDisposable(apiServer.cleanChat(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }


    /**
     * 图片上传
     *
     * @param yewuId
     * @param appkey
     * @param paths
     */
    public void upImageFile(String yewuId, String appkey, List<String> paths) {

        // The three leading text parts are built with a null media type and are the same in every
        // upload method of this class.
        RequestBody type = RequestBody.create(null, "youxie");
        RequestBody yewu_id = RequestBody.create(null, yewuId);
        RequestBody appkey1 = RequestBody.create(null, appkey);


        // One slot per path, filled in list order by the counter i. An empty list gives an empty
        // array and the request is still sent.
        MultipartBody.Part[] parts = new MultipartBody.Part[paths.size()];
        int i = 0;
        for (String path : paths) {
            File f = new File(path);
            File file = null;
            // Compression runs synchronously on the calling thread before anything is subscribed,
            // so a long list delays the caller.
            try {
                file = new Compressor(MyApplication.getContext()).compressToFile(f);
            } catch (IOException e) {
                e.printStackTrace();
                // If compression fails with IOException, the original file is uploaded
                // uncompressed instead of aborting the whole batch.
                file = f;
            }

            RequestBody fileResq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every image shares the "img[]" field name. The filename comes from the original file
            // f even when the compressed copy's bytes are sent.
            parts[i] = MultipartBody.Part.createFormData("img[]", f.getName(), fileResq);
            i++;
        }

        // The server's list of UpImageData goes to imagePath; failures go to showError with the
        // server message and code.
        addDisposable(apiServer.upLoadImg(type, yewu_id, appkey1, parts), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> upImageData) {
                ((UChatView) baseView).imagePath(upImageData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 视频上传
     *
     * @param yewuId
     * @param appkey
     * @param path
     */
    public void upLoadChatFile(String yewuId, String appkey, String path, String imgPath) {

        RequestBody type = RequestBody.create(null, "youxie");
        RequestBody yewu_id = RequestBody.create(null, yewuId);
        RequestBody appkey1 = RequestBody.create(null, appkey);


        // The video goes in the "media" field and its still image in the "image" field. The files
        // are not checked here, so a bad path only fails once the request body is written.
        File f = new File(path);
        RequestBody fileResq = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", f.getName(), fileResq);

        File fImag = new File(imgPath);
        RequestBody fileResqImag = RequestBody.create(MediaType.parse("multipart/form-data"), fImag);
        MultipartBody.Part bodyImag = MultipartBody.Part.createFormData("image", fImag.getName(), fileResqImag);

        // The image part comes before the video part here; this order must match the parameter
        // order of apiServer.upLoadChatFile.
        addDisposable(apiServer.upLoadChatFile(type, yewu_id, appkey1, bodyImag, body),
                new BaseObserver<ChatVideoData>(baseView) {
                    @Override
                    public void onSuccess(ChatVideoData chatVideoData) {
                        baseView.getVideoPath(chatVideoData);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 语音上传
     *
     * @param yewuId
     * @param appkey
     * @param path
     */
    public void upLoadVoiceChatFile(String yewuId, String appkey, String path
    ) {
        // Voice uses the same "media" field as video and the same ChatVideoData response, so its
        // result is also delivered through getVideoPath.
        RequestBody type = RequestBody.create(null, "youxie");
        RequestBody yewu_id = RequestBody.create(null, yewuId);
        RequestBody appkey1 = RequestBody.create(null, appkey);

        File f = new File(path);
        RequestBody fileResq = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", f.getName(), fileResq);

        addDisposable(apiServer.upLoadVoiceChatFile(type, yewu_id, appkey1, body),
                new BaseObserver<ChatVideoData>(baseView) {
                    @Override
                    public void onSuccess(ChatVideoData chatVideoData) {
                        baseView.getVideoPath(chatVideoData);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 文件上传
     *
     * @param yewuId
     * @param appkey
     * @param path
     */
    public void upLoadFile(String yewuId, String appkey, String path) {

        RequestBody type = RequestBody.create(null, "youxie");
        RequestBody yewu_id = RequestBody.create(null, yewuId);
        RequestBody appkey1 = RequestBody.create(null, appkey);

        File f = new File(path);
        RequestBody fileResq = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        // Generic files use the "file_name" field. On success the view receives only the returned
        // file name string, not the whole ChatFileData.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file_name", f.getName(), fileResq);

        addDisposable(apiServer.upLoadFile(type, yewu_id, appkey1, body),
                new BaseObserver<ChatFileData>(baseView) {
                    @Override
                    public void onSuccess(ChatFileData upImageData) {
                        baseView.getFilePath(upImageData.getFile_name());
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 单聊已读标记
     *
     * @param yewuId
     * @param appkey
     * @param receiveYewuId
     */
    public void readChat(String yewuId, String appkey, String receiveYewuId) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        // Here the sendYewuId key carries the receiveYewuId argument, the reverse of sendChatMsgs,
        // where it carries yewuId. Results are not reported to the view.
        requestParams.put("sendYewuId", receiveYewuId);
        addDisposable(apiServer.readChat(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * 标红潜水（聊天播放）
     *
     * @param yewuId
     * @param appkey
     * @param chat_id
     */
    public void play_post(String yewuId, String appkey, String chat_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        // This key is snake_case chat_id, while chat_one_delete and chat_one_edit send the
        // camel-case chatId.
        requestParams.put("chat_id", chat_id);
        addDisposable(apiServer.play_post(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * 撤回聊天记录
     *
     * @param yewuId
     * @param appkey
     * @param chat_id
     */
    public void chat_one_delete(String yewuId, String appkey, String chat_id, int position) {
        // The recall request carries no receiver id, only the chat id under the camel-case key
        // chatId.
        HashMap<String, Object> requestParams = new HashMap<>();

        requestParams.put("sign", "youxie");
        requestParams.put("appkey", appkey);
        requestParams.put("yewuId", yewuId);
        requestParams.put("chatId", chat_id);

        addDisposable(apiServer.chat_one_delete(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        // The adapter position given by the caller is captured and handed back on
                        // success, so the view can update that one row. The view is not told which
                        // chat id it was.
                        baseView.Unsuccessful(position);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * Subscribes directly instead of through addDisposable, so this download is not tracked with
     * the other requests. The annotation silences the lint warning about the ignored subscribeWith
     * result.
     */
    @SuppressLint("CheckResult")
    public void downFile(String path, String pathSave) {
        apiServer.downloadFile(path)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // map runs on the io scheduler set by subscribeOn, so saveFile writes the
                        // body to disk off the main thread. The returned path is passed on, but
                        // onSuccess ignores it and only signals downSuccess.
                        File file = VersionUpdateUtil.saveFile(pathSave, responseBody);
                        return file.getPath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new BaseObserver<Object>(baseView) {
                            @Override
                            public void onSuccess(Object path) {
                                baseView.downSuccess();
                            }

                            @Override
                            public void onError(String message, int code) {
                                // The server message is replaced by a fixed "read failed" text;
                                // only the code is passed through.
                                baseView.showError("读取失败！", code);
                            }
                        }
                );
    }

    /**
     * 标记聊天（单聊）
     *
     * @param yewuId
     * @param appkey
     * @param receiveYewuId
     * @param chat_id
     * @param isread
     */
    public void chat_one_edit(String yewuId, String appkey, String receiveYewuId, String chat_id, String isread) {
        HashMap<String, Object> requestParams = new HashMap<>();

        // isread is sent exactly as the caller gives it, with sendYewuId set to the current user
        // and receiveYewuId to the peer argument.
        requestParams.put("isread", isread);
        requestParams.put("sign", "youxie");
        requestParams.put("appkey", appkey);
        requestParams.put("yewuId", yewuId);
        requestParams.put("chatId", chat_id);
        requestParams.put("receiveYewuId", receiveYewuId);
        requestParams.put("sendYewuId", yewuId);


        addDisposable(apiServer.chat_one_edit(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * @param yewuId
     * @param appkey
     * @param group_id
     * @param group_detail
     */
    public void pushGroup(String yewuId, String appkey, String group_id, String group_detail) {
        // Sends group_detail for group_id; the view gets no callback either way.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("group_id", group_id);
        requestParams.put("group_detail", group_detail);
        addDisposable(apiServer.group_push(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * page is echoed back to getGroupInfoData with the list, so the view can tell a first load
     * from a later page; 20 members per page, filtered by name.
     */
    public void getGroupListInfo(String yewuId, String appkey, String group_id, int page, String name) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("group_id", group_id);
        requestParams.put("pagesize", 20);
        requestParams.put("page", page);
        requestParams.put("name", name);
        addDisposable(apiServer.getGroupInfo(requestParams),
                new BaseObserver<List<GroupInfoData>>(baseView) {
                    @Override
                    public void onSuccess(List<GroupInfoData> infoData) {
                        ((UChatView) baseView).getGroupInfoData(infoData, page);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 设置@ 朋友
     */
    public void setAtFriend(String yewuId, String appkey, String group_id,
                            List<String> passive_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("group_id", group_id);

        // is_read is fixed to "1". The passive_id list goes into the map as a List object, so how
        // it is encoded is up to apiServer.mark_post.
        requestParams.put("is_read", "1");
        requestParams.put("passive_id", passive_id);

        addDisposable(apiServer.mark_post(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );

    }

    /**
     * 有@ 消息
     */
    public void readAt(String yewuId, String appkey,String group_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("group_id", group_id);

        // Only the group id and the user are sent; readAt gets no conversation type flag and
        // reports nothing back.
        addDisposable(apiServer.readAt(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );

    }

    /**
     * 群聊已读标记
     */
    public void readGroupChat(String yewuId, String appkey, String group_id) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("group_id", group_id);
        // The group counterpart of readChat, keyed by group_id alone, with no sendYewuId.
        addDisposable(apiServer.readGroupChat(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    public void getEmoticonList(String yewuId, String appkey) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        // Only success reaches the view through getEmoticonData; a failure shows no error message.
        addDisposable(apiServer.emoticonList(requestParams),
                new BaseObserver<List<EmoticonData>>(baseView) {
                    @Override
                    public void onSuccess(List<EmoticonData> emoticonData) {
                        ((UChatView) baseView).getEmoticonData(emoticonData);
                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }
        );
    }

    /**
     * 红包状态查询；出错时把错误码交给界面决定是否显示红包
     */
    public void openRedView(String yewuId, String appkey, String type) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sign", "youxie");
        requestParams.put("yewuId", yewuId);
        requestParams.put("appkey", appkey);
        requestParams.put("type", type);
        addDisposable(apiServer.chat_red_white(requestParams),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String msg, int code) {
                        // Success does nothing, and showError is never called here, so a failure
                        // code is not shown to the user as an error message.
                        baseView.isVisiableRed(code);
                    }
                }
        );
    }
}
