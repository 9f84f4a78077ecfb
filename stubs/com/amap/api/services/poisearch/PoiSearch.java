/*
 * Stand-in for the AMap search SDK 7.9.0's POI search. The served jar searches on AMap's servers
 * with an API key, which cannot be reached here; like geocoder.GeocodeSearch, this stand-in
 * answers on the main thread with the unknown-host failure code (1804) and an empty result, so it
 * keeps none of the query, paging or bound settings.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    /** AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION: AMap's servers cannot be reached. */
    private static final int CODE_UNKNOWN_HOST = 1804;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        public Query(String query, String category, String city) {
        }

        public void setPageSize(int pageSize) {
        }

        public void setPageNum(int pageNum) {
        }
    }

    public static class SearchBound {

        public SearchBound(LatLonPoint center, int radiusInMeters) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setBound(SearchBound bound) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(new ArrayList<PoiItem>()), CODE_UNKNOWN_HOST);
                }
            }
        });
    }
}
