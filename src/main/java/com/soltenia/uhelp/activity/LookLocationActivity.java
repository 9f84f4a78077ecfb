/*
 * Shows one point on an AMap 2D map, centred at zoom 15 under a custom marker, and offers to hand
 * a route to that point to an external map app. The coordinates and address arrive as string
 * extras and are injected in initView. initData then parses them, so it depends on injection
 * having run first and on both coordinates being numeric text. The title bar's right button opens
 * a bottom dialog. Each app choice there checks that the app's package is installed and then
 * launches it with a route URI built from the same lat, lng and address.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.amap.api.maps2d.model.MarkerOptions;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;

/**
 * Registered under this path, so building this route with lat, lng and address extras opens the
 * screen.
 */
@Route(path = "/activity/LookLocationActivity")
public class LookLocationActivity extends BaseActivity {

    @BindView(R.id.look_map)
    MapView mapView;

    @BindView(R.id.title_bar_title)
    TextView titleView;

    @BindView(R.id.title_bar_right)
    TextView rightView;

    AMap aMap;

    /**
     * Kept as raw text. initData parses it with Double.parseDouble, and every navigation URI
     * pastes it in unchanged, so it must be a plain decimal number.
     */
    @Autowired
    String lat;

    @Autowired
    String lng;

    @Autowired
    String address;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_location;
    }

    @Override
    protected void initView() {

        // Fills lat, lng and address from the intent. initData reads them, so this call has to
        // come before it.
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void initData() {

        titleView.setText("位置详情");
        rightView.setText("导航");

        // The map is fetched only once; a repeated initData reuses the same AMap.
        if (aMap == null) {

            aMap = mapView.getMap();
        }

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);

        // Double.parseDouble throws NullPointerException when an extra was missing and
        // NumberFormatException for non-numeric text, so the screen cannot come up without valid
        // coordinates.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // Title and snippet are empty, so only the chat_select_location drawable marks the spot.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .title("")
                .snippet("")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chat_select_location))));
    }

    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        // The MapView needs its own onCreate with the saved state before its map is used. The
        // matching onDestroy is forwarded in onDestroy below.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View v) {

        switch (v.getId()) {

            case R.id.title_bar_finish:
                finish();
                break;

            case R.id.title_bar_right:
                // The same address becomes the dialog title and the destination name handed to
                // every map app.
                showNavigationDialog(address);
                break;
        }

    }


    /**
     * Builds a full-width dialog anchored at the bottom of the screen. Each app row launches its
     * helper and then closes the dialog. Tapping outside or the cancel row only closes it.
     */
    private void showNavigationDialog(final String mAddress) {

        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.navigation_dialog, null);

        final TextView navigationA = contentView.findViewById(R.id.navigation_gaode);
        final TextView titleNav = contentView.findViewById(R.id.title_navigation);
        final TextView navigationB = contentView.findViewById(R.id.navigation_baidu);
        final TextView navigationC = contentView.findViewById(R.id.navigation_tencent);
        final TextView navigationCancel = contentView.findViewById(R.id.navigation_cancel);

        titleNav.setText(mAddress);
        dialog.setContentView(contentView);
        // Dialog.setContentView attaches the view with match-parent params, whereas inflating with
        // a null root leaves it without any, so this read must follow that call. The width is then
        // forced to the display width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        navigationA.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGaodeMap(mAddress);
                dialog.cancel();
            }

        });

        navigationB.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBaidu(mAddress);
                dialog.cancel();
            }

        });

        navigationC.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTencentMap(mAddress);
                dialog.dismiss();
            }

        });

        navigationCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });

        dialog.show();

    }


    /**
     * Asks the package manager for the package's info with no flags. NameNotFoundException, thrown
     * when the package is absent, is logged and turned into false.
     */
    private boolean isPkgInstalled(String pkgName) {

        PackageInfo packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        return packageInfo != null;
    }


    /**
     * Opens Amap's route planner from the user's own position to the point. When the package is
     * missing, a toast is shown instead.
     */
    private void goToGaodeMap(String destination) {

        if (isPkgInstalled("com.autonavi.minimap")) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // 将功能Scheme以URI的方式传入data
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" +
                    "softname" + "&sname=我的位置" + "&dlat="
                    + lat + "&dlon=" + lng + "&dname=" + Uri.encode(destination)
                    + "&dev=0" + "&m=1" + "&t=2");

            // Coordinates go in unencoded, while the destination name is percent-encoded so spaces
            // or ampersands in an address cannot split the query string.
            intent.setData(uri);

            // 启动该页面即可
            startActivity(intent);
        } else {

            showToast("您尚未安装高德地图或地图版本过低");
        }

    }


    private void goToBaidu(String destination) {

        if (isPkgInstalled("com.baidu.BaiduMap")) {

            // Any exception from building or starting the intent is logged and reported with a
            // toast.
            try {

                Intent intent = new Intent();
                // 将功能Scheme以URI的方式传入data
                Uri uri = Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:" + lat + ","
                        + lng + "|name:" + Uri.encode(destination)
                        + "&mode=driving" + "&src=" + getPackageName());

                intent.setData(uri);

                // 启动该页面即可
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                showToast("您尚未安装百度地图或地图版本过低");
            }
        } else {

            showToast("您尚未安装百度地图或地图版本过低");
        }

    }


    private void goToTencentMap(String destination) {

        if (!isPkgInstalled("com.tencent.map")) {

            showToast("请先安装腾讯地图客户端");
            return;
        }

        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan")
                .append("?type=drive")
                .append("&tocoord=").append(lat).append(",").append(lng)
                .append("&to=" + Uri.encode(destination));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * Both error callbacks stay empty; createPresenter returns null and this screen issues no
     * presenter requests.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

}
