/*
 * Screen for composing a circle post from text plus either up to nine images, one video, or a
 * shared link passed in through Intent extras. imgPath is handed to the grid adapter and is the
 * shared list that every picker, camera result, trim result and delete edits. isPhoto blocks video
 * choices once photos are chosen, and isVideo picks the upload path. A global layout listener
 * measures the soft keyboard so the emoji panel can take its place at the same height. Image and
 * video publishing goes through the presenter in steps: files are uploaded first, imagePath or
 * getVideoPath(ChatVideoData) pass the resulting URLs to upDataCircle, ReleaseSuccess requests
 * release_red, and showRed (once its dialog is closed) or showNotRed post a refresh RecommendEvent
 * and finish, while link mode posts directly through relaseUrl.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.AddPhotoGridAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatVideoData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.event.RecommendEvent;
import com.soltenia.uhelp.event.VideoEvent;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.ReleaseCirclePresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.video.VideoCutActivity;
import com.soltenia.uhelp.view.ReleaseCircleView;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ReleaseCircleActivity")
public class ReleaseCircleActivity extends BaseActivity<ReleaseCirclePresenter> implements OnClickItemListener
        , ReleaseCircleView, TextWatcher {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.release_edt)
    EditText releaseEdt;
    @BindView(R.id.add_photo_recycle)
    RecyclerView addPhotoRecycle;
    @BindView(R.id.circle_emoji_img)
    ImageView emojImg;
    @BindView(R.id.cancel_emoji)
    TextView cancelView;
    @BindView(R.id.circle_layout_express)
    ExpressLayout mExpressLayout;
    @BindView(R.id.circle_emoji_layout)
    LinearLayout emojiLayout;
    @BindView(R.id.circle_main_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.release_text_number)
    TextView numberView;
    @BindView(R.id.release_circle_button)
    Button releaseCircleButton;
    @BindView(R.id.release_circle_url_layout)
    LinearLayout releaseCircleUrlLayout;
    @BindView(R.id.release_circle_url_head)
    ImageView releaseCircleUrlHead;
    @BindView(R.id.release_circle_url_string)
    TextView releaseCircleUrlString;
    /**
     * Injected from Intent extras at the start of initView and null when absent; a non-null
     * urlString puts the screen in link mode, where imageUrl, nameString and userId describe the
     * shared resource and are sent as resourceImg, resourceName and resourceId.
     */
    @Autowired
    String urlString;
    @Autowired
    String nameString;
    @Autowired
    String imageUrl;
    @Autowired
    String userId;
    /**
     * When present, added as the first grid entry in initView, so the image branch of publishing
     * can proceed without the user picking anything.
     */
    @Autowired
    String resourceImg;
    private AddPhotoGridAdapter adapter;
    /**
     * isEmoji is true while the emoji panel stands in for the keyboard; isVideo chooses the video
     * upload and makes grid taps play video; isShowKey lets the panel be resized only once each
     * time the keyboard opens; isUrl is set once in initView for link mode.
     */
    boolean isEmoji, isVideo, isShowKey = true,isUrl;
    /**
     * Keyboard height in pixels minus the status bar, taken from the layout listener; it stays 0
     * until the keyboard has been seen once, and until then a tap on the text field gives the
     * panel zero height.
     */
    int keyBordHeight;
    Dialog bottomDialog;
    /**
     * LocalMedia objects from the last gallery pick, fed back as selectionMedia so reopening the
     * image gallery shows the current choice; camera photos, recorded videos and resourceImg never
     * enter it, so it can be shorter than imgPath.
     */
    List<LocalMedia> mediaList;
    private ArrayList<String> imgPath;
    private String videoPath;
    /**
     * Cover image path: a JPEG thumbnail saved locally when a video is picked, replaced by the
     * uploaded cover URL in getVideoPath(ChatVideoData); null unless a video has been picked.
     */
    private String videoImg;
    /**
     * Time of the last accepted publish tap; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    boolean isPhoto;
    /**
     * Minimum gap in milliseconds between accepted publish taps.
     */
    private static final int FAST_CLICK_DELAY_TIME = 2000;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_circle;
    }

    @Override
    protected ReleaseCirclePresenter createPresenter() {
        return new ReleaseCirclePresenter(this);
    }

    /**
     * Runs injection first, builds the three-column grid, applies link mode and a preset
     * resourceImg, then installs the keyboard listener and the text counter.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Must come before the null checks on urlString and resourceImg below, which would
        // otherwise always see null.
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("圈子");
        imgPath = new ArrayList<>();
        mediaList = new ArrayList<>();
        addPhotoRecycle.setLayoutManager(new GridLayoutManager(ReleaseCircleActivity.this, 3));
        adapter = new AddPhotoGridAdapter(imgPath);
        addPhotoRecycle.setAdapter(adapter);
        adapter.setVideo(false);
        adapter.setOnClickItemListener(this);
        // Link mode hides the photo grid entirely and shows a preview of the shared resource
        // instead, so the add tile cannot be reached.
        if (urlString!=null){
            isUrl = true;
            addPhotoRecycle.setVisibility(View.GONE);
            releaseCircleUrlLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageUrl,releaseCircleUrlHead,6);
            releaseCircleUrlString.setText(nameString);
        }
        if (resourceImg!=null){
            imgPath.add(resourceImg);
            adapter.notifyDataSetChanged();
        }
        View myLayout = getWindow().getDecorView();
        // Runs on every layout pass of the root layout and infers keyboard visibility from how
        // much of the window is covered.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                relativeLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = myLayout.getRootView().getHeight();
                // Covered height: for example, a 2000 px root view with a visible frame from 80 to
                // 1280 gives 2000 - 1200 = 800, which is read as the keyboard being open.
                int heightDifference = screenHeight - (r.bottom - r.top);
                // Above 300 px the panel row is shown; otherwise it is hidden unless the user has
                // switched to emoji mode, so the panel survives the keyboard closing.
                if (heightDifference > 300) {
                    // Reset so that, if the reflective lookup below fails, no status bar height is
                    // subtracted while the keyboard is open.
                    statusBarHeight = 0;
                    emojiLayout.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                } else {
                    if (!isEmoji) {
                        emojiLayout.setVisibility(View.GONE);
                        cancelView.setVisibility(View.GONE);
                    }
                }
                // 读取系统状态栏高度
                try {
                    // Reads the platform's internal status_bar_height resource id by reflection
                    // and converts it to pixels; any failure is only logged.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Continuing the example, an 800 px difference and a 60 px status bar give 740 px,
                // which is taken as the keyboard height.
                int realHeight = heightDifference - statusBarHeight;
                if (realHeight > 300) {
                    cancelView.setVisibility(View.VISIBLE);
                    // isShowKey is true only on the first pass after the keyboard opens, so the
                    // panel is sized and shown once rather than on every later pass.
                    if (isShowKey) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mExpressLayout.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = realHeight;
                        mExpressLayout.setLayoutParams(layoutParams);
                        emojiLayout.setVisibility(View.VISIBLE);
                    }
                    isShowKey = false;
                    // Updated on every open-keyboard pass so that a text-field tap can size the
                    // panel to the latest keyboard height.
                    keyBordHeight = realHeight;
                } else {
                    cancelView.setVisibility(View.GONE);
                    // Re-arms the one-time resize for the next time the keyboard opens.
                    isShowKey = true;
                }
            }
        });
        // Drives the character counter through onTextChanged.
        releaseEdt.addTextChangedListener(this);

    }

    /**
     * Subscribes to EventBus, paired with the unregister in onDestroy, and wires the emoji panel
     * into the text field.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emoji) {
                // Inserts the emoji's text name at the cursor, re-renders the whole text into
                // emoji spans at the field's text size, then puts the cursor right after the name;
                // with the cursor at 5 and a 4-character name it ends at 9.
                int index = releaseEdt.getSelectionStart();
                StringBuilder str = new StringBuilder(releaseEdt.getText().toString());
                str.insert(index, emoji.getEmojiName());
                SpannableString spannableString = EmojiUtils.text2Emoji(ReleaseCircleActivity.this, str.toString(), releaseEdt.getTextSize());
                releaseEdt.setText(spannableString);
                releaseEdt.setSelection(index + emoji.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // Sends a backspace key press to the field, so deletion follows the same path as
                // the keyboard's delete key.
                releaseEdt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onGifSelect(EmoticonData emoticonData) {

            }
        });

    }

    /**
     * Closes any progress dialog before showing the message, so a failed request does not leave
     * the spinner up; the code argument is not used.
     */
    @Override
    public void showError(String errorMsg, int code) {
        ProgressDialog.getInstance().dismiss();
        ProgressDialog.getInstance().showTips(this, errorMsg);

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }


    /**
     * Single handler for the title bar, emoji controls, text field and publish button, switched on
     * the clicked view id.
     */
    @OnClick({R.id.title_bar_finish, R.id.cancel_emoji, R.id.gong_emoji_view, R.id.release_circle_button, R.id.circle_emoji_img, R.id.release_edt})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            // Closes both the emoji panel and the keyboard.
            case R.id.cancel_emoji:
                emojiLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(releaseEdt);
                cancelView.setVisibility(View.GONE);
                break;
            // Toggles between emoji panel and keyboard; the icon is set to the input the next tap
            // switches to. Hiding the keyboard with isEmoji true leaves the panel visible, because
            // the layout listener only hides it when isEmoji is false.
            case R.id.circle_emoji_img:
                cancelView.setVisibility(View.VISIBLE);
                if (isEmoji) {
                    isEmoji = false;
                    emojImg.setImageResource(R.drawable.chat_expre);
                    KeyboardUtils.showKeyboard(releaseEdt);
                } else {
                    isEmoji = true;
                    emojImg.setImageResource(R.drawable.keybord);
                    KeyboardUtils.hideKeyboard(releaseEdt);
                }
                break;
            // A tap on the text field sizes the panel to the last measured keyboard height and
            // shows it.
            case R.id.release_edt:
                cancelView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mExpressLayout.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = keyBordHeight;
                mExpressLayout.setLayoutParams(layoutParams);
                emojiLayout.setVisibility(View.VISIBLE);
                break;
            // Hides panel and keyboard but, unlike cancel_emoji, leaves the cancel label alone;
            // the layout listener hides it once the keyboard closes.
            case R.id.gong_emoji_view:
                emojiLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(releaseEdt);
                break;
            case R.id.release_circle_button:
                // Drops taps within 2000 ms of the last accepted one: a tap at 1000 ms and another
                // at 2500 ms are 1500 ms apart, so the second is ignored and lastClickTime stays
                // 1000.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Video mode uploads the file and its cover first; publishing continues in
                // getVideoPath(ChatVideoData) or stops in upVideoFail.
                if (isVideo) {
                    ProgressDialog.getInstance().showContent(this, "钢圈发布中...");
                    presenter.upLoadChatFile(businessID, appKey, videoPath, videoImg);
                } else {
                    // Link mode posts in one request with type 3 and no progress dialog; the
                    // current imgPath list and videoImg are sent as they are, and getContent
                    // supplies the text.
                    if (isUrl){
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", getContent());
                        map.put("sign", "youxie");
                        map.put("yewuId", businessID);
                        map.put("appkey", appKey);
                        map.put("url", imgPath);
                        map.put("video_cove", videoImg);
                        map.put("type", 3);
                        map.put("resourceImg", imageUrl);
                        map.put("resourceName", nameString);
                        map.put("resourceUrl", urlString);
                        map.put("resourceId", userId);
                        presenter.relaseUrl(map);
                    }else {
                        // Image mode needs at least one grid entry; the uploaded results come back
                        // through imagePath.
                        if (imgPath.size()==0){
                            showToast("请选择图片");
                        }else {
                            ProgressDialog.getInstance().showContent(this, "钢圈发布中...");
                            presenter.upImageFile(this, businessID, appKey, imgPath);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Handles taps inside grid items, told apart by the id of the tapped child view; position
     * indexes imgPath.
     */
    @Override
    public void onClickItem(View v, int position) {
        int i = v.getId();
        if (i == R.id.del_photo) {
            // Removes the same index from mediaList only when it has one, since camera photos,
            // recorded video and resourceImg are in imgPath but not in mediaList.
            imgPath.remove(position);
            if (mediaList.size() > position) {
                mediaList.remove(position);
            }
            emojiLayout.setVisibility(View.GONE);
            // An empty grid clears both mode flags, so the next pick may be photos or a video.
            if (imgPath.size() == 0) {
                isVideo = false;
                isPhoto = false;
                adapter.setVideo(isVideo);
            }
            adapter.notifyDataSetChanged();

        } else if (i == R.id.add_photo_grid) {
            emojiLayout.setVisibility(View.GONE);
            // Storage, camera and microphone access are requested on each add tap; the chooser
            // opens only if all four are granted, and otherwise a tip is shown.
            RxPermissions rxPermission = new RxPermissions(ReleaseCircleActivity.this);
            rxPermission
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA
                            , Manifest.permission.RECORD_AUDIO
                    )
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showSelectDialog();
                        } else {
                            ProgressDialog.getInstance().showTips(ReleaseCircleActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                        }
                    });
        } else if (i == R.id.add_photo_img) {
            // In video mode the entry is played through the player route; otherwise the photo
            // viewer gets the whole list and starts at the tapped index.
            if (isVideo) {
                MLog.i("path:" + imgPath.get(position));
                ARouter.getInstance().build("/activity/PlayVideoActivity")
                        .withString("videoPath", imgPath.get(position))
                        .navigation();

            } else {
                Intent intent = new Intent(ReleaseCircleActivity.this, PhotoViewActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("imageUrls", imgPath);
                startActivity(intent);
            }
        }
    }

    /**
     * Camera result arrives on the main thread. videoPath keeps the recording for upload and is
     * what appears in the grid, while the saved thumbnail path is kept as the cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoPath(VideoEvent event) {
        try {
            videoPath = event.getVideofile();
            // If saving the thumbnail throws, the grid add below is skipped, leaving videoPath set
            // but the video not shown.
            videoImg = saveFile(getVideoThumb(event.getVideofile()), "video_img", UUID.randomUUID().toString() + ".png");
            imgPath.add(videoPath);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet with four pick options; any sheet still showing is dismissed first, so only one
     * exists, and each option closes the sheet after starting its picker.
     */
    private void showSelectDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_circle, null);
        // Actions wired below: photo records a video, video picks one from the gallery, locatPhoto
        // takes a camera photo and cameraPhoto picks gallery images.
        TextView photo = view.findViewById(R.id.dialog_circle_video);
        TextView video = view.findViewById(R.id.dialog_circle_videos);
        TextView locatPhoto = view.findViewById(R.id.dialog_circle_camera);
        TextView cameraPhoto = view.findViewById(R.id.dialog_circle_alubm);
        TextView photoCancel = view.findViewById(R.id.dialog_photo_cancel);
        bottomDialog.setContentView(view);
        // Read after setContentView, which gives the view its window layout params, then widened
        // to the screen width for a full-width sheet.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video recording is refused once photos are chosen; otherwise video mode is set
                // before the camera screen opens, and nothing here waits for its result.
                if (isPhoto) {
                    showToast("已选择图片不能选择视频");
                } else {
                    isVideo = true;
                    adapter.setVideo(isVideo);
                    ARouter.getInstance().build("/activity/CameraActivity")
                            .navigation();
                    bottomDialog.cancel();
                }

            }
        });

        locatPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera photos are appended to the existing grid but not to mediaList; on API 29
                // and above the selector's Android Q path is stored instead of getPath.
                isVideo = false;
                isPhoto = true;
                adapter.setVideo(isVideo);
                PictureSelector.create(ReleaseCircleActivity.this)
                        .openCamera(PictureMimeType.ofImage())             // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia localMedia : result) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        imgPath.add(localMedia.getAndroidQToPath());
                                    } else {
                                        imgPath.add(localMedia.getPath());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomDialog.cancel();
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-video gallery pick, refused once photos are chosen.
                if (isPhoto) {
                    showToast("已选择图片不能选择视频");
                } else {
                    isVideo = true;
                    adapter.setVideo(isVideo);
                    PictureSelector.create(ReleaseCircleActivity.this)
                            .openGallery(PictureMimeType.ofVideo())                         // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_default_style)
                            .imageSpanCount(4)                      // 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)     // 多选 or 单选
                            .isSingleDirectReturn(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewVideo(true)
                            .isCamera(false)
                            .imageFormat(".png")
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .setOutputCameraPath("/UHelp")
                            .enableCrop(false)
                            .compress(true)
                            .minimumCompressSize(100)
                            .synOrAsy(true)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first result is read, matching single selection.
                                    MLog.i("me:" + PictureMimeType.getMimeType(result.get(0).getMimeType()));
                                    mediaList.clear();
                                    mediaList.addAll(result);
                                    // Clips over 20000 ms are sent to the trimming screen with
                                    // time 20 under request code 109, and they reach the grid only
                                    // through onActivityResult; for example, a 35000 ms clip goes
                                    // to trimming while a 15000 ms clip is added directly.
                                    if (result.get(0).getDuration() > 20000) {
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            videoPath = result.get(0).getAndroidQToPath();
                                            MLog.i("videoPathQ：" + videoPath);
                                        } else {
                                            videoPath = result.get(0).getPath();
                                            MLog.i("videoPath：" + videoPath);
                                        }
                                        startActivityForResult(new Intent(ReleaseCircleActivity.this, VideoCutActivity.class).putExtra("videoPath", videoPath).putExtra("time", 20), 109);

                                    } else {

                                        if (Build.VERSION.SDK_INT >= 29) {
                                            videoPath = result.get(0).getAndroidQToPath();

                                        } else {
                                            videoPath = result.get(0).getPath();
                                        }
                                        // Added before the thumbnail is made, so a thumbnail
                                        // failure still leaves the video in the grid with the
                                        // previous videoImg.
                                        imgPath.add(videoPath);
                                        try {
                                            videoImg = saveFile(getVideoThumb(videoPath), "video_img", UUID.randomUUID().toString() + ".png");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        adapter.notifyDataSetChanged();

                                    }

                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    bottomDialog.cancel();
                }

            }
        });

        cameraPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick of 1 to 9 images that preselects mediaList; the result replaces
                // both lists, so camera photos or resourceImg not in the new pick are dropped.
                isVideo = false;
                isPhoto = true;
                adapter.setVideo(isVideo);
                PictureSelector.create(ReleaseCircleActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .selectionMedia(mediaList)// 当前已选中的图片 List
                        .synOrAsy(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mediaList.clear();
                                imgPath.clear();
                                for (LocalMedia localMedia : result) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        imgPath.add(localMedia.getAndroidQToPath());
                                    } else {
                                        imgPath.add(localMedia.getPath());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // mediaList is refilled with the new picks so the next gallery
                                // opening preselects them and deletes stay index-aligned.
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomDialog.cancel();
            }
        });

        photoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /**
     * Raw text of the edit field, exposed through the view interface and used in the link payload.
     */
    @Override
    public String getContent() {
        return releaseEdt.getText().toString();
    }

    /**
     * Keeps each uploaded record's thumb URL in order and publishes them with videoImg as cover,
     * which is null unless a video was picked earlier.
     */
    @Override
    public void imagePath(List<UpImageData> list) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            stringList.add(list.get(i).getThumb());
        }
        presenter.upDataCircle(businessID, appKey, stringList, videoImg);
    }

    /**
     * Called once the post is saved; requests release_red with the same sign, business id and app
     * key, and the outcome is handled by showRed or showNotRed.
     */
    @Override
    public void ReleaseSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        presenter.release_red(map);

    }

    /**
     * Reports success, then leaves closing the screen to the red packet dialog's close label.
     */
    @Override
    public void showRed(RedCircleData data) {
        showToast("发布成功！");
        ProgressDialog.getInstance().dismiss();
        RedPackageDialog(data.getAmount(), data.getTitle());

    }

    /**
     * No red packet: posts a refresh RecommendEvent and closes right away.
     */
    @Override
    public void showNotRed() {
        ProgressDialog.getInstance().dismiss();
        RecommendEvent recommendEvent = new RecommendEvent();
        recommendEvent.setRefresh(true);
        EventBus.getDefault().post(recommendEvent);
        finish();
    }

    /**
     * Centered dialog showing the amount and title; it cannot be cancelled by back or outside
     * taps, so its close label is the only way out, and that label also posts the refresh event
     * and finishes.
     */
    private void RedPackageDialog(String num,String title) {
        Dialog mDialog = new Dialog(this, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_redpackage, null);
        TextView redCancel = view.findViewById(R.id.dialog_red_cancel);
        TextView redNumber=view.findViewById(R.id.red_number);
        TextView red_title = view.findViewById(R.id.red_title);
        red_title.setText(title);

        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        redNumber.setText(num);
        redCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                RecommendEvent recommendEvent = new RecommendEvent();
                recommendEvent.setRefresh(true);
                EventBus.getDefault().post(recommendEvent);
                finish();
            }
        });
        mDialog.show();

        // Plays a bundled asset sound once; the player is released when playback completes or when
        // setup throws, and the asset descriptor is closed in finally either way.
        AssetManager assetManager = getAssets();
        AssetFileDescriptor fileDescriptor = null;
        MediaPlayer mediaPlayer = null;

        try {
            fileDescriptor = assetManager.openFd("colinmusic.mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> mp.release());
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Replaces the grid list with the uploaded video's URL and the cover with the uploaded image
     * URL, then publishes with them.
     */
    @Override
    public void getVideoPath(ChatVideoData chatVideoData) {
        imgPath.clear();
        imgPath.add(chatVideoData.getMedia().getUrl());
        videoImg = chatVideoData.getImage().getUrl();
        presenter.upDataCircle(businessID, appKey, imgPath, videoImg);
    }

    @Override
    public void upVideoFail() {
        // Leaves the picked video in place, so the user can tap publish again.
        ProgressDialog.getInstance().dismiss();
        showToast("视频上传失败，请重试！");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the sync frame nearest 3 microseconds, in effect the opening key frame, or null when
     * none can be decoded; the retriever is released even when setDataSource throws, and release
     * errors are only logged.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime(3, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates folderName under the app cache path if needed, writes bm at quality 100 and returns
     * the file path; with video_img and abc.png the result is the cache path plus
     * /video_img/abc.png, and an existing file of that name is overwritten.
     */
    public String saveFile(Bitmap bm, String folderName, String fileName)
            throws IOException {
        String path = Constance.APP_CACHE_PATH + "/" + folderName;
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path, fileName);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 指定格式是JPEG
        bos.flush();
        bos.close();
        return path + "/" + fileName;
    }

    /**
     * Creates a platform video thumbnail of the given kind, then scales and crops it to width by
     * height, recycling the intermediate; returns null when the first step fails.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                           int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * Shows the current length against 300, so 42 characters display as 42/300; nothing here stops
     * typing past 300.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        numberView.setText(s.length() + "/300");
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * Only request code 109 from the trimming screen is handled, and a null Intent is ignored; the
     * trimmed output replaces the grid contents and gets a fresh thumbnail as cover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 109:
                imgPath.clear();
                isVideo = true;
                videoPath = data.getStringExtra("outputPath");
                MLog.i("path:" + videoPath);
                try {
                    videoImg = saveFile(getVideoThumb(videoPath), "video_img", UUID.randomUUID().toString() + ".png");
                    MLog.i("path:img" + videoImg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imgPath.add(videoPath);
                adapter.notifyDataSetChanged();
                break;
        }


    }
}
