/*
 * Lists the user's blanking entries page by page and lets several be selected and deleted in one
 * request. BlankingPresenter delivers pages through SetBlankingList and failures through
 * showError, and page tracks the last requested page. The title bar right button toggles delete
 * mode, which shows a bar holding a select-all checkbox and a delete button. The delete button
 * gathers the ids of checked rows into one map for delBlank. After delBlankSuc the screen leaves
 * delete mode and reloads from page 1.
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
import com.soltenia.uhelp.adapter.BlankListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BlankingData;
import com.soltenia.uhelp.presenter.BlankingPresenter;
import com.soltenia.uhelp.view.BlankingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/MyBlankListActivity")
public class MyBlankListActivity extends BaseActivity<BlankingPresenter> implements BlankingView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener {
    private BlankListAdapter adapter;
    @BindView(R.id.blank_checkbox)
    TextView blankCheckbox;
    @BindView(R.id.blank_del_btn)
    Button blankDelBtn;
    private List<BlankingData> dataList;
    /**
     * True while delete mode is on. It is flipped by the title bar right button and reset by
     * delBlankSuc.
     */
    private boolean del;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.del_layout)
    LinearLayout linearLayout;
    @BindView(R.id.my_blank_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.recycler_view_blank)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_right)
    TextView titleBarRight;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    /**
     * Page of the request in flight or last loaded. It starts at 1 and steps back when a later
     * page fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_blank_list;
    }

    @Override
    protected BlankingPresenter createPresenter() {
        return new BlankingPresenter(this);
    }

    @Override
    protected void initView() {
        this.titleBarTitle.setText("管理");
        this.titleBarRight.setText("删除");
        this.dataList = new LinkedList();
        this.smartRefreshLayout.setOnRefreshListener(this);
        this.smartRefreshLayout.setOnLoadMoreListener(this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new BlankListAdapter(this.dataList);
        this.adapter.setVisiable(true);
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnClickItemListener(this);
    }

    @Override
    protected void initData() {
        this.presenter.getMyBlankingList(this.businessID, this.appKey, this.page);
    }

    @Override
    public void showError(String str, int i) {
        // A message of exactly "del" also empties the shown list; a null str would throw here.
        if (str.equals("del")) {
            this.dataList.clear();
            this.adapter.notifyDataSetChanged();
        }
        // A failure on page 1 stops the refresh animation. On a later page it stops load-more and
        // steps page back, so the next load-more asks for the same page again: if page 3 fails,
        // page becomes 2 and the next load-more requests 3.
        if (this.page == 1) {
            this.smartRefreshLayout.finishRefresh();
        } else {
            this.smartRefreshLayout.finishLoadMore();
            this.page--;
        }
        // The empty view appears only if no rows remain, so it stays hidden while earlier pages
        // are still shown.
        if (this.dataList.size() == 0) {
            this.layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_bar_finish, R.id.blank_checkbox, R.id.title_bar_right, R.id.blank_del_btn})
    public void onViewClicked(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.blank_checkbox:
                // Toggles the select-all box, then copies its new state into every row.
                if (this.blankCheckbox.isSelected()) {
                    this.blankCheckbox.setSelected(false);
                } else {
                    this.blankCheckbox.setSelected(true);
                }
                while (i < this.dataList.size()) {
                    this.dataList.get(i).setCheck(this.blankCheckbox.isSelected());
                    i++;
                }
                this.adapter.notifyDataSetChanged();
                return;
            case R.id.blank_del_btn:
                // Collects the ids of checked rows; with none checked, a toast is shown instead of
                // sending a request.
                ArrayList arrayList = new ArrayList();
                while (i < this.dataList.size()) {
                    if (this.dataList.get(i).isCheck()) {
                        arrayList.add(this.dataList.get(i).getId());
                    }
                    i++;
                }
                if (arrayList.size() != 0) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("sign", "YOUR_SIGN");
                    hashMap.put("yewuId", this.businessID);
                    hashMap.put("appkey", this.appKey);
                    // xids carries the whole id list, so one request removes all checked rows.
                    hashMap.put("xids", arrayList);
                    ((BlankingPresenter) this.presenter).delBlank(hashMap);
                    return;
                }
                showToast("请至少选择一项删除");
                return;
            case R.id.title_bar_finish:
                finish();
                return;
            case R.id.title_bar_right:
                // Leaving delete mode hides the bottom bar and restores the label; entering it
                // shows the bar and switches the label to cancel.
                if (this.del) {
                    this.adapter.setDel(false);
                    this.del = false;
                    this.linearLayout.setVisibility(View.GONE);
                    this.titleBarRight.setText("删除");
                    return;
                }
                this.adapter.setDel(true);
                this.del = true;
                this.linearLayout.setVisibility(View.VISIBLE);
                this.titleBarRight.setText("取消");
                return;
            default:
                return;
        }
    }

    @Override
    public void SetBlankingList(List<BlankingData> list) {
        // Page 1 replaces the list and later pages append, and the matching indicator is stopped
        // either way. The empty view is hidden even when page 1 comes back empty.
        if (this.page == 1) {
            this.dataList.clear();
            this.smartRefreshLayout.finishRefresh();
        } else {
            this.smartRefreshLayout.finishLoadMore();
        }
        this.dataList.addAll(list);
        this.adapter.notifyDataSetChanged();
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void delBlankSuc() {
        // Leaves delete mode, clears the selection and resets to page 1 before refetching, so
        // SetBlankingList will replace the list.
        this.dataList.clear();
        this.page = 1;
        this.adapter.setDel(false);
        this.del = false;
        this.linearLayout.setVisibility(View.GONE);
        this.titleBarRight.setText("删除");
        this.blankCheckbox.setSelected(false);
        this.presenter.getMyBlankingList(this.businessID, this.appKey, this.page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        this.presenter.getMyBlankingList(this.businessID, this.appKey, this.page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request; showError rolls it back if this page fails.
        this.page++;
        this.presenter.getMyBlankingList(this.businessID, this.appKey, this.page);
    }

    @Override
    public void onClickItem(View view, int i) {
        if (view.getId() == R.id.blank_item_check) {
            // Unchecking any row also clears select-all. Checking a row never sets select-all,
            // even when every row ends up checked.
            if (this.dataList.get(i).isCheck()) {
                this.dataList.get(i).setCheck(false);
                this.blankCheckbox.setSelected(false);
            } else {
                this.dataList.get(i).setCheck(true);
            }
            // Only this row is rebound, not the whole list.
            this.adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
    }
}
