/*
 * Encodes text into a square QR matrix with ZXing, copies it pixel by pixel into an ARGB bitmap,
 * then optionally paints a scaled logo over the centre.
 */
package com.soltenia.uhelp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class QRCode {

    /**
     * 生成中间带 logo 的二维码
     *
     * @param content 二维码内容
     * @param size    边长（像素）
     * @param logo    中间的 logo，为 null 时不加；边长缩放到二维码的 1/5
     * @return 生成失败返回 null
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded; a margin of 1 keeps a quiet border
        // one module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 最高容错，logo 盖住中间部分也能识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix bitMatrix;
        try {
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Pixels are stored row by row at index y * size + x, dark modules black and the rest
        // white.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // Example: size 500 gives a 100-pixel logo at left and top 200, covering 200 to 300 on
            // both axes; the logo is stretched to that square whatever its shape.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
