/*
 * Shows three lists of rings: those the user created, those the user joined, and a general list,
 * each fed by its own presenter request and adapter. initData builds a request map, sends all
 * three requests and wires the adapters. Their item listeners either send a join request or open a
 * group chat or ring detail screen through ARouter. The presenter answers through the view
 * callbacks, which refill a list and show its section, or hide a section through the matching Not
 * callback. EventBus events and a successful join trigger re-fetches, and the fragment stays
 * registered on EventBus from initData until onDestroyView.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.SearchRingActivity;
import com.soltenia.uhelp.adapter.RingAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.event.UChatListEvent;
import com.soltenia.uhelp.presenter.RingPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements RingView so the RingPresenter built with this fragment in createPresenter can deliver
 * results back through the callbacks below.
 */
public class RingFragment extends BaseFragment<RingPresenter> implements RingView {
    @BindView(R.id.my_ring_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.join_ring_recycler_view)
    RecyclerView joinRecyclerView;
    @BindView(R.id.hot_ring_recycler_view)
    RecyclerView hotRecyclerView;
    @BindView(R.id.ring_layout_my)
    TextView ringLayoutMy;
    @BindView(R.id.ring_layout_join)
    TextView ringLayoutJoin;
    @BindView(R.id.ring_layout_hot)
    TextView ringLayoutHot;

