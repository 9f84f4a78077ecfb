/*
 * Modal progress dialog built in code rather than from a layout: a rounded, translucent dark box
 * in the centre of the screen, holding a spinner with an optional white caption below it.
 */
package com.soltenia.uhelp.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.widgets.DensityUtil;

/**
 * 加载中对话框：居中的转圈和一行文字（默认"加载中..."，为空时只有转圈）
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String content) {
        super(context, R.style.BottomDialogCenter);
        // 20 dp converted to pixels for the screen's density, used as padding on all four sides of
        // the box.
        int padding = DensityUtil.dip2px(context, 20);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC (204 of 255), about 80 percent opaque, so the screen behind shows
        // through slightly.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        // isEmpty is true for null as well as for an empty string, so both leave the spinner
        // alone.
        if (!TextUtils.isEmpty(content)) {
            TextView textView = new TextView(context);
            textView.setText(content);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
            layout.addView(textView);
        }

        setContentView(layout);
        // Back still closes it; a tap outside does only if the caller allows it.
        setCanceledOnTouchOutside(false);
        // Centres the window itself; the layout's gravity only centres the spinner and caption
        // inside the box.
        getWindow().setGravity(Gravity.CENTER);
    }
}
