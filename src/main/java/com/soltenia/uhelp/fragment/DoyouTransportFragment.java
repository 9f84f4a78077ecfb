/*
 * Shows a paged, pull-to-refresh list of DoyouTransData that it requests through
 * DoyouTransportPre, filtered by a start and end address. It registers with EventBus in initView
 * and unregisters in onDestroy. While registered, each EventAddress stores new addresses and
 * triggers a refresh. A refresh clears the list and requests page 1, and a load-more requests the
 * next page. Both send the current addresses. setDoyouListData appends results and ends the
 * spinner named by isLoadMoreRefresh. showError ends it too, steps the page back after a failed
 * load-more, and shows the empty or no-signal panel. Item clicks open a chat or the dialer for the
 * item's yewu contact.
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
import com.soltenia.uhelp.adapter.DoyouTransportAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.DoyouTransData;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.presenter.DoyouTransportPre;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.DoyouTranView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoyouTransportFragment extends BaseFragment<DoyouTransportPre> implements DoyouTranView
        , OnLoadMoreListener, OnRefreshListener, View.OnClickListener, OnClickItemListener {


    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecycleView;

    private DoyouTransportAdapter adapter;

    /**
     * Set before each request, so the callbacks know whether to finish load-more or refresh.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * Page sent with each request. It resets to 1 on refresh, rises by one on load-more and drops
     * back after a failed load-more.
     */
    private int page = 1;
    private List<DoyouTransData> dataList = new LinkedList<>();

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

    /**
     * Both addresses stay null until an EventAddress arrives and are sent as they are with every
     * list request, including the first one if no event came before it.
     */
    private String startAddress;
    private String endAddress;


    @Override
    protected DoyouTransportPre createPresenter() {
        return new DoyouTransportPre(this);
    }

    @Override
    protected void initView(View view) {
        // Registration enables onEventMainThread. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        emptyLayout.setVisibility(View.GONE);
    }

    //接收起止地址并刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAddress resEvent) {

        // Stored before autoRefresh so the refresh request carries the new addresses.
        startAddress = resEvent.getStartAddress();
        endAddress = resEvent.getEndAddress();

        smartRefreshLayout.autoRefresh();
    }


    @Override
    protected void initData() {

        smartRefreshLayout.autoRefresh();

        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DoyouTransportAdapter(dataList);
        // Separates items with a 20-unit divider in the line colour.
        mRecycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));
        mRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);

    }


    @Override
    public void showError(String msg, int errCode) {
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            page--;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Only makes the panel visible, keeping whatever image and text it already shows.
        if (dataList.size() == 0 && errCode == 102) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // 1003 switches the panel to no-signal and wires the reload button to onClick.
        if (1003 == errCode) {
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
    public void setDoyouListData(List<DoyouTransData> listData) {
        // Any successful response hides the panel, even one with an empty list.
        emptyLayout.setVisibility(View.GONE);
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Appends. onRefresh has already cleared the list for page 1.
        dataList.addAll(listData);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // Advanced before the request. showError steps it back if the request fails.
        page++;
        mPresenter.DoyouTransportList(businessID, appKey, page, startAddress, endAddress);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMoreRefresh = false;
        // Cleared before the request, so page 1 results replace the old content.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.DoyouTransportList(businessID, appKey, page, startAddress, endAddress);
    }


    @Override
    public void onErrorCode(BaseModel reponse) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }


    @Override
    public void onClick(View v) {
        emptyLayout.setVisibility(View.GONE);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.doyou_item_chat:
                // Appending "" turns a null head image into the text "null".
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataList.get(position).getYewu().getId())
                        .withString("titleName", dataList.get(position).getYewu().getName())
                        .withString("leftImg", dataList.get(position).getYewu().getHeadimg() + "")
                        .withString("cardState", dataList.get(position).getYewu().getCard_status()).navigation();


                break;
            // Opens the dialer prefilled with the contact's number rather than placing the call.
            case R.id.doyou_item_phone: {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataList.get(position).getYewu().getPhonenum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
