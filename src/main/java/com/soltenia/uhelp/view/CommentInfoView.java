/*
 * Screen contract that receives a list of CommentInfoData and two no-argument callbacks,
 * postSuccess and delSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.CommentInfoData;

import java.util.List;

public interface CommentInfoView extends BaseView {
    public void getData(List<CommentInfoData> mList);
    public void postSuccess();
    public void delSuccess();
}
