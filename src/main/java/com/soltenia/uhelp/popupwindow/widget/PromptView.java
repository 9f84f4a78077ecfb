/*
 * Horizontal bubble of text items built in code. setContentArray rebuilds the children from a
 * string array, and a click on an item reports its array index to whichever listener is set at
 * that moment.
 */
package com.soltenia.uhelp.popupwindow.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.uhelp.widgets.DensityUtil;

/**
 * <p>描述：长按消息弹出的气泡，深色圆角底上横排各个菜单项</p>
 */
public class PromptView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public PromptView(Context context) {
        this(context, null);
    }

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        // Dark grey at alpha 0xE6, about 90 percent opaque, with corners rounded by 4 dp.
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(DensityUtil.dip2px(getContext(), 4));
        setBackground(background);
    }

    /**
     * 设置菜单项，每项一个文字，项与项之间有一条竖线
     */
    public void setContentArray(String[] items) {
        // Old items and dividers are removed first, so each call replaces the whole menu; a null
        // array leaves the menu empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            // A divider goes before every item except the first, so n items get n - 1 dividers:
            // three items give five children, item, divider, item, divider, item.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#66FFFFFF"));
                // One pixel wide and as tall as the row, with 8 dp of space above and below.
                LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
                params.topMargin = DensityUtil.dip2px(getContext(), 8);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 8);
                addView(divider, params);
            }
            // Copied into a final local because the click listener captures it; it indexes items,
            // not the children, which also include the dividers.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(items[i]);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            int padH = DensityUtil.dip2px(getContext(), 14);
            int padV = DensityUtil.dip2px(getContext(), 8);
            textView.setPadding(padH, padV, padH, padV);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after the items still gets clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
