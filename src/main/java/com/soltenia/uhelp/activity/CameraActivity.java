package com.soltenia.uhelp.activity;

import android.graphics.Bitmap;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.event.VideoEvent;
import com.soltenia.uhelp.util.Constance;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍摄小视频，录好后通过 EventBus 发出 VideoEvent(视频路径) 并关闭
 */
@Route(path = "/activity/CameraActivity")
public class CameraActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        jCameraView.setSaveVideoPath(Constance.APP_CACHE_PATH + "/video");
        // 聊天和发圈子都只用它拍视频，拍照另有入口
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
        jCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
    }

    @Override
    protected void initData() {
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                showToast("打开相机失败");
                finish();
            }

            @Override
            public void AudioPermissionError() {
                showToast("没有录音权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // 只录像，不会走到拍照
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                VideoEvent videoEvent = new VideoEvent();
                videoEvent.setVideofile(url);
                EventBus.getDefault().post(videoEvent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
