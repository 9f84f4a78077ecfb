/*
 * Stand-in for the voice module's record button (com.ezreal.audiorecordbutton, a local module no
 * registry serves): a button that on long press records the microphone with Android's
 * MediaRecorder into the directory given to init(), and on release reports the file path and the
 * length in milliseconds (recordFinish). Sliding the finger up off the button and releasing
 * cancels and deletes the recording; recorder failures go to recordError.
 */
package com.ezreal.audiorecordbutton;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

public class AudioRecordButton extends AppCompatButton {

    public interface OnRecordingListener {
        void setLongClick();

        void recordFinish(String audioPath, long audioTime);

        void recordError(String errorMsg);
    }

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";

    private final int cancelDistance;
    private String audioDir;
    private OnRecordingListener listener;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;
    private boolean wantCancel;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        cancelDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
        setText(TEXT_NORMAL);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.setLongClick();
                }
                startRecord();
                return true;
            }
        });
    }

    /**
     * @param audioDir 录音文件保存目录
     */
    public void init(String audioDir) {
        this.audioDir = audioDir;
    }

    public void setRecordingListener(OnRecordingListener listener) {
        this.listener = listener;
    }

    private void startRecord() {
        File dir = new File(audioDir != null ? audioDir : getContext().getCacheDir().getPath());
        dir.mkdirs();
        audioPath = new File(dir, System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            new File(audioPath).delete();
            if (listener != null) {
                listener.recordError(String.valueOf(e.getMessage()));
            }
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        wantCancel = false;
        setText(TEXT_RECORDING);
    }

    /**
     * Stops the recorder; the file is kept and reported unless cancelled.
     */
    private void stopRecord(boolean cancel) {
        MediaRecorder r = recorder;
        recorder = null;
        setText(TEXT_NORMAL);
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            r.stop();
        } catch (RuntimeException e) {
            // 录音时间过短等情况下 stop 会失败，文件不可用
            r.release();
            new File(audioPath).delete();
            if (!cancel && listener != null) {
                listener.recordError(String.valueOf(e.getMessage()));
            }
            return;
        }
        r.release();
        if (cancel) {
            new File(audioPath).delete();
        } else if (listener != null) {
            listener.recordFinish(audioPath, duration);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    boolean cancel = event.getY() < -cancelDistance;
                    if (cancel != wantCancel) {
                        wantCancel = cancel;
                        setText(cancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    stopRecord(wantCancel);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    stopRecord(true);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
