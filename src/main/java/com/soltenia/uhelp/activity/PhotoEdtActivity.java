/*
 * Shows a three-column grid of album images and lets the user change it before saving. The album
 * is loaded through the presenter, and tapping a cell opens a bottom dialog to take a photo, pick
 * from the gallery or delete the tapped entry. Each chosen file goes to presenter.upImg, and
 * getImgUrl then swaps the entry at mPosition or appends a new one, depending on the replace flag
 * from the last tap. Any change sets isEdt. After that, leaving by the finish button or the back
 * key saves the list, and the screen closes in saveSuccess; without changes it just finishes.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.PhotoEdtAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.KcsAlbumData;
import com.soltenia.uhelp.bean.UpAlbumData;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.PhotoEdtPresenter;
import com.soltenia.uhelp.view.PhotoEdtView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/PhotoEdtActivity")
public class PhotoEdtActivity extends BaseActivity<PhotoEdtPresenter> implements PhotoEdtView, PhotoEdtAdapter.OnHolderItemListener {
    @BindView(R.id.bottom_photo_layout)
    RelativeLayout layout;
    @BindView(R.id.title_bar_title)
    TextView tv_title;
    @BindView(R.id.select_photo_recycle)
    RecyclerView recyclerView;

    private PhotoEdtAdapter adapter;
    /**
     * The same list object is handed to the adapter, so every change here is made in place and
     * followed by notifyDataSetChanged.
     */
    private List<KcsAlbumData.SmetaBean> list;
    /**
     * Set by an upload result or a delete and never cleared, so from then on leaving always goes
     * through saveImg.
     */
    private boolean isEdt;
    /**
     * Both are written only in onClickItem and read later by getImgUrl and the delete button, so
     * they always refer to the most recent tap.
     */
    private boolean replace;
    private int mPosition;

    @Override
    protected PhotoEdtPresenter createPresenter() {
        return new PhotoEdtPresenter(this);
    }

    @Override
    protected void initView() {
        tv_title.setText("相册管理");
        // The list has to exist before initData passes it to the adapter.
        list = new ArrayList<>();
        layout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    protected void initData() {
        // The album arrives through getAlbum(KcsAlbumData), which appends to the list this adapter
        // wraps.
        presenter.getAlbum(businessID, appKey);
        adapter = new PhotoEdtAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void showError(String message, int code) {
        showToast(message);
    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        // With unsaved edits the screen stays open until the presenter calls saveSuccess.
        if (isEdt) {
            presenter.saveImg(businessID, appKey, list);
        } else
            finish();
    }

    @Override
    public void getAlbum(KcsAlbumData data) {
        // Appends rather than replaces, so the adapter keeps seeing the same list instance.
        list.addAll(data.getSmeta());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getImgUrl(UpAlbumData data) {
        isEdt = true;
        // A tap on an existing cell overwrites that slot with a fresh bean that has only the URL
        // set; otherwise the upload is added at the end.
        if (replace) {
            KcsAlbumData.SmetaBean bean = new KcsAlbumData.SmetaBean();
            bean.setUrl(data.getUrl().getUrl());
            list.set(mPosition, bean);
        } else {
            KcsAlbumData.SmetaBean bean = new KcsAlbumData.SmetaBean();
            bean.setUrl(data.getUrl().getUrl());
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    /* 显示选择图片dialog */
    private void showPhotoDialog(String string, final int size) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView camera = (TextView) contentView.findViewById(R.id.dialog_pohot_camera);
        TextView title = contentView.findViewById(R.id.dialog_photo_title);
        TextView aluuBum = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView cancel = contentView.findViewById(R.id.dialog_photo_cancel);
        TextView dele = contentView.findViewById(R.id.dialog_photo_delalubm);
        View line = contentView.findViewById(R.id.del_line);
        title.setText(string);
        // The delete row and its divider stay hidden unless the tap came with isReplace.
        if (replace) {
            dele.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView and widened to the full screen width, so
        // the dialog spans the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        /* 拍照 */
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(PhotoEdtActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    // From API 29 (Android 10) the picker's Android Q path is
                                    // uploaded instead of the raw media path.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        presenter.upImg(media.getAndroidQToPath());
                                    } else {
                                        presenter.upImg(media.getPath());
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                // The dialog closes right after the picker is launched, and picked results come
                // back through the callback.
                bottomDialog.cancel();
            }
        });
        /* 相册 */
        aluuBum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(PhotoEdtActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(size)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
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
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        presenter.upImg(media.getAndroidQToPath());
                                    } else {
                                        presenter.upImg(media.getPath());
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomDialog.cancel();
            }
        });
        /* 删除图片 */
        dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdt = true;
                // remove(int) drops the entry at that index. The change is kept locally and only
                // reaches the server when the list is saved on exit.
                list.remove(mPosition);
                adapter.notifyDataSetChanged();
                bottomDialog.dismiss();
            }
        });
        /* 取消 */
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // This handles the request-code result path, uploading each chosen item's plain path
        // without the API 29 branch used in the dialog callbacks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < result.size(); i++) {
                        presenter.upImg(result.get(i).getPath());
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key follows the same save-or-finish rule as the title bar button, and
            // returning true stops the default back handling.
            if (isEdt) {
                presenter.saveImg(businessID, appKey, list);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onClickItem(View view, int position, boolean isReplace) {
        replace = isReplace;
        mPosition = position;
        // For example, with 4 images and an add tap the picker allows 9 - 4 = 5 picks, while a
        // replace tap allows exactly 1.
        showPhotoDialog("选择上传图片", isReplace ? 1 : (9 - list.size()));

    }
}
