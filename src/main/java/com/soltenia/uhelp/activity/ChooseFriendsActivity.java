/*
 * A contact picker that loads a paged chat-contact list from the presenter and lets the user tick
 * rows, then either creates a new group or adds the ticked people to an existing one. The mode
 * depends on groupId: null means create, non-null means join into that group. Refresh, load-more
 * and keyboard search all call presenter.getChatList, and the isLoadMoreRefresh flag tells
 * getChatList and showError whether the reply appends to or replaces listData. The create success
 * callback opens the new group chat and the join success callback posts a GroupRefreshEvent; both
 * close this screen.
 */
package com.soltenia.uhelp.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.soltenia.uhelp.adapter.ChooseFriendsAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.event.GroupRefreshEvent;
import com.soltenia.uhelp.presenter.ChooseFriendsPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.ChooseFriendsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/ChooseFriendsActivity")
public class ChooseFriendsActivity extends BaseActivity<ChooseFriendsPresenter> implements ChooseFriendsView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener, TextView.OnEditorActionListener {
    @BindView(R.id.choose_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_white_add)
    TextView addGroup;
    @BindView(R.id.choose_search_uchat)
    EditText mEditText;
    /**
     * Filled by ARouter injection in initView; null selects group-creation mode, otherwise it is
     * the group that ticked contacts are added to.
     */
    @Autowired
    String groupId;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.choose_group_tv)
    TextView selectGroup;

    /**
     * True only while a load-more request is pending; set by onLoadMore and cleared when its reply
     * or error arrives.
     */
    private boolean isLoadMoreRefresh = false;
    private int page = 1;
    /**
     * Kept so load-more pages stay within the same search; cleared on refresh.
     */
    private String searchName;
    private List<ChatHomeListData> listData;
    private ChooseFriendsAdapter adapter;
    /**
     * Parallel raw lists rebuilt on each confirm tap: ids in arrayList and names in nameList share
     * the same index order.
     */
    private ArrayList arrayList, nameList;
    /**
     * Number of currently checked rows, shown in the confirm button label. It is reset to 0 only
     * on refresh and on search.
     */
    private int num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosefriends;
    }

    @Override
    protected ChooseFriendsPresenter createPresenter() {
        return new ChooseFriendsPresenter(this);
    }

    @Override
    protected void initView() {
        // Injection must run first, because the groupId checks below read the injected value.
        ARouter.getInstance().inject(this);
        arrayList = new ArrayList();
        nameList = new ArrayList();
        layout.setVisibility(View.GONE);
        titleTv.setText("创建群聊");
        addGroup.setVisibility(View.VISIBLE);
        if (groupId != null) {
            selectGroup.setVisibility(View.GONE);
        }
        mEditText.setOnEditorActionListener(this);
        listData = new LinkedList<>();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (groupId != null) {
            titleTv.setText("选择联系人");
        }
    }

    @Override
    protected void initData() {
        adapter = new ChooseFriendsAdapter(listData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.choose_group_tv, R.id.title_white_add, R.id.title_bar_finish})
    public void OncickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_white_add:
                // Create mode: the member list begins with the current user's own id and name,
                // followed by every ticked row.
                if (groupId == null) {
                    arrayList.clear();
                    nameList.clear();
                    nameList.add(sharedPre.getValue("name", ""));
                    arrayList.add(businessID);
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).isCheck()) {
                            arrayList.add(listData.get(i).getId());
                            nameList.add(listData.get(i).getName());
                        }
                    }
                    // Requires the user plus at least two ticked contacts; for example, two ticks
                    // give a size of 3 and create the group, while one tick gives 2 and only shows
                    // a toast.
                    if (arrayList.size() >= 3) {
                        // The dialog is dismissed in CreaterGroupSuccess.
                        ProgressDialog.getInstance().show(this);
                        presenter.CreaterGroup(businessID, appKey, arrayList, nameList);
                    }else {
                        showToast("创建群聊至少选择两个人");
                    }
                } else {
                    // Join mode sends only the ticked contacts, without the current user, and does
                    // nothing when none is ticked.
                    arrayList.clear();
                    nameList.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).isCheck()) {
                            arrayList.add(listData.get(i).getId());
                            nameList.add(listData.get(i).getName());
                        }
                    }
                    if (arrayList.size() == 0) {
                        return;
                    }
                    presenter.JoinGroup(businessID, appKey, groupId, arrayList, nameList);
                }
                break;
            case R.id.choose_group_tv:
                ARouter.getInstance().build("/activity/ChooseGroupActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void getChatList(List<ChatHomeListData> list) {
        // A load-more reply is appended to the existing rows; any other reply replaces them, which
        // also drops earlier ticks.
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            listData.clear();
            smartRefreshLayout.finishRefresh();
        }
        listData.addAll(list);
        layout.setVisibility(View.GONE);
        // Cleared here so the next reply counts as a refresh unless onLoadMore sets it again.
        isLoadMoreRefresh = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getName() {
        return mEditText.getText().toString();
    }

    @Override
    public void CreaterGroupSuccess(CreaterGroupData createrGroupData) {
        ProgressDialog.getInstance().dismiss();
        showToast("群组创建成功");
        // Opens the new group's chat from the returned group data, then finishes this screen so
        // back does not return to the picker.
        ARouter.getInstance().build("/activity/UChatActivity")
                .withString("receiveId", createrGroupData.getId())
                .withString("titleName", createrGroupData.getName())
                .withString("leftImg", createrGroupData.getHeadimg())
                .withString("chatType", "group")
                .withString("newGroup", "newGroup")
                .withString("g_count", createrGroupData.getCount())
                .withString("creater_id", createrGroupData.getCreater_id())
                .navigation();
        finish();
    }

    @Override
    public void JoinSuccess() {
        // Closes the group info screen through its static reference if one is open, then posts a
        // GroupRefreshEvent with join set so subscribers can reload.
        if (GroupChatInfoActivity.groupChatInfoActivity != null) {
            GroupChatInfoActivity.groupChatInfoActivity.finish();
        }
        GroupRefreshEvent groupRefreshEvent = new GroupRefreshEvent();
        groupRefreshEvent.setJoin(true);
        EventBus.getDefault().post(groupRefreshEvent);
        finish();
    }

    @Override
    public void showError(String errorMsg, int code) {
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            // A failed load-more rolls the page back: if page 3 fails, page returns to 2, and the
            // next load-more asks for page 3 again.
            page--;
            isLoadMoreRefresh = false;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // The empty-state panel shows only when nothing has been loaded; an error with rows on
        // screen leaves them visible.
        if (listData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_serch);
            msgTextView.setText("暂无联系过的人");
        }
    }

    @Override
    public void onErrorCode(BaseModel errorModel) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh clears the search and the tick count and reloads page 1 with no search
        // term.
        isLoadMoreRefresh = false;
        page = 1;
        num = 0;
        searchName = null;
        presenter.getChatList(businessID, appKey, page, null, groupId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and showError undoes the step on failure.
        isLoadMoreRefresh = true;
        page++;
        presenter.getChatList(businessID, appKey, page, searchName, groupId);
    }

    @Override
    public void onClickItem(View v, int pos) {
        // Rows whose is_selected equals 1 cannot be toggled.
        if (listData.get(pos).getIs_selected() ==1){
            return;
        }
        // Toggles the row's check and keeps num in step; for example, ticking three rows gives the
        // label 确定(3), and unticking all brings back plain 确定.
        if (listData.get(pos).isCheck()) {
            num--;
            listData.get(pos).setCheck(false);
        } else {
            num++;
            listData.get(pos).setCheck(true);
        }
        if (num == 0) {
            addGroup.setText("确定");
        } else {
            addGroup.setText("确定" + "(" + num + ")");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        hineEdit();
        //键盘搜索按钮
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            // A search requests page 1 and resets the tick count and label, since the reply
            // replaces listData.
            isLoadMoreRefresh = false;
            page = 1;
            num = 0;
            addGroup.setText("确定");
            searchName = getName();
            presenter.getChatList(businessID, appKey, 1, getName(), groupId);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hineEdit() {
        // Hides the soft keyboard using the window token of the view that currently has focus.
        InputMethodManager manager = ((InputMethodManager) mEditText
                .getContext().getSystemService(INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
