package com.soltenia.uhelp.popupwindow.widget.location;

import android.view.View;

/**
 * <p>描述：计算位置回调接口</p>
 * 1.计算依附的一个View坐标<br>
 * 2.根据依附的一个View坐标推算出需要弹出的布局坐标<br>
 * ┌──┐<br>
 * └──┘<br>
 */
public interface ICalculateLocation {
    /**
     * 根据依附的一个View坐标推算出需要弹出的布局坐标
     *
     * @param ownerViewOnScreen：依附的一个View坐标（基于Screen）
     * @param popupView：需要弹出的布局View
     * @param ownerView：依附的一个View
     * @return 需要显示的布局坐标
     */
    int[] calculate(int[] ownerViewOnScreen, View popupView, View ownerView);
}
