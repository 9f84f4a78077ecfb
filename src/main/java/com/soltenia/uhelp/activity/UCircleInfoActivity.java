/*
 * Shows one circle post in full: the author header, text, photos, video or resource link, the
 * likes and the comment list. It lets a signed-in user follow, like, comment, reply, delete and
 * report. Each action sends a parameter map to the presenter, which answers through the
 * UCircleInfoView callbacks. Those callbacks update the views and the cached `data`, and `data`
 * stays null until setCircleInfoData runs. A menu option renders the header, text, downloaded
 * photos and logo into one long JPEG on a worker thread. The main-thread handler then offers that
 * file for sharing. Leaving the screen posts `data` on EventBus unless isPost is set.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.SquareCommentAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.ReportData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.PlayVideoView;
import com.soltenia.uhelp.event.CircleEvent;
import com.soltenia.uhelp.presenter.UCircleInfoPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.TextViewHelp;
import com.soltenia.uhelp.view.UCircleInfoView;
import com.soltenia.uhelp.widgets.DensityUtil;
import com.soltenia.uhelp.widgets.MultiImageView;
import com.soltenia.uhelp.wxapi.Constant;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;
import com.luck.picture.lib.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.TbsVideo;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * UCircle详情
 */
@Route(path = "/activity/UCircleInfoActivity")
public class UCircleInfoActivity extends BaseActivity<UCircleInfoPresenter> implements UCircleInfoView, OnClickItemListener {

