/*
 * Holds the same list and string fields as EnquiryData except id, adds an int is_baojia, and types
 * its baojia entries as BaojiaBeanX. The nesting runs three levels. Each BaojiaBeanX has bao,
 * name, phonenum and one BaojiaBean. Each BaojiaBean has id, miaoshu, images and a list of
 * HuifuBean. Each HuifuBean has add_time, content, fasong and an img_url list. Object and list
 * fields start null at every level, and each nested class is static, so it can be filled on its
 * own before being attached with its setter.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class EnquiryInfoData {
    private List<String> areas;
    private List<BaojiaBeanX> baojia;
    private String end_time;
    private List<String> images;
    /**
     * An int, so it reads 0 until set; callers see no difference between an unset value and an
     * explicit 0.
     */
    private int is_baojia;
    private String miaoshu;
    private List<String> typeNames;

    public List<String> getAreas() {
        return areas;
    }

    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public List<BaojiaBeanX> getBaojia() {
        return baojia;
    }

    public void setBaojia(List<BaojiaBeanX> baojia) {
        this.baojia = baojia;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIs_baojia() {
        return is_baojia;
    }

    public void setIs_baojia(int is_baojia) {
        this.is_baojia = is_baojia;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setTypeNames(List<String> typeNames) {
        this.typeNames = typeNames;
    }

    public static class BaojiaBeanX {
        private int bao;
        /**
         * The qualified name BaojiaBeanX.BaojiaBean points at the inner class declared below, not
         * at EnquiryData.BaojiaBean, which shares its simple name.
         */
        private BaojiaBeanX.BaojiaBean baojia;
        private String name;
        private String phonenum;

        public int getBao() {
            return bao;
        }

        public void setBao(int bao) {
            this.bao = bao;
        }

        public BaojiaBeanX.BaojiaBean getBaojia() {
            return baojia;
        }

        public void setBaojia(BaojiaBeanX.BaojiaBean baojia) {
            this.baojia = baojia;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public static class BaojiaBean {
            private String id;
            private String miaoshu;
            private List<String> images;
            /**
             * Null until setHuifu is called. A null list and an empty list are distinct here, so a
             * loop over getHuifu needs a null check.
             */
            private List<BaojiaBeanX.BaojiaBean.HuifuBean> huifu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<BaojiaBeanX.BaojiaBean.HuifuBean> getHuifu() {
                return huifu;
            }

            public void setHuifu(List<BaojiaBeanX.BaojiaBean.HuifuBean> huifu) {
                this.huifu = huifu;
            }

            /**
             * Reaching one reply's first image runs
             * getBaojia().get(0).getBaojia().getHuifu().get(0).getImg_url().get(0), and a null or
             * empty step anywhere along that chain throws.
             */
            public static class HuifuBean {
                private String add_time;
                private String content;
                private String fasong;
                /**
                 * A list here, while FontIdCardData keeps a field of the same name as a single
                 * String; the two are not interchangeable.
                 */
                private List<String> img_url;

                public String getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getFasong() {
                    return fasong;
                }

                public void setFasong(String fasong) {
                    this.fasong = fasong;
                }

                public List<String> getImg_url() {
                    return img_url;
                }

                public void setImg_url(List<String> img_url) {
                    this.img_url = img_url;
                }
            }
        }
    }
}
