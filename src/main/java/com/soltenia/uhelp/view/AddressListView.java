/*
 * Screen contract that receives two separate lists from callers: address entries through
 * setListData and bank entries through setBankData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BankListData;

import java.util.List;

public interface AddressListView extends BaseView {
    public void setListData(List<AddressDataBean> list);
    public void setBankData(List<BankListData> list);
}
