/*
 * Screen contract that receives type lists and ReleaseNameData lists, supplies a phone string
 * through getPhone, and is told of completion by BindSuccess.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface BindBusinessView extends BaseView {
    public void setTypeData(List<TypeData> list);
    public void ReleaseNameSuc(List<ReleaseNameData> list);
    /**
     * The only value here that is read from the screen rather than pushed into it.
     */
    public String getPhone();
    public void BindSuccess();
}
