/*
 * Stand-in for yzq's zxinglibrary scanner (com.github.yuzhiqiang1993:zxing is JitPack-only, not
 * served here; the camera is a device): decodes with zxing core, scanning the camera preview
 * (android.hardware.Camera) until a code is read; frames are decoded one at a time on a single
 * background thread. The text comes back as RESULT_OK with the "codedContent" extra (after a
 * beep / vibration as configured). Without a camera it finishes with RESULT_CANCELED.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private ZxingConfig config;
    private MultiFormatReader reader;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private boolean decoding;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        reader = new MultiFormatReader();
        reader.setHints(decodeHints());

        if (Camera.getNumberOfCameras() == 0) {
            // 没有摄像头
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView);
        // Only the frame colour, scan-line colour and full-screen flag of the config shape this
        // screen. The real scanner's layout also has the flashlight button, album button and
        // bottom bar that its config can turn on, and this stub never draws them.
        root.addView(new ScanFrameView(this, color(config.getReactColor(), Color.GREEN),
                color(config.getScanLineColor(), Color.GREEN), config.isFullScreenScan()));
        setContentView(root);
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(this, colorRes) : fallback;
    }

    private Map<DecodeHintType, Object> decodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (config.isDecodeBarCode()) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void finishWith(String text) {
        if (done) {
            return;
        }
        done = true;
        if (config.isPlayBeep()) {
            // This stub beeps with a system ToneGenerator tone, where the real library plays its
            // own bundled beep sound.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        Intent data = new Intent();
        data.putExtra(Constant.CODED_CONTENT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing() || camera != null) {
            return;
        }
        try {
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        camera.setDisplayOrientation(90);
        startPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    /**
     * Each preview frame (NV21) is decoded on the decoder thread, one at a time; frames that come
     * while one is decoding are skipped.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera c) {
        if (decoding || done) {
            return;
        }
        decoding = true;
        final int width = previewWidth;
        final int height = previewHeight;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                        width, height, false));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (result != null && !isFinishing()) {
                            finishWith(result.getText());
                        }
                    }
                });
            }
        });
    }

    /**
     * The scan frame over the preview (the whole view when full-screen scanning).
     */
    private static class ScanFrameView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int frameColor;
        private final int lineColor;
        private final boolean fullScreen;

        ScanFrameView(Context context, int frameColor, int lineColor, boolean fullScreen) {
            super(context);
            this.frameColor = frameColor;
            this.lineColor = lineColor;
            this.fullScreen = fullScreen;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = fullScreen ? 0 : (getWidth() - side) / 2;
            int top = fullScreen ? 0 : (getHeight() - side) / 2;
            int right = fullScreen ? getWidth() : left + side;
            int bottom = fullScreen ? getHeight() : top + side;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(frameColor);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setColor(lineColor);
            // The scan line is drawn once, fixed across the middle of the frame, where the real
            // library's viewfinder animates a line sweeping through the frame.
            canvas.drawLine(left, (top + bottom) / 2f, right, (top + bottom) / 2f, paint);
        }
    }
}
