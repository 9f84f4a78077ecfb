/*
 * Wraps one search hit: an int type plus a DataBean, which holds a lasttime string and a YewuBean
 * with headimg, name, a typename list, address fields, an int card_status and a vip_type string.
 * The three levels are static nested classes linked only by fields, so each level is null until
 * set, and getData().getYewu().getName() needs both outer levels present.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class SearchResData {
    private DataBean data;
    /**
     * type is an int defaulting to 0, so an unset type cannot be told apart from a stored 0.
     */
    private int type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private YewuBean yewu;
        private String lasttime;

        public YewuBean getYewu() {
            return yewu;
        }

        public void setYewu(YewuBean yewu) {
            this.yewu = yewu;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        /**
         * This YewuBean is nested two levels deep and is a different class from
         * ProductData.YewuBean despite the same simple name, so references must name the enclosing
         * class to pick the right one.
         */
        public static class YewuBean {
            private String headimg;
            private String name;
            private List<String> typename;
            private String address;
            private String detailed_addr;
            /**
             * card_status is an int here but a String in RecommendData.UserDataBean.
             */
            private int card_status;
            private String vip_type;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getTypename() {
                return typename;
            }

            public void setTypename(List<String> typename) {
                this.typename = typename;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDetailed_addr() {
                return detailed_addr;
            }

            public void setDetailed_addr(String detailed_addr) {
                this.detailed_addr = detailed_addr;
            }

            public int getCard_status() {
                return card_status;
            }

            public void setCard_status(int card_status) {
                this.card_status = card_status;
            }

            public String getVip_type() {
                return vip_type;
            }

            public void setVip_type(String vip_type) {
                this.vip_type = vip_type;
            }
        }
    }
}
