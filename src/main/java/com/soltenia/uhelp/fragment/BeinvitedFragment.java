/*
 * Shows a paged, pull-to-refresh list of MyLimitedData items that it requests through
 * MyLimitedTimePresenter. A refresh clears the list, resets the page to 1 and requests it. A
 * load-more advances the page and requests the next one. Results come back through setLimitedData,
 * which appends them and ends the spinner chosen by isLoadMoreRefresh. showError also ends the
 * spinner, undoes the page step after a failed load-more, and shows an empty or no-signal panel
 * depending on the code. Item clicks open a chat, a photo viewer or the dialer, reading the item
 * at the clicked position from the same list.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.adapter.MyLimiterTimeAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyLimitedData;
import com.soltenia.uhelp.presenter.MyLimitedTimePresenter;
import com.soltenia.uhelp.view.MyLimitedTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BeinvitedFragment extends BaseFragment<MyLimitedTimePresenter> implements MyLimitedTimeView, OnClickItemListener
        , OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private MyLimiterTimeAdapter adapter;
    /**
     * Handed to the adapter at setup and changed in place by clear and addAll, each change
     * followed by notifyDataSetChanged.
     */
    List<MyLimitedData> limitedList = new LinkedList<>();
    /**
     * Records which gesture issued the pending request, so the callbacks finish the matching
     * spinner: false after a refresh, true after a load-more.
     */
    private boolean isLoadMoreRefresh = false;

    /**
     * Page number sent to the presenter, starting at 1. For example, a refresh requests 1 and two
     * load-mores then request 2 and 3. A failed load-more steps it back by one.
     */
    private int page = 1;

    @Override
    protected MyLimitedTimePresenter createPresenter() {
        return new MyLimitedTimePresenter(this);
    }

    @Override
    protected void initView(View view) {
        // The empty panel stays hidden until a callback reports no data or an error.
        layout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The first page is loaded through the refresh path, so onRefresh issues the request
        // instead of initData calling the presenter directly.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyLimiterTimeAdapter(limitedList, "bein");
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        // Called once at setup, apart from list paging. businessID and appKey are inherited
        // fields.
        mPresenter.LimitedRedCancel(businessID, appKey);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void setLimitedData(List<MyLimitedData> data) {
        // Ends whichever spinner matches the pending request before the content is touched.
        if (isLoadMoreRefresh)
            smartRefreshLayout.finishLoadMore();
        else {
            smartRefreshLayout.finishRefresh();
        }

        // An empty result shows the no-invitation panel and leaves limitedList as it was.
        if (data.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_shouyao);
            msgTextView.setText("您还未接收到受邀消息");
        } else {
            layout.setVisibility(View.GONE);
            // Appends rather than replaces. For page 1, onRefresh has already emptied the list.
            limitedList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message, int code) {
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again. For example, a failed request for page 3 leaves page at 2.
            page--;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Code 102 shows the empty panel only while nothing is listed. Code 1003 shows the
        // no-signal panel with a reload button wired to onClick. Any other code only ends the
        // spinner.
        if (102 == code && limitedList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_shouyao);
            msgTextView.setText("您还未接收到受邀消息");
        } else if (1003 == code) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
            emptyBtn.setOnClickListener(this);
        }
    }

    @Override
    public void delLimitedSuc(int position) {

    }

    @Override
    public void onClickItem(View view, int position) {
        // Built on every click but used only by the three image cases.
        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        switch (view.getId()) {
            case R.id.mylimiter_item_chat:
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", limitedList.get(position).getUser_id())
                        .withString("titleName", limitedList.get(position).getSy_name())
                        .withString("leftImg", limitedList.get(position).getSy_headimg())
                        .withString("cardState", limitedList.get(position).getCard_status()).navigation();
                break;
            case R.id.limited_item_img1:
                intent.putExtra("position", 0);
                // Sends all image URLs of the item together with the index of the tapped
                // thumbnail, 0, 1 or 2 across these cases.
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedList.get(position).getImgs()));
                startActivity(intent);
                break;
            case R.id.limited_item_img2:
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedList.get(position).getImgs()));
                startActivity(intent);
                break;
            case R.id.limited_item_img3:
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(limitedList.get(position).getImgs()));
                startActivity(intent);
                break;
            // This case has no break and falls into default, which only breaks.
            case R.id.transpotr_item_phone: {
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + limitedList.get(position).getSy_phone()));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
            default:

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the request, so the page 1 results replace the old content.
        limitedList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getLimiterTimeSy(businessID, appKey, page);
        isLoadMoreRefresh = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request and steps back in showError if that request fails.
        page++;
        mPresenter.getLimiterTimeSy(businessID, appKey, page);
        isLoadMoreRefresh = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    /**
     * Registered only on the reload button in showError. It hides the panel and starts a fresh
     * refresh from page 1.
     */
    @Override
    public void onClick(View view) {
        layout.setVisibility(View.GONE);
        smartRefreshLayout.autoRefresh();
    }
}
