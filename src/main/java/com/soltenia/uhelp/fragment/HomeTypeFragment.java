/*
 * Shows a paged list of rows fetched through the presenter, with pull-to-refresh and load-more,
 * and lets each row start map navigation, a chat, a detail page or a phone call. Filter values
 * arrive as bus events, are kept in fields and start a refresh. onRefresh and onLoadMore set
 * isLoadMoreRefresh and page before each request, and the callbacks SetHomeTypeListData and
 * showError read that flag to decide whether to replace or append rows and which spinner to stop.
 * An address tap starts an asynchronous geocode whose answer fills gotoLat and gotoLng, which the
 * map buttons of the bottom dialog read.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.HomeTypeInfoAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.HomeTypeEvent;
import com.soltenia.uhelp.presenter.HomeTypePresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.WrapContentLinearLayoutManager;
import com.soltenia.uhelp.view.HomeTypeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the adapter's item-click listener, both refresh-layout
 * listeners, the retry button's listener and the geocoder's listener, so every callback lands here
 * and shares the fields below.
 */
public class HomeTypeFragment extends BaseFragment<HomeTypePresenter> implements HomeTypeView, OnClickItemListener,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;

    /**
     * Built over dataResList in initData; the callbacks change that list and then notify the
     * adapter.
     */
    private HomeTypeInfoAdapter adapter;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    /**
     * Tells the list and error callbacks whether the pending request was a load-more (true) or a
     * refresh (false); onRefresh and onLoadMore set it before each request.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * Page sent with each request: a refresh resets it to 1 and each load-more adds one, so after
     * two load-mores it is 3.
     */
    private int page = 1;

    /**
     * Rows on screen in the order received; a refresh answer clears it first, a load-more answer
     * appends to it.
     */
    List<HomeTypeDataRes> dataResList = new LinkedList<>();

    /**
     * The five filter fields go with every list request and stay empty strings until the first
     * filter event.
     */
    private String productnameId = "";
    private String areaId = "";
    private String cityName = "";
    private String tid = "";
    private String reorder = "";

    /**
     * Created in onActivityCreated, so address taps rely on that having run first.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Destination coordinates for the map links, reset to 0.0 on each address tap and filled by
     * onGeocodeSearched.
     */
    private double gotoLat,gotoLng;

    @Override
    protected HomeTypePresenter createPresenter() {
        return new HomeTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    protected void initView(View view) {

        //判断是否注册eventbus
        if (!EventBus.getDefault().isRegistered(this)){//加上判断
            // The isRegistered guard matters because the bus rejects a second registration of the
            // same subscriber; onDestroy undoes this.
            EventBus.getDefault().register(this);
            MLog.i("tid注册1：");
        }
        // The empty-state panel stays hidden until a list or error callback shows it.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set before any lookup can start, since onGeocodeSearched is the only
        // place the coordinates are filled.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initData() {
        // Pull-down goes to onRefresh and pull-up to onLoadMore; no request is sent in this
        // method.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        adapter = new HomeTypeInfoAdapter(dataResList);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager =
                new WrapContentLinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        adapter.notifyDataSetChanged();
    }

    /**
     * The filters are stored so that later refresh and load-more calls reuse them. The request
     * here is a refresh, so the filtered rows replace the shown ones from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//注册事件   ，在主线程中执行这个
    public void onEventMainThread(HomeTypeEvent homeTypeEvent) {
        productnameId = homeTypeEvent.getProductnameId();
        areaId = homeTypeEvent.getAreaId();
        tid = homeTypeEvent.getTid();
        reorder = homeTypeEvent.getReorder();
        cityName = homeTypeEvent.getCityName();
        // Calling onRefresh directly resets page to 1 and clears the load-more flag before the
        // request goes out.
        onRefresh(smartRefreshLayout);
    }

    /**
     * Applies one page of rows: a refresh answer drops the old rows first, a load-more answer
     * keeps them, and the spinner matching the request is stopped.
     */
    @Override
    public void SetHomeTypeListData(List<HomeTypeDataRes> list) {

        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            // Clearing waits for the answer, so old rows stay visible while a refresh is pending.
            dataResList.clear();
            smartRefreshLayout.finishRefresh();
        }

        // An empty result with no rows left shows the empty-resource state; an empty load-more
        // page adds nothing and keeps the rows shown.
        if (list.size()==0 && dataResList.size()==0) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_res);
            msgTextView.setText("暂无资源");
            adapter.notifyDataSetChanged();
        } else {
            layout.setVisibility(View.GONE);
            // Example: a refresh answer of 10 rows leaves 10, then a load-more answer of 5 makes
            // 15.
            dataResList.addAll(list);
            // The notify is posted to the main thread's queue, so it runs after this callback
            // returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void SetPrivateSuc() {
        mToast("代卖资源成功！");
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onErrorInfo(String msg) {
        mToast(msg);
    }

    /**
     * Undoes a request's state on failure: a load-more stops its spinner and steps page back (a
     * failed page 3 leaves 2, so the next load-more asks for 3 again), while a refresh clears the
     * rows. Codes other than 102 and 1003 change no panel.
     */
    @Override
    public void showError(final String errorMsg, int code) {
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            // The failed page is asked for again by the next load-more.
            page--;
        } else {
            dataResList.clear();
            smartRefreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
        }

        // Code 102 shows the empty panel only when no rows remain, so a failed load-more over
        // shown rows leaves them in place.
        if (dataResList.size()==0 && code==102) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_res);
            msgTextView.setText("暂无资源");
        } else if(1003==code) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            // The retry button shares the fragment's onClick, which hides the panel and starts an
            // automatic refresh.
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
            emptyBtn.setOnClickListener(this);
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.home_type_business_ads:// 导航

                // The full address is the base address followed by the detailed part, joined with
                // no separator.
                String mAddress = dataResList.get(position).getYewu().getAddress()
                        + dataResList.get(position).getYewu().getDetailed_addr();

                // The lookup is asynchronous and the dialog opens straight away. The map buttons
                // use gotoLat and gotoLng, which are 0.0 until onGeocodeSearched stores them for
                // this address.
                gotoLat = 0.0;
                gotoLng = 0.0;
                GeocodeQuery geocodeQuery = new GeocodeQuery(mAddress, "");
                // The answer comes later through onGeocodeSearched on the listener set in
                // onActivityCreated.
                geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
                showNavigationDialog(mAddress);

                break;

            case R.id.home_type_chat:// 聊天

                // appKey is inherited from the base class; an empty key opens the login dialog
                // instead of the chat.
                if (!TextUtils.isEmpty(appKey)) {
                    ARouter.getInstance().build("/activity/UChatActivity")
                            .withString("receiveId",dataResList.get(position).getYewu().getId())
                            .withString("titleName",dataResList.get(position).getYewu().getName())
                            .withString("leftImg", dataResList.get(position).getYewu().getHeadimg())
                            .withString("cardState", dataResList.get(position).getYewu().getCard_status())
                            .navigation();

                } else {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                }

                break;

            case R.id.home_type_item_image://  详情

                // Opens the detail page with the row's fields; a row with no head image falls back
                // to a fixed share-image address.
                ARouter.getInstance().build("/activity/InventorWebView")
                        .withString("title",dataResList.get(position).getYewu().getName())
                        .withString("url",dataResList.get(position).getYewu().getUrl())
                        .withString("address",dataResList.get(position).getYewu().getAddress() + dataResList.get(position).getYewu().getDetailed_addr())
                        .withString("receiveId",dataResList.get(position).getYewu().getId())
                        .withString("imgPath",TextUtils.isEmpty(dataResList.get(position).getYewu().getHeadimg())?
                                "https://app.example/Uploads/wechat_share.png" : dataResList.get(position).getYewu().getHeadimg())
                        .withString("flag","share")
                        .navigation();

                break;

            case R.id.home_type_phone://  电话

                // 请求数据 电话触发

                Map<String, Object> map = new HashMap<>();
                // The presenter call is made first and the dialer is started straight after in the
                // same tap.
                map.put("sign","youxie");
                map.put("yewuId",businessID);
                map.put("appkey",appKey);
                map.put("yid",dataResList.get(position).getYewu().getPhonenum());
                mPresenter.callTotal(map);

                // ACTION_DIAL only puts the number into the dialer; the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + dataResList.get(position).getYewu().getPhonenum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isLoadMoreRefresh = false;
        page = 1;
        mPresenter.getHomeListData(businessID,appKey,productnameId,areaId,tid,reorder,cityName,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isLoadMoreRefresh = true;
        page += 1;
        mPresenter.getHomeListData(businessID,appKey,productnameId,areaId,tid,reorder,cityName,page);
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
        smartRefreshLayout.autoRefresh();
    }


    //=============================================高德地图、导航=================================================================================

    private void showNavigationDialog(final String mAddress) {
        // Builds a bottom sheet titled with the address, each map button launching its map and
        // closing the sheet. The buttons read gotoLat and gotoLng when tapped, not when the sheet
        // is built, so a geocode answer that arrives while the sheet is open is used.
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.navigation_dialog, null);
        TextView map_gaode = (TextView) contentView.findViewById(R.id.navigation_gaode);
        TextView map_title = (TextView) contentView.findViewById(R.id.title_navigation);
        TextView map_baidu = (TextView) contentView.findViewById(R.id.navigation_baidu);
        TextView tencent_map = (TextView) contentView.findViewById(R.id.navigation_tencent);
        TextView navigation_cancel = (TextView) contentView.findViewById(R.id.navigation_cancel);

        map_title.setText(mAddress);

        bottomDialog.setContentView(contentView);
        // The content view has layout params only after setContentView has attached it, so this
        // order is needed; the width is set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        map_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                bottomDialog.cancel();
            }
        });

        map_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });

        tencent_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                bottomDialog.dismiss();
            }
        });

        navigation_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        bottomDialog.show();
    }

    /**
     * Reports whether a package is on the device by asking the package manager; the not-found
     * exception is what yields false.
     */
    private boolean isPkgInstalled(String pkgName){

        PackageInfo packageInfo = null;

        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }

        return packageInfo != null;
    }

    private void goToGaodeMap(String address) {
        // Each map launcher first checks for its app's package and shows a toast instead when it
        // is missing.
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // The destination is given by the geocoded coordinates. The address is appended to the
            // URI encoded.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
            + gotoLat + "&dlon=" + gotoLng  + "&dname=" + Uri.encode(address) + "&dev=0&m=1&t=2"));
            startActivity(intent);
        } else {
            mToast("您尚未安装高德地图或地图版本过低");
        }
    }

    private void goToBaidu(String address) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            // A failure to start the activity is caught and ends the tap with no message.
            try {
                Intent intent = new Intent();
                // Coordinates go in latitude first, with the encoded address as the destination
                // name and this app's package as the source.
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                        + gotoLat + "," + gotoLng + "|name:"
                        + Uri.encode(address) + "&mode=driving&src=" + getActivity().getPackageName()));
                startActivity(intent); //启动调用
            } catch (Exception e) {
            }
        } else {
            mToast("您尚未安装百度地图或地图版本过低");
        }
    }

    private void goToTencentMap(String address) {
        if (isPkgInstalled("com.tencent.map")) {
            // The route URI asks for a drive to the stored coordinates, latitude first, with the
            // encoded address as the destination name.
            StringBuffer stringBuffer = new StringBuffer()
                    .append("qqmap://map/routeplan?type=drive")
                    .append("&tocoord=")
                    .append(gotoLat)
                    .append(",")
                    .append(gotoLng)
                    .append("&to="+Uri.encode(address));
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            startActivity(intent);
        } else {
            mToast("请先安装腾讯地图客户端");
        }
    }

    /**
     * Called by the geocoder for each lookup started in onClickItem; it writes the fields the map
     * buttons read.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used. A failed lookup (no result) or an empty address list leaves
        // the 0.0 set when the lookup started.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size()>0){
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void SetDaiMaiSuc() {

    }
}
