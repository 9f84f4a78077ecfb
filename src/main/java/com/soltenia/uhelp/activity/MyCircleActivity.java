/*
 * Shows one user's profile header and a paged, pull-to-refresh list of their circle posts.
 * initView fills the header from the injected route extras and connects the adapter and refresh
 * listeners, and initData then requests page 1. onRefresh resets page to 1 and onLoadMore
 * increments it, and both call getData. The presenter replies through getCircleData or showError,
 * which read the same page value to decide which spinner to stop and whether to replace or append.
 * Tapping a post opens its detail screen by id.
 */
package com.soltenia.uhelp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MyCircleAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyCircleData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.presenter.MyCirclePresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.view.MyCircleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人圈子主页：头像、名字、签名和他发布的动态(mId 为该用户 id)
 */
@Route(path = "/activity/MyCircleActivity")
public class MyCircleActivity extends BaseActivity<MyCirclePresenter> implements MyCircleView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.my_circle_head)
    CircleImageView headView;
    @BindView(R.id.my_circle_name)
    TextView nameView;
    @BindView(R.id.my_circle_signature)
    TextView signatureView;
    @BindView(R.id.my_circle_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_circle_recycler)
    RecyclerView mRecyclerView;
    /**
     * imageView, msgTextView and layout together form the empty-state block. showError shows it
     * when dataList is empty, and getCircleData hides it.
     */
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    /**
     * ARouter.inject in initView fills these four fields from the launching route's extras, and
     * initView reads them right after.
     */
    @Autowired
    String headImg;
    @Autowired
    String signature;
    @Autowired
    String name;
    /**
     * The user whose circle is shown. It is compared with the inherited businessID to pick the
     * title, and it is sent as uid in every request.
     */
    @Autowired
    String mId;

    /**
     * The adapter is built on this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    List<MyCircleData> dataList;
    MyCircleAdapter adapter;
    /**
     * 页码从1开始，第1页替换列表，之后的页追加
     */
    int page = 1;

    @Override
    protected MyCirclePresenter createPresenter() {
        return new MyCirclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initView() {
        // Injection must come before any autowired field is read below; otherwise headImg, name,
        // signature and mId would still be null.
        ARouter.getInstance().inject(this);
        // A match means the viewer is looking at their own circle. TextUtils.equals is null-safe,
        // so two null ids also count as a match.
        if (TextUtils.equals(businessID, mId)) {
            titleBarTitle.setText("我的圈子");
        } else {
            titleBarTitle.setText(name);
        }
        GlideUtils.loadCircleImageView(headImg, headView);
        nameView.setText(name);
        signatureView.setText(signature);

        // The list must exist before the adapter is created on it and before the first response
        // from initData arrives.
        dataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCircleAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Builds the request from the current page. Callers set page first, so this one method serves
     * the first load, a refresh and a load-more.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("uid", mId);
        map.put("page", page);
        map.put("pagesize", "10");
        presenter.getCircleData(map);
    }

    @OnClick(R.id.title_bar_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCircleData(List<MyCircleData> list) {
        // page decides both which spinner to stop and whether to replace or append. For page 1 the
        // list is cleared, so a refresh returning 3 posts after 25 were shown leaves 3. For page 3
        // the next batch is appended after the first 20.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            dataList.clear();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // A successful response hides the empty-state block that an earlier failure may have
        // shown.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, int code) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves page at 2, and the next pull sets it back
            // to 3.
            page--;
        }
        // 一条都没有时显示空页面，已有的动态保留
        if (dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无动态~");
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getCircleData clear the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and showError rolls it back if the request
        // fails.
        page++;
        getData();
    }

    /**
     * 图片/视频动态和分享的资源都进入动态详情
     */
    @Override
    public void onClickItem(View view, int position) {
        // position indexes dataList directly, which is the list the adapter renders. The post id
        // is passed as cid.
        ARouter.getInstance().build("/activity/UCircleInfoActivity")
                .withString("cid", dataList.get(position).getId())
                .navigation();
    }
}
