/*
 * Shows a paged, pull-to-refresh list of product entries fetched through ProductPresenter, and
 * opens a web page when an entry is tapped. initView registers the fragment for ProductEvent on
 * EventBus and hides the empty-state layout. initData attaches the refresh listeners, requests
 * page 1 and sets up the adapter over dataList. The presenter replies through getProductData or
 * showError, and both branch on the shared page counter. ProductEvent only stores new filter
 * values, which the next refresh or load-more request sends.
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
import com.soltenia.uhelp.adapter.ProductAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.event.ProductEvent;
import com.soltenia.uhelp.presenter.ProductPresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.ProductView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFragment extends BaseFragment<ProductPresenter> implements ProductView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener {
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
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

    private boolean isLoadMoreRefresh=false;
    /**
     * Page numbers start at 1. onRefresh resets this to 1, onLoadMore increments it before the
     * request, and showError decrements it after a failed later page.
     */
    private int page = 1;
    /**
     * These filters are empty strings until a ProductEvent arrives, and they are passed unchanged
     * to every product request.
     */
    private String productnameId = "";
    private String areaId = "";
    private String cityName = "";
    private String tid = "";
    private String reorder = "";
    ProductAdapter adapter;
    /**
     * getProductData clears and appends to this same list instance and then notifies the adapter
     * that was built over it.
     */
    List<ProductData> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if a subscriber registers twice, so this check allows initView to run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            MLog.i("tid注册1：");
        }
        layout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // dataList and the listeners are set up here, before the adapter, and the first page is
        // requested right after.
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mPresenter.getProductData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductAdapter(dataList, getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    /**
     * Runs on the main thread and only stores the filters. It sends no request, so the new values
     * take effect on the next pull-to-refresh or load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductEvent event) {
        productnameId = event.getProductnameId();
        areaId = event.getAreaId();
        tid = event.getTid();
        reorder=event.getReorder();
        cityName = event.getCityName();
        MLog.i(productnameId+"--"+areaId+"--"+tid+"--"+reorder);
    }

    /**
     * A failed first page shows the empty-state layout. A failed later page rolls the counter
     * back: if loading page 3 fails, page returns to 2, so the next load-more asks for page 3
     * again.
     */
    @Override
    public void showError(String errorMsg, int code) {
        if (page == 1) {
            layout.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getProductData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getProductData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
    }
    /**
     * A response for page 1 replaces the list and hides the empty-state layout. A response for any
     * later page is appended to the existing items. The matching refresh or load-more animation is
     * finished in both cases.
     */
    @Override
    public void getProductData(List<ProductData> list) {
            if (page == 1) {
                dataList.clear();
                layout.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
            }else {
                smartRefreshLayout.finishLoadMore();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
    }

    /**
     * Reads the tapped entry's getYewu() object and passes its name, url and id to the web page.
     * The address sent is the address joined with the detailed address, and a fixed share image is
     * used when headimg is empty.
     */
    @Override
    public void onClickItem(View view, int position) {
        ARouter.getInstance().build("/activity/InventorWebView")
                .withString("title",dataList.get(position).getYewu().getName())
                .withString("url",dataList.get(position).getYewu().getUrl())
                .withString("address",dataList.get(position).getYewu().getAddress()+dataList.get(position).getYewu().getDetailed_addr())
                .withString("receiveId",dataList.get(position).getYewu().getId())
                .withString("imgPath",TextUtils.isEmpty(dataList.get(position).getYewu().getHeadimg())?"https://app.example/Uploads/wechat_share.png":dataList.get(position).getYewu().getHeadimg())
                .withString("flag", "share")
                .navigation();

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