    /**
     * Like button: its text is the like count, or 点赞 once the count drops to zero, and its left
     * drawable shows whether the current user has liked the post.
     */
    @BindView(R.id.square_item_collection)
    TextView squareItemCollection;
    @BindView(R.id.video_info_player)
    PlayVideoView gsyVideoPlayer;
    @BindView(R.id.ucircle_info_recycle)
    RecyclerView ucircleInfoRecycle;
    @BindView(R.id.ucircle_bottom_layout)
    LinearLayout ucircleBottomLayout;
    @BindView(R.id.circle_info_multi_img)
    MultiImageView multiImageView;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.add_head_layout)
    LinearLayout headLayout;
    /**
     * Author header. It is visible only while the menu dialog is open, and the long image captures
     * it as its first bitmap.
     */
    @BindView(R.id.add_top_layout)
    LinearLayout topLayout;
    @BindView(R.id.top_head_img)
    CircleImageView topHeadImg;
    @BindView(R.id.top_head_name)
    TextView topHeadName;
    @BindView(R.id.top_head_phone)
    TextView topHeadPhone;
    @BindView(R.id.top_head_address)
    TextView topHeadAddress;
    @BindView(R.id.top_head_sign)
    TextView topHeadSign;
    @BindView(R.id.circle_info_relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.follow_item_renzheng)
    ImageView autherImageView;
    @BindView(R.id.follow_item_vip)
    ImageView vipImg;
    @BindView(R.id.square_item_circle)
    CircleImageView squareItemCircle;
    @BindView(R.id.square_item_nikeName)
    TextView squareItemNikeName;
    @BindView(R.id.square_item_gz)
    TextView squareItemGz;
    @BindView(R.id.square_item_time)
    TextView squareItemTime;
    @BindView(R.id.square_item_content)
    TextView squareItemContent;
    @BindView(R.id.square_item_img)
    ImageView squareItemImg;
    @BindView(R.id.square_item_comment)
    TextView squareItemComment;
    @BindView(R.id.square_item_print)
    TextView squareItemPrint;
    /**
     * Comma-joined names of the users who liked the post, hidden when there are none.
     */
    @BindView(R.id.circle_info_givename)
    TextView giveName;
    /**
     * Empty-list label, shown whenever the comment list holds no rows.
     */
    @BindView(R.id.null_comment_tv)
    TextView nullView;
    /**
     * Card for a post that links a resource (type "3"); a tap opens the resource page.
     */
    @BindView(R.id.info_circle_url_layout)
    LinearLayout infoLayout;
    @BindView(R.id.info_circle_url_string)
    TextView infoContent;
    @BindView(R.id.info_circle_url_head)
    ImageView infoImageView;
    /**
     * Captured when the menu opens and appended as the last bitmap of the long image.
     */
    @BindView(R.id.logo_layout)
    LinearLayout logoLayout;
    /**
     * Report reasons offered in the picker. initView copies them into reportList in the same
     * order, so a picker index maps straight back to a reason.
     */
    private String[] report = {"色情低俗", "政治敏感", "垃圾广告", "侮辱谩骂", "违法行为", "其他"};
    /**
     * Post id filled in by ARouter. It goes out as "cid" for details, following and reporting, and
     * as "qid" for the comment list.
     */
    @Autowired
    String cid;
    /**
     * Post details. Until setCircleInfoData runs it is null; the back paths and the menu button
     * test for that.
     */
    private RecommendData data;
    private SquareCommentAdapter adapter;
    /**
     * Rows shown by the adapter. getCommentData replaces them all, and delSuccess removes one row
     * in place.
     */
    private List<RecommendData.CommentsDetailBean> dataList;
    private List<ReportData> reportList;
    /**
     * Shown as "(n)". It starts from the post's comments field and is then reset to the reloaded
     * list size whenever that list is non-empty.
     */
    private int commentCount;
    /**
     * 0 means the author is not followed, so a tap follows; any other value makes a tap unfollow.
     */
    private int followState;
    private int giveCount;
    /**
     * 0 means not liked by the current user, so a tap sends a like; otherwise a tap removes it.
     */
    private int giveStatus;
    /**
     * Trimmed text of the last submitted comment, kept so postSuccess can build a local entry once
     * the server confirms.
     */
    String commentContent;
    /**
     * 0 for a top-level comment, otherwise the id of the comment being replied to.
     */
    private int mParentid;
    private String toName;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Thumbnail view for the video player. It is created in code and reused across
     * setCircleInfoData calls.
     */
    private ImageView imageView;

    @Autowired
    boolean isFollow;
    /**
     * When true, leaving the screen only finishes it and posts nothing on EventBus.
     */
    @Autowired
    boolean isPost;
    /**
     * Full-size photo URLs of a photo post, downloaded for the long image. It stays null for video
     * and resource posts, so their long image has no photo section.
     */
    private List<String> photo;
    /**
     * Parts of the long image. The UI thread adds the header and text captures, and the worker
     * thread adds photos and the logo. It is cleared each time the menu opens.
     */
    private List<Bitmap> bitmapList;
    private Bitmap endBitmap;
    /**
     * Last saved long image; the handler and every share button read its path.
     */
    private File file;
    /**
     * Width of the first view ever captured; it is set once and never reset.
     */
    int layoutWidth;
    int newWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ucircle_info;
    }

    @Override
    protected UCircleInfoPresenter createPresenter() {
        return new UCircleInfoPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Fills cid, isFollow and isPost from the route extras; this has to happen before any of
        // them is read.
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("圈子详情");
        dataList = new ArrayList<>();
        bitmapList=new ArrayList<>();
        reportList = new ArrayList<>();
        // Created once; setCircleInfoData detaches it from any earlier parent before handing it to
        // the player.
        imageView = new ImageView(this);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        setRightTextImage();
        // One ReportData per reason, in array order, so the picker's options1 index picks the
        // matching reason.
        for (int i = 0; i < report.length; i++) {
            ReportData data = new ReportData();
            data.setContent(report[i]);
            reportList.add(data);
        }
        // RxPermissions emits true only when every requested permission is granted. Denying either
        // one closes the screen.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {//拒绝则不让访问该页面
                    finish();
                }
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing until the drawable has bounds, so the bounds are set to
     * its minimum size first.
     */
    private void setRightTextImage() {
        Drawable drawable = getResources().getDrawable(R.mipmap.res_box_edt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initData() {
        // Asks for the post details by cid. Every request map in this class carries the same fixed
        // "sign" and "tourist_token" values together with businessID and appKey.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("cid", cid);
        map.put("tourist_token", "android_zwx");
        presenter.getCircleInfoData(map);
        // The comment list is fetched separately from the details, with the post id under the key
        // "qid".
        getCommentListData();
        ucircleInfoRecycle.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll on its own inside an enclosing
        // scrolling parent.
        ucircleInfoRecycle.setNestedScrollingEnabled(false);
        adapter = new SquareCommentAdapter(dataList);
        adapter.setVisialbe(true);
        ucircleInfoRecycle.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    /**
     * Reloads the whole comment list. It runs from initData and again after every successful
     * comment.
     */
    private void getCommentListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", cid);
        map.put("tourist_token", "android_zwx");
        presenter.getCommentData(map);
    }

    @Override
    public void showError(String msg, int errorCode) {
        showToast(msg);
    }

    /**
     * One handler for all header and bottom-bar taps. Every branch that changes server state first
     * checks appKey and shows the login prompt when it is empty.
     */
    @OnClick({R.id.info_circle_url_layout, R.id.ucircle_bottom_layout, R.id.title_bar_finish, R.id.title_bar_right, R.id.square_item_gz, R.id.square_item_collection, R.id.square_item_print, R.id.square_shop,R.id.square_item_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_circle_url_layout:
                // Opens the linked resource, using its name with the 的资源筐 suffix stripped as the
                // page title.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", data.getResourcename().replace("的资源筐", ""))
                        .withString("url", data.getResourceurl())
                        .withString("receiveId", data.getResourceid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", data.getResourceimg())
                        .withString("flag", "share").navigation();
                break;


            case R.id.square_item_img:
                // Type "1" opens the photo viewer at the first image. Any other type treats the
                // first URL as a video and plays it in the TBS player when that player is usable,
                // otherwise in a web view.
                if (TextUtils.equals("1", data.getType())){
                    Intent intent = new Intent(this, PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("imageUrls", data.getUrls());
                    startActivity(intent);
                }else {
                    if (TbsVideo.canUseTbsPlayer(this)){
                        Bundle bundle = new Bundle();
                        bundle.putInt("screenMode", 102);
                        TbsVideo.openVideo(this, data.getUrls().get(0), bundle);
                    }else {
                        ARouter.getInstance().build("/activity/WebViewActivity")
                                .withString("url", data.getUrls().get(0)).withString("title","视频播放").navigation();
                    }
                }
                break;
            case R.id.square_shop:
                // Opens the author's page with an empty url, passing the author's user id, name
                // and avatar.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", data.getUser_data().getName())
                        .withString("url", "")
                        .withString("receiveId", data.getUserid())
                        .withInt("is_salesman", 0)
                        .withString("imgPath", data.getUser_data().getHeadimg())
                        .withString("flag", "share").navigation();
                break;
            case R.id.square_item_print:
                if (TextUtils.isEmpty(appKey)) {
                    showNotLogin();
                    return;
                }
                // Opens a chat with the post author, carrying the author's name, avatar and card
                // status.
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", data.getUserid())
                        .withString("titleName", data.getUser_data().getName())
                        .withString("leftImg", data.getUser_data().getHeadimg())
                        .withString("cardState", data.getUser_data().getCard_status())
                        .navigation();
                break;
            case R.id.title_bar_finish:
                // The back arrow behaves like the back key in onKeyDown, minus the call to super.
                if (isPost) {
                    finish();
                } else {
                    if (data != null)
                        EventBus.getDefault().post(data);
                    finish();
                }
                break;
            case R.id.title_bar_right:
                if (TextUtils.isEmpty(appKey)) {
                    showNotLogin();
                    return;
                }
                // The menu needs the post, so it waits until the details have loaded.
                if (data != null)
                    showBottomTipDialog();
                break;
            case R.id.ucircle_bottom_layout:
                if (TextUtils.isEmpty(appKey)) {
                    showNotLogin();
                    return;
                }
                // A top-level comment: parentid 0, no reply name, and the post author's user id as
                // the recipient.
                showBottomDialog(0, null, data.getUserid());
                break;
            case R.id.square_item_gz:
                if (TextUtils.isEmpty(appKey)) {
                    showNotLogin();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("yid", data.getUserid());
                // A follow request also carries the post id; an unfollow request sends only the
                // author's id.
                if (followState == 0) {
                    map.put("cid", data.getId());
                    presenter.postFollow(map);
                } else {
                    presenter.postUnFollow(map);
                }
                break;
            case R.id.square_item_collection:
                if (TextUtils.isEmpty(appKey)) {
                    showNotLogin();
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("sign", "youxie");
                map1.put("yewuId", businessID);
                map1.put("appkey", appKey);
                map1.put("yid", data.getUserid());
                map1.put("cid", data.getId());
                // giveStatus picks like or unlike; the success callbacks flip it.
                if (giveStatus == 0) {
                    presenter.commentZan(map1);
                } else {
                    presenter.commentUnZan(map1);
                }
                break;
        }
    }

    /**
     * Centered prompt that cannot be cancelled by touching outside. 去登录 closes it and routes to
     * the login screen.
     */
    private void showNotLogin() {
        Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_out, null);
        TextView no = view.findViewById(R.id.login_out_diss);
        TextView ok = view.findViewById(R.id.login_out_ok);
        TextView title = view.findViewById(R.id.login_out_title);
        TextView message = view.findViewById(R.id.login_out_message);
        title.setText("温馨提示");
        message.setText("登录后方可操作哦~");
        ok.setText("去登录");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ARouter.getInstance().build("/activity/LoginActivity").navigation();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showBottomTipDialog() {
        // The logo is captured before the dialog is shown, while the rest of the page keeps its
        // current layout.
        endBitmap=ViewBitmap(logoLayout);
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle_info_del, null);
        TextView delView = view.findViewById(R.id.dialog_circle_view);
        TextView jubaoView = view.findViewById(R.id.dialog_jubao_view);
        TextView createImgView = view.findViewById(R.id.dialog_creat_img);
        TextView cancelView = view.findViewById(R.id.dialog_circle_cancel);
        // The post owner (author id equal to businessID) is offered delete; anyone else is offered
        // report.
        if (data.getUserid().equals(businessID)) {
            delView.setVisibility(View.VISIBLE);
            jubaoView.setVisibility(View.GONE);
        } else {
            delView.setVisibility(View.GONE);
            jubaoView.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Stretches the dialog content to the full screen width so it spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Deletes the whole post by its id; delCircleSuccess then broadcasts CircleEvent
                // and closes the screen.
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("cid", data.getId());
                presenter.delCircle(map);
            }
        });
        jubaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reportBottomDialog();
            }
        });
        createImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ProgressDialog.getInstance().show(UCircleInfoActivity.this);
                // The long image stacks bitmaps in this order: the user header, the post text,
                // each photo in list order, then the logo captured at menu open. The two views are
                // captured here on the UI thread, because drawing a view must happen there. A post
                // without text hides its text view, which then has no size to capture.
                bitmapList.add(ViewBitmap(topLayout));
                if (squareItemContent.getVisibility() == View.VISIBLE) {
                    bitmapList.add(ViewBitmap(squareItemContent));
                }
                // The photo downloads need network access, which Android forbids on the main
                // thread. getBitmap is called once per URL in turn, so photos keep list order, and
                // a photo that fails to download is left out.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (photo!=null){
                            for (int i = 0; i < photo.size(); i++) {
                                getBitmap(photo.get(i));
                            }
                        }
                        try {
                            // The logo goes last, after every photo has been appended.
                            bitmapList.add(endBitmap);
                            // saveImg signals the main-thread handler, which dismisses the
                            // progress dialog and shows the share sheet.
                            saveImg(puzzleBitmap(bitmapList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        // Restores the normal layout once the menu closes, whichever button closed it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                topLayout.setVisibility(View.GONE);
                ucircleBottomLayout.setVisibility(View.VISIBLE);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Clearing here makes each menu opening start a fresh long image. The header is shown
        // after this, so it has a real size by the time 生成长图 is tapped.
        bitmapList.clear();
        ucircleBottomLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 底部弹出窗体
     *
     * @param parentid 父id
     */
    private void showBottomDialog(int parentid, String name, String yid) {
        Dialog dialog = new Dialog(this, R.style.BottomEditDialog);
        //dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_comment, null);
        //EditText
        EditText editText = view.findViewById(R.id.dialog_comment_edt);
        if (parentid != 0) {
            toName = name;
            editText.setHint("@" + name);
        }
        //确定按钮
        TextView textView = view.findViewById(R.id.dialog_ok);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full screen width, so the input bar spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        ExpressLayout mExpressLayout = view.findViewById(R.id.dialog_layout_express);
        ImageView img = view.findViewById(R.id.dialog_onemoji_select);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDialogInfo validates the text and closes the dialog only when something was
                // typed.
                getDialogInfo(editText, yid, parentid, dialog);
            }
        });
        // The emoji panel and the keyboard take turns: tapping the field hides the panel, and the
        // emoji button hides the keyboard and shows the panel.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpressLayout.setVisibility(View.GONE);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(editText);
                mExpressLayout.setVisibility(View.VISIBLE);
            }
        });

        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onGifSelect(EmoticonData gifData) {
            }

            @Override
            public void onEmojiSelect(EmojiBean emoji) {
                // Inserts the emoji's name at the cursor and re-renders the whole text with
                // text2Emoji. The cursor then moves past the inserted name; for example, cursor 2
                // and a 6-character name give cursor 8.
                int cur = editText.getSelectionStart();
                StringBuilder emjoiStr = new StringBuilder(editText.getText().toString());
                emjoiStr.insert(cur, emoji.getEmojiName());
                SpannableString spannableString = EmojiUtils.text2Emoji(UCircleInfoActivity.this
                        , emjoiStr.toString(), editText.getTextSize());
                editText.setText(spannableString);
                editText.setSelection(cur + emoji.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // A DEL key-down makes the field delete as a backspace press would.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        dialog.show();
        // Called after show() so the field sits in a visible window when the keyboard is
        // requested.
        KeyboardUtils.showKeyboard(editText);
    }

    private void getDialogInfo(EditText editText, String yid, int parentid, Dialog dialog) {
        // With empty text the toast appears and the dialog stays open for another try.
        commentContent = editText.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            showToast("请输入内容");
            return;
        }
        // Saved in fields because postSuccess reads them later, when the server confirms.
        mParentid = parentid;
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", data.getId());
        map.put("to_uid", yid);
        // The sender name comes from the "name" stored in sharedPre, or "" if none is stored.
        map.put("full_name", sharedPre.getValue("name", ""));
        map.put("content", commentContent);
        map.put("parentid", mParentid);
        presenter.postCommentData(map);
        dialog.dismiss();
    }

    /**
     * 上传成功
     */
    @Override
    public void postSuccess() {
        // Updates the count at once, records the comment in data's comment details (which EventBus
        // carries back on exit) and reloads the list from the server. The visible rows come from
        // that reload, not from the local entry.
        commentCount++;
        squareItemComment.setText("(" + commentCount + ")");
        showToast("评论成功！");
        RecommendData.CommentsDetailBean bean = new RecommendData.CommentsDetailBean();
        bean.setContent(commentContent);
        bean.setFull_name((String) sharedPre.getValue("name", ""));
        bean.setUid(data.getId());
        bean.setTo_uid(data.getUserid());
        if (mParentid != 0) {
            bean.setTo_uname(toName);
        }
        bean.setParentid(mParentid + "");
        data.getComments_detail().add(bean);
        data.setComments(commentCount + "");
        getCommentListData();
    }


    /**
     * 没有评论
     */
    @Override
    public void notData() {
        // Only reveals the empty label; the list and the count label are left as they are.
        if (dataList.size() == 0) {
            nullView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getCommentData(List<RecommendData.CommentsDetailBean> item) {
        // Replaces every row. commentCount is updated only for a non-empty list, so an empty reply
        // leaves the earlier count shown; for example, "(3)" stays "(3)".
        dataList.clear();
        dataList.addAll(item);
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            nullView.setVisibility(View.VISIBLE);
        } else {
            nullView.setVisibility(View.GONE);
        }
        if (dataList.size() != 0) {
            commentCount = dataList.size();
            squareItemComment.setText("(" + commentCount + ")");
        }
    }

    @Override
    public void onErrorData() {
        // On a failed load the list is emptied and the empty label shown; the count label keeps
        // its last value.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            nullView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void followSucccess() {
        showToast("关注成功！");
        // Setting 1 makes the next tap unfollow.
        followState = 1;
        squareItemGz.setBackgroundResource(R.drawable.cancel_follow);
        squareItemGz.setText("");
    }

    @Override
    public void unFollowSucccess() {
        showToast("取消关注");
        // Setting 0 makes the next tap follow again.
        followState = 0;
        squareItemGz.setTextColor(Color.parseColor("#FD5F51"));
        squareItemGz.setBackgroundColor(Color.parseColor("#FFFFFF"));
        squareItemGz.setText("取消关注");
    }

    @Override
    public void ZanSuccess() {
        giveName.setVisibility(View.VISIBLE);
        giveStatus = 1;
        giveCount++;
        squareItemCollection.setText(giveCount + "");
        setTextImage(R.mipmap.loveus);
        data.setGive_state(1);
        data.setGive_count(giveCount + "");
        data.setGive_name(data.getGive_name() + (String) sharedPre.getValue("name", "") + ",");
        giveName.setText(data.getGive_name().substring(0, data.getGive_name().length() - 1));
    }

    @Override
    public void UnZanSuccess() {
        giveStatus = 0;
        giveCount--;
        // When the count reaches 0, the label reads 点赞, the name row is hidden, and data is left
        // with no likes.
        if (giveCount == 0) {
            giveName.setVisibility(View.GONE);
            squareItemCollection.setText("点赞");
            setTextImage(R.mipmap.loveu);
            data.setGive_state(0);
            data.setGive_count("0");
            data.setGive_name("");
        } else {
            squareItemCollection.setText(giveCount + "");
            data.setGive_count(giveCount + "");
            setTextImage(R.mipmap.loveu);
            data.setGive_state(0);
            // This removes the current user's whole entry with its comma, not the end of a longer
            // name. The substring below assumes at least one other name remains, which holds
            // because giveCount is still above 0 in this branch.
            data.setGive_name(("," + data.getGive_name()).replace("," + (String) sharedPre.getValue("name", "") + ",", ",").substring(1));
            // Shows the names without the trailing comma, for example "A,C".
            giveName.setText(data.getGive_name().substring(0, data.getGive_name().length() - 1));
        }
    }

    @Override
    public void delSuccess(int position) {
        // position travels from showDelDialog through presenter.delComment, so the matching row is
        // removed locally without a reload. At zero the count label is blanked rather than showing
        // "(0)".
        commentCount--;
        if (commentCount == 0) {
            squareItemComment.setText("");
        } else {
            squareItemComment.setText("(" + commentCount + ")");
        }
        data.setComments(commentCount + "");
        dataList.remove(position);
        adapter.notifyDataSetChanged();
        showToast("删除评论成功！");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isPost is false, data goes out on EventBus before finishing, and super still
        // handles the key. When isPost is true the key is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPost) {
                finish();
                return true;
            } else {
                if (data != null)
                    EventBus.getDefault().post(data);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void delCircleSuccess() {
        //删除成功后
        EventBus.getDefault().post(new CircleEvent());
        finish();
    }

    @Override
    public void setCircleInfoData(RecommendData data) {
        // Fills every part of the screen from the server's post. It runs the post-type branch
        // (resource, video or photos), then the likes, author and text. Last it copies the
        // counters and states into the fields the click handlers use.
        ProgressDialog.getInstance().dismiss();
        this.data = new RecommendData();
        this.data = data;
        // Stores the route's isFollow flag in the post object that goes back out on EventBus.
        this.data.setIsfollow(isFollow);
        topHeadName.setText(data.getUser_data().getName());
        topHeadPhone.setText(data.getUser_data().getPhonenum());
        topHeadAddress.setText(data.getUser_data().getAddress() + data.getUser_data().getDetailed_addr());
        if (data.getUser_data().getSignature() == null || data.getUser_data().getSignature().isEmpty()) {
            topHeadSign.setVisibility(View.GONE);
        } else {
            topHeadSign.setText(data.getUser_data().getSignature());
        }
        GlideUtils.loadCircleImageView(data.getUser_data().getHeadimg(), topHeadImg);
        // A card_status of "1" shows one badge: the VIP image when vip_type is "2", otherwise the
        // certification image. Any other card_status shows neither.
        if (this.data.getUser_data().getCard_status().equals("1")) {
            if (this.data.getUser_data().getVip_type().equals("2")) {
                autherImageView.setVisibility(View.GONE);
                vipImg.setVisibility(View.VISIBLE);
            } else {
                autherImageView.setVisibility(View.VISIBLE);
                vipImg.setVisibility(View.INVISIBLE);
            }
        } else {
            autherImageView.setVisibility(View.GONE);
            vipImg.setVisibility(View.GONE);
        }
        // Type "3" is a resource card and "2" a video; any other type, including "1", goes to the
        // photo grid.
        if (data.getType().equals("3")) {
            infoLayout.setVisibility(View.VISIBLE);
            infoContent.setText(this.data.getResourcename());
            GlideUtils.loadRoundImage(data.getResourceimg(), infoImageView, 6);
        } else if (data.getType().equals("2")) {
            relativeLayout.setVisibility(View.VISIBLE);
            multiImageView.setVisibility(View.GONE);
            squareItemImg.setVisibility(View.GONE);
            GlideUtils.loadImage(this.data.getVideo_cove(), imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A View can have only one parent, and adding an attached one throws
            // IllegalStateException. The reused thumbnail is therefore detached before the builder
            // attaches it again.
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();//获取LayoutParams 父布局为RelativeLayout
            // Player size in dp comes from the cover size. For example, 720x1280 hits the first
            // branch and gives 460x640. A cover of 640x360 gives 640x390. A 500x0 cover reaches
            // the inner else and gives 400x400. A 200x150 cover falls to the last branch and gives
            // 480x300.
            if (this.data.getVideo_cove_height() > 640 || (this.data.getVideo_cove_width() >= 720 && this.data.getVideo_cove_height() >= 900)) {//竖屏视频
                params.width = DensityUtil.dip2px(this, 460);
                params.height = DensityUtil.dip2px(this, 640);
                gsyVideoPlayer.setLayoutParams(params);
            } else if (this.data.getVideo_cove_height() > 300 || this.data.getVideo_cove_width() > 300) {//横屏视频
                if (this.data.getVideo_cove_height() != 0 && this.data.getVideo_cove_width() != 0) {//不为0 时 设置比例
                    params.width = DensityUtil.dip2px(this, this.data.getVideo_cove_width());
                    params.height = DensityUtil.dip2px(this, 390);
                    gsyVideoPlayer.setLayoutParams(params);
                } else {
                    params.width = DensityUtil.dip2px(this, 400);
                    params.height = DensityUtil.dip2px(this, 400);
                    gsyVideoPlayer.setLayoutParams(params);
                }
            } else {//小尺寸视频
                params.width = DensityUtil.dip2px(this, 480);
                params.height = DensityUtil.dip2px(this, 2 * this.data.getVideo_cove_height());
                gsyVideoPlayer.setLayoutParams(params);
            }
            Map<String, String> heads = new HashMap();
            heads.put("ee", "33");
            // Plays the first entry of getPic, with the post content as title and the post id as
            // play tag. build applies these settings to gsyVideoPlayer, and startPlayLogic starts
            // playback right away.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(this.data.getPic().get(0))
                    .setVideoTitle(this.data.getContent())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setAutoFullWithSize(false)
                    .setLockLand(false)
                    .setPlayTag(this.data.getId())
                    .setMapHeadData(heads)
                    .setShowFullAnimation(true)
                    .setReleaseWhenLossAudio(false)
                    .setNeedLockFull(false)
                    .setPlayPosition(0)
                    .setNeedShowWifiTip(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // All three callbacks switch mute off, so the video keeps its sound
                            // inline, on entering fullscreen and on leaving it.
                            if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                //不静音
                                GSYVideoManager.instance().setNeedMute(false);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //全屏不静音
                            GSYVideoManager.instance().setNeedMute(false);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            //全屏不静音
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }).build(gsyVideoPlayer);
            gsyVideoPlayer.startPlayLogic();
        } else {
            // photo keeps the full URLs for the viewer and the long image, while the grid shows
            // the getPic list. The cover size fields also size a single-image grid.
            photo = data.getUrls();
            List<String> photos = data.getPic();
            multiImageView.setSignImgHeight(DensityUtil.dip2px(this, this.data.getVideo_cove_height()));
            multiImageView.setSignImageWeight(DensityUtil.dip2px(this, this.data.getVideo_cove_width()));
            multiImageView.setList(photos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A single image whose cover width is at most 138 opens in
                    // ScrollPhotoActivity. Every other case opens the pager at the tapped
                    // position.
                    if (UCircleInfoActivity.this.data.getUrls().size() == 1) {
                        if (UCircleInfoActivity.this.data.getVideo_cove_width() <= 138) {
                            ARouter.getInstance().build("/activity/ScrollPhotoActivity").withString("path", UCircleInfoActivity.this.data.getUrls().get(0)).navigation();
                        } else {
                            Intent intent = new Intent(UCircleInfoActivity.this, PhotoViewActivity.class);
                            intent.putExtra("position", position);
                            intent.putStringArrayListExtra("imageUrls", UCircleInfoActivity.this.data.getUrls());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(UCircleInfoActivity.this, PhotoViewActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("imageUrls", UCircleInfoActivity.this.data.getUrls());
                        startActivity(intent);
                    }
                }
            });
        }
        // An empty like list hides the name row and leaves the like label's text untouched.
        // Otherwise the names are shown without their trailing comma, next to the icon
        // TextViewHelp adds.
        if (this.data.getGive_name().isEmpty()) {
            giveName.setVisibility(View.GONE);
        } else {
            giveName.setText(TextViewHelp.setLeftImage(this, this.data.getGive_name().substring(0, this.data.getGive_name().length() - 1)));
            squareItemCollection.setText(this.data.getGive_count());
        }
        GlideUtils.loadCircleImageView(this.data.getUser_data().getHeadimg(), squareItemCircle);
        squareItemNikeName.setText(this.data.getUser_data().getName());
        if (this.data.getUser_data().getSignature() == null || this.data.getUser_data().getSignature().isEmpty()) {
            squareItemTime.setVisibility(View.GONE);
        } else {
            squareItemTime.setText(this.data.getUser_data().getSignature());
        }
        // The content view is made visible again before filling it, so a later call can show text
        // that an earlier call hid.
        SpannableString spannableString = EmojiUtils.text2Emoji(this, this.data.getContent(), squareItemContent.getTextSize());
        squareItemContent.setVisibility(View.VISIBLE);
        squareItemContent.setText(spannableString);
        // setText rewrites the spans already on the view, so it must follow the
        // setText(spannableString) above.
        if (this.data.getContent().contains("http")){//带网址的字符串
            setText(squareItemContent);
        }
        // Hiding empty text matters for the long image too, because a hidden text view is not
        // captured.
        if (this.data.getContent().isEmpty()) {
            squareItemContent.setVisibility(View.GONE);
        }
        // With a null comments field both counters keep their current values.
        if (this.data.getComments() != null) {
            commentCount = Integer.valueOf(this.data.getComments());
            giveCount = Integer.valueOf(this.data.getGive_count());
        }
        followState = this.data.getFollow_state();
        giveStatus = this.data.getGive_state();
        // On one's own post the follow and chat buttons are hidden but keep their space.
        if (businessID.equals(this.data.getUserid())) {
            squareItemGz.setVisibility(View.INVISIBLE);
            squareItemPrint.setVisibility(View.INVISIBLE);
        }
        if (this.data.getFollow_state() == 0) {
            squareItemGz.setBackgroundResource(R.drawable.guanzhus);
        } else {
            squareItemGz.setBackgroundResource(R.drawable.cancel_follow);
        }
        if (this.data.getGive_state() == 0) {
            setTextImage(R.mipmap.loveu);
        } else {
            setTextImage(R.mipmap.loveus);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hardware decoding is enabled for the life of the screen and disabled again in onDestroy.
        GSYVideoType.enableMediaCodec();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity pause and resume on to the player manager, so playback follows the
        // screen's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoType.disableMediaCodec();
        // Frees every player this screen created.
        GSYVideoManager.releaseAllVideos();
    }

    //举报成功
    @Override
    public void reportSuc() {
        showToast("举报成功！");
    }

    /**
     * Bounds are required for setCompoundDrawables to draw, as in setRightTextImage.
     */
    private void setTextImage(int drawable) {
        Drawable da = getResources().getDrawable(drawable);
        da.setBounds(0, 0, da.getMinimumWidth(), da.getMinimumHeight());
        squareItemCollection.setCompoundDrawables(da, null, null, null);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    //回复
    @Override
    public void onClickItem(View view, int position) {
        // Tapping one's own comment (uid equal to businessID) offers deletion. Any other comment
        // opens a reply, using the comment's id parsed as an int, the commenter's name and their
        // uid.
        if (businessID.equals(dataList.get(position).getUid())) {
            showDelDialog(dataList.get(position).getId(), position);
        } else {
            showBottomDialog(Integer.valueOf(dataList.get(position).getId()), dataList.get(position).getFull_name(), dataList.get(position).getUid());
        }
    }

    /**
     * 回复删除
     *
     * @param cid id
     */
    private void showDelDialog(String cid, int position) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_del_comment, null);
        TextView delView = view.findViewById(R.id.dialog_del_com);
        TextView cancelView = view.findViewById(R.id.dialog_del_cancel);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("cid", cid);
                presenter.delComment(map, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 举报
     */
    private void reportBottomDialog() {
        // The picker lists reportList. options1 indexes that list, and the chosen reason text is
        // sent as "content", with the post id in the field cid.
        OptionsPickerView build = new OptionsPickerBuilder(UCircleInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String cityname = reportList.size() > 0 ? reportList.get(options1).getContent() : "";
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("content", cityname);
                map.put("cid", cid);
                presenter.reportData(map);
            }
        }).setTitleText("请选择举报原因")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();
        build.setPicker(reportList);
        build.show();
    }

    //使用自定义样式
    private void setText(TextView textView) {
        CharSequence charSequence = textView.getText();
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable sp = (Spannable) charSequence;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
    }

    /**
     * 将View保存成Bitmap
     */
    public Bitmap ViewBitmap(View view) {
        // Draws the view at its current size onto a white ARGB_8888 bitmap. createBitmap rejects a
        // zero width or height, so the view must already be laid out and visible.
        if (view == null) return null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //获取控件宽高
        int width = view.getWidth();
        int height = view.getHeight();
        MLog.i("xing:" + width + "---" + height);
        if (layoutWidth == 0) {
            layoutWidth = width;
            MLog.i("xing:" + layoutWidth);
        }
        // newWidth always follows the most recently captured view. When the worker thread starts,
        // that view is squareItemContent, or topLayout for a post without text, so every
        // downloaded photo is scaled to that view's width.
        newWidth=width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);//白色底
        view.draw(canvas);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }
    /**
     * 获取bitmap
     * @param path 网络图片路径
     */
    public void getBitmap(final String path){
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            URL url = new URL(path);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(2000);
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[8 * 1024];
                int length = 0;
                while ((length = inputStream.read(bytes)) != -1) {
                    byteArrayOutputStream.write(bytes, 0, length);
                }
                byte[] data = byteArrayOutputStream.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // For example, newWidth 1080 and an 800x600 photo give 1080 * 600 / 800 = 810.
                int newHeight=newWidth * bitmap.getHeight() / bitmap.getWidth();
                Bitmap bitmap2 = handleBitmap(newWidth,newHeight,bitmap,0);
                bitmapList.add(bitmap2);

            } else {
                MLog.e("图片下载失败：httpURLConnection.getResponseCode()");
            }
        } catch (Exception e) {
            // An exception skips the append, so the photo is simply missing from the long image;
            // the streams are closed and the error swallowed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 缩放图片
     */
    public Bitmap handleBitmap(float newWidth, float newHeight, Bitmap bitmap, int angle) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        angle = angle % 360;

        // A quarter turn swaps the image's axes, so the two factors swap to still land on the
        // requested size.
        if (angle != 0 && (angle == 90 || angle == 270)) {
            float temp = scaleWidth;
            scaleWidth = scaleHeight;
            scaleHeight = temp;
        }
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        if (angle != 0) {
            // Rotates about the centre first; postScale then scales the rotated result.
            matrix.setRotate(angle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        }
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            ProgressDialog.getInstance().dismiss();
        }
        return newBitmap;
    }

    /**
     * Bitmap 合成长图
     *
     * @param bitmapList 图片列表
     */
    public Bitmap puzzleBitmap(List<Bitmap> bitmapList) {

        if (bitmapList == null || bitmapList.isEmpty()) {
            return null;
        }

        int width = 0;//图片的最大宽度
        int height = 0;//图片的高度= 多张bitmap进行叠加，那么高度为图片之和

        for (Bitmap bitmap : bitmapList) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight() + 20;
        }

        height = height - 20;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);

        int drawTop = 0;//记录开始的Y坐标

        for (Bitmap image : bitmapList) {

            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            float left = (width - imageWidth) / 2.0f;

            canvas.drawBitmap(image, left, drawTop, null);

            drawTop += (imageHeight + 20);//叠加Y坐标
        }

        return bitmap;
    }

    /**
     * 保存生成的图片
     * @param bitmap
     */
    private void saveImg(Bitmap bitmap){
        String filePath= Constance.APP_CACHE_IMAGE;
       File dir1= new File(filePath);
        if (!dir1.exists()){
            dir1.mkdirs();//创建文件夹
        }
        //文件名称
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(dir1, fileName);
       if (file.exists()){
           file.delete();
       }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
       //保存
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(18);

    }
    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 18:
                    showToast("图片保存成功");
                    // Asks the media scanner to index the new file so it shows up in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);//保存之后，图库自动刷新
                    ProgressDialog.getInstance().dismiss();
                    // The share sheet needs a live window; after the screen is gone only the save
                    // is reported.
                    if (!isFinishing() && !isDestroyed())
                        showLongDialog(file.getAbsolutePath());
                     break;
                case 17:
                    topLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private View contentView;
    /**
     * Share sheet with a zoomable preview of the saved image, as tall as the screen minus 200 px.
     * Every target reads the file field, which is the file the path came from.
     */
    private void showLongDialog(String path){
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_long_img, null);
        PhotoView photoView=contentView.findViewById(R.id.share_long_img);
        TextView qqShare=contentView.findViewById(R.id.qq_share);
        TextView wechartShare=contentView.findViewById(R.id.wechart_share);
        TextView pyqShare=contentView.findViewById(R.id.pyq_share);
       TextView uchatShare=contentView.findViewById(R.id.share_uchat);
        TextView squareShare=contentView.findViewById(R.id.share_square);
       TextView dismissView=contentView.findViewById(R.id.share_dismiss);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height=getResources().getDisplayMetrics().heightPixels-200;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //加载图片
        GlideUtils.loadPhotoView(path, photoView);
        uchatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Hands the image path to the chat list so it can be sent inside the app.
                startActivity(new Intent(UCircleInfoActivity.this, UChatListActivity.class).
                        putExtra("filePath",file.getAbsolutePath()));
            }
        });
        squareShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the post editor with the long image attached.
                ARouter.getInstance().build("/activity/ReleaseCircleActivity").withString("resourceImg",file.getAbsolutePath()).navigation();
            }
        });
        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sharedToQQ(file.getAbsolutePath());
            }
        });
        wechartShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareWXPic(true,file.getAbsolutePath());
            }
        });
        pyqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareWXPic(false,file.getAbsolutePath());
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * 判断是否安装了微信
     */
    public boolean isWeixinAvilible() {
        // Reports true when any installed package has the name com.tencent.mm.
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * qq分享图片，直接进入转发页面
     */
    public  void sharedToQQ(String sign) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if(!(this instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");  // 此处可发送多种文件
       intent.putExtra(Intent.EXTRA_STREAM, sign);
        intent.setPackage("com.tencent.mobileqq");
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        startActivity(intent);
    }
    /**
     * 微信分享
     * @param isSession true:分享势给好友，false：分享至朋友圈
     * @param sign 图片路径
     */
    public  void shareWXPic(boolean isSession, String sign) {
        // The WeChat SDK API is created with signature checking on and registered under the app id
        // before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);//true表示校验签名
        api.registerApp(Constant.WECHAT_APPID);//注册appid
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(sign);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is exactly 200x300 px whatever the image's proportions. The full bitmap is
        // recycled once the thumbnail exists.
        Bitmap bmp = BitmapFactory.decodeFile(sign);
        // 生成缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 300, true);
        bmp.recycle();
        msg.thumbData = getBitmapByte(thumbBmp);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());// transaction是一个唯一标识符
        req.message = msg;
        // isSession true sends to a chat, false to the timeline.
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//标识所要发送的对象

        api.sendReq(req);
    }
    /**
     * 将Bitmap转为byte[]
     */
    public  byte[] getBitmapByte(Bitmap bitmap) {
        // Thumbnail bytes as a quality-100 JPEG; closing a ByteArrayOutputStream keeps its bytes
        // readable.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//质量压缩到100，即不压缩
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Replaces URLSpan so a tapped link opens in the app's own WebViewActivity instead of being
     * handed to the system.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;
        public MyURLSpan(String url) {
            this.url = url;
        }
        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/activity/WebViewActivity").withString("title", "网页链接")
                    .withString("url", url)
                    .withString("imgPath", "").withString("flag", "share").navigation();
        }
    }
}
