/*
 * Holds four strings, each behind a plain getter and setter that store and return the value with
 * no checks or conversion.
 */
package com.soltenia.uhelp.bean;

/**
 * 锁价/订单提交结果
 */
public class SubmitLockResult {
    private String id;//订单id
    private String is_auth;//买家是否实名认证 1是
    private String coin;//锁单红包金额，空为没有红包
    private String title;//红包标题

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * The value is returned as stored, so a caller must test for both null and empty before
     * treating it as an amount.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
