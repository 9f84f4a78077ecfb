/*
 * Screen contract: two ReleaseNameData lists arrive through separate type and address callbacks,
 * an image path arrives as a single string, and createSuccess reports completion.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ReleaseNameData;

import java.util.List;

public interface CreateRingView extends BaseView {
    public void getTypeList(List<ReleaseNameData> mList);
    public void getAddressList(List<ReleaseNameData> mList);
    public void getImagPath(String imgPath);
    public void createSuccess();

}
