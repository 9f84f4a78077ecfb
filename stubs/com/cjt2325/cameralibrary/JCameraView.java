/*
 * Stand-in for JCameraView (cjt2325:cameralibrary is not served here; the camera is a device): a
 * FrameLayout with the camera preview (android.hardware.Camera on a SurfaceView), a shutter
 * button (hold: video through MediaRecorder into the save path, released -> recordSuccess with
 * the file and its first frame) and a left back button. The app only records
 * (BUTTON_STATE_ONLY_RECORDER), so there is no photo mode and setFeatures keeps nothing. When the
 * device has no camera, or it cannot be opened, onResume reports onError; a microphone that
 * cannot record reports AudioPermissionError. There is no confirm/retake step after a shot.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * A hold-to-record camera view built on android.hardware.Camera and MediaRecorder; unlike the
 * library, it always opens camera 0 and has no button to switch cameras.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;

    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;

    private static final long LONG_PRESS_MS = 500;
    private static final long MIN_RECORD_MS = 1500;
    private static final int MAX_RECORD_MS = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final TextView tipView;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder recorder;
    private String videoFile;
    private long recordStart;

    private String saveVideoPath;
    private int mediaQuality = MEDIA_QUALITY_MIDDLE;
    private JCameraListener jCameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;

    private final Runnable startRecordRunnable = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = (int) (110 * density);
        addView(tipView, tipParams);

        ImageView shutter = new ImageView(context);
        shutter.setImageResource(android.R.drawable.ic_menu_camera);
        LayoutParams shutterParams = new LayoutParams((int) (72 * density), (int) (72 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (30 * density);
        addView(shutter, shutterParams);
        shutter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onShutterTouch(event);
                return true;
            }
        });

        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        LayoutParams backParams = new LayoutParams((int) (48 * density), (int) (48 * density),
                Gravity.BOTTOM | Gravity.START);
        backParams.bottomMargin = (int) (42 * density);
        backParams.leftMargin = (int) (40 * density);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        updateTip();
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setFeatures(int features) {
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.jCameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    private void updateTip() {
        tipView.setText("长按摄像");
    }

    private void reportError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        });
    }

    /**
     * 打开相机（Activity onResume 时调用）
     */
    public void onResume() {
        if (camera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            reportError();
            return;
        }
        try {
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            reportError();
            return;
        }
        camera.setDisplayOrientation(90);
        startPreview();
    }

    /**
     * 释放相机（Activity onPause 时调用）
     */
    public void onPause() {
        handler.removeCallbacks(startRecordRunnable);
        if (recorder != null) {
            stopRecord(true);
        }
        if (camera != null) {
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
            camera.startPreview();
        } catch (Exception e) {
            reportError();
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

    private void onShutterTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.postDelayed(startRecordRunnable, LONG_PRESS_MS);
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(startRecordRunnable);
                if (recorder != null) {
                    stopRecord(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(startRecordRunnable);
                if (recorder != null) {
                    stopRecord(true);
                }
                break;
            default:
                break;
        }
    }

    private void startRecord() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        String dir = saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath();
        new File(dir).mkdirs();
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getPath();
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (RuntimeException e) {
            releaseRecorder();
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        try {
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            CamcorderProfile profile = CamcorderProfile.hasProfile(0, CamcorderProfile.QUALITY_480P)
                    ? CamcorderProfile.get(0, CamcorderProfile.QUALITY_480P)
                    : CamcorderProfile.get(0, CamcorderProfile.QUALITY_LOW);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setOrientationHint(90);
            recorder.setMaxDuration(MAX_RECORD_MS);
            recorder.setOutputFile(videoFile);
            recorder.setPreviewDisplay(surfaceHolder.getSurface());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && recorder != null) {
                        stopRecord(false);
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            new File(videoFile).delete();
            reportError();
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        tipView.setText("录制中");
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    private void stopRecord(boolean cancel) {
        long duration = SystemClock.elapsedRealtime() - recordStart;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        updateTip();
        if (cancel || !stopped || duration < MIN_RECORD_MS) {
            new File(videoFile).delete();
            if (!cancel) {
                tipView.setText("录制时间过短");
            }
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            firstFrame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            firstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (jCameraListener != null) {
            jCameraListener.recordSuccess(videoFile, firstFrame);
        }
    }
}
