/*
 * Group chat settings screen: a five-column member grid with add and remove tiles, plus the group
 * name, notice, mute and nickname toggles, and entries for the full member list, QR code, chat
 * history search, ownership transfer and leaving. initView reads the routed extras and requests
 * one page of members. The getGroupInfoData callback fills the grid and then chains the group
 * detail request, whose callback fills the labels and checkboxes. Separately, initData asks for
 * the full member list, which becomes listPopup and feeds the transfer and remove popups and the
 * friend chooser; onRestart repeats both requests. Name and notice edits come back through
 * onActivityResult, are saved through the presenter and are broadcast over EventBus.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.GroupChatAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.GroupDetailData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.SendChatMsg;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.event.GroupCount;
import com.soltenia.uhelp.event.GroupRefreshEvent;
import com.soltenia.uhelp.event.UChatListEvent;
import com.soltenia.uhelp.popupwindow.DelGroupPersonalPopupWindow;
import com.soltenia.uhelp.presenter.GroupChatInfoPresenter;
import com.soltenia.uhelp.socket.SocketManager;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.GroupChatInfoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/GroupChatInfoActivity")
public class GroupChatInfoActivity extends BaseActivity<GroupChatInfoPresenter> implements CompoundButton.OnCheckedChangeListener, GroupChatInfoView, OnClickItemListener {


    /**
     * Filled from the intent by ARouter.getInstance().inject in initView, so these values are only
     * valid after that call.
     */
    @Autowired
    String groupId;
    @Autowired
    boolean isMain;
    @Autowired
    int g_count;
    @BindView(R.id.group_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.mdr_checkbox)
    CheckBox mdrCheckBox;
    @BindView(R.id.visible_name_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.group_more_tv)
    TextView moreView;
    @BindView(R.id.group_manager)
    TextView groupManager;
    @BindView(R.id.view_line)
    View mView;
    @BindView(R.id.group_del)
    TextView outView;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_gonggao)
    TextView gGaoView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.title_save)
    ImageView saveImg;
    /**
     * Grid contents: real members, then an "add" marker tile and, for the owner only, a "del"
     * marker tile; members have a null groupMain, which is how onClickItem tells them apart.
     */
    private List<GroupInfoData> list;
    private GroupChatAdapter adapter;
    private String name = "";

    /**
     * Every member except the current user, taken from the full member request; the add, remove
     * and transfer flows all read it.
     */
    private List<GroupInfoData> listPopup;
    private DelGroupPersonalPopupWindow popupWindow;
    private ArrayList<String> arrayList;
    private List<GroupInfoData> listMore;//更多弹框使用的成员集合
    PopupWindow mPopupWindow;
    private String Headimg;//群头像
    private int is_circle;//是否是圈主，值为1是
    /**
     * Static handle to the live instance so other code can close this screen; onDestroy clears it.
     */
    public static GroupChatInfoActivity groupChatInfoActivity;//主要用于结束本页面
    private boolean isName;//是否显示群成员昵称

    @Override
    protected GroupChatInfoPresenter createPresenter() {
        return new GroupChatInfoPresenter(this);
    }

    /**
     * Any message sent to this handler refreshes the member grid; it is built on the thread that
     * creates the activity, so the refresh runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_info;
    }

    @Override
    protected void initView() {
        groupChatInfoActivity = this;
        // Must run before g_count and isMain are read just below; otherwise they keep their
        // defaults of 0 and false.
        ARouter.getInstance().inject(this);
        // Provisional count from the caller; getGroupInfoDatas later replaces it with the size of
        // the full member list.
        titleView.setText("聊天信息(" + g_count + ")");
        list = new LinkedList<>();
        listPopup = new LinkedList<>();
        arrayList = new ArrayList<>();
        listMore = new ArrayList<>();
        // Non-owners get no group-management row or its divider, so the transfer popup cannot be
        // opened by them.
        if (!isMain) {
            mView.setVisibility(View.GONE);
            groupManager.setVisibility(View.GONE);
        }

        mRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupChatAdapter(list);
        mRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mCheckBox.setOnCheckedChangeListener(this);
        mdrCheckBox.setOnCheckedChangeListener(this);
        // The page size depends on the role so the grid fills the same number of cells: the owner
        // gets 17 members plus 2 tiles = 19, others get 18 members plus 1 tile = 19.
        presenter.getGroupListInfo(businessID, appKey, groupId, isMain ? 17 : 18);
        adapter.setOnClickItemListener(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from member, name or notice screens may have changed the group, so both the
        // grid page and the full member list are fetched again.
        presenter.getGroupListInfo(businessID, appKey, groupId, isMain ? 17 : 18);
        presenter.getGroupListInfos(businessID, appKey, groupId, g_count);
    }

    @Override
    protected void initData() {
        presenter.getGroupListInfos(businessID, appKey, groupId, g_count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clear the static handle if it still points here, so destroying an older instance
        // does not drop a newer one.
        if (groupChatInfoActivity == this) {
            groupChatInfoActivity = null;
        }
    }

    @Override
    public void showError(String error, int errorCode) {
        showToast(error);
    }

    @OnClick({R.id.title_bar_finish, R.id.group_more_tv, R.id.group_qr, R.id.group_name, R.id.group_gonggao, R.id.group_manager, R.id.group_del, R.id.find_chatgroup_history})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.group_more_tv:
                // Only groupId is passed; the member screen loads the full list itself.
                ARouter.getInstance().build("/activity/GroupMembersActivity").withString("groupId", groupId).navigation();
                break;
            case R.id.group_qr:
                ARouter.getInstance().build("/activity/MyQRCodeActivity").
                        withString("GroupId", groupId).withString("Name", name).withString("Headimg", Headimg).navigation();
                break;
            case R.id.group_name:
                ARouter.getInstance().build("/activity/SetNameActivity").
                        withString("flag", "chat").withString("ads", name).navigation(this, 102);
                break;
            case R.id.group_gonggao:
                // Only the owner may edit the notice (result code 106). Others see the current
                // notice in a dialog, or a message that only the owner can edit it if the notice
                // is empty.
                if (isMain) {
                    ARouter.getInstance().build("/activity/EdtNoticeActivity").
                            withString("tip", "" + gGaoView.getText().toString()).navigation(this, 106);
                } else {
                    if (gGaoView.getText().toString().isEmpty()) {
                        ProgressDialog.getInstance().showNoticy(this, "群公告", "只有群主才可以编辑群公告");
                    } else {
                        ProgressDialog.getInstance().showNoticy(this, "群公告", gGaoView.getText().toString());
                    }

                }

                break;
            case R.id.group_manager://群管理
                // Single-choice popup over listPopup, so the current user cannot pick themselves
                // as the new owner.
                popupWindow = new DelGroupPersonalPopupWindow(this, listPopup, false, false);
                popupWindow.showPopupWindow(saveImg);
                popupWindow.SetOnClickOk(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 // getYewuId stays empty until a member is chosen,
                                                 // and the transfer request is only sent once one is.
                                                 if (TextUtils.isEmpty(popupWindow.getYewuId())) {
                                                     showToast("请选择新群主");
                                                     return;
                                                 }
                                                 presenter.transfer_group(businessID, appKey, groupId, popupWindow.getYewuId());//转让群
                                             }
                                         }
                );
                break;
            case R.id.group_del:

                // is_circle comes from getGroupDetailData, so until that response arrives it is 0
                // and leaving is allowed.
                if (isMain && (is_circle == 1)) {
                    showToast("您是圈主，不能退出群聊");
                } else {
                    showLoginOut();
                }
                break;
            case R.id.find_chatgroup_history:
                ARouter.getInstance().build("/activity/SearchChatActivity").withString("titleName", name)
                        .withString("leftImg", "").withString("receiveYewuId", groupId).withBoolean("isGroup", true).navigation();
                break;
        }
    }

    /**
     * 删除并退出群聊
     **/
    private void showLoginOut() {

        final Dialog sendDialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_login_out, null);
        TextView mTextTitle = inflate.findViewById(R.id.login_out_title);
        TextView mTextMessage = inflate.findViewById(R.id.login_out_message);
        TextView mTextCannel = inflate.findViewById(R.id.login_out_diss);
        TextView mTextOk = inflate.findViewById(R.id.login_out_ok);
        mTextTitle.setText("删除并退出");
        mTextMessage.setText("退出后不会通知群聊中其他成员，且不会再接收此群消息");
        sendDialog.setContentView(inflate);
        // Only the two buttons close this dialog. Confirm dismisses it and sends the leave
        // request; outGroupSuccess then finishes the whole screen.
        sendDialog.setCanceledOnTouchOutside(false);
        sendDialog.getWindow().setGravity(Gravity.CENTER);
        sendDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mTextOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDialog.dismiss();
                // The dialog is closed before the request; the screen stays open until
                // outGroupSuccess runs.
                presenter.outGroup(businessID, appKey, groupId);
            }
        });
        mTextCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDialog.dismiss();
            }
        });
        sendDialog.show();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.mdr_checkbox://消息免打扰
                // The mute encoding is inverted: checked sends "2" and unchecked sends "1",
                // matching getGroupDetailData, where "1" leaves the box unchecked.
                presenter.on_off_shield(businessID, appKey, groupId, isChecked ? "2" : "1");
                break;
            case R.id.visible_name_checkbox://是否显示群成员昵称
                // Nickname display uses the opposite encoding: checked sends "1".
                presenter.on_off_name(businessID, appKey, groupId, isChecked ? "1" : "2");
                GroupRefreshEvent groupRefreshEvent1 = new GroupRefreshEvent();
                groupRefreshEvent1.setName(isChecked);
                // Lets other screens switch member-nickname display without reloading.
                EventBus.getDefault().post(groupRefreshEvent1);
                break;
        }
    }

    @Override
    public void getGroupInfoData(List<GroupInfoData> data) {
        // The list is rebuilt, not appended to, so repeated refreshes from onRestart or delSuccess
        // do not duplicate members or tiles.
        list.clear();
        list.addAll(data);
        // Marker tiles carry no member data; onClickItem branches on groupMain being "add" or
        // "del".
        GroupInfoData infoData = new GroupInfoData();  //加号
        infoData.setGroupMain("add");
        list.add(infoData);
        if (isMain) {//只有群主才可以删除
            GroupInfoData infoDat = new GroupInfoData(); //减号
            infoDat.setGroupMain("del");
            list.add(infoDat);
        }
        adapter.notifyDataSetChanged();
        // The detail request is chained here, so each grid refresh also refreshes the name, notice
        // and toggles.
        presenter.getGroupDetailData(businessID, appKey, groupId);
        // When the full requested count (17 for the owner, 18 otherwise) comes back, the "more"
        // entry is shown. Nothing here hides it again.
        if (data.size() >= (isMain ? 17 : 18)) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    //获取群成员的数据，用于传递给转让群，添加，删除成员使用
    @Override
    public void getGroupInfoDatas(List<GroupInfoData> data) {
        // The size is taken before the current user is removed, so the count includes them.
        titleView.setText("聊天信息(" + data.size() + ")");
        listPopup.clear();
        listPopup.addAll(data);
        // Strips the current user's entry by matching businessID against each member's yewu id.
        for (int i = 0; i < listPopup.size(); i++) {
            if (businessID.equals(listPopup.get(i).getYewu_id())) {
                listPopup.remove(i);
            }
        }
    }

    @Override
    public void delSuccess() {
        // popupWindow is the remove-members popup that issued delPersonal.
        popupWindow.dismiss();
        presenter.getGroupListInfo(businessID, appKey, groupId, isMain ? 17 : 18);//成员变动，刷新当前页面
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void getGroupDetailData(GroupDetailData data) {
        // A name containing "、" is neither shown nor stored, so the label and name keep their
        // previous values (name starts as an empty string).
        if (!data.getName().contains("、")) {//剔除昵称
            groupName.setText(data.getName());
            name = data.getName();
        }
        Headimg = data.getHeadimg();
        if (data.getGroup_notice() != null)
            gGaoView.setText(data.getGroup_notice());
        // The checkbox listeners are already attached in initView, so any setChecked here that
        // changes the state fires onCheckedChanged and sends the matching on_off request back to
        // the server.
        if (TextUtils.equals("1", data.getIs_shield())) {//消息免打扰，值为1时不勾选
            mdrCheckBox.setChecked(false);
        } else {
            mdrCheckBox.setChecked(true);
        }
        if (TextUtils.equals("1", data.getIs_name())) {//是否使用群成员昵称，值为1是
            mCheckBox.setChecked(true);
            isName = true;
        } else {
            mCheckBox.setChecked(false);
            isName = false;
        }
        // is_circle also decides in OnClickView whether the leave button is allowed to act.
        is_circle = data.getIs_circle();//是否是圈主，值为1是
        // An owner who is also the circle owner gets no management row and a restyled leave
        // button; leaving is blocked for them.
        if (isMain && (is_circle == 1)) {
            mView.setVisibility(View.GONE);
            groupManager.setVisibility(View.GONE);
            outView.setBackgroundResource(R.drawable.login_out_bac);
        }
        // Broadcasts the server's member count so other screens can update without their own
        // request.
        EventBus.getDefault().post(new GroupCount(Integer.valueOf(data.getCount())));
    }

    @Override
    public void outGroupSuccess() {
        // Notifies listeners, then the chat list, that membership changed.
        CreateRing createRing = new CreateRing();
        createRing.setType(1);
        EventBus.getDefault().post(createRing);
        EventBus.getDefault().post(new UChatListEvent());//刷新消息列表
        // Builds a "say_group" socket message with a "join" payload from the current user,
        // serialised with Gson using an explicit TypeToken of the same class.
        final SendChatMsg groupMsg = new SendChatMsg();
        groupMsg.setType("say_group");//类型
        Gson gson_group = new Gson();
        SendChatMsg.DataBean groupData = new SendChatMsg.DataBean();//发送新消息
        groupData.setType("join");
        groupData.setFrom("11");
        groupData.setInvitee("33");
        groupMsg.setRead("");
        groupMsg.setToid("1");
        groupMsg.setFromid(businessID);//自己的id
        groupMsg.setData(groupData);
        Type sendGroupMsg = new TypeToken<SendChatMsg>() {
        }.getType();
        String groupMsgSend = gson_group.toJson(groupMsg, sendGroupMsg);
        SocketManager.getInstance().sendTxtMsg(groupMsgSend);
        // Closes the group's chat screen through its static handle and then this screen, since the
        // user is no longer in the group.
        UChatActivity.uChatActivity.finish();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editors that return without an intent change nothing.
        if (data == null)
            return;
        switch (requestCode) {
            case 102:
                if (data != null) {
                    // The new name is shown at once, before the save request finishes. The
                    // broadcast carries the current isName so receivers keep their nickname
                    // setting.
                    groupName.setText(data.getStringExtra("name"));
                    presenter.save_group_name(businessID, appKey, groupId, data.getStringExtra("name"));
                    GroupRefreshEvent groupRefreshEvent = new GroupRefreshEvent();
                    groupRefreshEvent.setGroupName(data.getStringExtra("name"));
                    groupRefreshEvent.setName(isName);
                    EventBus.getDefault().post(groupRefreshEvent);
                }
                break;
            case 106:
                // The notice is shown locally and saved through setGroupNotice.
                gGaoView.setText(data.getStringExtra("content"));
                presenter.setGroupNotice(businessID, appKey, groupId, data.getStringExtra("content"));
                break;
        }
    }

    //群员界面，点击进入聊天界面
    @Override
    public void onClickItem(View view, int position) {

        // position indexes list, whose last one or two entries are the marker tiles.
        if (list.get(position).getGroupMain() == null) {
            // Tapping your own tile is rejected instead of opening a chat with yourself.
            if (businessID.equals(list.get(position).getYewu().getId())) {
                showToast("不能与自己聊天");
                return;
            }
            // Opens a one-to-one chat with the tapped member, with empty url and address and
            // is_salesman 0.
            ARouter.getInstance().build("/activity/InventorWebView").withString("title", list.get(position).getYewu().getName()).
                    withString("url", "").withString("address", "").withString("receiveId", list.get(position).getYewu().getId()).
                    withInt("is_salesman", 0).withString("imgPath", list.get(position).getYewu().getHeadimg()).withString("flag", "share").navigation();
        } else {
            // The ids of the other members in listPopup are passed to the friend chooser as
            // "array".
            if (list.get(position).getGroupMain().equals("add")) {
                arrayList.clear();
                for (int i = 0; i < listPopup.size(); i++)
                    arrayList.add(listPopup.get(i).getYewu_id());
                ARouter.getInstance().build("/activity/ChooseFriendsActivity").
                        withString("groupId", groupId).withStringArrayList("array", arrayList).navigation();
            } else if (list.get(position).getGroupMain().equals("del")) {
                // Multi-select popup; getGroupId returns the chosen members, and an empty
                // selection is rejected before delPersonal is called. delSuccess then closes the
                // popup and reloads the grid.
                popupWindow = new DelGroupPersonalPopupWindow(this, listPopup, true, false);
                popupWindow.showPopupWindow(saveImg);
                popupWindow.SetOnClickOk(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 if (popupWindow.getGroupId().size() == 0) {
                                                     showToast("请选择删除成员");
                                                     return;
                                                 }
                                                 presenter.delPersonal(businessID, appKey, groupId, popupWindow.getGroupId());
                                             }
                                         }
                );
            }
        }
    }

    /**
     * Builds a popup grid over listMore with the same tile handling as the main grid, except that
     * tapping your own tile is not rejected. Choosing add or del closes this popup before moving
     * on.
     */
    private void showMorePop() {
        mPopupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.group_more_popup, null);
        RecyclerView recycleView = view.findViewById(R.id.group_more_recycle_view);
        recycleView.setLayoutManager(new GridLayoutManager(this, 5));
        GroupChatAdapter adapter = new GroupChatAdapter(listMore);
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                if (listMore.get(position).getGroupMain() == null) {
                    ARouter.getInstance().build("/activity/InventorWebView").withString("title", listMore.get(position).getYewu().getName()).
                            withString("url", "").withString("address", "").withString("receiveId", listMore.get(position).getYewu().getId()).
                            withInt("is_salesman", 0).withString("imgPath", listMore.get(position).getYewu().getHeadimg()).withString("flag", "share").navigation();
                } else {
                    if (listMore.get(position).getGroupMain().equals("add")) {
                        mPopupWindow.dismiss();
                        arrayList.clear();
                        for (int i = 0; i < listPopup.size(); i++)
                            arrayList.add(listPopup.get(i).getYewu_id());
                        ARouter.getInstance().build("/activity/ChooseFriendsActivity").
                                withString("groupId", groupId).withStringArrayList("array", arrayList).navigation();
                    } else if (listMore.get(position).getGroupMain().equals("del")) {
                        mPopupWindow.dismiss();
                        popupWindow = new DelGroupPersonalPopupWindow(GroupChatInfoActivity.this, listPopup, true, false);
                        popupWindow.showPopupWindow(saveImg);
                        popupWindow.SetOnClickOk(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         if (popupWindow.getGroupId().size() == 0) {
                                                             showToast("请选择删除成员");
                                                             return;
                                                         }
                                                         presenter.delPersonal(businessID, appKey, groupId, popupWindow.getGroupId());
                                                     }
                                                 }
                        );
                    }
                }
            }
        });

        // Screen-sized at first. On API 24 and above, showPopupWindow shrinks the height before
        // showing it.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        // Semi-transparent dark backdrop behind the member grid.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        // Anchored below the title bar.
        showPopupWindow(titleView);
    }

    public void showPopupWindow(View view) {
        // Acts as a toggle: calling it while the popup is showing dismisses it.
        if (!mPopupWindow.isShowing()) {
            if (Build.VERSION.SDK_INT < 24) {
                mPopupWindow.showAsDropDown(view);
            } else {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Height runs from the anchor's bottom edge to the screen bottom; for example, a
                // 2000 px tall screen with the title ending at 200 px gives 1800 px, so the popup
                // does not spill past the screen.
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                mPopupWindow.setHeight(h);//高度设为控件底部到屏幕底部的距离
                mPopupWindow.showAsDropDown(view);
            }
        } else {
            mPopupWindow.dismiss();
        }
    }
}
