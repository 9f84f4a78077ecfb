/*
 * Wraps a list of SmetaBean, each carrying one url string, so reading a URL takes getSmeta, then
 * an element, then getUrl.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class KcsAlbumData {
    /**
     * Null until set; a missing list and an empty list are different states.
     */
    private List<SmetaBean> smeta;

    public List<SmetaBean> getSmeta() {
        return smeta;
    }

    public void setSmeta(List<SmetaBean> smeta) {
        this.smeta = smeta;
    }

    public static class SmetaBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
