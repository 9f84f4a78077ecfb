/*
 * View contract extending BaseView with callbacks for uploaded image lists, ID card front and back
 * data, a registration result, YyzzData, XszData and JszData, and an untyped authentication
 * result.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.JszData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.XszData;
import com.soltenia.uhelp.bean.YyzzData;

import java.util.List;

public interface RegisterThreeView extends BaseView {
    void imagePath(List<UpImageData> dataList);
    void FrontSuc(FontIdCardData fontIdCardData);
    void BackSuc(BackIdCardData backIdCardData);
    void RegisterSuccess(RegisterSucData data);
    void getYyzzData(YyzzData data);
    /**
     * Takes a plain Object, so an implementer has to cast it before reading any specific fields.
     */
    void Authentication(Object o);
    void carIdXsz(XszData xszData);
    void carIdJsz(JszData jszData);
}
