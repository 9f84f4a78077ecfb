/*
 * Shows a paged, pull-to-refresh list of entries fetched through SubstitutesPresenter, and lets
 * the user dial, chat with or navigate to each entry's business. A refresh resets page to 1 and
 * clears the list, while load-more increments page. The presenter answers through setSubstitusData
 * or showError, and isLoadMoreRefresh tells those callbacks which spinner to stop and whether to
 * roll the page back. Tapping an address starts an asynchronous geocode and opens a bottom sheet
 * of map apps, and the chosen app receives the coordinates as they stand at tap time. Leaving
 * through the title bar or the back key posts a LowerResEvent before finishing.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.HomeTypeInfoAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.event.LowerResEvent;
import com.soltenia.uhelp.presenter.SubstitutesPresenter;
import com.soltenia.uhelp.view.SubstitutesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other screens can open it by path string, the same
 * way this class opens the chat screen below.
 */
@Route(path = "/activity/SubstituteSaleActivity")
public class SubstituteSaleActivity extends BaseActivity<SubstitutesPresenter> implements OnRefreshListener, OnLoadMoreListener, SubstitutesView, OnClickItemListener, GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.lower_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.uchat_lower_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The empty_* views form a placeholder that starts hidden and is shown only by showError.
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
     * Records the kind of the most recent request, so the shared response callbacks stop the right
     * spinner.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * The page index starts at 1. A failed load-more sets it back, so the next load-more requests
     * the same page again.
     */
    private int page = 1;
    /**
     * This list is handed to the adapter in initData, and every change made to it here is followed
     * by notifyDataSetChanged.
     */
    List<HomeTypeDataRes> dataResList = new LinkedList<>();
    private HomeTypeInfoAdapter adapter;
    private int positionId;
    /**
     * These hold the navigation destination. They are reset to 0.0 on each address tap and filled
     * by onGeocodeSearched.
     */
    private double gotoLat, gotoLng;
    private GeocodeSearch geocoderSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_res;
    }

    @Override
    protected SubstitutesPresenter createPresenter() {
        return new SubstitutesPresenter(this);
    }

    @Override
    protected void initView() {
        layout.setVisibility(View.GONE);
        titleTv.setText("代卖资源");
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which loads page 1 on the first display.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeTypeInfoAdapter(dataResList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
        // One GeocodeSearch is reused for every address tap, and its results come back to
        // onGeocodeSearched on this activity.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        // Subscribers to LowerResEvent are told this screen is closing. onKeyDown posts the same
        // event for the back key.
        EventBus.getDefault().post(new LowerResEvent());
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = false;
        page = 1;
        // The old rows are cleared and the adapter notified before the request goes out, so stale
        // entries vanish at once and the response appends to an empty list.
        dataResList.clear();
        adapter.notifyDataSetChanged();
        presenter.getSubsitutesData(businessID, appKey, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // page is incremented before the request. For example, with page 2 loaded, load-more asks
        // for page 3, and if that fails, showError returns page to 2.
        page++;
        presenter.getSubsitutesData(businessID, appKey, page);
    }

    @Override
    public void setSubstitusData(List<HomeTypeDataRes> dataResList) {
        // The parameter shadows the field, so the field is reached through this. The response is
        // appended rather than replacing the list, which lets load-more grow it while refresh has
        // already emptied it.
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        this.dataResList.addAll(dataResList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SetDaiMaiSuc() {
        // positionId is an int, so this calls remove by index, not by object.
        dataResList.remove(positionId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, int code) {
        if (isLoadMoreRefresh) {
            // The page is rolled back only for load-more, because a refresh always asks for page 1
            // anyway.
            page--;
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // The placeholder, with its layout's default content, appears for code 102 only when
        // nothing is listed.
        if (dataResList.size() == 0 && code == 102) {
            layout.setVisibility(View.VISIBLE);
        }
        // Code 1003 shows the placeholder even if rows remain, replaces its image and text, and
        // adds a button that opens the system wireless settings.
        if (1003 == code) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无网络连接");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
        }
    }

    @Override
    public void onClickItem(View v, int position) {
        // The id of the child view that was clicked selects the action, and position indexes
        // dataResList.
        switch (v.getId()) {
            case R.id.home_type_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is involved.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataResList.get(position).getYewu().getPhonenum()));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.home_type_business_ads:
                // The two address parts are joined with no separator. The result is used for the
                // geocode query, the dialog title and the map apps' destination name.
                String address = dataResList.get(position).getYewu().getAddress() + dataResList.get(position).getYewu().getDetailed_addr();
                // The geocode runs asynchronously while the dialog opens at once. The map buttons
                // read gotoLat and gotoLng at tap time: 0.0 until onGeocodeSearched sets them for
                // this address.
                gotoLat = 0.0;
                gotoLng = 0.0;
                GeocodeQuery query = new GeocodeQuery(address, "");
                geocoderSearch.getFromLocationNameAsyn(query);
                showNavigationDialog(address);
                break;
            case R.id.home_type_chat:
                // Opens the chat screen by its ARouter path and passes the receiver's id, name,
                // avatar and card status as string extras.
                ARouter.getInstance()
                        .build("/activity/UChatActivity")
                        .withString("receiveId", dataResList.get(position).getYewu().getId())//接受人的ID
                        .withString("titleName", dataResList.get(position).getYewu().getName())//接受人的姓名
                        .withString("leftImg", dataResList.get(position).getYewu().getHeadimg())//接受人的头像
                        .withString("cardState", dataResList.get(position).getYewu().getCard_status())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width bottom sheet listing three map apps plus cancel. Each map option
     * launches its app and then closes the sheet.
     */
    private void showNavigationDialog(String mAddress) {
        //底部Dialog
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.navigation_dialog, null);
        TextView gaodeView = (TextView) contentView.findViewById(R.id.navigation_gaode);
        TextView titleView = (TextView) contentView.findViewById(R.id.title_navigation);
        TextView baiduView = (TextView) contentView.findViewById(R.id.navigation_baidu);
        TextView tencentView = (TextView) contentView.findViewById(R.id.navigation_tencent);
        TextView cancelView = (TextView) contentView.findViewById(R.id.navigation_cancel);
        titleView.setText(mAddress);
        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView. A view inflated with a null parent has
        // no params until the dialog attaches it, so reading them earlier would return null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the screen's pixel width makes the sheet span the whole display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//设置宽度
        contentView.setLayoutParams(layoutParams);
        //设置点击外部区域可消失
        bottomDialog.setCanceledOnTouchOutside(true);
        //设置在底部弹出
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                bottomDialog.cancel();
            }
        });
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                bottomDialog.cancel();
            }
        });
        tencentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                bottomDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /***
     * 检查对应包名的应用程序是否存在
     */
    private boolean isPkgInstalled(String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }


    /**
     * 导航到高德地图
     */
    private void goToGaodeMap(String address) {
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname"
                    + "&sname=我的位置" + "&dlat=" + gotoLat + "&dlon=" + gotoLng + "&dname=" + Uri.encode(address) + "&dev=0&m=1&t=2"));
            startActivity(intent);
        } else {
            showToast("您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * 导航到百度地图
     */
    private void goToBaidu(String address) {
        if (isPkgInstalled("com.baidu.BaiduMap")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + gotoLat + "," + gotoLng
                        + "|name:" + Uri.encode(address) + "&mode=driving" +
                        "&src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                showToast("无法启动百度地图导航");
            }
        } else {
            showToast("您尚未安装百度地图或地图版本过低");
        }
    }

    /**
     * 导航到腾讯地图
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LowerResEvent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used. A missing or empty result leaves the 0.0 set when the
        // lookup started.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && geocodeResult.getGeocodeAddressList().size() > 0) {
            gotoLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            gotoLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        }
    }

    /**
     * Only forward lookups are started in this class, so this callback of the listener interface
     * is left empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
