/*
 * Stand-in for the AMap search SDK 7.9.0's geocode query (see GeocodeSearch): the address and the
 * city to search in ("" for the whole country). The stand-in never searches, so it keeps neither.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}
