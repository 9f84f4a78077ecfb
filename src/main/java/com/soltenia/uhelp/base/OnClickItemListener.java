/*
 * Single callback passing a tapped view and its list position.
 */
package com.soltenia.uhelp.base;

import android.view.View;

public interface OnClickItemListener {
    /**
     * @name 对item控件的除CheckBox外点击事件
     */

    void onClickItem(View view, int position);

}
