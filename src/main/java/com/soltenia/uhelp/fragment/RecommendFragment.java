/*
 * Shows a paged feed of posts in a pull-to-refresh list and forwards every user action on a post
 * to RecommendListPresenter, which calls back into the view methods here. Data flows one way: the
 * presenter delivers pages into dataList, which is the same list the FollowAdapter renders, and
 * each success callback edits that list in place and then notifies the adapter. The counter page
 * and the index mPosition are shared state: page tells the callbacks whether a result is a refresh
 * or an appended page, and mPosition remembers which post was opened so EventBus events from the
 * detail screen can update or remove it. Videos in the list are started and paused by a
 * ScrollCalculatorHelper fed from the scroll listener and by the GSYVideoManager lifecycle calls.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.FollowAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.event.CircleEvent;
import com.soltenia.uhelp.event.RecommendEvent;
import com.soltenia.uhelp.presenter.RecommendListPresenter;
import com.soltenia.uhelp.scroll.ScrollCalculatorHelper;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RecommendListView;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐界面
 */
public class RecommendFragment extends BaseFragment<RecommendListPresenter> implements RecommendListView,
        OnClickItemListener, OnLoadMoreListener, OnRefreshListener, FollowAdapter.OnRecycleItemClick, FollowAdapter.OnPositionItem {
    /**
     * Drives both pull-to-refresh and load-more; every result or error path must call
     * finishRefresh or finishLoadMore to stop the matching animation.
     */
    @BindView(R.id.follow_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty-state panel shared by the no-data and network-error paths; getListData hides it again
     * once items arrive.
     */
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_image)
    ImageView imageView;
    /**
     * Hidden by default in the layout; only the 1003 error path shows it and gives it a click
     * handler.
     */
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.home_type_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The same instance is handed to FollowAdapter, so the adapter reads these items directly;
     * every change here must be followed by a notify call.
     */
    private List<RecommendData> dataList;
    private FollowAdapter followAdapter;
    /**
     * One-based page counter; 1 means a refresh that replaces the list, anything higher means an
     * appended page. onLoadMore raises it before the request and showError lowers it on failure so
     * the same page is asked for again.
     */
    private int page = 1;
    /**
     * Current user's display name from shared preferences; used for the local like list and for
     * comments added without a reload.
     */
    private String name;

    /**
     * Filled by getDialogInfo when a comment is sent and read later by commentSuccess to build the
     * local copy of that comment.
     */
    String commentContent;
    /**
     * Minimum gap in milliseconds between two handled clicks in onClickItem.
     */
    private static final int FAST_CLICK_DELAY_TIME = 2000;
    private long lastClickTime = 0;
    private LinearLayoutManager linearLayoutManager;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Index of the post last opened in the detail screen; delListData and notifyPositionDataChange
     * act on this index.
     */
    private int mPosition;

    @Override
    protected RecommendListPresenter createPresenter() {
        return new RecommendListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type_recycle;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mPresenter.getRecommendList(businessID, appKey, page, null, null);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        dataList = new ArrayList<>();
        //init the visible size
        int playTop = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 50);
        int playBottom = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 50);
        // need the id of the video player view


        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Vertical divider 20 units thick in the shared line colour between posts.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));
        followAdapter = new FollowAdapter(dataList, getActivity());
        followAdapter.setBusinessID(businessID);
        mRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnClickItemListener(this);
        followAdapter.setOnRecycleItemClick(this);
        followAdapter.setOnPositionItem(this);
        // A zero change duration removes the cross-fade RecyclerView runs on notifyItemChanged, so
        // like and comment updates redraw a row without flicker.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        name = sharedPre.getValue("name", "");

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Lets the helper react when scrolling stops or starts, which is when it decides
                // to start or pause playback.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The last argument is last minus first, one less than the number of visible rows;
                // for rows 3 to 6 it is 3.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
            }

        });

    }

    @OnClick(R.id.empty_button)
    public void onViewClicked() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video when the fragment leaves the foreground; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initData so no event is delivered to a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player once the fragment itself is destroyed, not just its views.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showError(String msg, int error_code) {
        MLog.i(msg + "--55--" + error_code);
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
        // Error code 1003 gets the no-network panel plus a button that opens the system wireless
        // settings screen.
        if (1003 == error_code) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");

            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            // Other errors show the empty panel only when a first-page load left the list empty,
            // so posts already on screen stay visible.
            if (page == 1 && dataList.size() == 0) {
                layout.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.empty_chat);

                msgTextView.setText("暂无数据");
            }
        }
    }

    //刷新推荐列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RecommendEvent message) {

        if (message.isRefresh()) {
            smartRefreshLayout.autoRefresh();
        } else {
            page = 1;
            mPresenter.getRecommendList(businessID, appKey, page, null, null);

        }
    }

    //更新删除数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delListData(CircleEvent message) {
        dataList.remove(mPosition);
        // Notifying while RecyclerView is computing layout throws an IllegalStateException, so the
        // notify is posted to run after the current layout pass.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        } else {
            followAdapter.notifyDataSetChanged();
        }

    }

    //更新某些数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPositionDataChange(RecommendData infoData) {
        if (!infoData.isIsfollow()) {
            dataList.set(mPosition, infoData);
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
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
    public void onErrorCode(BaseModel model) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getListData(List<RecommendData> listDataBeans) {
        if (page == 1) {
            dataList.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        dataList.addAll(listDataBeans);
        // Shows the empty panel when the list is still empty after adding, which covers an empty
        // first page or an empty result on a list that was already empty.
        if (dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无数据");
        } else {
            layout.setVisibility(View.GONE);
        }
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        } else {
            followAdapter.notifyDataSetChanged();
        }
    }

    //关注成功
    @Override
    public void followSucccess(int position) {
        String userid = dataList.get(position).getUserid();
        for (int i = 0; i < dataList.size(); i++) {
            if (userid.equals(dataList.get(i).getUserid())) {
                dataList.get(i).setFollow_state(1);
            }
        }

        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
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
    public void unFollowSucccess(int position) {
        String userid = dataList.get(position).getUserid();
        for (int i = 0; i < dataList.size(); i++) {
            if (userid.equals(dataList.get(i).getUserid())) {
                dataList.get(i).setFollow_state(0);
            }
        }
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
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
    public void ZanSuccess(int position) {
        String give_name = dataList.get(position).getGive_name();

        dataList.get(position).setGive_count("" + (Integer.valueOf(dataList.get(position).getGive_count()) + 1));
        dataList.get(position).setGive_state(1);
        dataList.get(position).setGive_name(give_name + name + ",");
        followAdapter.notifyItemChanged(position);

    }

    @Override
    public void UnZanSuccess(int position) {
        String give_name = dataList.get(position).getGive_name();
        // This removes every entry equal to the current name, reversing the
        // append done in ZanSuccess.
        dataList.get(position).setGive_name(("," + give_name).replace("," + name + ",", ",").substring(1));
        dataList.get(position).setGive_count("" + (Integer.valueOf(dataList.get(position).getGive_count()) - 1));
        dataList.get(position).setGive_state(0);
        followAdapter.notifyItemChanged(position);
    }

    @Override
    public void commentSuccess(int position) {
        RecommendData.CommentsDetailBean data = new RecommendData.CommentsDetailBean();
        data.setParentid("0");
        data.setContent(commentContent);
        data.setFull_name(name);
        dataList.get(position).getComments_detail().add(data);
        dataList.get(position).setComments("" + (Integer.valueOf(dataList.get(position).getComments()) + 1));
        followAdapter.notifyItemChanged(position);
    }

    @Override
    public void delCircleSuccess(int position) {
        // Removes the post the delete dialog was opened for; the position comes back from the
        // presenter along with the result.
        dataList.remove(position);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(View v, int position) {


        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        int id = v.getId();
        switch (id) {
            case R.id.square_item_comment:   //评论
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }

                // A parent id of 0 opens the dialog for a top-level comment on this post,
                // addressed to its author.
                showBottomDialog(0, null, dataList.get(position).getUserid(), dataList.get(position).getId(), position);
                break;
            case R.id.square_item_shop:


                // Opens the web view with an empty title and url, passing the poster's id and
                // resource image.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", "")
                        .withString("url", "")
                        .withString("receiveId", dataList.get(position).getUserid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", dataList.get(position).getResourceimg())
                        .withString("flag", "share")
                        .navigation();
                break;

            case R.id.square_item_print://私信聊天

                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }

                // Starts a chat with the poster, passing name, head image and card status from the
                // post's user data.
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataList.get(position).getUserid())
                        .withString("titleName", dataList.get(position).getUser_data().getName())
                        .withString("leftImg", dataList.get(position).getUser_data().getHeadimg())
                        .withString("cardState", dataList.get(position).getUser_data().getCard_status())
                        .navigation();


                break;

            case R.id.square_item_collection:

                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }

                // Same request fields as the follow case; give_state picks a like (0) or an unlike
                // (any other value), with the outcome arriving in ZanSuccess or UnZanSuccess.
                Map<String, Object> stringStringMap = new HashMap<>();
                stringStringMap.put("sign", "youxie");
                stringStringMap.put("yewuId", businessID);
                stringStringMap.put("appkey", appKey);
                stringStringMap.put("yid", dataList.get(position).getUserid());
                stringStringMap.put("cid", dataList.get(position).getId());


                if (dataList.get(position).getGive_state() == 0) {
                    mPresenter.commentZan(stringStringMap, position);
                } else {
                    mPresenter.commentUnZan(stringStringMap, position);
                }

                break;

            case R.id.square_item_gz:

                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }

                // When the post belongs to the current business id, the button acts as delete, so
                // the user never follows themselves.
                if (businessID.equals(dataList.get(position).getUserid())) {
                    showDelCircle(position);
                    return;
                }

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("sign", "youxie");
                stringObjectMap.put("yewuId", businessID);
                stringObjectMap.put("appkey", appKey);
                stringObjectMap.put("yid", dataList.get(position).getUserid());
                // Only the follow request carries the post id; the unfollow request identifies the
                // author alone.
                if (dataList.get(position).getFollow_state() == 0) {
                    stringObjectMap.put("cid", dataList.get(position).getId());
                    mPresenter.postFollow(stringObjectMap, position);
                } else {
                    mPresenter.postUnFollow(stringObjectMap, position);
                }

                break;

            case R.id.square_item_circle://朋友圈


                // Opens the poster's own feed, passing the author details so the next screen can
                // show its header.
                ARouter.getInstance().build("/activity/MyCircleActivity")
                        .withString("mId", dataList.get(position).getUserid())
                        .withString("headImg", dataList.get(position).getUser_data().getHeadimg())
                        .withString("name", dataList.get(position).getUser_data().getName())
                        .withString("signature", dataList.get(position).getUser_data().getSignature())
                        .navigation();
                break;


            // Post text and the row background share one branch; recording mPosition first lets
            // later events from the detail screen reach this row.
            case R.id.square_item_content:

            case R.id.square_item_layout:

                mPosition = position;
                ARouter.getInstance().build("/activity/UCircleInfoActivity")
                        .withString("cid", dataList.get(position).getId())
                        .navigation();
                break;

            case R.id.item_circle_url_layout://进入橱窗


                // The store visit is reported to the presenter and, without waiting for a result,
                // the web view opens with the resource name shortened by a fixed suffix.
                Map<String, Object> EditRequestSave = new HashMap<>();
                EditRequestSave.put("sign", "youxie");
                EditRequestSave.put("yewuId", businessID);
                EditRequestSave.put("appkey", appKey);
                EditRequestSave.put("yid", dataList.get(position).getResourceid());
                mPresenter.enterStore(EditRequestSave);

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

    //删除动态
    private void showDelCircle(int position) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login_out, null);
        TextView dissView = contentView.findViewById(R.id.login_out_diss);
        TextView login_out_ok = contentView.findViewById(R.id.login_out_ok);
        TextView login_out_title = contentView.findViewById(R.id.login_out_title);
        TextView message = contentView.findViewById(R.id.login_out_message);
        login_out_title.setText("温馨提示");
        message.setText("确定删除吗？");
        login_out_ok.setText("删除");
        dialog.setContentView(contentView);
        // Touching outside does not close it, so the dialog ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        //确定删除
        login_out_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("sign", "youxie");
                stringObjectMap.put("yewuId", businessID);
                stringObjectMap.put("appkey", appKey);
                stringObjectMap.put("cid", dataList.get(position).getId());
                mPresenter.delCircle(stringObjectMap, position);
                dialog.dismiss();
            }
        });
        //点击取消
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    //主要的弹出
    private void showBottomDialog(int parentid, String toName, String to_uid, String qid, int position) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomEditDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_comment, null);

        // 信息输入框
        final EditText editText = contentView.findViewById(R.id.dialog_comment_edt);
        if (parentid != 0) {
            editText.setHint("@" + toName);
        }
        final ExpressLayout mExpressLayout = contentView.findViewById(R.id.dialog_layout_express);// 表情布局
        ImageView emoji_select = contentView.findViewById(R.id.dialog_onemoji_select);// 点击跳转表情键盘
        TextView ok = contentView.findViewById(R.id.dialog_ok);
        dialog.setContentView(contentView);
        // Layout params exist only after setContentView, and widening them to the screen width
        // lets the sheet span the whole bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Sending is delegated to getDialogInfo, which also closes the dialog, but only when the
        // text is not blank.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogInfo(editText, to_uid, parentid, dialog, qid, position);
            }
        });

        // 每次在点击输入框时自动隐藏自己
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpressLayout.setVisibility(View.GONE);
            }
        });

        // 点击展开表情键盘
        emoji_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the panel is shown so the two do not compete for
                // the same space.
                KeyboardUtils.hideKeyboard(editText);
                mExpressLayout.setVisibility(View.VISIBLE);
            }
        });

        // 表情选择监听
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                // The emoji name is inserted at the cursor and the whole text is converted again
                // so earlier names are redrawn as images too. For "hi" with the cursor at 2 and a
                // 4-character name, the cursor moves to 6, just after the new emoji.
                int startI = editText.getSelectionStart();
                StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
                stringBuilder.insert(startI, emojiBean.getEmojiName());
                SpannableString spannableString = EmojiUtils.text2Emoji(getActivity(), stringBuilder.toString(),
                        editText.getTextSize());
                editText.setText(spannableString);
                editText.setSelection(startI + emojiBean.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // Sends a backspace key press to the field, so deletion follows the field's normal
                // rule of removing the character before the cursor.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onGifSelect(EmoticonData emoticonBean) {

            }
        });
        dialog.show();

        // Called after show so the field is attached to a visible window when the keyboard is
        // asked for.
        KeyboardUtils.showKeyboard(editText);
    }

    //数据上传
    private void getDialogInfo(EditText editText, String to_uid, int parentid, Dialog dialog, String qid, int position) {

        commentContent = editText.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            mToast("请输入内容");
            return;
        }

        Map map = new HashMap();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", qid);
        map.put("to_uid", to_uid);
        map.put("full_name", sharedPre.getValue("name", ""));
        map.put("content", commentContent);
        map.put("parentid", parentid);
        mPresenter.postCommentData(map, position);
        dialog.dismiss();

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getListData treats the reply as an appended page; showError
        // lowers it again if the load fails.
        page++;
        mPresenter.getRecommendList(businessID, appKey, page, null, null);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getListData clear the list before adding the reply.
        page = 1;
        mPresenter.getRecommendList(businessID, appKey, page, null, null);
    }

    //点击内容
    @Override
    public void OnClickItemsVIew(int position) {
        mPosition = position;
        ARouter.getInstance().build("/activity/UCircleInfoActivity")
                .withString("cid", dataList.get(position).getId())
                .navigation();
    }

    //点击进入下载文件
    private void showDownDialog(String url) {
        Dialog dialogBottom = new Dialog(getActivity(), R.style.BottomDialog);
        View contentViewBottom = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_down_file, null);

        TextView down_video = contentViewBottom.findViewById(R.id.dialog_down_video);
        TextView down_friend = contentViewBottom.findViewById(R.id.dialog_down_friend);

        TextView cancel = contentViewBottom.findViewById(R.id.dialog_down_cancel);

        dialogBottom.setContentView(contentViewBottom);
        ViewGroup.LayoutParams layoutParams = contentViewBottom.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentViewBottom.setLayoutParams(layoutParams);
        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.getWindow().setGravity(Gravity.BOTTOM);
        dialogBottom.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


        //  取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBottom.cancel();
            }
        });
        dialogBottom.show();
    }

    //点击了红包
    @Override
    public void setOnItemPosition(int position) {
        // Returns at once when the post has no red-packet list. Otherwise the request is made only
        // when that list contains the post's own list position as a string, and the presenter
        // answers through showRedDialog.
        MLog.i("position:" + position);

        if (dataList.get(position).getIs_red() == null || dataList.get(position).getIs_red().size() == 0) {
            return;
        }
        if (dataList.get(position).getIs_red().contains(position + "")) {
            mPresenter.red_detail(businessID, appKey, position);
        }

    }

    //显示红包
    @Override
    public void showRedDialog(RedCircleData data) {
        // Presenter callback for red_detail; hands amount and title on to the dialog.
        RedPackageDialog(data.getAmount(), data.getTitle());
    }


    /**
     * Shows the amount and title in a centred dialog, then plays a sound from the app assets. The
     * player frees itself in its completion listener, and an IOException while loading is only
     * logged, so the dialog still shows without the sound.
     */
    private void RedPackageDialog(String amount, String title) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_redpackage, null);
        TextView cancel = contentView.findViewById(R.id.dialog_red_cancel);
        TextView red_number = contentView.findViewById(R.id.red_number);
        TextView red_title = contentView.findViewById(R.id.red_title);

        red_title.setText(title);
        dialog.setContentView(contentView);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


        red_number.setText(amount);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();


        AssetManager am = getActivity().getAssets();
        try {

            AssetFileDescriptor afd = am.openFd("colinmusic.mp3");

            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // The asset descriptor is closed once its descriptor, offset and length are passed to
            // the player.
            afd.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare is synchronous, so start right after it is valid; the sound is read from the
            // assets while this method runs.
            mediaPlayer.prepare();

            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
