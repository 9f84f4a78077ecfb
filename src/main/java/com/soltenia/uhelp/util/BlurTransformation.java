/*
 * A Glide transformation that blurs a bitmap by applying a horizontal and then a vertical box blur
 * three times over its ARGB pixels. transform copies the source into a pooled bitmap, runs the
 * passes on int arrays and writes the result back. equals, hashCode and updateDiskCacheKey all
 * depend on radius, so Glide's caches keep results for different radii apart.
 */
package com.soltenia.uhelp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊变换（纯 Java 实现，三次盒式模糊近似高斯）
 * radius 为模糊半径（像素），越大越模糊
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.soltenia.uhelp.util.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's own size, not outWidth by outHeight.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Each round reads pixels into temp horizontally, then temp back into pixels vertically,
        // so no pass writes the buffer it reads and every round ends with the result in pixels.
        for (int i = 0; i < 3; i++) {
            boxBlurHorizontal(pixels, temp, width, height, radius);
            boxBlurVertical(temp, pixels, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 横向盒式模糊：每个像素取左右 r 个像素的平均值，边缘取边缘像素
     */
    private static void boxBlurHorizontal(int[] in, int[] out, int w, int h, int r) {
        // The first loop sums the window for x = 0, clamping positions past either edge to the
        // edge pixel. Each step then writes the average and slides the window: it adds the pixel
        // entering at x + r + 1 and removes the one leaving at x - r. Example r = 1: x = 0
        // averages pixels 0, 0 and 1.
        int div = r * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[row + clamp(i, w)];
                // Alpha uses >>> so a high alpha byte does not sign-extend into a negative sum.
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Integer division rounds each channel down; a channel sum is at most 255 * div,
                // so each average fits its 8 bits.
                out[row + x] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int add = in[row + clamp(x + r + 1, w)];
                int sub = in[row + clamp(x - r, w)];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    /**
     * 纵向盒式模糊
     */
    private static void boxBlurVertical(int[] in, int[] out, int w, int h, int r) {
        // Same sliding window as the horizontal pass, walking one column at a time with a stride
        // of w.
        int div = r * 2 + 1;
        for (int x = 0; x < w; x++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[clamp(i, h) * w + x];
                sa += c >>> 24;
                sr += (c >> 16) & 0xff;
                sg += (c >> 8) & 0xff;
                sb += c & 0xff;
            }
            for (int y = 0; y < h; y++) {
                out[y * w + x] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int add = in[clamp(y + r + 1, h) * w + x];
                int sub = in[clamp(y - r, h) * w + x];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        // Edge pixels stand in for positions outside the line, so every index stays valid for any
        // radius.
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal radii give equal hashes.
        return ID.hashCode() + radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the id, then the low 16 bits of radius, low byte first.
        messageDigest.update((byte) radius);
        messageDigest.update((byte) (radius >> 8));
    }
}
