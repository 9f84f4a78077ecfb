package com.soltenia.uhelp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.soltenia.uhelp.view.UChatHelpView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Other screens reach this one by navigating to this exact path string. Changing it breaks those
 * calls.
 */
@Route(path = "/activity/NotifyMainActivity")
public class NotifyMainActivity extends BaseActivity<UChatHelpPresenter> implements UChatHelpView, OnClickItemListener {


    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.notify_comment_view)
    TextView notifyCommentView;
    @BindView(R.id.notify_zan_view)
    TextView notifyZanView;
    @BindView(R.id.count_commnt)
    TextView notifyCommentCount;
    @BindView(R.id.notify_system_count)
    TextView systemView;
    @BindView(R.id.count_zan)
    TextView notifyZanCount;
    @BindView(R.id.notify_system_view)
    TextView notifySystemView;
    @BindView(R.id.notify_recycle_view)
    RecyclerView notifyRecycleView;

    private List<UChatUHelpData> list;
    private UChatHelpAdapter adapter;

    @Override
    protected void initView() {

        titleBarTitle.setText("通知");

        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        notifyRecycleView.setLayoutManager(manager);

        adapter = new UChatHelpAdapter(list);
        notifyRecycleView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        // Unread counts are loaded once here and again in onRestart(), so the badges refresh after
        // returning from a detail screen.
        presenter.getNotifyCount(businessID, appKey);
        // Opening this screen clears the launcher icon badge.
        ShortcutBadger.removeCount(this);
    }

    @Override
    protected void initData() {
        // The help list arrives through getUChatUHelpData, which appends. Calling this again
        // without clearing list would duplicate the entries.
        presenter.getUChatHelpData(businessID, appKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uhelp;
    }


    @Override
    protected UChatHelpPresenter createPresenter() {
        return new UChatHelpPresenter(this);
    }

    @Override
    public void showError(String errorMsg, int i) {
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }


    @OnClick({R.id.title_bar_finish, R.id.notify_comment_view, R.id.notify_system_view,
            R.id.notify_zan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.notify_comment_view:
                // The type extra selects the list: 1 for comments, 2 for likes, 0 for system
                // notices.
                ARouter.getInstance().build("/activity/UChatHelpActivity").withInt("type", 1).navigation();
                break;
            case R.id.notify_zan_view:
                ARouter.getInstance().build("/activity/UChatHelpActivity").withInt("type", 2).navigation();
                break;
            case R.id.notify_system_view:
                ARouter.getInstance().build("/activity/UChatHelpActivity").withInt("type", 0).navigation();
                break;
        }

    }

    @Override
    public void onClickItem(View view, int i) {
        // Items without a URL do nothing when tapped. i indexes the same list the adapter
        // displays.
        if (!TextUtils.isEmpty(list.get(i).getUrl())) {
            ARouter.getInstance().build("/activity/WebViewActivity").withString("url", list.get(i).getUrl()).
                    withString("title", list.get(i).getTitle()).navigation();
        }
    }

    /**
     * Comes back from another screen, such as UChatHelpActivity, so the counts are fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getNotifyCount(businessID, appKey);
    }

    @Override
    public void getUChatUHelpData(List<UChatUHelpData> list) {
        // Adds to the existing list in place because the adapter holds this same list object.
        // Reassigning the field would leave the adapter showing the old data.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getNotifyCount(NotifyCount count) {
        // The counts are strings compared with "0". Only exactly "0" hides a badge, and a null
        // count would throw here. INVISIBLE keeps the badge's layout space.
        if (count.getComment_count().equals("0")) {
            notifyCommentCount.setVisibility(View.INVISIBLE);
        } else {
            notifyCommentCount.setVisibility(View.VISIBLE);
            notifyCommentCount.setText(count.getComment_count());
        }

        if (count.getFabulous_count().equals("0")) {
            notifyZanCount.setVisibility(View.INVISIBLE);
        } else {
            notifyZanCount.setVisibility(View.VISIBLE);
            notifyZanCount.setText(count.getFabulous_count());
        }

        // systemView is the system-notice count badge, not the clickable row, which is
        // notifySystemView.
        if (count.getSystem_count().equals("0")) {
            systemView.setVisibility(View.INVISIBLE);
        } else {
            systemView.setVisibility(View.VISIBLE);
            systemView.setText(count.getSystem_count());
        }
    }

    @Override
    public void getNotifyFail() {
        // On failure, only the comment and like badges are hidden. The system badge keeps whatever
        // it showed before.
        notifyZanCount.setVisibility(View.INVISIBLE);
        notifyCommentCount.setVisibility(View.INVISIBLE);
    }
}
