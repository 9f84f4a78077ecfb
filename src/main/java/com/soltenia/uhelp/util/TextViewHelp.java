/*
 * Builds a SpannableString that shows the loveu drawable before the given text as an image span.
 */
package com.soltenia.uhelp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.soltenia.uhelp.R;

public class TextViewHelp {

    /**
     * 文字前加一个点赞图标（点赞人列表用），图标与文字间隔一个空格
     */
    public static SpannableString setLeftImage(Context context, String text) {
        // Two leading spaces: the first is covered by the icon span over range 0 to 1, the second
        // stays as the gap.
        SpannableString spannableString = new SpannableString("  " + text);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.loveu);
        // Bounds use the drawable's minimum size; an ImageSpan draws within these bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
