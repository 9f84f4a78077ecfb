/*
 * Lets the user forward one item to one or more existing chats. The extras injected by ARouter
 * decide the payload: an empty type means a local image at the filePath extra, which is uploaded
 * first; otherwise the item in data is sent as it is. In normal mode, tapping a row opens a
 * confirm dialog for that one chat. The title-bar button switches to multi-select (up to nine
 * rows) and then opens one dialog for all checked rows. Sends go through the presenter, and each
 * success is relayed over SocketManager. A multi-select send walks the recipients one at a time by
 * the index count and closes the screen after the last one.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.HeadAdapter;
import com.soltenia.uhelp.adapter.UChatChooseAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatEdt;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.bean.SendChatMsg;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.event.ChatMsgEvent;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.presenter.UChatFragmentPresenter;
import com.soltenia.uhelp.socket.SocketManager;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.SensitiveWordsUtils;
import com.soltenia.uhelp.view.UChatFragmentView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this path so ARouter can open it with the content, type, data and thumbImg
 * extras.
 */
@Route(path = "/activity/UChatListActivity")
public class UChatListActivity extends BaseActivity<UChatFragmentPresenter> implements UChatFragmentView, OnClickItemListener {
    @BindView(R.id.enquiry_info_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_title)
    TextView mTitle;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    /**
     * True once the title-bar button has switched the list into multi-select mode. Nothing here
     * sets it back to false. It also chooses the multi-recipient branch in imagePath and
     * sendMessageSuc.
     */
    private boolean isCheck;
    /**
     * Whether the row picked in single-select mode is a group chat; it is passed to the presenter
     * as the group flag.
     */
    private boolean isGroup;
    private UChatChooseAdapter adapter;
    private int page = 1;
    private List<ChooseListData> listData;
    /**
     * tid, ltype and headList are parallel lists: index i holds the id, chat type and avatar of
     * the i-th checked row, in list order. They are rebuilt each time Done is pressed in
     * multi-select mode.
     */
    private List<String> tid;
    private List<String> ltype;
    /**
     * Local file paths handed to upImageFile. The multi-recipient dialog resets it to the single
     * filePath.
     */
    private List<String> imgList;
    private List<String> headList;
    /**
     * Number of checked rows, kept between 0 and 9 by onClickItem.
     */
    private int num;
    /**
     * Id of the last tapped row. It is the receiver when an uploaded image is sent in
     * single-select mode.
     */
    private String receId;
    private String sayTypes;
    @Autowired
    String content;
    @Autowired
    String type;
    @Autowired
    String data;
    @Autowired
    String thumbImg;//缩略图路径
    private Dialog sendDialog;
    private String group_headimg;
    private String group_name;
    private List<ChatEdt> chatEdts;
    /**
     * Socket message envelope reused for every send; sendMessageSuc overwrites its fields from
     * each server result.
     */
    private SendChatMsg msg;
    /**
     * Index into tid of the recipient currently being sent to in multi-select mode.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enquiry_info;
    }

    @Override
    protected UChatFragmentPresenter createPresenter() {
        return new UChatFragmentPresenter(this);
    }



    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Must run before any dialog reads content, type, data or thumbImg; it fills them from the
        // Intent extras.
        ARouter.getInstance().inject(this);
        mTitle.setText("选择一个聊天");
        rightView.setText("多选");
        // The current user's avatar and name from sharedPre, attached to every send as
        // group_headimg and group_name.
        group_headimg = sharedPre.getValue("headimg", "");
        group_name = sharedPre.getValue("name", "");
        listData = new LinkedList<>();
        chatEdts = new ArrayList<>();
        imgList = new ArrayList<>();
        headList = new ArrayList<>();
        tid = new ArrayList<>();
        ltype = new ArrayList<>();

    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //获取聊天列表
        presenter.getChatChooseList(businessID, appKey, page,"",100);
        // The adapter wraps listData itself, so getChatChooseList only has to append and notify.
        adapter = new UChatChooseAdapter(listData);
        mRecyclerView.setAdapter(adapter);
        // A zero change duration stops the row from cross-fading when notifyItemChanged toggles
        // its check mark.
        mRecyclerView.getItemAnimator().setChangeDuration(0L);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
        msg = new SendChatMsg();
        // The sender id is preset here; sendMessageSuc later replaces it with the send id from the
        // server.
        msg.setFromid(businessID);
    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        finish();
    }

    @OnClick(R.id.title_bar_right)
    public void OnClickViewRight() {
        // The first press enters multi-select mode; every press after that acts as Done.
        if (isCheck) {
            // Done does nothing until at least one row is checked.
            if (num == 0) {
                return;
            }
            tid.clear();
            ltype.clear();
            headList.clear();
            // Rebuilds the parallel recipient lists from the checked rows, so their order follows
            // listData.
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).isCheck()) {
                    tid.add(listData.get(i).getId());
                    headList.add(listData.get(i).getHeadimg());
                    ltype.add(listData.get(i).getL_type());
                }
            }
            // Without a type, the filePath extra is previewed and later uploaded; otherwise
            // content serves as both the text and the image source of the preview.
            if (TextUtils.isEmpty(type)) {
                showSendDialog(null,getIntent().getStringExtra("filePath"));

            } else {
                showSendDialog(content,content);
            }
        } else {
            mTitle.setText("选择多个聊天");
            isCheck = true;
            adapter.setVisiable(isCheck);
            rightView.setText("完成");
        }
    }

    @Override
    public void getChatChooseList(List<ChooseListData> list) {
        // Appends rather than replaces, so repeated callbacks accumulate rows; initData issues one
        // request.
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getChatList(List<ChatHomeListData> list) {

    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void imagePath(List<UpImageData> list) {
        // Only the first uploaded item is sent: its URL, height and width become an "img" payload.
        if (isCheck) {
            Gson gson = new Gson();
            // Multi-select restarts at the first recipient; sendMessageSuc advances count through
            // the rest.
            count = 0;
            content = list.get(0).getUrl();
            SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
            bean.setType("img");
            bean.setCon(list.get(0).getUrl());
            bean.setHeight(list.get(0).getHeight());
            bean.setWidth(list.get(0).getWidth());
            msg.setData(bean);
            Type beanType = new TypeToken<SendChatMsg.DataBean>() {}.getType();
            presenter.sendChatMsgsData(businessID, appKey, tid.get(count), gson.toJson(bean, beanType),
                    ltype.get(count).equals("group"), group_headimg, group_name);
        } else {
            Gson gson = new Gson();
            SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
            bean.setType("img");
            bean.setCon(list.get(0).getUrl());
            bean.setHeight(list.get(0).getHeight());
            bean.setWidth(list.get(0).getWidth());
            msg.setData(bean);
            Type beanType = new TypeToken<SendChatMsg.DataBean>() {}.getType();
            // Single-select sends to the last tapped row, using its group flag.
            presenter.sendChatMsgsData(businessID, appKey, receId, gson.toJson(bean, beanType), isGroup, group_headimg, group_name);
        }
    }

    @Override
    public void SendSuccess() {
        showToast("发送成功！");
        // Posts an SMSData with empty text to the EventBus before closing the screen.
        EventBus.getDefault().post(new SMSData(""));
        finish();
    }

    @Override
    public void sendMessageSuc(SendChatResult result) {
        // Turns the server's echo into a socket message. The stored payload gets the new chat id,
        // and the receiver and sender come from the result. The type is say_group for group chats
        // and say otherwise.
        Gson gson = new Gson();
        SendChatMsg.DataBean bean = gson.fromJson(result.getData(), SendChatMsg.DataBean.class);
        bean.setChatId(result.getId());
        msg.setData(bean);
        Type msgType = new TypeToken<SendChatMsg>() {}.getType();
        msg.setRead("");
        msg.setToid(result.getReceive_yewu_id());
        msg.setFromid(result.getSend_yewu_id());
        msg.setGroup_name(group_name);
        msg.setGroup_headimg(group_headimg);
        msg.setType(result.getL_type().equals("group") ? "say_group" : "say");
        SocketManager.getInstance().sendTxtMsg(gson.toJson(msg, msgType));
        // Example with three recipients: the dialog sends to tid[0] with count 0. The next two
        // successes raise count to 1 and 2, sending to tid[1] and tid[2]. The third success makes
        // count 3, equal to tid.size(), so the dialog and loader close and the screen finishes.
        if (isCheck) {
            count++;
            if (count >= tid.size()) {
                if (sendDialog != null && sendDialog.isShowing()) {
                    sendDialog.dismiss();
                }
                hindLoading();
                EventBus.getDefault().post(new SMSData(""));
                showToast("发送成功！");
                finish();
            } else {
                // The next recipient's payload is parsed again from this result's data, so it
                // carries no chat id from the previous send.
                SendChatMsg.DataBean bean1 = gson.fromJson(result.getData(), SendChatMsg.DataBean.class);
                msg.setData(bean1);
                Type beanType1 = new TypeToken<SendChatMsg.DataBean>() {}.getType();
                presenter.sendChatMsgsData(businessID, appKey, tid.get(count), gson.toJson(bean1, beanType1),
                        ltype.get(count).equals("group"), group_headimg, group_name);
            }
        } else {
            // Single-select needs one success only, then closes the same way.
            if (sendDialog != null && sendDialog.isShowing()) {
                sendDialog.dismiss();
            }
            hindLoading();
            EventBus.getDefault().post(new SMSData(""));
            showToast("发送成功！");
            finish();
        }
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Hides the loader and shows the message. Nothing here resumes a multi-select run, so it
        // stops at the current recipient.
        hindLoading();
        showToast(msg);
    }

    /**
     * Socket events. Only messages whose fromid is this user are handled. For a group, a "save"
     * event passes its group_detail to pushGroup. Otherwise the one-to-one record is updated with
     * the chat id and read flag. Both use the echoed record's own chat type and receiver, so each
     * recipient of a multi-select send is handled under its own chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(ChatMsgEvent chatMsgEvent) {
        MLog.i("---收到消息---");
        Gson gson = new Gson();
        ChatRecordData recordData = gson.fromJson(chatMsgEvent.getMessage(), ChatRecordData.class);
        // Parsed up front but used only in the one-to-one branch, for its chat id.
        SendChatMsg.DataBean bean1 = gson.fromJson(recordData.getData(), SendChatMsg.DataBean.class);
        recordData.setDele_type("1");
        if (TextUtils.equals(recordData.getFromid(), businessID)) {
            if (TextUtils.equals(recordData.getL_type(), "group")) {
                if (recordData.getType().equals("save")) {
                    try {
                        // A message without group_detail raises JSONException, which is only
                        // logged, so pushGroup is skipped.
                        JSONObject jSONObject = new JSONObject(chatMsgEvent.getMessage());
                        presenter.pushGroup(businessID, appKey, recordData.getToid(), jSONObject.getString("group_detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                presenter.chat_one_edit(businessID, appKey, recordData.getToid(), bean1.getChatId(), recordData.getIsread());
            }
        }
    }


    @Override
    public void onClickItem(View v, int postion) {
        // Both fields are set on every tap, in either mode.
        sayTypes = listData.get(postion).getL_type();
        receId = listData.get(postion).getId();
        if (isCheck) {//多选
            if (listData.get(postion).isCheck()) {
                // When unchecking, the button reads 完成 once none are left, and 完成(n) otherwise.
                num -= 1;
                listData.get(postion).setCheck(false);
                if (num == 0) {
                    rightView.setText("完成");
                } else {
                    rightView.setText("完成(" + num + ")");
                }
            } else {
                // Caps the selection at nine: a tenth tap shows a toast and leaves the row
                // unchecked.
                if (num >= 9) {
                    showToast("最多只能选择9个聊天");
                    return;
                }
                num += 1;
                listData.get(postion).setCheck(true);
                rightView.setText("完成(" + num + ")");
            }
            adapter.notifyItemChanged(postion);
        } else {//单选
            // Single-select narrows ltype to this one row's chat type.
            ltype.clear();
            isGroup = listData.get(postion).getL_type().equals("group");
            ltype.add(listData.get(postion).getL_type());
            // With no type, the filePath extra is both the preview and the upload source;
            // otherwise content is passed as both.
            if (TextUtils.isEmpty(type)) {
                showSendDialog(listData.get(postion).getName(), listData.get(postion).getHeadimg(),null,getIntent().getStringExtra("filePath"),listData.get(postion).getId(),"friend");
            } else {
                showSendDialog(listData.get(postion).getName(), listData.get(postion).getHeadimg(),content, content,listData.get(postion).getId(),listData.get(postion).getL_type());
            }

        }
    }


    /**
     * Confirm dialog for one recipient. It shows the row's avatar and name, with sensitive words
     * in the name masked by '*', and previews the item. type1 is the image source for the preview
     * and, when type is empty, the path to upload.
     */
    private void showSendDialog(String name, String headimg, String content, String type1, String reId, String lType) {
        sendDialog = new Dialog(this, R.style.BottomDialogCenter);
        View roots = LayoutInflater.from(this).inflate(R.layout.dialog_uchat_send, null);
        TextView send_uchat_name = roots.findViewById(R.id.send_uchat_name);
        CircleImageView send_uchat_circle = roots.findViewById(R.id.send_uchat_circle);
        TextView dialog_uc_content = roots.findViewById(R.id.dialog_uchat_content);
        TextView dialog_uc_send = roots.findViewById(R.id.dialog_uchat_send);
        TextView dialog_uc_cancel = roots.findViewById(R.id.dialog_uchat_cancel);
        ImageView dialog_uchat_img = roots.findViewById(R.id.dialog_uchat_img);
        GlideUtils.loadCircleImageView(headimg, send_uchat_circle);
        send_uchat_name.setText(SensitiveWordsUtils.replaceSensitiveWord(name, '*'));
        // The preview follows the type field, not a parameter. Empty and "img" show type1 as an
        // image, and "video" shows thumbImg. "location" prefixes the text, "doc" shows the file
        // name from data, and anything else shows content as text.
        if (TextUtils.isEmpty(type)) {
            dialog_uchat_img.setVisibility(View.VISIBLE);
            dialog_uc_content.setVisibility(View.GONE);
            GlideUtils.loadImage(type1, dialog_uchat_img);
        } else if (TextUtils.equals("img", type)) {
            dialog_uc_content.setVisibility(View.GONE);
            dialog_uchat_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(type1, dialog_uchat_img);
        } else if (TextUtils.equals("location", type)) {
            dialog_uc_content.setText("[位置]" + content);
        } else if (TextUtils.equals("video", type)) {
            dialog_uc_content.setVisibility(View.GONE);
            dialog_uchat_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(thumbImg, dialog_uchat_img);
        } else if (TextUtils.equals("doc", type)) {
            SendChatMsg.DataBean bean1 = new Gson().fromJson(data, SendChatMsg.DataBean.class);
            dialog_uc_content.setText(bean1.getFileName());
        } else {
            dialog_uc_content.setText(content);
        }
        sendDialog.setContentView(roots);
        // Only the send or cancel button closes the dialog.
        sendDialog.setCanceledOnTouchOutside(false);
        Window window = sendDialog.getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //发送
        dialog_uc_send.setOnClickListener(v -> {
            // With an empty type, send uploads the image first and continues in imagePath.
            // Otherwise the data payload goes straight to reId.
            sendDialog.dismiss();
            if (TextUtils.isEmpty(type)) {
                imgList.add(type1);
                //图片
                presenter.upImageFile(businessID, appKey, imgList);
                showLoading();
            } else {
                showLoading();
                Gson gson = new Gson();
                SendChatMsg.DataBean bean = gson.fromJson(data, SendChatMsg.DataBean.class);
                msg.setData(bean);
                Type beanType = new TypeToken<SendChatMsg.DataBean>() {}.getType();
                presenter.sendChatMsgsData(businessID, appKey, reId, gson.toJson(bean, beanType), isGroup, group_headimg, group_name);
            }
        });
        dialog_uc_cancel.setOnClickListener(v -> {
            sendDialog.dismiss();
        });
        sendDialog.show();

    }

