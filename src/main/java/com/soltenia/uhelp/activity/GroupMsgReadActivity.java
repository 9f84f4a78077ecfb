package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.GroupMsgReadAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.ReadGroupData;
import com.soltenia.uhelp.presenter.GroupMsgReadPresenter;
import com.soltenia.uhelp.view.GroupMsgReadView;

import java.util.LinkedList;
import java.util.List;

/**
 * 群聊查看已读/未读员工列表
 */
@Route(path = "/activity/GroupMsgReadActivity")
public class GroupMsgReadActivity extends BaseActivity<GroupMsgReadPresenter> implements GroupMsgReadView {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.unread_group_line)
    TextView readLine;
    @BindView(R.id.read_group_line)
    TextView unReadLine;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.enquiry_tv1)
    TextView textView1;
    @BindView(R.id.enquiry_tv2)
    TextView textView2;
    @BindView(R.id.group_read_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Two adapters over separate lists. The tabs swap the RecyclerView's adapter instead of
     * changing the data.
     */
    GroupMsgReadAdapter Noadapter, Yesadapter;
    @Autowired
    String chatId, group_id;
    List<ReadGroupData.MsgReadBean> no_read, yes_read;

    @Override
    protected GroupMsgReadPresenter createPresenter() {
        return new GroupMsgReadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_readgroup_msg;
    }

    @Override
    protected void initView() {

        ARouter.getInstance().inject(this);
        titleTv.setText("消息接收人列表");
        textView1.setText("未读");
        textView2.setText("已读");
        no_read = new LinkedList<>();
        yes_read = new LinkedList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Noadapter = new GroupMsgReadAdapter(no_read);
        Yesadapter = new GroupMsgReadAdapter(yes_read);
        // The unread list is shown first, matching the first tab.
        mRecyclerView.setAdapter(Noadapter);
    }

    @OnClick({R.id.title_bar_finish, R.id.enquiry_tv1, R.id.enquiry_tv2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.enquiry_tv1:
                readLine.setVisibility(View.VISIBLE);
                unReadLine.setVisibility(View.GONE);
                mRecyclerView.setAdapter(Noadapter);
                Noadapter.notifyDataSetChanged();
                break;
            case R.id.enquiry_tv2:
                readLine.setVisibility(View.GONE);
                unReadLine.setVisibility(View.VISIBLE);
                // Setting the adapter again makes the list rebind from the read entries.
                mRecyclerView.setAdapter(Yesadapter);
                Yesadapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initData() {
        presenter.getMsgReadData(businessID, appKey, chatId, group_id);
    }

    @Override
    public void onErrorCode(BaseModel errorModel) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    //回调群聊信息已读未读状态
    @Override
    public void GroupMsgData(ReadGroupData data) {
        // Results are added into the lists the adapters already hold, so these fields must not be
        // replaced with new list objects.
        no_read.addAll(data.getNo_read());
        yes_read.addAll(data.getYes_read());
        // The tab labels show counts, for example "未读(3)" for three unread.
        textView1.setText("未读(" + data.getNo_read().size() + ")");
        textView2.setText("已读(" + data.getYes_read().size() + ")");
        // Both adapters are notified so whichever tab is shown reflects the new entries.
        Noadapter.notifyDataSetChanged();
        Yesadapter.notifyDataSetChanged();
    }
}
