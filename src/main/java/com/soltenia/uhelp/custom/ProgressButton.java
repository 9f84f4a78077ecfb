/*
 * Declares only the callback contract for a record button: a click, a long press starting, release
 * after a long press, and progress reaching its end; the view adds no drawing or touch handling of
 * its own.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录制按钮：单击拍照，长按开始录制，松手或进度走满结束。
 * 只有 TestActivity（没有页面打开它）实现其回调，按钮本身不放在任何布局里，故只留回调接口
 */
public class ProgressButton extends View {

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnProgressTouchListener {
        /**
         * 单击
         */
        void onClick(View v);

        /**
         * 长按开始
         */
        void onLongClick(View v);

        /**
         * 长按后松手
         */
        void onLongClickUp(View v);

        /**
         * 进度走满
         */
        void onFinish();
    }
}
