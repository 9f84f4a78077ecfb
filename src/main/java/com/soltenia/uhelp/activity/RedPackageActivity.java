/*
 * Lists change records for the user's balance in a RecyclerView. initView sets the title and binds
 * an adapter to dataList. initData sends one request with a fixed page size to the presenter. The
 * getListData callback appends the returned records and refreshes the list, and errors are shown
 * as a tip dialog.
 */
package com.soltenia.uhelp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RedPackageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.RedListData;
import com.soltenia.uhelp.presenter.RedPackagePresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RedPackageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零钱明细
 */
@Route(path = "/activity/RedPackageActivity")
public class RedPackageActivity extends BaseActivity<RedPackagePresenter> implements RedPackageView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.file_list_recycle)
    RecyclerView fileListRecycle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_button)
    TextView emptyButton;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLinearLayout;

    /**
     * Never assigned in this class, so it stays 0 and every request asks for page 0.
     */
    int page;
    RedPackageAdapter adapter;
    /**
     * Handed to the adapter; it only grows, since getListData never clears it.
     */
    List<RedListData> dataList;//零钱明细;

    @Override
    protected RedPackagePresenter createPresenter() {
        return new RedPackagePresenter(this);
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("零钱明细");

        dataList = new ArrayList<>();
        fileListRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPackageAdapter(dataList);
        fileListRecycle.setAdapter(adapter);

        fileListRecycle.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.type_line_color)));

    }

    @Override
    protected void initData() {
        // A local map, unlike in RedInfoActivity, because no later request reuses it.
        Map<String, Object> maps=new HashMap<>();
        maps.put("sign", "youxie");
        maps.put("yewuId",businessID);
        maps.put("appkey",appKey);
        maps.put("page", page);
        // Page size is sent as a string while page goes in as an int.
        maps.put("pagesize", "100");

        presenter.getListData(maps);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    public void onErrorCode(BaseModel response) {

    }

    @Override
    public void showError(String msg, int state) {
        // Unlike RedInfoActivity, the message itself is shown to the user.
        ProgressDialog.getInstance().showTips(this,msg);
    }

    @OnClick(R.id.title_bar_finish)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getListData(List<RedListData> data) {
        // An empty result leaves the list unchanged, and a null one would make addAll throw; the
        // empty-state views are not toggled here.
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
