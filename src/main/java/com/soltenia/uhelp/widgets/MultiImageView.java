/*
 * Lays out up to nine image URLs as a grid of ImageViews built in code, each loaded through
 * GlideUtils and reporting clicks with its list position. The grid can only be built once the
 * usable width is known. setList rebuilds it at once if a width was already measured; otherwise
 * the first onMeasure with a positive width builds it. Cell size, row count and column count come
 * from maxWidth, the 3dp gap and the number of images.
 */
package com.soltenia.uhelp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltenia.uhelp.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈九宫格图片：1 张按给定宽高显示，4 张排成 2×2，其余每行 3 张，最多 9 张
 */
public class MultiImageView extends LinearLayout {

    private static final int MAX_COUNT = 9;

    private List<String> imagesList = new ArrayList<>();
    /**
     * Full width available to the grid; 0 until the first measure.
     */
    private int maxWidth;
    /**
     * The 3dp gap between cells and between rows, in pixels; at density 3 it is 9px.
     */
    private int pxImagePadding;
    private int signImgHeight;
    private int signImgWidth;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks the row layouts made by initView one under another.
        setOrientation(VERTICAL);
        pxImagePadding = DensityUtil.dip2px(context, 3);
    }

    /**
     * 只有一张图时的高度 (px)
     */
    public void setSignImgHeight(int height) {
        signImgHeight = height;
    }

    /**
     * 只有一张图时的宽度 (px)
     */
    public void setSignImageWeight(int width) {
        signImgWidth = width;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> urls) {
        imagesList.clear();
        if (urls != null) {
            // URLs past the ninth are dropped; a null list just leaves the grid empty.
            for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
                imagesList.add(urls.get(i));
            }
        }
        // Before the first measure the width is unknown; onMeasure builds the grid then.
        if (maxWidth > 0) {
            initView();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxWidth is captured only once, so later width changes do not resize the cells.
        if (maxWidth == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                maxWidth = width;
                if (!imagesList.isEmpty()) {
                    initView();
                }
            }
        }
        // initView runs before the parent measure, so the children it adds are measured in this
        // same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        removeAllViews();
        if (imagesList.isEmpty()) {
            return;
        }
        // Three cells and two gaps fill the width: maxWidth 300 with a 9px gap gives (300 - 18) /
        // 3 = 94px cells.
        int oneSize = (maxWidth - pxImagePadding * 2) / 3;
        if (imagesList.size() == 1) {
            // A size of 0 (cover size missing) falls back to one grid cell.
            int width = signImgWidth > 0 ? Math.min(signImgWidth, maxWidth) : oneSize;
            int height = signImgHeight > 0 ? signImgHeight : oneSize;
            addView(createImageView(0, width, height));
            return;
        }
        // With 4 images, 2 columns of the same cell size leave the grid two thirds wide; 5 images
        // give 3 columns and (5 + 2) / 3 = 2 rows.
        int columns = imagesList.size() == 4 ? 2 : 3;
        int rows = (imagesList.size() + columns - 1) / columns;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (row > 0) {
                rowParams.topMargin = pxImagePadding;
            }
            addView(rowLayout, rowParams);
            for (int column = 0; column < columns; column++) {
                int position = row * columns + column;
                // The last row may be short; for example, the 7th image alone fills row 3.
                if (position >= imagesList.size()) {
                    break;
                }
                ImageView imageView = createImageView(position, oneSize, oneSize);
                // Every cell after the first in a row gets a left margin equal to the gap, which
                // matches the gaps counted in oneSize.
                if (column > 0) {
                    ((LayoutParams) imageView.getLayoutParams()).leftMargin = pxImagePadding;
                }
                rowLayout.addView(imageView);
            }
        }
    }

    private ImageView createImageView(final int position, int width, int height) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the grid is built
                // still receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        GlideUtils.loadImage(imagesList.get(position), imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
