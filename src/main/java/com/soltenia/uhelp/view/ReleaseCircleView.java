/*
 * View contract extending BaseView: getContent supplies a content string, and callbacks receive
 * uploaded image data, video data and release success, either a RedCircleData object or a
 * parameterless showNotRed signal, and video upload failure.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface ReleaseCircleView extends BaseView {
    String getContent();
    void imagePath(List<UpImageData> dataList);
    void ReleaseSuccess();
    void showRed(RedCircleData redData);
    void showNotRed();
    void getVideoPath(ChatVideoData video);
    void upVideoFail();


}
