package com.soltenia.uhelp.bean;

public class FreightAdsData {
    /**
     * Defaults are placeholder labels, "到达城市" and "出发城市", returned until a setter replaces them.
     */
    private String receivingAddress="到达城市";
    private String departureAddress="出发城市";

    /**
     * Start reads and writes receivingAddress, whose default is the 到达城市 label; End uses
     * departureAddress.
     */
    public String getStartAds() {
        return receivingAddress;
    }

    public void setStartAds(String startAds) {
        this.receivingAddress = startAds;
    }

    public String getEndAds() {
        return departureAddress;
    }

    public void setEndAds(String endAds) {
        this.departureAddress = endAds;
    }
}
