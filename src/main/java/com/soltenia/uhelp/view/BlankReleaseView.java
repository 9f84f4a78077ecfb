/*
 * Release form contract: the screen supplies toll and description strings, receives uploaded image
 * entries via imagePath, and is told of completion through ReleaseSuc.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface BlankReleaseView extends BaseView {
    public void imagePath(List<UpImageData> imageDataList);
    public String getToll();
    public String getDescription();
    public void ReleaseSuc();
}
