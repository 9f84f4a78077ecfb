/*
 * Shows a list of help titles, either use help or legal help depending on the injected falg value,
 * and opens a web page for the tapped title. initView sets up the RecyclerView on an empty list,
 * and initData asks the presenter for one of two lists. The presenter reports back through
 * setUseHelpData or showError. The adapter and the activity share one dataList instance, which is
 * filled in place.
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
import com.soltenia.uhelp.adapter.UseHelpAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.UseHelpData;
import com.soltenia.uhelp.presenter.UseHelpPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.UseHelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助(falg 1)和法律帮助(falg 2)的标题列表，点击标题打开详情网页
 */
@Route(path = "/activity/UseHelpActivity")
public class UseHelpActivity extends BaseActivity<UseHelpPresenter> implements UseHelpView, OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.file_list_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLinearLayout;

    /**
     * Filled by ARouter.inject in initView, not before. Only 2 selects legal help; any other
     * value, including the field's default 0, selects use help.
     */
    @Autowired
    int falg;

    List<UseHelpData> dataList;
    UseHelpAdapter adapter;

    @Override
    protected UseHelpPresenter createPresenter() {
        return new UseHelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void initView() {
        // This must run before falg is read, both here and in initData.
        ARouter.getInstance().inject(this);
        if (falg == 2) {
            titleBarTitle.setText("法律帮助");
        } else {
            titleBarTitle.setText("使用帮助");
        }
        dataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that setUseHelpData later refills, so dataList
        // must not be reassigned.
        adapter = new UseHelpAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected void initData() {
        if (falg == 2) {
            presenter.legalHelp(businessID, appKey);
        } else {
            presenter.getUseHelpList(businessID, appKey);
        }
    }

    @OnClick(R.id.title_bar_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setUseHelpData(List<UseHelpData> list) {
        // Refills the list in place rather than assigning a new one, which keeps the adapter's
        // reference valid.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        emptyLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, int code) {
        // The placeholder appears only when nothing has been loaded yet; a failed refresh after a
        // good load keeps the old rows and shows nothing.
        if (dataList.size() == 0) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.empty_chat);
            emptyMsg.setText("暂无数据");
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onClickItem(View view, int position) {
        // position comes from the adapter, which is backed by dataList, so it indexes the same row
        // the user tapped.
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withString("url", dataList.get(position).getUrl())
                .withString("title", dataList.get(position).getTitle())
                .navigation();
    }
}
