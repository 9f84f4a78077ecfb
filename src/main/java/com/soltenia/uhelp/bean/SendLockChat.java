/*
 * Mutable holder of nine string fields, each with one getter and one setter that store and return
 * the value unchanged. Nothing is validated or converted, so any field is null until its setter
 * runs and may hold empty or non-numeric text.
 */
package com.soltenia.uhelp.bean;

public class SendLockChat {
    private String id;//订单id
    /**
     * A string, not a boolean; any text the caller sets is kept as is.
     */
    private String is_auth;
    private String name;
    private String phone;
    private String product_name;
    private String resource_type;
    private String shop_user_id;
    /**
     * The price stays as text here, so a reader that needs a number must parse it and handle empty
     * or malformed values itself.
     */
    private String total_price;
    private String type;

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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
