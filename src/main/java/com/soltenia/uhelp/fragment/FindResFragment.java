/*
 * Shows per-province resource counts as custom markers on an AMap 2D map, and lets the user switch
 * between three categories and filter by tags, province and city. initData asks the presenter for
 * the menu flags, the province counts and the filter types, and it starts continuous location. The
 * presenter then answers through callbacks. getProvinceData redraws the markers, getCity opens the
 * city picker, setTypeData builds the filter popup and getMenuList reveals tabs. The shared fields
 * type, tips, pid, cityPid, lat, lng and LocationName carry the current category, tags and picker
 * choices into each request and into the FindResInfoActivity route. Tapping a marker highlights
 * it, restores the previously highlighted marker and opens that route.
 */
package com.soltenia.uhelp.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.FindProvinceData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.MapObjectData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.popupwindow.FindScreenPopupWindow;
import com.soltenia.uhelp.presenter.FindResPresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.FindResView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by route. The presenter,
 * sharedPre, appKey and businessID used below are inherited from BaseActivity.
 */
@Route(path = "/activity/FindResFragment")
public class FindResFragment  extends BaseActivity<FindResPresenter> implements FindResView,AMap.OnMarkerClickListener {

    @BindView(R.id.find_res_title_layout)
    LinearLayout topImg;
    @BindView(R.id.find_res_company_line)
    TextView companyLine;
    @BindView(R.id.find_res_factory_line)
    TextView factoryLine;
    @BindView(R.id.find_res_personal_line)
    TextView personLine;
    @BindView(R.id.find_res_company)
    LinearLayout llKcs;
    @BindView(R.id.map_kcs)
    TextView kcsView;
    @BindView(R.id.find_res_factory)
    LinearLayout llFactory;
    @BindView(R.id.map_person)
    TextView  personalView;
    /**
     * The MapView only renders correctly if the activity forwards its lifecycle to it; see
     * initMaps, onResume, onPause, onSaveInstanceState and onDestroy.
     */
    @BindView(R.id.find_map)
    MapView mMapView = null;

    private FindScreenPopupWindow screenPopupWindow;
    private com.amap.api.location.AMapLocationClient locationClient = null;
    private com.amap.api.location.AMapLocationClientOption locationOption = null;
    /**
     * lat and lng hold the coordinates of the latest picker choice. A city choice overwrites a
     * province choice, and only the popup confirm route sends them.
     */
    private double lat;
    private double lng;
    /**
     * pid is the province id chosen in the province picker. The city button needs it to request
     * cities, and the confirm button uses it to decide between refiltering and navigating.
     */
    private String pid;
    AMap aMap;
    /**
     * lasterMarker is the marker currently drawn with the red background, or null when none is
     * highlighted. Tab switches and filter resets null it because the map is cleared and redrawn.
     */
    Marker lasterMarker;
    /**
     * findProvinceData backs the province picker. getProvinceData replaces its contents with each
     * response.
     */
    List<FindProvinceData> findProvinceData;
    List<Marker> markers = new ArrayList<>();
    /**
     * tips holds the filter tags sent with every province and city request and forwarded to the
     * detail route. It is replaced by the popup's tags when filters are confirmed with no province
     * or city chosen.
     */
    ArrayList<String> tips = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private String proviceName;
    private String cityName = "";
    /**
     * type is the category code: "1" for the personal tab (the initial value), "2" for company and
     * "3" for factory. It is sent with every request and every marker route.
     */
    private String type = "1";
    private String cityPid;
    /**
     * LocationName is the city name reported by the location listener. It is shown in the popup
     * and passed to the detail route.
     */
    private String LocationName;

    @Override
    protected FindResPresenter createPresenter() {
        return new FindResPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_res;
    }

    @Override
    protected void initView() {
        findProvinceData = new LinkedList<>();
    }

