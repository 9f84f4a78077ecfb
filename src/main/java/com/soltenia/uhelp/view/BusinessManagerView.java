/*
 * Screen contract that receives a list of BindBusinessData and a no-argument delSuccess signal.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BindBusinessData;

import java.util.List;

public interface BusinessManagerView extends BaseView {

    /**
     * Despite the get prefix, data flows into the screen here: callers pass the list in.
     */
    public void getBusinessList(List<BindBusinessData> mList);
    public void delSuccess();
}
