/*
 * Stand-in for the AMap location SDK 5.5.0's callback (see AMapLocationClient).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
