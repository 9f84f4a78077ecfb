/*
 * Shows a paged, pull-to-refresh list of posts in a RecyclerView, loading pages through
 * RecommendListPresenter and getting results back through RecommendListView callbacks such as
 * getListData and showError. The page field drives paging: onRefresh, refreshData and
 * unFollowSucccess reset it to 1, and onLoadMore increments it. The callbacks then use page == 1
 * to decide whether to replace or append to dataList and which SmartRefreshLayout animation to
 * finish. Item clicks from FollowAdapter either navigate with ARouter or post follow, like and
 * comment requests, whose success callbacks patch dataList at the clicked position and notify the
 * adapter. EventBus subscriptions let other screens trigger a full reload or hand back an edited
 * post, and video playback follows the fragment lifecycle through GSYVideoManager.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.adapter.FollowAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.event.FollowEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view, refresh and load-more listener, and adapter click listener, so
 * every callback below reads and writes the same dataList and page state.
 */
public class FollowFragment extends BaseFragment<RecommendListPresenter> implements OnClickItemListener, RecommendListView, OnLoadMoreListener, OnRefreshListener, FollowAdapter.OnRecycleItemClick {
    @BindView(R.id.home_type_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.follow_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    /**
     * Backing list shared with FollowAdapter by reference, so each change here must be followed by
     * an adapter notify call to reach the screen.
     */
    private List<RecommendData> dataList;
    private FollowAdapter followAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number sent to getFollowList; starts at 1, and showError rolls it back after a failed
     * load-more so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * Current user's display name read from sharedPre in initData, used to patch like names and
     * new comments locally without reloading.
     */
    private String name;
    /**
     * Text of the last submitted comment, written by getDialogInfo before posting and read back by
     * commentSuccess when the request succeeds.
     */
    String commentContent;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * True while the device is in landscape; onScrolled skips the auto-play calculation while it
     * is set.
     */
    private boolean mFull = false;
    /**
     * Index of the post opened from the item layout or content. notifyPositionDataChange writes
     * the returned post back to this index. OnClickItemsVIew updates it as well.
     */
    private int mPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type_recycle;
    }
    @OnClick(R.id.empty_button)
    public void onViewClicked() {
    }
    /**
     * Passes the fragment as the RecommendListView, so presenter results come back to the
     * callbacks in this class.
     */
    @Override
    protected RecommendListPresenter createPresenter() {
        return new RecommendListPresenter(this);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // Registers for FollowEvent and RecommendData posts; onDestroyView unregisters, so the two
        // must stay paired.
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.autoLoadMore();
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The auto-play band is 180 dp above and below screen center; with a 2000 px screen and
        // 180 dp = 540 px, top is 1000 - 540 = 460 and bottom is 1000 + 540 = 1540.
        int screenHeight = CommonUtil.getScreenHeight(getActivity());
        int topPosition = screenHeight / 2 - CommonUtil.dip2px(getActivity(), 180);
        int bottomPosition = screenHeight / 2 + CommonUtil.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, topPosition, bottomPosition);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        followAdapter = new FollowAdapter(dataList, getActivity());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        // businessID is an inherited field passed through so the adapter can use it in its own
        // requests.
        followAdapter.setBusinessID(businessID);
        mRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnClickItemListener(this);
        followAdapter.setOnRecycleItemClick(this);
        // Change animations take zero time, so the notifyItemChanged calls after a like or comment
        // redraw the row at once instead of cross-fading it.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        name = sharedPre.getValue("name", "");
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The last argument is last minus first, one less than the number of visible
                    // rows; for rows 3 to 5 it is 2.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape sets mFull; portrait or an undefined orientation clears it and turns
        // scroll-driven playback back on.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video player whenever the fragment leaves the foreground; onResume
        // restarts it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is gone stops EventBus callbacks from touching the
        // RecyclerView after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees every player held by the global video manager once the fragment itself is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showError(String msg, int code) {
        // A failed first page only stops the refresh spinner; a failed later page also decrements
        // page, so if page 3 fails, page drops back to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
        // For code 1003 the empty layout is shown even if items are already listed, with a button
        // to the system wireless settings.
        if (1003 == code) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            // This replaces the click listener the view binding attached to emptyBtn, so
            // onViewClicked no longer runs after this branch.
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent WifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(WifiSettingsIntent);
                }
            });
        } else {
            // For other codes the placeholder appears only when nothing has been loaded; existing
            // items stay visible.
            if (dataList.size() == 0) {
                layout.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.empty_chat);
                msgTextView.setText("暂无数据");
            }
        }
    }


    @Override
    public void onErrorCode(BaseModel baseModel) {
        MLog.i("onErrorCode");
    }

    @Override
    public void getListData(List<RecommendData> data) {
        MLog.i("over:" + 0);
        // A first-page result replaces the list and a later page appends to it; an empty result on
        // a later page leaves the list unchanged.
        if (page == 1) {
            dataList.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            MLog.i("over:" + 1);
            smartRefreshLayout.finishLoadMore();
        }
        dataList.addAll(data);
        if (dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.empty_chat);
            msgTextView.setText("暂无数据\n\n快去推荐里面点击关注吧");
        } else {
            layout.setVisibility(View.GONE);
        }
        // RecyclerView throws IllegalStateException if notified during a layout pass, so the
        // notify is deferred to the next message loop turn in that case.
        if (mRecyclerView.isComputingLayout()){
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    followAdapter.notifyDataSetChanged();
                }
            });
        }else {
            followAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks every post by the same author as followed, not just the tapped one, so a full
     * notifyDataSetChanged is used because several rows can change.
     */
    @Override
    public void followSucccess(int postion) {
        String userid = dataList.get(postion).getUserid();
        for (int i = 0; i < dataList.size(); i++) {
            if (userid.equals(dataList.get(i).getUserid())) {
                dataList.get(i).setFollow_state(1);
            }
        }
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void delCircleSuccess(int postion) {
    }

    /**
     * Instead of patching the list, reloads from page 1, and getListData then replaces dataList
     * entirely.
     */
    @Override
    public void unFollowSucccess(int position) {
        page = 1;
        mPresenter.getFollowList(businessID, appKey, page);
    }

    @Override
    public void ZanSuccess(int postion) {
        // give_count holds the liker-name string, not the count; the count is stored as a numeric
        // string.
        String give_count = dataList.get(postion).getGive_name();
        // Parses, increments and re-stores the count, e.g. "4" becomes "5"; a non-numeric value
        // throws NumberFormatException.
        dataList.get(postion).setGive_count((Integer.valueOf(dataList.get(postion).getGive_count()) + 1) + "");
        dataList.get(postion).setGive_state(1);
        // Appends the user's name with a trailing comma, e.g. "a,b," becomes "a,b,me,".
        dataList.get(postion).setGive_name(give_count + name + ",");
        followAdapter.notifyItemChanged(postion);
    }

    @Override
    public void UnZanSuccess(int postion) {
        // Example with name "me": "a,me,b," is prefixed to ",a,me,b,", the replace gives ",a,b,",
        // and substring(1) leaves "a,b,".
        String give_count = dataList.get(postion).getGive_name();
        // Removes every whole entry equal to name, with its comma.
        dataList.get(postion).setGive_name(("," + give_count).replace("," + name + ",", ",").substring(1));
        // Decrements the numeric count string, e.g. "5" becomes "4".
        dataList.get(postion).setGive_count((Integer.valueOf(dataList.get(postion).getGive_count()) - 1) + "");
        dataList.get(postion).setGive_state(0);
        followAdapter.notifyItemChanged(postion);
    }

    @Override
    public void commentSuccess(int postion) {
        // Builds the new comment locally as a top-level one (parentid "0") from commentContent and
        // name, then increments the comment count string.
        RecommendData.CommentsDetailBean model = new RecommendData.CommentsDetailBean();
        model.setParentid("0");
        model.setContent(commentContent);
        model.setFull_name(name);
        dataList.get(postion).getComments_detail().add(model);
        dataList.get(postion).setComments((Integer.valueOf(dataList.get(postion).getComments()) + 1) + "");
        followAdapter.notifyItemChanged(postion);
    }

    @Override
    public void showRedDialog(RedCircleData data) {

    }

    /**
     * parentid 0 means a top-level comment; a nonzero value shows "@" plus parent_name as the
     * hint. Within this class it is only called with 0.
     */
    private void showBottomDialog(int parentid, String parent_name, String to_uid, String qid, int postion) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomEditDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_comment, null);
        EditText v = contentView.findViewById(R.id.dialog_comment_edt);
        if (parentid != 0) {
            v.setHint("@" + parent_name);
        }

        ExpressLayout mExpressLayout = contentView.findViewById(R.id.dialog_layout_express);
        ImageView dialog_onemoji_select = contentView.findViewById(R.id.dialog_onemoji_select);
        TextView dialog_ok = contentView.findViewById(R.id.dialog_ok);
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView attaches the view, since it was inflated
        // with a null parent, so the width is set after that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogInfo(v, to_uid, parentid, bottomDialog, qid, postion);
            }
        });
        // Tapping the input hides the emoji panel and the emoji button hides the keyboard, so only
        // one of the two is open at a time.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpressLayout.setVisibility(View.GONE);
            }
        });
        dialog_onemoji_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(v);
                mExpressLayout.setVisibility(View.VISIBLE);
            }
        });
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {

            @Override
            public void onEmojiSelect(EmojiBean emoji) {

                // Insertion uses the cursor position; with the cursor at 3 and an emoji name of 4
                // characters, the cursor ends at 7.
                int start = v.getSelectionStart();
                // 将表情插入输入框当前光标所在位置
                StringBuilder stringBuilder = new StringBuilder(v.getText().toString());
                stringBuilder.insert(start, emoji.getEmojiName());

                // 重新设置 表情+文字 形式的文本
                SpannableString newContent = EmojiUtils.text2Emoji(getActivity(), stringBuilder.toString(),
                        v.getTextSize());
                v.setText(newContent);
                v.setSelection(start + emoji.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // 模拟删除按键事件
                v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onGifSelect(EmoticonData gif) {
            }
        });
        // The keyboard is requested only after show, once the input belongs to a visible window.
        bottomDialog.show();
        KeyboardUtils.showKeyboard(v);
    }

    private void getDialogInfo(EditText v, String to_uid, int parentid, Dialog bottomDialog, String qid, int postion) {
        // Empty input shows a toast and keeps the dialog open; otherwise the comment is posted
        // with the row position so commentSuccess can patch that row.
        commentContent = v.getText().toString();
        if (TextUtils.isEmpty(commentContent)) {
            mToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "youxie");
        params.put("yewuId", businessID);
        params.put("appkey", appKey);
        params.put("qid", qid);
        params.put("to_uid", to_uid);
        // The name is read fresh from sharedPre here, while commentSuccess shows the cached name
        // field.
        params.put("full_name", sharedPre.getValue("name", ""));
        params.put("content", commentContent);
        params.put("parentid", parentid);
        mPresenter.postCommentData(params, postion);
        bottomDialog.dismiss();
    }

    /**
     * Default thread mode runs this on the posting thread; it resets paging and reloads the first
     * page.
     */
    @Subscribe
    public void refreshData(FollowEvent event) {
        page = 1;
        mPresenter.getFollowList(businessID, appKey, page);
    }

    /**
     * Runs on the main thread and only handles posts flagged isIsfollow, replacing the entry at
     * mPosition set when the post was opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPositionDataChange(RecommendData event) {
        if (event.isIsfollow()) {
            dataList.set(mPosition, event);
            // Same deferral as getListData, so the row update is not issued during a layout pass.
            if (mRecyclerView.isComputingLayout()){
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        followAdapter.notifyItemChanged(mPosition);

                    }
                });
            }else {
                followAdapter.notifyItemChanged(mPosition);
            }
        }
    }

    @Override
    public void onClickItem(View view, int postion) {
        // The actions that send requests or open chat or comments require a non-empty appKey and
        // show the login dialog instead when it is missing.
        switch (view.getId()) {
            case R.id.square_item_print:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataList.get(postion).getUserid())
                        .withString("titleName", dataList.get(postion).getUser_data().getName())
                        .withString("leftImg", dataList.get(postion).getUser_data().getHeadimg())
                        .withString("cardState", dataList.get(postion).getUser_data().getCard_status()).navigation();
                break;
            case R.id.square_item_layout:
            case R.id.square_item_content:
                mPosition = postion;
                ARouter.getInstance().build("/activity/UCircleInfoActivity")
                        .withString("cid", dataList.get(postion).getId()).withBoolean("isFollow", true).navigation();
                break;
            case R.id.square_item_circle:
                ARouter.getInstance().build("/activity/MyCircleActivity")//个人信息
                        .withString("mId", dataList.get(postion).getUserid())
                        .withString("headImg", dataList.get(postion).getUser_data().getHeadimg())
                        .withString("name", dataList.get(postion).getUser_data().getName())
                        .withString("signature", dataList.get(postion).getUser_data().getSignature())
                        .navigation();
                break;
            case R.id.square_item_gz:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("sign", "youxie");
                params.put("yewuId", businessID);
                params.put("appkey", appKey);
                params.put("yid", dataList.get(postion).getUserid());
                // follow_state 0 sends a follow request that also carries the post id; any other
                // value sends an unfollow without it.
                if (dataList.get(postion).getFollow_state() == 0) {
                    params.put("cid", dataList.get(postion).getId());
                    mPresenter.postFollow(params, postion);
                } else {
                    mPresenter.postUnFollow(params, postion);
                }
                break;
            case R.id.square_item_collection:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                Map<String, Object> params2 = new HashMap<>();
                params2.put("sign", "youxie");
                params2.put("yewuId", businessID);
                params2.put("appkey", appKey);
                params2.put("yid", dataList.get(postion).getUserid());
                params2.put("cid", dataList.get(postion).getId());
                // give_state 0 sends a like and any other value an unlike; the success callbacks
                // flip the state locally.
                if (dataList.get(postion).getGive_state() == 0) {
                    mPresenter.commentZan(params2, postion);
                } else {
                    mPresenter.commentUnZan(params2, postion);
                }
                break;
            case R.id.square_item_comment:
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                showBottomDialog(0, null, dataList.get(postion).getUserid(), dataList.get(postion).getId(), postion);
                break;
            case R.id.square_item_img:
                // Posts of type "2" do nothing on image tap; others open the photo viewer at the
                // first image.
                if (dataList.get(postion).getType().equals("2")) {
                } else {
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("imageUrls", dataList.get(postion).getUrls());
                    startActivity(intent);
                }
                break;
            case R.id.item_circle_url_layout:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", dataList.get(postion).getResourcename().replace("的资源筐", ""))
                        .withString("url", dataList.get(postion).getResourceurl())
                        .withString("receiveId", dataList.get(postion).getResourceid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", dataList.get(postion).getResourceimg()).withString("flag", "share").navigation();
                break;
            case R.id.square_item_shop:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", "")
                        .withString("url", "")
                        .withString("receiveId", dataList.get(postion).getUserid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", dataList.get(postion).getResourceimg()).withString("flag", "share").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request; showError undoes this if the page fails to load.
        page++;
        mPresenter.getFollowList(businessID, appKey, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getFollowList(businessID, appKey, page);
    }

    @Override
    public void OnClickItemsVIew(int position) {
        // Records the position so notifyPositionDataChange can write the returned post back to the
        // same row.
        mPosition = position;
        ARouter.getInstance().build("/activity/UCircleInfoActivity")
                .withString("cid", dataList.get(position).getId()).withBoolean("isFollow", true).navigation();
    }
}
