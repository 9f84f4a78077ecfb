/*
 * Release form contract: callers read time, description, start and end address strings from the
 * screen and call relaseSuccess afterwards.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface DoyouTransportView extends BaseView {
    public void relaseSuccess();
    public String getTimeString();
    public String getDescrationString();
    public String getSatrtAdsString();
    public String getEndAdsString();
}
