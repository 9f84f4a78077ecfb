/*
 * Screen contract that receives a MyLimitedData list and, after a delete, the int position handed
 * to delLimitedSuc.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MyLimitedData;

import java.util.List;

public interface MyLimitedTimeView extends BaseView {
    public void setLimitedData(List<MyLimitedData> list);

    public void delLimitedSuc(int position);
}
