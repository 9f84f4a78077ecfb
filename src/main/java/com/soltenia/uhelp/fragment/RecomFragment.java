/*
 * Shows a recommendation screen with a horizontally auto-scrolling banner list on top and a ring
 * list below. Both lists are filled through the RecomView callbacks PagerBanner and
 * getRecommendRing after initData sends one request map to two presenter methods. A Handler loop
 * scrolls the banner 3 pixels every 30 ms, and onResume, onHiddenChanged and onStop start and stop
 * it so at most one loop is pending while the fragment is shown. The notification icon animates
 * when getUChatHelp reports unread messages, and tapping the icon stops that animation before
 * opening the notification screen. Actions that need an appKey show a login dialog when it is
 * empty, and the release button opens a full-screen blurred popup with two release choices.
 */
package com.soltenia.uhelp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RecomAdapter;
import com.soltenia.uhelp.adapter.RingAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.bean.UChatHelpData;
import com.soltenia.uhelp.presenter.RecomPresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RecomView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐
 */
public class RecomFragment extends BaseFragment<RecomPresenter> implements RecomView, OnClickItemListener {
    @BindView(R.id.recom_recyclerview)
    RecyclerView mRecyclerView;//列表
    @BindView(R.id.recom_img_recyclerview)
    RecyclerView imgRecyclerView;//轮播图
    @BindView(R.id.home_page_tz)
    ImageView tzImageView;//消息图标
    @BindView(R.id.home_page_red)
    TextView redView;//消息数量
    @BindView(R.id.re_title1)
    TextView titleView1;//标题
    @BindView(R.id.re_title2)
    TextView titleView2;
    /**
     * Ring list adapter, built over listData in initData.
     */
    private RingAdapter adapter;
    /**
     * Backs the ring list and is shared with adapter: getRecommendRing clears and refills it in
     * place, and row clicks and joinSuccess index it by adapter position.
     */
    private List<RingListData> listData;
    /**
     * Banner entries, refilled in PagerBanner and indexed by position in onClickItem, so those
     * positions must come from the banner adapter.
     */
    private List<BannerData> advList;
    /**
     * Replaced by a new adapter on every banner load.
     */
    private RecomAdapter recomAdapter;
    /**
     * Set in getUChatHelp when the unread count is non-zero and cleared by the message-icon click;
     * non-null tells that click there is an animation and a red count to take down.
     */
    private Animation animation;

    @Override
    protected RecomPresenter createPresenter() {
        return new RecomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recom;
    }

    @Override
    protected void initView(View view) {
    }

