/*
 * Lists the user's own limited-time purchase entries in a pull-to-refresh list that loads more
 * pages on demand. onRefresh and onLoadMore ask the presenter for a page, and the presenter
 * replies through setLimitedData on success or showError on failure. Both replies close whichever
 * gesture isLoadMoreRefresh says is open. limitedData is the list the adapter draws, so every
 * change to it is followed by notifyDataSetChanged. An empty-state panel replaces the list for an
 * empty result or for error codes 102 and 1003, and its button either reloads or opens the release
 * screen.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.adapter.MyLimiterTimeAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyLimitedData;
import com.soltenia.uhelp.presenter.MyLimitedTimePresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.MyLimitedTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的限时购
 */
public class MyLimitedTimeFragment extends BaseFragment<MyLimitedTimePresenter> implements MyLimitedTimeView, OnClickItemListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private MyLimiterTimeAdapter adapter;
    /**
     * Records which gesture sent the pending request, so the reply finishes the matching indicator
     * and a failure knows whether to roll page back.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * Passed to the adapter in initData and only cleared, appended to or trimmed in place
     * afterwards.
     */
    List<MyLimitedData> limitedData = new LinkedList<>();
    /**
     * One-based page number of the most recent request.
     */
    private int page = 1;
    /**
     * Last error code seen by showError. At 1003 the empty button reloads; any other value,
     * including the starting 1, sends the button to the release screen.
     */
    private int status = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    protected MyLimitedTimePresenter createPresenter() {
        return new MyLimitedTimePresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Stays hidden until a reply brings an empty list or one of the handled error codes.
        layout.setVisibility(View.GONE);
        // Pairs with the unregister in onDestroy; without it Refresh never receives posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Starts the refresh gesture, which leads to onRefresh and the request for page 1.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyLimiterTimeAdapter(limitedData, "my");
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.empty_button})
    public void OnClickView(View view) {
        if (view.getId() == R.id.empty_button) {
            // After error 1003 the button acts as reload: it hides the panel and refreshes from
            // page 1. Otherwise it routes to EnquiryReleaseActivity with flagString set to
            // "limited".
            if (status == 1003) {
                layout.setVisibility(View.GONE);
                smartRefreshLayout.autoRefresh();
            } else {
                ARouter.getInstance().build("/activity/EnquiryReleaseActivity")
                        .withString("flagString", "limited").navigation();
            }
        }
    }

    //post发送过来的数据
    @Subscribe
    public void Refresh(String str) {
        // Any String posted on the default bus lands here whatever its content, and the argument
        // is ignored.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void showError(String error, int errorCode) {
        // Stored so a later tap on the empty button can choose between reloading and opening the
        // release screen.
        status = errorCode;
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            // The failed page is asked for again by the next load-more.
            page--;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        mToast(error);
        // Example: code 102 with no rows shows the publish prompt, but code 102 while rows remain
        // shows only the toast and keeps the rows. Code 1003 turns on the reload panel however
        // many rows are listed.
        if (errorCode == 102 && limitedData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xsg);
            msgTextView.setText("暂无限时购");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("去发布限时购");
        } else if (1003 == errorCode) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
        }

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * 获取我的限时购数据
     *
     * @param data
     */
    @Override
    public void setLimitedData(List<MyLimitedData> data) {
        // Expects a non-null list, since it is dereferenced here before either indicator is
        // closed.
        MLog.i(data.toString());
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // An empty page with no rows left shows the publish prompt; an empty load-more page
        // leaves limitedData and the rows shown unchanged.
        if (data.size() == 0 && limitedData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_shouyao);
            msgTextView.setText("暂无限时购");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("去发布限时购");
        } else {
            layout.setVisibility(View.GONE);
            limitedData.addAll(data);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void delLimitedSuc(int position) {
        // position must be a valid index into limitedData, or remove throws.
        limitedData.remove(position);
        adapter.notifyDataSetChanged();
        // Once the last row is gone, a refresh requests page 1 again so setLimitedData can decide
        // whether to show the empty panel.
        if (limitedData.size() == 0) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClickItem(View v, int position) {
        // Each image slot opens the viewer at its own index (0, 1 or 2) over that row's image
        // list. The list is copied into an ArrayList because putStringArrayListExtra takes only
        // that type.
        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        switch (v.getId()) {
            case R.id.limited_item_img1:
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedData.get(position).getImgs()));
                startActivity(intent);
                break;
            case R.id.limited_item_img2:
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedData.get(position).getImgs()));
                startActivity(intent);
                break;
            case R.id.limited_item_img3:
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedData.get(position).getImgs()));
                startActivity(intent);
                break;
            case R.id.limited_item_del:
                // Deletion is left to the presenter; the row stays listed until delLimitedSuc
                // removes it.
                mPresenter.delLimiterTime(businessID, appKey, limitedData.get(position).getId(), position);
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are dropped before the request, so an empty first page meets limitedData.size() ==
        // 0 in setLimitedData and shows the prompt.
        limitedData.clear();
        adapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;
        mPresenter.getMyLimitedTime(businessID, appKey, page);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // The page advances before the request and steps back in showError if it fails.
        page = page + 1;
        // Example: after pages 1 and 2 have loaded, page is 2. This call asks for page 3, and if
        // it fails showError sets page back to 2.
        mPresenter.getMyLimitedTime(businessID, appKey, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of posted Strings once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
