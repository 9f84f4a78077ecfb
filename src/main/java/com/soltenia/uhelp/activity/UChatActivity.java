/*
 * Runs one chat screen, either one-to-one or group, depending on the routed chatType extra. On
 * start it fills chatList from the greenDAO cache for receiveId and then asks the presenter for
 * the newest page. Presenter callbacks such as getChatRecord and SendUChatReuslt replace rows in
 * chatList or add them at index 0, which the reversed layout draws at the bottom. Outgoing text,
 * media, location, file and red-packet messages go through presenter.sendChatMsgs, and each
 * confirmed send is echoed on the socket through the shared msg object. EventBus events deliver
 * incoming socket messages and read, play and recall notices, which update rows and redraw through
 * the handler.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.UChatListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.ChatFileData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.bean.PhotoData;
import com.soltenia.uhelp.bean.SendChatMsg;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.custom.UChatEditText;
import com.soltenia.uhelp.event.ChatLoactionEvent;
import com.soltenia.uhelp.event.ChatMsgEvent;
import com.soltenia.uhelp.event.GroupCount;
import com.soltenia.uhelp.event.GroupRefreshEvent;
import com.soltenia.uhelp.event.MessageRecall;
import com.soltenia.uhelp.event.RefreshUChatEvent;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.event.VideoEvent;
import com.soltenia.uhelp.greendao.ChatRecordDataDao;
import com.soltenia.uhelp.greendao.DaoSession;
import com.soltenia.uhelp.oss.UploadHelper;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.popupwindow.DelGroupPersonalPopupWindow;
import com.soltenia.uhelp.presenter.UChatPresenter;
import com.soltenia.uhelp.scroll.ScrollCalculatorHelper;
import com.soltenia.uhelp.socket.SocketManager;
import com.soltenia.uhelp.socket.SocketService;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.SensitiveWordsUtils;
import com.soltenia.uhelp.util.TimeUtils;
import com.soltenia.uhelp.video.VideoCutActivity;
import com.soltenia.uhelp.view.UChatView;
import com.soltenia.uhelp.widgets.DensityUtil;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.ezreal.audiorecordbutton.AudioRecordButton;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the adapter's item-click listener, the pull-to-refresh listener
 * and the list's touch listener, so most methods below are callbacks that another object calls in
 * response to a request made here.
 */
