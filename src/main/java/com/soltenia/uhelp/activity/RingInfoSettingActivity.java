/*
 * Shows a ring's settings screen: its name, signature, type and region, and a five-column grid of
 * members, all filled from presenter callbacks. initView injects the route extras, creates the
 * lists and adapter, and requests members and ring info; the results arrive in getRingPeople and
 * getRingInfo. A grid tap opens a friend picker (request 101), opens the member-deletion popup, or
 * opens a member's page. Activity results then send an invitation or a signature save. A
 * successful invitation or deletion reloads the members and posts a CreateRing event of type 0,
 * while leaving the ring posts type 1 and returns result 109.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RingInfoAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.popupwindow.DelRingPeoplePop;
import com.soltenia.uhelp.presenter.RingInfoSettingPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.RingInfoSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子资料
 */
@Route(path = "/activity/RingInfoSettingActivity")
public class RingInfoSettingActivity extends BaseActivity<RingInfoSettingPresenter> implements RingInfoSettingView, OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleView;//标题
    /**
     * Also the anchor the deletion popup is shown against.
     */
    @BindView(R.id.title_save)
    ImageView saveImg;
    @BindView(R.id.ring_setting_recycler)
    RecyclerView recyclerView;//展示圈子成员
    /**
     * Renders list, including the trailing add and del marker entries, and reports taps to
     * onClickItem.
     */
    RingInfoAdapter adapter;
    @BindView(R.id.ring_set_name)
    TextView ringSetName;//圈子名称
    @BindView(R.id.ring_set_out)
    Button outBtn;//退出圈子
    @BindView(R.id.ring_set_signature)
    TextView ringSetSignature;//编辑签名
    @BindView(R.id.ring_set_type)
    TextView ringSetType;//类型
    @BindView(R.id.ring_set_ads)
    TextView ringSetAds;//地区
    @BindView(R.id.look_group_view)
    TextView allView;//查看所有群成员

    /**
     * Filled from the ringId extra by the ARouter injector; sent as circle_group_id in every
     * request.
     */
    @Autowired
    String ringId;//圈子id
    /**
     * Passed on to the friend picker and to the delete-member request.
     */
    @Autowired
    String groupId;//群组id
    /**
     * Only the value 2 is checked: it changes the exit button background and adds the del marker
     * to the grid.
     */
    @Autowired
    int joinType;//关系：2.创建者

    /**
     * Adapter backing list: members from the last getRingPeople call, plus the add marker and, for
     * creators, the del marker.
     */
    private List<RingPeopleData> list;
    /**
     * Copy of list without the entry whose id equals businessID, handed to the deletion popup.
     */
    private List<RingPeopleData> listPop;

    /**
     * Signature returned from the edit screen, held until saveSuccess shows it.
     */
    private String signature;

    /**
     * Replaced in onActivityResult by the picked friends' ids, which are sent as yewuIds.
     */
    private ArrayList arrayList;
    /**
     * Replaced in onActivityResult by the picked friends' names, which are sent as name.
     */
    private ArrayList nameList;
    /**
     * Ids of the fetched members, rebuilt on each getRingPeople call.
     */
    private ArrayList selectList;

    /**
     * Created anew each time the del marker is tapped; delSuccess dismisses it.
     */
    DelRingPeoplePop popupWindow;//删除圈子成员

    @Override
    protected RingInfoSettingPresenter createPresenter() {
        return new RingInfoSettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ring_info_setting;
    }

    @Override
    protected void initView() {
        // Fills ringId, groupId and joinType from the intent extras before they are used below.
        ARouter.getInstance().inject(this);
        titleView.setText("圈子设置");
        list = new ArrayList<>();
        arrayList = new ArrayList();
        nameList = new ArrayList();
        listPop = new ArrayList<>();
        selectList = new ArrayList();
        // Five members per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new RingInfoAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        if (joinType == 2) {//是创建者
            outBtn.setBackgroundResource(R.drawable.login_out_bac);
        }

        // Closed by showError, by onErrorCode, or by the handler message sent one second after the
        // members load.
        ProgressDialog.getInstance().show(RingInfoSettingActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", businessID);
        params.put("appkey", appKey);
        params.put("circle_group_id", ringId);
        // Asks for the first page of 19 members; getRingPeople shows the view-all entry when 19 or
        // more come back.
        params.put("page","1");
        params.put("pagesize","19");
        // Both requests share the same params map.
        presenter.getRingPeople(params);
        presenter.getRingInfo(params);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_bar_finish, R.id.ring_set_out, R.id.ring_set_signature, R.id.look_group_view})
    public void setOnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.ring_set_out://退出圈子
                showLoginOut();
                break;
            case R.id.ring_set_signature://圈子签名
                // Opens the signature editor with the current text; its result reaches
                // onActivityResult under request code 103 and is handled by the non-101 branch.
                ARouter.getInstance().build("/activity/SetNameActivity")
                        .withString("flag", "ring")
                        .withString("ads",ringSetSignature.getText().toString())
                        .navigation(RingInfoSettingActivity.this, 103);
                break;
            case R.id.look_group_view://查看所有圈成员
                // Opens the full member list for this ring.
                ARouter.getInstance().build("/activity/GroupMembersActivity")
                        .withString("ringId", ringId)
                        .navigation();
                break;
        }
    }

    //退出圈子
    private void showLoginOut() {
        final Dialog loginOutDialog = new Dialog(RingInfoSettingActivity.this, R.style.BottomDialogCenter);
        View view1 = LayoutInflater.from(RingInfoSettingActivity.this).inflate(R.layout.dialog_login_out, null);
        TextView tv_csl = view1.findViewById(R.id.login_out_diss);
        TextView dialogTitle = view1.findViewById(R.id.login_out_title);
        TextView dialogMessage = view1.findViewById(R.id.login_out_message);
        TextView dialog_ok = view1.findViewById(R.id.login_out_ok);

        dialogTitle.setText("确定退出圈子");
        dialogMessage.setText("退出后圈子发布的信息此圈不再展示");


        loginOutDialog.setContentView(view1);
        // Outside taps do not close the dialog; the cancel and confirm buttons dismiss it.
        loginOutDialog.setCanceledOnTouchOutside(false);
        Window window = loginOutDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出圈子
                Map<String, Object> params = new HashMap<>();
                params.put("sign", "youxie");
                params.put("yewuId", businessID);
                params.put("appkey", appKey);
                params.put("circle_group_id", ringId);
                presenter.outRing(params);

                // The dialog closes as soon as the request is sent, without waiting for its
                // result.
                loginOutDialog.dismiss();
            }
        });
        tv_csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutDialog.dismiss();
            }
        });
        loginOutDialog.show();
    }

    @Override
    public void saveFail() {

    }

    @Override
    public void showError(String message, int code) {
        // Both error paths close the loading dialog so that it does not stay on screen after a
        // failed request.
        showToast(message);
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void getRingInfo(RingInfoData data) {
        ringSetName.setText(data.getName());
        ringSetSignature.setText(data.getSignature());
        ringSetType.setText(data.getTerm_name());
        ringSetAds.setText(data.getRegion_name());
    }

    @Override
    public void getRingPeople(List<RingPeopleData> list) {
        // Rebuilds list from scratch: for example, 3 members give 3 entries plus add, and a
        // creator also gets del, making 5 in all.
        this.list.clear();
        selectList.clear();
        this.list.addAll(list);
        RingPeopleData data = new RingPeopleData();
        data.setName("add");//添加标志
        this.list.add(data);

        if (joinType == 2) {//创建者
            RingPeopleData dataDel = new RingPeopleData();
            dataDel.setName("del");
            this.list.add(dataDel);
        }
        adapter.notifyDataSetChanged();
        // Here list is the parameter, the raw member count, so the markers are not counted; 19
        // matches the page size requested in initView.
        if(list.size()>=19){
            allView.setVisibility(View.VISIBLE);
        }

        // Sends message 0x11 to the main-thread handler after one second, which closes the loading
        // dialog; an interrupt skips the message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(0x11);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        listPop.clear();
        listPop.addAll(this.list);//删除时候使用
        // Drops the entry whose id equals the current user's businessID, so that the user is not
        // offered for deletion.
        for (int i = 0; i < listPop.size(); i++) {//删除自己
            if (businessID.equals(listPop.get(i).getId())) {
                listPop.remove(i);
            }
        }
        // Collects the ids of the fetched members only, without the markers.
        for (int i = 0; i < list.size(); i++) {
            selectList.add(list.get(i).getId());
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressDialog.getInstance().dismiss();

        }
    };

    @Override
    public void saveSuccess() {
        showToast("修改成功");
        // Shows the signature stored in onActivityResult instead of reloading the ring info.
        ringSetSignature.setText(signature);
    }

    @Override
    public void outSuccess() {//退出圈子
        // Posts a CreateRing event of type 1 (refreshData posts type 0), then returns result 109
        // with out=ok to the opener and closes.
        CreateRing r = new CreateRing();
        r.setType(1);
        EventBus.getDefault().post(r);
        Intent intent = new Intent();
        intent.putExtra("out", "ok");
        setResult(109, intent);
        finish();
    }

    @Override
    public void invitationSuccess() {//邀请成功刷新界面
        refreshData();
    }

    //删除人员成功
    @Override
    public void delSuccess() {
        refreshData();
        popupWindow.dismiss();
    }
    /**
     * Reloads the members without page or pagesize and without showing the loading dialog, then
     * posts a type 0 CreateRing event.
     */
    private void refreshData() {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", businessID);
        params.put("appkey", appKey);
        params.put("circle_group_id", ringId);
        presenter.getRingPeople(params);

        CreateRing r = new CreateRing();
        r.setType(0);
        EventBus.getDefault().post(r);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens that return no intent are ignored.
        if (data == null) {
            return;
        }
        // Picker results carry parallel name and nameId string lists, which are sent as name and
        // yewuIds.
        if (requestCode == 101 && resultCode == 102) {//邀请选择的好友加入圈子
            nameList = data.getStringArrayListExtra("name");
            arrayList = data.getStringArrayListExtra("nameId");

            Map<String, Object> params = new HashMap<>();
            params.put("sign", "youxie");
            params.put("yewuId", businessID);
            params.put("appkey", appKey);
            params.put("yewuIds", arrayList);
            params.put("name", nameList);
            params.put("circle_group_id", ringId);

            presenter.invitation_circle_group(params);
        } else {
            signature = data.getStringExtra("signature");
            Map<String, Object> params = new HashMap<>();
            params.put("sign", "youxie");
            params.put("yewuId", businessID);
            params.put("appkey", appKey);
            params.put("signature", data.getStringExtra("signature"));
            params.put("circle_group_id", ringId);
            presenter.saveRingInfo(params);
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // The marker entries added in getRingPeople are recognised by name; any other entry is a
        // member.
        if (list.get(position).getName().equals("add")) {
            ARouter.getInstance().build("/activity/SelectCircleActivity")
                    .withString("circleId", ringId)
                    .withString("groupId", groupId)
                    .navigation(RingInfoSettingActivity.this, 101);
        } else if (list.get(position).getName().equals("del")) {//删除圈子成员
            showPopopWindow();
        } else {
            // Opens the member's page with their name, id and avatar; url and address are passed
            // empty.
            ARouter.getInstance().build("/activity/InventorWebView")
                    .withString("title", list.get(position).getName())
                    .withString("url","")
                    .withString("address", "")
                    .withString("receiveId", list.get(position).getId())
                    .withInt("is_salesman", 0)
                    .withString("imgPath",list.get(position).getHeadimg())
                    .withString("flag","share")
                    .navigation();
        }

    }

    private void showPopopWindow(){
        // Each tap builds a new popup over listPop, anchored to the title bar's saveImg.
        popupWindow = new DelRingPeoplePop(RingInfoSettingActivity.this, listPop);
        popupWindow.showPopupWindow(saveImg);
        popupWindow.SetOnClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty selection shows a toast and sends nothing.
                if(popupWindow.getGroupId().size()==0){
                    showToast("请选择删除成员");
                    return;
                }
                // Deletes the selected ids from group groupId; delSuccess then reloads the members
                // and closes this popup.
                presenter.delPersonal(businessID,appKey,groupId,popupWindow.getGroupId());

            }
        });
    }
}
