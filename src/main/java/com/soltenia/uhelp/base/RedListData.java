/*
 * Gson target for one wallet entry. The field names match the JSON keys, such as add_time, so
 * renaming a field leaves it null after parsing. RedPackageAdapter shows each field and treats
 * status "0" as pending.
 */
package com.soltenia.uhelp.base;

/**
 * 零钱明细：一笔进出(提现、发红包、领红包)
 */
public class RedListData {
    private String title;//名目
    private String coin;//金额，带正负号
    private String status;//状态
    private String add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
