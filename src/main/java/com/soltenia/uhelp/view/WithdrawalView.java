/*
 * View contract extending BaseView with one callback that receives WithDrawalData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.WithDrawalData;

public interface WithdrawalView extends BaseView{
    void getObjectData(WithDrawalData data);
}
