/*
 * Stand-in for the AMap location SDK 5.5.0. The served jar runs its location engine in its own
 * service (com.amap.api.location.APSService), which Robolectric never runs, so it never answers
 * here; the engine also needs AMap's servers and an API key. This client hands on to Android's
 * LocationManager instead: the newest last known position of the enabled providers, or the
 * failure code the real SDK gives (12 without a location permission, 4 when nothing can be
 * located). AMap's reverse geocoding needs its servers, so city, province and address stay empty.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            // 连续定位: the next result comes after the option's interval
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The result is delivered on the main thread, as the real client does. */
    public void startLocation() {
        handler.removeCallbacks(delivery);
        handler.post(delivery);
    }

    public void stopLocation() {
        handler.removeCallbacks(delivery);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return AMapLocation.failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    // this provider needs the permission that was not granted
                }
            }
        }
        if (best == null) {
            return AMapLocation.failure(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        }
        return new AMapLocation(best);
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
