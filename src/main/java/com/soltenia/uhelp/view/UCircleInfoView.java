/*
 * View contract extending BaseView that receives one RecommendData and its CommentsDetailBean
 * list, plus parameterless signals for ZanSuccess, UnZanSuccess, posting, deletion, follow states,
 * reporting, no data and errors.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RecommendData;

import java.util.List;

public interface UCircleInfoView extends BaseView {
    void setCircleInfoData(RecommendData recommendData);
    /**
     * The only callback here that carries an int position; all the other signals take no argument.
     */
    void delSuccess(int position);
    void ZanSuccess();
    void UnZanSuccess();
    void postSuccess();
    void delCircleSuccess();
    void getCommentData(List<RecommendData.CommentsDetailBean> commentsDetail);
    void notData();
    void onErrorData();
    void followSucccess();
    void unFollowSucccess();
    void reportSuc();

}
