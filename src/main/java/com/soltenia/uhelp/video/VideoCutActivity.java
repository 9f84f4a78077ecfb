/*
 * Plays a chosen video and lets the user pick a start second with a SeekBar, the window length
 * being fixed at maxTime. initData reads the duration to bound the bar; the right title button
 * runs cutVideo on an io thread, and the result or error comes back on the main thread, which
 * closes the loading dialog. cutVideo copies compressed samples from MediaExtractor into
 * MediaMuxer, so the output keeps the source's encoding.
 */
package com.soltenia.uhelp.video;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频裁剪：从 "videoPath" 的视频里截取最长 "time" 秒，拖动进度条选开始位置。
 * 完成后以结果码 109 返回，"outputPath" 为裁剪后的文件(不重新编码，直接复制音视频帧)。
 */
public class VideoCutActivity extends BaseActivity {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.video_cut_view)
    VideoView videoView;
    @BindView(R.id.video_cut_seek)
    SeekBar seekBar;
    @BindView(R.id.video_cut_time)
    TextView timeView;

    private String videoPath;
    /**
     * 最长时长(秒)和视频总时长(秒)
     */
    private int maxTime, duration;
    /**
     * 截取的开始秒数
     */
    private int startTime;
    private Disposable disposable;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cut;
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("视频裁剪");
        rightView.setText("完成");
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        // The caller's limit in seconds, 60 when the extra is absent.
        maxTime = getIntent().getIntExtra("time", 60);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is in milliseconds and truncated to whole seconds: 90500 becomes
            // 90.
            duration = time == null ? 0 : (int) (Long.parseLong(time) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 开始位置最多到 总时长-最长时长，例如 90 秒的视频截 60 秒，可从 0 到 30 秒开始
        seekBar.setMax(Math.max(0, duration - maxTime));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the start second, from 0 up to the bar's maximum.
                startTime = progress;
                showTime();
                if (fromUser) {
                    // Only user drags seek the video; VideoView.seekTo takes milliseconds.
                    videoView.seekTo(startTime * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes from the new position once the finger lifts.
                videoView.start();
            }
        });
        // Shows the initial range, starting at 0, before any drag.
        showTime();
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    private void showTime() {
        // Example: a 45-second video with maxTime 60 shows "0s - 45s", since the end is capped at
        // the duration.
        timeView.setText(startTime + "s - " + Math.min(duration, startTime + maxTime) + "s");
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                videoView.pause();
                ProgressDialog.getInstance().showContent(this, "视频裁剪中...");
                // Output goes to a video folder under the cache root, created if needed; the
                // millisecond timestamp makes each cut a new file.
                File dir = new File(Constance.APP_CACHE_PATH + "/video");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final String outPath = dir.getPath() + "/cut_" + System.currentTimeMillis() + ".mp4";
                final long startUs = startTime * 1000000L;
                // Example: start 20 and maxTime 60 give 20,000,000 to 80,000,000 microseconds; an
                // end past the video's length simply runs to the last sample.
                final long endUs = (startTime + maxTime) * 1000000L;
                // The stored disposable lets onDestroy drop the result callback if the page closes
                // during the cut.
                disposable = Observable.fromCallable(() -> cutVideo(videoPath, outPath, startUs, endUs))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            ProgressDialog.getInstance().dismiss();
                            MLog.i("cut:" + path);
                            // 和其它返回结果的页面一样，结果码与请求码(109)相同
                            setResult(109, new Intent().putExtra("outputPath", path));
                            finish();
                        }, throwable -> {
                            ProgressDialog.getInstance().dismiss();
                            throwable.printStackTrace();
                            showToast("视频裁剪失败");
                        });
                break;
        }
    }

    /**
     * 把 [startUs, endUs] 之间的音视频帧原样复制到新文件，从开始位置之前最近的关键帧开始
     */
    private String cutVideo(String srcPath, String outPath, long startUs, long endUs) throws IOException {
        // Extractor and muxer are both released in the finally, after success or an exception.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackIndex = new int[trackCount];
            int bufferSize = 1024 * 1024;
            // Every source track is selected and added to the muxer, with trackIndex mapping the
            // source index to the muxer track for routing samples later.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                trackIndex[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The read buffer takes the largest KEY_MAX_INPUT_SIZE of any track, never
                    // less than 1 MiB, so readSampleData has room for a whole sample.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // 保持原视频的方向
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(srcPath);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();
            if (rotation != null) {
                // The rotation hint is applied before muxer.start(), which MediaMuxer requires.
                muxer.setOrientationHint(Integer.parseInt(rotation));
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeking to the previous sync sample makes the copy begin on a key frame, so the
            // output may start slightly before the chosen second.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            muxer.start();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means no samples remain.
                if (info.size < 0) {
                    break;
                }
                long sampleUs = extractor.getSampleTime();
                // Samples arrive interleaved from all selected tracks, so the first one past endUs
                // ends the copy for every track.
                if (sampleUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    // firstUs becomes the time origin: a first sample at 19.8 s is written at 0,
                    // and one at 20.8 s at 1 s.
                    firstUs = sampleUs;
                }
                // 新文件的时间从 0 开始
                info.presentationTimeUs = sampleUs - firstUs;
                info.flags = extractor.getSampleFlags();
                // The extractor's current track index picks the muxer track mapped earlier.
                muxer.writeSampleData(trackIndex[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop() finalizes the MP4 container so the file can be played.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
        return outPath;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the page leaves the foreground.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the pending subscriber, so setResult and finish do not run for a
        // destroyed page.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
