/*
 * Lets the user pick members from a paged list of recommended users and returns the picks to the
 * calling screen. Refresh and load-more gestures from the SmartRefreshLayout set page and ask
 * RecommendListPresenter for that page with the injected groupId and circleId. The presenter
 * answers through getListData or showError. Selected user ids and names are kept in two
 * index-aligned lists, re-applied as check marks to each page that arrives, and sent back with
 * result code 102 when the confirm button is tapped. Row clicks other than the check box open
 * other screens through ARouter routes.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.FollowAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.presenter.RecommendListPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.RecommendListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *邀请成员
 */
@Route(path = "/activity/SelectCircleActivity")
public class SelectCircleActivity extends BaseActivity<RecommendListPresenter> implements RecommendListView, OnLoadMoreListener, OnRefreshListener, OnClickItemListener {
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_white_add)
    TextView addGroup;
    @BindView(R.id.recycler_view_id)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list shared with followAdapter; page 1 replaces its contents and later pages are
     * appended to it.
     */
    private List<RecommendData> dataList;
    /**
     * One-based page number of the last request: onRefresh resets it, onLoadMore advances it and
     * finishFailedLoad steps it back.
     */
    private int page  = 1;
    private FollowAdapter followAdapter;
    @Autowired
    String groupId;
    @Autowired
    String circleId;
    /**
     * Selected user ids as strings, each kept at the same index as its name in nameList so one
     * index removes both.
     */
    private ArrayList arrayList;//id列表
    private ArrayList nameList;//名称列表

    @Override
    protected RecommendListPresenter createPresenter() {
        return new RecommendListPresenter(this);
    }

    @Override
    protected void initView() {
        // Fills groupId and circleId from the Intent extras; every list request in onRefresh and
        // onLoadMore sends them.
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("邀请成员");
        arrayList = new ArrayList();
        nameList = new ArrayList();
        dataList = new ArrayList<>();
        addGroup.setVisibility(View.VISIBLE);
        // Starts a refresh and a load-more from code, before any user gesture.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.autoLoadMore();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given dataList itself, so getListData only changes that list and calls
        // notifyDataSetChanged.
        followAdapter = new FollowAdapter(dataList,this);
        followAdapter.setCheckItem(true);
        followAdapter.setBusinessID(businessID);
        mRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnClickItemListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @OnClick({R.id.title_bar_finish, R.id.title_white_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_white_add:
                // Confirming needs at least one selected member; with none a toast is shown and
                // the screen stays open.
                if(arrayList.size() < 1){
                    showToast("至少选择1位成员");
                    return;
                }
                // Both extras come from the index-aligned lists, so the caller can pair
                // name.get(i) with nameId.get(i); the caller receives result code 102.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("name",nameList);
                intent.putStringArrayListExtra("nameId",arrayList);
                setResult(102,intent);
                finish();
                break;
        }
    }

    @Override
    public void getListData(List<RecommendData> list) {
        // Page 1 is a refresh, so old rows are dropped and the refresh animation ends; any other
        // page is appended and ends the load-more animation.
        if(page == 1){
            dataList.clear();
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadMore();
        }
        // Restores check marks for users already selected so picks survive refreshing and paging;
        // with "7" in arrayList, every incoming row whose user id is "7" is marked checked before
        // it is shown.
        for (int i = 0; i < arrayList.size(); i++) {
            String id = arrayList.get(i).toString();
            for (int j = 0; j < list.size(); j++) {
                if(id.equals(list.get(j).getUser_data().getId())){
                    list.get(j).setCheck(true);
                }
            }
        }
        dataList.addAll(list);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // showError follows for the same failure; it ends the animation and shows the message.
    }

    @Override
    public void showError(String errorMsg, int requestCode) {
        finishFailedLoad();
        showToast(errorMsg);
    }

    /**
     * Ends the running refresh or load-more animation and steps page back, so the
     * page that failed is requested again next time.
     */
    private void finishFailedLoad() {
        // A failed refresh keeps page at 1, since the next refresh sets it to 1 anyway.
        if(page == 1){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * The follow, delete, like and comment callbacks of RecommendListView take no action on this
     * screen.
     */
    @Override
    public void followSucccess(int position) {

    }

    @Override
    public void unFollowSucccess(int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances first, so after page 2 has loaded this requests page 3; if that request fails,
        // finishFailedLoad returns page to 2.
        page ++;
        presenter.getRecommendList(businessID,appKey,page,groupId,circleId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getListData replace the list instead of appending to it.
        page = 1;
        presenter.getRecommendList(businessID,appKey,page,groupId,circleId);
    }

    @Override
    public void delCircleSuccess(int position) {

    }

    @Override
    public void showRedDialog(RedCircleData data) {

    }

    @Override
    public void ZanSuccess(int position) {

    }

    @Override
    public void UnZanSuccess(int position) {

    }

    @Override
    public void commentSuccess(int position) {

    }

    /**
     * Row whose detail screen was opened last; written only in the square_item_layout and
     * square_item_content case.
     */
    int mPosition;
    @Override
    public void onClickItem(View view, int position) {
        // The adapter reports which child view was tapped; each case reads the row at position
        // from dataList and either opens a route or toggles the selection.
        switch (view.getId()){
            case R.id.square_item_circle:
                ARouter.getInstance().build("/activity/MyCircleActivity")
                        .withString("mId",dataList.get(position).getUserid())
                        .withString("headImg",dataList.get(position).getUser_data().getHeadimg())
                        .withString("name",dataList.get(position).getUser_data().getName())
                        .withString("signature",dataList.get(position).getUser_data().getSignature())
                        .navigation();
                break;
            case R.id.square_item_print:
                // Chat needs a signed-in user, so with an empty appKey a login dialog is shown
                // instead of the chat.
                if(TextUtils.isEmpty(appKey)){
                    ProgressDialog.getInstance().showLoginDialog(SelectCircleActivity.this);
                    return;
                }
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId",dataList.get(position).getUserid())
                        .withString("titleName",dataList.get(position).getUser_data().getName())
                        .withString("leftImg",dataList.get(position).getUser_data().getHeadimg())
                        .withString("cardState",dataList.get(position).getUser_data().getCard_status())
                        .navigation();
                break;
            case R.id.item_circle_url_layout:
                // The page title is the resource name with a fixed suffix removed.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title",dataList.get(position).getResourcename().replace("的资源筐",""))
                        .withString("url",dataList.get(position).getResourceurl())
                        .withString("receiveId",dataList.get(position).getResourceid())
                        .withInt("is_salesman",0)
                        .withString("imgPath",dataList.get(position).getResourceimg())
                        .withString("flag","share")
                        .navigation();
                break;
            case R.id.square_item_shop:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title","")
                        .withString("url","")
                        .withString("receiveId",dataList.get(position).getUserid())
                        .withInt("is_salesman",0)
                        .withString("imgPath",dataList.get(position).getResourceimg())
                        .withString("flag","share")
                        .navigation();
                break;
            case R.id.square_item_layout:
            case R.id.square_item_content:
                mPosition = position;
                ARouter.getInstance().build("/activity/UCircleInfoActivity")
                        .withString("cid",dataList.get(position).getId())
                        .navigation();
                break;
            case R.id.follow_checkbox:
                // Rows whose is_selected is 1 cannot be toggled.
                if(dataList.get(position).getIs_selected() == 1){
                    return;
                }
                String id = dataList.get(position).getUser_data().getId();
                // A checked user is deselected by removing the id and the name at the same index,
                // which keeps the two lists aligned; an unchecked user is appended to both.
                if(dataList.get(position).isCheck()){
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(id.equals(arrayList.get(i))){
                            arrayList.remove(i);
                            nameList.remove(i);
                        }
                    }
                }else {
                    arrayList.add(dataList.get(position).getUser_data().getId());
                    nameList.add(dataList.get(position).getUser_data().getName());
                }
                // Flips the check on every row with this user id, not only the tapped one, so a
                // user shown in several rows stays in one state.
                for (int i = 0; i < dataList.size(); i++) {
                    if(id.equals(dataList.get(i).getUser_data().getId())){
                        if(dataList.get(i).isCheck()){
                            dataList.get(i).setCheck(false);
                        }else {
                            dataList.get(i).setCheck(true);
                        }
                    }
                }
                // The confirm label gains the count in parentheses, so two selected users show (2)
                // after the text; at zero the plain text returns.
                if(arrayList.size() == 0){
                    addGroup.setText("确定");
                }else {
                    addGroup.setText("确定("+arrayList.size()+")");
                }
                // One notify redraws every row whose check changed.
                followAdapter.notifyDataSetChanged();
                break;
        }
    }
}
