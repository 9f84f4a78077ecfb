/*
 * Lets the user search circles by keyword and act on each result row. Pressing the search key in
 * mEditText builds a request map and passes it to the presenter. The view callbacks getAllRing and
 * getAllRingNot then refill listData in place, either with the results or with nothing while the
 * empty state is shown. Tapping a row's join control either sends a join request, keeping the row
 * in pendingJoins until joinSuccess, or opens the group chat for a circle already joined; tapping
 * the row itself opens the circle's info page. Leaving through search_edit_cancel or the back key
 * posts a CreateRing event of type 1 and then finishes.
 */
package com.soltenia.uhelp.activity;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RingAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.presenter.SearchRingPresenter;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.SearchRingView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索圈子页面
 */
@SuppressWarnings("ALL")
public class SearchRingActivity extends BaseActivity<SearchRingPresenter> implements TextWatcher, TextView.OnEditorActionListener, SearchRingView {

    @BindView(R.id.search_edit_text)
    EditText mEditText;

    @BindView(R.id.search_content_recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    /**
     * Container for the empty-state image, message and button; getAllRing hides it and
     * getAllRingNot shows it.
     */
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    /**
     * Created in initData and only ever cleared and refilled after that, never reassigned; click
     * positions from the adapter index into it.
     */
    List<RingListData> listData;
    RingAdapter adapter;
    // Row item captured at each join click, keyed by the position sent with the request.
    Map<Integer, RingListData> pendingJoins = new HashMap<>();

    @Override
    protected SearchRingPresenter createPresenter() {
        return new SearchRingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check;
        // LAYOUT_FULLSCREEN lets the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both reflective calls run on every device. Each returns false when the class or field it
        // looks up is absent, and both results are ignored here.
        MIUISetStatusBarLightMode(getWindow(), true);
        FlymeSetStatusBarLightMode(getWindow(), true);
        mEditText.setHint("关键词：区域、分类或圈子名称");
    }

    @Override
    protected void initData() {
        // The activity itself is the TextWatcher and the editor-action listener; only
        // onEditorAction has a body.
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        listData = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RingAdapter(listData);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        mRecyclerView.setAdapter(adapter);

        // position indexes listData, and the switch tells the join control apart from the whole
        // row by view id.
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_ring_join://加入
                        // When getIs_join is 0 a join request is sent; any other value opens the
                        // circle's group chat instead.
                        if (listData.get(position).getIs_join() == 0) {
                            // Request map: a fixed sign, the base class's businessID and appKey,
                            // and the id of the tapped circle.
                            Map<String, Object> map = new HashMap<>();
                            map.put("sign", "youxie");
                            map.put("yewuId", businessID);
                            map.put("appkey", appKey);
                            map.put("circle_group_id", listData.get(position).getId());
                            // Captured before the request so that joinSuccess marks this exact
                            // item. A second click on the same position before a reply replaces
                            // the entry.
                            pendingJoins.put(position, listData.get(position));
                            presenter.joinRing(map, position);
                        } else {
                            // The chat is opened with the circle's chat group id as receiveId, an
                            // empty edtString and chatType "group".
                            ARouter.getInstance().build("/activity/UChatActivity")
                                    .withString("receiveId", listData.get(position).getChat_group_id())
                                    .withString("titleName", listData.get(position).getName())
                                    .withString("leftImg", listData.get(position).getHeadimg())
                                    .withString("g_count", listData.get(position).getCount())
                                    .withString("edtString", "")
                                    .withString("chatType", "group")
                                    .navigation();
                        }
                        break;
                    case R.id.item_ring_layout://圈子
                        // The info page gets the circle's id, head image, name, count and
                        // signature.
                        ARouter.getInstance().build("/activity/RingInfoActivity")
                                .withString("ringId", listData.get(position).getId())
                                .withString("headImg", listData.get(position).getHeadimg())
                                .withString("nameStr", listData.get(position).getName())
                                .withString("nubmerString", listData.get(position).getCount())
                                .withString("signatureStr", listData.get(position).getSignature())
                                .navigation();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.search_edit_cancel, R.id.search_del_img})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.search_edit_cancel://取消
                // Posts the same type-1 CreateRing event as the back key in onKeyDown, then
                // finishes.
                CreateRing ring = new CreateRing();
                ring.setType(1);
                EventBus.getDefault().post(ring);
                finish();
                break;

        }
    }

    @Override
    public void showError(String s, int errorCode) {
        // Only the message is toasted; errorCode is not used.
        showToast(s);
    }

    /**
     * 开启状态栏字体深色模式
     *
     * @param dark 是否深色
     */
    public boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Stays false unless every reflective step below succeeds.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Looks the flag constant up by name. Where that class does not exist,
                // Class.forName throws and the empty catch leaves result false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Only the first argument differs between the branches: the flag itself to turn on
                // dark text, 0 to clear it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }

        }
        // True only when the invoke ran without throwing; any exception is swallowed silently.
        return result;
    }

    /**
     * 开启状态栏字体深色模式
     *
     * @param dark 是否深色
     */
    public boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up on the standard WindowManager.LayoutParams. Where
                // either is not declared, getDeclaredField throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                // setAccessible allows the fields to be read and written even when they are not
                // public.
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads a static field, while meizuFlags is read from this window's
                // own params lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only that one bit and keeps the others. Example: value 0b0100
                // with bit 0b0001 becomes 0b0101 when dark, and 0b0101 goes back to 0b0100
                // otherwise.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect only once they are written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * The three TextWatcher methods are empty, so typing starts no search; a query runs only from
     * onEditorAction.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getContent() {
        // Returns the raw text, untrimmed, so input of only spaces passes the emptiness check in
        // onEditorAction.
        return mEditText.getText().toString();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty input shows a toast and returns true, consuming the action so that nothing else
        // handles it.
        if (TextUtils.isEmpty(getContent())) {
            showToast("请输入内容");
            return true;
        }
        // The keyboard is hidden for any non-empty action, before the action id is checked.
        hineEdit();
        // Only IME_ACTION_SEARCH sends a query; other actions only hide the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Map<String, Object> map = new HashMap<>();
            map.put("sign", "youxie");
            map.put("yewuId", businessID);
            map.put("appkey", appKey);
            map.put("keywords", getContent());
            presenter.getAllRing(map);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hineEdit() {
        // Hides the keyboard using the window token of the view that currently has focus;
        // HIDE_NOT_ALWAYS leaves it open if it was forced open.
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘 （隐藏输入法）
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void getAllRing(List<RingListData> list) {
        // Hides an empty state left over from an earlier search that found nothing.
        layout.setVisibility(View.GONE);
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAllRingNot() {
        // Old results are cleared so that stale rows do not remain under the empty message.
        listData.clear();
        adapter.notifyDataSetChanged();
        layout.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.empty_serch);
        msgTextView.setText("未查找到圈子，换个关键字吧");
    }

    @Override
    public void joinSuccess(int position) {
        // position comes from the join click. The item captured at that click is marked, so a
        // list replaced by a new search in the meantime is left untouched.
        RingListData item = pendingJoins.remove(position);
        if (item != null && listData.contains(item)) {
            // With is_join set to 1, the next click on this row opens the chat instead of sending
            // another join.
            item.setIs_join(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Error models are ignored here; only showError shows anything to the user.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back posts the same type-1 CreateRing event as search_edit_cancel and finishes, and
            // the key is still passed on to super.
            case KeyEvent.KEYCODE_BACK:
                CreateRing ring = new CreateRing();
                ring.setType(1);
                EventBus.getDefault().post(ring);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
