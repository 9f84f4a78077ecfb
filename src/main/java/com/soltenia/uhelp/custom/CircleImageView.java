/*
 * Image view shown as a circle: the constructor picks centre-crop scaling, installs an outline
 * provider that describes a centred oval, and turns on clipping to that outline.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：按视图的宽高取内切圆裁剪显示
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // The outline is the largest circle centred in the view, so a non-square view is cut to
        // its shorter side.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                int d = Math.min(w, h);
                // For a 200x120 view, d is 120, left is 40 and top is 0, which gives the oval 40,0
                // to 160,120.
                int left = (w - d) / 2;
                int top = (h - d) / 2;
                outline.setOval(left, top, left + d, top + d);
            }
        });
        // Without this the outline would only shape shadows; clipping to it is what hides the
        // corners.
        setClipToOutline(true);
    }
}
