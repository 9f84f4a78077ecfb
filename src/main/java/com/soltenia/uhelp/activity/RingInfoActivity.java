/*
 * Shows one circle: a header filled from route extras and a paged feed of posts, with actions to
 * join or leave, follow, like, comment, delete and share. initView injects the route fields,
 * registers on EventBus and sets up the header. initData builds the adapter over dataList and
 * requests page 1. Presenter callbacks then change dataList in place and notify the adapter.
 * Shared state is the page counter, dataList, joinType and mPosition. mPosition is the feed index
 * that the EventBus handlers edit when they receive a change for a post opened in detail.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.event.CircleEvent;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.event.RecommendEvent;
import com.soltenia.uhelp.presenter.RingInfoPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RingInfoView;
import com.soltenia.uhelp.wxapi.Constant;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/RingInfoActivity")
public class RingInfoActivity extends BaseActivity<RingInfoPresenter> implements RingInfoView,
        OnLoadMoreListener, OnRefreshListener, OnClickItemListener, FollowAdapter.OnRecycleItemClick, FollowAdapter.OnPositionItem {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ring_info_circle)
    ImageView ringInfoCircle;
    @BindView(R.id.ring_info_name)
    TextView ringInfoName;
    @BindView(R.id.ring_info_signature)
    TextView ringInfoSignature;
    @BindView(R.id.ring_info_number)
    TextView ringInfoNumber;
    @BindView(R.id.ring_info_more)
    ImageView moreImg;
    /**
     * Header button. It sends a join request when joinType is 0 and opens the group chat
     * otherwise.
     */
    @BindView(R.id.ring_info_join)
    TextView joinView;
    @BindView(R.id.ring_title_bar_name)
    TextView titleView;
    /**
     * Small button in the collapsed title bar. The scroll listener shows it only while joinType is
     * 0. A tap joins when joinType is 0 and leaves otherwise.
     */
    @BindView(R.id.ring_info_join1)
    TextView joinView1;
    /**
     * Set by ARouter.inject at the start of initView, so these fields are null, or 0, until then.
     */
    @Autowired
    String ringId;
    @Autowired
    String headImg;
    @Autowired
    String nameStr;
    @Autowired
    String signatureStr;
    @Autowired
    String receiveId;
    @Autowired
    String creater_id;
    @Autowired
    String nubmerString;
    /**
     * 0 means not joined. joinSuccess sets it to 1, and outSuccess and the settings result set it
     * back to 0. Every check compares against 0 only, so any non-zero value counts as joined.
     */
    @Autowired
    int joinType;
    /**
     * Used only as the anchor view for ReleasePopupWindow.showAtLocation.
     */
    @BindView(R.id.pop_view)
    TextView textView;

    @BindView(R.id.ring_info_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ring_info_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Feed items given to followAdapter. Page 1 replaces them and later pages append, both in
     * getRingListData.
     */
    private List<RecommendData> dataList;
    private FollowAdapter followAdapter;
    /**
     * 1-based page that getData requests. onLoadMore increments it before fetching and onRefresh
     * resets it to 1. showError steps a failed later page back, so the next load-more asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Written by the download thread started in returnBitMap and read on the main thread by
     * getThumbData.
     */
    Bitmap bitmap;
    /**
     * Text of the last submitted comment, kept so commentSuccess can add it to the list without a
     * reload.
     */
    String commentContent;
    /**
     * Current user's display name from preferences. Used in the like-name list and in locally
     * added comments.
     */
    private String name;
    /**
     * Feed index of the post last opened in detail. delListData and notifyPositionDataChange apply
     * their changes at this index.
     */
    private int mPosition;
    /**
     * ringId is appended to this prefix to form the link used by WeChat, QQ and copy-link sharing.
     */
    private String shareUrl = "https://app.example/h5/circle/index.html?id=";
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When the ring has no head image, a fixed share image is used instead; QQShare and
            // getThumbData use the same fallback.
            bitmap = returnBitMap(TextUtils.isEmpty(headImg) ? "https://app.example/Uploads/wechat_share.png" : headImg);
        }
    };
    /**
     * Byte cap for the WeChat thumbnail, 32 * 1024 = 32768. getThumbData lowers the JPEG quality
     * while the output is above it.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    private long lastClickTime = 0;
    /**
     * Window for onClickItem's double-tap guard: a click within 2000 ms of the last accepted one
     * is dropped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 2000;


    @Override
    protected RingInfoPresenter createPresenter() {
        return new RingInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ring_info;
    }

    @Override
    protected void initView() {
        // Must run before the header is filled, because joinType, headImg, nameStr and the other
        // route fields only get values from this call.
        ARouter.getInstance().inject(this);
        // Required for the @Subscribe handlers below. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        smartRefreshLayout.autoLoadMore();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // joinType 0 shows the join label and hides the settings icon. Any other value relabels
        // the button for group chat and leaves the icon as the layout has it.
        if (joinType == 0) {
            joinView.setText("加入");
            joinView.setVisibility(View.VISIBLE);
            moreImg.setVisibility(View.GONE);
        } else {
            joinView.setText("群聊");
        }
        GlideUtils.loadRoundImage(headImg, ringInfoCircle, 10);
        ringInfoName.setText(nameStr);
        ringInfoSignature.setText(signatureStr);
        // Member count text as passed in, with the joined suffix added. A missing extra
        // concatenates as "null".
        ringInfoNumber.setText(nubmerString + "人已加入");
        titleView.setText(nameStr);
        name = sharedPre.getValue("name", "");
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. getTotalScrollRange is its absolute value at full collapse.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded: the title is hidden and the small join button is removed
                // whatever joinType is.
                if (verticalOffset == 0) {
                    MLog.i("OPEN");
                    titleView.setVisibility(View.INVISIBLE);
                    joinView1.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    MLog.i("CLOSE");
                    titleView.setVisibility(View.VISIBLE);
                    if (joinType == 0) {
                        joinView1.setVisibility(View.VISIBLE);
                    }
                } else if (Math.abs(verticalOffset) > 150) {
                    titleView.setVisibility(View.VISIBLE);
                    if (joinType == 0) {
                        joinView1.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (joinType == 0) {
                        joinView1.setVisibility(View.GONE);
                    }
                    titleView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Triggers the handler above to start the image download; the message code is not read.
        handler.sendEmptyMessage(0x11);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new FollowAdapter(dataList, this);
        // Adds a vertical divider of size 20 in the line color between feed rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));
        followAdapter.setBusinessID(businessID);
        mRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnClickItemListener(this);
        followAdapter.setOnRecycleItemClick(this);
        followAdapter.setOnPositionItem(this);
        // First request uses page 1, its initial value.
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("circle_group_id", ringId);
        presenter.getRingInfo(map);
    }

    /**
     * Requests the page held in page, 10 items at a time. getRingListData, showError and
     * onErrorCode each check page to tell a refresh from a load-more.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("page", page);
        map.put("pagesize", "10");
        map.put("circle_group_id", ringId);
        map.put("tourist_token", "android_zwx");
        presenter.getRingInfoList(map);
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Page 1 stops the refresh spinner. A later page steps back and stops load-more. For
        // example, if page 3 fails, page becomes 2 and the next onLoadMore asks for 3 again.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        // Error code 103 ends the spinner without a toast; every other code shows msg.
        if (errorCode != 103) {
            showToast(msg);
        }

    }

    /**
     * Stops the spinner matching the current page, with no message. showError follows for the
     * same failure and steps a later page back, once.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.share_ring_id, R.id.ring_info_more, R.id.ring_info_back, R.id.ring_info_join, R.id.ring_info_join1, R.id.ring_release_img})
    public void setOnClickeView(View view) {
        switch (view.getId()) {
            case R.id.ring_info_back:
                this.finish();
                break;
            case R.id.share_ring_id:
                shareDialog();
                break;
            // Opens the settings screen for a result. onActivityResult checks only the result
            // code, not this request code.
            case R.id.ring_info_more:
                ARouter.getInstance().build("/activity/RingInfoSettingActivity")
                        .withString("ringId", ringId)
                        .withString("groupId", receiveId)
                        .withInt("joinType", joinType)
                        .navigation(this, 0x66);
                break;
            // Not joined: ask the server to join, and joinSuccess updates the UI. Joined: open the
            // group chat with this circle's ids, name, image and count.
            case R.id.ring_info_join:
                if (joinType == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sign", "youxie");
                    map.put("yewuId", businessID);
                    map.put("appkey", appKey);
                    map.put("circle_group_id", ringId);
                    presenter.joinRing(map);
                } else {
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId", receiveId)
                            .withString("creater_id", creater_id)
                            .withString("titleName", nameStr)
                            .withString("leftImg", headImg)
                            .withString("g_count", nubmerString)
                            .withString("edtString", "")
                            .withString("chatType", "group")
                            .navigation();
                }
                break;
            // The collapsed-bar button toggles membership. It calls joinRing when joinType is 0
            // and outRing otherwise, with the same parameters.
            case R.id.ring_info_join1:
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("circle_group_id", ringId);
                if (joinType == 0) {
                    presenter.joinRing(map);
                } else {
                    presenter.outRing(map);
                }
                break;
            // Opens the full-screen chooser for release actions, or closes it if it is already
            // showing.
            case R.id.ring_release_img:
                ReleasePopupWindow releasePopupWindow = new ReleasePopupWindow(RingInfoActivity.this);
                releasePopupWindow.showPopupWindow();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching, so getData asks for the next page. showError undoes
        // the step if that request fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RecommendEvent event) {
        // A refresh event starts smartRefreshLayout's refresh. Any other event only resets page to
        // 1 and does not fetch.
        if (event.isRefresh()) {
            smartRefreshLayout.autoRefresh();
        } else {
            page = 1;
        }
    }

    /**
     * 删除圈子列表数据
     *
     * @param delEvent CircleEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delListData(CircleEvent delEvent) {
        // Removes the post at mPosition, the one last opened in detail. The event's contents are
        // not read.
        dataList.remove(mPosition);
        // Notifying the adapter while RecyclerView is computing layout throws
        // IllegalStateException. In that case the notify is posted to run after the current pass.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        } else {
            followAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据传过来的数据，更新当前位置的数据状态
     *
     * @param recommendData RecommendData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPositionDataChange(RecommendData recommendData) {
        // Only applies when isfollow is false. The incoming object then replaces the whole item at
        // mPosition, and only that row is rebound.
        boolean isfollow = recommendData.isIsfollow();
        if (!isfollow) {
            dataList.set(mPosition, recommendData);
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        followAdapter.notifyItemChanged(mPosition);
                    }
                });
            } else {
                followAdapter.notifyItemChanged(mPosition);
            }

        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // One timer covers every item button. For example, a second click 1500 ms after the last
        // accepted one is dropped, and one at 2000 ms passes. The timer is updated before the
        // switch, so clicks that end at the login dialog also start the wait.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.square_item_circle:
                ARouter.getInstance().build("/activity/MyCircleActivity")
                        .withString("mId", dataList.get(position).getUserid())
                        .withString("headImg", dataList.get(position).getUser_data().getHeadimg())
                        .withString("name", dataList.get(position).getUser_data().getName())
                        .withString("signature", dataList.get(position).getUser_data().getSignature())
                        .navigation();
                break;
            // Opens a private chat with the post's author. This needs a login, which is checked by
            // appKey being non-empty.
            case R.id.square_item_print:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataList.get(position).getUserid())
                        .withString("titleName", dataList.get(position).getUser_data().getName())
                        .withString("leftImg", dataList.get(position).getUser_data().getHeadimg())
                        .withString("cardState", dataList.get(position).getUser_data().getCard_status())
                        .navigation();
                break;
            case R.id.square_item_gz:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }
                // On the user's own post, the follow button asks to delete the post instead.
                if (businessID.equals(dataList.get(position).getUserid())) {
                    showDelCircle(position);
                    return;
                }
                Map<String, Object> gzMap = new HashMap<>();
                gzMap.put("sign", "youxie");
                gzMap.put("yewuId", businessID);
                gzMap.put("appkey", appKey);
                gzMap.put("yid", dataList.get(position).getUserid());
                // follow_state 0 means not followed: follow, and also send the post id as cid.
                // Otherwise unfollow by user id only.
                if (dataList.get(position).getFollow_state() == 0) {
                    gzMap.put("cid", dataList.get(position).getId());
                    presenter.postFollow(gzMap, position);
                } else {
                    presenter.postUnFollow(gzMap, position);
                }
                break;
            // Opens the author's resource page in the web view. Title and url are left empty, and
            // the author id goes in receiveId.
            case R.id.square_item_shop:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", "")
                        .withString("url", "")
                        .withString("receiveId", dataList.get(position).getUserid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", dataList.get(position).getResourceimg())
                        .withString("flag", "share")
                        .navigation();
                break;
            case R.id.square_item_collection:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }
                Map<String, Object> zanMap = new HashMap<>();
                zanMap.put("sign", "youxie");
                zanMap.put("yewuId", businessID);
                zanMap.put("appkey", appKey);
                zanMap.put("yid", dataList.get(position).getUserid());
                zanMap.put("cid", dataList.get(position).getId());
                // give_state 0 means not yet liked, so the tap likes; otherwise it removes the
                // like. position lets the callback update the right row.
                if (dataList.get(position).getGive_state() == 0) {
                    presenter.commentZan(zanMap, position);
                } else {
                    presenter.commentUnZan(zanMap, position);
                }
                break;
            case R.id.square_item_comment:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }
                // parentid 0 with no parent name makes this a top-level comment on the post,
                // addressed to its author.
                showBottomDialog(0, null, dataList.get(position).getUserid(), dataList.get(position).getId(), position);
                break;
            case R.id.square_item_content:
            case R.id.square_item_layout:
                // Both the text and the item body open the detail screen. mPosition is remembered
                // so EventBus updates from there land on this row.
                mPosition = position;
                ARouter.getInstance().build("/activity/UCircleInfoActivity")
                        .withString("cid", dataList.get(position).getId())
                        .navigation();
                break;
            case R.id.item_circle_url_layout:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", dataList.get(position).getResourcename().replace("的资源筐", ""))
                        .withString("url", dataList.get(position).getResourceurl())
                        .withString("receiveId", dataList.get(position).getResourceid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", dataList.get(position).getResourceimg())
                        .withString("flag", "share")
                        .navigation();
                break;
        }
    }

    @Override
    public void setOnItemPosition(int position) {

    }

    @Override
    public void OnClickItemsVIew(int position) {
        // Same as the content click in onClickItem, but without the double-tap guard.
        mPosition = position;
        ARouter.getInstance().build("/activity/UCircleInfoActivity")
                .withString("cid", dataList.get(position).getId())
                .navigation();
    }

    @Override
    public void followSucccess(int mPosition) {
        // The parameter hides the field mPosition. Every post by the same author is marked
        // followed, not just the tapped one; for example, three posts by one user all switch to 1.
        // A full rebind follows because several rows can change.
        String userId = dataList.get(mPosition).getUserid();
        for (int i = 0; i < dataList.size(); i++) {
            if (userId.equals(dataList.get(i).getUserid())) {
                dataList.get(i).setFollow_state(1);
            }

        }
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        } else {
            followAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unFollowSucccess(int mPosition) {
        // Mirrors followSucccess: every post by that author goes back to follow_state 0.
        String userId = dataList.get(mPosition).getUserid();
        for (int i = 0; i < dataList.size(); i++) {
            if (userId.equals(dataList.get(i).getUserid())) {
                dataList.get(i).setFollow_state(0);
            }
        }
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        } else {
            followAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ZanSuccess(int mPosition) {
        // give_count is stored as text: "4" becomes "5", and non-numeric text throws
        // NumberFormatException. give_name gets the user's name plus a comma, so "A," becomes "A,"
        // followed by name and ",".
        String str = dataList.get(mPosition).getGive_name();
        dataList.get(mPosition).setGive_count(Integer.valueOf(dataList.get(mPosition).getGive_count()) + 1 + "");
        dataList.get(mPosition).setGive_state(1);
        dataList.get(mPosition).setGive_name(str + name + ",");
        followAdapter.notifyItemChanged(mPosition);
    }

    /**
     * Removes the current user's whole "name," entry from the liker list, e.g. "A,name," becomes
     * "A," while "Xname," stays. give_count goes down by one, e.g. "5" becomes "4".
     */
    @Override
    public void UnZanSuccess(int mPosition) {
        String str = dataList.get(mPosition).getGive_name();
        // Adding a leading comma lets the first entry match too. For example, "name,B," becomes
        // ",name,B,", then ",B,", and substring(1) drops the added comma to give "B,".
        dataList.get(mPosition).setGive_name(("," + str).replace("," + name + ",", ",").substring(1));
        dataList.get(mPosition).setGive_count(Integer.valueOf(dataList.get(mPosition).getGive_count()) - 1 + "");
        dataList.get(mPosition).setGive_state(0);
        followAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void commentSuccess(int mPosition) {
        // Builds a top-level entry (parentid "0") from the text and name kept at submit time and
        // adds it to the post. The comment count text goes from "2" to "3".
        RecommendData.CommentsDetailBean commentsDetailBean = new RecommendData.CommentsDetailBean();
        commentsDetailBean.setParentid("0");
        commentsDetailBean.setContent(commentContent);
        commentsDetailBean.setFull_name(name);
        dataList.get(mPosition).getComments_detail().add(commentsDetailBean);
        dataList.get(mPosition).setComments(Integer.valueOf(dataList.get(mPosition).getComments()) + 1 + "");
        followAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void delCircleSuccess(int mPosition) {
        // Removes the post at the index sent with delCircle and rebinds the whole list.
        dataList.remove(mPosition);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRingInfo(RingInfoData ringInfoData) {
        // Only the signature and member count are refreshed; the name, title and image stay as
        // passed in.
        ringInfoSignature.setText(ringInfoData.getSignature());
        ringInfoNumber.setText(ringInfoData.getCount() + "人已加入");
    }

    @Override
    public void joinSuccess() {
        joinView.setText("群聊");
        // Sends a CreateRing event of type 1. joinType 1 then enables the group-chat label and the
        // settings icon, and hides the small join button.
        refreshData();
        joinType = 1;
        moreImg.setVisibility(View.VISIBLE);
        joinView1.setVisibility(View.GONE);
    }

    @Override
    public void outSuccess() {
        joinView.setText("加入");
        // Reverses joinSuccess: join label, joinType 0, settings icon hidden, small join button
        // shown.
        refreshData();
        joinType = 0;
        moreImg.setVisibility(View.GONE);
        joinView1.setVisibility(View.VISIBLE);
    }

    private void refreshData() {
        // Posted through EventBus. This class has no subscriber for CreateRing, so only other
        // registered subscribers receive it.
        CreateRing createRing = new CreateRing();
        createRing.setType(1);
        EventBus.getDefault().post(createRing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0x6D resets the screen to not joined, whatever the request code. Unlike
        // outSuccess, it leaves joinView1 as it is. A null Intent skips this.
        if (data == null) {
            return;
        }
        if (resultCode == 0x6D) {
            joinView.setText("加入");
            refreshData();
            joinType = 0;
            moreImg.setVisibility(View.GONE);
        }
    }

    /**
     * 是删除的dialog
     *
     * @param position int
     */
    private void showDelCircle(int position) {
        // Reuses the logout dialog layout with delete texts. A touch outside does not close it.
        // Confirm sends delCircle for the post at position, and delCircleSuccess removes that row.
        final Dialog loginOutDialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_login_out, null);
        TextView dissView = inflate.findViewById(R.id.login_out_diss);
        TextView okView = inflate.findViewById(R.id.login_out_ok);
        TextView title = inflate.findViewById(R.id.login_out_title);
        TextView message = inflate.findViewById(R.id.login_out_message);
        title.setText("温馨提示");
        message.setText("确定删除吗？");
        okView.setText("删除");
        loginOutDialog.setContentView(inflate);
        loginOutDialog.setCanceledOnTouchOutside(false);
        loginOutDialog.getWindow().setGravity(Gravity.CENTER);
        loginOutDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> delMap = new HashMap<>();
                delMap.put("sign", "youxie");
                delMap.put("yewuId", businessID);
                delMap.put("appkey", appKey);
                delMap.put("cid", dataList.get(position).getId());
                presenter.delCircle(delMap, position);
                loginOutDialog.dismiss();
            }
        });
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginOutDialog.dismiss();
            }
        });
        loginOutDialog.show();

    }

    @Override
    public void getRingListData(List<RecommendData> datas) {
        // Page 1 replaces the list and ends the refresh. Later pages append and end load-more. An
        // empty later page adds nothing, and page stays advanced.
        if (page == 1) {
            dataList.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        dataList.addAll(datas);
        followAdapter.notifyDataSetChanged();
    }

    /**
     * 底部弹出框
     */
    @SuppressLint("SetTextI18n")
    private void showBottomDialog(int parentid, String parentName, String to_uid, String qid, int position) {
        // A non-zero parentid marks a reply and shows "@" plus parentName as the hint. Tapping the
        // field hides the emoji panel, and the emoji button hides the keyboard and shows the
        // panel.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomEditDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_comment, null);
        EditText editText = contentView.findViewById(R.id.dialog_comment_edt);
        if (parentid != 0) {
            editText.setHint("@" + parentName);
        }
        ExpressLayout mExpressLayout = contentView.findViewById(R.id.dialog_layout_express);
        ImageView emoji_select = (ImageView) contentView.findViewById(R.id.dialog_onemoji_select);
        TextView okView = contentView.findViewById(R.id.dialog_ok);
        bottomDialog.setContentView(contentView);
        // getLayoutParams of an inflated view with no root is set only once setContentView adds
        // it, so this step must follow that call. The width is set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogInfo(editText, to_uid, parentid, bottomDialog, qid, position);
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpressLayout.setVisibility(View.GONE);
            }
        });
        emoji_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(editText);
                mExpressLayout.setVisibility(View.VISIBLE);
            }
        });
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emoji) {
                // Inserts the emoji's text name at the caret and renders the whole text again as
                // emoji spans. The caret is then placed after the insert: caret 3 with a
                // 4-character name moves to 7.
                int curPosition = editText.getSelectionStart();
                StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
                stringBuilder.insert(curPosition, emoji.getEmojiName());
                //转换后的字符串
                SpannableString wordContent = EmojiUtils.text2Emoji(RingInfoActivity.this, stringBuilder.toString(), editText.getTextSize());
                editText.setText(wordContent);
                //光标移动到当前插入表情的后面,
                editText.setSelection(curPosition + emoji.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // Sends a delete key press, so the EditText removes whatever is before the caret,
                // emoji spans included.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.dispatchKeyEvent(event);
            }

            @Override
            public void onGifSelect(EmoticonData emoticonData) {

            }
        });
        bottomDialog.show();
        // The keyboard is requested after show so the dialog's field exists on screen to receive
        // it.
        KeyboardUtils.showKeyboard(editText);
    }

    /**
     * 获取dialog里面的值
     */
    private void getDialogInfo(EditText commentText, String to_uid, int parentid, Dialog bottomDialog, String qid, int mPosition) {
        // Input is trimmed. Blank input shows a toast and keeps the dialog open. Otherwise the
        // text is stored in commentContent for commentSuccess, sent, and the dialog closes.
        commentContent = commentText.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            showToast("请输入内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", qid);
        map.put("to_uid", to_uid);
        map.put("full_name", sharedPre.getValue("name", ""));
        map.put("content", commentContent);
        map.put("parentid", parentid);
        presenter.postCommentData(map, mPosition);
        bottomDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so no @Subscribe handler runs on a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void shareDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView qqShare = contentView.findViewById(R.id.qq_share);
        TextView wechatShare = contentView.findViewById(R.id.wechart_share);
        TextView pyqShare = contentView.findViewById(R.id.pyq_share);
        TextView gqShare = contentView.findViewById(R.id.gq_share);
        TextView edtImg = contentView.findViewById(R.id.edt_img_id);
        TextView dialogShareWeb = contentView.findViewById(R.id.dialog_share_web);
        TextView urlShare = contentView.findViewById(R.id.url_share);
        LinearLayout shareLayoutS = contentView.findViewById(R.id.share_layout_s);
        // The extra share row is hidden. Only QQ, WeChat chat, Moments and copy-link get click
        // handlers here.
        shareLayoutS.setVisibility(View.GONE);
        qqShare.setOnClickListener(v -> {
            QQShare();
            bottomDialog.dismiss();
        });
        // Both WeChat buttons check that WeChat is installed before sharing. The dialog closes
        // either way.
        wechatShare.setOnClickListener(view -> {
            if (isWeixinAvilible()) {
                share(false);
            } else {
                showToast("尚未安装微信");
            }
            bottomDialog.dismiss();
        });
        pyqShare.setOnClickListener(view -> {
            if (isWeixinAvilible()) {
                share(true);
            } else {
                showToast("尚未安装微信");
            }
            bottomDialog.dismiss();
        });
        urlShare.setOnClickListener(view -> {
            ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the circle link to the clipboard as a raw URI clip.
            ClipData clip = ClipData.newRawUri("Label", Uri.parse(shareUrl + ringId));
            systemService.setPrimaryClip(clip);
            bottomDialog.dismiss();
        });
        bottomDialog.show();
    }

    public void share(boolean path) {
        // path true sends to Moments (timeline) and false to a chat session. The current time in
        // milliseconds is used as the transaction id.
        IWXAPI api = WXAPIFactory.createWXAPI(RingInfoActivity.this, Constant.WECHAT_APPID, true);
        api.registerApp(Constant.WECHAT_APPID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl + ringId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = nameStr;
        // The description falls back to a fixed text only when signatureStr is null; an empty
        // string is kept.
        msg.description = signatureStr == null ? "钢贸小助手，用过都说好" : signatureStr;
        msg.thumbData = getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = path ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private byte[] getThumbData() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Starts another download but gets back the bitmap already held, so the image from the
            // handler's earlier download is what gets compressed.
            bitmap = returnBitMap(TextUtils.isEmpty(headImg) ? "https://app.example/Uploads/wechat_share.png" : headImg);
        } catch (Exception e) {

        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality starts at 100 and drops by 10 while the JPEG is over 32768 bytes. The loop stops
        // when the value reaches 10, so the lowest quality tried is 20, and the result can still
        // be over the cap.
        int options1 = 100;
        while (baos.toByteArray().length > IMAGE_SIZE && options1 != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options1, baos);
            options1 -= 10;
        }
        // The bitmap field is recycled here, after its bytes are captured.
        bitmap.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    //在后台线程下载图片到bitmap，立即返回当前的bitmap
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream gives null when the stream cannot be decoded, and that null is
                    // stored.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }).start();

        return bitmap;
    }

    /**
     * 判断是否安装了微信
     */
    public boolean isWeixinAvilible() {
        // Scans all installed packages and returns true on the first exact match of the WeChat
        // package name.
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if ((pinfo.get(i).packageName).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void QQShare() {
        Bundle params = new Bundle();
        // req_type 1 is passed as the share type. The image falls back to the fixed share image
        // when headImg is empty. Results go to BaseUiListener.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        params.putInt("req_type", 1);
        params.putString("title", nameStr);  //分享的标题
        params.putString("summary", signatureStr);  //分享的摘要
        params.putString("targetUrl", shareUrl + ringId);  //点击之后的页面，点击QQ的分享内容跳转到该资源页面
        params.putString("imageUrl", TextUtils.isEmpty(headImg) ? "https://app.example/Uploads/wechat_share.png" : headImg);
        params.putString("appName", "示例应用");  //在QQ消息当中显示的发送该消息的应用名称
        mTencent.shareToQQ(this, params, new RingInfoActivity.BaseUiListener());
    }

    /**
     * Completion posts any non-null response on EventBus. An error or a cancel shows a toast.
     */
    public class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null != response) {
                EventBus.getDefault().post(response);
            }
        }

        @Override
        public void onError(UiError e) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("取消分享");
        }
    }

    /**
     * Full-screen popup with two release actions. Both need appKey; without it, the popup closes
     * and the login dialog opens instead.
     */
    class ReleasePopupWindow extends PopupWindow {

        private View conentView;

        public ReleasePopupWindow(final Activity context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.dialog_release, null);
            ImageView resImg = conentView.findViewById(R.id.dialog_res_id);
            ImageView ringImg = conentView.findViewById(R.id.dialog_ring_id);
            ImageView cancelImg = conentView.findViewById(R.id.popup_cancel);
            TextView emptyView = conentView.findViewById(R.id.emptey_view);
            BlurView blurView = conentView.findViewById(R.id.blurView);
            // Sized to the default display's width and height.
            int mHeight = context.getWindowManager().getDefaultDisplay().getHeight();
            int mWidth = context.getWindowManager().getDefaultDisplay().getWidth();
            //设置弹出窗体的View
            this.setContentView(conentView);
            //设置弹出窗体的宽
            this.setWidth(mWidth);
            //设置弹出窗体的高
            this.setHeight(mHeight);
            //设置弹出窗体可点击
            this.setFocusable(true);
            // Focusable, and touches outside do not close it; the empty view and cancel image
            // close it instead.
            this.setOutsideTouchable(false);
            this.update();
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xe0000000);
            //设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            //设置弹出窗体动画效果
            this.setAnimationStyle(R.style.AnimationPreview);

            // Blurs the activity's content view behind the popup, redrawing with the window
            // background each frame.
            View decorView = getWindow().getDecorView();
            ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();
            blurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(RingInfoActivity.this))
                    .setBlurRadius(15f)
                    .setHasFixedTransformationMatrix(true);

            resImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(appKey)) {
                        dismiss();
                        ProgressDialog.getInstance().showLoginDialog(RingInfoActivity.this);
                        return;
                    }
                    ARouter.getInstance().build("/activity/ReleaseActivity").navigation();
                    dismiss();
                }
            });
            ringImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(appKey)) {
                        dismiss();
                        ProgressDialog.getInstance().showLoginDialog(RingInfoActivity.this);
                        return;
                    }
                    ARouter.getInstance().build("/activity/ReleaseCircleActivity").navigation();
                    dismiss();
                }
            });

            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            cancelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

        /**
         * 显示popupWindow
         */
        public void showPopupWindow() {
            // Toggles: shows the popup centered over the window when hidden and closes it when
            // shown. Both SDK branches make the same call.
            if (!this.isShowing()) {
                if (Build.VERSION.SDK_INT < 24) {
                    this.showAtLocation(textView, Gravity.CENTER, 0, 0);
                } else {
                    this.showAtLocation(textView, Gravity.CENTER, 0, 0);
                }
            } else {
                this.dismiss();
            }
        }

    }

    private void showReleaseDialog() {
        // Dialog form of the same chooser, sized to the display. A touch outside does not close
        // it, and the empty area does.
        final Dialog bottomDialog = new Dialog(this, R.style.MapBottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release, null);
        ImageView resImg = contentView.findViewById(R.id.dialog_res_id);
        ImageView ringImg = contentView.findViewById(R.id.dialog_ring_id);
        BlurView blurView = contentView.findViewById(R.id.blurView);
        TextView emptyView = contentView.findViewById(R.id.emptey_view);

        //获取屏幕高宽
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        bottomDialog.setContentView(contentView, new ViewGroup.LayoutParams(width, height));
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // Same blur setup as ReleasePopupWindow: the content view behind is blurred with radius
        // 15.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(15f)
                .setHasFixedTransformationMatrix(true);
        resImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(appKey)) {
                    bottomDialog.dismiss();
                    ProgressDialog.getInstance().showLoginDialog(RingInfoActivity.this);
                    return;
                }
                ARouter.getInstance().build("/activity/ReleaseActivity").navigation();
                bottomDialog.dismiss();
            }
        });
        ringImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(appKey)) {
                    bottomDialog.dismiss();
                    ProgressDialog.getInstance().showLoginDialog(RingInfoActivity.this);
                    return;
                }
                ARouter.getInstance().build("/activity/ReleaseCircleActivity").navigation();
                bottomDialog.dismiss();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }
}
