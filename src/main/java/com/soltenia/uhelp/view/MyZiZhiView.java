/*
 * Screen contract that adds getData for a MyZiZhiData to the same image, FontIdCardData,
 * BackIdCardData, Authentication and YyzzData callbacks that AuthenticCompanyView declares.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.MyZiZhiData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;

import java.util.List;

public interface MyZiZhiView extends BaseView {
    public void getData(MyZiZhiData myZiZhiData);
    public void imagePath(List<UpImageData> mList);

    public void FrontSuc(FontIdCardData data);
    public void BackSuc(BackIdCardData data);
    /**
     * The payload is Object, so the implementer has to cast or ignore it.
     */
    public void Authentication(Object object);
    public void getYyzzData(YyzzData yyzzData);
}
