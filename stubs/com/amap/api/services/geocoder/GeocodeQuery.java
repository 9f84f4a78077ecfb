/*
 * Stand-in for the AMap search SDK 7.9.0's geocode query (see GeocodeSearch): the address and the
 * city to search in ("" for the whole country).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
