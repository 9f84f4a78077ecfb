/*
 * Search screen that sends the typed keyword to one of three presenter searches and shows the
 * answers in a single result list, with past keywords shown as tappable chips above it. The
 * injected extras pick the mode: flag "business" searches contacts; otherwise flagId 0 searches
 * home-type entries and any other flagId searches inventory. Each mode owns one list that its
 * adapter wraps. Presenter callbacks clear and refill that list in place and switch between the
 * result list and the empty panel. Item taps route to chat, a detail web view, the dialer or a
 * navigation dialog, whose map links use coordinates filled in asynchronously by the geocoder
 * callback.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.soltenia.uhelp.adapter.ComplainAdapter;
import com.soltenia.uhelp.adapter.FlowAdapter;
import com.soltenia.uhelp.adapter.HomeTypeInfoAdapter;
import com.soltenia.uhelp.adapter.InventorAdapter;
import com.soltenia.uhelp.adapter.MapBusiNessAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.SearchData;
import com.soltenia.uhelp.presenter.SearchPresenter;
import com.soltenia.uhelp.util.FlowLayoutManager;
import com.soltenia.uhelp.view.SearchView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered under this route path, so other screens open it through ARouter and pass the flag,
 * flagId and productnameId extras that choose the search mode.
 */
@Route(path = "/activity/SearchActivity")
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView, TextWatcher,
        TextView.OnEditorActionListener, OnClickItemListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.search_edit_text)
    EditText mEditText;
    @BindView(R.id.search_recyclerciew)
    RecyclerView mRecyclerView;
    /**
     * Chip adapter over historyList, created in initData in every mode and shared by all three
     * modes.
     */
    private FlowAdapter adapter;
    /**
     * The only result list; initData gives it the mode's adapter, and it stays hidden until a
     * callback brings a non-empty result.
     */
    @BindView(R.id.search_content_recycle)
    RecyclerView resultRecycle;
    private InventorAdapter inventorAdapter;
    private MapBusiNessAdapter busiNessAdapter;
    /**
     * Only ever compared with "business"; any other value, including null when the extra is
     * absent, falls into the flagId branches.
     */
    @Autowired
    String flag;//search的标志位，来源不同 用于区分
    /**
     * 0 selects home-type search and any other value selects inventory search; it is ignored when
     * flag is "business".
     */
    @Autowired
    int flagId;
    /**
     * Empty-result panel, made visible only by showError and hidden again by each result callback.
     */
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    /**
     * Inventory results, used when flagId is not 0; cleared and refilled in place so that
     * inventorAdapter, which wraps this same list, sees every change.
     */
    private List<InventoryData> dataList;
    /**
     * Home-type results for flagId 0, wrapped by homeTypeInfoAdapter; the item handlers in
     * initData index it by adapter position.
     */
    List<HomeTypeDataRes> dataResList;
    private HomeTypeInfoAdapter homeTypeInfoAdapter;
    /**
     * Id of the contact whose complaint button was tapped, kept until the complaint dialog's
     * submit sends it.
     */
    private String complainId;
    private String complainContent;
    /**
     * Contact results for business mode, wrapped by busiNessAdapter and indexed by position in
     * onClickItem.
     */
    List<MapBusinessData> businessData;
    /**
     * Created at the end of initData; each address-tap handler queries it, so those handlers need
     * initData to have finished.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Chip texts for the current mode, copied from storage once in initData; later saves to
     * storage are not added to it.
     */
    List<String> historyList;
    /**
     * Sent with home-type and inventory searches; business searches do not use it.
     */
    @Autowired
    String productnameId;
    /**
     * Coordinates used by the map buttons. They hold the result of the last completed geocode,
     * and are 0.0 until one succeeds or when the last one found nothing.
     */
    private double gotoLng;
    private double gotoLat;
    /**
     * Index into dataResList whose state SetDaiMaiSuc flips; it is not assigned within this class.
     */
    int positionId;


    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * Runs the screen setup that the rest of the class depends on. It makes the status bar light,
     * fills the routed fields and attaches this activity as the text and editor listener. It also
     * creates the lists that the adapters in initData will wrap.
     */
    @Override
    protected void initView() {
        // The light-status-bar system flag is applied only from API 23; the two vendor calls below
        // try their own reflection paths instead.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both vendor calls return false when the reflected members are missing, and the results
        // are ignored, so devices without them just skip these steps.
        MIUISetStatusBarLightMode(getWindow(), true);
        FlymeSetStatusBarLightMode(getWindow(), true);
        // Fills flag, flagId and productnameId from the intent; every mode branch below and in the
        // callbacks reads these fields.
        ARouter.getInstance().inject(this);
        //监听搜索框输入变化
        mEditText.addTextChangedListener(this);
        //监听键盘的搜索动作
        mEditText.setOnEditorActionListener(this);
        // Each list is created once and from then on only cleared and refilled, because the
        // adapters keep references to these exact instances.
        dataList = new LinkedList<>();
        dataResList = new LinkedList<>();
        businessData = new LinkedList<>();
        historyList = new ArrayList<>();
    }


    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    /**
     * The delete icon clears the shown chips and the stored history of the current mode; the
     * cancel text closes the screen.
     */
    @OnClick({R.id.search_del_img, R.id.search_edit_cancel})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.search_del_img://清除历史记录
                historyList.clear();
                adapter.notifyDataSetChanged();
                // Business mode owns the contact history store; every other mode, inventory
                // included, clears the shared home-type store.
                if (TextUtils.equals("business", flag)) {
                    //通讯录
                    sharedPre.cleanPeopel();
                } else {
                    //家电分类搜索
                    sharedPre.cleanType();
                }
                break;
            case R.id.search_edit_cancel://搜索取消
                finish();
                break;

        }
    }

    /**
     * Hides both the result list and the empty panel, then wires the mode's adapter and item
     * listener. Business mode uses busiNessAdapter with this activity as listener, flagId 0 uses
     * homeTypeInfoAdapter and any other value uses inventorAdapter. The chip list and the geocoder
     * are set up last, for all modes.
     */
    @Override
    protected void initData() {
        resultRecycle.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // Chips wrap across rows, while the results stack in a vertical list.
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        resultRecycle.setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.equals("business", flag)) {
            //通讯录
            mEditText.setHint("请输入姓名");
            // Business mode shows the contact history; its result taps go to this activity's
            // onClickItem.
            historyList.addAll(sharedPre.getSearchHistory());
            adapter = new FlowAdapter(historyList);
            busiNessAdapter = new MapBusiNessAdapter(businessData);
            resultRecycle.setAdapter(busiNessAdapter);
            busiNessAdapter.setOnClickItemListener(this);
        } else {
            //家电分类搜索
            historyList.addAll(sharedPre.getHomeTypeHistory());
            adapter = new FlowAdapter(historyList);
            // Outside business mode, flagId 0 picks home-type results; any other value, for
            // example 1, picks inventory results.
            if (flagId == 0) {
                homeTypeInfoAdapter = new HomeTypeInfoAdapter(dataResList);
                resultRecycle.setAdapter(homeTypeInfoAdapter);
                homeTypeInfoAdapter.notifyDataSetChanged();
                homeTypeInfoAdapter.setOnClickItemListener(new OnClickItemListener() {
                    @Override
                    public void onClickItem(View view, int position) {
                        switch (view.getId()) {
                            case R.id.home_type_chat://聊天
                                ARouter.getInstance().build("/activity/UChatActivity")
                                        .withString("receiveId", dataResList.get(position).getYewu().getId())
                                        .withString("titleName", dataResList.get(position).getYewu().getName())
                                        .withString("leftImg", dataResList.get(position).getYewu().getHeadimg())
                                        .withString("cardState", dataResList.get(position).getYewu().getCard_status())
                                        .navigation();
                                break;
                            case R.id.home_type_item_image://家电详情
                                ARouter.getInstance().build("/activity/InventorWebView")
                                        .withString("title", dataResList.get(position).getYewu().getName() + "的资源筐")
                                        .withString("url", dataResList.get(position).getYewu().getUrl())
                                        .withString("address", dataResList.get(position).getYewu().getAddress() +
                                                dataResList.get(position).getYewu().getDetailed_addr())
                                        .withString("receiveId", dataResList.get(position).getYewu().getId())
                                        .withString("imgPath", TextUtils.isEmpty(dataResList.get(position).getYewu().getHeadimg()) ? "https://app.example/Uploads/wechat_share.png" : dataResList.get(position).getYewu().getHeadimg())
                                        .withString("flag", "share")
                                        .navigation();
                                break;
                            case R.id.home_type_business_ads://商家位置
                                // The two address parts are joined with no separator. The result
                                // is the geocode query, the dialog title and the destination name
                                // passed to the map app.
                                String address = dataResList.get(position).getYewu().getAddress() + dataResList.get(position).getYewu().getDetailed_addr();
                                // Geocoding is asynchronous and the dialog opens at once, so the
                                // coordinates are 0.0 until onGeocodeSearched runs.
                                gotoLat = 0.0;
                                gotoLng = 0.0;
                                GeocodeQuery query = new GeocodeQuery(address, "");
                                geocoderSearch.getFromLocationNameAsyn(query);
                                showNavigationDialog(address);
                                break;
                            case R.id.home_type_phone://家电联系商家
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + dataResList.get(position).getYewu().getPhonenum()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;

                        }
                    }
                });
            } else {
                //kcs搜索
                inventorAdapter = new InventorAdapter(dataList);
                resultRecycle.setAdapter(inventorAdapter);
                inventorAdapter.setOnClickItemListener(new OnClickItemListener() {
                    @Override
                    public void onClickItem(View view, int position) {
                        switch (view.getId()) {
                            case R.id.kcs_res_call://联系商家
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + dataList.get(position).getYewu().getPhonenum()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            case R.id.kcs_res_content://商家位置
                                //详细地址；
                                String address = dataList.get(position).getYewu().getAddress() +
                                        dataList.get(position).getYewu().getDetailed_addr();
                                //地址解析
                                gotoLat = 0.0;
                                gotoLng = 0.0;
                                GeocodeQuery query = new GeocodeQuery(address, "");
                                geocoderSearch.getFromLocationNameAsyn(query);
                                showNavigationDialog(address);
                                break;
                            case R.id.kcs_res_uchat://商家代卖
                                // An is_salesman value of 2 opens chat directly; any other value
                                // opens SelectBusinessActivity with the entry id.
                                if (dataList.get(position).getIs_salesman() == 2) {
                                    ARouter.getInstance().build("/activity/UChatActivity")
                                            .withString("receiveId", dataList.get(position).getYewu().getId())
                                            .withString("titleName", dataList.get(position).getYewu().getName())
                                            .withString("leftImg", dataList.get(position).getYewu().getHeadimg() + "")
                                            .withString("cardState", dataList.get(position).getYewu().getCard_status() + "")
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/activity/SelectBusinessActivity")
                                            .withString("id", dataList.get(position).getYewu().getId())
                                            .navigation();
                                }
                                break;
                            // Both the circle button and the whole row open the detail web view;
                            // unlike the home-type handler, this one also passes is_salesman.
                            case R.id.kcs_res_circle:
                            case R.id.inventor_layout:
                                ARouter.getInstance().build("/activity/InventorWebView")
                                        .withString("title", dataList.get(position).getYewu().getName() + "的资源筐")
                                        .withString("url", dataList.get(position).getYewu().getUrl())
                                        .withString("address", dataList.get(position).getYewu().getAddress() +
                                                dataList.get(position).getYewu().getDetailed_addr())
                                        .withString("receiveId", dataList.get(position).getYewu().getId())
                                        .withInt("is_salesman", dataList.get(position).getIs_salesman())
                                        .withString("imgPath", TextUtils.isEmpty(dataList.get(position).getYewu().getHeadimg())
                                                ? "https://app.example/Uploads/wechat_share.png" : dataList.get(position).getYewu().getHeadimg())
                                        .withString("flag", "share")
                                        .navigation();
                                break;

                        }
                    }
                });
            }
        }
        // Chip setup is shared by every mode; only the tap handler below branches by mode.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // The chip position indexes the stored history fetched again here, which lines up
                // with historyList as it was loaded in initData. In inventory mode a chip tap does
                // nothing.
                if (TextUtils.equals("business", flag)) {
                    //通讯录搜索历史
                    presenter.SearchBusiness(businessID, appKey, sharedPre.getSearchHistory().get(position));
                    mEditText.setText(sharedPre.getSearchHistory().get(position));
                    // Puts the cursor at the end of the keyword just inserted.
                    mEditText.setSelection(sharedPre.getSearchHistory().get(position).length());
                } else {
                    if (flagId == 0) {
                        //家电分类搜索历史
                        presenter.getHomeListData(businessID, appKey, sharedPre.getHomeTypeHistory().get(position), productnameId);
                        mEditText.setText(sharedPre.getHomeTypeHistory().get(position));
                        mEditText.setSelection(sharedPre.getHomeTypeHistory().get(position).length());
                    }
                }

            }
        });
        //地址解析
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    @Override
    public String getContent() {
        return mEditText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void getHistoryData(List<SearchData> searchData) {


    }

    /**
     * Refills businessData and shows the list only when the result is non-empty; an empty result
     * leaves both the list and the empty panel hidden. The current keyword is handed to the
     * adapter before it redraws.
     */
    @Override
    public void getBusinessData(List<MapBusinessData> businessDataList) {
        businessData.clear();
        if (businessDataList.size() == 0) {
            resultRecycle.setVisibility(View.GONE);
        } else {
            resultRecycle.setVisibility(View.VISIBLE);
        }
        layout.setVisibility(View.GONE);
        businessData.addAll(businessDataList);
        busiNessAdapter.setText(getContent());
        busiNessAdapter.notifyDataSetChanged();
    }

    /**
     * Each arrival of the reasons, which follows a complaint tap, opens a new complaint dialog.
     */
    @Override
    public void getComplainData(List<ComplainData> complainData) {
        showComplainDialog(complainData);
    }

    @Override
    public void ComplainSuccess() {
        showToast("投诉成功！");
    }

    /**
     * Same pattern as the other result callbacks: the panel is hidden, the list is refilled in
     * place, and the list is visible only when data is non-empty.
     */
    @Override
    public void getHomeTypeListData(List<HomeTypeDataRes> data) {
        layout.setVisibility(View.GONE);
        dataResList.clear();
        dataResList.addAll(data);
        homeTypeInfoAdapter.notifyDataSetChanged();
        if (data.size() == 0) {
            resultRecycle.setVisibility(View.GONE);
        } else {
            resultRecycle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SetPrivateSuc() {
        showToast("代卖资源成功！");
    }

    /**
     * Flips the entry at positionId locally instead of reloading: state "1" becomes "0" with the
     * first toast, and any other state becomes "1" with the second. The redraw is posted to the
     * current thread's looper, so it runs after this callback returns.
     */
    @Override
    public void SetDaiMaiSuc() {
        if (dataResList.get(positionId).getState().equals("1")) {
            dataResList.get(positionId).setState("0");
            showToast("代卖成功！");
        } else {
            dataResList.get(positionId).setState("1");
            showToast("取消代卖成功！");
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                homeTypeInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onErrorInfo(String error) {
        showToast(error);
    }

    /**
     * Refills dataList for inventory mode; an empty list hides the results without showing the
     * empty panel.
     */
    @Override
    public void getInventoryList(List<InventoryData> inventoryData) {
        layout.setVisibility(View.GONE);
        dataList.clear();
        dataList.addAll(inventoryData);
        inventorAdapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            resultRecycle.setVisibility(View.GONE);
        } else {
            resultRecycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears only the active mode's list so that stale rows disappear, then shows the empty panel
     * with the no-result image and message and hides the result list.
     */
    @Override
    public void showError(String error, int errCode) {
        if (TextUtils.equals("business", flag)) {

            businessData.clear();
            busiNessAdapter.notifyDataSetChanged();
        } else {
            if (flagId == 0) {
                dataResList.clear();
                homeTypeInfoAdapter.notifyDataSetChanged();
            } else {
                dataList.clear();
                inventorAdapter.notifyDataSetChanged();
            }
        }
        layout.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.empty_serch);
        msgTextView.setText("未查找到资源，换个关键字吧");
        resultRecycle.setVisibility(View.GONE);

    }

    /**
     * Searches on every edit while the box is non-empty, using the same three-way mode branch as
     * onEditorAction. Deleting down to empty returns early and leaves the previous results on
     * screen.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //当输入内容为空的时候，不需要进行搜索
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }

        if (TextUtils.equals("business", flag)) {
            //search是通讯录搜索
            presenter.SearchBusiness(businessID, appKey, s.toString());
        } else {
            if (flagId == 0) {
                //search是家电分类搜索
                presenter.getHomeListData(businessID, appKey, s.toString(), productnameId);
            } else {
                presenter.getKcsData(businessID, appKey, productnameId, s.toString());
            }
        }

    }

    /**
     * An empty box consumes the action with a toast. Otherwise the keyboard is hidden and the
     * keyword is saved for any action id, but a search is sent only for IME_ACTION_SEARCH.
     * Returning false lets the default editor handling continue.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        //当输入为空内容的时候 ，需要进行提示
        if (TextUtils.isEmpty(getContent())) {
            showToast("请输入内容");
            return true;
        }
        //隐藏键盘
        hineEdit();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.equals("business", flag)) {
                presenter.SearchBusiness(businessID, appKey, getContent());
            } else {
                if (flagId == 0) {
                    presenter.getHomeListData(businessID, appKey, getContent(), productnameId);
                } else {
                    presenter.getKcsData(businessID, appKey, productnameId, getContent());
                }
            }
        }

        return false;
    }

    /**
     * Hides the keyboard through the focused view's window token, then saves the non-empty keyword
     * to the current mode's history store; the chips already on screen are not updated.
     */
    private void hineEdit() {

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        if (TextUtils.equals("business", flag)) {
            if (!TextUtils.isEmpty(getContent()))
                sharedPre.saveSearchHistory(getContent());
        } else {
            if (!TextUtils.isEmpty(getContent()))
                sharedPre.saveHomeTypeHistory(getContent());
        }

    }

    //点击editText以外的区域键盘自动收起
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText, the keyboard is hidden and the keyword saved
        // as in hineEdit, and normal dispatch then runs. Other events skip super and go straight
        // to the window, falling back to onTouchEvent when no view takes them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (TextUtils.equals("business", flag)) {
                    if (!TextUtils.isEmpty(getContent()))
                        sharedPre.saveSearchHistory(getContent());
                } else {
                    if (!TextUtils.isEmpty(getContent()))
                        sharedPre.saveHomeTypeHistory(getContent());
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds, taken from getLocationInWindow. Example: a box at left 40 and top 100, 600 wide and
     * 80 tall, spans x 40 to 640 and y 100 to 180, so a touch at (300, 250) returns true. Touches
     * exactly on an edge count as outside, because the comparisons are strict.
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
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Item handler for business-mode results; position indexes businessData.
     */
    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.business_chat://聊天
                if (businessData.get(position).getIs_salesman() == 2) {
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId", businessData.get(position).getId())
                            .withString("titleName", businessData.get(position).getName())
                            .withString("leftImg", businessData.get(position).getHeadimg())
                            .withString("cardState", businessData.get(position).getCard_status())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/activity/SelectBusinessActivity")
                            .withString("id", businessData.get(position).getId())
                            .navigation();
                }
                break;
            // Stores the target id now. The reasons come back later through getComplainData, and
            // that dialog's submit sends this id.
            case R.id.business_complaint://投诉
                complainId = businessData.get(position).getId();
                presenter.getComplainData(businessID, appKey);
                break;
            case R.id.business_img://商家详情
                // Sends an empty url, where the home-type and inventory handlers send the entry's
                // own url.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", businessData.get(position).getName() + "的资源筐")
                        .withString("url", "")
                        .withString("address", businessData.get(position).getAddress() + businessData.get(position).getDetailed_addr())
                        .withString("receiveId", businessData.get(position).getId())
                        .withString("imgPath", TextUtils.isEmpty(businessData.get(position).getHeadimg()) ? "https://app.example/Uploads/wechat_share.png" : businessData.get(position).getHeadimg())
                        .withString("flag", "share")
                        .navigation();
                break;
            case R.id.business_phone://直接打电话
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + businessData.get(position).getPhonenum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.center_linearlayout://商家地址导航
                String address = businessData.get(position).getAddress() + businessData.get(position).getDetailed_addr();
                gotoLat = 0.0;
                gotoLng = 0.0;
                GeocodeQuery query = new GeocodeQuery(address, "");
                geocoderSearch.getFromLocationNameAsyn(query);
                showNavigationDialog(address);
                break;

        }
    }

    /**
     * Builds a centered dialog listing the reasons. Submit requires a tapped reason, then sends it
     * with complainId and closes; the success toast comes later through ComplainSuccess.
     */
    private void showComplainDialog(List<ComplainData> complainData) {
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialog);
        complainContent = null;
        View contentView = LayoutInflater.from(this).inflate(R.layout.complain_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.complain_recycle_view);
        TextView submitView = contentView.findViewById(R.id.complain_submit);
        ImageView cancelView = contentView.findViewById(R.id.complain_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ComplainAdapter adapter = new ComplainAdapter(complainData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(true); //外部点击取消
        // 设置弹出框弹出的位置
        Window window = complainDialog.getWindow();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        //设置弹窗的动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Keeps the last tapped reason in a field, cleared when the dialog opens. Submit
                // sends it only once a reason has been tapped in this dialog.
                complainContent = complainData.get(position).getName();
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(complainContent)) {
                    showToast("请选择投诉原因");
                    return;
                }
                presenter.setComplainData(businessID, appKey, complainId, complainContent);
                complainDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }

    /**
     * Bottom dialog offering three map apps. Each option reads gotoLat and gotoLng when it is
     * tapped, not when the dialog opens, so a geocode that finishes in between is still used.
     */
    private void showNavigationDialog(String address) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView gaodeView = contentView.findViewById(R.id.navigation_gaode);
        TextView addressView = contentView.findViewById(R.id.title_navigation);
        TextView baideView = contentView.findViewById(R.id.navigation_baidu);
        TextView tencentView = contentView.findViewById(R.id.navigation_tencent);
        TextView cannelView = contentView.findViewById(R.id.navigation_cancel);
        addressView.setText(address);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Sets the content to the full display width so the bottom dialog spans the screen.
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true); //外部点击取消
        // 设置弹出框弹出的位置
        Window window = bottomDialog.getWindow();
        int gravity = Gravity.BOTTOM;
        window.setGravity(gravity);
        //设置弹窗的动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(address);
                // cancel and dismiss both close the dialog; cancel would also notify a cancel
                // listener, and none is set here.
                bottomDialog.cancel();
            }
        });
        baideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(address);
                bottomDialog.cancel();
            }
        });
        tencentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(address);
                bottomDialog.dismiss();
            }
        });
        cannelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /**
     * When the app's package is installed, opens a route in its URI scheme from the current
     * position to the geocoded point, with the address URI-encoded as the destination name;
     * otherwise it only shows a toast.
     */
    private void goToGaodeMap(String address) {
        //是否安装高德地图
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" + "softname" +
                    "&sname=我的位置" + "&dlat=" + gotoLat + "&dlon=" + gotoLng +
                    "&dname=" + Uri.encode(address) + "&dev=0&m=1&t=2");
            intent.setData(uri);
            startActivity(intent); // 启动调用
        } else {
            //未安装
            //提示未安装应用程序或地图版本过低
            showToast("您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * The destination is sent as "latlng:lat,lng" plus the encoded name and this app's package
     * name as source; any exception from the launch is swallowed.
     */
    private void goToBaidu(String address) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?" + "destination=" + "latlng:" + gotoLat + "," + gotoLng + "|name:" + Uri.encode(address) + "&mode=driving" + "&src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            showToast("您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * Builds a driving route with tocoord set to "lat,lng" and the encoded address as the
     * destination name, after the install check.
     */
    private void goToTencentMap(String address) {
        if (!isPkgInstalled("com.tencent.map")) {
            showToast("请先安装腾讯地图客户端");
            return;
        }

        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(gotoLat).append(",").append(gotoLng).append("&to=" + Uri.encode(address));
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
    }

    /**
     * The not-found exception is the normal false path, so a stack trace printed for a missing map
     * app is expected.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Overlapping queries write the same two fields, so the callback that arrives last decides the
     * coordinates the map buttons use.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        // Takes only the first result and ignores the result code. A missing or empty result
        // resets the coordinates to 0.0.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && geocodeResult.getGeocodeAddressList().size() > 0) {
            //取第一个解析结果的经纬度
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        } else {
            gotoLat = 0.0;
            gotoLng = 0.0;
        }
    }

    /**
     * Only forward geocoding is requested in this class, so this callback has nothing to handle.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 设置MIUI状态栏字体颜色
     *
     * @param window     当前窗口
     * @param lightColor 是否使用黑色字体
     * @return 是否设置成功
     */
    public boolean MIUISetStatusBarLightMode(Window window, boolean lightColor) {
        // Loads a vendor LayoutParams class and its dark-mode flag by reflection, then calls
        // setExtraFlags(value, mask). Passing the flag as both value and mask sets it, and passing
        // 0 as value clears it. Any reflection failure gives false, and so does a null window.
        boolean result = true;
        if (window != null) {
            Class windowClass = window.getClass();
            try {
                Class miuiBarClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // For a static field, getInt ignores the object passed in.
                int darkFlag = miuiBarClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(miuiBarClass);
                Method miuiMethod = windowClass.getMethod("setExtraFlags", int.class, int.class);
                if (lightColor) {
                    miuiMethod.invoke(window, darkFlag, darkFlag);
                } else {
                    miuiMethod.invoke(window, 0, darkFlag);
                }
            } catch (Exception e) {
                result = false;
            }
            return result;
        }
        return false;
    }

    /**
     * 设置Flyme状态栏字体颜色
     *
     * @param window     当前窗口
     * @param lightColor 是否使用黑色字体
     * @return 是否设置成功
     */
    public boolean FlymeSetStatusBarLightMode(Window window, boolean lightColor) {
        // Reads a hidden static flag and a hidden per-window flags field from
        // WindowManager.LayoutParams through reflection. It sets or clears the flag bit and
        // reapplies the attributes; if the fields are not there, it returns false.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int value = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(lp);
                if (lightColor) {
                    // Example: flags 0b0100 with value 0b0001 become 0b0101 when set, and clearing
                    // with & ~value gives back 0b0100, leaving the other bits unchanged.
                    flags |= value;
                } else {
                    flags &= ~value;
                }
                meizuFlags.setInt(lp, flags);
                // Changing lp alone does not update the window; setAttributes applies the new
                // flags.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
