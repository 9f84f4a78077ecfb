/*
 * Release form contract: the screen supplies a description, receives uploaded image entries, and
 * gets an untyped result through FrightReleaseSuc.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface FreightReleaseView extends BaseView {
    public void FrightReleaseSuc(Object object);
    public void imagePath(List<UpImageData> imageDataList);
    public String getDescription();
}
