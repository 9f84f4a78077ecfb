/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView is not served here):
 * reports the picked option indices.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
