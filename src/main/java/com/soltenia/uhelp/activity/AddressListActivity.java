/*
 * Shows the user's saved addresses and either returns the tapped one to the calling screen or
 * opens it for editing. initView creates beanList and hands that same list to the adapter.
 * initData asks the presenter for the list, and onRestart asks again whenever the screen comes
 * back into view. The presenter replies through setListData, which refills the list in place, or
 * through showError, which shows the empty-state layout only when nothing has loaded. Item taps
 * arrive in onClickItem with the row position, which indexes into beanList.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.AddressListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BankListData;
import com.soltenia.uhelp.presenter.AddressListPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.AddressListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/AddressListActivity")
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListView, OnClickItemListener {

    @BindView(R.id.title_bar_title) TextView titleTv;
    @BindView(R.id.title_white_add) TextView addGroup;
    @BindView(R.id.title_bar_finish) ImageView titleBarFinish;
    @BindView(R.id.title_bar_right) TextView titleBarRight;
    @BindView(R.id.title_save) ImageView titleSave;
    @BindView(R.id.recycler_view_id) RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_smart) SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.empty_image) ImageView imageView;
    @BindView(R.id.empty_msg) TextView msgTextView;
    @BindView(R.id.empty_button) TextView emptyBtn;
    @BindView(R.id.empty_linear_layout) LinearLayout layout;

    private AddressListAdapter adapter;
    /**
     * The adapter holds this exact list object, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep drawing the old list.
     */
    private List<AddressDataBean> beanList;

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        // Must exist before the adapter is built below and before any presenter callback, since
        // showError and setListData both use it.
        beanList = new ArrayList<>();
        titleTv.setText("地址管理");
        titleBarRight.setText("新增地址");
        titleBarRight.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(beanList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,1, getResources().getColor(R.color.my_line_color)));
        // Taps on a row's child views come back to onClickItem with the view and its adapter
        // position.
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected void initData() {
        // Only page 1 with up to 60 entries is requested, and this class never asks for a later
        // page.
        Map<String,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        map.put("page",1);
        map.put("pagesize",60);
        presenter.getAddressList(map);
    }

    @OnClick({R.id.title_bar_finish,R.id.title_bar_right})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.title_bar_finish://返回
                finish();
                break;
            case R.id.title_bar_right:
                // Opens the add-address form; the list reloads through onRestart once the user
                // comes back.
                ARouter.getInstance().build("/activity/AddDataActivity").withString("flag","address").navigation();
                break;
        }
    }

    @Override
    public void showError(String msg, int code) {
        // msg and code are not used here: if rows are already showing they stay, and the empty
        // layout appears only when no data has loaded.
        if (beanList.size() == 0){
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the user comes back to this screen, e.g. from AddDataActivity. This
        // request asks for the same 60 rows used in initData.
        super.onRestart();
        Map<String,Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",businessID);
        map.put("appkey",appKey);
        map.put("page",1);
        map.put("pagesize",60);
        presenter.getAddressList(map);
    }


    @Override
    public void setListData(List<AddressDataBean> list) {
        // Refills the shared list rather than replacing it, so the adapter sees the new rows after
        // notifyDataSetChanged redraws every row.
        beanList.clear();
        beanList.addAll(list);
        adapter.notifyDataSetChanged();
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()){
            case R.id.lock_ads_layout:
                //回到原来的界面
                Intent intent = new Intent();
                // The address sent back is the receiving address joined directly to the detailed
                // address with no separator, so "A" plus "B" gives "AB". The caller receives it
                // under result code 101.
                intent.putExtra("adsName", beanList.get(position).getReceiving_address() + beanList.get(position).getDetailed_address());
                intent.putExtra("adsPhone",beanList.get(position).getReceiving_phone());
                intent.putExtra("userName",beanList.get(position).getReceiving_name());
                intent.putExtra("adsId",beanList.get(position).getId());
                setResult(101,intent);
                finish();
                break;
            case R.id.lock_ads_edt:
                // withSerializable takes a Serializable, so AddressDataBean must stay Serializable
                // for this edit route to compile.
                ARouter.getInstance().build("/activity/AddDataActivity").withString("flag","address").withBoolean("isEdt",true).withSerializable("dataBean",beanList.get(position)).navigation();
                break;
        }
    }


    /**
     * setBankData and onErrorCode exist only to satisfy the implemented interfaces and do nothing
     * on this screen.
     */
    @Override
    public void setBankData(List<BankListData> list) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

}
