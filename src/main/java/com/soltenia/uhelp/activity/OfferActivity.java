/*
 * Offer or reply screen: the user types a description, may attach photos from the camera or
 * gallery, and submits. The "falg" extra picks the mode, with "baojia" meaning an offer and
 * anything else a reply, and it sets both the title and which presenter call posts the text. With
 * no photos the post goes out at once with an empty image list. With photos, upImageFile runs
 * first and imagePath later makes the post using the uploaded URLs. imgList and mediaList grow and
 * shrink together, so a photo's position means the same in both, and a loading dialog opened on
 * submit is dismissed by showError or OfferSuccess.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.PhotoRecycleAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.popupwindow.LoadingDialog;
import com.soltenia.uhelp.presenter.OfferPresenter;
import com.soltenia.uhelp.view.OfferView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @deserve 报价
 */
@Route(path = "/activity/OfferActivity")
public class OfferActivity extends BaseActivity<OfferPresenter> implements OfferView, OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.offer_edit_text)
    EditText mEditText;
    @BindView(R.id.offer_photo_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.offer_submit)
    TextView button;

    @Autowired
    String Ids;//项目ID
    @Autowired
    String yewuId;//业务ID
    @Autowired
    String falg;//判断从哪个页面过来
    /**
     * Built in initData over imgList and refreshed by the picker callbacks and by delete.
     */
    private PhotoRecycleAdapter photoAdapter;
    /**
     * Shared by reference with photoAdapter, so every change must be followed by
     * notifyDataSetChanged. It holds local paths; imagePath sends the uploaded URLs in a separate list.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * LocalMedia objects behind imgList, in the same order. They are passed back to the gallery
     * picker as its preselection and removed by position on delete.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * A new dialog is created on each submit, so showError and OfferSuccess dismiss the most
     * recent one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offer;
    }

    @Override
    protected OfferPresenter createPresenter() {
        return new OfferPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run before falg is read below, because it fills Ids, yewuId and falg from the
        // Intent extras. A missing falg stays null and so selects reply mode.
        ARouter.getInstance().inject(this);//解析Parameter Bean注解
        if (TextUtils.equals("baojia", falg)) {
            titleView.setText("报价");
        } else {
            titleView.setText("回复");
            button.setText("提交回复");
        }
        // Horizontal strip for the photo thumbnails; the adapter is attached later in initData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @OnClick({R.id.title_bar_finish, R.id.offer_submit})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.offer_submit:
                // Blank or whitespace-only text is refused, since getContent trims; no dialog is
                // shown and nothing is sent.
                if (TextUtils.isEmpty(getContent())) {
                    showToast("请输入描述");
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // Both modes branch the same way. With no photos, the empty imgList is posted
                // directly as the image list; with photos, only the upload starts here and the
                // post waits for imagePath. A reply also sends yewuId, which an offer does not.
                if (TextUtils.equals("baojia", falg)) {
                    if (imgList.size() == 0) {
                        presenter.baojiaAddPost(businessID, appKey, Ids, imgList);
                    } else {
                        presenter.upImageFile(businessID, appKey, imgList);
                    }
                } else {
                    if (imgList.size() == 0) {
                        presenter.baojia_huifu(businessID, appKey, yewuId, Ids, imgList);
                    } else {
                        presenter.upImageFile(businessID, appKey, imgList);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter holds imgList itself, so later in-place changes only need
        // notifyDataSetChanged.
        photoAdapter = new PhotoRecycleAdapter(imgList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setOnClickItemListener(this);
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Closes the dialog opened on submit and shows the message; errorCode is not used.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showToast(msg);
    }

    @Override
    public String getContent() {
        return mEditText.getText().toString().trim();
    }

    @Override
    public void imagePath(List<UpImageData> list) {
        // Maps each uploaded item to its URL in the same order, so two uploaded photos give a
        // two-entry URL list. The post then follows the same falg rule as the submit handler.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urlList.add(list.get(i).getUrl());
        }
        if (TextUtils.equals("baojia", falg)) {
            presenter.baojiaAddPost(businessID, appKey, Ids, urlList);
        } else {
            presenter.baojia_huifu(businessID, appKey, yewuId, Ids, urlList);
        }
    }

    @Override
    public void OfferSuccess() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Posts an empty string on the default EventBus so that String subscribers can react
        // before this screen closes.
        EventBus.getDefault().post("");
        finish();
    }

    @Override
    public void ReplySuccess() {
        finish();
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onClickItem(View view, int pos) {
        switch (view.getId()) {
            // The trailing add tile opens the camera or gallery chooser.
            case R.id.add_photo_end:
                showDialog("上传附件");
                break;
            case R.id.add_photo_img:
                // Opens the viewer at the tapped index over the local paths.
                Intent custom = new Intent(this, PhotoViewActivity.class);
                custom.putExtra("position", pos);
                custom.putStringArrayListExtra("imageUrls", imgList);
                startActivity(custom);
                break;
            case R.id.del_photo:
                // The same index is removed from both lists to keep them aligned, and then the
                // adapter is refreshed.
                imgList.remove(pos);
                mediaList.remove(pos);
                photoAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void showDialog(String name) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        final TextView camera = view.findViewById(R.id.dialog_pohot_camera);
        final TextView title = view.findViewById(R.id.dialog_photo_title);
        final TextView album = view.findViewById(R.id.dialog_photo_alubm);
        final TextView cancel = view.findViewById(R.id.dialog_photo_cancel);
        title.setText(name);
        dialog.setContentView(view);
        // The view has layout params only once setContentView has attached it; widening them to
        // the screen width makes the bottom sheet span the display.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera results are appended to what is already selected, so the gallery's limit
                // of three does not cap photos taken here.
                PictureSelector.create(OfferActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    // On Android 10 and above the picker's Android Q path is
                                    // stored instead of getPath.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The sheet closes straight away; the picker's result arrives later through the
                // callback.
                dialog.cancel();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picks one to three images with compression and preselects mediaList,
                // so earlier choices, camera shots included, show as checked.
                PictureSelector.create(OfferActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
                        .isCamera(false)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/UHelp")
                        .enableCrop(false)
                        .compress(true)
                        .selectionMedia(mediaList)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The picker returns the whole selection, preselected items
                                // included, so both lists are rebuilt rather than appended to. For
                                // example, two kept photos plus one new one give three entries,
                                // not five.
                                mediaList.clear();
                                imgList.clear();
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 188 with RESULT_OK, each chosen path is appended. Unlike the dialog
            // callbacks, this always uses getPath and leaves mediaList unchanged.
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        imgList.add(selectList.get(i).getPath());
                    }
                    photoAdapter.notifyDataSetChanged();
                }
                break;
        }

    }
}