    @BindView(R.id.search_ring)
    TextView searchRing;
    @BindView(R.id.ring_info_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Each adapter is built with one of these lists, and the callbacks only ever clear and refill
     * that same list before notifying its adapter; the click listeners read item data from the
     * list by adapter position.
     */
    RingAdapter adapter;
    RingAdapter joinAdapter;
    RingAdapter hotAdapter;
    List<RingListData> listData;
    List<RingListData> joinList;
    List<RingListData> hotList;



    @Override
    protected RingPresenter createPresenter() {
        return new RingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ring_layout;
    }

    @Override
    protected void initView(View view) {
        //禁用下拉刷新
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // With refresh and load-more both off, pure scroll mode leaves the layout with only its
        // elastic scrolling; nothing in this fragment handles a refresh.
        smartRefreshLayout.setEnablePureScrollMode(true);
        //当内容不足以滚动时是否允许越界回弹
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    protected void initData() {
        // Registration here pairs with the unregister in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so initData must not run again without onDestroyView in
        // between.
        EventBus.getDefault().register(this);
        // The lists exist before any request is sent, because the result callbacks clear and fill
        // them.
        listData = new ArrayList<>();
        joinList = new ArrayList<>();
        hotList = new ArrayList<>();
        // One map is shared by all three initial requests; it carries tourist_token, which the
        // join request maps and the map in refreshMyCreate do not.
        Map<String , Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        map.put("tourist_token","android_zwx");
        mPresenter.getMyCreateRing(map);
        mPresenter.getMyJoinRing(map);
        mPresenter.getAllRing(map);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        joinRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RingAdapter(listData);
        // Each list gets its own divider decoration; addItemDecoration adds rather than replaces,
        // so running this setup again would stack dividers.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,2, getResources().getColor(R.color.my_line_color)));
        mRecyclerView.setAdapter(adapter);
        // The listener receives the tapped child view and the row position; the view id chooses
        // between the join button and the row itself, and position indexes listData directly.
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_ring_join:
                        // An is_join of 0 sends a join request with the ring id as
                        // circle_group_id, and any other value opens the ring's group chat
                        // instead. For example, tapping the button on a row with is_join 1 skips
                        // the request and goes straight to UChatActivity.
                        if(listData.get(position).getIs_join() == 0) {
                            Map<String , Object> map = new HashMap<>();
                            map.put("sign","youxie");
                            map.put("yewuId",businessID);
                            map.put("appkey",appKey);
                            map.put("circle_group_id",listData.get(position).getId());
                            mPresenter.joinRing(map);
                        } else {
                            // The chat screen receives the ring's chat group id as receiveId, an
                            // empty edtString and chatType group.
                            ARouter.getInstance().build("/activity/UChatActivity")
                                    .withString("receiveId",listData.get(position).getChat_group_id())
                                    .withString("creater_id",listData.get(position).getCreater_id())
                                    .withString("titleName",listData.get(position).getName())
                                    .withString("leftImg",listData.get(position).getHeadimg())
                                    .withString("g_count",listData.get(position).getCount())
                                    .withString("edtString", "")
                                    .withString("chatType","group")
                                    .navigation();
                        }
                        break;
                    case R.id.item_ring_layout:
                        // A tap elsewhere on the row opens the ring detail screen with the row's
                        // fields and its join state passed as an int.
                        ARouter.getInstance().build("/activity/RingInfoActivity")
                            .withString("ringId",listData.get(position).getId())
                            .withString("headImg",listData.get(position).getHeadimg())
                            .withString("nameStr",listData.get(position).getName())
                            .withString("nubmerString",listData.get(position).getCount())
                            .withString("signatureStr",listData.get(position).getSignature())
                            .withInt("joinType",listData.get(position).getIs_join())
                            .withString("creater_id",listData.get(position).getCreater_id())
                            .withString("receiveId",listData.get(position).getChat_group_id())
                            .navigation();
                        break;
                }
            }
        });
        joinAdapter = new RingAdapter(joinList);
        joinRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,2, getResources().getColor(R.color.my_line_color)));
        joinRecyclerView.setAdapter(joinAdapter);
        joinAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_ring_join:
                        // This is the same branching as the created list, applied to joinList;
                        // only the order of the extras differs.
                        if(joinList.get(position).getIs_join() == 0) {
                            Map<String , Object> map = new HashMap<>();
                            map.put("sign","youxie");
                            map.put("yewuId",businessID);
                            map.put("appkey",appKey);
                            map.put("circle_group_id",joinList.get(position).getId());
                            mPresenter.joinRing(map);
                        } else {
                            ARouter.getInstance().build("/activity/UChatActivity")
                                .withString("receiveId",joinList.get(position).getChat_group_id())
                                .withString("titleName",joinList.get(position).getName())
                                .withString("creater_id",joinList.get(position).getCreater_id())
                                .withString("leftImg",joinList.get(position).getHeadimg())
                                .withString("g_count",joinList.get(position).getCount())
                                .withString("edtString", "")
                                .withString("chatType","group")
                                .navigation();
                        }
                        break;
                    // Row taps on the joined list open the same detail screen, filled from
                    // joinList's values.
                    case R.id.item_ring_layout:
                        ARouter.getInstance().build("/activity/RingInfoActivity")
                            .withString("ringId",joinList.get(position).getId())
                            .withString("headImg",joinList.get(position).getHeadimg())
                            .withString("nameStr",joinList.get(position).getName())
                            .withString("nubmerString",joinList.get(position).getCount())
                            .withString("signatureStr",joinList.get(position).getSignature())
                            .withInt("joinType",joinList.get(position).getIs_join())
                            .withString("creater_id",joinList.get(position).getCreater_id())
                            .withString("receiveId",joinList.get(position).getChat_group_id())
                            .navigation();
                        break;
                }
            }
        });
        hotAdapter = new RingAdapter(hotList);
        hotRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,2, getResources().getColor(R.color.my_line_color)));
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                switch (v.getId()) {
                    case R.id.item_ring_join:
                        // Only this list's join button checks for login: an empty appKey shows the
                        // login dialog and returns, so no join request or chat navigation happens.
                        if(TextUtils.isEmpty(appKey)) {
                            ProgressDialog.getInstance().showLoginDialog(getContext());
                            return;
                        }
                        if(hotList.get(position).getIs_join() == 0) {
                            Map<String , Object> map = new HashMap<>();
                            map.put("sign","youxie");
                            map.put("yewuId",businessID);
                            map.put("appkey",appKey);
                            map.put("circle_group_id",hotList.get(position).getId());
                            mPresenter.joinRing(map);
                        } else {
                            ARouter.getInstance().build("/activity/UChatActivity")
                                .withString("receiveId",hotList.get(position).getChat_group_id())
                                .withString("titleName",hotList.get(position).getName())
                                .withString("creater_id",hotList.get(position).getCreater_id())
                                .withString("leftImg",hotList.get(position).getHeadimg())
                                .withString("g_count",hotList.get(position).getCount())
                                .withString("edtString", "")
                                .withString("chatType","group")
                                .navigation();
                        }
                        break;
                    case R.id.item_ring_layout:
                        // A row tap here opens the detail screen without the login check that the
                        // join button makes.
                        ARouter.getInstance().build("/activity/RingInfoActivity")
                            .withString("ringId",hotList.get(position).getId())
                            .withString("creater_id",hotList.get(position).getCreater_id())
                            .withString("headImg",hotList.get(position).getHeadimg())
                            .withString("nameStr",hotList.get(position).getName())
                            .withString("nubmerString",hotList.get(position).getCount())
                            .withString("signatureStr",hotList.get(position).getSignature())
                            .withInt("joinType",hotList.get(position).getIs_join())
                            .withString("receiveId",hotList.get(position).getChat_group_id())
                            .navigation();
                        break;

                }
            }
        });
    }

    /**
     * Receives CreateRing events; with no thread mode given, it runs on the thread that posted the
     * event. Type 0 re-fetches only the created list, and any other type re-fetches the joined and
     * general lists. This map has no tourist_token.
     */
    @Subscribe
    public void refreshMyCreate(CreateRing CreateRing) {
        Map<String , Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        if(CreateRing.getType() == 0) {
            mPresenter.getMyCreateRing(map);
        } else {
            mPresenter.getMyJoinRing(map);
            mPresenter.getAllRing(map);
        }
    }

    private String getEdtString() {
        return searchRing.getText().toString();
    }

    /**
     * Presenter errors are shown as a toast with the message; errorCode is not used.
     */
    @Override
    public void showError(String errorMsg, int errorCode) {
        mToast(errorMsg);
    }

    /**
     * Both buttons require login: with an empty appKey the login dialog opens and neither screen
     * starts.
     */
    @OnClick({R.id.create_ring, R.id.search_ring})
    public void onViewClicked(View view) {
        if(TextUtils.isEmpty(appKey)) {
            ProgressDialog.getInstance().showLoginDialog(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.create_ring:
                // This screen is started from the activity with request code 106, so its result is
                // delivered to the hosting activity rather than to this fragment.
                ARouter.getInstance().build("/activity/CreateRingActivity").navigation(getActivity(),106);
                break;
            case R.id.search_ring:
                startActivity(new Intent(getActivity(), SearchRingActivity.class));
                break;
        }
    }

    /**
     * Shows the section and copies the new rows into listData in place, clearing first so that a
     * re-fetch replaces rows instead of appending them; notifyDataSetChanged then redraws the
     * whole list. An empty list still shows the section, just with no rows.
     */
    @Override
    public void getMyRing(List<RingListData> list) {
        mRecyclerView.setVisibility(View.VISIBLE);
        ringLayoutMy.setVisibility(View.VISIBLE);
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * This is the same in-place refill, for the joined rings.
     */
    @Override
    public void getJoinRing(List<RingListData> list) {
        joinRecyclerView.setVisibility(View.VISIBLE);
        ringLayoutJoin.setVisibility(View.VISIBLE);
        joinList.clear();
        joinList.addAll(list);
        joinAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllRing(List<RingListData> list) {
        hotRecyclerView.setVisibility(View.VISIBLE);
        ringLayoutHot.setVisibility(View.VISIBLE);
        hotList.clear();
        hotList.addAll(list);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * Hides both the list and its header; listData is left as it was until the next getMyRing
     * clears it and shows the section again.
     */
    @Override
    public void getMyRingNot() {
        mRecyclerView.setVisibility(View.GONE);
        ringLayoutMy.setVisibility(View.GONE);
    }

    @Override
    public void getJoinRingNot() {
        joinRecyclerView.setVisibility(View.GONE);
        ringLayoutJoin.setVisibility(View.GONE);
    }

    @Override
    public void getAllRingNot() {
        hotRecyclerView.setVisibility(View.GONE);
        ringLayoutHot.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the register in initData, so events stop reaching
        // this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Model-level error codes are ignored here; only showError reports anything.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * After a join, the joined and general lists are re-fetched with the same fields as the map in
     * initData, but the created list is not. A UChatListEvent is then posted for any other
     * subscribers.
     */
    @Override
    public void joinSuccess() {
        Map<String , Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        map.put("tourist_token","android_zwx");
        mPresenter.getMyJoinRing(map);
        mPresenter.getAllRing(map);
        EventBus.getDefault().post(new UChatListEvent());
    }


}
