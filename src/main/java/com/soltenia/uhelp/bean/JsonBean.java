/*
 * Picker entry with a name and a list of CityBean, each of which holds its own name and a list of
 * strings, giving two levels of nesting under an entry.
 */
package com.soltenia.uhelp.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class JsonBean implements IPickerViewData {
    private String name;//省份
    /**
     * Exposed through getCityList and setCityList rather than accessors named after the field;
     * both pass the list by reference.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
