package com.soltenia.uhelp.bean;

public class FreightAdsData {
    /**
     * Defaults are placeholder labels, "到达城市" and "出发城市", returned until a setter replaces them.
     */
    private String receivingAddress="到达城市";
    private String departureAddress="出发城市";

    /**
     * Start reads and writes departureAddress, whose default is the 出发城市 label; End uses
     * receivingAddress.
     */
    public String getStartAds() {
        return departureAddress;
    }

    public void setStartAds(String startAds) {
        this.departureAddress = startAds;
    }

    public String getEndAds() {
        return receivingAddress;
    }

    public void setEndAds(String endAds) {
        this.receivingAddress = endAds;
    }
}
