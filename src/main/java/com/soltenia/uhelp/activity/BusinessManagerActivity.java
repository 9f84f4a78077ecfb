/*
 * Shows the salespeople bound to a business as a pull-to-refresh list and lets the user delete one
 * after confirming in a dialog. onRefresh, onRestart and delSuccess each ask the presenter for the
 * list. Results come back through getBusinessList, which replaces the contents of list and redraws
 * the adapter, or through showError, which can switch to the empty view. The refresh flag records
 * whether a pull-to-refresh or a load-more is pending, so the matching spinner is the one stopped.
 * A tap on an item stores its two indices in fields, and the confirmation dialog then reads them.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.BusinessManageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.presenter.BusinessManagerPresenter;
import com.soltenia.uhelp.view.BusinessManagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ARouter uses this route path to open the screen, for example from another screen's navigation
 * call.
 */
@Route(path = "/activity/BusinessManagerActivity")
public class BusinessManagerActivity extends BaseActivity<BusinessManagerPresenter> implements BusinessManagerView, BusinessManageAdapter.OnClickItemListeners,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.lower_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;

    //空视图
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;

    /**
     * Built in initData from list; every change to list below is followed by notifyDataSetChanged
     * on it.
     */
    private BusinessManageAdapter adapter;
    /**
     * Replaced as a whole on each successful response and cleared when showError gets code 102.
     */
    private List<BindBusinessData> list;

    @BindView(R.id.uchat_lower_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True while a pull-to-refresh is pending and false after a load-more. showError uses it to
     * pick which spinner to finish, and getBusinessList only finishes the refresh spinner when it
     * is true.
     */
    private boolean refresh = true;

    /**
     * Set by onClickItem; indexes the getDetail() list of the entry that viewId selects.
     */
    private int mPosition;

    /**
     * Set by onClickItem; used as the index into list, not as a view id.
     */
    private int viewId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_res;
    }

    @Override
    protected BusinessManagerPresenter createPresenter() {
        return new BusinessManagerPresenter(this);
    }

    @Override
    protected void initView() {
        // Created before the adapter is built in initData, which takes this list in its
        // constructor.
        list = new ArrayList<>();
        titleTv.setText("添加业务员");
        // The empty view stays hidden until showError or delSuccess decides there is nothing to
        // show.
        layout.setVisibility(View.GONE);
        rightTv.setText("添加");
        // autoRefresh starts the refresh animation that leads to onRefresh, and onRefresh fetches
        // the first list.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    protected void onRestart() {
        // Reloads when the user comes back to this screen, for example after adding a salesperson
        // on the bind screen opened by the right title button.
        presenter.getBindBusinessList(businessID, appKey);
        super.onRestart();
    }

    @Override
    protected void initData() {
        adapter = new BusinessManageAdapter(list, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    /**
     * The finish button closes the screen; the right button, labelled "添加", opens the bind screen
     * by its route.
     */
    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                ARouter.getInstance().build("/activity/BindBusinessActivity").navigation();
                break;
        }
    }

    @Override
    public void showError(String error, int code) {
        // Code 102 means there is no data, so the shown list is emptied and the empty view shown.
        if (code == 102) {
            list.clear();
            adapter.notifyDataSetChanged();
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无业务人员");
        }
        // Stops whichever spinner is running, so the list never stays in a loading state after an
        // error, whatever the code.
        if (refresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getBusinessList(List<BindBusinessData> bindUser) {
        // Only the refresh spinner is finished here, because onLoadMore already finishes its own
        // spinner at once.
        if (refresh) {
            smartRefreshLayout.finishRefresh();
        }
        // Hides any empty view that an earlier showError or delSuccess made visible.
        layout.setVisibility(View.GONE);
        // Clear then addAll makes each response a full replacement. For example, a response of 3
        // entries after an earlier one of 5 leaves exactly 3.
        list.clear();
        list.addAll(bindUser);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * Asks for the list again after a delete and shows the empty view if list holds no entries
     * when this check runs.
     */
    @Override
    public void delSuccess() {
        presenter.getBindBusinessList(businessID, appKey);
        showTips("删除成功！");
        if (list.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无业务人员");
        }

    }

    /**
     * Saves both indices for delBusinessDialog. For example, viewId 1 and mPosition 0 name the
     * first detail of the second entry in list.
     */
    @Override
    public void onClickItem(int viewId, int mPosition) {
        this.viewId = viewId;
        this.mPosition = mPosition;
        delBusinessDialog(list.get(viewId).getDetail().get(mPosition).getName());
    }

    /**
     * No data is fetched here. Clearing refresh makes a later showError finish load-more instead
     * of refresh, and the spinner is stopped immediately.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refresh = false;
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * The flag is set before the request so that the response callbacks finish the refresh
     * spinner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = true;
        presenter.getBindBusinessList(businessID, appKey);
    }

    /**
     * Builds a centred confirmation dialog naming the user. The confirm text deletes that user's
     * yewu_id through the presenter, and the cancel icon only closes the dialog.
     */
    private void delBusinessDialog(String username) { // 弹窗
        Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView textView1 = inflate.findViewById(R.id.dialog_release_tips);
        TextView textView2 = inflate.findViewById(R.id.dialog_release_auther);
        ImageView imageView = inflate.findViewById(R.id.dialog_release_cancel);
        textView1.setText("确定删除该业务员\n" + username + "吗？");
        textView2.setText("确定");
        dialog.setContentView(inflate);
        // Touches outside do not close the dialog, so only its two controls end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//动画效果
        // Read now, while viewId and mPosition still hold the indices that onClickItem has just
        // stored.
        final BindBusinessData selected = list.get(viewId);
        final int selectedPosition = mPosition;
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the entry captured when the dialog opened, so it is the item the dialog named.
                presenter.bindBusinessDel(businessID, appKey, selected.getDetail().get(selectedPosition).getYewu_id());
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a long, centred toast with a custom layout. The first timer calls show at 0 ms and
     * would repeat every 16000 ms; the second timer, at 16000 ms, cancels both the toast and the
     * first timer, which stops that repeat.
     */
    private void showTips(String tips) {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tip_toast, null);
        TextView textView = view.findViewById(R.id.dialog_rel_tips);
        textView.setText(tips);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 16000);

        Timer timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, 16000);
    }
}
