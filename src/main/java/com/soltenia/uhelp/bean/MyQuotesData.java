/*
 * Three-level data holder: the outer record holds an int bao, end_time, id, image and type-name
 * lists, miaoshu, yewu_id and two nested objects. BaojiaBean carries its own miaoshu, images and
 * id plus a list of HuifuBean, each with add_time, content, fasong and an img_url list;
 * XunpanYewuBean holds only a name. Every accessor reads or assigns one field directly, so
 * reaching a reply takes getBaojia, then getHuifu, then an element, with null possible at each
 * step.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class MyQuotesData {
    /**
     * Primitive int, 0 when never set.
     */
    private int bao;
    /**
     * Null until setBaojia runs, so getBaojia().getHuifu() throws a NullPointerException when it
     * is absent.
     */
    private BaojiaBean baojia;
    private String end_time;
    private String id;
    private List<String> images;
    private String miaoshu;
    /**
     * Camel-case typeNames, unlike the snake_case fields beside it; its accessors follow the same
     * spelling.
     */
    private List<String> typeNames;
    private XunpanYewuBean xunpanYewu;
    private String yewu_id;

    public int getBao() {
        return bao;
    }

    public void setBao(int bao) {
        this.bao = bao;
    }

    public BaojiaBean getBaojia() {
        return baojia;
    }

    public void setBaojia(BaojiaBean baojia) {
        this.baojia = baojia;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public XunpanYewuBean getXunpanYewu() {
        return xunpanYewu;
    }

    public void setXunpanYewu(XunpanYewuBean xunpanYewu) {
        this.xunpanYewu = xunpanYewu;
    }

    public String getYewu_id() {
        return yewu_id;
    }

    public void setYewu_id(String yewu_id) {
        this.yewu_id = yewu_id;
    }

    public static class BaojiaBean {
        private String miaoshu;
        /**
         * Declared with the qualified BaojiaBean.HuifuBean, which names the same nested type as
         * plain HuifuBean inside this class.
         */
        private List<BaojiaBean.HuifuBean> huifu;
        private List<String> images;
        private String id;

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public List<BaojiaBean.HuifuBean> getHuifu() {
            return huifu;
        }

        public void setHuifu(List<BaojiaBean.HuifuBean> huifu) {
            this.huifu = huifu;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Static nested type, so instances can be built without a BaojiaBean; img_url here is a
         * list, unlike the single img_url string in JszData.
         */
        public static class HuifuBean {
            private String add_time;
            private String content;
            private String fasong;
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

    /**
     * Holds only a name, which is null until setName runs.
     */
    public static class XunpanYewuBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
