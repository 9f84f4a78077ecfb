/*
 * Holds is_url, name, url, img and pic, with plain getters and setters and no link between the
 * fields. img and is_url are ints that read 0 until set, while name, url and pic read null.
 */
package com.soltenia.uhelp.bean;

public class HomeAdvBean {
    private int is_url;
    private String name;
    private String url;
    private int img;//本地图片资源 id(引导页)
    private String pic;//图片地址

    public int getIs_url() {
        return is_url;
    }

    public void setIs_url(int is_url) {
        this.is_url = is_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
