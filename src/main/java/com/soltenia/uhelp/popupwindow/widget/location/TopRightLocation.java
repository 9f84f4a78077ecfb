package com.soltenia.uhelp.popupwindow.widget.location;

import android.view.View;

/**
 * <p>描述：依附于一个 View 顶部右侧显示的布局</p>
 * 1.计算依附的一个View坐标<br>
 * 2.该类中计算依附于一个 View 顶部右侧的布局的坐标<br>
 * 3.可以利用该类推算出其他的关于一个 View 多方向依附的布局坐标
 * <p>
 * ┌──┐<br>
 * └──┘<br>
 */
public class TopRightLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] locationOnScreen, View popUp, View parent) {
        int[] location = new int[2];
        // Unlike the centered variants, the full width difference is used here, not half of it.
        int deltaXToShowPopup = parent.getWidth() - popUp.getWidth();
        // 右侧对齐
        location[0] = locationOnScreen[0] - deltaXToShowPopup;
        // y is the owner's top minus the owner's own height; the popup's height does not enter.
        location[1] = locationOnScreen[1] - parent.getHeight();
        return location;
    }
}
