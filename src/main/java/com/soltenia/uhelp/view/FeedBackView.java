/*
 * Feedback form contract: the screen supplies a description, receives uploaded image entries and
 * gets FeedbackSuc on completion.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface FeedBackView extends BaseView {
    public void FeedbackSuc();

    public void imagePath(List<UpImageData> mList);

    public String getDescribe();
}
