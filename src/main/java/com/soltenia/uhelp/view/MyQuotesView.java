/*
 * Screen contract that receives a list of MyQuotesData and a no-argument ReplySuccess callback.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MyQuotesData;

import java.util.List;

public interface MyQuotesView extends BaseView {
    public void setListData(List<MyQuotesData> list);

    public void ReplySuccess();
}
