/*
 * Stand-in for the AMap location SDK 5.5.0's result (see AMapLocationClient): an Android Location
 * with AMap's error code and address fields. The address fields come from AMap's servers, so the
 * stand-in leaves them empty.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String province = "";
    private String city = "";
    private String address = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    static AMapLocation failure(int errorCode) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = errorCode;
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
