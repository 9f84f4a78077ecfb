/*
 * Styles an EditText hint through a size span on the hint text plus a colour resource, leaving the
 * typed text's own style alone.
 */
package com.soltenia.uhelp.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.soltenia.uhelp.R;

public class EditUtils {

    /**
     * 设置输入框的提示文字：固定 14dp 字号和提示色，与输入文字的字号无关
     */
    public static void setHintText(Context context, String hint, EditText editText) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        editText.setHintTextColor(context.getResources().getColor(R.color.tips_color));
        // The span runs from index 0 to the hint's length, so every hint character gets the fixed
        // size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
