/*
 * Runs a keyword search with three result kinds, picked by tabs and held in typeId, and shows each
 * kind page by page in one shared RecyclerView. A search starts from the keyboard search action, a
 * history chip, a tab click or a pull to refresh; each of these sets page, and then a presenter
 * call for the current typeId goes out. Pages come back through the SearchResView methods, which
 * replace the list on page 1 and append on later pages, or through showError, which rolls page
 * back. Search history is read from and saved to sharedPre, and row clicks open chat, the dialer,
 * detail pages or a map dialog fed by an asynchronous geocode.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.FlowAdapter;
import com.soltenia.uhelp.adapter.HomeTypeInfoAdapter;
import com.soltenia.uhelp.adapter.InventorAdapter;
import com.soltenia.uhelp.adapter.ProductAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.presenter.SearchResPresent;
import com.soltenia.uhelp.util.FlowLayoutManager;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.SearchResView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/activity/SearchResActivity")
public class SearchResActivity extends BaseActivity<SearchResPresent> implements SearchResView, TextWatcher, TextView.OnEditorActionListener, OnClickItemListener, GeocodeSearch.OnGeocodeSearchListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.searchs_all)
    TextView searchsAll;
    @BindView(R.id.searchs_all_line)
    TextView searchsAllLine;
    @BindView(R.id.searchs_person)
    TextView searchsPerson;
    @BindView(R.id.searchs_person_line)
    TextView searchsPersonLine;
    @BindView(R.id.searchs_kcs)
    TextView searchsKcs;
    @BindView(R.id.searchs_kcs_line)
    TextView searchsKcsLine;
    @BindView(R.id.search_recyclerciew)
    RecyclerView historyRecycle;
    @BindView(R.id.search_recycle_view)
    RecyclerView searchRecycle;
    @BindView(R.id.searchs_edt)
    EditText mEditText;
    @BindView(R.id.search_res_layout)
    LinearLayout layout;
    @BindView(R.id.searchs_cancel)
    TextView searchsCancel;
    @BindView(R.id.search_res_tab)
    LinearLayout tabLayout;

    /**
     * Chip adapter for the history strip; it shares historyList, so clearing that list and
     * notifying empties the strip.
     */
    private FlowAdapter adapter;
    /**
     * A copy of the stored search history, taken once in initView; saves made later by hineEdit or
     * dispatchTouchEvent go to sharedPre only and do not show up here.
     */
    private List<String> historyList;
    /**
     * Rows for typeId 1. The same list object is handed to ProductAdapter, so it is cleared and
     * appended in place and is not reassigned after initView.
     */
    List<ProductData> productDataList;
    ProductAdapter productAdapter;

    private HomeTypeInfoAdapter homeTypeInfoAdapter;
    List<HomeTypeDataRes> dataResList = new LinkedList<>();
    /**
     * Rows for typeId 3; onClickItem also indexes it by position, so it must match what
     * InventorAdapter shows.
     */
    private List<InventoryData> inventoryData;
    private InventorAdapter inventorAdapter;

    /**
     * Filled from the "city" intent extra by the generated injector when initView calls ARouter
     * inject; it is null if the extra is absent.
     */
    @Autowired
    String city;

    /**
     * Selects the result kind: 1 routes secrchData to getProductData, 2 to getHomeListData, and
     * any other value to getKcsData. Tab clicks set 1, 2 or 3, and showError and onClickItem read
     * it to pick a list.
     */
    private int typeId = 1;            //title 的id

    /**
     * Created in initData with this activity as listener; both address rows in onClickItem start
     * lookups on it, so initData must have run first.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Destination coordinates for the map apps, latitude in gotoLat and longitude in gotoLng; each
     * lookup first resets them to 0.0, and onGeocodeSearched overwrites them when a match arrives.
     */
    private double gotoLat;
    private double gotoLng;

    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.search_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The 1-based page of the current search. Each result callback and showError checks page == 1
     * to choose between replacing and appending, so it must be set before the request goes out.
     */
    private int page = 1;


    @Override
    protected SearchResPresent createPresenter() {
        return new SearchResPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_res;
    }

    @Override
    protected void initView() {
        // On API 23 and up, the layout extends under the status bar and the light-status-bar flag
        // makes its icons dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 6.0以上
        }
        // Two vendor-specific reflective attempts at dark status bar icons; each returns false
        // when its hidden class or field is missing, and both results are ignored here.
        MIUISetStatusBarLightMode(getWindow(), true);
        FlymeSetStatusBarLightMode(getWindow(), true);
        // This must run before anything reads city, because the generated injector copies the
        // intent extra into the field.
        ARouter.getInstance().inject(this);
        // historyList must exist before FlowAdapter is built on it.
        historyList = new ArrayList<>();
        productDataList = new ArrayList<>();
        historyRecycle.setLayoutManager(new FlowLayoutManager());
        MLog.i(sharedPre.getHomeSearchHistory().toString());
        historyList.addAll(sharedPre.getHomeSearchHistory());
        adapter = new FlowAdapter(historyList);
        historyRecycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        inventoryData = new LinkedList<>();
        // A chip tap puts that entry in the box and starts a fresh search from page 1 with the
        // current typeId.
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // The text is read from the stored history as returned now, indexed by the chip
                // position, not from historyList; setSelection puts the cursor after the last
                // character.
                mEditText.setText(sharedPre.getHomeSearchHistory().get(position));
                mEditText.setSelection(sharedPre.getHomeSearchHistory().get(position).length());
                page = 1;
                secrchData();
            }
        });
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        searchsAll.setSelected(true);
        searchsAllLine.setSelected(true);
        // A pull down calls onRefresh and a pull up calls onLoadMore; both go through secrchData.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);


    }

    @Override
    protected void initData() {
        searchRecycle.setLayoutManager(new LinearLayoutManager(this));
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * This uses the current page as it is: a new search sets it to 1 first, and a load-more
     * advances it. The request that goes out depends only on typeId and the trimmed text.
     */
    private void secrchData() {
        // Hides the history area and shows the tabs so the results take its place; the tab clicks
        // in onViewClicked call the presenter directly and skip this step.
        layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        // Each call passes the trimmed text, so a box holding only spaces sends an empty keyword.
        if (typeId == 1)
            presenter.getProductData(businessID, appKey, getContent(),page);    //产品
        else if (typeId == 2)
            presenter.getHomeListData(businessID, appKey, getContent(),page);   //人才
        else
            presenter.getKcsData(businessID, appKey, getContent(),page);     //库存商
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Closes the spinner that the request started: refresh for page 1, load-more otherwise. A
        // failed load-more also steps page back, so a retry asks for the same page; for example,
        // onLoadMore moves page from 1 to 2 and the error brings it back to 1.
        if (page == 1)
        smartRefreshLayout.finishRefresh();
        else {
        smartRefreshLayout.finishLoadMore();
        page--;
        }
        // If the current kind already shows rows, they stay and only a toast appears; typeId 1
        // checks productDataList, 2 checks dataResList and 3 checks inventoryData. An empty list
        // falls through to the empty state.
        if (typeId == 1 && productDataList.size() != 0) {
            showToast(errorMsg);
            return;
        } else if (typeId == 2 && dataResList.size() != 0) {
            showToast(errorMsg);
            return;
        } else if (typeId == 3 && inventoryData.size() != 0) {
            showToast(errorMsg);
            return;
        }
        // Empty state for a failed search with nothing on screen: the history is hidden, the tabs
        // are shown, and the empty layout appears with the not-found image and message.
        layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.empty_serch);
        msgTextView.setText("未查找到资源，换个关键字吧");

    }

    @OnClick({R.id.search_del_img, R.id.searchs_all, R.id.searchs_person, R.id.searchs_kcs, R.id.searchs_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears both the chips on screen and the stored history; historyList is cleared in
            // place because the adapter holds the same list.
            case R.id.search_del_img:                  //删除搜索历史
                historyList.clear();
                adapter.notifyDataSetChanged();
                sharedPre.cleanSearchData();
                break;
            case R.id.searchs_all:                    //产品
                // Each tab clears the box, sets its hint, resets page to 1 and recolors the three
                // labels and underlines so only the chosen one is highlighted. Because the box is
                // cleared first, the request sent for the new tab carries an empty keyword.
                mEditText.setText("");
                mEditText.setHint("关键词:品名 规格 产地,例:螺纹钢 26 沙钢");
                typeId = 1;
                page = 1;
                searchsAll.setTextColor(getResources().getColor(R.color.home_text_color));
                searchsAllLine.setSelected(true);
                searchsPerson.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsPersonLine.setSelected(false);
                searchsKcs.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsKcsLine.setSelected(false);
                presenter.getProductData(businessID, appKey, getContent(),page);
                break;
            case R.id.searchs_person:               //人才
                mEditText.setText("");
                mEditText.setHint("关键词：姓名、手机号");
                page = 1;
                typeId = 2;
                searchsAll.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsAllLine.setSelected(false);
                searchsPerson.setTextColor(getResources().getColor(R.color.home_text_color));
                searchsPersonLine.setSelected(true);
                searchsKcs.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsKcsLine.setSelected(false);
                presenter.getHomeListData(businessID, appKey, getContent(),page);
                break;
            case R.id.searchs_kcs:                 //库存商
                mEditText.setText("");
                mEditText.setHint("关键词：公司名称");
                typeId = 3;
                page = 1;
                searchsAll.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsAllLine.setSelected(false);
                searchsPerson.setTextColor(getResources().getColor(R.color.home_text_sec_color));
                searchsPersonLine.setSelected(false);
                searchsKcs.setTextColor(getResources().getColor(R.color.home_text_color));
                searchsKcsLine.setSelected(true);
                presenter.getKcsData(businessID, appKey, getContent(),page);
                break;
            case R.id.searchs_cancel:
                // With text in the box, cancel only clears it; with an empty or blank box, it
                // closes the screen.
                if (TextUtils.isEmpty(getContent()))
                    finish();
                else
                    mEditText.setText("");
                break;
        }
    }


    /**
     * Looks up a hidden window class by name, reads its static flag constant, and calls
     * setExtraFlags(value, mask) on the window by reflection. With darkmode the flag serves as
     * both value and mask, so it gets set; otherwise a value of 0 under the same mask clears it.
     * Any reflection failure is caught and the result stays false.
     */
    public boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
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
     * Edits a hidden int field of the window's LayoutParams by reflection: it reads a static bit
     * constant, sets or clears that bit in the field, and writes the attributes back. It returns
     * true only if every step succeeds.
     */
    public boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Example: a value of 0b0100 with bit 0b0001 becomes 0b0101 when dark, and
                    // 0b0101 becomes 0b0100 when not.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone has no effect until the window receives the attributes again.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
        }
    }

    /**
     * The trimmed text of the box; a box of only spaces yields an empty string, so every emptiness
     * check in this class treats it as empty.
     */
    private String getContent() {
        return mEditText.getText().toString().trim();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty box consumes the editor action with a toast and returns true, so no search or
        // save happens.
        if(TextUtils.isEmpty(getContent())){
            showToast("请输入内容");
            return true;
        }
        // Runs for any editor action when there is text, hiding the keyboard and saving the
        // keyword, but only the search action starts a page-1 search.
        hineEdit();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {   //键盘回车
            page = 1;
            secrchData();
        }
        return false;
    }

    private void hineEdit() {
        //隐藏输入法并保存搜索记录
        InputMethodManager inputMethodManager = (InputMethodManager) mEditText
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (!TextUtils.isEmpty(getContent())) {
            MLog.i(getContent());
            sharedPre.saveHomeHistory(getContent());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down the focused view is checked: if it is an EditText and the touch
        // lands outside it, the keyboard is closed and the text is saved. The event is then
        // dispatched as usual, so the tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();      // 当前焦点
            if (isShouldHideInput(v, ev)) {//判断是否点击在输入框之外
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //点击在输入框之外，关闭键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (!TextUtils.isEmpty(getContent())) {
                    sharedPre.saveHomeHistory(getContent());
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's view tree first and fall back to onTouchEvent when
        // nothing there consumes the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its rectangle in
     * window coordinates; any other focused view, or none, gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch on the edge counts as outside. Example: left 40
            // and width 600 give right 640; with y inside, x 640 returns true and x 639 returns
            // false.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置在当前焦点之内
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public void onClickItem(View v, int position) {
        // Dispatches by the id of the tapped child view. The chat and business-address rows read
        // dataResList, kcs_res_uchat and kcs_res_content read inventoryData, product_item_shop
        // reads productDataList, and the dial and detail cases choose a list by typeId.
        switch (v.getId()) {
            case R.id.home_type_chat:
                // Opens chat with the row's id, name, avatar and card status; the card status is
                // turned into a string by concatenation.
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataResList.get(position).getYewu().getId())
                        .withString("titleName", dataResList.get(position).getYewu().getName())
                        .withString("leftImg", dataResList.get(position).getYewu().getHeadimg())
                        .withString("cardState", dataResList.get(position).getYewu().getCard_status() + "")
                        .navigation();
                break;
            case R.id.home_type_business_ads:
                //导航
                String string = dataResList.get(position).getYewu().getAddress() + dataResList.get(position).getYewu().getDetailed_addr();
                // The geocode runs asynchronously while the dialog opens at once. The map buttons
                // use gotoLat and gotoLng, which are 0.0 until onGeocodeSearched sets them for
                // this address.
                gotoLat = 0.0;
                gotoLng = 0.0;
                // The second argument is the city limit for the lookup; an empty string sets none.
                GeocodeQuery query = new GeocodeQuery(string, "");
                geocoderSearch.getFromLocationNameAsyn(query);
                showNavigationDialog(string);
                break;
            case R.id.home_type_phone:
            case R.id.kcs_res_call:
                // Serves two row layouts and picks the list by typeId; with typeId 1 it does
                // nothing. ACTION_DIAL opens the dialer with the number filled in, without placing
                // the call.
                if (typeId == 2) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataResList.get(position).getYewu().getPhonenum()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                } else if (typeId == 3) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + inventoryData.get(position).getYewu().getPhonenum()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.home_type_item_image:                                    //跳转产品信息页面
            case R.id.kcs_res_circle:
            case R.id.inventor_layout:
                // All three detail branches send the same extras from the matching list, with
                // is_salesman fixed at 1 and flag set to "share"; an empty avatar is replaced by
                // the fixed share image URL.
                if (typeId == 1) {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", productDataList.get(position).getYewu().getName())
                            .withString("url", productDataList.get(position).getYewu().getUrl())
                            .withString("address", productDataList.get(position).getYewu().getAddress() + productDataList.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", productDataList.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(productDataList.get(position).getYewu().getHeadimg()) ? "https://assets.example/Uploads/wechat_share.png" : productDataList.get(position).getYewu().getHeadimg())
                            .withString("flag", "share")
                            .navigation();
                } else if (typeId == 2) {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", dataResList.get(position).getYewu().getName())
                            .withString("url", dataResList.get(position).getYewu().getUrl())
                            .withString("address", dataResList.get(position).getYewu().getAddress() + dataResList.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", dataResList.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(dataResList.get(position).getYewu().getHeadimg()) ? "https://assets.example/Uploads/wechat_share.png"
                                    : dataResList.get(position).getYewu().getHeadimg())
                            .withString("flag", "share")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", inventoryData.get(position).getYewu().getName())
                            .withString("url", inventoryData.get(position).getYewu().getUrl())
                            .withString("address", inventoryData.get(position).getYewu().getAddress() + inventoryData.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", inventoryData.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(inventoryData.get(position).getYewu().getHeadimg()) ? "https://assets.example/Uploads/wechat_share.png" :
                                    inventoryData.get(position).getYewu().getHeadimg())
                            .withString("flag", "share")
                            .navigation();
                }
                break;
            case R.id.kcs_res_uchat:                      //我司是商家  发起聊天商家  我司不是商家  发起聊天  是商家就跳转界面
                // A row whose is_salesman is 1 opens business selection with its id; any other
                // value opens chat directly.
                if (inventoryData.get(position).getIs_salesman() == 1) {
                    ARouter.getInstance().build("/activity/SelectBusinessActivity")
                            .withString("id", inventoryData.get(position).getYewu().getId())
                            .navigation();

                } else {
                    // Adding "" turns a null avatar into the text "null" instead of passing null.
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId", inventoryData.get(position).getYewu().getId())
                            .withString("titleName", inventoryData.get(position).getYewu().getName())
                            .withString("leftImg", inventoryData.get(position).getYewu().getHeadimg() + "")
                            .withString("cardState", inventoryData.get(position).getYewu().getCard_status() + "")
                            .navigation();
                }
                break;
            case R.id.kcs_res_content:
                // Same flow as the business-address row, for a kcs row: reset the coordinates,
                // start the lookup, then show the dialog at once.
                String sting = inventoryData.get(position).getYewu().getAddress() + inventoryData.get(position).getYewu().getDetailed_addr();
                GeocodeQuery locationQuery = new GeocodeQuery(sting, "");
                gotoLat = 0.0;
                gotoLng = 0.0;
                geocoderSearch.getFromLocationNameAsyn(locationQuery);
                showNavigationDialog(sting);
                break;
            case R.id.product_item_shop:       //跳转产品商家信息页面
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", productDataList.get(position).getYewu().getName())
                        .withString("url", productDataList.get(position).getYewu().getUrl())
                        .withString("address", productDataList.get(position).getYewu().getAddress() + productDataList.get(position).getYewu().getDetailed_addr())
                        .withString("receiveId", productDataList.get(position).getYewu().getId())
                        .withInt("is_salesman", 1)
                        .withString("imgPath", TextUtils.isEmpty(productDataList.get(position).getYewu().getHeadimg()) ? "https://assets.example/Uploads/wechat_share.png"
                                : productDataList.get(position).getYewu().getHeadimg())
                        .withString("flag", "share")
                        .navigation();
                break;
        }

    }

    @Override
    public void getInventoryList(List<InventoryData> inventoryData) {
        // On page 1 the old rows are dropped before appending and a new adapter is bound; a
        // later page only notifies the bound one, so the list keeps its scroll position.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            this.inventoryData.clear();
        } else
            smartRefreshLayout.finishLoadMore();
        // An empty page still hides the empty layout and appends nothing; unlike
        // SetHomeTypeListData, there is no separate empty case here.
        emptyLayout.setVisibility(View.GONE);
        this.inventoryData.addAll(inventoryData);
        // A new adapter is also built when page is above 1 but searchRecycle shows a different
        // adapter, so appended rows go to the adapter on screen.
        if (page == 1 || inventorAdapter == null || searchRecycle.getAdapter() != inventorAdapter) {
            inventorAdapter = new InventorAdapter(this.inventoryData);
            searchRecycle.setAdapter(inventorAdapter);
        }
        inventorAdapter.notifyDataSetChanged();
        inventorAdapter.setOnClickItemListener(this);
    }

    @Override
    public void getProductData(List<ProductData> productDataList) {
        // The same page-1 clear and bind, then append, as for inventory.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            this.productDataList.clear();
        } else
            smartRefreshLayout.finishLoadMore();

        emptyLayout.setVisibility(View.GONE);
        this.productDataList.addAll(productDataList);
        // Same rebinding rule as for inventory; ProductAdapter also receives this activity as its
        // second argument.
        if (page == 1 || productAdapter == null || searchRecycle.getAdapter() != productAdapter) {
            productAdapter = new ProductAdapter(this.productDataList, this);
            searchRecycle.setAdapter(productAdapter);
        }
        productAdapter.setOnClickItemListener(this);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void SetHomeTypeListData(List<HomeTypeDataRes> dataResList) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            this.dataResList.clear();
        } else
            smartRefreshLayout.finishLoadMore();
        // An empty result swaps the empty-state image and text and leaves emptyLayout visibility
        // untouched. On page 1 the old rows have already been cleared above.
        if (dataResList.size() == 0) {
            imageView.setImageResource(R.mipmap.empty_res);
            msgTextView.setText("暂无资源");
            // An empty first page binds the cleared list, so no earlier row stays on screen; a
            // later page keeps the bound adapter.
            if (page == 1) {
                searchRecycle.setAdapter(homeTypeInfoAdapter = new HomeTypeInfoAdapter(this.dataResList));
            }
            return;
        }
        // Only a non-empty result hides the history area here; the other two callbacks leave it as
        // it is.
        layout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        this.dataResList.addAll(dataResList);
        if (page == 1 || homeTypeInfoAdapter == null || searchRecycle.getAdapter() != homeTypeInfoAdapter) {
            homeTypeInfoAdapter = new HomeTypeInfoAdapter(this.dataResList);
            searchRecycle.setAdapter(homeTypeInfoAdapter);
        }
        homeTypeInfoAdapter.setOnClickItemListener(this);
        // The notify is queued on the calling thread's Looper instead of running now, so it
        // happens after the current message finishes; homeTypeInfoAdapter is read when the notify
        // runs, not when it is posted.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                homeTypeInfoAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void SetDaiMaiSuc(int MaiSuc) {

    }

    @Override
    public void onErrorCode(BaseModel mode) {

    }

    @Override
    public String getCity() {
        return city;
    }

    /**
     * 导航弹出框
     *
     * @param mAddress
     */
    private void showNavigationDialog(final String mAddress) {
        // Builds a bottom sheet with the address as its title and one button for each map app,
        // plus cancel. Each map button reads gotoLat and gotoLng when tapped, so a geocode result
        // that arrives while the sheet is open is still used.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView gaode = (TextView) contentView.findViewById(R.id.navigation_gaode);
        TextView deault = (TextView) contentView.findViewById(R.id.title_navigation);
        TextView baidu = (TextView) contentView.findViewById(R.id.navigation_baidu);
        TextView tencent = (TextView) contentView.findViewById(R.id.navigation_tencent);
        TextView navicat = (TextView) contentView.findViewById(R.id.navigation_cancel);

        deault.setText(mAddress);
        bottomDialog.setContentView(contentView);
        // getLayoutParams is read after setContentView, which attaches the inflated view with
        // layout params; the view was inflated without a parent, so before that it had none. The
        // width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                bottomDialog.cancel();
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });
        tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                bottomDialog.dismiss();
            }
        });
        navicat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }


    /**
     * 根据包名检测某个APP是否安装
     *
     * @param packageName 包名
     * @return true 安装 false 未安装
     */
    private boolean isPkgInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that is caught
        // and turned into false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void goToGaodeMap(String address) {
        // Launches the app only if its package is present; otherwise it shows a tip.
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // The route URI carries the coordinates and the encoded address; for example, gotoLat
            // 31.2 and gotoLng 121.5 give dlat=31.2&dlon=121.5. If no geocode result has arrived,
            // both are 0.0.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=softname" + "&sname=我的位置&dlat="
                    + gotoLat + "&dlon=" + gotoLng + "&dname=" + Uri.encode(address) + "&dev=0&m=1&t=2");
            intent.setData(uri);
            startActivity(intent);
        } else {
            ProgressDialog.getInstance().showTips(this, "您尚未安装高德地图或地图版本过低");
        }
    }

    private void goToBaidu(String address) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            // Any failure to start the app, such as no activity handling the URI, is caught and
            // nothing is shown.
            try {
                Intent intent = new Intent();
                // The destination is written as latlng:lat,lng|name:address; the ',' char is
                // appended as a comma because the left side is already a String, for example
                // latlng:31.2,121.5.
                intent.setData(Uri.parse("baidumap://map/direction?" + "destination=" + "latlng:"
                        + gotoLat + ',' + gotoLng + "|name:" + Uri.encode(address) + "&" +
                        "mode=driving&" + "src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            ProgressDialog.getInstance().showTips(this, "您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * 前往腾讯地图
     */
    private void goToTencentMap(String address) {
        if (isPkgInstalled("com.tencent.map")) {
            StringBuffer stringBuffer = new StringBuffer()
                    .append("qqmap://map/routeplan?type=drive").append("&tocoord=")
                    .append(gotoLat).append(",").append(gotoLng).append("&to=" + Uri.encode(address));
            startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString())));
        } else {
            ProgressDialog.getInstance().showTips(this, "请先安装腾讯地图客户端");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used. A failed lookup or an empty list leaves the 0.0 set when
        // the lookup started.
        // gotoLat always ends up with the latitude and gotoLng with the longitude, whatever the
        // local names say.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            final double longitudeItem = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            final double latitudeItem = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            gotoLat = longitudeItem;
            gotoLng = latitudeItem;

        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh restarts the current kind and keyword from page 1, so the callback
        // replaces the list.
        page = 1;
        secrchData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and steps back in showError if it fails. Its
        // result is appended because page is no longer 1.
        page++;
       secrchData();
    }
}
