/*
 * Detail record carrying two user ids, a price, status and kind codes, delivery and payment text
 * fields, a list of SubmitLockData entries and two MyLockDataBean.UserDetailBean objects. It
 * reuses MyLockDataBean's nested type, so both classes describe the two users with the same
 * name-and-headimg shape. All accessors assign or return the field directly; lists and nested
 * objects are shared, not copied.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

/**
 * 锁价/订单详情
 */
public class LockInfoData {
    private String id;
    private String shop_user_id;//卖家
    private String user_id;//买家
    private String price;//总价
    /**
     * Held as a String, so status checks compare text such as "3", not the number 3.
     */
    private String type;//1、2 待确认 3 已完成 其它 已取消
    /**
     * Primitive int, unlike type, so it reads 0 when absent, a value outside the documented 1 and
     * 2.
     */
    private int resource_type;//1 订单 2 锁价
    private String is_auth;
    private String name;//收货人
    private String phone;
    private String address;//收货地址
    private String collection;//收款账号
    private String invoice;//开票公司
    private String remarks;
    private String add_time;
    /**
     * Null until set; the list is stored by reference, so edits made through getLock_data change
     * this object's contents.
     */
    private List<SubmitLockData> lock_data;
    /**
     * Uses the nested type from MyLockDataBean, so changes to that class's fields affect both
     * records.
     */
    private MyLockDataBean.UserDetailBean user_detail;
    /**
     * Same type as user_detail; the two are separate references and may be null independently.
     */
    private MyLockDataBean.UserDetailBean shop_user_detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<SubmitLockData> getLock_data() {
        return lock_data;
    }

    public void setLock_data(List<SubmitLockData> lock_data) {
        this.lock_data = lock_data;
    }

    public MyLockDataBean.UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(MyLockDataBean.UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    public MyLockDataBean.UserDetailBean getShop_user_detail() {
        return shop_user_detail;
    }

    public void setShop_user_detail(MyLockDataBean.UserDetailBean shop_user_detail) {
        this.shop_user_detail = shop_user_detail;
    }
}
