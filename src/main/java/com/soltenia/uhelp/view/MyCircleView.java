/*
 * Screen contract with one callback that receives a list of MyCircleData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MyCircleData;

import java.util.List;

public interface MyCircleView extends BaseView {
    public void getCircleData(List<MyCircleData> list);
}
