/*
 * Shows a paged, pull-to-refresh list of inventory entries fetched through the presenter with the
 * current filter values, and turns taps on a row's views into dialing, a detail web page, a chat
 * or a navigation choice. initData requests page 1; onRefresh clears the list and starts again at
 * page 1, onLoadMore advances the page, and getInventoryList or showError then closes whichever
 * animation isLoadMoreRefresh names. Filter changes arrive as InventorEvent posts over EventBus,
 * registered in initView and dropped in onDestroy. For navigation the row's address is geocoded
 * asynchronously into gotoLat and gotoLng, which the map-launch methods read when the user picks
 * an app in the bottom dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.InventorAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.event.InventorEvent;
import com.soltenia.uhelp.presenter.InventorPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.InventorView;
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

public class InventorFragment extends BaseFragment<InventorPresenter> implements InventorView, OnRefreshListener, OnLoadMoreListener, OnClickItemListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set true by onLoadMore and false by onRefresh. The response and error callbacks read it to
     * choose which animation to finish, and showError uses it to decide whether page must step
     * back.
     */
    private boolean isLoadMoreRefresh = false;
    private InventorAdapter adapter;
    /**
     * 1-based page number sent with every request, reset to 1 on each refresh.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter: rows are appended in response order, and the positions
     * passed to onClickItem index into it.
     */
    private List<InventoryData> dataList = new LinkedList<>();
    /**
     * Filter values start as empty strings until an InventorEvent supplies them; reorder is never
     * assigned in this class, so it is always sent empty.
     */
    private String productnameId = "";
    private String areaId = "";
    private String cityName = "";
    private String tid = "";
    private String reorder = "";
    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    /**
     * Created in onActivityCreated, so every geocoding lookup depends on that callback having run.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Destination coordinates for the map apps: onClickItem resets them to 0.0 and
     * onGeocodeSearched fills them in.
     */
    double gotoLat;
    double gotoLng;

    @Override
    protected InventorPresenter createPresenter() {
        return new InventorPresenter(this);
    }


    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layout.setVisibility(View.GONE);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        geocoderSearch=new GeocodeSearch(getActivity());
        // With this fragment as listener, lookup results arrive in onGeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initData() {
        // Page 1 is requested with the still-empty filters before the listeners and the adapter
        // are set up.
        mPresenter.getKcsData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new InventorAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    /**
     * MAIN thread mode lets the handler clear the list and notify the adapter directly from
     * onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InventorEvent data) {
        // Copies four filters from the event; reorder keeps its current value.
        productnameId = data.getProductnameId();
        areaId = data.getAreaId();
        tid = data.getTid();
        cityName = data.getCityName();
        // New filters reload from page 1, as a refresh does.
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // A failed load-more steps page back, so the next attempt asks for the same page: page 3
        // fails, page returns to 2, and the next load-more requests 3 again.
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            page--;
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // The empty placeholder appears only when the list is empty and the code is 102; any other
        // code leaves it as it is.
        if (dataList.size()==0 && errorCode == 102) {
            layout.setVisibility(View.VISIBLE);
        }
        // The notification is posted to the handler, so it runs after the current callback has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying right away keeps the adapter's item count in step with dataList
        // while the new request is pending.
        dataList.clear();
        adapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;
        mPresenter.getKcsData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // The page advances before the request is made and steps back in showError if it fails.
        page++;
        mPresenter.getKcsData(businessID, appKey, productnameId, areaId, tid, reorder, cityName, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }


    /**
     * postion indexes dataList, and every case reads its row from that index.
     */
    @Override
    public void onClickItem(View view, final int postion) {
        switch (view.getId()) {
            case R.id.kcs_res_call:
                // The call count is reported with the row's phone number as yid before the dialer
                // opens; ACTION_DIAL only fills in the number, and the user still places the call.
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("yid", dataList.get(postion).getYewu().getPhonenum());
                mPresenter.callTotal(map);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataList.get(postion).getYewu().getPhonenum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.kcs_res_content:
                // The two address parts are joined with nothing between them, and this one string
                // is geocoded, shown as the dialog title and passed to the map apps.
                final String address=dataList.get(postion).getYewu().getAddress()+dataList.get(postion).getYewu().getDetailed_addr();
                GeocodeQuery query = new GeocodeQuery(address, "");
                // Geocoding is asynchronous, so the dialog opens before onGeocodeSearched runs. A
                // map choice made before then uses 0.0, never an earlier row's place.
                gotoLat = 0.0;
                gotoLng = 0.0;
                geocoderSearch.getFromLocationNameAsyn(query);
                showNavigationDialog(address);
                break;
            case R.id.kcs_res_circle:
            case R.id.inventor_layout:
                // Opens the detail web page for the row, falling back to a default share image
                // when the row's headimg is empty.
                ARouter.getInstance()
                        .build("/activity/InventorWebView")
                        .withString("title", dataList.get(postion).getYewu().getName())
                        .withString("url", dataList.get(postion).getYewu().getUrl())
                        .withString("address", dataList.get(postion).getYewu().getAddress()+dataList.get(postion).getYewu().getDetailed_addr())
                        .withString("receiveId", dataList.get(postion).getYewu().getId())
                        .withInt("is_salesman", dataList.get(postion).getIs_salesman())
                        .withString("imgPath", TextUtils.isEmpty(dataList.get(postion).getYewu().getHeadimg()) ? "https://app.example/Uploads/wechat_share.png" : dataList.get(postion).getYewu().getHeadimg())
                        .withString("flag", "share")
                        .navigation();
                break;
            case R.id.kcs_res_uchat:
                // An empty appKey is treated as not logged in, so the login dialog is shown and
                // nothing else happens.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(getActivity());
                    return;
                }
                // Rows whose is_login is 0 ignore the chat tap.
                if (dataList.get(postion).getYewu().getIs_login() == 0) {
                    return;
                }

                // An is_salesman of 2 opens a chat with the row's person; any other value opens a
                // business selection screen with the row's id.
                if (dataList.get(postion).getIs_salesman() == 2) {
                    ARouter.getInstance()
                            .build("/activity/UChatActivity")
                            .withString("receiveId", dataList.get(postion).getYewu().getId())
                            .withString("titleName",dataList.get(postion).getYewu().getName())
                            .withString("leftImg", "" + dataList.get(postion).getYewu().getHeadimg())
                            .withString("cardState", "" + dataList.get(postion).getYewu().getCard_status())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/activity/SelectBusinessActivity")
                            .withString("id", dataList.get(postion).getYewu().getId())
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getInventoryList(List<InventoryData> data) {
        // Rows are appended, so a clean first page relies on onRefresh having cleared the list; an
        // empty response adds nothing, and after a load-more page stays advanced.
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        dataList.addAll(data);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Builds a bottom sheet titled with the address; each map button launches its app with
     * mAddress and the current gotoLat and gotoLng, then closes the sheet.
     */
    private void showNavigationDialog(final String mAddress){
        final Dialog bottomDialog= new Dialog (getActivity() , R.style.BottomDialog);
        View contentView= LayoutInflater.from (getActivity()).inflate(R.layout.navigation_dialog ,null);
        TextView mGaoDeMap=contentView.findViewById(R.id.navigation_gaode);
        TextView mTitle=contentView.findViewById(R.id.title_navigation);
        TextView mBaiduMap=contentView.findViewById(R.id.navigation_baidu);
        TextView mTecentMap=contentView.findViewById(R.id.navigation_tencent);
        TextView mCancel=contentView.findViewById(R.id.navigation_cancel);
        mTitle.setText(mAddress);
        bottomDialog.setContentView(contentView);
        // Read after setContentView, which gives contentView layout params; the view was inflated
        // with no parent, so before that call getLayoutParams would return null. The width is set
        // to the screen width so the sheet spans the display.
        ViewGroup.LayoutParams layoutParams=contentView.getLayoutParams();
        layoutParams.width= getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity( Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //高德地图
        mGaoDeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                bottomDialog.cancel();
            }
        });
        //百度地图
        mBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });
        //腾讯地图
        mTecentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                // No cancel listener is set, so dismiss here has the same effect as cancel on the
                // other buttons.
                bottomDialog.dismiss();
            }
        });
        //取消
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }
    /**
     * Returns true only when getPackageInfo finds the package; NameNotFoundException yields false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
    /**
     * Builds a route URI with the coordinates as the destination and the URL-encoded address as
     * its name; if geocoding has not answered yet, both coordinates are 0.0.
     */
    private void goToGaodeMap(String mAddress)  {
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                    + gotoLat + "&dlon=" + gotoLng + "&dname=" + Uri.encode(mAddress) + "&dev=0&m=1&t=2");
            intent.setData(uri);
            startActivity(intent);
        } else {
            mToast("您尚未安装高德地图或地图版本过低");
        }
    }
    private void goToBaidu(String address) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            Intent intent = null;
            // Any exception from building or starting the intent, such as no app handling the
            // scheme, is swallowed, and the tap then does nothing.
            try {
                intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:"
                        + gotoLat + "," + gotoLng + "|name:"
                        + Uri.encode(address) + "&mode=driving&src="
                        + getActivity().getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            mToast("您尚未安装百度地图或地图版本过低");
        }
    }

    private void goToTencentMap(String address) {
        if (!isPkgInstalled("com.tencent.map")) {
            mToast("请先安装腾讯地图客户端");
            return;
        }
        // For example, coordinates 30.5 and 114.3 give tocoord=30.5,114.3, followed by the encoded
        // address as to.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(gotoLat).append(",").append(gotoLng)
                .append("&to="+Uri.encode(address));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first match is used. With no result or no matches the 0.0 set when the lookup
        // started is kept.
        if (result != null && result.getGeocodeAddressList().size()>0) {
            // Both coordinates come from the first match's LatLonPoint.
            gotoLat=result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng=result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    /**
     * Reverse geocoding is not requested here, so this callback does nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
