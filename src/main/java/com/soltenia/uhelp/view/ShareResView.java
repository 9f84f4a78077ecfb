/*
 * View contract extending BaseView whose callbacks receive URL strings, one pairing an int
 * position with a string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

public interface ShareResView extends BaseView {
    void getHtmlUrl(String s,String sh);
    void getShareImgUrl(String s);

    void htmlUrlResult(int position,String D);
}
