/*
 * View contract extending BaseView that receives a RedLogDataBean, and an int type paired with a
 * money string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RedLogDataBean;

public interface RedInfoView extends BaseView {
    void getDataInfo(RedLogDataBean resultBean);
    void openRed(int type,String money);
}
