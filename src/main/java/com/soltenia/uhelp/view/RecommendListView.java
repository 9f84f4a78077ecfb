/*
 * View contract extending BaseView that receives RecommendData lists and a RedCircleData object;
 * every other callback carries only an int position, for ZanSuccess, UnZanSuccess, comment, circle
 * deletion, follow and unfollow outcomes.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;

import java.util.List;

public interface RecommendListView extends BaseView {
    void getListData(List<RecommendData> dataList);
    void ZanSuccess(int position);
    void UnZanSuccess(int position);
    void commentSuccess(int position);
    void delCircleSuccess(int position);
    void followSucccess(int position);
    void unFollowSucccess(int position);
    void showRedDialog(RedCircleData redData);
}
