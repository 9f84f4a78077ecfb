/*
 * Supplies one content string as the item text for a picker view.
 */
package com.soltenia.uhelp.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ReportData implements IPickerViewData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns content as is, so unset content gives null text.
     */
    @Override
    public String getPickerViewText() {
        return content;
    }
}
