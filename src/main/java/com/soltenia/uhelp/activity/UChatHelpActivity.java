/*
 * Shows a list of notification or help entries in a RecyclerView and opens the matching page when
 * an entry is tapped. The int extra "type" decides three things: the title set in initView, the
 * presenter request made in initData, and the route chosen in onClickItem. Results arrive in
 * getUChatUHelpData, which appends them to the list shared with the adapter. An empty result, or
 * error code 102, shows the empty-state layout.
 */
package com.soltenia.uhelp.activity;

import android.text.TextUtils;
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
import com.soltenia.uhelp.adapter.UChatHelpAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.NotifyCount;
import com.soltenia.uhelp.bean.UChatUHelpData;
import com.soltenia.uhelp.presenter.UChatHelpPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.UChatHelpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this activity by this path, and the caller supplies the "type" extra.
 */
@Route(path = "/activity/UChatHelpActivity")
public class UChatHelpActivity extends BaseActivity<UChatHelpPresenter> implements UChatHelpView, OnClickItemListener {

    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    // 1 评论消息, 2 点赞消息, 其他为系统消息; 0 时加载帮助数据
    @Autowired
    int type;
    @BindView(R.id.file_list_recycle)
    RecyclerView mRecycleView;

    @BindView(R.id.title_bar_title)
    TextView titleView;

    private List<UChatUHelpData> list = new ArrayList<>();
    private UChatHelpAdapter adapter;

    @Override
    protected UChatHelpPresenter createPresenter() {
        return new UChatHelpPresenter(this);
    }

    @Override
    protected void initView() {
        // Copies the Intent's "type" extra into the field. With no extra, type stays 0, so the
        // title falls to the else branch (系统消息), and initData chooses the help-data request.
        ARouter.getInstance().inject(this);
        if (type == 1) {
            titleView.setText("评论消息");
        } else if (type == 2) {
            titleView.setText("点赞消息");
        } else {
            titleView.setText("系统消息");
        }
    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new UChatHelpAdapter(list);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.my_line_color)));

        adapter.setOnClickItemListener(this);
        // type 0 asks for help data using the inherited businessID and appKey. Any other type, for
        // example 2, sends a parameter map whose "type" entry carries that same value, 2.
        if (type == 0) {
            presenter.getUChatHelpData(businessID, appKey);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("sign", "youxie");
            map.put("yewuId", businessID);
            map.put("appkey", appKey);
            map.put("type", type);
            presenter.getNotifyListData(map);
        }
    }

    @Override
    public void showError(String errMsg, int code) {
        // Only code 102 is handled, by showing the empty state; for any other code the screen
        // stays as it was.
        if (code == 102) {
            imageView.setImageResource(R.drawable.empty_chat);
            layout.setVisibility(View.VISIBLE);
            msgTextView.setText("暂未收到通知~");
            emptyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUChatUHelpData(List<UChatUHelpData> list) {
        // An empty result shows the empty state but still falls through to the append. Entries are
        // added to the list rather than replacing it, so each delivery adds to the rows already
        // shown.
        if (list.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            msgTextView.setText("暂未收到通知~");
            emptyBtn.setVisibility(View.GONE);
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(View view, int position) {
        // position indexes the same list the adapter was built from. With type 0, a row opens
        // WebViewActivity only when its url is non-empty, and otherwise nothing happens. For any
        // other type, the row opens UCircleInfoActivity for its cid with isPost set to true.
        if (type == 0) {
            if (!TextUtils.isEmpty(list.get(position).getUrl()))
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", list.get(position).getUrl())
                        .withString("title", list.get(position).getTitle())
                        .navigation();
        } else {
            ARouter.getInstance().build("/activity/UCircleInfoActivity")
                    .withString("cid", list.get(position).getCid())
                    .withBoolean("isPost", true)
                    .navigation();
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void getNotifyFail() {

    }

    @Override
    public void getNotifyCount(NotifyCount notifyCount) {

    }
}
