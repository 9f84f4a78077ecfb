package com.soltenia.uhelp.popupwindow.widget.location;

import android.view.View;

/**
 * <p>描述：依附于一个 View 底部并居中显示的布局</p>
 * 1.计算依附的一个View坐标<br>
 * 2.该类中计算依附于一个 View 底部并居中的布局的坐标<br>
 * 3.可以利用该类推算出其他的关于一个 View 多方向依附的布局坐标
 * <p>
 * ┌──┐<br>
 * └──┘<br>
 */
public class BottomCenterLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] viewPositionOnScreen, View popUp, View parent) {
        int[] location = new int[2];
        // Integer division drops half a pixel when the width difference is odd, e.g. (201 - 100) /
        // 2 gives 50.
        int deltaXToShowPopup = (parent.getWidth() - popUp.getWidth()) / 2;
        location[0] = viewPositionOnScreen[0] - deltaXToShowPopup;
        // y is the owner's bottom edge, so the popup starts right below it.
        location[1] = viewPositionOnScreen[1] + parent.getHeight();
        return location;
    }
}
