/*
 * List screen contract: callers push a LowerResData list, then send later updates to a row by int
 * position, with notPublicSuc also carrying a boolean flag.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.LowerResData;

import java.util.List;

public interface LowerResView extends BaseView {
    public void setLowerData(List<LowerResData> llist);
    public void lowRes(int mPosition);
    public void notPublicSuc(int mPosition,boolean isPulic);
    public void showSuccess();
    public void delSuccess(int position);
}
