/*
 * Stand-in for the AMap search SDK 7.9.0's geocode match (see GeocodeSearch): the point found for
 * an address.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private LatLonPoint latLonPoint;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
