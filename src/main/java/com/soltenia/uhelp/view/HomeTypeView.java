/*
 * Screen contract with two no-argument callbacks, a HomeTypeDataRes list callback and onErrorInfo,
 * which carries a message string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.HomeTypeDataRes;

import java.util.List;

public interface HomeTypeView extends BaseView {
    public void SetPrivateSuc();
    public void SetDaiMaiSuc();
    public void SetHomeTypeListData(List<HomeTypeDataRes> list);
    public void onErrorInfo(String msg);

}