    @Override
    protected void initData() {
        // appKey is read from shared preferences (default "") before any request, because both
        // presenter calls send it together with businessID.
        appKey = sharedPre.getValue("appkey", "");
        presenter.resDisplay(businessID,appKey);
        presenter.getProvinces(businessID,appKey,tips, type);
        if(aMap == null){
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // This matches the initial type "1" by marking the personal underline as selected.
        personLine.setSelected(true);
        // initLocation must run first, because startLocation dereferences the client it creates.
        initLocation();//初始化定位
        startLocation();//开始定位
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置是否显示缩放按钮
        // Alpha 0 makes both the accuracy circle's border and its fill fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setTrafficEnabled(false);//不显示实时交通状况
        myLocationStyle.myLocationType(0);
        aMap.setOnMarkerClickListener(this);
        // The type data reaches setTypeData, which builds the filter popup. Until it arrives, the
        // filter button only repeats this request.
        presenter.getTypeData();
    }

    @OnClick({R.id.find_res_finish,R.id.find_res_personal,R.id.find_res_company,R.id.find_res_factory,R.id.map_screen_id,R.id.find_res_business})
      public void OnClickView(View view){
        // appKey is re-read on every click, so each request uses the currently stored value.
        appKey = sharedPre.getValue("appkey", "");
        switch (view.getId()){
            case R.id.find_res_finish://返回
                finish();
                break;
            case R.id.find_res_personal://个人切换
                // The personal tab resets the highlight, sets type "1", shows only its own
                // underline and bolds its label, then reloads provinces with the current tips.
                // getProvinceData then clears the map and redraws it.
                lasterMarker = null;
            type = "1";
              personLine.setVisibility(View.VISIBLE);
              factoryLine.setVisibility(View.INVISIBLE);
              companyLine.setVisibility(View.INVISIBLE);
            personLine.setSelected(true);
            companyLine.setSelected(false);
            presenter.getProvinces(businessID,appKey,tips,type);
            kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            personalView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗;
                break;
            // The company tab does the same with type "2", bolding its own label and showing only
            // its underline.
            case R.id.find_res_company://公司切换
                lasterMarker = null;
                type = "2";
               personalView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
               kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗;
               personLine.setVisibility(View.INVISIBLE);
               factoryLine.setVisibility(View.INVISIBLE);
               companyLine.setVisibility(View.VISIBLE);
               personLine.setSelected(false);
               companyLine.setSelected(true);
                presenter.getProvinces(businessID,appKey,tips,type);
                break;
            // The factory tab uses type "3" and shows only its underline. Both other labels are
            // set to normal, and no label is bolded.
            case R.id.find_res_factory://粉厂切换
                lasterMarker = null;
                type = "3";
                personalView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kcsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                personLine.setSelected(false);
                companyLine.setSelected(false);
                personLine.setVisibility(View.INVISIBLE);
              factoryLine.setVisibility(View.VISIBLE);
              companyLine.setVisibility(View.INVISIBLE);
                presenter.getProvinces(businessID,appKey,tips,type);
                break;
            case R.id.map_screen_id://地图筛选
                showScreenPopop();
                break;
            case R.id.find_res_business://搜索
                // Opens the search screen with flag "business". No filter or location state from
                // this screen is passed along.
                ARouter.getInstance().build("/activity/SearchActivity").withString("flag", "business").navigation();
                break;
        }
    }

    private void showScreenPopop() {
        // The popup is only created in setTypeData. If the types have not arrived yet, they are
        // requested again and nothing opens, so the user must tap again once the popup exists.
        if (screenPopupWindow == null) {
            presenter.getTypeData();
            return;
        }
        // The listeners below are set on every show. They read pid, cityPid and the other fields
        // at click time, so they always see the latest picker choices.
        screenPopupWindow.showPopupWindow(topImg);
        screenPopupWindow.setLocationText("当前定位城市：" + LocationName);
        screenPopupWindow.setOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With neither a province nor a city picked, confirming adopts the popup's tags as
                // tips, clears the map and highlight, and reloads provinces. Otherwise it opens
                // the detail route with the picked coordinates and names. The shown code only ever
                // assigns pid and cityPid, so once either is picked every later confirm takes the
                // route branch.
                if(TextUtils.isEmpty(pid)&&TextUtils.isEmpty(cityPid)){
                    screenPopupWindow.dismiss();
                    aMap.clear();
                    lasterMarker = null;
                    tips.clear();
                    tips.addAll(screenPopupWindow.getTips());
                    presenter.getProvinces(businessID,appKey,screenPopupWindow.getTips(),type);
                }else{
                    screenPopupWindow.dismiss();
                    ARouter.getInstance().build("/activity/FindResInfoActivity")
                            .withDouble("lat",lat)
                            .withDouble("lng",lng)
                            .withString("provinceName",proviceName)
                            .withString("cityName",cityName)
                            .withString("cityId",cityPid)
                            .withStringArrayList("tips",tips)
                            .withString("pid",pid)
                            .withString("LocationName",LocationName)
                            .navigation();
                }
            }
        });
        screenPopupWindow.setProvinceOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressScreenDialog(findProvinceData);
            }
        });
        screenPopupWindow.setCityOnClickView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list depends on the province id, so the request is refused until a
                // province is picked. The presenter answers through getCity.
                if(TextUtils.isEmpty(pid)){
                    showToast("请先选择省级");
                    return;
                }
                presenter.getCity(businessID,appKey,pid,tips,type);
            }
        });

    }

    @Override
    public void ComplainSuccess() {

    }

    @Override
    public void getProvinceData(List<FindProvinceData> provinceData) {

        // Clearing removes every marker, so switching category or tags leaves only the new
        // response's markers on the map.
        aMap.clear();
        // The list is replaced with each response, and it is the source for the province picker.
        findProvinceData.clear();
        findProvinceData.addAll(provinceData);
        // A marker is added only when the count string differs from "0". For example, count "0" is
        // skipped, while count "12" gets a marker labelled with the province name and 12. The
        // comparison is textual.
        for (int i = 0; i < provinceData.size(); i++) {
            if (!TextUtils.equals(provinceData.get(i).getCount(), "0")) {
                setProvinceMarkView(provinceData.get(i).getDimension(), provinceData.get(i).getLongX(), provinceData.get(i).getName(), provinceData.get(i).getCount(), provinceData.get(i).getId());

            }
        }

        // The builder collects the position of every marker recorded in markers.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i=0;i<markers.size();i++){
            LatLng tempLatLng =markers.get(i).getPosition();
            builder.include(tempLatLng);
        }
        // The camera then moves to this fixed coordinate at zoom level 6, wherever the markers
        // lie.
        LatLng ll = new LatLng(36.66853,117.020359);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 6));
    }

    @Override
    public void getBusinessData(List<MapBusinessData> businessData) {

    }

    @Override
    public void getCity(List<FindProvinceData> provinceData) {
        // The city list from the presenter goes straight into the city picker. Its selection fills
        // cityPid, cityName, lat and lng.
        showCityScreenDialog(provinceData);
    }

    @Override
    public void getComplainData(List<ComplainData> complainDatas) {

    }

    @Override
    public void setTypeData(List<TypeData> typeDatas) {
        // This is the popup that showScreenPopop requires. Each new response replaces it, along
        // with any listeners set on the old one.
        screenPopupWindow = new FindScreenPopupWindow(this,typeDatas);
    }

    @Override
    public void getMenuList(DisplayData displayData) {
        // The menu flags are read by position: index 1 equal to 1 reveals the company tab, and
        // index 2 equal to 1 reveals the factory tab. The list needs at least three entries,
        // otherwise get throws IndexOutOfBoundsException. For example, [1,0,1] makes only the
        // factory tab visible and leaves the company tab as the layout defines it.
        List<Integer> list = new LinkedList<>();
        list.addAll(displayData.getMenu());
        int biaoshi0 = list.get(0);
        int biaoshi1 = list.get(1);
        if(biaoshi1 == 1){
            llKcs.setVisibility(View.VISIBLE);
        }
        int biaoshi2 = list.get(2);
        if(biaoshi2 == 1){
            llFactory.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }


    /**
     * 设置省View
     */
    public void setProvinceMarkView(String lan, String lon, String name, String num, String id) {
        // Inflates the same layout that onMarkerClick redraws, fills in the name and count, and
        // turns it into the marker icon. lan is parsed as latitude and lon as longitude;
        // Double.parseDouble throws NumberFormatException if either is not numeric.
        View viewMark = View.inflate(this, R.layout.province_mark, null);
        TextView textViewId = (TextView) viewMark.findViewById(R.id.province_id);
        TextView textViewNum = (TextView) viewMark.findViewById(R.id.province_num);
        textViewId.setText(name);
        textViewNum.setText(num);

        // The attached object keeps the count in both id and num and the province id in pid.
        // onMarkerClick reads address, num and pid back from it.
        MapObjectData dataObject = new MapObjectData();
        dataObject.setId(num);
        dataObject.setPid(id);
        dataObject.setAddress(name);
        dataObject.setNum(num);
        Bitmap bitmap = convertViewToBitmap(viewMark);
        LatLng marker1 = new LatLng(Double.parseDouble(lan), Double.parseDouble(lon));
        drawMarkerOnMap(marker1, bitmap, dataObject);
    }

    public static Bitmap convertViewToBitmap(View v) {
        // An UNSPECIFIED measure lets the view take its natural size, and layout gives it bounds
        // at the origin. Without these two steps the measured size is zero and the drawing cache
        // has nothing to render.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    private Marker drawMarkerOnMap(LatLng position, Bitmap bitmap, MapObjectData mapObjectData) {
        Marker mapMarker = null;
        // If the map or position is null, nothing is drawn and null is returned.
        if (aMap != null && position != null) {
            MarkerOptions options = new MarkerOptions();
            // The anchor at the bottom centre places the image's lower middle point on the
            // coordinate.
            options.anchor(0.5f, 1.0f);
            options.position(position);
            options.icon(BitmapDescriptorFactory
                    .fromBitmap(bitmap));
            mapMarker = aMap.addMarker(options);
            mapMarker.setObject(mapObjectData);
           // Every drawn marker is appended, which is what the bounds loop in getProvinceData
           // walks.
           markers.add(mapMarker);
        }
        return mapMarker;
    }

    private void showAddressScreenDialog(List<FindProvinceData> findDatas) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // On selection the picked entry's id, coordinates and name are stored as pid, lat,
                // lng and proviceName, and the popup's province label is updated.
                String addressStr = "";
                if (findDatas.size() > 0) {
                    addressStr = findDatas.get(options1).getName();
                }
                pid = findDatas.get(options1).getId();
                screenPopupWindow.setProvinceTv(addressStr);
               // Double.valueOf parses dimension as latitude and longX as longitude, the same
               // mapping that setProvinceMarkView uses.
               lat=Double.valueOf(findDatas.get(options1).getDimension());
               lng=Double.valueOf(findDatas.get(options1).getLongX());
                proviceName = findDatas.get(options1).getName();
              MLog.i("lan:"+lat+"----"+lng);
            }
        })
                .setTitleText("选择省份")
                .isDialog(true)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvNoLinkOptions.setPicker(findDatas);//一级选择器
        // The dialog window is moved to the bottom, given a transparent background and full width,
        // and its container's side margins are zeroed, so the picker spans the screen edge to
        // edge.
        Window dialogWindow = pvNoLinkOptions.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup containerLayout = pvNoLinkOptions.getDialogContainerLayout();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        containerLayout.setLayoutParams(params);

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        pvNoLinkOptions.show();
    }

    private void showCityScreenDialog(List<FindProvinceData> cityScreen) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String addressStr = "";
                if (cityScreen.size() > 0) {
                    addressStr = cityScreen.get(options1).getName();
                }
                screenPopupWindow.setCityTv(addressStr);
                // A city choice stores cityPid and cityName and overwrites lat and lng with the
                // city's coordinates. The province fields keep their values.
                cityPid = cityScreen.get(options1).getId();
                lat=Double.valueOf(cityScreen.get(options1).getDimension());
                lng=Double.valueOf(cityScreen.get(options1).getLongX());
                cityName = cityScreen.get(options1).getName();
               MLog.i("lan:"+lat+"----"+lng);
            }
        })
                .setTitleText("选择城市")
                .isDialog(true)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvNoLinkOptions.setPicker(cityScreen);//一级选择器
        Window dialogWindow = pvNoLinkOptions.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup containerLayout = pvNoLinkOptions.getDialogContainerLayout();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        containerLayout.setLayoutParams(params);

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        pvNoLinkOptions.show();
    }
    private void initLocation() {
        // Creates the client on the application context and attaches the default options and
        // locationListener. startLocation depends on this having run.
        locationClient = new com.amap.api.location.AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);


    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only the city name is kept in state; the string buffer is logged and nothing else.
            // LocationName is assigned even when the error code is nonzero, from whatever getCity
            // returns at that point.
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude()+ "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                }
                LocationName = amapLocation.getCity();
                MLog.i(sb.toString());

            }
        }
    };
    private void startLocation(){
        // The options are reapplied before starting, so the client runs with the options object
        // held in locationOption.
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
    }

    /**
     * Builds continuous high-accuracy options with GPS preferred and address lookup on. The
     * interval 2880000 ms is 48 minutes between updates, and the network timeout of 30000 ms is 30
     * seconds.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2880000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置非单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol at class level rather than on
        // mOption.
        com.amap.api.location.AMapLocationClientOption.setLocationProtocol(com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
         MLog.i("---tips---"+tips.toString());
        // drawMarkerOnMap attaches MapObjectData to each marker it adds, and this cast relies on
        // that.
        MapObjectData dataObject = (MapObjectData) marker.getObject();
        View viewMark = View.inflate(this, R.layout.province_mark, null);
        LinearLayout llLayout = (LinearLayout) viewMark.findViewById(R.id.province_layout);
        TextView textViewId = (TextView) viewMark.findViewById(R.id.province_id);
        TextView textViewNum = (TextView) viewMark.findViewById(R.id.province_num);
        // The clicked marker is redrawn from a fresh inflation with the red background and its
        // stored name and count.
        llLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_province_red));
        textViewId.setText(dataObject.getAddress());
        textViewNum.setText(dataObject.getNum());
        Bitmap bitmap1 = convertViewToBitmap(viewMark);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap1));

        // With no previous highlight (the first click, or after a tab switch or filter reset), the
        // clicked marker is simply remembered.
        if (lasterMarker == null) {
            MLog.i("---map---3--");
            lasterMarker = marker;
        }else{
            View viewMark1 = View.inflate(this, R.layout.province_mark, null);
            LinearLayout llLayout1 = (LinearLayout) viewMark1.findViewById(R.id.province_layout);
            TextView textViewId1 = (TextView) viewMark1.findViewById(R.id.province_id);
            TextView textViewNum1 = (TextView) viewMark1.findViewById(R.id.province_num);
            MapObjectData dataObject1 = (MapObjectData) lasterMarker.getObject();
            textViewId1.setText(dataObject1.getAddress());
            textViewNum1.setText(dataObject1.getNum());
            // The previous marker keeps red if it has the same address as the clicked one;
            // otherwise it is restored to the map_province_bac background. For example, clicking A
            // then B leaves A plain and B red, while clicking A twice keeps A red. The clicked
            // marker then becomes lasterMarker.
            if(dataObject1.getAddress().equals(dataObject.getAddress())){
                llLayout1.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_province_red));
                MLog.i("----map---1-");
            }else{
                MLog.i("----map---2-");
                llLayout1.setBackgroundDrawable(getResources().getDrawable(R.drawable.map_province_bac));
            }
            Bitmap bitmap = convertViewToBitmap(viewMark1);
            lasterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            lasterMarker = marker;
        }
       MLog.i("lan:"+marker.getPosition().latitude);
       MLog.i("lan1:"+marker.getPosition().longitude);
        // The detail route gets the marker's position, the province name and pid from its object,
        // the current type and tips, and the located city.
        ARouter.getInstance().build("/activity/FindResInfoActivity")
      .withDouble("lat",marker.getPosition().latitude)
    .withDouble("lng",marker.getPosition().longitude)
    .withString("provinceName",dataObject.getAddress())
    .withString("type",type)
    .withStringArrayList("tips",tips)
    .withString("pid",dataObject.getPid())
    .withString("LocationName",LocationName).navigation();

        // Returning true consumes the click, so AMap's default marker handling does not run.
        return true;
    }

    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        // Creates the MapView with the saved state, which it needs before it can render. The
        // overrides below keep forwarding the lifecycle.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Location is stopped and destroyed before the map view and the base class are torn down.
        // The field is then nulled so the client cannot be used again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mMapView.onDestroy();
        super.onDestroy();

    }
}