    private void showLoading() {
        //显示加载框
        ProgressDialog.getInstance().showContent(this, "正在发送，请稍后...");
    }

    private void hindLoading() {
        //隐藏加载框
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * Confirm dialog for all checked rows: the avatars in headList fill a six-column grid in place
     * of a single name. The parameter type shadows the field, so this.type picks the preview and
     * the parameter is only the image source.
     */
    private void showSendDialog(String content, String type) {
        sendDialog = new Dialog(this, R.style.BottomDialogCenter);
        View roots = LayoutInflater.from(this).inflate(R.layout.dialog_uchat_send, null);
        CircleImageView send_uchat_circle = roots.findViewById(R.id.send_uchat_circle);
        TextView dialog_uc_content = roots.findViewById(R.id.dialog_uchat_content);
        TextView dialog_uc_title = roots.findViewById(R.id.dialog_uchat_title);
        TextView send_uchat_name = roots.findViewById(R.id.send_uchat_name);
        TextView dialog_uc_send = roots.findViewById(R.id.dialog_uchat_send);
        TextView dialog_uc_cancel = roots.findViewById(R.id.dialog_uchat_cancel);
        ImageView dialog_uchat_img = roots.findViewById(R.id.dialog_uchat_img);
        RecyclerView dialog_uc_recycle = roots.findViewById(R.id.dialog_uchat_recycle);
        dialog_uc_title.setText("分别发送给：");
        send_uchat_circle.setVisibility(View.GONE);
        send_uchat_name.setVisibility(View.GONE);
        dialog_uc_recycle.setVisibility(View.VISIBLE);
        dialog_uc_recycle.setLayoutManager(new GridLayoutManager(this, 6));
        HeadAdapter adapter = new HeadAdapter(headList);
        dialog_uc_recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // For an upload, imgList is reset here to the one path, so send uploads just that file.
        if (TextUtils.isEmpty(this.type)) {
            imgList.clear();
            dialog_uchat_img.setVisibility(View.VISIBLE);
            dialog_uc_content.setVisibility(View.GONE);
            GlideUtils.loadImage(type, dialog_uchat_img);
            imgList.add(type);
        } else if (TextUtils.equals("img", this.type)) {
            dialog_uc_content.setVisibility(View.GONE);
            dialog_uchat_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(type, dialog_uchat_img);
        } else if (TextUtils.equals("location", this.type)) {
            dialog_uc_content.setText("[位置]" + content);
        } else if (TextUtils.equals("video", this.type)) {
            dialog_uc_content.setVisibility(View.GONE);
            dialog_uchat_img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(type, dialog_uchat_img);
        } else if (TextUtils.equals("doc", this.type)) {
            SendChatMsg.DataBean bean1 = new Gson().fromJson(data, SendChatMsg.DataBean.class);
            dialog_uc_content.setText(bean1.getFileName());
        } else {
            dialog_uc_content.setText(content);
        }
        sendDialog.setContentView(roots);
        sendDialog.setCanceledOnTouchOutside(false);
        Window window = sendDialog.getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog_uc_send.setOnClickListener(v -> {
            sendDialog.dismiss();
            if (TextUtils.isEmpty(this.type)) {
                showLoading();
                presenter.upImageFile(businessID, appKey, imgList);
            } else {
                showLoading();
                // Starts the multi-select chain at the first recipient; sendMessageSuc sends to
                // the rest.
                count = 0;
                Gson gson = new Gson();
                SendChatMsg.DataBean bean = gson.fromJson(data, SendChatMsg.DataBean.class);
                msg.setData(bean);
                Type beanType = new TypeToken<SendChatMsg.DataBean>() {}.getType();
                presenter.sendChatMsgsData(businessID, appKey, tid.get(count), gson.toJson(bean, beanType), ltype.get(count).equals("group"), group_headimg, group_name);
            }
        });
        dialog_uc_cancel.setOnClickListener(v -> {
            sendDialog.dismiss();
        });
        sendDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so socket events stop reaching a closed screen.
        EventBus.getDefault().unregister(this);
    }
}
