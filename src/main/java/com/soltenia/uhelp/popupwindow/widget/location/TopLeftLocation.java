package com.soltenia.uhelp.popupwindow.widget.location;

import android.view.View;

/**
 * <p>描述：依附于一个 View 顶部左侧显示的布局</p>
 * 1.计算依附的一个View坐标<br>
 * 2.该类中计算依附于一个 View 顶部左侧的布局的坐标<br>
 * 3.可以利用该类推算出其他的关于一个 View 多方向依附的布局坐标
 * <p>
 * ┌──┐<br>
 * └──┘<br>
 */
public class TopLeftLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] viewPositionOnScreen, View popUp, View parent) {
        int[] location = new int[2];
        // 你可以在下面代码中更改坐标的计算，来达到自定义显示Popup的显示位置目的。
        location[0] = viewPositionOnScreen[0];
        // y is the owner's top minus the owner's own height; the popup's height does not enter.
        location[1] = viewPositionOnScreen[1] - parent.getHeight();
        return location;
    }
}
