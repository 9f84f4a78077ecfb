/*
 * View contract extending BaseView that receives ring info and its people list, and signals
 * delete, leave, save and invitation outcomes; saveFail is the only failure callback declared
 * here.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;

import java.util.List;

public interface RingInfoSettingView extends BaseView {
    void getRingInfo(RingInfoData dataList);
    void getRingPeople(List<RingPeopleData> dataList);
    void delSuccess();
    void outSuccess();
    void saveSuccess();
    void invitationSuccess();
    void saveFail();
}
