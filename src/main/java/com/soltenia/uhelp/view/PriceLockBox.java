/*
 * View contract extending BaseView that receives LockBoxData lists and reports deletion as a plain
 * success signal or a failure carrying a message string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LockBoxData;

import java.util.List;

public interface PriceLockBox extends BaseView {
    void setListData(List<LockBoxData> dataList);
    void delSuc();
    void delFail(String msg);
}
