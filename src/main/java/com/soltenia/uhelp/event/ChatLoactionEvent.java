/*
 * Mutable holder for a location: latitude and longitude kept as strings rather than numbers, plus
 * an address string, each with a getter and setter.
 */
package com.soltenia.uhelp.event;

public class ChatLoactionEvent {
    private String lat;
    private String lng;
    private String address;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
