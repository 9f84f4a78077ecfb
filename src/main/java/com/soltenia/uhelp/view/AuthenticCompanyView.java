/*
 * Screen contract for an authentication flow: callers hand back uploaded image entries,
 * FontIdCardData and BackIdCardData results, a YyzzData result and an untyped Authentication
 * payload; MyZiZhiView has the same callbacks plus getData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;

import java.util.List;

public interface AuthenticCompanyView extends BaseView {
    public void imagePath(List<UpImageData> list);

    public void FrontSuc(FontIdCardData data);
    public void BackSuc(BackIdCardData data);
    /**
     * Takes Object, so the implementer must cast or ignore the payload itself.
     */
    public void Authentication(Object object);
    public void getYyzzData(YyzzData yyzzData);
}
