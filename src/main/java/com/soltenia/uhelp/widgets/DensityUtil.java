package com.soltenia.uhelp.widgets;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    /**
     * dp 转 px，四舍五入。例如 density 3 时 90dp 为 270px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 图片圆角用的 dp 转 px
     */
    public static int dip2pxImg(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }
}
