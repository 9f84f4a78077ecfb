/*
 * Declares an item's view and the width of its action area.
 */
package com.soltenia.uhelp.sideslip;

import android.view.View;

public interface SlideSwapAction {

     public View ItemView();
     public float getActionWidth();
}
