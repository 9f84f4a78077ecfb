/*
 * Stand-in for MPAndroidChart v3.0 (not served here): the chart description (its text is not
 * drawn by this stand-in; only enabling is kept).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