@Route(path = "/activity/UChatActivity")
public class UChatActivity extends BaseActivity<UChatPresenter> implements UChatView, OnRefreshListener,
        UChatListAdapter.ChatItemClickListener, View.OnTouchListener, SensorEventListener {

    /**
     * The mention marker. onTextChanged compares only its first character with the last character
     * of the text. Incoming group text that contains it followed by the all-members tag also
     * triggers readAt.
     */
    private static final String MASK_STR = "@";

    @BindView(R.id.chat_activity_recyclerview)
    RecyclerView mRecyclerView;    /* 消息列表 */
    @BindView(R.id.chat_edit_text)
    UChatEditText mEditText;    /* 输入框 */
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.chat_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.title_bar_title)
    TextView titleView; /* 标题栏 */
    @BindView(R.id.title_save)
    ImageView saveImg;
    /**
     * Fields marked Autowired are filled from the route extras by the inject call at the top of
     * initView. Until then, and whenever the caller leaves an extra out, they hold null, or 0 for
     * the int fields.
     */
    @Autowired
    String newGroup;    /* 加入新群标记 */
    @Autowired
    String cardState;
    @Autowired
    String chatType;    /* 区分单聊/群聊 */
    @Autowired
    String receiveId;    /* 接收消息人id */
    @Autowired
    String titleName;    /* title */
    @Autowired
    String signName;    /* 个性签名 */
    @Autowired
    String leftImg;    /* 头像图像 */
    @Autowired
    String creater_id;    /* 创建者id */
    /**
     * Group member count as text. In group chats it must hold a number, because it is parsed with
     * Integer.valueOf for the unread counts of new rows and for the group-info route; elsewhere it
     * is only appended to the title.
     */
    @Autowired
    String g_count;
    /**
     * The value "1" sets isName, which is handed to the adapter in initData.
     */
    @Autowired
    String is_name;
    @Autowired
    String remarks;
    /**
     * Draft text restored into the input box; when it is non-empty, the send button replaces the
     * add button at once.
     */
    @Autowired
    String edtString;
    /**
     * Used only when chatType is "lock": a non-empty coin opens the red-packet dialog with
     * lockTitle, and lockData is sent as a "lock" message.
     */
    @Autowired
    String coin;
    @Autowired
    String lockData;
    @Autowired
    String lockTitle;
    /**
     * Member picker for mentions. showGropuPopup builds a new one on each '@', and
     * getGroupInfoData pushes later pages into it while it exists.
     */
    DelGroupPersonalPopupWindow popupWindow;
    /**
     * Built in initView with the list's video player view id and a vertical screen band; the
     * scroll listener feeds it the visible positions.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * True while the device is in landscape (set in onConfigurationChanged); while it is true,
     * scrolling stops driving scrollCalculatorHelper.
     */
    private boolean mFull = false;

    /**
     * Set to the most recently created instance in initView.
     */
    public static UChatActivity uChatActivity;
    /**
     * When it equals 1 in a group chat, initView calls readAt so the server clears this user's
     * mention mark.
     */
    @Autowired
    int isAt;
    /**
     * When positive, initView sends an "all_group" notice carrying this count as chatId; receivers
     * decrement the unread count of that many of their newest rows.
     */
    @Autowired
    int chatNum;

    /**
     * Newest message first: new rows go in with addFirst and older pages are appended at the end.
     * The same list object is handed to the adapter, so every change here shows after a handler
     * redraw.
     */
    private LinkedList<ChatRecordData> chatList;    //所有的聊天记录
    private UChatListAdapter adapter;
    /**
     * Reset to 0 by refreshData and incremented by onRefresh, but onRefresh sends chatList.size()
     * as the offset rather than this value.
     */
    private int page = 0;
    /**
     * Remote image URLs in list order, newest first; onItemChatImage passes a copy of it to the
     * photo viewer and finds the start position in it.
     */
    private ArrayList imgPath;  //存储图片Url
    /**
     * True from a pull-to-refresh until its getChatRecord reply arrives; it decides whether that
     * reply is appended or replaces the list.
     */
    private boolean isRefresh = false;
    /**
     * One envelope reused for every socket notice. Each sender overwrites data and usually read or
     * type, so any field that is not set again keeps the previous value: after the friend branch
     * sets read to "is_read", the next SendUChatReuslt must reset it to "".
     */
    SendChatMsg msg;    //发送数据实体类
    /**
     * Local paths of the latest selection; cleared before each camera or gallery batch and passed
     * whole to upImageFile.
     */
    List<String> imgList;   //存储图片路径
    /**
     * Tells getVideoPath(ChatVideoData) whether the presenter's upload reply is a video (true) or
     * a voice clip (false).
     */
    private boolean isVideo = false; //true:视频 false:图片
    /**
     * Tracks which input is showing for the voice button toggle; the video paths force it back to
     * the text box.
     */
    private boolean isEdt = true;   //是否显示编辑状态 true 输入框  false语音键
    private boolean isGroup = false;   //是否为群聊
    private LinearLayoutManager linearLayoutManager;
    /**
     * True when this user is the group creator; only then does the all-members tag in
     * getBusinessId send an empty id list.
     */
    private boolean isMain = false;
    private DaoSession daoSession;
    /**
     * These three are saved by onItemChatFile before a download and read by downSuccess to open
     * the file.
     */
    private String pdfPath;
    private String fileName;
    private String fileUrl;
    private String outVideoPath;
    /**
     * Loaded from the "name" and "headimg" preferences in initView and sent with every presenter
     * send.
     */
    private String group_name;
    private String group_headimg;
    private boolean isName;
    private boolean isSend = true;

    @BindView(R.id.chat_add_id)
    ImageView addImage;

    @Override
    protected UChatPresenter createPresenter() {
        return new UChatPresenter(this);
    }

    private Bundle savedInstanceState;

    /**
     * Called by the base class for the layout id; before returning it, it also gives the window a
     * transparent pixel format and keeps the screen on while this activity is shown.
     */
    @Override
    protected int getLayoutId() {
        /*让底部显示*/
        getWindow().setFormat(PixelFormat.TRANSPARENT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return R.layout.activity_uchat;
    }

    /**
     * Keeps the restored state so that initData can pass it to the adapter's constructor.
     */
    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Sets up routing fields, the message envelope, the title, the input watchers and the scroll
     * handling, and sends the group or one-to-one read requests. It runs before initData, which
     * builds the adapter over the same chatList.
     */
    @Override
    protected void initView() {
        // Must come first, because every later step reads the routed fields.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy; the Subscribe methods below only run in
        // between.
        EventBus.getDefault().register(this);
        uChatActivity = this;
        chatList = new LinkedList<>();
        imgList = new ArrayList<>();
        listPopup = new LinkedList<>();
        imgPath = new ArrayList();
        // The video band is the screen's middle plus and minus 180 dp. On a 1920 px screen at
        // density 3, 180 dp is 540 px, so top is 420 and bottom is 1500.
        int top = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 180);

        int bottom = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 180);

        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_rece_player, top, bottom);


        linearLayoutManager = new LinearLayoutManager(this);
        // Reversed so that position 0, where addFirst puts the newest row, sits at the bottom;
        // smoothScrollToPosition(0) therefore shows the newest message.
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        rightTv.setVisibility(View.VISIBLE);
        setTextImage(R.mipmap.res_box_edt);
        daoSession = ((MyApplication) getApplication()).getDaoInstant();
        //设置app_key
        appKey = sharedPre.getValue("appkey", "");
        // A remark name, when present, wins over titleName; group chats overwrite this below with
        // the name and count.
        if (TextUtils.isEmpty(remarks)) {
            titleView.setText(titleName);

        } else {
            titleView.setText(remarks);

        }
        msg = new SendChatMsg();
        msg.setFromid(businessID);
        // Restores any draft and, if it is non-empty, swaps the add button for the send button
        // before the watcher is attached.
        mEditText.setText(edtString);
        if (!TextUtils.isEmpty(edtString)) {
            sendMsg.setVisibility(View.VISIBLE);
            addImage.setVisibility(View.GONE);
        }
        // An empty chatType means a one-to-one chat; the lock case below is also one-to-one, with
        // an extra first message.
        if (TextUtils.isEmpty(chatType)) {
            msg.setType("say");

        } else if (TextUtils.equals(chatType, "group")) {
            if (!TextUtils.isEmpty(titleName)) {
                // Group titles are cut to 15 characters before the count is appended: a
                // 20-character name shows its first 15 characters plus "(" + g_count + ")".
                if (titleName.length() > 15) {
                    titleView.setText(titleName.substring(0, 15) + "(" + g_count + ")");
                } else {
                    titleView.setText(titleName + "(" + g_count + ")");

                }
            }
            isGroup = true;
            msg.setType("say_group");
            if (TextUtils.equals("1",is_name)) {
                isName = true;
            }
            if (TextUtils.equals(businessID, creater_id)) {
                isMain = true;

            }
            // readAt clears this user's mention mark, and readGroupChat below reports the group
            // messages as read.
            if (isAt==1) {
                //获取@自己信息，把at置为0
                presenter.readAt(businessID, appKey, receiveId);

            }
            //获取群消息已读未读
            presenter.readGroupChat(businessID, appKey, receiveId);
            // The chatId here is a count, not a message id: it tells receivers how many of their
            // newest rows to decrement (see the all_group branch of onEventMainThread). The
            // envelope's group_name is still unset at this point, because it is filled only after
            // this block.
            if (chatNum>0){
                Gson mGson = new Gson();
                SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
                mDatabean.setChatId(""+chatNum);
                Type mType = new TypeToken<SendChatMsg>() {
                }.getType();
                msg.setData(mDatabean);
                msg.setGroup_name(group_name);
                msg.setToid(receiveId);
                msg.setRead("all_group");
                SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));
            }
            // Any non-null newGroup sends a "join" notice 20 seconds later, using msg exactly as
            // it stands at that moment.
            if (newGroup != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //发送消息socket通知
                        Gson mGson = new Gson();
                        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
                        mDatabean.setType("join");
                        msg.setData(mDatabean);
                        Type mType = new TypeToken<SendChatMsg>() {
                        }.getType();
                        SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));
                    }
                }, 20000);

            }
            // Loads the first page of members for the mention picker; the reply arrives in
            // getGroupInfoData with pageSize 1.
            presenter.getGroupListInfo(businessID, appKey, receiveId, 1, null);

        } else {
            msg.setType("say");
            // chatType is non-empty here, so equals cannot be called on null; a lock chat sends
            // lockData at once and shows the red-packet dialog when coin is non-empty.
            if (chatType.equals("lock")) {
                sendMsg("lock", lockData);
                if (coin != null && !coin.isEmpty()) {
                    RedPackageDialog(coin, lockTitle);

                }
            }
        }
        // From here on, the shared envelope carries this user's name and avatar and the receiver
        // id, and an empty read marks an ordinary chat message.
        group_name = sharedPre.getValue("name", "");
        group_headimg = sharedPre.getValue("headimg", "");
        msg.setGroup_name(group_name);
        msg.setGroup_headimg(group_headimg);
        msg.setToid(receiveId);
        msg.setRead("");
        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is off; older pages come only from pull-to-refresh or from the autoRefresh
        // call in the scroll listener.
        smartRefreshLayout.setEnableLoadMore(false);
        bindInputLayout();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count == 1 means exactly one character was inserted. The check looks at the last
                // character of the whole text, so typing '@' at the end opens the picker, but
                // typing '@' in the middle of existing text does not. The early return only ends
                // this callback.
                if (isGroup && count == 1) {
                    if (s.charAt(s.length() - 1) == MASK_STR.charAt(0)) {
                        showGropuPopup();
                    }
                    return;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows whenever there is text and the add button shows when the
                // box is empty.
                if (s.length() > 0) {
                    sendMsg.setVisibility(View.VISIBLE);
                    addImage.setVisibility(View.GONE);
                } else {
                    sendMsg.setVisibility(View.GONE);
                    addImage.setVisibility(View.VISIBLE);

                }
            }
        });
        // One-to-one chats mark unread messages read here; groups did so with readGroupChat above.
        if (!isGroup) {
            //获取未读消息，并消费
            presenter.readChat(businessID, appKey, receiveId);
        }


        // The callback is empty; the layout shifting for the keyboard happens inside
        // addOnSoftKeyBoardVisibleListener itself.
        addOnSoftKeyBoardVisibleListener(moveRoot, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(final boolean visible, int windowBottom) {

            }
        });


        // Clears the launcher badge, and the push client clears its notifications when Build.BRAND
        // in lower case matches the brand string.
        ShortcutBadger.removeCount(this);
        if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            MiPushClient.clearNotification(this);
        }

        // Passes scroll state to the video helper and, near the oldest row, starts a refresh that
        // loads older messages.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //先通过Scroll方法来计算隐藏和展示的Item项
            private int firstVisibleItem, lastVisibleItem;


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


                // In landscape the helper is not told about scrolling, which leaves the current
                // full-screen player alone.
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }


                // In the reversed layout the last adapter position is the oldest row at the top.
                // When it is fully visible and the list holds at least 10 rows, autoRefresh calls
                // onRefresh: with 25 rows, seeing position 24 whole loads more, but with 8 rows
                // nothing happens.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyPosition = linearManager.findLastCompletelyVisibleItemPosition();
                if (lastCompletelyPosition == linearManager.getItemCount() - 1) {
                    if (chatList.size() >= 10) {

                        smartRefreshLayout.autoRefresh();
                    }
                }


            }
        });
        // Asks whether the red-packet button applies to this chat kind; the reply is
        // isVisiableRed.
        presenter.openRedView(businessID,appKey, isGroup?"group":"friend");
    }


    /**
     * Records the orientation, which the scroll listener reads through mFull.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {

            mFull = false;

        } else {

            mFull = true;
        }


    }


    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to its
     * minimum width and height first.
     */
    private void setTextImage(int resId) {
        Drawable nav_up = getResources().getDrawable(resId);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        rightTv.setCompoundDrawables(nav_up, null, null, null);

    }

    /**
     * Shows cached rows at once, requests the newest page, builds the adapter over chatList, and
     * wires the emoji panel, the audio recorder and keyboard hiding.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initData() {

        //1.获取缓存聊天记录
        QueryBuilder<ChatRecordData> queryBuilder = daoSession.queryBuilder(ChatRecordData.class);
        // Cached rows are those stored with searchId equal to receiveId; a null receiveId skips
        // the cache, and the list starts empty.
        if (receiveId != null) {
            List<ChatRecordData> users = queryBuilder.where(ChatRecordDataDao.Properties.SearchId.eq(receiveId)).build().list();
            chatList.addAll(users);
            setRecycleViewHeight();

        }
        //2.获取最新聊天记录
        presenter.getChatRecord(businessID, appKey, receiveId, page, isGroup);

        // A change duration of zero stops the fade on notifyItemChanged, for example when row 0 is
        // marked read.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // The adapter receives the same chatList object, so it sees every later change.
        adapter = new UChatListAdapter(UChatActivity.this, titleName, chatList, businessID, savedInstanceState, leftImg, (String) sharedPre.getValue("headimg", ""), isGroup, isName, sharedPre.getValue("name", ""));
        mRecyclerView.setAdapter(adapter);
        // A null g_count counts as "0"; any other non-numeric value fails in Integer.valueOf.
        adapter.setGroupId(Integer.valueOf(g_count == null ? "0" : g_count));
        adapter.notifyDataSetChanged();
        adapter.setChatItemClickListener(this);
        mRecyclerView.setOnTouchListener(this);
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean bean) {
                // Inserts the emoji's name at the cursor, re-renders the whole text into emoji
                // spans, and moves the cursor past the name. With "hi", the cursor at 2 and a
                // 7-character name, the text becomes 9 characters long and the cursor ends at 9.
                int index = mEditText.getSelectionStart();
                StringBuilder builder = new StringBuilder(mEditText.getText().toString());
                builder.insert(index, bean.getEmojiName());
                SpannableString spannableString = EmojiUtils.text2Emoji(UChatActivity.this, builder.toString(), mEditText.getTextSize());
                mEditText.setText(spannableString);
                mEditText.setSelection(index + bean.getEmojiName().length());
            }

            @Override
            public void onGifSelect(EmoticonData data) {

                // A chosen GIF is sent as an image at a fixed 240 by 240, with its URL as both
                // content and thumbnail. The non-empty fileName is what makes SendUChatReuslt skip
                // placeholder removal.
                SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
                mDatabean.setType("img");
                mDatabean.setCon(data.getImg());
                mDatabean.setWidth(240);
                mDatabean.setHeight(240);
                mDatabean.setFileName("自定义表情");
                mDatabean.setThumbImg(data.getImg());
                msg.setData(mDatabean);
                Gson mGson = new Gson();
                Type mType = new TypeToken<SendChatMsg.DataBean>() {
                }.getType();
                presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);

            }

            @Override
            public void onEmojiDelete() {
                // Sends a DEL key press, so the box deletes the character before the cursor.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mBtnAudioRecord.init(Constance.APP_CACHE_AUDIO);
        mBtnAudioRecord.setRecordingListener(new AudioRecordButton.OnRecordingListener() {
            @Override
            public void setLongClick() {
                // Stops any voice playback in the list before recording starts.
                adapter.stopPlayVoice();
                MLog.i("长按录音");
            }

            @Override
            public void recordFinish(String audioPath, long audioTime) {

                // Clips of 1200 or less, in the recorder's time unit, are dropped with a toast;
                // longer ones are uploaded, and the presenter's reply reaches getVideoPath with
                // isVideo false.
                if (audioTime > 1200) {
                    presenter.upLoadVoiceChatFile(businessID, appKey, audioPath);

                } else {
                    showToast("说话时间太短");
                }

            }

            @Override
            public void recordError(String errorMsg) {

            }
        });
        // The reply goes to getEmoticonData, which fills the GIF tab.
        presenter.getEmoticonList(businessID, appKey);
        KeyboardUtils mKeyboardUtils = new KeyboardUtils(this);
        // When the keyboard hides, moveRoot goes back to full size, undoing the height that
        // addOnSoftKeyBoardVisibleListener sets for short lists.
        mKeyboardUtils.setKeyboardListener(new KeyboardUtils.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible) {
                    ViewGroup.LayoutParams linearParams = moveRoot.getLayoutParams();
                    linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    moveRoot.setLayoutParams(linearParams);
                }
            }
        }, this);


    }

    /**
     * Lists with more than 3 rows fill the parent; 3 or fewer wrap their content. Callers invoke
     * it after each change in the row count.
     */
    private void setRecycleViewHeight() {
        ViewGroup.LayoutParams linearParams = mRecyclerView.getLayoutParams();
        if (chatList.size() > 3) {
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(linearParams);
    }


    /**
     * Uses the default thread mode, so it runs on the poster's thread and must be posted from the
     * main thread because it sets view text. The full titleName is used, without the 15-character
     * cut from initView.
     */
    @Subscribe
    public void setCount(GroupCount info) {
        titleView.setText(titleName + "(" + info.getCount() + ")");

    }


    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(SMSData info) {
        // Reloads from offset 0 in replace mode, because isRefresh is false.
        isRefresh = false;
        page = 0;
        presenter.getChatRecord(businessID, appKey, receiveId, 0, isGroup);
    }


    /**
     * 接受新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMsgEvent msgEvent) {
        // Parses each socket message into a row and its data bean. An empty read field means a
        // chat message, split into own echoes, one-to-one messages from receiveId and messages for
        // this group; any other read value is a status notice that updates existing rows.
        Gson mGson = new Gson();
        ChatRecordData data = mGson.fromJson(msgEvent.getMessage(), ChatRecordData.class);
        // Incoming rows start as "1", shown normally; a recall later turns them into "2".
        data.setDele_type("1");
        SendChatMsg.DataBean bean = mGson.fromJson(data.getData(), SendChatMsg.DataBean.class);

        //区分指令
        if (TextUtils.isEmpty(data.getRead())) {
            // Messages from this user are echoes of its own sends: one-to-one echoes go to
            // chat_one_edit with their chatId and read flag, and group "save" messages pass their
            // group_detail text to pushGroup.
            if (TextUtils.equals(data.getFromid(), businessID)) {
                if (!isGroup) {
                    presenter.chat_one_edit(businessID, appKey, receiveId, bean.getChatId(), data.getIsread());
                } else {
                    if (data.getType().equals("save")) {
                        try {
                            JSONObject object = new JSONObject(msgEvent.getMessage());
                            presenter.pushGroup(businessID, appKey, receiveId, object.getString("group_detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else if (TextUtils.equals(data.getL_type(), "friend") && TextUtils.equals(receiveId, data.getFromid())) {
                //个人消息
                //设置已读
                presenter.readChat(businessID, appKey, receiveId);
                // The row's id comes from the bean's chatId, because the is_play, recalled and
                // is_group branches find rows by comparing getId with a chatId.
                data.setId(bean.getChatId());
                chatList.addFirst(data);
                if (!mRecyclerView.canScrollVertically(-1)) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                // Message 18 makes the handler redraw the whole list.
                handler.sendEmptyMessage(18);
                //发送消息socket通知
                Type mType = new TypeToken<SendChatMsg>() {
                }.getType();
                // The read receipt carries an empty data bean with read "is_read" and type "say";
                // the sender's is_read branch then marks its own newest row.
                msg.setData(new SendChatMsg.DataBean());
                msg.setRead("is_read");
                msg.setType("say");
                SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));

                // Adding at index 0 keeps imgPath in the same newest-first order as chatList.
                if (TextUtils.equals(bean.getType(), "img")) {
                    imgPath.add(0, bean.getCon());
                }
            } else if (isGroup && TextUtils.equals(receiveId, data.getToid())) {
                //群消息
                data.setId(bean.getChatId());
                // A group message is shown only when its toid is this group's id; messages for
                // other groups fall through without effect.
                chatList.addFirst(data);
                if (!mRecyclerView.canScrollVertically(-1)) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                handler.sendEmptyMessage(18);

                // A mention is found by plain text search: for a user named "Lee", the text "@Lee
                // hi" calls readAt, and so does any text with the all-members tag.
                if (bean.getCon() != null && (bean.getCon().contains("@" + (String) sharedPre.getValue("name", "")) || bean.getCon().contains(MASK_STR + "所有人"))) {
                    presenter.readAt(businessID, appKey, receiveId);
                }
                //发送消息socket通知
                Type mType = new TypeToken<SendChatMsg>() {
                }.getType();
                // The group read notice carries the incoming bean, so receivers decrement the
                // unread count of the row whose id equals its chatId.
                msg.setData(bean);
                msg.setRead("is_group");
                msg.setType("say_group");
                SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));
                if (TextUtils.equals(bean.getType(), "img")) {
                    imgPath.add(0, bean.getCon());
                }
            }

        } else {
            // is_read marks only row 0, the newest, and message 19 redraws just that row; only a
            // receipt from receiveId on a non-empty list does this.
            if (TextUtils.equals("is_read", data.getRead())) {
                //设置已读
                if (!chatList.isEmpty() && TextUtils.equals(receiveId, data.getFromid())) {
                    chatList.get(0).setStatus("1");
                    handler.sendEmptyMessage(19);
                }
            } else if (TextUtils.equals("is_play", data.getRead())) {
                // Every row whose id equals the chatId is marked played; rows are not removed.
                for (int i = 0; i < chatList.size(); i++) {
                    if (chatList.get(i).getId().equals(bean.getChatId())) {
                        chatList.get(i).setIs_play("1");
                        adapter.notifyItemChanged(i);

                    }
                }

            } else if (TextUtils.equals("recalled", data.getRead())) {
                // A recall marks the row "2" and drops its content from imgPath, so the photo
                // viewer no longer pages to it.
                for (int i = 0; i < chatList.size(); i++) {
                    if (chatList.get(i).getId().equals(bean.getChatId())) {
                        chatList.get(i).setDele_type("2");
                        ChatRecordData.DataObject dataObject = mGson.fromJson(chatList.get(i).getData(), ChatRecordData.DataObject.class);
                        for (int j = 0; j < imgPath.size(); j++) {
                            if (dataObject.getCon().equals(imgPath.get(j))) {
                                imgPath.remove(j);
                            }
                        }

                    }
                }
                handler.sendEmptyMessage(18);
            } else if (TextUtils.equals("is_group", data.getRead())) {
                //已读未读
                for (int i = 0; i < chatList.size(); i++) {
                    // The unread count falls by one but not below zero: "3" becomes "2", and "0"
                    // stays "0".
                    if (chatList.get(i).getId().equals(bean.getChatId())) {
                        chatList.get(i).setUnread_count(((Integer.valueOf(chatList.get(i).getUnread_count()) - 1) < 0 ? "0" : (Integer.valueOf(chatList.get(i).getUnread_count()) - 1) + ""));
                    }
                }
                handler.sendEmptyMessage(18);
            } else if (TextUtils.equals("all_group", data.getRead())) {
                //已读未读
                if (TextUtils.equals(receiveId, data.getToid())) {
                    // At most chatId rows, from the newest, are decremented: chatId "5" with 3
                    // rows touches all 3, and chatId "2" with 10 rows touches rows 0 and 1.
                    int countnum = Integer.valueOf(bean.getChatId()) < chatList.size() ? Integer.valueOf(bean.getChatId()) : chatList.size();
                    for (int i = 0; i < countnum; i++) {
                        chatList.get(i).setUnread_count(((Integer.valueOf(chatList.get(i).getUnread_count()) - 1) < 0 ? "0" : (Integer.valueOf(chatList.get(i).getUnread_count()) - 1) + ""));
                    }
                    handler.sendEmptyMessage(18);
                }
            }
        }
    }


    /**
     * 刷新群昵称或者群头像事件
     *
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshGroup(GroupRefreshEvent refresh) {
        // A new group name replaces the title without the member count suffix added in initView.
        // isName always goes to the adapter, and a join reloads through getJoinData, whose reply
        // is getChatJoin.
        if (!TextUtils.isEmpty(refresh.getGroupName())) {
            titleView.setText(refresh.getGroupName());
        }
        adapter.notifyName(refresh.isName());

        if (refresh.isJoin()) {
            presenter.getJoinData(businessID, appKey, receiveId);
        }
    }

    /**
     * 消息发送成功回调
     */
    @Override
    public void SendUChatReuslt(SendChatResult statse) {
        // Server confirmation of one send: it builds a row from the result, puts it at index 0,
        // stores it in greenDAO, and echoes it on the socket with the server id as chatId, so
        // other clients' rows carry the same id.
        Gson mGson = new Gson();
        SendChatMsg.DataBean bean = mGson.fromJson(statse.getData(), SendChatMsg.DataBean.class);
        // Among the image and video senders here, only onGifSelect sets a fileName, so a GIF never
        // had a placeholder; other image or video sends remove the newest placeholder. Video URLs
        // are not added to imgPath.
        if (bean.getType().equals("video") || bean.getType().equals("img")) {
            if (bean.getFileName() != null && !bean.getFileName().isEmpty()) {
                imgPath.add(0, bean.getCon());
            } else {
                //移除上传中的占位消息
                removeUploadPlaceholder();
                if (bean.getType().equals("img")) {
                    imgPath.add(0, bean.getCon());
                }

            }

        }
        //刷新缓存list
        ChatRecordData data = new ChatRecordData();
        data.setDele_type(statse.getChat_post().getDele_type());
        data.setAddress(statse.getChat_post().getAddress());
        data.setCreate_time(statse.getCreate_time());
        data.setTime(statse.getChat_post().getCreate_time());
        data.setData(statse.getData());
        data.setId(statse.getId());
        data.setIsread(statse.getIsread());
        data.setReceive_yewu_id(statse.getReceive_yewu_id());
        data.setType(statse.getChat_post().getType());
        data.setStatus(statse.getChat_post().getStatus());
        data.setFromid(statse.getSend_yewu_id());
        data.setReceive_yewu_id(statse.getReceive_yewu_id());
        data.setSearchId(receiveId);
        chatList.addFirst(data);
        // In a group, everyone but the sender starts unread: with g_count "8" the row shows "7".
        if (isGroup) {
            data.setUnread_count((Integer.valueOf(g_count) - 1) + "");
        }
        setRecycleViewHeight();
        mRecyclerView.smoothScrollToPosition(0);
        handler.sendEmptyMessage(18);

        //发送消息socket通知
        bean.setChatId(statse.getId());
        msg.setData(bean);
        Type mType = new TypeToken<SendChatMsg>() {
        }.getType();
        // An empty read is what receivers treat as a chat message rather than a status notice.
        msg.setRead("");
        SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));
        // Stored after the socket notice; getChatRecord later removes the displayed rows from
        // greenDAO when it replaces the list.
        daoSession.insert(data);

    }

    /**
     * 下载成功
     */
    @Override
    public void downSuccess() {
        // Opens the file saved by onItemChatFile, using the URL, name and local path it stored in
        // the fields.
        ProgressDialog.getInstance().dismiss();
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withString("url", fileUrl)
                .withString("title", fileName)
                .withString("doc", "doc")
                .withString("FileUrl", pdfPath)
                .navigation();
    }

    /**
     * Group members other than this user, collected page by page for the mention picker and for
     * getBusinessId.
     */
    private List<GroupInfoData> listPopup;

    /* 群列表*/
    @Override
    public void getGroupInfoData(List<GroupInfoData> listGroup, int pageSize) {
        /*# 当第一页的时候清空*/
        if (pageSize == 1) {
            // Page 1 resets the collected list, so a reopened or searched picker starts over.
            listPopup.clear();

        }
        // This user is removed from each page before it is added so nobody can mention
        // themselves. The popup receives only the new page.
        List<GroupInfoData> pageList = new ArrayList<>(listGroup);
        // Walking backwards keeps the remaining indexes valid while rows are removed.
        for (int i = pageList.size() - 1; i >= 0; i--) {
            if (businessID.equals(pageList.get(i).getYewu_id())) {
                pageList.remove(i);
            }
        }
        this.listPopup.addAll(pageList);
        // The popup exists only after the first '@'; before then the page is only collected.
        if (popupWindow != null) {
            popupWindow.setListData(pageList);
        }
    }

    @Override
    public void getEmoticonData(List<EmoticonData> data) {

        mExpressLayout.setGifData(data);
    }

    @Override
    public void isVisiableRed(int visibleStatus) {
        // Hides the red-packet button whatever status is passed in.
        sendRedView.setVisibility(View.INVISIBLE);

    }

    private void getBusinessId() {
        List<String> listYewu = new ArrayList<>();
        for (int i = 0; i < listPopup.size(); i++) {
            if (getMsg().contains("@" + listPopup.get(i).getYewu().getName())) {
                listYewu.add(listPopup.get(i).getYewu_id());
            }

        }
        // For the creator, the all-members tag sends an empty id list instead of the matched ids;
        // for other users, the tag matches no member and is ignored.
        if (isMain) {
            if (getMsg().contains("@所有人")) {
                presenter.setAtFriend(businessID, appKey, receiveId, new ArrayList<String>());
            } else {
                if (listYewu.size() > 0) {
                    presenter.setAtFriend(businessID, appKey, receiveId, listYewu);

                }
            }

        } else {
            if (listYewu.size() > 0) {
                presenter.setAtFriend(businessID, appKey, receiveId, listYewu);

            }
        }

    }

    /**
     * Builds a new picker over listPopup each time the '@' key is typed. Later pages come through
     * the presenter, OK needs a selection, and dismissing inserts the chosen member as a span.
     */
    private void showGropuPopup() {
        KeyboardUtils.hideKeyboard(mEditText);
        // The popup is given the shared listPopup, so pages added by getGroupInfoData also reach
        // that list.
        popupWindow = new DelGroupPersonalPopupWindow(this, listPopup, false, true);
        popupWindow.setVisiableEdt();

        popupWindow.showPopupWindow(saveImg);
        popupWindow.setDataInterface(new DelGroupPersonalPopupWindow.GetListDataInterface() {
            @Override
            public void pageSize(int pageVal, String search) {
                presenter.getGroupListInfo(businessID, appKey, receiveId, pageVal, search);
            }
        });
        // OK with no member chosen only shows a toast and leaves the picker open.
        popupWindow.SetOnClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.getName() == null || popupWindow.getName().isEmpty()) {
                    showToast("请选择提醒的成员");
                    return;
                }
                popupWindow.dismiss();

            }
        });
        // Any dismissal, including one without OK, runs this: it hides the keyboard after 100 ms
        // and adds a span only if a member id was chosen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideKeyboard(mEditText);

                    }
                }, 100);
                // The marker is null here because the user already typed the '@'; onItemChatHead
                // passes MASK_STR because nothing was typed.
                if (!TextUtils.isEmpty(popupWindow.getYewuId())) {
                    mEditText.addAtSpan(null, popupWindow.getName(), popupWindow.getYewuId());

                }
            }
        });
    }


    @Subscribe
    public void getSelecetLocation(ChatLoactionEvent location) {
        // Runs on the poster's thread (default mode) and sends the chosen place as a "location"
        // message with latitude, longitude and address; SendUChatReuslt adds the row.
        isSend = true;
        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
        mDatabean.setType("location");
        mDatabean.setLat(location.getLat());
        mDatabean.setLng(location.getLng());
        mDatabean.setCon(location.getAddress());
        msg.setData(mDatabean);
        Gson mGson = new Gson();
        Type mType = new TypeToken<SendChatMsg.DataBean>() {
        }.getType();
        presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);


    }


    /**
     * Shows a placeholder row and then uploads the video file; the upload callbacks either send
     * the message or remove the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoPath(VideoEvent videoEvent) {
        addListData(videoEvent.getVideofile());

        isVideo = true;
        //上传视频
        try {
            upLoadVideo(videoEvent.getVideofile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a temporary "loading" row at the bottom for a pending upload. Images use it too, so
     * every placeholder is typed "video" with the local path as thumbnail. Its id is "1" and it is
     * not written to greenDAO; SendUChatReuslt or an upload failure removes it.
     */
    private void addListData(String path) {
        //时间戳
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // create_time holds a minute-precision display string, and time holds Unix seconds:
        // 12345678 ms gives "12345".
        Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
        String timecs1 = formatter1.format(curDate1);
        ChatRecordData data = new ChatRecordData();
        data.setDele_type("1");
        data.setCreate_time(timecs1);
        data.setTime("" + (System.currentTimeMillis() / 1000));
        SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
        bean.setType("video");
        bean.setThumbImg(path);
        bean.setCon("loading");
        Gson mGson = new Gson();
        data.setData(mGson.toJson(bean, new TypeToken<SendChatMsg.DataBean>() {
        }.getType()));
        // removeUploadPlaceholder looks for this id. With two uploads pending, the first removal
        // takes the newer of the two placeholders, because the search starts at index 0.
        data.setId("1");
        data.setIsread("1");
        data.setReceive_yewu_id(receiveId);
        data.setType("1");
        data.setStatus("0");
        data.setFromid(businessID);
        data.setReceive_yewu_id(receiveId);
        // Gives the placeholder the same unread count that a confirmed group row gets in
        // SendUChatReuslt.
        if (isGroup) {
            data.setUnread_count((Integer.valueOf(g_count) - 1) + "");
        }
        chatList.addFirst(data);
        setRecycleViewHeight();
        mRecyclerView.smoothScrollToPosition(0);
        handler.sendEmptyMessage(18);
    }


    /**
     * Removes only the first row with id "1", which is the newest, and does nothing if there is
     * none. It neither redraws nor resizes, so callers do that themselves.
     */
    private void removeUploadPlaceholder() {
        for (int i = 0; i < chatList.size(); i++) {
            if (TextUtils.equals("1", chatList.get(i).getId())) {
                chatList.remove(i);
                return;
            }
        }
    }

    /** Called from an upload callback thread: drops the placeholder on the UI thread and says so. */
    private void uploadFailed() {
        // The list and the views may only change on the UI thread, so the removal, resize, redraw
        // and toast are posted there together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeUploadPlaceholder();
                setRecycleViewHeight();
                handler.sendEmptyMessage(18);
                showToast("发送失败");
            }
        });
    }

    @OnClick({R.id.chat_add_id, R.id.title_bar_finish, R.id.title_bar_right,
            R.id.send_uchat_msg, R.id.chat_select_img, R.id.chat_select_video, R.id.chat_select_carmer,
            R.id.chat_voice_img, R.id.chat_select_file, R.id.uchat_onemoji_select, R.id.chat_video_shoot,
            R.id.chat_select_location, R.id.chat_edit_text, R.id.del_img, R.id.send_red})
    public void OncickView(View view) {
        // A new permission helper per click; each case asks only for the permissions its feature
        // uses and shows a tip if they are refused.
        RxPermissions rxPermission = new RxPermissions(this);

        switch (view.getId()) {
            case R.id.chat_add_id:  /* 点击加号 */
                KeyboardUtils.hideKeyboard(mEditText);
                bottomLayout.setVisibility(View.VISIBLE);
                mExpressLayout.setVisibility(View.GONE);
                break;
            case R.id.chat_edit_text: /* 点击输入框 */
                bottomLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.GONE);
                break;
            // The picker screen returns its choice as a PhotoData event, handled by getImgPath.
            case R.id.chat_select_img: /* 点击图片 */
                rxPermission
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);
                                    ARouter.getInstance().build("/activity/SelectPhotoActivity").navigation();

                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
            // Each photo taken gets its own placeholder and upload; on Android Q and later the
            // copied path from getAndroidQToPath is used.
            case R.id.chat_select_carmer:
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);

                                    PictureSelector.create(UChatActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            // 下面读 getAndroidQToPath()：这一版 PictureSelector 默认不复制，需打开
                                            .isAndroidQTransform(true)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {

                                                    // SocketService is started before the photos are
                                                    // sent.
                                                    startService(new Intent(UChatActivity.this, SocketService.class));
                                                    imgList.clear();
                                                    // The upload starts before the placeholder is added
                                                    // on older versions and after it on Q and later;
                                                    // either way both happen for every photo.
                                                    for (LocalMedia localMedia : result) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                            imgList.add(localMedia.getAndroidQToPath());
                                                            addListData(localMedia.getAndroidQToPath());
                                                            upLoadImg(localMedia.getAndroidQToPath());
                                                        } else {
                                                            imgList.add(localMedia.getPath());
                                                            upLoadImg(localMedia.getPath());
                                                            addListData(localMedia.getPath());
                                                        }
                                                        isVideo = false;
                                                    }

                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });

                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
            // Single video selection. A clip longer than 60 seconds goes to the cutting screen
            // with request code 109; a shorter one is uploaded at once. A 75000 ms clip is cut,
            // and a 45000 ms clip is sent as it is.
            case R.id.chat_select_video: /* 点击视频 */
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mEditText.setVisibility(View.VISIBLE);
                                    mBtnAudioRecord.setVisibility(View.GONE);
                                    isEdt = true;
                                    isVideo = false;
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);
                                    PictureSelector.create(UChatActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .isAndroidQTransform(true)
                                            .theme(R.style.picture_default_style)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .isSingleDirectReturn(false)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .previewVideo(true)
                                            .isCamera(false)// 是否显示拍照按钮 true or false
                                            .imageFormat(".png")
                                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                            .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                                            .videoQuality(0)// 视频录制质量 0 or 1 int
                                            .enableCrop(true)// 是否裁剪 true or false
                                            .compress(true)// 是否压缩 true or false
                                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {
                                                    for (LocalMedia localMedia : result) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                                            imgList.add(localMedia.getAndroidQToPath());
                                                        } else {
                                                            imgList.add(localMedia.getPath());

                                                        }
                                                        try {
                                                            // The duration is in milliseconds, so 60 * 1000 is
                                                            // one minute; the cut result returns through
                                                            // onActivityResult with outputPath.
                                                            if (localMedia.getDuration()>60*1000){
                                                                String videoPath="";
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                   videoPath = localMedia.getAndroidQToPath();
                                                                    MLog.i("videoPathQ：" + videoPath);
                                                                }else {
                                                                    videoPath=localMedia.getPath();
                                                                    MLog.i("videoPath：" + videoPath);
                                                                }
                                                                // The time extra of 60 asks the cutting screen for
                                                                // at most that many seconds.
                                                                startActivityForResult(new Intent(UChatActivity.this,VideoCutActivity.class)
                                                                        .putExtra("videoPath", videoPath)
                                                                        .putExtra("time",60), 109);

                                                            }else {
                                                                isVideo = true;
                                                                String videoPath="";
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                   videoPath = localMedia.getAndroidQToPath();
                                                                    MLog.i("videoPathQ：" + videoPath);
                                                                }else {
                                                                    videoPath=localMedia.getPath();
                                                                    MLog.i("videoPath：" + videoPath);
                                                                }

                                                                MLog.i("时间："+(localMedia.getDuration()));
                                                                addListData(videoPath);
                                                                upLoadVideo(videoPath);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }


                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });


                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });


                break;
            // Resets the input to text mode and opens the camera screen.
            case R.id.chat_video_shoot: /* 点击视频拍摄 */
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mEditText.setVisibility(View.VISIBLE);
                                    mBtnAudioRecord.setVisibility(View.GONE);
                                    isEdt = true;
                                    isVideo = false;
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);
                                    ARouter.getInstance().build("/activity/CameraActivity").navigation();

                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });


                break;
            // The file list screen returns a path under request code 103, which onActivityResult
            // uploads.
            case R.id.chat_select_file: /* 点击文件 */
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);
                                    ARouter.getInstance().build("/activity/FileListActivity")
                                            .navigation(UChatActivity.this, 103);
                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });


                break;
            case R.id.chat_select_location: /* 点击 地址*/
                rxPermission
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)

                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);
                                    ARouter.getInstance().build("/activity/ChatSelectLoactionActivity").navigation();

                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
            // Leaving hands the unsent draft to other screens in a RefreshUChatEvent and, for
            // groups, reports the group read; the back key does the same in onKeyDown.
            case R.id.title_bar_finish: /* 返回 */
                RefreshUChatEvent event = new RefreshUChatEvent();
                event.setContent(getMsg());
                EventBus.getDefault().post(event);
                if (isGroup) {
                    presenter.readGroupChat(businessID, appKey, receiveId);
                }
                finish();
                break;
            case R.id.uchat_onemoji_select: /*  点击表情按钮 */
                KeyboardUtils.hideKeyboard(mEditText);
                mEditText.setVisibility(View.VISIBLE);
                mBtnAudioRecord.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                break;
            // Group chats open the group info screen; one-to-one chats open the remark screen with
            // request code 102, whose result renames the title.
            case R.id.title_bar_right:
                if (isGroup) {
                    ARouter.getInstance().build("/activity/GroupChatInfoActivity")
                            .withString("groupId", receiveId)
                            .withBoolean("isMain", isMain)
                            .withBoolean("isGroup", true)
                            .withInt("g_count", Integer.valueOf(g_count))
                            .navigation();
                } else {
                    ARouter.getInstance().build("/activity/SetReamrkActivity")
                            .withString("receiveId", receiveId)
                            .withString("titleName", titleName)
                            .withString("leftImg", leftImg)
                            .withBoolean("isGroup", false)
                            .withString("signName", signName)
                            .withString("remarks", remarks)
                            .navigation(UChatActivity.this, 102);
                }
                break;
            // Sends the text first, then the mention list for groups, and only then clears the
            // box, because getBusinessId reads the input text.
            case R.id.send_uchat_msg: /* 点击发送消息 */
                MLog.i("id:" + mEditText.getUserIdString());
                sendMsg("txt", getMsg());
                // Mentions are looked up only in groups and only when the text contains '@'.
                if (isGroup) {
                    if (getMsg().contains("@")) {
                        getBusinessId();

                    }
                }
                // Clearing the text also fires the watcher, which brings the add button back.
                mEditText.setText("");
                break;
            // Toggles between the text box and the record button; switching to recording discards
            // any typed text.
            case R.id.chat_voice_img:   /* 点击语音按钮 */
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (isEdt) {
                                        KeyboardUtils.hideKeyboard(mEditText);
                                        mEditText.setText("");
                                        isVideo = false;
                                        mEditText.setVisibility(View.GONE);
                                        mBtnAudioRecord.setVisibility(View.VISIBLE);
                                        isEdt = false;
                                    } else {
                                        mEditText.setVisibility(View.VISIBLE);
                                        mBtnAudioRecord.setVisibility(View.GONE);
                                        isEdt = true;
                                    }

                                    bottomLayout.setVisibility(View.GONE);
                                    mExpressLayout.setVisibility(View.GONE);

                                } else {
                                    ProgressDialog.getInstance().showTips(UChatActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });


                break;
            // Hides the tips bar and its close button for as long as this screen is open.
            case R.id.del_img: /* 关闭提示 */
                tipsView.setVisibility(View.GONE);
                delImage.setVisibility(View.GONE);
                break;
            // The red-packet screen answers with request code 106, which onActivityResult sends as
            // a "redpacket" message.
            case R.id.send_red: /*点击红包*/
                ARouter.getInstance().build("/activity/SetRedPackageActivity")
                        .withString("groupId", receiveId)
                        .withString("groupSize", g_count)
                        .navigation(UChatActivity.this, 106);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.del_img)
    ImageView delImage;
    @BindView(R.id.uhelp_chat_tips)
    TextView tipsView;
    @BindView(R.id.uchat_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_audio_record)
    AudioRecordButton mBtnAudioRecord;

    /* 上传视频到OSS后发送 */
    private void upLoadVideo(final String outVideoPath) {
        // 视频上传
        OSS oss = UploadHelper.getClient();
        // Uploads to object storage asynchronously under a key made of "android_", the current
        // milliseconds and ".mp4". On success it sends a video message built from the object's
        // public URL; on failure it removes the placeholder.
        ObjectMetadata contentEnity = new ObjectMetadata();
        PutObjectRequest request = new PutObjectRequest("uhelper-cn",
                "android_" + System.currentTimeMillis() + ".mp4", outVideoPath, contentEnity);
        // 进度显示
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Runs on the upload callback thread and builds the public URL for the uploaded
                // key; nothing from the file is read again here.
                String url = oss.presignPublicObjectURL("uhelper-cn", request.getObjectKey());
                //发送信息
                SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
                bean.setType("video");
                bean.setCon(url);
                // The thumbnail is the same URL with the storage service's snapshot processing
                // parameter, so no separate thumbnail is uploaded.
                bean.setThumbImg(url + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
                Gson mGson = new Gson();
                Type mType = new TypeToken<SendChatMsg.DataBean>() {
                }.getType();
                presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(bean, mType), isGroup, group_headimg, group_name);


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the upload placeholder is removed and nothing is sent.
                uploadFailed();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    @BindView(R.id.layout_express)
    ExpressLayout mExpressLayout;

    @BindView(R.id.uchat_main_layout)
    View moveRoot;

    public void bindInputLayout() {
        // Fixes the emoji panel at 560 dp high instead of the height it has in the layout.
        ViewGroup.LayoutParams params = mExpressLayout.getLayoutParams();
        params.height = DensityUtil.dip2px(this, 560);
        mExpressLayout.setLayoutParams(params);
    }

    /**
     * 获取edittext的文字
     *
     * @return
     */
    @Override
    public String getMsg() {
        return mEditText.getText().toString();
    }

    @BindView(R.id.send_red)
    TextView sendRedView; /* 红包*/

    @BindView(R.id.send_uchat_msg)
    TextView sendMsg; /* 发送按钮 */

    /**
     * 获取单聊或者群聊数据
     *
     * @param info
     */
    @Override
    public void getChatRecord(List<ChatRecordData> info) {
        // Handles both the first load and a pull-to-refresh reply. The first load clears the
        // displayed rows from greenDAO and replaces the list, while a refresh appends older rows
        // at the end, which is the top of the screen.
        Gson mGson = new Gson();
        if (!isRefresh) {
            // Deletes the rows on screen (the cached ones at first) from greenDAO before the new
            // page is stored, so the cache for this chat ends up holding the latest page.
            daoSession.getChatRecordDataDao().deleteInTx(chatList);
        }
        for (int i = 0; i < info.size(); i++) {
            ChatRecordData data = info.get(i);
            // Tags each row with receiveId so the initData cache query finds it.
            data.setSearchId(receiveId);
            daoSession.insertOrReplace(data);
            //存储图片数据
            SendChatMsg.DataBean bean = mGson.fromJson(data.getData(), SendChatMsg.DataBean.class);
            try {
                if (TextUtils.equals(bean.getType(), "img") && info.get(i).getDele_type().equals("1")) {
                    imgPath.add(bean.getCon());
                }
            } catch (Exception e) {
            }

        }
        // Replace mode clears the list and scrolls to the newest row; refresh mode stops the
        // spinner and returns to replace mode.
        if (!isRefresh) {
            chatList.clear();
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
        // Adds the rows in the order the server sent them, which the list treats as newest first.
        chatList.addAll(info);
        setRecycleViewHeight();
        handler.sendEmptyMessage(18);
    }

    /**
     * 入群消息
     */
    @Override
    public void getChatJoin(List<ChatRecordData> chatData) {
        // An empty list does nothing; otherwise only the first row is shown and echoed on the
        // socket with the current envelope.
        if (chatData.size() != 0) {
            chatList.addFirst(chatData.get(0));
            mRecyclerView.smoothScrollToPosition(0);
            handler.sendEmptyMessage(18);
            //发送消息socket通知
            Gson mGson = new Gson();
            SendChatMsg.DataBean dataBean = mGson.fromJson(chatData.get(0).getData(), SendChatMsg.DataBean.class);

            msg.setData(dataBean);
            Type mType = new TypeToken<SendChatMsg>() {
            }.getType();
            SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));
        }

    }


    @Override
    public void showError(String msg, int code) {
        // Only codes 102 and 105 are handled: both stop a running refresh, and 105 also shows the
        // message in a dialog and in a long centred toast.
        ProgressDialog.getInstance().dismiss();
        if (code == 102) {
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            }
        } else if (code == 105) {
            showTipDialog(msg);
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            }
            if (code == 102 && page > 1) {
                showToast("暂无更多聊天内容");
            }
            if (code == 105) {
                Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0); // 可以自定义显示位置。
                toast.show();
            }
        }
    }


    private void showTipDialog(String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        // The leading spaces indent the first line of the message text.
        builder.setMessage("        " + tips);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 图片上传完成，发送第一张图片消息
     *
     * @param data
     */
    @Override
    public void imagePath(final List<UpImageData> data) {

        MLog.i("返回图片地址:" + data.get(0));

        // runOnUiThread runs the send at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendImgMsg("img", data.get(0));
            }
        });


    }

    /**
     * Every list redraw in this class goes through here: 18 redraws the whole list and 19 redraws
     * only row 0.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 18:
                    // notifyDataSetChanged is not allowed during a layout pass, so the call is
                    // posted to run after it.
                    if (mRecyclerView.isComputingLayout()) {
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                                //避免 java.lang.IllegalStateException: Cannot call this method while RecyclerView is computing a layout or scrolling

                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 19:
                    adapter.notifyItemChanged(0);

                    break;
            }
        }
    };


    @Override
    public void getVideoPath(ChatVideoData data) {
        // Reply to both upLoadChatFile and upLoadVoiceChatFile, which is why isVideo, set by the
        // caller before the upload, picks the message type.
        isSend = true;
        // A malformed video reply shows a failure toast instead of sending.
        if (isVideo) {
            try {
                SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
                bean.setType("video");
                bean.setCon(data.getMedia().getUrl());
                bean.setThumbImg(data.getImage().getUrl());
                Gson mGson = new Gson();
                Type mType = new TypeToken<SendChatMsg.DataBean>() {
                }.getType();
                presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(bean, mType), isGroup, group_headimg, group_name);
            } catch (Exception e) {
                showToast("视频发送失败！");
            }

        } else {

            SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
            mDatabean.setType("voice");
            mDatabean.setCon(data.getMedia().getUrl());
            // The voice clip's length is sent as text next to its URL.
            mDatabean.setTime(data.getMedia().getTime() + "");
            Gson mGson = new Gson();
            Type mType = new TypeToken<SendChatMsg.DataBean>() {
            }.getType();
            presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);
        }

    }

    @Override
    public void getFilePath(ChatFileData.FileNameBean data) {
        MLog.i(data.toString());
        // Sends an uploaded file as a "doc" message with its URL, size and name; onItemChatFile
        // later downloads it by that name.
        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
        mDatabean.setType("doc");
        mDatabean.setCon(data.getUrl());
        mDatabean.setSize(data.getSize());
        mDatabean.setFileName(data.getName());
        msg.setData(mDatabean);
        Gson mGson = new Gson();
        Type mType = new TypeToken<SendChatMsg.DataBean>() {
        }.getType();
        presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);


    }

    @Override
    public void Unsuccessful(int position) {
        //发送消息socket通知
        Gson mGson = new Gson();
        // Recall of the row at position: the socket notice goes out before the row is marked, and
        // receivers handle it in the recalled branch of onEventMainThread.
        Type mType = new TypeToken<SendChatMsg>() {
        }.getType();
        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
        mDatabean.setChatId(chatList.get(position).getId());
        msg.setData(mDatabean);
        // read stays "recalled" on the envelope until the next sender resets it; SendUChatReuslt
        // sets it back to "".
        msg.setRead("recalled");
        SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));

        // The recalled mark is written to greenDAO too, so the cached row shows as recalled on the
        // next visit.
        chatList.get(position).setDele_type("2");
        daoSession.update(chatList.get(position));
        handler.sendEmptyMessage(18);
        ChatRecordData.DataObject dataObject = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        String text = dataObject.getCon();
        // Drops the recalled content from imgPath so the photo viewer no longer offers it.
        for (int i = 0; i < imgPath.size(); i++) {
            if (text.equals(imgPath.get(i).toString())) {
                imgPath.remove(i);

            }
        }

    }

    /**
     * Sends a message of the given type with plain content; the row appears only when
     * SendUChatReuslt confirms it.
     */
    private void sendMsg(String type, String msgString) {
        isSend = true;
        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
        mDatabean.setType(type);
        mDatabean.setCon(msgString);
        msg.setData(mDatabean);
        Gson mGson = new Gson();
        Type mType = new TypeToken<SendChatMsg.DataBean>() {
        }.getType();
        presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);
    }

    /**
     * Like sendMsg, but the content is the uploaded URL plus the width, height and thumbnail from
     * the upload result.
     */
    private void sendImgMsg(String type, UpImageData data) {
        isSend = true;
        SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
        mDatabean.setType(type);
        mDatabean.setCon(data.getUrl());
        mDatabean.setWidth(data.getWidth());
        mDatabean.setHeight(data.getHeight());
        mDatabean.setThumbImg(data.getThumb());
        msg.setData(mDatabean);
        Gson mGson = new Gson();
        Type mType = new TypeToken<SendChatMsg.DataBean>() {
        }.getType();
        presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The offset is the number of rows already loaded: with 20 rows it asks for rows from 20
        // on. The reply appends because isRefresh is now true.
        isRefresh = true;
        page++;
        presenter.getChatRecord(businessID, appKey, receiveId, chatList.size(), isGroup);
    }

    /**
     * 图库回传图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImgPath(PhotoData msg) {
        // Shows a placeholder for the chosen photo and uploads it; the upload callbacks send the
        // message or remove the placeholder.
        addListData(msg.getImgPath());
        imgList.clear();
        imgList.add(msg.getImgPath());
        isVideo = false;
        MLog.i("OSS:开始");
        //上传缓存图片
        upLoadImg(msg.getImgPath());
        MLog.i("OSS:结束");

    }


    /**
     * Uploads the image under a key made of "android_", the current milliseconds and ".jpg", then
     * sends an "img" message with a display size scaled down from the file's pixel size.
     */
    private void upLoadImg(String srcPath) {
        OSS oss = UploadHelper.getClient();

        ObjectMetadata contentEnity = new ObjectMetadata();
        contentEnity.setContentType("image/jpg");

        PutObjectRequest request = new PutObjectRequest("uhelper-cn",
                "android_" + System.currentTimeMillis() + ".jpg", srcPath, contentEnity);
        // 进度显示
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = oss.presignPublicObjectURL("uhelper-cn", request.getObjectKey());
                isSend = true;
                //发送信息
                //图片
                SendChatMsg.DataBean bean = new SendChatMsg.DataBean();
                bean.setType("img");
                bean.setCon(url);
                // Decodes the local file again to read its pixel size.
                Bitmap bitmap = BitmapFactory.decodeFile(request.getUploadFilePath());
                // Larger images are divided more. 1440x2560 and up is divided by 8 (giving
                // 180x320); 1080x1920 and up by 6 (giving 180x320); 720x1080 and up by 4 (giving
                // 180x270); anything else by 2. A landscape 2000x1000 falls to the last case and
                // gives 1000x500.
                if (bitmap.getHeight() >= 2560 && bitmap.getWidth() >= 1440) {
                    bean.setWidth((bitmap.getWidth()) / 8);
                    bean.setHeight((bitmap.getHeight()) / 8);
                } else if (bitmap.getHeight() >= 1920 && bitmap.getWidth() >= 1080) {
                    bean.setWidth((bitmap.getWidth()) / 6);
                    bean.setHeight((bitmap.getHeight()) / 6);
                } else if (bitmap.getHeight() >= 1080 && bitmap.getWidth() >= 720) {
                    bean.setWidth((bitmap.getWidth()) / 4);
                    bean.setHeight((bitmap.getHeight()) / 4);
                } else {
                    bean.setWidth((bitmap.getWidth()) / 2);
                    bean.setHeight((bitmap.getHeight()) / 2);
                }
                MLog.i("width:" + bitmap.getWidth() + ":height:" + bitmap.getHeight());
                // The thumbnail is the full image URL itself.
                bean.setThumbImg(url);
                msg.setData(bean);
                Gson mGson = new Gson();
                Type mType = new TypeToken<SendChatMsg.DataBean>() {
                }.getType();
                presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(bean, mType), isGroup, group_headimg, group_name);

                MLog.i(url);


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload removes the placeholder row and shows a toast;
                // nothing is sent.
                uploadFailed();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored, whatever their request code.
        if (data == null) {
            return;
        }
        // Only CHOOSE_REQUEST is read with RESULT_OK; the 109, 102, 103 and 106 branches hang off
        // the else of this test, so they run only when resultCode is not RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                imgList.clear();
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < localMedias.size(); i++) {
                    imgList.add(localMedias.get(i).getPath());
                    // Each image gets a placeholder, and the whole imgList so far is passed to
                    // upImageFile; a picked video gets a placeholder and an upload together with a
                    // saved first frame.
                    if (localMedias.get(i).getMimeType().contains("image")) {
                        addListData(localMedias.get(i).getPath());
                        isVideo = false;
                        ((UChatPresenter) presenter).upImageFile(businessID, appKey, imgList);
                    } else {

                        try {
                            isVideo = true;
                            addListData(localMedias.get(i).getPath());
                           // The first frame is written to the cache as a thumbnail file, and its
                           // path goes with the video to upLoadChatFile, whose reply reaches
                           // getVideoPath with isVideo true.
                           presenter.upLoadChatFile(businessID, appKey, localMedias.get(i).getPath(),saveFile(getVideoThumb(localMedias.get(i).getPath()),"video_img", UUID.randomUUID().toString()+".png"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }else if (requestCode == 109){
          // The cut video's output path gets a placeholder and the same upload as a short gallery
          // video.
          String  outPath = data.getStringExtra("outputPath");
          MLog.i("path:"+outPath);
            addListData(outPath);
          upLoadVideo(outPath);
        } else if (requestCode == 102) {
            //设置备注名
            if (data != null) {
                // An empty name from the remark screen falls back to the routed remark, then to
                // titleName.
                if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                    if (TextUtils.isEmpty(remarks)) {
                        titleView.setText(titleName);

                    } else {
                        titleView.setText(remarks);

                    }
                } else {
                    titleView.setText(data.getStringExtra("name"));
                }

            }

        } else if (requestCode == 103) {
            if (data != null) {
                // Uploads the chosen file; the reply arrives in getFilePath.
                presenter.upLoadFile(businessID, appKey, data.getStringExtra("path"));
            }
        } else if (requestCode == 106) {
            MLog.i("红包返回结果");
            // Sends the created red packet, with its id as content and its title.
            isSend = true;
            SendChatMsg.DataBean mDatabean = new SendChatMsg.DataBean();
            mDatabean.setType("redpacket");
            mDatabean.setCon(data.getStringExtra("id"));
            mDatabean.setTitle(data.getStringExtra("title"));
            msg.setData(mDatabean);
            Gson mGson = new Gson();
            Type mType = new TypeToken<SendChatMsg.DataBean>() {
            }.getType();
            presenter.sendChatMsgs(businessID, appKey, receiveId, mGson.toJson(mDatabean, mType), isGroup, group_headimg, group_name);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After this no Subscribe method receives events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onStop() {
        // Stops and frees voice playback whenever the screen is no longer visible.
        super.onStop();
        AudioPlayManager.pause();
        AudioPlayManager.release();

    }

    /**
     * Opens the map screen with the location message's latitude, longitude and address.
     */
    @Override
    public void onItemChatLocation(View view, int position) {
        Gson mGson = new Gson();

        ChatRecordData.DataObject object = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        ARouter.getInstance().build("/activity/LookLocationActivity")
                .withString("lat", object.getLat())
                .withString("lng", object.getLng())
                .withString("address", object.getCon())
                .navigation();


    }


    @Override
    public void onItemChatVoice(View view, int position) {

        // Tapping one's own voice message sends nothing. For other people's messages, a play
        // receipt goes on the socket and to the server.
        if (chatList.get(position).getFromid().equals(businessID)) return;
        Gson mGson = new Gson();
        Type mType = new TypeToken<SendChatMsg>() {
        }.getType();
        SendChatMsg.DataBean dataBean = new SendChatMsg.DataBean();
        // Receivers match this chatId in their is_play branch and mark the row played.
        dataBean.setChatId(chatList.get(position).getId() + "");
        msg.setData(dataBean);
        msg.setRead("is_play");
        SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));


        // Records on the server that the message was played.
        presenter.play_post(businessID, appKey, chatList.get(position).getId());
    }

    @Override
    public void onItemChatImage(View view, int position) {
        Gson mGson = new Gson();

        ChatRecordData.DataObject recDataObj = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);

        if (TextUtils.equals("img", recDataObj.getType())) {

            // The viewer starts at the last imgPath entry equal to the tapped URL, or at 0 if none
            // matches. Any message type other than img is opened as a video.
            int j = 0;
            for (int i = 0; i < imgPath.size(); i++) {
                if (TextUtils.equals(imgPath.get(i).toString(), recDataObj.getCon())) {
                    j = i;
                }
            }
            Intent intent = new Intent(this, PhotoViewActivity.class);
            intent.putExtra("position", j);
            intent.putExtra("isDao", true);
            // The viewer receives a copy, so later changes to imgPath do not reach it.
            intent.putStringArrayListExtra("imageUrls", new ArrayList(imgPath));
            startActivity(intent);
        } else {
            ARouter.getInstance().build("/activity/PlayVideoActivity")
                    .withString("videoPath", recDataObj.getCon())
                    .navigation();
        }


    }

    @Override
    public void onItemChatWithdrawImg(final int position, int item_position) {

        /* 定义网络存储的数据源*/
        Gson mGson = new Gson();
        ChatRecordData.DataObject opData = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);

        // The menu for image messages: item 0 forwards and item 1 deletes.
        switch (item_position) {
            case 0: /* 转发: 转发进入聊天列表界面 */
                isSend = false;
                ARouter.getInstance().build("/activity/UChatListActivity")
                        .withString("content", opData.getCon())
                        .withString("data", chatList.get(position).getData())
                        .withString("thumbImg", opData.getThumbImg())
                        .withString("type", opData.getType())
                        .navigation();
                break;

            case 1: /* 删除 */
                try {
                    // Deleting is allowed only when TimeUtils.is24 accepts the creation time;
                    // otherwise a toast reports the 24-hour limit, and a failure in the check is
                    // only printed.
                    if (TimeUtils.is24(chatList.get(position).getCreate_time())) {
                        presenter.chat_one_delete(businessID, appKey, chatList.get(position).getId(), position);
                    } else {
                        showToast("消息超过24小时");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /* 撤回消息事件 */
    @Subscribe
    public void CheHuiMsg(MessageRecall messageRecall) {
        // Delete request coming from the event bus on the poster's thread, checked against the
        // same 24-hour rule for the row at the event's position.
        try {
            if (TimeUtils.is24(chatList.get(messageRecall.getPosition()).getCreate_time())) {
                presenter.chat_one_delete(businessID, appKey, chatList.get(messageRecall.getPosition()).getId(), messageRecall.getPosition());
            } else {
                showToast("消息超过24小时");
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemChatWithdraw(final int position, int item_position) {
        /* 定义网络存储的数据源*/
        Gson mGson = new Gson();
        ChatRecordData.DataObject opData = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);

        // The menu for the other messages: item 0 deletes voice messages or copies text, item 1
        // forwards with request code 101, and item 2 deletes.
        switch (item_position) {
            case 0: /* 语音/复制 */
                if (opData.getType().equals("voice")) {
                    /* 语音消息撤回*/
                    try {
                        if (TimeUtils.is24(chatList.get(position).getCreate_time())) {
                            presenter.chat_one_delete(businessID, appKey, chatList.get(position).getId(), position);
                        } else {
                            showToast("消息超过24小时");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Text is copied to the clipboard with sensitive words replaced by '*'
                    // characters.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (SensitiveWordsUtils.contains(opData.getCon())) {
                        cmb.setText(SensitiveWordsUtils.replaceSensitiveWord(opData.getCon(), '*'));

                    } else {
                        cmb.setText(opData.getCon());
                    }
                    showToast("复制成功");

                }
                break;
            case 1: /* 转发: 转发进入聊天列表界面 */
                // Forwarding hands the content, the raw data and the type to the chat list screen.
                isSend = false;
                ARouter.getInstance().build("/activity/UChatListActivity")
                        .withString("content", opData.getCon())
                        .withString("data", chatList.get(position).getData())
                        .withString("type", opData.getType())
                        .navigation(UChatActivity.this, 101);
                break;
            case 2: /* 删除 */
                try {
                    if (TimeUtils.is24(chatList.get(position).getCreate_time())) {
                        presenter.chat_one_delete(businessID, appKey, chatList.get(position).getId(), position);
                    } else {
                        showToast("消息超过24小时");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemChatZF(int position) {
        Gson mGson = new Gson();

        // Forward shortcut with the same extras and request code as menu item 1 in
        // onItemChatWithdraw.
        ChatRecordData.DataObject opData = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        isSend = false;
        ARouter.getInstance().build("/activity/UChatListActivity")
                .withString("content", opData.getCon())
                .withString("data", chatList.get(position).getData())
                .withString("type", opData.getType())
                .navigation(UChatActivity.this, 101);
    }

    @Override
    public void onItemChatHead(int position) {
        // In groups, tapping an avatar inserts an '@' mention of that row's sender; in both chat
        // kinds the keyboard then opens.
        if (isGroup) {
            mEditText.addAtSpan(MASK_STR, chatList.get(position).getGroup_name(), chatList.get(position).getReceive_yewu_id());
        }
        KeyboardUtils.showKeyboard(mEditText);


    }

    @Override
    public void onItemHeadClick(int position) {
        // Opens the sender's profile page; groups use the row's own name and avatar, and
        // one-to-one chats use the routed title and image.
        ARouter.getInstance().build("/activity/InventorWebView")
                .withString("title", isGroup ? chatList.get(position).getGroup_name() : titleName)
                .withString("url", "").withString("address", "")
                .withString("receiveId", chatList.get(position).getFromid())
                .withInt("is_salesman", 0)
                .withString("imgPath", isGroup ? chatList.get(position).getGroup_headimg() : leftImg)
                .withString("flag", "share")
                .navigation();

    }

    @Override
    public void onItemChatFile(int position) {
        // Opens a document message. A file already cached is opened directly; otherwise it is
        // downloaded into the cache, and downSuccess opens it.
        Gson mGson = new Gson();

        ChatRecordData.DataObject opData = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        isSend = false;
        // All documents share one cache folder, named by the message's file name.
        String filePath = Constance.APP_CACHE_PDF;
        File file1 = new File(filePath);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // Only the last part of the name is kept: "docs/a.pdf" becomes "a.pdf".
        File file = new File(file1, new File(opData.getFileName()).getName());
        try {
            String dirPath = file1.getCanonicalPath() + File.separator;
            // The resolved path must stay inside the cache folder: a name of ".." resolves to the
            // parent folder and is refused with a toast.
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                showToast("文件名无效");
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A non-empty file already in the cache is opened without downloading; the check is by
        // name and size only.
        if (file.exists() && file.length() > 0) {
            //直接打开已下载的文件
            ARouter.getInstance().build("/activity/WebViewActivity")
                    .withString("url", opData.getCon())
                    .withString("title", opData.getFileName())
                    .withString("doc", "doc")
                    .withString("FileUrl", file.getAbsolutePath())
                    .navigation();
        } else {
            //加载进度条
            ProgressDialog.getInstance().show(this);
            // Creates an empty file before the download. A zero-length file fails the reuse check
            // above, so a failed download is tried again on the next tap.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Saved for downSuccess, which opens the file after the download.
            fileName = opData.getFileName();
            fileUrl = opData.getCon();
            pdfPath = file.getAbsolutePath();
            //下载文件
            presenter.downFile(opData.getCon(), file.getAbsolutePath());
            // Opening someone else's document also sends a play receipt, as tapping a voice
            // message does.
            if (!chatList.get(position).getFromid().equals(businessID)) {
                Type mType = new TypeToken<SendChatMsg>() {
                }.getType();
                SendChatMsg.DataBean dataBean = new SendChatMsg.DataBean();
                dataBean.setChatId(chatList.get(position).getId() + "");
                msg.setData(dataBean);
                msg.setRead("is_play");
                SocketManager.getInstance().sendTxtMsg(mGson.toJson(msg, mType));

                presenter.play_post(businessID, appKey, chatList.get(position).getId());
            }


        }

    }

    @Override
    public void onItemChatRead(int position) {
        // Shows which group members have read this message.
        ARouter.getInstance().build("/activity/GroupMsgReadActivity")
                .withString("group_id", receiveId)
                .withString("chatId", chatList.get(position).getId())
                .navigation();
    }

    @Override
    public void onItemOpenRedClick(int position) {

        Gson mGson = new Gson();
        ChatRecordData.DataObject opData = mGson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // The row is marked as opened locally, value 2, before the details screen opens.
        chatList.get(position).setIs_receive(2);
        adapter.notifyItemChanged(position);
        ARouter.getInstance().build("/activity/RedInfoActivity")
                .withString("groupId", receiveId)
                .withString("chatId", chatList.get(position).getId())
                .withString("redId", opData.getCon())
                .navigation();

    }

    @Override
    public void onItemLockClick(int positon, String orderId, String orderStatus, String resourceType) {
        // orderStatus is parsed as the price (an empty value gives 0, and "12.5" gives 12.5), and
        // a null resourceType becomes 2.
        ARouter.getInstance()
                .build("/activity/SubmitLockActivity")
                .withString("chatName", titleName)
                .withString("chatImg", leftImg)
                .withDouble("allPrice",orderStatus.isEmpty()?0:Double.valueOf(orderStatus))
                .withString("orderId", orderId)
                .withInt("resource_type", resourceType==null?2:Integer.valueOf(resourceType))
                .withString("data", "")
                .navigation();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the list closes the keyboard and both panels and scrolls the layout back.
        // Returning false lets the list still scroll.
        KeyboardUtils.hideKeyboard(mEditText);
        mExpressLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        moveRoot.scrollTo(0, 0);
        // Not consuming the event keeps the list scrolling and item clicks working.
        return false;
    }

    public void addOnSoftKeyBoardVisibleListener(final View root, final IKeyBoardVisibleListener listener) {
        // Runs on every layout pass and treats the keyboard as open when less than 80% of the
        // root's height is visible. It then lifts the layout, and it calls the listener only when
        // the state changes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int screenHeight = root.getHeight();
                // For a 2000 px root with 1200 px visible, the ratio is 0.6, so the keyboard
                // counts as open, and the shift is 2000 - 1200 + 130 = 930 px.
                int heightDifference = screenHeight - visibleHeight + 130;

                double ratio = (double) visibleHeight / screenHeight;
                boolean visible;
                // At a ratio of exactly 0.8 or above, the keyboard counts as closed and the root
                // scrolls back to 0.
                if (ratio < 0.8) {
                    visible = true;
                } else {
                    visible = false;

                }
                if (visible) {
                    // More than 6 rows only scroll the root. Shorter lists also shrink moveRoot to
                    // the visible height minus 140 (1060 px in the example above), which the
                    // keyboard-hide listener in initData later restores.
                    if (chatList.size() > 6) {
                        root.scrollTo(0, heightDifference);
                    } else {
                        // The shrink brings a short chat up next to the input box.
                        ViewGroup.LayoutParams linearParams = moveRoot.getLayoutParams();
                        linearParams.height = visibleHeight-140;
                        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        moveRoot.setLayoutParams(linearParams);
                        root.scrollTo(0, heightDifference);
                    }
                } else {
                    root.scrollTo(0, 0);
                }

                // Comparing with the last state stops the listener from firing on every layout
                // pass.
                if (visible != isVisibleForLast) {
                    listener.onSoftKeyBoardVisible(visible, heightDifference);
                }
                isVisibleForLast = visible;

            }
        });
    }


    /**
     * The keyboard state from the previous layout pass; it starts false.
     */
    public boolean isVisibleForLast;


    /**
     * Receives the keyboard state and the shift in pixels when the state changes.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int windowBottom);
    }

    /**
     * 判断软件盘是否为弹出状态
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取当前屏幕的可见区域
        Rect rect = new Rect();
        // The keyboard counts as showing when the visible bottom is above two thirds of the decor
        // height: with 1800 px the limit is 1200.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the title bar's back button, except during full-screen video, when
        // it only shows a toast and is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // While the application flags full-screen video, the key is left to the player.
            if (MyApplication.isFull) {
                showToast("点击视频退出播放");
                return false;
            } else {
                RefreshUChatEvent curEvent = new RefreshUChatEvent();
                curEvent.setContent(getMsg());
                EventBus.getDefault().post(curEvent);
                if (isGroup) {
                    presenter.readGroupChat(businessID, appKey, receiveId);
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void RedPackageDialog(String coin,String tips) {

        // Shows the red-packet amount and title in a centred dialog, then plays a sound from the
        // assets.
        Dialog mBottomSheetDialog = new Dialog(this, R.style.BottomDialogCenter);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_redpackage, null);
        TextView cancelView = root.findViewById(R.id.dialog_red_cancel);
        TextView redNumberView = root.findViewById(R.id.red_number);
        TextView redTitle = root.findViewById(R.id.red_title);
        redTitle.setText(tips);
        mBottomSheetDialog.setContentView(root);

        Window dialogWindow = mBottomSheetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        redNumberView.setText(coin);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.show();

        // A missing asset or a failed player setup is only printed; the dialog stays open either
        // way.
        AssetManager am = getAssets();
        // 得到AssetFileDescriptor对象
        AssetFileDescriptor afd = null;
        try {
            afd = am.openFd("colinmusic.mp3");
            MediaPlayer mp = new MediaPlayer();
            // The player frees itself when the sound ends; a setup failure frees it at once and
            // rethrows to the outer catch.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            try {
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mp.prepare();
                mp.start();
            } catch (IOException e) {
                mp.release();
                throw e;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The asset descriptor is closed on every path once the player has been set up or has
            // failed.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onErrorCode(BaseModel data) {

    }

    /* 获取视频缩略图*/
    public static Bitmap getVideoThumb(String path) {
        // Returns the sync frame closest to time 0 of the video at path; the retriever is released
        // in the finally block whether the frame was read or not.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String saveFile(Bitmap photo, String direc, String fileName) throws IOException {
        // Writes the bitmap as a JPEG at quality 100 to the cache subfolder direc under fileName,
        // creating the folder when needed, and returns that path.
        String filePath = Constance.APP_CACHE_PATH + "/" + direc;
        File destFile = new File(filePath);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        //创建文件
        File file = new File(filePath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        // 输出流
        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));

        //把bitmap的格式转换成JPG ， 写入output输出流
        photo.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 把数据写入文件
        // Flushing and closing finish the file before its path is returned to the caller.
        fos.flush();// flush
        fos.close();// 写入完毕，输出流close
        // The path is built the same way as the file, so the caller can pass it to the upload.
        return filePath + "/" + fileName;
    }

}
