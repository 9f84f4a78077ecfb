/*
 * Shows the user's chat list with pull-to-refresh, paging, search, swipe-to-delete and per-chat
 * draft text. Every page is requested through the presenter, and the result comes back in
 * getChatList or showError. The shared flag isRefresh tells those callbacks whether a result
 * replaces the rows or is appended, and page holds the last page asked for so that a failed
 * load-more can step back. Reloads come from the refresh layout, search edits, EventBus events and
 * the fragment being shown again. isRequest mutes reloads driven by incoming messages, and
 * mPosition ties a later draft event to the row that was opened.
 */
package com.soltenia.uhelp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.UChatAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatEdt;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.event.ChatMsgEvent;
import com.soltenia.uhelp.event.RefreshUChatEvent;
import com.soltenia.uhelp.event.UChatListEvent;
import com.soltenia.uhelp.presenter.UChatFragmentPresenter;
import com.soltenia.uhelp.sideslip.PlusItemSlideCallback;
import com.soltenia.uhelp.sideslip.WItemTouchHelperPlus;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.UChatFragmentView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the listener for row clicks, refresh, load-more, search
 * typing, keyboard actions and adapter deletes, so all of these callbacks share the fields below.
 */
public class UChatFragment extends BaseFragment<UChatFragmentPresenter> implements OnClickItemListener, UChatFragmentView, OnRefreshListener, OnLoadMoreListener
        , TextWatcher, TextView.OnEditorActionListener, UChatAdapter.DeletedItemListener {

    @BindView(R.id.title_bar_finish)
    ImageView imageView;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_save)
    ImageView addGroup;
    @BindView(R.id.uchat_fragment_rerecycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    @BindView(R.id.edt_search_uchat)
    EditText searchEdt;

    private UChatAdapter adapter;
    /**
     * Rows currently shown. It is handed to the adapter, cleared by every reload that replaces the
     * rows, and appended to by load-more.
     */
    private List<ChatHomeListData> listData = new LinkedList<>();
    /**
     * Draft text per chat, matched to a row by its id through msgId. Several entries can share one
     * id because RefreshListData appends without removing earlier ones.
     */
    private List<ChatEdt> chatEdts = new ArrayList<>();
    /**
     * Last page number requested. It starts at 1 and is reset to 1 by every full reload.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True when the pending request should replace the rows (refresh, search or event reload) and
     * false for load-more. Both getChatList and showError read it.
     */
    private boolean isRefresh = false;

    PopupWindow mPopupWindow;

    /**
     * Index of the row last opened as a chat. RefreshListData uses it to find which id a draft
     * belongs to, so it must still index listData when that event arrives.
     */
    private int mPosition;
    /**
     * When true, getEventData ignores incoming messages. It is set while the fragment is hidden
     * and after a row is opened, and cleared when the fragment is shown or a draft event arrives.
     */
    private boolean isRequest;

    /**
     * Time of the last accepted item click, in milliseconds, used by the one-second debounce in
     * onClickItem.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uchat;
    }

    @Override
    protected UChatFragmentPresenter createPresenter() {
        return new UChatFragmentPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Registers the @Subscribe methods below for UChatListEvent, ChatMsgEvent and
        // RefreshUChatEvent.
        EventBus.getDefault().register(this);
        // Hides the empty-state panel and the back arrow, and shows the add icon that opens the
        // popup menu.
        layout.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        titleTv.setText("聊钢");
        addGroup.setVisibility(View.VISIBLE);
        addGroup.setImageResource(R.drawable.chat_adds);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A zero change duration makes item changes apply without the default change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL
                , 2, getResources().getColor(R.color.my_line_color)));
        // Every text change reloads the list through afterTextChanged, and keyboard actions reach
        // onEditorAction.
        searchEdt.addTextChangedListener(this);
        searchEdt.setOnEditorActionListener(this);
        // A tap gives focusability back, since onEditorAction removes it after a search, and then
        // raises the soft keyboard.
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdt.setFocusable(true);
                searchEdt.setFocusableInTouchMode(true);
                searchEdt.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchEdt, 0);
            }
        });

    }

    @OnClick({R.id.title_save})
    public void OnClickView() {
        showRightPop();
    }

    @Override
    protected void initData() {
        // The search cursor is shown only while the soft keyboard is visible.
        new KeyboardUtils(getActivity()).setKeyboardListener(
                new KeyboardUtils.OnKeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean keyboardVisible) {
                        if (keyboardVisible) {

                            searchEdt.setCursorVisible(true);
                        } else {
                            searchEdt.setCursorVisible(false);
                        }
                    }
                }, getActivity());
        // Starts the first load through the layout's auto refresh, then registers this fragment
        // for refresh and load-more callbacks.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The adapter receives listData and chatEdts along with businessID and the stored name.
        // Those lists are changed in place below and then announced with notifyDataSetChanged.
        adapter = new UChatAdapter(listData, businessID, sharedPre.getValue("name", ""), chatEdts);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        adapter.setDelectedItemListener(this);
        // Attaches the swipe helper so rows can slide. Deletes that the adapter reports come back
        // through deleted().
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        WItemTouchHelperPlus helper = new WItemTouchHelperPlus(callback);
        helper.attachToRecyclerView(mRecyclerView);
    }

    @Subscribe
    public void refreshData(UChatListEvent event) {
        // Full reload of page 1 when a UChatListEvent is posted. isRefresh makes getChatList
        // replace the rows.
        isRefresh = true;
        page = 1;
        mPresenter.getChatList(businessID, sharedPre.getValue("appkey", ""), 1, "", pageSize);
    }

    @Subscribe
    public void getEventData(ChatMsgEvent event) {
        // Serialised only for the log lines that follow.
        String s = new Gson().toJson(event, new TypeToken<ChatMsgEvent>() {
        }.getType());
        MLog.i("s:" + s);
        if (isRequest) {
            return;
        }
        MLog.i("log:" + s);
        try {
            JSONObject obj = new JSONObject(event.getMessage());
            MLog.i("obj:" + obj.toString());

            // A text message always reloads. Any other type reloads only when l_type is "group"
            // and toid is "1".
            if (obj.get("type").equals("text")) {
                isRefresh = true;
                MLog.i(listData.size() + ":size");
                mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), 1, "", listData.size());
            } else {
                if (obj.getString("l_type").equals("group") && obj.getString("toid").equals("1")) {
                    isRefresh = true;
                    MLog.i(listData.size() + ":size");
                    mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), 1, "", listData.size());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.i("boo:1" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, message-driven reloads are muted, and showing the fragment lifts the mute.
        isRequest = hidden;
        MLog.i("boo:2" + hidden);
        if (!hidden) {
            // With no app key the user is asked to log in, and no reload is made.
            if (TextUtils.isEmpty(appKey)) {
                //没有登陆
                ProgressDialog.getInstance().showLoginDialog(getActivity());
                return;
            }
            // The static flag is consumed here. It is cleared before the reload so that a later
            // show does not repeat it.
            if (Constance.isRefresh) {
                MLog.i("hidden:刷新");
                Constance.isRefresh = false;
                isRefresh = true;
                page = 1;
                mPresenter.getChatList(businessID, sharedPre.getValue("appkey", ""), 1, "", pageSize);
            }
        }
    }

    @Subscribe
    public void RefreshListData(RefreshUChatEvent event) {
        if (TextUtils.isEmpty(event.getContent())) {
            // Removal goes through the iterator because removing from the list itself while
            // looping would throw ConcurrentModificationException.
            Iterator<ChatEdt> it = chatEdts.iterator();
            while (it.hasNext()) {
                ChatEdt edt = it.next();
                if (TextUtils.equals(edt.getMsgId(), listData.get(mPosition).getId())) {
                    it.remove();
                }
            }
        } else {
            ChatEdt edt = new ChatEdt();
            edt.setMsgId(listData.get(mPosition).getId());
            edt.setContent(event.getContent());
            chatEdts.add(edt);
        }
        isRequest = false;
        isRefresh = true;
        MLog.i(listData.size() + ":size");
        mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), 1, "", listData.size() + 1);
    }

    @OnClick({R.id.empty_button, R.id.map_search})
    public void OnclicelView(View view) {
        switch (view.getId()) {
            case R.id.empty_button:
                ARouter.getInstance().build("/activity/LoginActivity").navigation();
                break;
            case R.id.map_search:
                RxPermissions permissions = new RxPermissions(getActivity());
                // The permission result arrives asynchronously in accept.
                permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ARouter.getInstance().build("/activity/FindResFragment").navigation();
                                } else {
                                    ProgressDialog.getInstance().showTips(getActivity(), "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // A click 400 ms after the last accepted one returns here and leaves lastClickTime
        // unchanged.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.uchat_home_item_img:
                // Avatar taps open the remark screen only for friend rows; other row types do
                // nothing. A null or empty signature or remarks value is sent as an empty string.
                if (listData.get(position).getL_type().equals("friend"))
                    ARouter.getInstance().build("/activity/SetReamrkActivity")
                            .withString("receiveId", listData.get(position).getId())
                            .withString("titleName", listData.get(position).getName())
                            .withString("leftImg", listData.get(position).getHeadimg())
                            .withString("signName", TextUtils.isEmpty(listData.get(position).getSignature())
                                    ? "" : listData.get(position).getSignature())
                            .withString("remarks", TextUtils.isEmpty(listData.get(position).getRemarks())
                                    ? "" : listData.get(position).getRemarks()).navigation();
                break;
            case R.id.uchat_item_layout:
                // Mutes message-driven reloads until RefreshListData or onHiddenChanged clears the
                // flag. It also records the row so a later draft event can be matched to its id.
                isRequest = true;
                mPosition = position;
                String text = "";
                // Keeps the last non-empty draft whose id matches this row, since several entries
                // may share one id.
                for (ChatEdt edt : chatEdts) {
                    if (edt.getMsgId().equals(listData.get(position).getId())
                            && !TextUtils.isEmpty(edt.getContent())) {
                        text = edt.getContent();
                    }
                }
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", listData.get(position).getId())
                        .withString("titleName", listData.get(position).getName())
                        .withString("leftImg", listData.get(position).getHeadimg())
                        .withString("g_count", listData.get(position).getG_count())
                        .withString("edtString", text)
                        .withInt("isAt", listData.get(position).getIs_mark())
                        .withString("chatType", listData.get(position).getL_type())
                        .withInt("chatNum", Integer.valueOf(listData.get(position).getChatnum()))
                        .withString("creater_id", listData.get(position).getCreater_id() == null
                                ? "" : listData.get(position).getCreater_id())
                        .withString("is_name", listData.get(position).getIs_name() == null
                                ? "" : listData.get(position).getIs_name())
                        .withString("signName", TextUtils.isEmpty(listData.get(position).getSignature())
                                ? "" : listData.get(position).getSignature())
                        .withString("remarks", TextUtils.isEmpty(listData.get(position).getRemarks())
                                ? "" : listData.get(position).getRemarks())
                        .navigation();
                break;
            case R.id.zhiding_textview:
                // Toggles pinning. A placement of "0" sends "1", and any other placement sends
                // "2".
                mPresenter.setZhiding(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""),
                        listData.get(position).getId(), TextUtils.equals(listData.get(position).getPlacement(), "0") ? "1" : "2");
                break;
        }
    }

    @Override
    public void sendMessageSuc(SendChatResult s) {
    }

    @Override
    public void getChatList(List<ChatHomeListData> chat) {
        layout.setVisibility(View.GONE);
        if (isRefresh) {
            listData.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        listData.addAll(chat);
        // Notifying while RecyclerView computes its layout throws IllegalStateException, so the
        // update is posted to run after the current pass.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getChatChooseList(List<ChooseListData> listData) {

    }

    @Override
    public String getContent() {
        return searchEdt.getText().toString();
    }

    @Override
    public void SendSuccess() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always asks for page 1 and replaces the rows.
        isRefresh = true;
        page = 1;
        mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), page, "", pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and showError steps it back if the request fails.
        isRefresh = false;
        page++;
        mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), page, "", pageSize);
    }

    @Override
    public void imagePath(List<UpImageData> imgs) {
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    public void onStop() {
        MLog.i("chat:onStop");
        super.onStop();
    }

    @Override
    public void afterTextChanged(Editable s) {
        page = 1;
        isRefresh = true;
        listData.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getChatList(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), page, searchEdt.getText().toString(), pageSize);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        hineEdit();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchEdt.setFocusable(false);
        }
        return false;
    }

    private void hineEdit() {
        KeyboardUtils.hideKeyboard(searchEdt);
    }

    @Override
    public void deleted(int position) {
        // The id is read before removeDataByPosition, because removing the row shifts the later
        // rows down.
        mPresenter.delUchat(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""), listData.get(position).getId());
        adapter.removeDataByPosition(position);
    }

    @Override
    public void showError(String error, int code) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (page == 1) {
            listData.clear();
            adapter.notifyDataSetChanged();
        }
        if (!isRefresh && page > 1) {
            page--;
        }
        if (listData.size() == 0 && code == 102) {
            layout.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_chat);
            emptyBtn.setVisibility(View.GONE);
            msgTextView.setText("暂无聊钢记录");
        }
        if (code == 103) {
            if (TextUtils.isEmpty(appKey)) {
                //没有登陆
                ProgressDialog.getInstance().showLoginDialog(getActivity());
            }
            layout.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_chat);
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("去登录");
            msgTextView.setText("快去登录账号聊天吧~");
            // Puts OnclicelView back on the button, replacing the settings listener that code 1003
            // may have set, so a tap leads to login again.
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnclicelView(v);
                }
            });
        }
        if (1003 == code && listData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            // This replaces the click listener bound to empty_button. Until a login error binds it
            // back, taps open wireless settings instead of reaching OnclicelView.
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Builds a new popup on every call, anchored under the add icon and shifted 100 px to the
     * left. The transparent background, together with the focusable and outside-touchable
     * settings, lets a tap outside the popup dismiss it. Each of the four entries opens a screen
     * through ARouter and then dismisses the popup.
     */
    private void showRightPop() {
        mPopupWindow = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.uchat_fragment_popup, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(addGroup, -100, 0);
        TextView createGroup = mPopupWindow.getContentView().findViewById(R.id.create_group_tv);
        TextView selectGroupTV = mPopupWindow.getContentView().findViewById(R.id.select_group_tv);
        TextView selectGroupBlack = mPopupWindow.getContentView().findViewById(R.id.select_group_black);
        TextView search = mPopupWindow.getContentView().findViewById(R.id.search_chat_tv);
        createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group creation starts with an empty list of preselected friends.
                ARouter.getInstance().build("/activity/ChooseFriendsActivity").withStringArrayList("array", new ArrayList<String>()).navigation();
                mPopupWindow.dismiss();
            }
        });
        selectGroupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/ChooseGroupActivity").navigation();
                mPopupWindow.dismiss();
            }
        });
        selectGroupBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/MyBlackActivity").navigation();
                mPopupWindow.dismiss();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with the flag "business".
                ARouter.getInstance().build("/activity/SearchActivity").withString("flag", "business").navigation();
                mPopupWindow.dismiss();
            }
        });

    }

}
