/*
 * Shows the user's black list in a RecyclerView and lets a tapped entry be restored after
 * confirmation. initView prepares the list and the refresh listeners, and initData asks
 * MyBlackPresenter for the list and attaches MyBlackAdapter over the shared listData. The
 * presenter then calls back getBlackListData, DelSuccess or showError. Tapping a row opens a
 * dialog, and confirming sends delBlack with that row's black_uid. Pull-to-refresh and load-more
 * only end their animations without fetching.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MyBlackAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BlackListData;
import com.soltenia.uhelp.presenter.MyBlackPresenter;
import com.soltenia.uhelp.view.MyBlackView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/activity/MyBlackActivity")
public class MyBlackActivity extends BaseActivity<MyBlackPresenter> implements MyBlackView, OnLoadMoreListener, OnRefreshListener, OnClickItemListener {
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    /**
     * Backing list shared with the adapter. It is assigned once in initView and then mutated in
     * place, so the adapter keeps seeing every update.
     */
    private List<BlackListData> listData;
    int mPosition;
    @BindView(R.id.choose_group_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    private MyBlackAdapter myBlackAdapter;
    @BindView(R.id.choose_group_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar_title)
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_group;
    }

    @Override
    protected MyBlackPresenter createPresenter() {
        return new MyBlackPresenter(this);
    }

    @Override
    protected void initView() {
        this.layout.setVisibility(View.GONE);
        this.listData = new LinkedList();
        this.titleView.setText("黑名单列表");
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.smartRefreshLayout.setOnLoadMoreListener(this);
        this.smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // listData is still empty here; rows appear once the presenter calls getBlackListData.
        this.presenter.getBlackList(this.businessID, this.appKey);
        this.myBlackAdapter = new MyBlackAdapter(this.listData);
        this.mRecyclerView.setAdapter(this.myBlackAdapter);
        this.myBlackAdapter.notifyDataSetChanged();
        // Item taps go to onClickItem, which opens the restore dialog.
        this.myBlackAdapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.title_bar_finish})
    public void OnClickView(View view) {
        if (view.getId() == R.id.title_bar_finish) {
            finish();
        }
    }

    @Override
    public void showError(String str, int i) {
        // Reuses the empty-state layout hidden in initView to show the message; listData is left
        // as it was.
        this.imageView.setImageResource(R.drawable.empty_chat);
        this.layout.setVisibility(View.VISIBLE);
        this.msgTextView.setText(str);
    }

    @Override
    public void getBlackListData(List<BlackListData> list) {
        // Replaces rather than appends, because each response is the whole list.
        this.listData.clear();
        this.listData.addAll(list);
        this.myBlackAdapter.notifyDataSetChanged();
    }

    @Override
    public void DelSuccess() {
        // Removes the row confirmed in the dialog. mPosition must still index the entry the dialog
        // confirmed.
        this.listData.remove(this.mPosition);
        this.myBlackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No paging request is made; load-more only stops its indicator.
        this.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh does not refetch either; getBlackList runs only from initData.
        this.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
    }

    @Override
    public void onClickItem(View view, int i) {
        // Any tap on the row opens the confirmation; the tapped child view is not checked.
        showDel(i);
    }

    // Asks for confirmation before removing the entry at the given position from the black list
    private void showDel(final int i) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_login_out, null);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.login_out_diss);
        TextView okTv = (TextView) dialogView.findViewById(R.id.login_out_ok);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.login_out_title);
        TextView messageTv = (TextView) dialogView.findViewById(R.id.login_out_message);
        titleTv.setText("温馨提示");
        messageTv.setText("是否确定恢复该黑名单？");
        okTv.setText("确定");
        dialog.setContentView(dialogView);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Gravity 17 equals Gravity.CENTER, which places the dialog mid-screen.
        dialog.getWindow().setGravity(17);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set only when confirmed, so DelSuccess sees this position.
                MyBlackActivity.this.mPosition = i;
                ((MyBlackPresenter) MyBlackActivity.this.presenter).delBlack(MyBlackActivity.this.businessID, MyBlackActivity.this.appKey, ((BlackListData) MyBlackActivity.this.listData.get(i)).getBlack_uid());
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
