/*
 * Screen contract that receives a list of BlackListData and a no-argument DelSuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BlackListData;

import java.util.List;

public interface MyBlackView extends BaseView {
    public void getBlackListData(List<BlackListData> list);

    public void DelSuccess();
}
