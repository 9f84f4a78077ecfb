/*
 * Stand-in for MPAndroidChart v3.0 (not served here): the v3.0 axis label formatter
 * (replaced by ValueFormatter in v3.1).
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
