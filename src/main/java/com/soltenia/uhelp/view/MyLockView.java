/*
 * Screen contract with one callback that receives a list of MyLockDataBean.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MyLockDataBean;

import java.util.List;

public interface MyLockView extends BaseView {
    public void getLockData(List<MyLockDataBean> list);
}