    @OnClick({R.id.home_page_tz, R.id.recom_img, R.id.ring_release_img})
    @SuppressLint("CheckResult")
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.home_page_tz://消息
                // An empty appKey stops here with the login dialog, and the notification screen is
                // not opened.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                // Cancels and resets the unread animation, clears it from the icon and hides the
                // count, so the icon is still when the user returns; the icon is reset to the tz
                // image either way.
                if (animation != null) {
                    MLog.i("animation:不为空");
                    animation.cancel();
                    animation.reset();
                    tzImageView.clearAnimation();
                    redView.setVisibility(View.GONE);
                    animation = null;
                }
                tzImageView.setImageResource(R.drawable.tz);
                ARouter.getInstance().build("/activity/NotifyMainActivity").navigation();
                break;
            case R.id.recom_img:
                // The location permission is requested on every tap; the answer arrives
                // asynchronously in accept, so navigation or the refusal tip happens there, not
                // after the request call returns.
                new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    ARouter.getInstance().build("/activity/FindResFragment").navigation();
                                } else {
                                    ProgressDialog.getInstance().showTips(getActivity(), "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });

                break;
            case R.id.ring_release_img:
                //弹窗-->显示：发布--资源、信息--战队
                ReleasePopupWindow popupWindow = new ReleasePopupWindow(getActivity());
                // A new popup is built on each tap and shown centred over the ring list.
                popupWindow.showPopupWindow();
                break;
        }

    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the fragment; every
     * start and stop goes through this one instance so removeCallbacks finds the pending post.
     */
    private Handler mHandler = new Handler();
    /**
     * Scrolls the banner 3 pixels horizontally and reposts itself after 30 ms, roughly 100 pixels
     * per second; it never stops itself, so the loop ends only through removeCallbacks in
     * onResume, onStop or onHiddenChanged.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            imgRecyclerView.scrollBy(3, 0);
            mHandler.postDelayed(scrollRunnable, 30);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The 2000 ms delay lets the banner sit still for two seconds before scrolling starts. A
        // loop still pending is removed first, so only one runs, and a hidden banner stays still.
        mHandler.removeCallbacks(scrollRunnable);
        if (!isHidden()) {
            mHandler.postDelayed(scrollRunnable, 2000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending post so the loop stops reposting while the fragment is not visible;
        // onResume or onHiddenChanged starts it again.
        mHandler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible after hide/show switching, the scroll restarts after the same
        // 2-second pause and the unread count is refreshed, but only when appKey is non-empty.
        if (!hidden) {
            mHandler.removeCallbacks(scrollRunnable);
            mHandler.postDelayed(scrollRunnable, 2000);
            if (!TextUtils.isEmpty(appKey)) {
                mPresenter.getUChatHelpData(businessID, appKey);
            }
        } else {
            // Hidden: the pending post is removed so the banner stops.
            mHandler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void getUChatHelp(UChatHelpData data) {
        // A zero unread count leaves the icon and the count view unchanged; any other count starts
        // the animation and shows the number, so 5 unread shows "5".
        if (data.getNot_read() != 0) {
            //加载动画
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_tongzhi);
            tzImageView.startAnimation(animation);
            redView.setText(String.valueOf(data.getNot_read()));
            redView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The ring list scrolls vertically; the banner gets its own horizontal manager, kept in
        // layoutManager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imgRecyclerView.setLayoutManager(layoutManager);
        // Adds a divider between ring rows drawn in my_line_color.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.my_line_color)));
        // Both lists exist before the requests below, because the result callbacks clear and add
        // to them.
        listData = new ArrayList<>();
        adapter = new RingAdapter(listData);
        advList = new ArrayList<>();
        // One map holding sign, yewuId, appkey and tourist_token goes to both getStocker and
        // getRecomData; their results return through the RecomView callbacks in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("tourist_token", "android_zwx");
        mPresenter.getStocker(map);
        mPresenter.getRecomData(map);
        mRecyclerView.setAdapter(adapter);
        // Ring row clicks are handled by this listener; the fragment's own onClickItem serves only
        // the banner.
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_ring_join:
                        // Joining needs a non-empty appKey; otherwise the login dialog shows and
                        // no request is sent.
                        if (TextUtils.isEmpty(appKey)) {
                            ProgressDialog.getInstance().showLoginDialog(getContext());
                            return;
                        }
                        // An is_join of 0 sends a join request that carries the row position,
                        // which joinSuccess uses to mark the same row; any other value opens the
                        // group chat for the row's chat_group_id.
                        if (listData.get(position).getIs_join() == 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("sign", "youxie");
                            map.put("yewuId", businessID);
                            map.put("appkey", appKey);
                            map.put("circle_group_id", listData.get(position).getId());
                            mPresenter.joinRing(map, position);
                        } else {//加入过--进入聊天界面
                            ARouter.getInstance().build("/activity/UChatActivity")
                                    .withString("receiveId", listData.get(position).getChat_group_id())//群ID
                                    .withString("titleName", listData.get(position).getName())
                                    .withString("creater_id", listData.get(position).getCreater_id())
                                    .withString("leftImg", listData.get(position).getHeadimg())
                                    .withString("g_count", listData.get(position).getCount())
                                    .withString("edtString", "")
                                    .withString("chatType", "group")
                                    .navigation();
                        }
                        break;
                    // A tap elsewhere on the row opens the ring details with the row's fields and
                    // its current is_join value; unlike joining, this path does not check appKey.
                    case R.id.item_ring_layout:
                        ARouter.getInstance().build("/activity/RingInfoActivity")
                                .withString("ringId", listData.get(position).getId())
                                .withString("creater_id", listData.get(position).getCreater_id())
                                .withString("headImg", listData.get(position).getHeadimg())
                                .withString("nameStr", listData.get(position).getName())
                                .withString("nubmerString", listData.get(position).getCount())
                                .withString("signatureStr", listData.get(position).getSignature())
                                .withInt("joinType", listData.get(position).getIs_join())
                                .withString("receiveId", listData.get(position).getChat_group_id())
                                .navigation();
                        break;
                }
            }
        });
    }

    private LinearLayoutManager layoutManager;//轮播图水平布局

    /**
     * 战队列表
     *
     * @param list
     */
    @Override
    public void getRecommendRing(List<RingListData> list) {
        // The section title is shown once any list arrives, even an empty one; the list is
        // refilled in place and the adapter built on it is notified.
        titleView2.setVisibility(View.VISIBLE);
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 轮播图
     *
     * @param list
     */
    @Override
    public void PagerBanner(List<BannerData> list) {
        // Each banner load builds a new RecomAdapter over advList and sets this fragment as its
        // click listener, so onClickItem receives banner positions.
        titleView1.setVisibility(View.VISIBLE);
        advList.clear();
        advList.addAll(list);
        recomAdapter = new RecomAdapter(advList);
        imgRecyclerView.setAdapter(recomAdapter);
        //给布局中的条目加点击事件
        recomAdapter.setOnClickItemListener(this);
    }

    @Override
    public void joinSuccess(int position) {
        // Marks the row joined, so the next join tap on it opens the chat instead of sending
        // another join request.
        listData.get(position).setIs_join(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    private void showReleaseDialog() {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release, null);
        ImageView resView = contentView.findViewById(R.id.dialog_res_id);
        ImageView ringView = contentView.findViewById(R.id.dialog_ring_id);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        resView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(appKey)) {
                    bottomDialog.dismiss();
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                ARouter.getInstance().build("/activity/ReleaseActivity").navigation();
                bottomDialog.dismiss();
            }
        });
        ringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(appKey)) {
                    bottomDialog.dismiss();
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                ARouter.getInstance().build("/activity/ReleaseCircleActivity").navigation();
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }


    /**
     * Banner taps: an empty slide_url does nothing. A value containing "http" is opened with
     * ACTION_VIEW. Any other value, such as "abc123", goes as receiveId to the in-app web view
     * route, with the other strings left empty.
     */
    @Override
    public void onClickItem(View view, int position) {

        if (TextUtils.isEmpty(advList.get(position).getSlide_url())) return;
        // The test is contains, not startsWith, so a value with "http" anywhere in it takes the
        // ACTION_VIEW path.
        if (advList.get(position).getSlide_url().contains("http")) {
            try {
                //创建意图对象
                Intent intent = new Intent();
                //设置意图动作为显示动作
                intent.setAction(Intent.ACTION_VIEW);
                //设置数据，将网址解析为uri
                intent.setData(Uri.parse(advList.get(position).getSlide_url()));
                //跳转到系统浏览器
                startActivity(intent);
            } catch (Exception e) {
                // No app took the link directly; the system chooser then says so instead of
                // throwing again.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(advList.get(position).getSlide_url()));
                startActivity(Intent.createChooser(intent, null));
            }
        } else {
            ARouter.getInstance().build("/activity/InventorWebView")
                    .withString("title", "")
                    .withString("url", "")
                    .withString("address", "")
                    .withString("receiveId", advList.get(position).getSlide_url())
                    .withInt("is_salesman", 0)
                    .withString("imgPath", "")
                    .withString("flag", "share")
                    .navigation();
        }
    }

    /**
     * Full-screen popup that shows a blurred view of the activity content behind two release
     * options and two dismiss areas; it reads appKey and mRecyclerView from the enclosing
     * fragment, so the fragment's views must be bound when it is built and shown.
     */
    class ReleasePopupWindow extends PopupWindow {

        /**
         * Root inflated from dialog_release; every view the popup uses is looked up from it.
         */
        private View conentView;

        public ReleasePopupWindow(final Activity context) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.dialog_release, null);
            ImageView resView = conentView.findViewById(R.id.dialog_res_id);
            ImageView ringView = conentView.findViewById(R.id.dialog_ring_id);
            ImageView cancelView = conentView.findViewById(R.id.popup_cancel);
            TextView emptyView = conentView.findViewById(R.id.emptey_view);
            BlurView blurView = conentView.findViewById(R.id.blurView);

            // Width and height are read from the default display so the popup covers the whole
            // screen.
            final int h = context.getWindowManager().getDefaultDisplay().getHeight();
            final int w = context.getWindowManager().getDefaultDisplay().getWidth();

            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w);
            // 设置弹出窗体的高
            this.setHeight(h);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // Focusable lets the popup take key input such as Back; outside touches are not
            // enabled, and the empty area and cancel button close the popup instead.
            this.setOutsideTouchable(false);
            this.update();
            // 设置弹出窗体的背景
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xE0000000);
            this.setBackgroundDrawable(dw);
            // 设置弹出窗体显示时的动画
            this.setAnimationStyle(R.style.AnimationPreview);

            // 获取activity根view
            View decorView = getActivity().getWindow().getDecorView();
            // 获取content视图
            ViewGroup content = decorView.findViewById(android.R.id.content);
            // 获取activity背景图
            Drawable windowBackground = decorView.getBackground();
            // 背景模糊
            blurView.setupWith(content)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(getActivity()))
                    .setBlurRadius(15f)
                    .setHasFixedTransformationMatrix(true);

            // Both release buttons check appKey first: when it is empty they dismiss, then show
            // the login dialog; otherwise they navigate to their release screen, then dismiss.
            resView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(appKey)) {
                        dismiss();
                        ProgressDialog.getInstance().showLoginDialog(getActivity());
                        return;
                    }
                    ARouter.getInstance().build("/activity/ReleaseActivity").navigation();
                    dismiss();
                }
            });
            ringView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(appKey)) {
                        dismiss();
                        ProgressDialog.getInstance().showLoginDialog(getActivity());
                        return;
                    }
                    ARouter.getInstance().build("/activity/ReleaseCircleActivity").navigation();
                    dismiss();
                }
            });
            // The empty area and the cancel button only dismiss.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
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
            // Toggles the popup: when it is not showing it opens centred with zero offsets, using
            // mRecyclerView for its window; when it is showing it is dismissed.
            if (!this.isShowing()) {
                if (Build.VERSION.SDK_INT < 24) {
                    showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                } else {
                    showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                }
            } else {
                this.dismiss();
            }
        }
    }

}
