/*
 * Shows a paged, pull-to-refresh list of users the current account follows, and toggles the follow
 * state of each row. getData sends type 1 with the current page, and FollowPersonPresenter answers
 * through getFollowData or showError. onRefresh and onLoadMore set page first. The follow button
 * reads the row's follow_state to choose between postUnFollow and postFollow. The success
 * callbacks then rewrite that state, so the next click takes the other path.
 */
package com.soltenia.uhelp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MyFollowAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyFollowData;
import com.soltenia.uhelp.presenter.FollowPersonPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.FollowPersonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：广场我的关注
 */
public class FollowPersonFragment extends BaseFragment<FollowPersonPresenter> implements FollowPersonView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener {

    @BindView(R.id.home_type_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Row list shown by myFollowAdapter; it is built in initData and then only cleared or
     * appended.
     */
    List<MyFollowData> dataList;
    MyFollowAdapter myFollowAdapter;
    /**
     * Page sent with the next request; on success, 1 replaces the list and higher values append to
     * it.
     */
    int page = 1;
    @BindView(R.id.follow_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    @Override
    protected FollowPersonPresenter createPresenter() {
        return new FollowPersonPresenter(this);
    }


    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dataList is created before the adapter and before getData, so every response has a list
        // to fill.
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        myFollowAdapter = new MyFollowAdapter(dataList, 1);
        mRecyclerView.setAdapter(myFollowAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));

        myFollowAdapter.setOnClickItemListener(this);
        getData();
    }

    /**
     * 获取关注列表
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        //type 1关注 2粉丝
        map.put("type", 1);
        map.put("page", page);
        map.put("pagesize", "10");
        // This is the same presenter call the follower list uses; only the type value differs.
        mPresenter.getFollowMe(map);
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type_recycle;
    }

    //获取关注失败
    @Override
    public void showError(String msg, int code) {
        // An empty list means the first load failed, so the empty view prompts the user to follow
        // someone. Otherwise a refresh or a later page failed, so the spinners stop and no
        // message is shown.
        if (page > 1) {
            // Undoes the increment from onLoadMore: a failed page 3 leaves page at 2, so the next
            // load-more asks for page 3 again.
            page--;
        }
        if (dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_shouyao);
            msgTextView.setText("快去圈子里添加关注吧~");
            smartRefreshLayout.finishRefresh();
        } else {
            layout.setVisibility(View.GONE);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    //获取关注成功
    @Override
    public void getFollowData(List<MyFollowData> dataList) {
        // The parameter shadows the field. Page 1 replaces the rows: a refresh that returns 10
        // rows after 25 were loaded leaves 10, while a later page of 10 would make 35.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            this.dataList.clear();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        this.dataList.addAll(dataList);
        myFollowAdapter.notifyDataSetChanged();
        // Visibility follows the total size, so an empty later page keeps the earlier rows on
        // screen.
        if (this.dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    //请求失败
    @Override
    public void onErrorCode(BaseModel model) {
    }

    //关注成功
    @Override
    public void followSucccess(int clickPos) {
        // onClickItem treats both 0 and 1 as followed, so after a follow the row's next click
        // posts an unfollow.
        dataList.get(clickPos).setFollow_state(0);
        myFollowAdapter.notifyItemChanged(clickPos);
    }

    //取关成功
    @Override
    public void unFollowSucccess(int clickPos) {
        // onClickItem treats 2 as not followed. Trace: state 2, click, postFollow, state 0; click
        // again, postUnFollow, state 2.
        dataList.get(clickPos).setFollow_state(2);
        myFollowAdapter.notifyItemChanged(clickPos);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Advanced before the request so getData sends the new page; showError steps it back if
        // the request fails.
        getData();
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.square_item_circle:
                ARouter.getInstance()
                        .build("/activity/MyCircleActivity")
                        .withString("mId", dataList.get(position).getUser_data().getId())
                        .withString("headImg", dataList.get(position).getUser_data().getHeadimg())
                        .withString("name", dataList.get(position).getUser_data().getName())
                        .withString("signature", dataList.get(position).getUser_data().getSignature() == null ? "" : dataList.get(position).getUser_data().getSignature())
                        .navigation();
                break;
            case R.id.square_item_gz:  //关注
                // An empty appKey opens the login dialog, and no request is sent.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("yid", dataList.get(position).getUser_data().getId());
                // The unfollow request carries only yid as the row-specific value; the follow
                // request also adds cid, the row's own id.
                if (dataList.get(position).getFollow_state() == 0 || dataList.get(position).getFollow_state() == 1) {//已经关注  ，点击取关
                    mPresenter.postUnFollow(map, position);
                } else {//未关注
                    map.put("cid", dataList.get(position).getId());
                    mPresenter.postFollow(map, position);
                }
                break;
        }
    }

}
