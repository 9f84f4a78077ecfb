/*
 * Holds a list of SubmitLockData entries with an id, a price and shop_user_id, plus two
 * UserDetailBean objects for user_detail and shop_user_detail. LockInfoData reuses the nested
 * UserDetailBean, so its fields shape both classes. Accessors pass values through unchanged.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class MyLockDataBean {
    private String id;
    /**
     * Stored by reference and null until set.
     */
    private List<SubmitLockData> lock_data;
    private String price;
    private UserDetailBean shop_user_detail;
    private String shop_user_id;
    private UserDetailBean user_detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SubmitLockData> getLock_data() {
        return lock_data;
    }

    public void setLock_data(List<SubmitLockData> lock_data) {
        this.lock_data = lock_data;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public UserDetailBean getShop_user_detail() {
        return shop_user_detail;
    }

    public void setShop_user_detail(UserDetailBean shop_user_detail) {
        this.shop_user_detail = shop_user_detail;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    /**
     * Static nested type carrying only name and headimg; it can be built on its own, without a
     * MyLockDataBean.
     */
    public static class UserDetailBean {
        private String name;
        private String headimg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
