/*
 * Hosts a camera screen that closes at once on a device reporting no camera, and plays a recorded
 * video file through a MediaPlayer shown on a SurfaceHolder. Through the SurfaceHolder callbacks,
 * surfaceCreated sets the display and starts asynchronous preparation of videoFile when one is
 * set, and surfaceDestroyed stops and releases the player. mMediaPlayer is shared by
 * initPlayVideo, surfaceCreated and stop, and stop nulls it so that the next user creates a fresh
 * player. Releasing the long press calls stopRecordingVideo, which sets needDelete and installs
 * the playback listeners.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.custom.ProgressButton;
import com.soltenia.uhelp.util.MLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TestActivity extends BaseActivity implements TextureView.SurfaceTextureListener, ProgressButton.OnProgressTouchListener, SurfaceHolder.Callback {

    private boolean needDelete;
    /**
     * Maps a Surface.ROTATION_* constant to degrees; SparseIntArray.get returns 0 for any key not
     * added here.
     */
    private static SparseIntArray ORIENTATIONS = new SparseIntArray();

    private File videoFile;




    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initData() {

    }

    public void onClickBk(View view){
        switch (view.getId()){
            case R.id.video_left:
                this.finish();
                break;
        }
    }

    @Override
    protected void initView() {

        // With zero cameras the screen shows a toast and finishes, and the return skips any setup
        // placed after this check.
        if (Camera.getNumberOfCameras() < 1){
            showToast("没有相机");
            finish();
            return;
        }

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onClick(View v) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLongClick(View v) {
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLongClickUp(View v) {
        stopRecordingVideo();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void stopRecordingVideo() {
        try {
            needDelete = true;

            initPlayVideo();
            MLog.i("============视频录制结束=============");
        } catch (Exception e) {
            MLog.i("=========抛异常=========");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onFinish() {

    }

    private void showView(View view){
        view.setVisibility(View.VISIBLE);
    }

    private void hideView(View view){
        view.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int sensorToDeviceRotation(CameraCharacteristics cameraCharacteristics, int deviceOrientation) {
        int sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        deviceOrientation = ORIENTATIONS.get(deviceOrientation);
        // Adds the sensor and device angles and wraps into 0 to 359, e.g. sensor 90 with
        // ROTATION_270 gives (90 + 270 + 360) % 360 = 0.
        return (sensorOrientation + deviceOrientation + 360) % 360;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Size getPreferredPreviewSize(Size[] mapSizes, int width, int height) {
        List<Size> collestSize = new ArrayList<>();
        for (Size option : mapSizes) {
            // A landscape request compares each option as listed; otherwise the option's height is
            // checked against width and its width against height, e.g. a 720x1280 request keeps
            // 1920x1080 because 1080 > 720 and 1920 > 1280.
            if (width > height) {
                if (option.getWidth() > width && option.getHeight() > height) {
                    collestSize.add(option);
                }
            } else {
                if (option.getHeight() > width && option.getWidth() > height) {
                    collestSize.add(option);
                }
            }
        }
        if (collestSize.size() > 0) {
            // Among the sizes strictly larger in both dimensions, returns the one with the
            // smallest area.
            return Collections.min(collestSize, new Comparator<Size>() {
                @Override
                public int compare(Size lhs, Size rhs) {
                    return Long.signum(lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
                }
            });
        }
        // When no size qualifies, it falls back to the first listed size; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        return mapSizes[0];
    }



    /**
     * 播放录制好的视频
     */
    private void initPlayVideo() {

        // Reuses an existing player, so listeners set below replace those of any earlier call.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // Fires only after a data source is set and preparation finishes, which happens in
        // surfaceCreated, so playback starts there.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer.start();
            }
        });


        // A later surfaceCreated on the same player replaces this listener with its
        // restart-from-zero listener.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.release();
            }
        });
    }

    private MediaPlayer mMediaPlayer;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Without a file there is nothing to play, so no player is created or configured.
        if (videoFile == null) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.setDisplay(holder);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // With looping on, playback repeats; the completion listener below also seeks to 0 and
        // restarts if completion is reported.
        mMediaPlayer.setLooping(true);

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.seekTo(0);
                mp.start();
            }
        });

        MLog.i("videoFile:"+videoFile.getAbsolutePath());


        try {
            mMediaPlayer.setDataSource(videoFile.getAbsolutePath());
            // prepareAsync returns immediately; playback begins in the onPrepared listener only if
            // initPlayVideo installed it on this player.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Once the surface is gone the player has nowhere to render, so it is stopped and
        // released.
        stop();
    }

    private void stop(){
        if (mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Nulling the field makes the next use create a new player instead of touching a
            // released one.
            mMediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // KEYCODE_BREAK stops playback and closes the screen, and returning true consumes the
            // key; every other key goes to the default handling.
            case KeyEvent.KEYCODE_BREAK:
                stop();
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


}
