package com.soltenia.uhelp.base;

/**
 * 零钱提现记录
 */
public class RedListData {
    private String coin;//金额
    private String status;//状态
    private String add_time;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
