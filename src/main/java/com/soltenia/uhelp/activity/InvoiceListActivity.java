/*
 * Lists the saved invoice details for the current business and lets the user pick one or open it
 * for editing. initData and onRestart each send the same first-page request through the presenter.
 * The result arrives in listData, which replaces the rows and shows or hides the empty
 * placeholder. Row taps reported by InvoiceListAdapter branch on the id of the tapped view: the
 * edit control opens AddDataActivity with that row, and the row body returns it to the caller with
 * result code 102. The title-bar right text opens AddDataActivity for a new entry, and returning
 * to this screen reloads the list.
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
import com.soltenia.uhelp.adapter.InvoiceListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.InvoiceListData;
import com.soltenia.uhelp.presenter.InvoiceListPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.InvoiceListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/InvoiceListActivity")
public class InvoiceListActivity extends BaseActivity<InvoiceListPresenter> implements InvoiceListView, OnClickItemListener {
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
    InvoiceListAdapter adapter;

    /**
     * Rows shown by the adapter; each response replaces them all, and row taps read them by
     * position.
     */
    List<InvoiceListData> list;

    @Override
    protected InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();

        titleTv.setText("开票资料");
        titleBarRight.setText("新增开票资料");
        titleBarRight.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceListAdapter(list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 1, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                ARouter.getInstance().build("/activity/AddDataActivity")
                        .withString("flag", "invoice")
                        .navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        // Request parameters: the sign value, business id, app key, page 1 and a page size of 20;
        // this screen never asks for any other page.
        Map<String, Object> maps = new HashMap();
        maps.put("sign", "youxie");
        maps.put("yewuId", businessID);
        maps.put("appkey", appKey);
        maps.put("page", 1);
        maps.put("pagesize", 20);
        presenter.getInvoiceList(maps);
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back after being stopped, for example once AddDataActivity
        // closes, so new or edited entries show up without a manual refresh.
        super.onRestart();
        Map<String, Object> maps = new HashMap();
        maps.put("sign", "youxie");
        maps.put("yewuId", businessID);
        maps.put("appkey", appKey);
        maps.put("page", 1);
        maps.put("pagesize", 20);
        presenter.getInvoiceList(maps);
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Shows the empty placeholder only when nothing has loaded yet; rows from an earlier load
        // stay visible after a failed reload.
        if (list.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void listData(List<InvoiceListData> result) {
        // Clearing before adding makes a reload replace the rows rather than repeat them; an empty
        // result then shows the placeholder and a non-empty one hides it.
        list.clear();
        list.addAll(result);
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        } else{
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickItem(View v, int position) {
        // Branches on the id of the view inside the row that the adapter reported; taps on any
        // other view do nothing.
        switch (v.getId()) {
            case R.id.item_invoice_edt:
                // Sends the tapped row as invoiceData together with isEdt true; the new-entry path
                // in OnClickView sends neither extra.
                ARouter.getInstance().build("/activity/AddDataActivity")
                        .withString("flag", "invoice")
                        .withBoolean("isEdt",true)
                        .withSerializable("invoiceData", list.get(position))
                        .navigation();
                break;
            case R.id.lock_invoice_layout:
                Intent intent = new Intent();
                // Returns the id, the company name and the whole row under result code 102, then
                // closes.
                intent.putExtra("invoiceId", list.get(position).getId());
                intent.putExtra("invoiceName", list.get(position).getCompany_name());
                intent.putExtra("invoice",list.get(position));
                setResult(102, intent);
                finish();
                break;
        }

    }
}
