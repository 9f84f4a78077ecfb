/*
 * Collects a written suggestion and optional images, then submits them through the presenter. The
 * submit button sends the feedback directly when no image is picked. Otherwise it uploads the
 * images first, and the presenter's imagePath callback sends the returned URLs. The camera and
 * gallery callbacks and row deletion update imgList (paths shown by the adapter) and mediaList
 * (LocalMedia handed back to the gallery as its preselection), usually at the same index.
 * FeedbackSuc clears both lists and shows a confirmation dialog whose buttons either close the
 * screen or clear the text.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.PhotoRecycleAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.FeedBackPresenter;
import com.soltenia.uhelp.view.FeedBackView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path is the key ARouter uses to open this screen.
 */
@Route(path = "/activity/FeedbackActivity")
public class FeedbackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView, OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.feedback_edit)
    EditText mEditText;
    @BindView(R.id.feedback_button)
    TextView mButton;
    @BindView(R.id.feedback_photo_recycle)
    RecyclerView mRecyclerView;
    /**
     * Built in initData around imgList itself, so every change to imgList must be followed by
     * notifyDataSetChanged for the strip to refresh.
     */
    private PhotoRecycleAdapter adapter;
    /**
     * Passed to the gallery through selectionMedia, so reopening it shows the current picks as
     * already selected. Created in initView, before any picker callback or FeedbackSuc can touch
     * it.
     */
    List<LocalMedia> mediaList;
    /**
     * Holds local file paths while images are being picked. imagePath submits the uploaded URLs
     * in a separate list, leaving these paths in place.
     */
    ArrayList<String> imgList = new ArrayList<>();

    /**
     * Passes this activity as the FeedBackView that the presenter reports back to.
     */
    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        titleTv.setText("投诉及建议");
        mediaList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // A horizontal layout so the picked images form one scrollable row of thumbnails.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PhotoRecycleAdapter(imgList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row clicks arrive in onClickItem, keyed by the id of the child view that was tapped.
        adapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.title_bar_finish, R.id.feedback_button})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.feedback_button:
                // TextUtils.isEmpty only checks for null or zero length, so text made only of
                // spaces still passes.
                if (TextUtils.isEmpty(getDescribe())) {
                    showToast("请输入您的建议");
                    return;
                }
                // With no images, the (empty) imgList is sent at once. With images, only the
                // upload starts here, and addFeedBack runs later from imagePath. The phone number
                // is read from the "phonenum" preference, defaulting to "".
                if (imgList.size() == 0) {
                    presenter.addFeedBack(businessID, appKey, sharedPre.getValue("phonenum", ""), imgList);
                } else {
                    presenter.upImageFile(businessID, appKey, imgList);
                }
                break;
        }
    }

    @Override
    public String getDescribe() {
        return mEditText.getText().toString();
    }

    /**
     * Clears the picked images but not the typed text. The text is cleared only if the user closes
     * the dialog with its cancel icon, while its confirm button finishes the activity.
     */
    @Override
    public void FeedbackSuc() {
        imgList.clear();
        mediaList.clear();
        adapter.notifyDataSetChanged();
        AutherState();
    }

    /**
     * 提交成功弹窗
     */
    private void AutherState() {
        // Centered, and touches outside do not close it, so the user must choose one of its two
        // controls.
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tipsTv = contentView.findViewById(R.id.dialog_release_tips);
        TextView authTv = contentView.findViewById(R.id.dialog_release_auther);
        ImageView cancelIv = contentView.findViewById(R.id.dialog_release_cancel);
        tipsTv.setText("提交成功，我们将及时查看并处理您的建议~");
        authTv.setText("我知道了");
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(false);
        Window window = complainDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        authTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
                finish();
            }
        });
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
                mEditText.setText("");
            }
        });
        complainDialog.show();
    }

    /**
     * For example, two upload results give a two-element URL list in the same order. An empty
     * result still submits, with an empty list.
     */
    @Override
    public void imagePath(List<UpImageData> list) {
        // Collects the server URLs in the order the upload returned them. That list is then
        // submitted; imgList keeps the local paths.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urlList.add(list.get(i).getUrl());
        }
        presenter.addFeedBack(businessID, appKey, sharedPre.getValue("phonenum", ""), urlList);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * Every error is shown as a toast, whatever showType is.
     */
    @Override
    public void showError(String errorMsg, int showType) {
        showToast(errorMsg);
    }

    /**
     * Opening the viewer passes the whole imgList as "imageUrls", which holds local paths,
     * together with the tapped position. Deleting removes that index from both lists, e.g. [a, b,
     * c] with position 1 becomes [a, c].
     */
    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.add_photo_img:
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("imageUrls", imgList);
                startActivity(intent);
                break;
            case R.id.add_photo_end:
                showDialog("上传图片");
                break;
            case R.id.del_photo:
                imgList.remove(position);
                mediaList.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 选择图片弹窗
     *
     * @param title 标题
     */
    private void showDialog(String title) {
        // Widened to the full screen width and anchored at the bottom, so it acts as a bottom
        // sheet. Tapping outside closes it.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView cameraTv = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView titleTv = contentView.findViewById(R.id.dialog_photo_title);
        TextView albumTv = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView cancelTv = contentView.findViewById(R.id.dialog_photo_cancel);
        titleTv.setText(title);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //直接拍照
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera shots are appended to the existing picks rather than replacing them. On
                // API 29 and up, the path is taken from getAndroidQToPath instead of getPath.
                PictureSelector.create(FeedbackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }

                                }
                                adapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The sheet is closed right after the picker starts. The result callback runs
                // later and uses only the two lists and the adapter.
                bottomDialog.cancel();
            }
        });
        //相册相片
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery allows one to three images and receives mediaList as its
                // preselection. Its result is the full new selection, so onResult clears both
                // lists and rebuilds them rather than appending.
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
                        .isCamera(false)
                        .imageFormat(".png")
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/UHelp")
                        .enableCrop(false)
                        .compress(true)
                        .selectionMedia(mediaList)
                        .minimumCompressSize(100)
                        .synOrAsy(true)//同步or异步压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mediaList.clear();
                                imgList.clear();
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomDialog.cancel();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /**
     * Handles only a successful CHOOSE_REQUEST result. It appends getPath values to imgList alone,
     * leaving mediaList unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < result.size(); i++) {
                    imgList.add(result.get(i).getPath());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
