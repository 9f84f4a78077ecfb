/*
 * Screen contract with one callback that receives a list of DoyouTransData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.DoyouTransData;

import java.util.List;

public interface DoyouTranView extends BaseView {
    public void setDoyouListData(List<DoyouTransData> list);
}
