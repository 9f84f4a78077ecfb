/*
 * Two-list city picker: the left list holds regions and the right list holds the entries under the
 * selected region, both loaded through SelectCityPresenter, which answers via leftCityData and
 * rightCityData. An AMap location client runs alongside and shows the current city in
 * cityTextView. Picking a right-list entry, or tapping the location row after a successful fix,
 * saves city and province to sharedPre, posts a SelectCityEvent on the default EventBus and closes
 * the screen.
 */
package com.soltenia.uhelp.activity;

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
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.CityAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.event.SelectCityEvent;
import com.soltenia.uhelp.presenter.SelectCityPresenter;
import com.soltenia.uhelp.view.SelectCityView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/SelectCityActivity")
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityView , OnClickItemListener {
    @BindView(R.id.left_recyclerview)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.right_recyclerview)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.location_city)
    TextView cityTextView;
    List<RegisterRegionData> leftCityData,rightCityData;
    CityAdapter leftAdapter,rightAdapter;


    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Province sent with the chosen city; set by a location fix or by a left-list tap, whichever
     * came last.
     */
    private String province;//省份
    /**
     * True only while the last fix succeeded; DingWei does nothing while it is false.
     */
    private boolean located;

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if(null != aMapLocation){
                if (aMapLocation.getErrorCode() == 0) {
                    //判断获取的城市地址是否为空
                    if(TextUtils.isEmpty(aMapLocation.getCity()))
                        cityTextView.setText(sharedPre.getValue("city",""));
                    else
                        cityTextView.setText(aMapLocation.getCity());
                    // province is taken from the fix even when the city text fell back to the
                    // saved value.
                    province = aMapLocation.getProvince();
                    located = true;
                }else {
                    // A failed fix clears located, so an earlier fix can no longer be posted, and
                    // the failure text replaces the city.
                    located = false;
                    cityTextView.setText("定位失败");
                }
            }
        }
    };

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        leftCityData = new LinkedList<>();
        rightCityData = new LinkedList<>();
        titleView.setText("选择城市");
    }

    @Override
    protected void initData() {
        // The first request passes an empty id; each later request passes the id of a left-list
        // entry.
        presenter.getCityData(businessID,appKey,"");
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new CityAdapter(leftCityData);
        mLeftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        rightAdapter = new CityAdapter(rightCityData);
        mRightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
        // A left tap makes that entry's name the province, highlights the entry, clears the
        // right-list highlight with -1 and loads the entries under it.
        leftAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                province = leftCityData.get(position).getName();
                leftAdapter.setSelectedPosition(position);
                rightAdapter.setSelectedPosition(-1);
                presenter.getCityData(businessID,appKey,leftCityData.get(position).getId());
            }
        });
        rightAdapter.setOnClickItemListener(this);
        // The client is built here before it is started, because startLocation uses locationClient
        // and locationOption.
        initLocation();
        startLocation();
    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops and frees the client before the activity is destroyed, so no further fixes reach
        // the listener.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.dingwei_layout)
    public void DingWei(){
        // The located city is saved and posted only after a successful fix. Unlike a pick from the
        // list, this event carries no id.
        if(!located) return;
        sharedPre.setValue("city",cityTextView.getText().toString());
        sharedPre.setValue("province",province);
        SelectCityEvent event = new SelectCityEvent();
        event.setName(cityTextView.getText().toString());
        event.setProvince(province);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void showError(String errorMsg, int requestCode) {

    }

    @Override
    public void leftCityData(List<RegisterRegionData> dataList) {
        leftCityData.clear();
        leftCityData.addAll(dataList);
        // Loads the first region's entries automatically, but only when more than one region
        // arrived; a single region waits for a tap. This automatic load does not set province.
        if(leftCityData.size() > 1){
            presenter.getCityData(businessID,appKey,leftCityData.get(0).getId());
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void rightCityData(List<RegisterRegionData> dataList) {
        rightCityData.clear();
        rightCityData.addAll(dataList);
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * A right-list pick also sends the id; if no left entry was ever tapped, province still holds
     * the located value or null.
     */
    @Override
    public void onClickItem(View view, int position) {
        sharedPre.setValue("city",rightCityData.get(position).getName());
        sharedPre.setValue("province",province);
        SelectCityEvent event = new SelectCityEvent();
        event.setName(rightCityData.get(position).getName());
        event.setId(rightCityData.get(position).getId());
        event.setProvince(province);
        EventBus.getDefault().post(event);
        finish();
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(mLocationListener);
    }

    private void startLocation(){
        // The option is applied again before each start.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        // 60000 ms, one minute.
        mOption.setHttpTimeOut(60000);//设置网络请求超时时间
        // 1000*60*48 ms is 2,880,000 ms, or 48 minutes between fixes, since setOnceLocation(false)
        // keeps the client running.
        mOption.setInterval(1000*60*48);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // A static setter, so the protocol is set for the whole AMapLocationClientOption class
        // rather than for mOption alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }
}
