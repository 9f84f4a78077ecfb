/*
 * Stand-in for the AMap search SDK 7.9.0's geocoder. The served jar geocodes on AMap's servers
 * with an API key; here it cannot reach them and answers onGeocodeSearched(null, 1804), as this
 * stand-in does, on the main thread as the real one does.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {

    /** AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION: AMap's servers cannot be reached. */
    private static final int CODE_UNKNOWN_HOST = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(null, CODE_UNKNOWN_HOST);
                }
            }
        });
    }
}
