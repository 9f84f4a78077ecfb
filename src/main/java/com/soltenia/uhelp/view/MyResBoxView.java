/*
 * Profile screen contract: the screen receives LoginData to prefill and after editing, type lists,
 * uploaded image entries and a url string, and gets setBacSuccess as a no-argument signal. It
 * shares setEditData, editSuccess and setTypeData with EditMaterialsView.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface MyResBoxView extends BaseView {
    public void setEditData(LoginData loginData);

    public void editSuccess(LoginData loginData);

    public void setTypeData(List<TypeData> list);

    public void setBacSuccess();

    public void imagePath(List<UpImageData> list);

    public void getLoadUrl(String url);
}
