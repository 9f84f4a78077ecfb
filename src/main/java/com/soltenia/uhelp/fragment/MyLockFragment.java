/*
 * Loads a paged list of MyLockDataBean rows into a pull-to-refresh list, filtered by the type and
 * resource_type read from the fragment arguments. initData, onRefresh and onLoadMore each build
 * the same request map, differing only in page, and the presenter replies through getLockData or
 * showError. The page field drives both replies. Page 1 replaces the rows and ends the refresh,
 * while later pages append rows and end the load-more, and a failed later page is rolled back. An
 * empty-state panel is shown whenever the list ends up empty.
 */
package com.soltenia.uhelp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MyLockAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.MyLockDataBean;
import com.soltenia.uhelp.presenter.MyLockPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.MyLockView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLockFragment extends BaseFragment<MyLockPresenter> implements MyLockView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.home_type_recycler_view)
    RecyclerView mRecyclerView;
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
    private int page = 1;
    /**
     * Created in initData, handed to the adapter, and changed only in place afterwards.
     */
    private List<MyLockDataBean> lockDataBeans;
    private MyLockAdapter adapter;
    /**
     * Read once from the arguments; Bundle.getInt yields 0 for a missing key.
     */
    private int type;
    private int resource_type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type_recycle;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected MyLockPresenter createPresenter() {
        return new MyLockPresenter(this);
    }

    @Override
    protected void initData() {
        // getArguments returns null when no arguments were set, so this fragment must be created
        // with a Bundle.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        resource_type = bundle.getInt("resource_type");
        lockDataBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyLockAdapter(lockDataBeans, getActivity(), resource_type);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));
        mRecyclerView.setAdapter(adapter);
        adapter.setBusiness(businessID);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The first page is requested directly here rather than through a refresh gesture. Every
        // request also sends pagesize 20 and the same sign.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", page);
        map.put("type", type);
        map.put("pagesize", 20);
        map.put("resource_type", resource_type);
        mPresenter.getOrderList(map);
    }

    @Override
    public void getLockData(List<MyLockDataBean> lockDataBeen) {
        // Example: a pull sets page to 1, so its reply clears the old rows before adding new ones.
        // A reply after load-more has moved page to 3 is appended to the rows already shown.
        if (page == 1) {
            lockDataBeans.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        lockDataBeans.addAll(lockDataBeen);
        adapter.notifyDataSetChanged();
        // Checked on the combined list, so an empty later page keeps the rows already shown and
        // leaves the panel hidden.
        if (lockDataBeans.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无订单~");
        } else {
            layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError(String error, int errorCode) {
        // Example: a failed request for page 3 sets page back to 2, so the next load-more asks for
        // 3 again. A failed page 1 keeps whatever rows were listed before.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            page = page - 1;
            smartRefreshLayout.finishLoadMore();
        }

        // Uses the same rule as getLockData, so an error while nothing is listed still shows the
        // panel.
        if (lockDataBeans.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无订单~");
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; showError undoes the step on failure.
        page = page + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", page);
        map.put("type", type);
        map.put("resource_type", resource_type);
        map.put("pagesize", 20);
        mPresenter.getOrderList(map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows stay visible until the reply, because getLockData clears them only when page 1
        // arrives.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", page);
        map.put("type", type);
        map.put("resource_type", resource_type);
        map.put("pagesize", 20);
        mPresenter.getOrderList(map);
    }
}
