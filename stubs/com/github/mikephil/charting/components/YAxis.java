/*
 * Stand-in for MPAndroidChart v3.0 (not served here): a y axis (left or right).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * v3.0 (deprecated there): true pins the minimum at 0, false lets it follow the data.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
