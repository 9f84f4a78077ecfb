/*
 * Shows the user's steel-bean balance and a paged list of score records that can be filtered by
 * type, plus a dialog listing the usage rules. Requests go through SteelBeansPresenter with page
 * and type, and results come back through getScoreList, getRuleList and showError. The fields
 * page, type, isReFresh and scoreData are shared by the pull-to-refresh and load-more handlers,
 * the filter dialog and those callbacks. A refresh or a new filter resets page to 1 and clears
 * scoreData, a load-more advances page, and each result is appended to scoreData, the same list
 * the adapter displays. initView injects scoresNum from the intent before showing it.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltenia.uhelp.adapter.SalesmanAdapter;
import com.soltenia.uhelp.adapter.SteelBeansAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RuleData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.ScoreData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.presenter.SteelBeansPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.view.SteelBeansView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/activity/SteelBeansActivity")
public class SteelBeansActivity extends BaseActivity<SteelBeansPresenter> implements SteelBeansView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.steel_recycler_view)
    RecyclerView mREcyclerView;
    @BindView(R.id.stell_circle_image)
    CircleImageView circleImageView;
    @BindView(R.id.steel_screen_tv)
    TextView screenTv;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.steel_scoresNum)
    TextView steelScore;
    @BindView(R.id.stell_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in initData over scoreData itself, so every change to that list needs a
     * notifyDataSetChanged call to show.
     */
    private SteelBeansAdapter adapter;

    //钢豆数量
    @Autowired
    String scoresNum;

    /**
     * Running numbers for the two sections of the rules dialog, reset to 0 each time it opens.
     */
    int ruleId;
    int consumeId;

    /**
     * Records shown by adapter, grown page by page and cleared on refresh or on a filter change.
     */
    List<ScoreData> scoreData = new LinkedList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steel_beans;
    }

    @Override
    protected SteelBeansPresenter createPresenter() {
        return new SteelBeansPresenter(this);
    }


    /**
     * Tells getScoreList which spinner to stop: true after a pull-to-refresh, false after a
     * load-more or the first load.
     */
    private boolean isReFresh = false;
    /**
     * page is 1-based.
     */
    private int page = 1;
    /**
     * Filter code sent with each request: "0" for all, "1" for gained, "2" for used, matching the
     * filter dialog's three options.
     */
    private String type = "0";

    /**
     * Label of the current filter, set only from the filter dialog's OK button.
     */
    String typeName;

    @Override
    protected void initView() {
        // Must come first, because it fills scoresNum, which the balance text below reads.
        ARouter.getInstance().inject(this);

        titleView.setText("钢豆");
        layout.setVisibility(View.GONE);
        steelScore.setText(scoresNum);
        // The avatar URL comes from the stored "headimg" value, which is empty when none was
        // saved.
        GlideUtils.loadCircleImageView(sharedPre.getValue("headimg", ""), circleImageView);


        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Loads page 1 of the current type; the adapter is attached right after, over the same
        // scoreData list the response is appended to.
        presenter.getScoreRecordList(businessID, appKey, type, page);
        mREcyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SteelBeansAdapter(scoreData);
        mREcyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.steel_consume_text_view, R.id.steel_screen_tv, R.id.title_bar_finish})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.steel_consume_text_view:
                // The rules dialog is built only when getRuleList delivers the list, so each tap
                // fetches the rules again.
                presenter.getRuleList(businessID, appKey);
                break;
            case R.id.steel_screen_tv:
                showTypeDialog();
                break;
        }
    }

    @Override
    public void showError(String msg, int ret) {
        smartRefreshLayout.finishRefresh();
        // A 102 on an empty list shows the empty state. A 102 after records are loaded, or any
        // other code, stops the load-more spinner and reports that all data has been loaded.
        if (ret == 102 && scoreData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            msgTextView.setText("暂无记录");
            imageView.setImageResource(R.drawable.empty_chat);
        } else {
            smartRefreshLayout.finishLoadMore();
            showToast("已加载全部数据！");
        }

        // This check runs after the branch above, so the no-signal view overrides the empty-state
        // text and image and adds a button that opens the wireless settings screen.
        if (1003 == ret) {//无网络显示页面
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
        }

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    /**
     * 钢豆使用规则
     *
     * @param data
     */
    @Override
    public void getRuleList(List<RuleData> data) {
        showConsumeDialog(data);
    }

    /**
     * 钢豆使用规则弹框
     *
     * @param data
     */
    private void showConsumeDialog(List<RuleData> data) {
        // Counters restart here so that numbering in a reopened dialog begins at 1 again.
        ruleId = 0;
        consumeId = 0;
        //创建dialog  dismiss
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.steel_rule_dialog, null);
        LinearLayout textViews = view.findViewById(R.id.steel_rule_layout);
        LinearLayout textViews1 = view.findViewById(R.id.steel_rule_consume);
        TextView ruleTips = view.findViewById(R.id.rule_tips);
        // Type "1" entries go, numbered, into the rules section, and every other type goes into
        // the consume section. For types 1, 2, 3, 2 this gives the rule line "1、" and the consume
        // lines "1、", an unnumbered type-3 line, then "3、", because type 3 still advances
        // consumeId.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType().equals("1")) {
                ruleId++;
                TextView textView = new TextView(this);
                textView.setText(ruleId + "、" + data.get(i).getRemarks());
                textView.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
                textViews.addView(textView);
            } else {
                consumeId++;
                if (data.get(i).getType().equals("3")) {
                    //增加提示文本
                    ruleTips.setVisibility(View.INVISIBLE);
                    TextView textView2 = new TextView(this);
                    textView2.setText(data.get(i).getRemarks());
                    textView2.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                    textViews1.addView(textView2);
                } else {
                    TextView textView2 = new TextView(this);
                    textView2.setText(consumeId+ "、" + data.get(i).getRemarks());
                    textView2.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
                    textViews1.addView(textView2);
                }
            }

        }

        ImageView complain_cancel = view.findViewById(R.id.complain_cancel);//取消小叉叉按钮

        //获取dialog的窗口对象及其参数对象以改变dialog的默认设置
        complainDialog.setContentView(view);//将布局设置给Dialog
        complainDialog.setCanceledOnTouchOutside(true);//点击外部可取消dialog
        complainDialog.getWindow().setGravity(Gravity.CENTER);  //设置dialog在屏幕中央

        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//弹出和消失的动画

        //小叉叉
        complain_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });

        //打开dialog
        complainDialog.show();
    }

    /**
     * 钢豆列表
     *
     * @param data
     */
    @Override
    public void getScoreList(List<ScoreData> data) {
        // Only the spinner matching the last request is stopped; the other is left alone.
        if (isReFresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // Any result, even an empty page, hides the empty-state view and is appended after the
        // records already held.
        layout.setVisibility(View.GONE);
        scoreData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 类型选择
     */
    private void showTypeDialog() {
        // The three options are rebuilt each time the dialog opens; check marks are set only by
        // taps inside this dialog.
        List<SalesmanData> list = new LinkedList<>();
        SalesmanData salesmanData1 = new SalesmanData();
        salesmanData1.setName("全部");
        list.add(salesmanData1);
        SalesmanData salesmanData2 = new SalesmanData();
        salesmanData2.setName("获取");
        list.add(salesmanData2);
        SalesmanData salesmanData3 = new SalesmanData();
        salesmanData3.setName("使用");
        list.add(salesmanData3);
        //创建dialog  dismiss
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selection_of_salesman, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        RecyclerView baojia_recycler = view.findViewById(R.id.baojia_recycler);
        ImageView dialog_type_cancel = view.findViewById(R.id.dialog_type_cancel);//取消小叉叉按钮
        TextView dialog_type_ok = view.findViewById(R.id.dialog_type_ok);//确定按钮
        TextView dialog_type_tips = (TextView) view.findViewById(R.id.dialog_type_tips);
        LinearLayout search_layout = (LinearLayout) view.findViewById(R.id.search_layout);
        dialog_title.setText("钢豆记录");
        search_layout.setVisibility(View.GONE);
        dialog_type_tips.setVisibility(View.INVISIBLE);
        baojia_recycler.setLayoutManager(new LinearLayoutManager(this));
        SalesmanAdapter salesmanAdapter = new SalesmanAdapter(list);
        baojia_recycler.setAdapter(salesmanAdapter);
        salesmanAdapter.notifyDataSetChanged();
        // Pending choice as {type code, label}, seeded with the current filter, so pressing OK
        // without a pick reloads the same type. An array is used because the click listener below
        // can capture only effectively final locals, yet it must change these values.
        final String[] picked = {type, screenTv.getText().toString()};
        salesmanAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Picking an item only records the choice. type and typeName change, and the list
                // is reloaded, only from the OK button.
                if (position == 0) {
                    //全部
                    picked[0] = "0";
                    picked[1] = "全部";
                    list.get(position).setCheck(true);
                    list.get(1).setCheck(false);
                    list.get(2).setCheck(false);
                } else if (position == 1) {
                    //获取
                    picked[0] = "1";
                    picked[1] = "获取";
                    list.get(0).setCheck(false);
                    list.get(position).setCheck(true);
                    list.get(2).setCheck(false);
                } else {
                    //使用
                    picked[0] = "2";
                    // Every position past 1 lands here; with three items, that is only position 2.
                    picked[1] = "使用";
                    list.get(0).setCheck(false);
                    list.get(1).setCheck(false);
                    list.get(position).setCheck(true);
                }
                // The adapter is refreshed so the new check marks appear at once.
                salesmanAdapter.notifyDataSetChanged();
            }
        });

        bottomDialog.setContentView(view);
        // Read after setContentView has attached the view, then widened to the full screen width
        // and cut to a third of its height, for example 640 pixels on a 1920-pixel screen.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 3;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);  //设置dialog在屏幕底部
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//弹出和消失的动画

        dialog_type_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        dialog_type_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying the choice restarts paging: page 1, an emptied list and the new label,
                // then a fresh request for the new type.
                page = 1;
                type = picked[0];
                typeName = picked[1];
                // 按新类型重新加载时清空旧记录
                scoreData.clear();
                adapter.notifyDataSetChanged();
                screenTv.setText(typeName);
                presenter.getScoreRecordList(businessID, appKey, type, page);
                bottomDialog.dismiss();
            }
        });

        //打开dialog
        bottomDialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isReFresh = false;
        // The page number rises before the request, and the response is appended to the rows
        // already shown.
        page++;
        presenter.getScoreRecordList(businessID, appKey, type, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isReFresh = true;
        // Pull-to-refresh keeps the current type and restarts from page 1 with an emptied list.
        page = 1;
        scoreData.clear();
        adapter.notifyDataSetChanged();
        presenter.getScoreRecordList(businessID, appKey, type, page);
    }
}
