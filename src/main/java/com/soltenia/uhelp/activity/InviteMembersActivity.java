/*
 * Shows a paged, checkable list of members and hands the checked ones back to the caller.
 * Pull-to-refresh and load-more on the SmartRefreshLayout reach onRefresh and onLoadMore, which
 * set the shared page counter and ask the presenter for that page. The presenter answers through
 * getListData or the two error callbacks, and these read the same counter to decide whether to
 * replace or append rows and which loading indicator to stop. Row taps flip a MembersData check
 * flag and the running count. The confirm text gathers the checked ids and names and finishes with
 * result code 102.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MembersAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MembersData;
import com.soltenia.uhelp.presenter.InviteMembersPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.InviteMembersView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/InviteMembersActivity")
public class InviteMembersActivity extends BaseActivity<InviteMembersPresenter> implements InviteMembersView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener {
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
    /**
     * Rows of every loaded page, in load order; the check state lives on these objects, so it is
     * the only record of what is selected.
     */
    private List<MembersData> listData;
    private MembersAdapter adapter;
    /**
     * Page last requested: 1 means a refresh and anything higher a load-more, and the response and
     * error callbacks branch on it.
     */
    private int page = 1;
    /**
     * Count of checked rows, changed by toggles in onClickItem and reset when page 1 replaces the
     * rows. It drives the number in the confirm label.
     */
    private int num;
    /**
     * Filled together by the confirm click, so the id and the name of one checked row sit at the
     * same index in arrayList and nameList.
     */
    private ArrayList arrayList;
    private ArrayList nameList;


    @Override
    protected InviteMembersPresenter createPresenter() {
        return new InviteMembersPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("邀请成员");
        addGroup.setVisibility(View.VISIBLE);
        listData = new ArrayList<>();
        arrayList = new ArrayList();
        nameList = new ArrayList<>();

        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        adapter = new MembersAdapter(listData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1,
                2, getResources().getColor(R.color.type_line_color)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }


    @Override
    public void showError(String errorMsg, int errorCode) {
        // A failed load-more steps the page back, so the next pull asks for the same page again:
        // failing on page 3 leaves page 2, and the next onLoadMore requests 3.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }


    @Override
    public void onErrorCode(BaseModel model) {
        // Only stops the matching indicator; page keeps whatever value the last request set.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.title_bar_finish, R.id.title_white_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_white_add:
                // collect the currently checked members afresh on each click
                arrayList.clear();
                nameList.clear();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isCheck()) {
                        arrayList.add(listData.get(i).getId());
                        nameList.add(listData.get(i).getName());
                    }
                }
                // With zero or one row checked, a toast is shown and the screen stays open with
                // its checks intact.
                if (arrayList.size() < 2) {
                    showToast("至少选择2位成员");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("name", nameList);
                    intent.putStringArrayListExtra("nameId", arrayList);
                    // The caller gets names under "name" and ids under "nameId", and can pair them
                    // by index.
                    setResult(102, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getListData clear the old rows instead of appending to them.
        page = 1;
        presenter.getInviteMembersData(businessID, appKey, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; showError undoes the step if the request fails.
        page++;
        presenter.getInviteMembersData(businessID, appKey, page);
    }

    @Override
    public void onClickItem(View v, int position) {
        // Flips this row and keeps num in step: with two rows checked, checking a third sets num
        // to 3 and the label to 确定(3), and unchecking every row brings back the plain label.
        if (listData.get(position).isCheck()) {
            num--;
            listData.get(position).setCheck(false);
        } else {
            num++;
            listData.get(position).setCheck(true);
        }
        if (num == 0) {
            addGroup.setText("确定");
        } else {
            addGroup.setText("确定(" + num + ")");
        }
        // Redraws every row so the tapped row shows its new check flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getListData(List<MembersData> result) {
        // Page 1 drops the old rows, so the count and label are reset with them; later pages
        // append, so checks made on earlier pages stay set and stay counted.
        if (page == 1) {
            listData.clear();
            num = 0;
            addGroup.setText("确定");
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        listData.addAll(result);
        adapter.notifyDataSetChanged();
    }
}
