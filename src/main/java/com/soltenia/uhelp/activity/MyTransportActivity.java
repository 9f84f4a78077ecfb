/*
 * Shows a paged, pull-to-refresh list of the business's transport records, with a delete mode for
 * selecting records and removing them. Each load goes through the presenter, and the result comes
 * back in SetTranSportDataList or showError. The page field records which page is pending, and
 * both callbacks read it to decide between replacing the list and appending to it. dataList is the
 * same list the adapter draws, so every change to it is followed by a notify call. A successful
 * delete resets selection and delete mode, then reloads from page 1.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.TranSpotrAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TranSportData;
import com.soltenia.uhelp.presenter.FreighTransportPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.FreighTransportView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/MyTransportActivity")
public class MyTransportActivity extends BaseActivity<FreighTransportPresenter> implements FreighTransportView,OnRefreshListener,OnLoadMoreListener, OnClickItemListener {


    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView titleBarRight;
    @BindView(R.id.my_blank_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.blank_checkbox)
    TextView blankCheckbox;
    @BindView(R.id.blank_del_btn)
    Button blankDelBtn;
    @BindView(R.id.del_layout)
    LinearLayout linearLayout;
    @BindView(R.id.recycler_view_blank)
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
     * Same instance the adapter is built on in initData, so edits here change what the
     * RecyclerView shows once the adapter is notified.
     */
    private List<TranSportData> dataList;
    private TranSpotrAdapter adapter;
    /**
     * True while delete mode is on; the title bar's right button toggles it and delBlankSuc clears
     * it.
     */
    private boolean del;
    /**
     * Page of the latest request. A value of 1 means the result replaces the list, and anything
     * higher means it is appended.
     */
    private int page = 1;



    @Override
    protected FreighTransportPresenter createPresenter() {
        return new FreighTransportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_blank_list;
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("管理");
        titleBarRight.setText("删除");
        // Has to exist before initData, because the adapter is created over this list.
        dataList = new LinkedList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        adapter = new TranSpotrAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(this);
        adapter.setVisiable(true);
        // First load asks for page 1; businessID and appKey are inherited from BaseActivity.
        presenter.getMyTranSportList(businessID,appKey,page);
    }

    @Override
    public void showError(String msg, int errorCode) {
        // On a failed load-more, page is stepped back so the next pull asks for the same page
        // again; e.g. a failure at page 3 sets page to 2, and the next load-more requests 3 again.
        if(page==1){
            smartRefreshLayout.finishRefresh();
        }else{
            smartRefreshLayout.finishLoadMore();
            page--;
        }
        // Rows already loaded stay on screen after an error; the empty layout appears only if
        // nothing has loaded.
        if(dataList.size()==0){
            layout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.title_bar_finish, R.id.blank_checkbox, R.id.title_bar_right, R.id.blank_del_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                // Switches delete mode on the adapter, shows or hides the delete bar, and swaps
                // the right-hand title text between its two labels.
                if(del){
                    adapter.setDel(false);
                    del = false;
                    linearLayout.setVisibility(View.GONE);
                    titleBarRight.setText("删除");
                }else{
                    adapter.setDel(true);
                    del = true;
                    linearLayout.setVisibility(View.VISIBLE);
                    titleBarRight.setText("取消");
                }
                break;
            case R.id.blank_checkbox:
                // Flips the select-all state, then copies it onto every record so all rows become
                // checked or unchecked together.
                if (blankCheckbox.isSelected()){
                    blankCheckbox.setSelected(false);
                }else {
                    blankCheckbox.setSelected(true);
                }
                for(int i=0;i<dataList.size();i++){
                    dataList.get(i).setCheck(blankCheckbox.isSelected());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.blank_del_btn:
                // Gathers the ids of checked records; with none checked, a toast is shown and no
                // request is sent.
                List<String> hids = new ArrayList<>();
                for(int i=0;i<dataList.size();i++){
                    if(dataList.get(i).isCheck()){
                        hids.add(dataList.get(i).getId());
                    }
                }
                if(hids.size()==0){
                    showToast("请至少选择一项删除");
                    return;
                }
                // Request body for presenter.delTranSport, where hids carries the selected ids.
                Map<String,Object> map = new HashMap<>();
                map.put("sign","youxie");
                map.put("yewuId",businessID);
                map.put("appkey",appKey);
                map.put("hids",hids);
                presenter.delTranSport(map);
                break;
        }
    }

    @Override
    public void delBlankSuc() {
        // Clears the list, paging, select-all and delete mode, then reloads page 1 so the removed
        // records no longer show.
        dataList.clear();
        page = 1;
        adapter.setDel(false);
        blankCheckbox.setSelected(false);
        del = false;
        linearLayout.setVisibility(View.GONE);
        titleBarRight.setText("删除");
        presenter.getMyTranSportList(businessID,appKey,page);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again at page 1 makes SetTranSportDataList clear the list before adding the
        // result.
        page = 1;
        presenter.getMyTranSportList(businessID,appKey,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; showError undoes this if the request fails.
        page++;
        presenter.getMyTranSportList(businessID,appKey,page);
    }

    @Override
    public void onClickItem(View view, int position) {
        // Only taps on the item's check control change selection. Unchecking a row also clears
        // select-all, but checking the last unchecked row does not set it.
        if(view.getId()==R.id.transition_item_check){
            if(dataList.get(position).isCheck()){
                dataList.get(position).setCheck(false);
                blankCheckbox.setSelected(false);
            }else{
                dataList.get(position).setCheck(true);
            }
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void SetTranSportDataList(List<TranSportData> data) {
        // page greater than 1 appends the result; otherwise the list is cleared first. An empty
        // page-1 result therefore leaves the list empty and shows the empty layout.
        if(page>1){
            smartRefreshLayout.finishLoadMore();
        }else{
            dataList.clear();
            smartRefreshLayout.finishRefresh();
        }
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        if(dataList.size()==0){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
    }
}
