/*
 * Shows the receiving accounts in a list and lets the user pick one or open one for editing.
 * initData and onRestart both send the same request through AddressListPresenter. setBankData
 * replaces the rows and toggles the empty-state layout, and showError reveals that layout only
 * when no rows are held. Tapping a row returns its details to the calling screen with result code
 * 103 and closes it. The edit control and the title-bar action both route to AddDataActivity with
 * flag bank.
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
import com.soltenia.uhelp.adapter.BankListAdapter;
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

/**
 * ARouter finds this screen by the path string, so callers that navigate by it break if the string
 * changes.
 */
@Route(path = "/activity/BankListActivity")
public class BankListActivity extends BaseActivity<AddressListPresenter> implements AddressListView, OnClickItemListener {


    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_white_add)
    TextView addGroup;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_right)
    TextView titleBarRight;
    @BindView(R.id.title_save)
    ImageView titleSave;
    @BindView(R.id.recycler_view_id)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    /**
     * bankListData is the single list handed to the adapter in initView, so it is cleared and
     * refilled in place rather than reassigned.
     */
    BankListAdapter adapter;
    List<BankListData> bankListData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("收款账号");
        titleBarRight.setText("新增账号");
        titleBarRight.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankListData = new ArrayList<>();
        adapter = new BankListAdapter(bankListData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected void initData() {
        // Requests page 1 with up to 60 entries; no further pages are fetched here, so accounts
        // beyond the first 60 do not appear.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", 1);
        map.put("pagesize", 60);
        presenter.icollectionList(map);
    }

    @Override
    protected void onRestart() {
        // Repeats the initData request when returning from another screen, so an account added or
        // edited in AddDataActivity shows up without a manual refresh.
        super.onRestart();
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", 1);
        map.put("pagesize", 60);
        presenter.icollectionList(map);
    }

    @Override
    public void setListData(List<AddressDataBean> bankListDataList) {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                ARouter.getInstance().build("/activity/AddDataActivity").withString("flag", "bank").navigation();
                break;
        }

    }

    /*
     *@des: 自定义的错误处理
     **/
    @Override
    public void showError(String errorMsg, int code) {

        // Only an empty list reveals the empty-state layout; if rows were already loaded, an error
        // leaves them shown.
        if (bankListData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorCode(BaseModel errorMsg) {

    }

    @Override
    public void setBankData(List<BankListData> bankData) {
        // With bankData empty, the list is cleared and the empty-state layout becomes visible; any
        // rows hide it again.
        bankListData.clear();
        bankListData.addAll(bankData);
        adapter.notifyDataSetChanged();
        if (bankListData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.lock_ads_layout:
                Intent intent = new Intent();
                // The key bankName carries getNumber(), while bank_name carries the bank name; the
                // caller reads these keys along with result code 103.
                intent.putExtra("bankName", bankListData.get(position).getNumber());
                intent.putExtra("bank_name", bankListData.get(position).getBank_name());
                intent.putExtra("unit_name", bankListData.get(position).getUnit_name());
                intent.putExtra("bankId", bankListData.get(position).getId());
                setResult(103, intent);
                finish();
                break;
            case R.id.lock_ads_edt:

                // Passes isEdt true and the selected row as bankBean, unlike the title-bar action,
                // which sends only flag bank.
                ARouter.getInstance().build("/activity/AddDataActivity").withString("flag", "bank")
                        .withBoolean("isEdt", true)
                        .withSerializable("bankBean", bankListData.get(position))
                        .navigation();

                break;
        }

    }
}
