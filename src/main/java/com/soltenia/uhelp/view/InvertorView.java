/*
 * Screen contract that receives a PersonURL, joinSuccess with an int position, and a no-argument
 * joinFail.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.PersonURL;

public interface InvertorView extends BaseView {
    public void getUrl(PersonURL url);

    public void joinSuccess(int postion);
    public void joinFail();
}
