package com.soltenia.uhelp.activity;

import android.view.View;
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
import com.soltenia.uhelp.adapter.GroupChatAdapter;
import com.soltenia.uhelp.adapter.GroupMembersAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.presenter.GroupMembersPresenter;
import com.soltenia.uhelp.view.GroupMembersView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取群组成员 界面
 */
@Route(path = "/activity/GroupMembersActivity")
public class GroupMembersActivity extends BaseActivity<GroupMembersPresenter> implements OnRefreshListener, OnLoadMoreListener, GroupMembersView, OnClickItemListener {
    @BindView(R.id.title_white_add)
    TextView addGroup;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_right)
    TextView titleBarRight;
    @BindView(R.id.title_save)
    ImageView titleSave;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.recycler_view_id)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Only one of the two adapters is created, depending on ringId in initData(). The other stays
     * null.
     */
    GroupChatAdapter adapter1;
    private GroupMembersAdapter adapter;
    private List<RingPeopleData> list;
    private List<GroupInfoData> listMore;
    @Autowired
    String ringId;
    @Autowired
    String groupId;
    /**
     * 1 means a fresh load that replaces the list. Higher values append a further page.
     */
    int page;

    @Override
    protected GroupMembersPresenter createPresenter() {
        return new GroupMembersPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        // Fills ringId and groupId from the intent extras. Either stays null when its extra is
        // missing.
        ARouter.getInstance().inject(this);
        titleTv.setText("群聊成员");
        list = new ArrayList<>();
        listMore = new ArrayList<>();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // A non-empty ringId selects the ring member list with GroupMembersAdapter. Otherwise the
        // group list shows in a five-column grid. onRefresh() and onLoadMore() repeat this test
        // and must keep matching it, since each result callback notifies only its own adapter.
        if (ringId != null && !ringId.isEmpty()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new GroupMembersAdapter(list);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnClickItemListener(this);
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            adapter1 = new GroupChatAdapter(listMore);
            mRecyclerView.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            adapter1.setOnClickItemListener(new OnClickItemListener() {
                @Override
                public void onClickItem(View view, int position) {
                    // Only entries whose getGroupMain() is null open the share page. Taps on the
                    // other entries do nothing.
                    if (listMore.get(position).getGroupMain()==null) {
                        // 点击条目，打开分享页面
                        ARouter.getInstance().build("/activity/InventorWebView")
                                .withString("title", listMore.get(position).getYewu().getName())
                                .withString("url", "")
                                .withString("address", "")
                                .withString("receiveId", listMore.get(position).getYewu().getId())
                                .withInt("is_salesman", 0)
                                .withString("imgPath", listMore.get(position).getYewu().getHeadimg())
                                .withString("flag", "share")
                                .navigation();
                    }
                }
            });
        }

    }

    @OnClick({R.id.title_bar_finish, R.id.title_white_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel errorModel) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Ends whichever indicator is running: page 1 came from a refresh, and any other page came
        // from a load-more.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the result callback clear the old list before adding.
        page = 1;
        if (ringId != null && !ringId.isEmpty()) {
            getListData();
        } else {
            presenter.getGroupListInfo(businessID, appKey, groupId, page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before the request, so the callback sees page 2, 3 and so on, and appends.
        page++;
        if (ringId != null && !ringId.isEmpty()) {

            getListData();
        } else {
            presenter.getGroupListInfo(businessID, appKey, groupId, page);
        }
    }

    @Override
    public void getRingPeople(List<RingPeopleData> d) {
        // page decides whether the results replace the list (page 1) or are added after it. For
        // example, two loads of 20 leave 40 rows.
        if (page == 1) {
            list.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        list.addAll(d);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGroupInfoData(List<GroupInfoData> d) {
        if (page == 1) {
            listMore.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        listMore.addAll(d);
        adapter1.notifyDataSetChanged();
    }

    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        // Sends a fixed sign value along with the user's business ID and app key. page goes as a
        // number, while pagesize is sent as the string "20".
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("circle_group_id", ringId);
        map.put("page", page);
        map.put("pagesize", "20");
        presenter.getRingPeople(map);
    }

    /**
     * Used in ring-member mode only. Opens the share page for the tapped member, with the URL and
     * address sent empty.
     */
    @Override
    public void onClickItem(View view, int position) {
        // 点击条目，打开分享页面
        ARouter.getInstance().build("/activity/InventorWebView")
                .withString("title", list.get(position).getName())
                .withString("url", "")
                .withString("address", "")
                .withString("receiveId", list.get(position).getId())
                .withInt("is_salesman", 0)
                .withString("imgPath", list.get(position).getHeadimg())
                .withString("flag", "share")
                .navigation();
    }
}
