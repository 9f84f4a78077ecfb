/*
 * Shows the user's group chats in a list and opens the tapped group's chat screen. The list is
 * loaded in initData and reloaded whenever an EventBus ChatMsgEvent carries a group message whose
 * toid field is "1"; each reply replaces the whole list. Pull-to-refresh and load-more only end
 * their animations without fetching. The activity registers with EventBus in initView and
 * unregisters in onDestroy, so the subscriber lives for the screen's lifetime.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.GroupListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.GroupListData;
import com.soltenia.uhelp.event.ChatMsgEvent;
import com.soltenia.uhelp.presenter.ChooseGroupPresenter;
import com.soltenia.uhelp.view.ChooseGroupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/ChooseGroupActivity")
public class ChooseGroupActivity extends BaseActivity<ChooseGroupPresenter> implements ChooseGroupView, OnClickItemListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.choose_group_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.choose_group_recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    private GroupListAdapter adapter;
    private List<GroupListData> listData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_group;
    }

    @Override
    protected ChooseGroupPresenter createPresenter() {
        return new ChooseGroupPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The empty-state panel starts hidden; showError shows it when nothing has loaded.
        layout.setVisibility(View.GONE);
        listData = new LinkedList<>();
        titleView.setText("选择一个群聊");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // getChooseGroup takes no page number, so the full list arrives in one reply.
        presenter.getChooseGroup(businessID, appKey);
        adapter = new GroupListAdapter(listData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    public void ChooseGroupData(List<GroupListData> data) {
        // Each reply replaces the rows; the empty panel is hidden only when the reply has rows, so
        // an empty reply leaves it as it was.
        listData.clear();
        listData.addAll(data);
        if (listData.size() > 0) {
            layout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData (ChatMsgEvent chatMsgEvent) {
        try {
            // The message text is parsed as JSON; a missing l_type or toid key makes getString
            // throw, which is caught and only logged, so no reload happens.
            JSONObject jsonObject = new JSONObject(chatMsgEvent.getMessage());
            if (jsonObject.getString("l_type").equals("group") && jsonObject.getString("toid").equals("1")) {
                presenter.getChooseGroup(businessID, appKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_bar_finish})
    public void OnClickView() {
        finish();
    }

    @Override
    public void showError(String errorMsg, int code) {
        // Errors leave any loaded rows on screen and show the empty panel only for an empty list.
        if (listData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无群聊记录");
        }
    }

    @Override
    public void onErrorCode(BaseModel errorModel) {

    }

    @Override
    public void onClickItem(View v, int pos) {
        // Opens the group chat with the tapped row's id, name, member count and creator id; this
        // screen stays open beneath it.
        ARouter.getInstance().build("/activity/UChatActivity")
                .withString("receiveId", listData.get(pos).getId())
                .withString("titleName", listData.get(pos).getName())
                .withString("chatType", "group")
                .withString("g_count", listData.get(pos).getCount())
                .withString("creater_id", listData.get(pos).getCreater_id())
                .navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the gesture at once; the list is not reloaded here.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
