/*
 * Shows a map of cities that hold people or stock dealers, chosen by the type extra. Tapping a
 * city opens a paged bottom sheet of its entries, and from there the user can call, chat, complain
 * about or navigate to an entry. Requests go through FindResPresenter, and its answers return
 * through the FindResView callbacks (getCity, getBusinessData, getProvinceData and the rest),
 * which draw markers or open dialogs. The flags isScreen, isSearch and isLoadMore, with page and
 * searchWord, decide what each answer does, so they are set before each presenter call. The
 * screening popup exists only after setTypeData, and the business list shares one list instance
 * with its adapter.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.ComplainAdapter;
import com.soltenia.uhelp.adapter.MapBusiNessAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.FindProvinceData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.MapObjectData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.popupwindow.FindScreenPopupWindow;
import com.soltenia.uhelp.presenter.FindResPresenter;
import com.soltenia.uhelp.view.FindResView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registered under this path so other screens can open it through ARouter with the extras that
 * initView reads.
 */
@Route(path = "/activity/FindResInfoActivity")
public class FindResInfoActivity extends BaseActivity<FindResPresenter> implements FindResView,
        AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Bound by ButterKnife; the overrides below forward the activity lifecycle to this map view.
     */
    @BindView(R.id.find_info_map)
    MapView mMapView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    /**
     * Taken from mMapView in initView; every marker add, map clear and camera move goes through
     * it.
     */
    AMap aMap;
    private MapBusiNessAdapter busiNessAdapter;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Business page to request; a marker tap or a search resets it to 1, and load more raises it.
     */
    int page = 1;
    /**
     * True once load more has been used; getBusinessData then appends into the open sheet instead
     * of opening a new one, and showError stops the load-more footer.
     */
    boolean isLoadMore = false;
    /**
     * Assigned only when showBusinessDialog builds the sheet, so it is null until then; it is used
     * only while isLoadMore is true, and only that sheet's listener sets that flag.
     */
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One list instance shared with busiNessAdapter; it is only cleared and refilled, never
     * replaced, so notifyDataSetChanged keeps showing the current rows.
     */
    List<MapBusinessData> businessData = new LinkedList<>();
    @Autowired
    String cityId;//城市id    用做标记点id
    @Autowired
    String type;//是找人还是库存商 为1是找人
    @Autowired
    String pid;//省id   用来获取城市id
    @Autowired
    String cityName;//城市名字
    @Autowired
    String provinceName;//用来显示当前选择的省份名字
    @Autowired
    double lng;//经度
    @Autowired
    double lat;//纬度
    /**
     * businessId and businesspPid come from the tapped marker and are reused by load more and
     * search, so later pages stay in the same city.
     */
    String businessId;//用来获取商家id，用来展开列表
    String businesspPid;//用来获取商家pid，用来展开列表
    /**
     * Entry picked for a complaint; submitted together with complainContent.
     */
    String complainId;
    String complainContent;
    /**
     * Unit text appended to each marker label, chosen from type in initView.
     */
    private String unity;
    @Autowired
    String LocationName;
    /**
     * Built by setTypeData; null until the type list has arrived.
     */
    private FindScreenPopupWindow screenPopupWindow;
    @Autowired
    ArrayList<String> tips;
    @BindView(R.id.map_visibility_view)
    TextView visiblilyView;

    /**
     * Marker tapped last; its icon is redrawn when another marker is tapped.
     */
    Marker lasterMarker;

    @Override
    protected FindResPresenter createPresenter() {
        return new FindResPresenter(this);
    }

    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        // Hands the saved state to the map view so it can restore itself.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class tears the activity down.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Must run first, because type, lat, lng and the other extras are read just below.
        ARouter.getInstance().inject(this);
        // Type "1" picks the people title and unit; any other value, null included, picks the
        // stock dealer ones.
        if (TextUtils.equals(type, "1")) {
            titleView.setText("找人");
            unity = "人";
        } else {
            titleView.setText("库存商");
            unity = "家";
        }
        //1.导入地图，进行初始化
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 设置普通地图模式
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置缩放按钮是否显示
        aMap.setTrafficEnabled(false); // 不显示实时交通状况
        // Centres on the extras' coordinates at zoom 9; missing extras leave 0.0.
        LatLng latLng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9));
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//禁用默认缩放按钮
        aMap.setOnMarkerClickListener(this);
        // Kept for the navigation flow, which turns an entry's address into coordinates through
        // onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private GeocodeSearch geocoderSearch;

    @Override
    protected void initData() {
        // isScreen starts true, so this first city list is drawn as markers for the province pid.
        presenter.getCity(businessID, appKey, pid, tips, type);
        // The answer reaches setTypeData, which builds the screening popup.
        presenter.getTypeData();
    }

    @OnClick({R.id.title_bar_finish, R.id.find_res_search, R.id.map_screen_id})
    public void OnClinckView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.find_res_search:
                ARouter.getInstance().build("/activity/SearchActivity").withString("flag", "business").navigation();
                break;
            case R.id.map_screen_id:
                showScreenPopop();
                break;
        }
    }

    /**
     * 显示筛选框
     */
    private void showScreenPopop() {
        // The popup exists once the type data has arrived; until then the button does nothing.
        if (screenPopupWindow == null) {
            return;
        }
        // The popup labels are refilled from the current fields each time it opens, so earlier
        // picks reappear.
        screenPopupWindow.showPopupWindow(titleView);
        screenPopupWindow.setLocationText("当前定位城市：" + LocationName);
        screenPopupWindow.setProvinceTv(provinceName);
        // An empty cityName leaves the popup's city label as it was.
        if (!TextUtils.isEmpty(cityName)) {
            screenPopupWindow.setCityTv(cityName);
        }
        // Confirm clears every marker, then requests cities with the popup's tips and recentres on
        // lat and lng, which the city picker may have changed.
        screenPopupWindow.setOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopupWindow.dismiss();
                // Must be true before the request so that getCity draws markers rather than
                // opening the picker.
                isScreen = true;
                aMap.clear();
                presenter.getCity(businessID, appKey, pid, screenPopupWindow.getTips(), type);
                LatLng latLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9));
            }
        });
        screenPopupWindow.setProvinceOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer goes to getProvinceData, which opens the province picker; a choice
                // there sets pid.
                presenter.getProvinces(businessID, appKey, tips, type);
            }
        });
        screenPopupWindow.setCityOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isScreen false, getCity opens the city picker for the current pid instead
                // of drawing markers.
                isScreen = false;
                presenter.getCity(businessID, appKey, pid, tips, type);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_res_info;
    }

    @Override
    public void getMenuList(DisplayData menuData) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    boolean isScreen = true;

    @Override
    public void getCity(List<FindProvinceData> cityList) {
        // isScreen selects the use of the list: markers on the map, or choices in the city picker.
        if (isScreen) {
            for (int i = 0; i < cityList.size(); i++) {
                // The loop stops at the first city without a location, so cities before it keep
                // their markers and later ones get none.
                if (cityList.get(i).getLocation() == null) {
                    showToast("未获取到位置信息");
                    return;
                }
                // With no cityId, each city whose count is not "0" is drawn; with one, only the
                // matching id, and only if its count is not "0". For example, cityId "12" with
                // cities 11 ("3") and 12 ("0") draws nothing.
                if (TextUtils.isEmpty(cityId)) {
                    if (!cityList.get(i).getCount().equals("0")) {
                        // The dimension is used as latitude and longX as longitude once
                        // setCityMarkerView builds the LatLng.
                        setCityMarkerView(cityList.get(i).getDimension(), cityList.get(i).getLongX(), cityList.get(i).getName(), cityList.get(i).getCount(), cityList.get(i).getPid(), cityList.get(i).getId());
                    }
                } else {
                    if (TextUtils.equals(cityList.get(i).getId(), cityId)) {
                        if (!cityList.get(i).getCount().equals("0")) {
                            setCityMarkerView(cityList.get(i).getDimension(), cityList.get(i).getLongX(), cityList.get(i).getName(), cityList.get(i).getCount(), cityList.get(i).getPid(), cityList.get(i).getId());
                        }
                    }
                }
            }
        } else {
            showCityScreenDialog(cityList);
        }
    }

    /**
     * True makes the next business answer replace the list; the search key sets it, and a marker
     * tap or load more clears it.
     */
    boolean isSearch = false;
    /**
     * The keyword of the last search in the open list, "" for none; load more asks for its pages.
     */
    String searchWord = "";

    @Override
    public void getBusinessData(List<MapBusinessData> businessData) {
        // A search answer swaps the rows while keeping the list instance; the adapter already
        // exists because searching is only possible in an open sheet.
        if (isSearch) {
            this.businessData.clear();
            this.businessData.addAll(businessData);
            busiNessAdapter.notifyDataSetChanged();
        } else {
            this.businessData.addAll(businessData);
            // A load-more answer appends and ends the footer; otherwise the answer follows a
            // marker tap and opens a new sheet on the freshly filled list.
            if (isLoadMore) {
                smartRefreshLayout.finishLoadMore();
                busiNessAdapter.notifyDataSetChanged();
            } else {
                showBusinessDialog();
            }
        }
    }

    @Override
    public void getComplainData(List<ComplainData> complainData) {
        showComplainDialog(complainData);
    }

    @Override
    public void setTypeData(List<TypeData> typeData) {
        // Each type list builds a new popup that replaces any earlier one.
        screenPopupWindow = new FindScreenPopupWindow(FindResInfoActivity.this, typeData);
    }

    @Override
    public void showError(String message, int status) {
        // This ends the footer's loading state on a failed page.
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore();
        }
        showToast(message);
    }

    @Override
    public void ComplainSuccess() {
        showToast("投诉成功！");
    }

    /**
     * 显示城市标记
     */
    public void setCityMarkerView(String firstLocation, String endLocation, String cityText, String people, String pid, String ID) {
        View cityMarker = View.inflate(this, R.layout.city_marker, null);
        TextView cityMarkerTitle = (TextView) cityMarker.findViewById(R.id.city_marker_title);
        cityMarkerTitle.setText(cityText + "  " + people + unity);
        Bitmap bitmap = convertViewToBitmap(cityMarker);
        // Double.parseDouble throws if either coordinate string is not a number.
        drawCityMarkerOnMap(new LatLng(Double.parseDouble(firstLocation), Double.parseDouble(endLocation)), bitmap, pid, ID, cityText, people);
        cityMarkerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityMarkerTitle.setSelected(true);
            }
        });
    }

    /**
     * view转bitmap
     */
    public static Bitmap convertViewToBitmap(View addViewContent) {
        // UNSPECIFIED lets the detached view size itself to its content; without measure and
        // layout it would have no size to draw.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        addViewContent.measure(width, height);

        addViewContent
                .layout(0, 0, addViewContent.getMeasuredWidth(),
                        addViewContent.getMeasuredHeight());

        // The returned bitmap is the view's own drawing cache.
        addViewContent.buildDrawingCache();
        Bitmap bitmap1 = addViewContent.getDrawingCache();

        return bitmap1;
    }

    /**
     * Hangs a MapObjectData on the marker so onMarkerClick can read back the name, count, pid and
     * id; it adds nothing and returns null when there is no map or position.
     */
    private Marker drawCityMarkerOnMap(LatLng data, Bitmap bitmap, String pid, String id, String address, String num) {
        if (aMap == null)
            return null;
        if (data == null)
            return null;
        // Anchor (0.5, 1.0) puts the icon's bottom centre on the position.
        Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                .position(data)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        MapObjectData mapObjectData = new MapObjectData();
        mapObjectData.setAddress(address);
        mapObjectData.setId(id);
        mapObjectData.setNum(num);
        mapObjectData.setPid(pid);
        marker.setObject(mapObjectData);
        return marker;
    }

    /**
     * 标记点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        isSearch = false;
        View cityMarker = View.inflate(FindResInfoActivity.this, R.layout.city_marker, null);
        TextView cityMarkerTitle = (TextView) cityMarker.findViewById(R.id.city_marker_title);
        cityMarkerTitle.setSelected(true);//点击之后让跑马灯开始跑
        // The cast relies on every marker coming from drawCityMarkerOnMap.
        MapObjectData mapData = (MapObjectData) marker.getObject();
        // cityName becomes the sheet title and the popup's city label.
        cityName = mapData.getAddress();
        cityMarkerTitle.setText(mapData.getAddress() + "  " + mapData.getNum() + unity);
        Bitmap bitmap = convertViewToBitmap(cityMarker);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        if (lasterMarker != null) {
            View markerView = View.inflate(FindResInfoActivity.this, R.layout.city_marker, null);
            TextView dialogTitle = (TextView) markerView.findViewById(R.id.city_marker_title);
            MapObjectData objectData = (MapObjectData) lasterMarker.getObject();
            dialogTitle.setText(objectData.getAddress() + "  " + objectData.getNum() + unity);
            // Addresses are compared, so tapping the same city twice keeps its icon selected.
            if (objectData.getAddress().equals(mapData.getAddress())) {
                dialogTitle.setSelected(true);
            } else {
                dialogTitle.setSelected(false);
            }
            Bitmap bitmap2 = convertViewToBitmap(markerView);//转换为Bitmap
            lasterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));//上一个Marker变成前一个样式
            lasterMarker = marker;//把点击过的marker存起来
        } else {
            lasterMarker = marker;//第一次进来的时候
        }
        // These resets make getBusinessData treat the answer as a new sheet; the "" searchWord
        // drops any earlier search.
        page = 1;
        isLoadMore = false;
        searchWord = "";
        businessData.clear();
        businesspPid = mapData.getPid();
        businessId = mapData.getId();
        //获取该标记点信息
        presenter.getBusinessData(businessID, appKey, businesspPid, businessId, page, type, "", tips);
        // Returning false leaves the map's own marker click handling in place.
        return false;
    }

    @Override
    public void getProvinceData(List<FindProvinceData> provinceData) {
        showAddressScreenDialog(provinceData);
    }

    /**
     * 选择地址
     */
    private void showAddressScreenDialog(List<FindProvinceData> provinceData) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceData.size() > 0 ?
                        provinceData.get(options1).getName() : "";
                // pid drives the next city list; cityId keeps its old value.
                pid = provinceData.get(options1).getId();
                screenPopupWindow.setProvinceTv(tx);
            }
        }).setTitleText("选择省份")
                .isDialog(true)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20).build();

        pvNoLinkOptions.setPicker(provinceData);
        // The picker window sits at the bottom with a transparent background at full width, and
        // the zeroed container margins let it span the screen.
        Window window = pvNoLinkOptions.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup viewGroup = pvNoLinkOptions.getDialogContainerLayout();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        viewGroup.setLayoutParams(params);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        pvNoLinkOptions.show();
    }


    /**
     * 选择城市
     */
    private void showCityScreenDialog(List<FindProvinceData> cityData) {
        // Sets the popup's city label, lat, lng and cityId from the chosen city.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityData.size() > 0 ?
                        cityData.get(options1).getName() : "";
                screenPopupWindow.setCityTv(tx);
                // Location is "lng,lat": index 0 is longitude and index 1 latitude, e.g.
                // "116.4,39.9" gives lng 116.4 and lat 39.9.
                // A city without a location keeps the earlier lat and lng; getCity then says so.
                if (cityData.get(options1).getLocation() != null) {
                    String[] LatAndLont = cityData.get(options1).getLocation().split(",");
                    lat = Double.valueOf(LatAndLont[1]);
                    lng = Double.valueOf(LatAndLont[0]);
                }
                // The new cityId makes the next confirm draw only this city.
                cityId = cityData.get(options1).getId();
            }
        }).setTitleText("选择城市")
                .isDialog(true)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20).build();

        pvNoLinkOptions.setPicker(cityData);
        Window window = pvNoLinkOptions.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup viewGroup = pvNoLinkOptions.getDialogContainerLayout();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        viewGroup.setLayoutParams(params);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        pvNoLinkOptions.show();
    }

    /**
     * Hides the soft keyboard for this window; it does nothing before the decor view exists.
     */
    public void KeyBoardCancle() {
        //关闭软键盘开启方法:
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示商家布局
     */
    private void showBusinessDialog() {
        // Each call builds a new dialog, refresh layout and adapter; the adapter reads the shared
        // businessData list.
        final Dialog bottomDialog = new Dialog(this, R.style.MapBottomDialog);
        View business_dialog = LayoutInflater.from(this).inflate(R.layout.map_show_business_dialog, null);
        smartRefreshLayout = (SmartRefreshLayout) business_dialog.findViewById(R.id.business_dialog_refresh);
        smartRefreshLayout.setEnableRefresh(false);//没有刷新头部
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more keeps searchWord, so after a search the following pages continue that
                // search; with isSearch false the answer is appended.
                isLoadMore = true;
                isSearch = false;
                page++;
                //获取该标记点信息
                presenter.getBusinessData(businessID, appKey, businesspPid, businessId, page, type, searchWord, tips);
            }
        });
        RecyclerView recyclerView = (RecyclerView) business_dialog.findViewById(R.id.business_dialog_recycle);
        ImageView business_dialog_cancel = (ImageView) business_dialog.findViewById(R.id.business_dialog_cancel);//取消按钮
        TextView title_tv = (TextView) business_dialog.findViewById(R.id.business_dialog_title); //标题
        // Concatenating with "" shows "null" when cityName is null.
        title_tv.setText("" + cityName);
        final EditText editText = (EditText) business_dialog.findViewById(R.id.map_search_edt);
        TextView cancelSearch = (TextView) business_dialog.findViewById(R.id.map_search_tv);
        if (TextUtils.equals(type, "1")) {
            editText.setHint("请输入姓名");
        } else {
            editText.setHint("请输入公司名称");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(FindResInfoActivity.this));
        busiNessAdapter = new MapBusiNessAdapter(businessData);
        recyclerView.setAdapter(busiNessAdapter);
        busiNessAdapter.notifyDataSetChanged();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. A search restarts at page 1 with isSearch
                // set, so the answer replaces the rows; returning false lets the editor's default
                // handling run.
                if (actionId == 3) {
                    isSearch = true;
                    page = 1;
                    searchWord = editText.getText().toString();
                    presenter.getBusinessData(businessID, appKey, businesspPid, businessId, page, type, searchWord, tips);
                }
                return false;
            }
        });
        cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only empties the box; searchWord and the rows stay until the next search or
                // marker tap.
                editText.setText("");
            }
        });
        busiNessAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                switch (v.getId()) {
                    case R.id.business_img:
                        ARouter.getInstance().build("/activity/InventorWebView")
                                .withString("title", businessData.get(position).getName())
                                .withString("url", "")
                                .withString("address", "")
                                .withString("receiveId", businessData.get(position).getId())
                                .withInt("is_salesman", 0)
                                .withString("imgPath", businessData.get(position).getHeadimg())//头像
                                .withString("flag", "share")
                                .navigation();
                        break;
                    case R.id.business_chat:
                        // An is_login value of 0 blocks chat; an is_salesman value of 2 opens
                        // chat, and any other value opens SelectBusinessActivity.
                        if (businessData.get(position).getIs_login() == 0) {
                            showToast("用户未登录APP无法进入聊聊");
                            return;
                        }
                        if (businessData.get(position).getIs_salesman() == 2) {//销售员（聊天）
                            //判断是名片还是跳转聊聊
                            ARouter.getInstance().build("/activity/UChatActivity")
                                    .withString("receiveId", businessData.get(position).getId())
                                    .withString("titleName", businessData.get(position).getName())//标题name
                                    .withString("leftImg", businessData.get(position).getHeadimg())//头像
                                    .withString("cardState", businessData.get(position).getCard_status())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/activity/SelectBusinessActivity")
                                    .withString("id", businessData.get(position).getId())
                                    .withString("mainType", businessData.get(position).getTypename().toString().substring(1, businessData.get(position).getTypename().toString().length() - 1))
                                    .withString("titleName", businessData.get(position).getName())//标题name
                                    .withString("leftImg", businessData.get(position).getHeadimg())
                                    .navigation();
                        }
                        break;
                    case R.id.business_complaint:
                        visiblilyView.setVisibility(View.GONE);
                        // The id is kept for the submit in showComplainDialog; the list of reasons
                        // comes back through getComplainData.
                        complainId = businessData.get(position).getId();
                        presenter.getComplainData(businessID, appKey);
                        bottomDialog.dismiss();
                        break;
                    case R.id.business_phone:
                        // Reports the call through the presenter, then opens the dialer;
                        // ACTION_DIAL only fills in the number and places no call by itself.
                        Map<String, Object> resPhone = new HashMap<>();
                        resPhone.put("sign", "youxie");
                        resPhone.put("yewuId", businessID);
                        resPhone.put("appkey", appKey);
                        resPhone.put("yid", businessData.get(position).getPhonenum());
                        presenter.callTotal(resPhone);
                        Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + businessData.get(position).getPhonenum()));
                        telIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(telIntent);
                        break;
                    case R.id.center_linearlayout:
                        // The two address parts are joined with no separator, and the result is
                        // used for both the lookup and the dialog title.
                        final String mAddress = businessData.get(position).getAddress() + businessData.get(position).getDetailed_addr();//地址
                        GeocodeQuery query = new GeocodeQuery(mAddress, "");
                        // Asynchronous: gotoLat/gotoLng change only when onGeocodeSearched runs,
                        // while the navigation dialog opens at once. A button tapped earlier uses
                        // 0.0.
                        gotoLat = 0.0;
                        gotoLng = 0.0;
                        geocoderSearch.getFromLocationNameAsyn(query);
                        bottomDialog.dismiss();
                        showNavigationDialog(mAddress);
                        break;
                    default:
                        bottomDialog.dismiss();
                        break;
                }
            }
        });
        bottomDialog.setContentView(business_dialog);
        ViewGroup.LayoutParams params = business_dialog.getLayoutParams();
        // The sheet takes the full screen width and half the screen height, anchored at the
        // bottom.
        params.width = getResources().getDisplayMetrics().widthPixels;//设置宽度
        params.height = getResources().getDisplayMetrics().heightPixels / 2;//设置高度
        business_dialog.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        business_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, including item taps that close the sheet.
                visiblilyView.setVisibility(View.GONE);//做了一个对弹窗消失的监听
            }
        });

        bottomDialog.show();

    }

    /**
     * 投诉列表布局
     */
    private void showComplainDialog(List<ComplainData> complainData) {
        // Lists the reasons from getComplainData; submit sends complainId with the selected
        // reason's name.
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialog);
        View complainView = LayoutInflater.from(this).inflate(R.layout.complain_dialog, null);
        final RecyclerView recyclerView = (RecyclerView) complainView.findViewById(R.id.complain_recycle_view);
        TextView complainSubmit = (TextView) complainView.findViewById(R.id.complain_submit);//提交按钮
        ImageView complainCancel = (ImageView) complainView.findViewById(R.id.complain_cancel);//取消按钮
        recyclerView.setLayoutManager(new LinearLayoutManager(FindResInfoActivity.this));
        final ComplainAdapter adapter = new ComplainAdapter(complainData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        complainDialog.setContentView(complainView);
        complainDialog.setCanceledOnTouchOutside(true);
        Window window = complainDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // If no reason is tapped, complainContent keeps whatever an earlier dialog left,
                // or null the first time.
                complainContent = complainData.get(position).getName();//投诉内容
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        complainSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置投诉 名字
                presenter.setComplainData(businessID, appKey, complainId, complainContent);
                complainDialog.dismiss();
            }
        });

        complainCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });

        complainDialog.show();

    }

    /**
     * Destination for the navigation apps; set by onGeocodeSearched, and reset to 0.0 before each
     * lookup.
     */
    double gotoLat;
    double gotoLng;

    /**
     * 显示导航布局
     */
    private void showNavigationDialog(final String mAddress) {
        // Offers three external navigation apps for mAddress; each one receives gotoLat, gotoLng
        // and the address.
        final Dialog navigationDialog = new Dialog(this, R.style.BottomDialog);
        View navigationView = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView navigation_gaode = (TextView) navigationView.findViewById(R.id.navigation_gaode);//高德地图按钮
        TextView title_navigation = (TextView) navigationView.findViewById(R.id.title_navigation);//标题
        TextView navigation_baidu = (TextView) navigationView.findViewById(R.id.navigation_baidu);//百度地图按钮
        TextView navigation_tencent = (TextView) navigationView.findViewById(R.id.navigation_tencent);//腾讯地图按钮
        TextView navigation_cancel = (TextView) navigationView.findViewById(R.id.navigation_cancel);//取消按钮
        title_navigation.setText(mAddress);
        navigationDialog.setContentView(navigationView);
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();//设置底部布局
        params.width = getResources().getDisplayMetrics().widthPixels;//宽度全屏
        navigationView.setLayoutParams(params);
        Window window = navigationDialog.getWindow();
        navigationDialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);//底部显示
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        navigation_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                navigationDialog.cancel();
            }
        });
        navigation_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                navigationDialog.cancel();
            }
        });
        navigation_tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                navigationDialog.dismiss();
            }
        });

        /**
         * 取消按钮
         */
        navigation_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
            }
        });

        navigationDialog.show();
    }

    /**
     * Returns true when the package manager knows pkgName and false on NameNotFoundException.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 导航到高德地图
     */
    private void goToGaodeMap(String mAddress) {
        // If the app is missing, only a toast is shown and nothing is launched.
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Coordinates go in as dlat then dlon; the address is placed in the URI encoded.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + gotoLat + "&dlon=" + gotoLng + "&dname=" + Uri.encode(mAddress) + "&dev=0&m=1&t=2"));
            startActivity(intent);
        } else {
            showToast("您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * 导航到百度地图
     */
    private void goToBaidu(String mAddress) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            try {
                Intent intent = new Intent();
                // The coordinates follow "latlng:" in lat,lng order; any exception from starting
                // the activity is dropped without a message.
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + gotoLat + "," + gotoLng + "|name:" + Uri.encode(mAddress) + "&mode=driving&src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            showToast("您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * 导航到腾讯地图
     */
    private void goToTencentMap(String mAddress) {
        if (isPkgInstalled("com.tencent.map")) {
            // tocoord takes lat,lng, and the address is encoded into the to parameter.
            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                    .append("&tocoord=").append(gotoLat).append(",").append(gotoLng)
                    .append("&to=" + Uri.encode(mAddress));
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(stringBuffer.toString()));
            startActivity(intent);
        } else {
            showToast("请先安装腾讯地图客户端");
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used; a failed lookup or an empty result leaves the 0.0 set when
        // the lookup started.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//点击空白关闭键盘
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its window bounds.
     * Example: a box at (40,300) sized 200×50 spans 40–240 and 300–350, so a touch at (100,320)
     * gives false and one at (100,400) gives true; edges count as outside because the comparisons
     * are strict.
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
