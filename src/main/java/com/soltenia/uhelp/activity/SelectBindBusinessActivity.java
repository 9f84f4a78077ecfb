/*
 * Lists the entries bound to the id passed in, with the launching contact pinned as the first
 * entry, and opens a chat with whichever entry is tapped. initView injects the routed extras and
 * builds the pinned entry from them. initData asks the presenter for the bound list and sets up
 * the adapter. getBindList appends whatever comes back after the pinned entry. A tap routes to the
 * chat page and closes this screen, while pull-to-refresh and load-more end at once without
 * fetching anything.
 */
package com.soltenia.uhelp.activity;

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
import com.soltenia.uhelp.adapter.BusinessManageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.presenter.SelectBindBusinessPresenter;
import com.soltenia.uhelp.view.SelectBindBusinessView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SelectBusinessActivity")
public class SelectBindBusinessActivity extends BaseActivity<SelectBindBusinessPresenter> implements OnLoadMoreListener, OnRefreshListener, SelectBindBusinessView, BusinessManageAdapter.OnClickItemListeners {

    @BindView(R.id.uchat_lower_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lower_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    private BusinessManageAdapter adapter;

    /**
     * These four fields are filled from Intent extras by the generated injector; they are null
     * until inject runs.
     */
    @Autowired
    String id;
    @Autowired
    String mainType;
    @Autowired
    String titleName;
    @Autowired
    String leftImg;


    private List<BindBusinessData> listData;

    @Override
    protected SelectBindBusinessPresenter createPresenter() {
        return new SelectBindBusinessPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_res;
    }

    @Override
    protected void initView() {
        // Must run first, because the pinned entry below is built from id, titleName, mainType and
        // leftImg.
        ARouter.getInstance().inject(this);
        listData = new ArrayList<>();
        titleTv.setText("业务员");
        // The empty state is hidden from the start, since the list always holds at least the
        // pinned entry.
        layout.setVisibility(View.GONE);
        // Pinned entry: one group holding a single DetailBean whose inventor id is the passed id,
        // so tapping it opens a chat with that id.
        BindBusinessData businessData = new BindBusinessData();
        List<BindBusinessData.DetailBean> beans = new ArrayList<>();
        BindBusinessData.DetailBean bean = new BindBusinessData.DetailBean();
        bean.setHeadimg(leftImg);
        bean.setName(titleName);
        bean.setTypename(mainType);
        bean.setInventor_id(id);
        beans.add(bean);
        businessData.setDetail(beans);
        listData.add(0, businessData);

        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The request is keyed by the base class's businessID and appKey plus the injected id.
        presenter.getBindList(businessID, appKey, id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusinessManageAdapter(listData, false);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
    }


    @OnClick({R.id.title_bar_right, R.id.title_bar_finish})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    @Override
    public void showError(String s, int errorCode) {
        showToast(s);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more indicator at once; no further page is requested.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh indicator at once; listData is not reloaded.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getBindList(List<BindBusinessData> list) {
        // Appends rather than replaces, so the pinned entry stays at index 0 and the fetched
        // groups follow it.
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(int groupPosition, int childPosition) {
        // groupPosition indexes listData and childPosition that group's detail list; tapping the
        // pinned entry gives group 0, child 0.
        ARouter.getInstance().build("/activity/UChatActivity")
                .withString("receiveId", listData.get(groupPosition).getDetail().get(childPosition).getInventor_id())
                .withString("titleName", listData.get(groupPosition).getDetail().get(childPosition).getName())
                .withString("leftImg", listData.get(groupPosition).getDetail().get(childPosition).getHeadimg())
                .navigation();
        // Closes this screen after routing, so going back from the chat skips it.
        finish();
    }
}
