/*
 * Release form contract: callers read describe, remark and two address strings from the screen,
 * push uploaded image entries in, and call ReleaseSuccess afterwards.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface LeftOverView extends BaseView {
    public String getDescribe();

    public String getRemark();

    public String getCdAddress();

    public String getThAddress();

    public void ReleaseSuccess();

    public void imagePath(List<UpImageData> mList);
}
