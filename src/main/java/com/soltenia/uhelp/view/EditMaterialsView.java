/*
 * Profile editing contract: the screen receives uploaded image entries, type lists, and LoginData
 * both to prefill (setEditData) and after saving (editSuccess), and reports a boolean through
 * getVipLogo.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface EditMaterialsView extends BaseView {
    public void getUpLoadImagPath(List<UpImageData> mList);
    public void setTypeData(List<TypeData> list);
    public void setEditData(LoginData loginData);
    public void editSuccess(LoginData loginData);
    /**
     * The only value read back from the screen here, and a boolean rather than a string.
     */
    public boolean getVipLogo();
}
