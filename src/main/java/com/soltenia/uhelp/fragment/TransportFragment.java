/*
 * Shows a paged list of transport entries with pull-to-refresh and load-more, filtered by a start
 * and end address received over EventBus. A refresh or load-more asks the presenter for one page.
 * The presenter answers through SetTranSportDataList or showError, which finish the matching
 * gesture and update the shared list the adapter displays. The isLoadMoreRefresh flag, set before
 * each request, tells those callbacks which gesture to finish and whether a failed page number
 * must be rolled back. Taps on an item's images, chat or phone views open a photo viewer, a chat
 * screen or the dialer.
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
import com.soltenia.uhelp.adapter.TranSpotrAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TranSportData;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.presenter.FreighTransportPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.FreighTransportView;
import com.bumptech.glide.Glide;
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

public class TransportFragment extends BaseFragment<FreighTransportPresenter> implements
        FreighTransportView,
        OnRefreshListener,
        OnLoadMoreListener,
        View.OnClickListener,
        OnClickItemListener {

    private boolean isLoadMoreRefresh = false;
    /**
     * Page of the last request. It starts at 1 on each refresh and goes up by one per load-more.
     */
    private int page = 1;
    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLayout;

    private TranSpotrAdapter adapter;
    /**
     * The adapter receives this same list instance, so the list is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<TranSportData> tranSportDataList;
    /**
     * Filters passed to the presenter. Both stay null until the first EventAddress arrives.
     */
    private String startAddress;
    private String endAddress;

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
        // Registered here and unregistered in onDestroy, so address events reach the fragment only
        // between those two points.
        EventBus.getDefault().register(this);
        tranSportDataList = new LinkedList<>();
        // Starts the first load; onRefresh, registered just below, performs the fetch of page 1.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TranSpotrAdapter(tranSportDataList);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);

        // Pausing Glide while the list moves and resuming when it settles keeps image loading from
        // competing with scrolling.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //滑动结束
                    Glide.with(getActivity()).resumeRequests();
                } else{
                    //滑动中
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }

    /**
     * Delivered on the main thread. The addresses are stored before the refresh because onRefresh
     * reads them when it requests page 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAddress address) {
        startAddress = address.getStartAddress();
        endAddress = address.getEndAddress();
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected FreighTransportPresenter createPresenter() {
        return new FreighTransportPresenter(TransportFragment.this);
    }

    @Override
    public void SetTranSportDataList(List<TranSportData> tranSportData) {
        emptyLayout.setVisibility(View.GONE);
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Appending serves both cases. onRefresh already emptied the list, so a refresh result
        // becomes the whole list, while a load-more result lands after earlier pages.
        tranSportDataList.addAll(tranSportData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg, int status) {
        if (isLoadMoreRefresh) {
            // Undoes the increment from onLoadMore so the failed page is requested again. With
            // page 2 loaded, a load-more asks for 3 and fails; page returns to 2, so the next
            // load-more asks for 3 again.
            page -= 1;
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Only status 1003 shows the empty-state view with its retry button. Any other error just
        // ends the gesture and leaves the list as it was.
        if (1003 == status) {
            emptyLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
            emptyBtn.setOnClickListener(this);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing before the request makes the list show empty while page 1 loads, which lets
        // SetTranSportDataList simply append.
        tranSportDataList.clear();
        adapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;
        mPresenter.getTranSportList(businessID, appKey, startAddress, endAddress, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        page += 1;
        mPresenter.getTranSportList(businessID, appKey, startAddress, endAddress, page);
    }

    @Override
    public void delBlankSuc() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData. Without it, EventBus would keep a reference to
        // the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onClick(View v) {
        // Acts as the retry action for the empty-state button set up in showError, rerunning
        // onRefresh from page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClickItem(View view, int pos) {
        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        // The photo viewer receives a copy of the entry's full image list plus the index of the
        // tapped thumbnail. The first, second and third image views map to 0, 1 and 2.
        switch (view.getId()) {
            case R.id.transpotr_item_img:
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(tranSportDataList.get(pos).getImages_s()));
                startActivity(intent);
                break;
            case R.id.transpotr_item_img2:
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(tranSportDataList.get(pos).getImages_s()));
                startActivity(intent);
                break;
            case R.id.transpotr_item_img3:
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(tranSportDataList.get(pos).getImages_s()));
                startActivity(intent);
                break;
            case R.id.transition_item_chat:
                // Opens the chat screen by its route path, passing the entry's contact id, name
                // and avatar as string extras.
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", tranSportDataList.get(pos).getYewu().getId())
                        .withString("titleName", tranSportDataList.get(pos).getYewu().getName())
                        .withString("leftImg", tranSportDataList.get(pos).getYewu().getHeadimg() + "").navigation();
                break;
            case R.id.transition_item_phone:
                // ACTION_DIAL only fills the number into the dialer; the user still has to press
                // call.
                Intent i1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tranSportDataList.get(pos).getYewu().getPhonenum()));
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i1);
                break;
        }

    }
}
