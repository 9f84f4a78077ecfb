/*
 * Picker entry whose displayed text is its title: getPickerViewText returns the same field as
 * getTitle, null included.
 */
package com.soltenia.uhelp.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class UtilsData implements IPickerViewData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
