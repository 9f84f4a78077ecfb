/*
 * Screen for searching the chat history of one conversation, a single chat or a group as isGroup
 * says. initView injects the routing extras, and initData asks the presenter for the history's
 * date range and attaches the result adapter. The SearchChatView callbacks feed data back: getTime
 * stores the range, getSrarchData appends hits, and showError shows the empty state. A search
 * starts from the keyboard search action or from picking a start date, and each start clears list
 * first so the next batch replaces the old one.
 */
package com.soltenia.uhelp.activity;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.soltenia.uhelp.adapter.SearchChatAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatHistoryTime;
import com.soltenia.uhelp.bean.SearchChatData;
import com.soltenia.uhelp.presenter.SearchChatPresenter;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.SearchChatView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录搜索
 */
@Route(path = "/activity/SearchChatActivity")
public class SearchChatActivity extends BaseActivity<SearchChatPresenter> implements TextWatcher, TextView.OnEditorActionListener,
        SearchChatView, OnClickItemListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * These views are filled by SearchChatActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.search_chat_edt)
    EditText mEditText;
    @BindView(R.id.search_chat_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * timeView is both the filter label and the button that opens the date picker.
     */
    @BindView(R.id.search_time_layout)
    TextView timeView;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    /**
     * Empty-state container, shown by showError and hidden again by getSrarchData.
     */
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.search_chat_recycler)
    RecyclerView mRecyclerView;
    private SearchChatAdapter adapter;
    /**
     * Result rows; every search clears it before sending, and getSrarchData appends the batch that
     * comes back.
     */
    private List<SearchChatData> list;
    /**
     * The four routed fields are written from the Intent by the ARouter syringe and hold their
     * defaults until inject runs.
     */
    @Autowired
    String titleName;
    @Autowired
    String receiveYewuId;
    @Autowired
    boolean isGroup;
    @Autowired
    String leftImg;
    /**
     * Both are set together by getTime(ChatHistoryTime) and must be three dash-separated integers,
     * year-month-day, because showTimeDialog splits them that way; an empty startTime blocks the
     * picker.
     */
    String startTime;
    String endTime;
    /**
     * Start-date filter in yyyy-MM-dd form from the picker; null until a date is picked, and sent
     * with every search as is.
     */
    String time;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chat;
    }

    @Override
    protected SearchChatPresenter createPresenter() {
        return new SearchChatPresenter(this);
    }

    @Override
    protected void initView() {
        //全面屏沉浸式
        if (Build.VERSION.SDK_INT>=23){
            //设置沉浸式，状态栏字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //设置状态栏字体颜色为黑色
        MIUISetStatusBarLightMode(getWindow(), true);
        // Both vendor helpers return false and leave the window unchanged when their hidden fields
        // are absent, so they can be called on any device.
        FlymeSetStatusBarLightMode(getWindow(), true);
        // Injection must come before any read of titleName, receiveYewuId, isGroup or leftImg,
        // which initData passes to the presenter and adapter.
        ARouter.getInstance().inject(this);
        list = new ArrayList<>();
        // The watcher methods are empty, so typing alone sends nothing; searches run on the editor
        // action or a picked date.
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initData() {
        // Until getTime(ChatHistoryTime) stores the range, tapping the filter label only shows a
        // no-records toast.
        presenter.getHistoryTime(businessID,appKey,receiveYewuId,isGroup);
        // Besides the routed values, the adapter gets the values saved under headimg and name,
        // each an empty string when absent.
        adapter=new SearchChatAdapter(list,titleName,isGroup,leftImg,businessID,sharedPre.getValue("headimg",""),sharedPre.getValue("name",""));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.type_line_color)));
        adapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.search_time_layout, R.id.search_chat_cancel})
    public void OnCliclkView(View view) {
        switch (view.getId()) {
            case R.id.search_chat_cancel:
                finish();
                break;
            case R.id.search_time_layout:
               if (TextUtils.isEmpty(startTime)){
                   showToast("暂无聊天记录");
               }else {
                   KeyboardUtils.hideKeyboard(mEditText);
                   showTimeDialog();
               }
                break;
        }
    }

    private void showTimeDialog() {
        // 选中时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Example: a month part of 3 becomes Calendar month 2, since Calendar months start at
        // zero; a string without three numeric parts throws here.
        String[] sTime = startTime.split("-");
        String[] eTime = endTime.split("-");
        startDate.set(Integer.valueOf(sTime[0]), Integer.valueOf(sTime[1]) - 1, Integer.valueOf(sTime[2]));
        endDate.set(Integer.valueOf(eTime[0]), Integer.valueOf(eTime[1]) - 1, Integer.valueOf(eTime[2]));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time=getTime(date);
                timeView.setText(Html.fromHtml("筛选条件：<font color=\"#4B8FFF\">从" + getTime(date) + "起</font>"));
                list.clear();
                presenter.getSearchChat(businessID,appKey,receiveYewuId,isGroup,time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("请选择起始时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.tabSelectedTextColor))
                .setCancelColor(getResources().getColor(R.color.tabnomerTextColor))
                .setTitleColor(getResources().getColor(R.color.tabSelectedTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setTitleBgColor(0xFFFAFAFA)
                .setBgColor(0xFFFAFAFA)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the device's default locale and time zone; month and day come out zero-padded.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showError(String error, int errorCode) {
        // Every error shows the empty state naming the current query. The list, cleared when the
        // search was sent, is redrawn empty.
        layout.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.empty_chat);
        msgTextView.setText(Html.fromHtml("没有找到<font color=\"#4B8FFF\">“" + getContent() + "”</font>相关聊天记录"));
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (TextUtils.isEmpty(getContent())){
            showToast("请输入内容");
            return true;
        }
        KeyboardUtils.hideKeyboard(mEditText);
        if (actionId == 3) {
            list.clear();
            presenter.getSearchChat(businessID,appKey,receiveYewuId,isGroup,time);
        }
        return false;
    }

    @Override
    public String getContent() {
        return mEditText.getText().toString();
    }

    @Override
    public void getSrarchData(List<SearchChatData> mData) {
        layout.setVisibility(View.GONE);
        list.addAll(mData);
        adapter.setText(getContent());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getTime(ChatHistoryTime data) {
        startTime=data.getStar_time();
        endTime=data.getEnd_time();
    }

    @Override
    public void onClickItem(View view, int position) {
        ARouter.getInstance().build("/activity/ChatHistoryActivity").withString("titleName",titleName).withString("leftImg",leftImg).withBoolean("isGroup",isGroup).withInt("chatId",Integer.valueOf(list.get(position).getId())).withString("receiveYewuId",receiveYewuId).navigation();
    }

    /**
     * Sets or clears a vendor dark-text status bar flag by reflection. The flag value is read from
     * a class looked up by name and applied through the window's setExtraFlags(value, mask). Any
     * failure, such as that class being absent, is swallowed and false returned.
     */
    public boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // Passing darkModeFlag as both value and mask sets just that bit; a value of 0
                    // with the same mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
    /**
     * Does the same through fields of WindowManager.LayoutParams: it reads a static bit, sets or
     * clears it in the window's own flags field and writes the params back. It returns false on
     * any reflection failure.
     */
    public boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // A null instance works here because the bit field is static.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Example: flags 0b100 with bit 0b001 become 0b101 when dark, and 0b101 masked
                    // with ~bit goes back to 0b100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Edits to the params from getAttributes take effect only once they are set back
                // on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        smartRefreshLayout.finishLoadMore();
    }
}
