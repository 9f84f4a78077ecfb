/*
 * View contract extending BaseView that receives RingInfoData and a RecommendData list, with
 * parameterless join and leave signals and int-carrying callbacks for ZanSuccess, UnZanSuccess,
 * comment, circle deletion, follow and unfollow.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RingInfoData;

import java.util.List;

public interface RingInfoView extends BaseView {

    void joinSuccess();
    void outSuccess();
    void getRingInfo(RingInfoData dataList);
    void getRingListData(List<RecommendData> dataList);
    void ZanSuccess(int p);
    void UnZanSuccess(int p);
    void commentSuccess(int p);
    void delCircleSuccess(int p);
    void followSucccess(int p);
    void unFollowSucccess(int p);
}
