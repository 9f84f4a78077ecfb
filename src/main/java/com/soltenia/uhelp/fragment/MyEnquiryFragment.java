/*
 * Shows the user's enquiries in a paged, pull-to-refresh list. initData registers with EventBus,
 * starts an automatic refresh that leads to onRefresh loading page 1, and calls xunpanCancelRed.
 * EnquityListData appends each response and shows an empty placeholder when nothing is listed,
 * while showError records the code, and code 1003 turns the empty button into a retry. Tapping a
 * row's offer view records delPosition and opens the detail screen, and a later SMSData event
 * removes that row; tapping an image opens PhotoViewActivity at that image.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.adapter.MyQuiryAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.EnquiryData;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.presenter.EnquiryPresenter;
import com.soltenia.uhelp.view.EnquiryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEnquiryFragment extends BaseFragment<EnquiryPresenter> implements EnquiryView, OnClickItemListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private MyQuiryAdapter myQuiryAdapter;
    private boolean isLoadMoreRefresh = false;
    /**
     * The last page loaded: onLoadMore asks for page + 1, and only a successful response advances
     * it, so a failed load-more leaves it unchanged. For example, with page 2 loaded, load-more
     * requests 3, and success sets page to 3.
     */
    private int page = 1;
    private List<EnquiryData> listData = new LinkedList<>();
    /**
     * Set when the detail screen is opened from a row; delData removes the row at this index.
     */
    private int delPosition;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    /**
     * Last error code from showError, reset to 0 by a successful response; OnClickView reads it to
     * choose between retry and publish.
     */
    private int status;

    @Override
    protected EnquiryPresenter createPresenter() {
        return new EnquiryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    protected void initView(View view) {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Registers without a check, and onDestroy unregisters; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myQuiryAdapter = new MyQuiryAdapter(listData);
        mRecyclerView.setAdapter(myQuiryAdapter);
        myQuiryAdapter.setOnClickItemListener(this);
        mPresenter.xunpanCancelRed(businessID, appKey);
    }

    @Override
    public void EnquityListData(List<EnquiryData> data) {
        status = 0;
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            // The page advances only here, once the requested page has arrived.
            page++;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        listData.addAll(data);
        myQuiryAdapter.notifyDataSetChanged();
        // data has just been added, so an empty listData already means data was empty.
        if (data.size() == 0 && listData.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xunpan);
            msgTextView.setText("暂无询盘");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("去发布询盘");
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any String posted on EventBus triggers a refresh; with the default mode it runs on the
     * posting thread.
     */
    @Subscribe
    public void RefreshData(String event) {
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delData(SMSData data) {
        // The event's content is not read; the row at the last recorded delPosition is removed.
        listData.remove(delPosition);
        myQuiryAdapter.notifyDataSetChanged();
        if (listData.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void delEnquirySuc(Object data) {
        mToast("删除成功");
    }

    @OnClick(R.id.empty_button)
    public void OnClickView() {
        // After a 1003 error the button hides the placeholder and reloads; otherwise it opens the
        // enquiry release screen.
        if (1003 == status) {
            emptyLayout.setVisibility(View.GONE);
            smartRefreshLayout.autoRefresh();
        } else {
            ARouter.getInstance().build("/activity/EnquiryReleaseActivity").withString("flagString", "enquiry").navigation();
        }
    }

    @Override
    public void showError(String msg, int code) {
        this.status = code;

        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // Only code 1003 changes the placeholder; other codes just stop the animation.
        if (1003 == code) {
            emptyLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // The three image cases differ only in the start index 0, 1 or 2. The image list is copied
        // because putStringArrayListExtra takes an ArrayList.
        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        switch (view.getId()) {
            case R.id.quotes_images1:
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra(
                        "imageUrls", new ArrayList<>(listData.get(position).getImages()));
                startActivity(intent);
                break;
            case R.id.quotes_images2:
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra(
                        "imageUrls", new ArrayList<>(listData.get(position).getImages()));
                startActivity(intent);
                break;
            case R.id.quotes_images3:
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra(
                        "imageUrls", new ArrayList<>(listData.get(position).getImages()));
                startActivity(intent);
                break;
            case R.id.quotes_baojia:
                delPosition = position;
                ARouter.getInstance().build("/activity/EnquiryInfoActivity").withString("ids", listData.get(position).getId()).navigation();
                break;
            default:
                break;
        }
    }

    @Override

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying right away keeps the adapter in step with listData while the
        // page-1 request is pending.
        listData.clear();
        myQuiryAdapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;
        mPresenter.getEnquiryListData(businessID, appKey, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // Requests the next page without changing page; EnquityListData advances it on success.
        mPresenter.getEnquiryListData(businessID, appKey, page + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
