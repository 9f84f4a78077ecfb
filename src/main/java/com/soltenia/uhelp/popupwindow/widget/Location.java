/*
 * Lists the places a bubble can appear relative to its anchor view. Each constant carries the
 * calculator that PromptViewHelper calls to get the bubble's screen coordinates.
 */
package com.soltenia.uhelp.popupwindow.widget;

import com.soltenia.uhelp.popupwindow.widget.location.BottomCenterLocation;
import com.soltenia.uhelp.popupwindow.widget.location.ICalculateLocation;
import com.soltenia.uhelp.popupwindow.widget.location.TopCenterLocation;
import com.soltenia.uhelp.popupwindow.widget.location.TopLeftLocation;
import com.soltenia.uhelp.popupwindow.widget.location.TopRightLocation;

/**
 * <p>描述：气泡相对于依附 View 的显示位置，每个位置对应一个坐标计算类</p>
 */
public enum Location {

    TOP_LEFT(new TopLeftLocation()),
    TOP_RIGHT(new TopRightLocation()),
    TOP_CENTER(new TopCenterLocation()),
    BOTTOM_CENTER(new BottomCenterLocation());

    /**
     * Package-private so that PromptViewHelper can reach it; each constant has one calculator
     * instance, shared by every bubble that uses that position.
     */
    ICalculateLocation calculateLocation;

    Location(ICalculateLocation calculateLocation) {
        this.calculateLocation = calculateLocation;
    }
}
