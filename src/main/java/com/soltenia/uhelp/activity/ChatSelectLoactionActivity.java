package com.soltenia.uhelp.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.SelectAddressAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.event.ChatLoactionEvent;
import com.soltenia.uhelp.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天发送位置：定位后列出附近地点，选中一个后点发送，
 * 通过 EventBus 发出 ChatLoactionEvent(lat、lng、address) 并关闭
 */
@Route(path = "/activity/ChatSelectLoactionActivity")
public class ChatSelectLoactionActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.select_location_map)
    MapView mapView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.select_location_recycler)
    RecyclerView mRecyclerView;

    AMap aMap;
    private AMapLocationClient locationClient;
    private SelectAddressAdapter adapter;
    private List<PoiItem> poiList;
    /**
     * 当前要发送的位置：定位结果，选了附近地点后换成该地点
     */
    private double lat, lng;
    private String address;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_select_location;
    }

    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        titleView.setText("位置");
        rightView.setText("发送");
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        poiList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAddressAdapter(poiList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(new SelectAddressAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                adapter.setPositionId(position);
                adapter.notifyDataSetChanged();
                selectPoi(poiList.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    return;
                }
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    address = aMapLocation.getAddress();
                    // 没有逆地理结果时用坐标作地址
                    if (TextUtils.isEmpty(address)) {
                        address = String.format(Locale.CHINA, "%.6f,%.6f", lat, lng);
                    }
                    showMarker(lat, lng);
                    searchPoi(aMapLocation.getCity());
                } else {
                    showToast("定位失败");
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * 搜索定位点周围 1000 米的地点
     */
    private void searchPoi(String city) {
        PoiSearch.Query query = new PoiSearch.Query("", "商务住宅|公司企业|道路附属设施|地名地址信息|政府机构及社会团体", city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // 1000 为搜索成功
        if (code == 1000 && poiResult != null && poiResult.getPois() != null) {
            poiList.clear();
            poiList.addAll(poiResult.getPois());
            adapter.setPositionId(0);
            adapter.notifyDataSetChanged();
            if (poiList.size() > 0) {
                selectPoi(poiList.get(0));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    private void selectPoi(PoiItem poiItem) {
        lat = poiItem.getLatLonPoint().getLatitude();
        lng = poiItem.getLatLonPoint().getLongitude();
        // 和列表里显示的一样：省市区加地点名
        address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle();
        showMarker(lat, lng);
    }

    private void showMarker(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chat_select_location))));
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                if (TextUtils.isEmpty(address)) {
                    showToast("请选择位置");
                    return;
                }
                ChatLoactionEvent event = new ChatLoactionEvent();
                event.setLat(String.valueOf(lat));
                event.setLng(String.valueOf(lng));
                event.setAddress(address);
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
