/*
 * Extends RegisterOneView rather than BaseView directly, so implementers also supply all of its
 * getters and registration callbacks, and adds callbacks for ID card front and back data,
 * YyzzData, typed image uploads and downloads.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;

import java.util.List;

public interface RegisterKcsView extends RegisterOneView {
    void Authentication(Object o);
    void FrontSuc(FontIdCardData fontIdCardData);
    void BackSuc(BackIdCardData backIdCardData);
    void getYyzzData(YyzzData data);
    void imagePath(List<UpImageData> dataList, int type);
    void downSuc();
    void YyzzFail(String msg);

    /**
     * Distinct from the inherited RegisterSuccess(RegisterSucData), since Java names are
     * case-sensitive and the parameter lists differ, so an implementer must provide both.
     */
    void registerSuccess();
    void downSuccess();

}
