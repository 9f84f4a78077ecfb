/*
 * Lists search results for one category, given by the tid extra, in three tabs whose choice is
 * kept in typeId: products, people and inventory. secrchData sends the current tab's request to
 * the presenter with the search text, tid, city and page. The matching list callback replaces the
 * list and its adapter on page 1 or appends on later pages, and showError stops the indicator and
 * rolls page back after a failed load-more. Pull-to-refresh, load-more, the keyboard search
 * action, tab clicks and city events from EventBus all set page before calling secrchData. Row
 * taps open web pages, chats or the dialer, or geocode an address and offer a dialog that hands
 * the resulting coordinates to an installed map app.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.HomeTypeInfoAdapter;
import com.soltenia.uhelp.adapter.InventorAdapter;
import com.soltenia.uhelp.adapter.ProductAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.event.SelectCityEvent;
import com.soltenia.uhelp.presenter.HomeTypePresent;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.HomeTypeActView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets other screens open this activity through ARouter's build(...).navigation(),
 * passing the extras that are read into the autowired fields below.
 */
@Route(path = "/activity/HomeTypeActivity")
public class HomeTypeActivity extends BaseActivity<HomeTypePresent> implements HomeTypeActView,
        OnClickItemListener, OnRefreshListener, OnLoadMoreListener, TextWatcher,
        TextView.OnEditorActionListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The four autowired fields keep their defaults until ARouter's inject runs in initView;
     * cityName and tid are read right after that call, so neither may be read before it.
     */
    @Autowired
    String cityName;
    @Autowired
    int position;
    @Autowired
    String tid;
    @Autowired
    String typeName;

    @BindView(R.id.type_edt)
    EditText mEditText;
    @BindView(R.id.home_type_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.home_type_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_type_personal)
    LinearLayout personalLayout;
    @BindView(R.id.home_type_kcs)
    LinearLayout kcsLayout;
    @BindView(R.id.home_type_gc)
    LinearLayout gcLayout;
    @BindView(R.id.home_type_address)
    TextView cityTv;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    //初始化产品，个人，库存三个标签
    @BindView(R.id.home_type_product_tv)
    TextView producrTv;
    @BindView(R.id.home_type_gc_tv)
    TextView gcTv;
    @BindView(R.id.home_type_kcs_tv)
    TextView kcsTv;
    @BindView(R.id.home_type_personal_tv)
    TextView personalTv;
    /**
     * personalView, kcsView and produceView are the tab labels whose typeface OnClickView switches
     * between bold and normal, while producrTv, kcsTv and personalTv carry the selected state.
     */
    @BindView(R.id.personal_tv)
    TextView personalView;
    @BindView(R.id.kcs_tv)
    TextView kcsView;
    @BindView(R.id.product_tv)
    TextView produceView;

    /**
     * Empty-state group, hidden whenever a page of results arrives and shown by
     * SetHomeTypeListData for an empty first result and by showError; the image, message and
     * button below are filled to match the case.
     */
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;

    /**
     * One adapter per tab; each is recreated when a page-1 result arrives and installed on
     * recyclerView, so the field refers to the adapter that currently wraps its list.
     */
    private HomeTypeInfoAdapter homeTypeInfoAdapter;
    /**
     * Backing lists for tabs 2, 1 and 3. They are created once in initView and handed to the
     * adapters, so they are cleared and appended in place and never replaced by new list objects.
     */
    private List<HomeTypeDataRes> dataResList;
    private List<ProductData> productDataList;
    private List<InventoryData> inventoryData;
    /**
     * Page number sent with each request: 1 means a fresh load that replaces the list, onLoadMore
     * raises it before fetching, and showError lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Geocoder shared by both address taps in onClickItem; it is created in initData.
     */
    private GeocodeSearch geocoderSearch;
    private ProductAdapter productAdapter;
    private InventorAdapter inventorAdapter;
    /**
     * Location client and option are set up by initLocation and started by startLocation;
     * initLocation has to run first because startLocation dereferences locationClient.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Destination coordinates handed to the map apps; both are reset to 0.0 before each geocode
     * lookup and overwritten by the first match in onGeocodeSearched.
     */
    private double gotoLng;
    private double gotoLat;
    // 1-产品 2-个人 3-库存
    private int typeId = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_type;
    }

    @Override
    protected HomeTypePresent createPresenter() {
        // Gives the base class a presenter built with this activity as its view; every presenter
        // call in this class goes through that instance.
        return new HomeTypePresent(this);
    }

    @Override
    protected void initView() {
        // Must come first: it fills cityName, tid and the other autowired fields from the intent,
        // and the lines below read them.
        ARouter.getInstance().inject(this);
        // Registration lets getCityEvent receive SelectCityEvent posts on the main thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The label shows the city text exactly as passed, but the location-failure text is then
        // replaced by an empty string so requests send an empty city instead of that text.
        cityTv.setText(cityName);
        if (cityName.equals("定位失败")) {
            cityName = "";
        }

        // For tid "10" the search hint is replaced; OnClickView makes the same choice again
        // whenever the product tab is selected.
        if (tid.equals("10")) {
            mEditText.setHint("搜索");
        }
        // One vertical RecyclerView serves all three tabs; switching tabs swaps the adapter on it
        // rather than showing a different list view.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                20,
                getResources().getColor(R.color.my_line_color)));
        // The three lists must exist before initData builds the product adapter and before any
        // city event or search clears them.
        dataResList = new LinkedList<>();
        inventoryData = new ArrayList<>();
        productDataList = new ArrayList<>();
        // The TextWatcher methods are empty, so typing alone starts no request; keyword searches
        // start only from onEditorAction.
        mEditText.addTextChangedListener(this);
        // Editor actions from the keyboard are routed to onEditorAction.
        mEditText.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Marks the product tab selected to match the initial typeId of 1.
        producrTv.setSelected(true);
        if (typeId == 1) {
            productAdapter = new ProductAdapter(productDataList, this);
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnClickItemListener(this);
        }
        // First request: page 1 of the product tab, filtered by the current text, tid and city.
        secrchData();
        // Refresh and load-more listeners are attached after the first request; both lead back
        // into secrchData.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // Its listener is this activity, so results of getFromLocationNameAsyn come back to
        // onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    /**
     * 按当前分类请求数据
     */
    private void secrchData() {
        // Chooses the request by typeId; any value other than 1, 2 or 3 sends nothing. Each
        // request carries the text from getContent, the category tid, cityName (possibly empty)
        // and page, and the list callbacks below use page to decide whether to replace or append.
        if (typeId == 1) {
            presenter.getProductData(businessID, appKey, getContent(), tid, cityName, page);
        } else if (typeId == 2) {
            presenter.getHomeListData(businessID, appKey, getContent(), tid, cityName, page);
        } else if (typeId == 3) {
            presenter.getKcsData(businessID, appKey, getContent(), tid, cityName, page);
        }
    }

    /**
     * 接收城市变化
     *
     * @param cityEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityEvent(SelectCityEvent cityEvent) {
        // A city change discards the rows of all three tabs, not only the visible one, so
        // switching tabs later cannot show rows from the old city.
        cityName = cityEvent.getName();
        cityTv.setText(cityEvent.getName());
        productDataList.clear();
        dataResList.clear();
        inventoryData.clear();
        // getAdapter returns whichever tab's adapter is shown; notifying it blanks the screen at
        // once because its list was just cleared.
        recyclerView.getAdapter().notifyDataSetChanged();
        // autoRefresh leads to onRefresh, which also sets page to 1 and calls secrchData; the
        // page-1 result then rebuilds the current tab's adapter.
        page = 1;
        smartRefreshLayout.autoRefresh();
    }

    //高德定位
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // The option is built once here; startLocation applies it again before starting, so
        // changes made to locationOption in between take effect.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(mLocationListener);
    }

    // 开始定位
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location with GPS preferred and addresses returned; the
        // interval 1000 * 60 * 48 is 2,880,000 ms between fixes, and the HTTP timeout 30000 is in
        // milliseconds.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(1000 * 60 * 48);//设置定位间隔为48分钟
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//持续定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is static, so the HTTP choice applies to every location client in
        // the process, not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    @OnClick({R.id.home_type_address, R.id.home_type_product, R.id.home_type_personal,
            R.id.home_type_finish, R.id.home_type_gc, R.id.home_type_kcs,
            R.id.home_type_uchat})
    public void OnClickView(View view) {
        // Each tab case resets page to 1, sets typeId, bolds its label, moves the selected state
        // and clears the search box before requesting. The old tab's adapter stays on screen until
        // the page-1 result installs the new one, which is why onClickItem checks the shown
        // adapter. Ids without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.home_type_product:
                page = 1;
                typeId = 1;
                produceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                personalView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                producrTv.setSelected(true);
                kcsTv.setSelected(false);
                personalTv.setSelected(false);
                // Clearing the text only runs the empty TextWatcher callbacks, so the request
                // below goes out with an empty keyword.
                mEditText.setText("");
                if (tid.equals("10")) {
                    mEditText.setHint("搜索");
                } else {
                    mEditText.setHint("关键词:品名 规格 产地,例:螺纹钢 26 沙钢");
                }

                secrchData();
                break;
            case R.id.home_type_kcs:
                page = 1;
                typeId = 3;
                produceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                personalView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                producrTv.setSelected(false);
                kcsTv.setSelected(true);
                personalTv.setSelected(false);
                mEditText.setText("");
                mEditText.setHint("关键词：公司名称");
                secrchData();
                break;
            case R.id.home_type_personal:
                page = 1;
                typeId = 2;
                produceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                personalView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                producrTv.setSelected(false);
                kcsTv.setSelected(false);
                personalTv.setSelected(true);
                mEditText.setText("");
                mEditText.setHint("关键词：姓名、手机号");
                secrchData();
                break;
            case R.id.home_type_finish:
                finish();
                break;
            case R.id.home_type_address:
                // Opens the city picker; this screen changes city only when a SelectCityEvent is
                // posted on EventBus and reaches getCityEvent.
                ARouter.getInstance().build("/activity/SelectCityActivity").navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void getInventoryList(List<InventoryData> datas) {

        // Page 1 replaces: the list is cleared and a new adapter wraps it, so rows of a previous
        // tab or search vanish. Later pages only stop the load-more indicator and append. Unlike
        // the people tab, an empty first page leaves the empty view hidden.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            inventoryData.clear();
            // The new adapter wraps the same inventoryData list object, so later appends reach it
            // through notifyDataSetChanged.
            inventorAdapter = new InventorAdapter(inventoryData);
            recyclerView.setAdapter(inventorAdapter);
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // The empty view is hidden even when datas is empty.
        layout.setVisibility(View.GONE);
        inventoryData.addAll(datas);
        inventorAdapter.notifyDataSetChanged();
        // The click listener is set on every batch, so both a fresh and a reused adapter report
        // taps to onClickItem.
        inventorAdapter.setOnClickItemListener(this);
    }


    @Override
    public void getProductData(List<ProductData> data) {
        MLog.i("---Pro---data--");
        // Same replace-or-append rule as getInventoryList; here the click listener is attached
        // only when page 1 creates the adapter, and the adapter built in initData is replaced on
        // the first result.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            productDataList.clear();
            productAdapter = new ProductAdapter(productDataList, this);
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnClickItemListener(this);
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        layout.setVisibility(View.GONE);
        productDataList.addAll(data);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty, as are SetTypeDataList, getMenuList and both city-data callbacks; those results
     * change nothing on this screen.
     */
    @Override
    public void ReleaseNameSuc(List<ReleaseNameData> datas) {

    }


    @Override
    public void SetHomeTypeListData(List<HomeTypeDataRes> datas) {
        // Page 1 clears dataResList and installs a fresh adapter over it before the empty check
        // below, so an empty first page shows the empty view over an empty list.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            dataResList.clear();
            homeTypeInfoAdapter = new HomeTypeInfoAdapter(dataResList);
            recyclerView.setAdapter(homeTypeInfoAdapter);
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        layout.setVisibility(View.GONE);
        // An empty batch shows the empty view only when dataResList holds no rows; rows already in
        // dataResList stay there.
        if (datas.size() == 0 && dataResList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_res);
            msgTextView.setText("暂无资源");
        } else {

            layout.setVisibility(View.GONE);
            dataResList.addAll(datas);
            homeTypeInfoAdapter.setOnClickItemListener(this);
            // Posted to this thread's looper, so the adapter learns of the new rows only after
            // this callback returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    homeTypeInfoAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public void SetTypeDataList(List<TypeData> datas) {

    }

    @Override
    public void onClickItem(View view, int position) {
        // Several adapters share view ids, so typeId decides which list the position indexes. The
        // position must lie within that list; taps on rows of another tab's adapter are ignored.
        RecyclerView.Adapter shown = recyclerView.getAdapter();
        if ((typeId == 1 && shown != productAdapter) || (typeId == 2 && shown != homeTypeInfoAdapter)
                || (typeId == 3 && shown != inventorAdapter)) {
            return;
        }
        // Each case reads productDataList, dataResList or inventoryData at position directly, so
        // the list tied to the current tab must still hold the tapped row.
        switch (view.getId()) {
            // Shop tap: opens the web page of the tapped product's business, using a fixed share
            // image when the head image is null or empty, then reports the visit through
            // presenter.enterStore with that business id as yid.
            case R.id.product_item_shop:
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title", productDataList.get(position).getYewu().getName())
                        .withString("url", productDataList.get(position).getYewu().getUrl())
                        .withString("address", productDataList.get(position).getYewu().getAddress() +
                                productDataList.get(position).getYewu().getDetailed_addr())
                        .withString("receiveId", productDataList.get(position).getYewu().getId())
                        .withInt("is_salesman", 1)
                        .withString("imgPath", TextUtils.isEmpty(productDataList.get(position).getYewu().getHeadimg()) ? "https://share.example/Uploads/wechat_share.png" : productDataList.get(position).getYewu().getHeadimg())
                        .withString("flag", "share").navigation();
                // sign, yewuId and appkey are the same for every report; businessID and appKey
                // come from the base class, and only yid varies by row.
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("yid", productDataList.get(position).getYewu().getId());
                presenter.enterStore(map);
                break;
            // Both call ids share one branch and typeId picks the list; on the product tab nothing
            // happens. The phone number is sent as yid to presenter.callTotal before the dialer
            // opens.
            case R.id.home_type_phone:
            case R.id.kcs_res_call:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("sign", "youxie");
                map1.put("yewuId", businessID);
                map1.put("appkey", appKey);
                if (typeId == 2) {
                    map1.put("yid", dataResList.get(position).getYewu().getPhonenum());
                    presenter.callTotal(map1);
                    // ACTION_DIAL only fills in the number in the dialer; the user still has to
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + dataResList.get(position).getYewu().getPhonenum()));
                    // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (typeId == 3) {
                    map1.put("yid", inventoryData.get(position).getYewu().getPhonenum());
                    presenter.callTotal(map1);
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + inventoryData.get(position).getYewu().getPhonenum()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // Inventory address tap: address and detailed address are joined with no separator,
            // and the geocode query is given an empty city argument.
            case R.id.kcs_res_content:
                String addresss = inventoryData.get(position).getYewu().getAddress() +
                        inventoryData.get(position).getYewu().getDetailed_addr();
                GeocodeQuery geocodeQuery = new GeocodeQuery(addresss, "");
                // Geocoding is asynchronous. The dialog opens at once, and gotoLat and gotoLng
                // hold 0.0 until onGeocodeSearched sets them for this address.
                gotoLat = 0.0;
                gotoLng = 0.0;
                geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
                // The dialog titles itself with the joined address and opens before the geocode
                // result is known.
                showNavigationDialog(addresss);
                break;
            case R.id.kcs_res_uchat:
                // is_salesman equal to 1 routes to business selection; any other value opens a
                // direct chat.
                if (inventoryData.get(position).getIs_salesman() == 1) {
                    // mainType is the typename's string form without its first and last
                    // characters, e.g. "[steel, pipe]" becomes "steel, pipe"; a string form
                    // shorter than two characters makes substring throw.
                    ARouter.getInstance().build("/activity/SelectBusinessActivity")
                            .withString("id", inventoryData.get(position).getYewu().getId())
                            .withString("titleName", inventoryData.get(position).getYewu().getName())
                            .withString("leftImg", inventoryData.get(position).getYewu().getHeadimg())
                            .withString("mainType", inventoryData.get(position).getYewu().getTypename().toString().
                                    substring(1, inventoryData.get(position).getYewu().getTypename().toString().length() - 1))
                            .navigation();
                } else {
                    // Appending "" turns a null head image or card status into the text "null"
                    // instead of passing null.
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId", inventoryData.get(position).getYewu().getId())
                            .withString("titleName", inventoryData.get(position).getYewu().getName())
                            .withString("leftImg", inventoryData.get(position).getYewu().getHeadimg() + "")
                            .withString("cardState", inventoryData.get(position).getYewu().getCard_status() + "")
                            .navigation();
                }
                break;
            case R.id.home_type_chat:
                // is_login equal to 0 blocks the chat with a toast; any other value opens it.
                if (dataResList.get(position).getYewu().getIs_login() == 0) {
                    showToast("用户未登录APP无法进入聊聊");
                } else {
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId", dataResList.get(position).getYewu().getId())
                            .withString("titleName", dataResList.get(position).getYewu().getName())
                            .withString("leftImg", dataResList.get(position).getYewu().getHeadimg())
                            .withString("cardState", dataResList.get(position).getYewu().getCard_status() + "")
                            .navigation();
                }
                break;
            // Same geocode-then-dialog flow as the inventory address tap, but built from the
            // people list.
            case R.id.home_type_business_ads:
                String address = dataResList.get(position).getYewu().getAddress() +
                        dataResList.get(position).getYewu().getDetailed_addr();
                GeocodeQuery query = new GeocodeQuery(address, "");
                gotoLat = 0.0;
                gotoLng = 0.0;
                geocoderSearch.getFromLocationNameAsyn(query);
                showNavigationDialog(address);
                break;
            // Whole-row and image taps open the row's web page; typeId picks the list, with every
            // value other than 1 and 2 treated as inventory.
            case R.id.kcs_res_circle:
            case R.id.inventor_layout:
            case R.id.home_type_item_image:
                if (typeId == 1) {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", productDataList.get(position).getYewu().getName())
                            .withString("url", productDataList.get(position).getYewu().getUrl())
                            .withString("address", productDataList.get(position).getYewu().getAddress() +
                                    productDataList.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", productDataList.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(productDataList.get(position).getYewu().getHeadimg()) ? "https://share.example/Uploads/wechat_share.png" : productDataList.get(position).getYewu().getHeadimg())
                            .withString("flag", "share").navigation();
                } else if (typeId == 2) {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", dataResList.get(position).getYewu().getName())
                            .withString("url", dataResList.get(position).getYewu().getUrl())
                            .withString("address", dataResList.get(position).getYewu().getAddress() +
                                    dataResList.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", dataResList.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(dataResList.get(position).getYewu().getHeadimg()) ? "https://share.example/Uploads/wechat_share.png" : dataResList.get(position).getYewu().getHeadimg())
                            .withString("flag", "share").navigation();
                } else {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", inventoryData.get(position).getYewu().getName())
                            .withString("url", inventoryData.get(position).getYewu().getUrl())
                            .withString("address", inventoryData.get(position).getYewu().getAddress() +
                                    inventoryData.get(position).getYewu().getDetailed_addr())
                            .withString("receiveId", inventoryData.get(position).getYewu().getId())
                            .withInt("is_salesman", 1)
                            .withString("imgPath", TextUtils.isEmpty(inventoryData.get(position).getYewu().getHeadimg()) ? "https://share.example/Uploads/wechat_share.png" : inventoryData.get(position).getYewu().getHeadimg())
                            .withString("flag", "share").navigation();
                }

                break;
            default:
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, and its result replaces the list.
        page = 1;
        secrchData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page rises before the request; if the request fails, showError lowers it, e.g. a failed
        // load of page 3 leaves page at 2, so the next pull asks for page 3 again.
        page++;
        MLog.i("---onLoad---" + page);
        secrchData();
    }

    @Override
    public void getMenuList(DisplayData data) {
    }

    @Override
    public void rightCityData(List<RegisterRegionData> datas) {

    }

    @Override
    public void leftCityData(List<RegisterRegionData> datas) {

    }

    @Override
    public void showError(String msg, int type) {
        // 1003 shows the empty view with a button to the system wireless settings. It also
        // stops the refresh or load-more indicator.
        if (1003 == type) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
                page--;
            }
            // The empty view covers the list here whatever rows it already holds.
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            // The button opens the system wireless settings screen; its listener is replaced each
            // time this error arrives.
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });

        } else if (102 == type) { // 错误提示
            // 关闭加载提示框
            if (page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
                page--;
            }
            // Only 1003 and 102 are handled; any other type leaves the screen and page unchanged.
            // For 102, a tab with no rows shows the message in the empty view, while a tab with
            // rows keeps them and shows it as a toast.
            if (typeId == 1) {
                if (productDataList.size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.empty_res);
                    msgTextView.setText(msg);
                } else {
                    showToast(msg);
                }
            } else if (typeId == 2) {
                if (dataResList.size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.empty_res);
                    msgTextView.setText(msg);
                } else {
                    // For the people and inventory tabs the footer is reset so load-more stays
                    // available after the error.
                    smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
                    smartRefreshLayout.setNoMoreData(false);
                    showToast(msg);
                }
            } else {
                if (inventoryData.size() == 0) {
                    layout.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.empty_res);
                    msgTextView.setText(msg);
                } else {
                    smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
                    smartRefreshLayout.setNoMoreData(false);
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public String getContent() {
        // Returns the raw text with no trimming, so spaces the user typed are sent as part of the
        // keyword.
        return mEditText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Left empty: error codes delivered as a BaseModel change nothing on this screen.
     */
    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The keyboard is hidden for any editor action, but only the search action reloads.
        KeyboardUtils.hideKeyboard(mEditText);
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //键盘搜索
            page = 1;
            // All three lists are emptied and the shown adapter is notified, so the screen stays
            // blank until the page-1 result installs a fresh adapter.
            productDataList.clear();
            dataResList.clear();
            inventoryData.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            secrchData();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Bottom sheet offering three map apps for one address. The coordinates are read from gotoLat
     * and gotoLng when an option is tapped, not when the sheet opens, so a tap before
     * onGeocodeSearched arrives sends 0.0, 0.0.
     */
    private void showNavigationDialog(final String mAddress) {
        //Dialog
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView gaodeView = contentView.findViewById(R.id.navigation_gaode);
        TextView titleView = contentView.findViewById(R.id.title_navigation);
        TextView baiduView = contentView.findViewById(R.id.navigation_baidu);
        TextView tencentView = contentView.findViewById(R.id.navigation_tencent);
        TextView cancelView = contentView.findViewById(R.id.navigation_cancel);
        titleView.setText(mAddress);
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView has added the view to the window; widening
        // them to the display width makes the sheet span the screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        // Each map option launches its app and then closes the sheet; the cancel option only
        // closes it.
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳到高德
                goToGaodeMap(mAddress);
                // cancel and dismiss both close the dialog; cancel also fires a cancel listener,
                // and none is set here.
                bottomDialog.cancel();
            }
        });
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到百度地图
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });
        tencentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到腾讯
                goToTencentMap(mAddress);
                bottomDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    private boolean isPkgInstalled(String pkgName) {
        // getPackageInfo throws NameNotFoundException for an absent package, so packageInfo stays
        // null and the method returns false; flags 0 asks for no extra details.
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

    private void goToGaodeMap(String address) {
        // Builds a route URI for the map app checked by package name, with the destination taken
        // from gotoLat and gotoLng, the encoded address as destination name and a fixed start
        // label.
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Uri.encode percent-encodes the address, so characters such as & or spaces cannot
            // break the query string.
            intent.setData(Uri.parse(
                    "androidamap://route?sourceApplication=" +
                            "softname&" + "sname=" + "我的位置" + "&dlat="
                            + gotoLat + "&dlon=" + gotoLng + "&dname="
                            + Uri.encode(address) + "&dev=0&m=1&t=2"));
            startActivity(intent);
        } else {
            // When the app is missing, a tip is shown through ProgressDialog and nothing is
            // started.
            ProgressDialog.getInstance().showTips(this, "您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * 调起百度地图导航功能
     */
    private void goToBaidu(String address) {
        // The destination is given as "latlng:" followed by lat,lng plus the encoded address as
        // name, in driving mode, with this app's package name as the source.
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(
                        "baidumap://map/direction?"
                                + "destination=" + "latlng:" + gotoLat + ","
                                + gotoLng + "|name:" + Uri.encode(address) +
                                "&mode=driving&src=" + getPackageName()));
                // Any exception from parsing the URI or from startActivity is caught, and the user
                // sees nothing.
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            ProgressDialog.getInstance().showTips(this, "您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * 腾讯地图
     */
    private void goToTencentMap(String address) {
        // A missing app returns early with a tip; otherwise the route URI gets the drive type,
        // tocoord as lat,lng and the encoded address.
        if (!isPkgInstalled("com.tencent.map")) {
            ProgressDialog.getInstance().showTips(this, "请先安装腾讯地图客户端");
            return;
        }

        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(gotoLat).append(",").append(gotoLng)
                .append("&to=" + Uri.encode(address));

        // The action string equals Intent.ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used; a failed lookup or an empty result list leaves the 0.0 set
        // when the lookup started.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    /**
     * Listener attached by initLocation; for a non-null fix with error code 0 it formats
     * longitude, latitude, address and point-of-interest name into a local buffer.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功
                if (loc.getErrorCode() == 0) {
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                }
            }
        }
    };

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this the activity receives no further
        // SelectCityEvent posts.
        EventBus.getDefault().unregister(this);
    }


}
