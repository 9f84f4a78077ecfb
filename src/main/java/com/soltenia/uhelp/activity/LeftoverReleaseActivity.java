/*
 * Screen for publishing a new leftover-material listing or editing an existing one, depending on
 * whether a productId was passed in. initView injects the extras and wires a horizontal photo list
 * backed by imgList, and initData then fills the form when editing. On submit the form is
 * validated and a progress dialog is shown. If local photos are pending in newFile, they are
 * uploaded first and the presenter calls back imagePath with their URLs; otherwise addRes or
 * edtRes is called directly. ReleaseSuccess or showError closes the progress dialog, and the
 * picker callbacks and delete taps keep imgList, newFile, imgPath and mediaList aligned.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.soltenia.uhelp.presenter.LeftOverPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.LeftOverView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 边角料发布
 * */
@Route(path = "/activity/LeftoverReleaseActivity")
public class LeftoverReleaseActivity extends BaseActivity<LeftOverPresenter> implements LeftOverView,
        CompoundButton.OnCheckedChangeListener, OnClickItemListener {
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.leftover_edt_cd)
    EditText edtCd;
    @BindView(R.id.leftover_edt_th)
    EditText edtTh;
    @BindView(R.id.leftover_edt_ms)
    EditText edtMs;
    @BindView(R.id.leftover_edt_remark)
    EditText edtRemark;
    @BindView(R.id.leftover_edt_kc)
    EditText kucunEdt;
    @BindView(R.id.release_checkbox)
    CheckBox checkBox;
    @BindView(R.id.add_photo_recycle)
    RecyclerView recyclerView;

    /**
     * Holds the same imgList reference, so changes to that list appear after notifyDataSetChanged.
     */
    private PhotoRecycleAdapter photoAdapter;

    /**
     * Paths and URLs shown in the photo list, and also the image list sent on submit.
     */
    List<String> imgList;
    /**
     * Local file paths picked this session that still need uploading; a non-empty list makes
     * submit upload first.
     */
    List<String> newFile;

    /**
     * Kept so that a second showDialog call can dismiss a sheet that is still open.
     */
    Dialog bottomDialog;

    /**
     * Mirrors the checkbox: 1 when checked, 0 when not; starts at 1.
     */
    int isCheck = 1;

    /**
     * Images the listing already has when opened for editing; imagePath appends them after the
     * uploaded URLs.
     */
    @Autowired
    ArrayList<String> imgPath;

    /**
     * An empty or null value means a new listing; otherwise the save goes to edtRes with this id.
     */
    @Autowired
    String productId;
    @Autowired
    String area;
    @Autowired
    String goodPlace;
    @Autowired
    String miaoshu;
    @Autowired
    String beizhu;

    /**
     * The last picker result, handed back through selectionMedia so the gallery opens with it
     * preselected.
     */
    List<LocalMedia> mediaList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leftover_release;
    }

    @Override
    protected LeftOverPresenter createPresenter() {
        return new LeftOverPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run before the null check below and before initData, because it fills the
        // @Autowired fields.
        ARouter.getInstance().inject(this);
        // Replaced with an empty list so the later clear, size and remove calls work without the
        // extra.
        if (imgPath == null) {
            imgPath = new ArrayList<>();
        }
        imgList = new LinkedList<>();
        newFile = new LinkedList<>();
        titleView.setText("边角料发布");
        rightView.setText("发布");
        checkBox.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        photoAdapter = new PhotoRecycleAdapter(imgList);
        photoAdapter.setPhotoSize(1);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnClickItemListener(this);

        // Starts empty on each launch, even in edit mode, so existing remote images are never
        // preselected in the gallery.
        mediaList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        if (productId != null) {
            titleView.setText("编辑");
            rightView.setText("保存");
            edtCd.setText(area);
            edtTh.setText(goodPlace);
            edtMs.setText(miaoshu);
            // The beizhu extra goes into the stock field kucunEdt, which isEdt checks with the
            // stock prompt.
            kucunEdt.setText(beizhu);
            // Existing images are shown and, since newFile stays empty, are resubmitted unchanged
            // unless the user replaces them.
            if (imgPath.size() > 0) {
                imgList.addAll(imgPath);
            }
        }
        // Runs in both modes so the adapter draws its current list.
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                if (isEdt()) {
                    ProgressDialog.getInstance().showContent(this,"资源发布中...");
                    // With new local photos, only the upload starts here, and imagePath submits
                    // when it finishes. Without them, imgList goes straight to add or edit.
                    if (newFile.size() > 0) {
                        presenter.upImageFile(businessID, appKey, newFile);
                    } else {
                        // TextUtils.isEmpty treats both null and "" as a new listing.
                        if (TextUtils.isEmpty(productId)) {
                            presenter.addRes(businessID, appKey, imgList);
                        } else {
                            presenter.edtRes(businessID, appKey, productId, imgList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a full-width bottom sheet with camera, album and cancel actions, titled with the
     * given text.
     */
    private void showDialog(String title){
        // Avoids stacking sheets when the add tile is tapped again while one is still showing.
        if (bottomDialog!=null && bottomDialog.isShowing()){
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView camera = (TextView) inflate.findViewById(R.id.dialog_pohot_camera);
        TextView photoTitle = (TextView) inflate.findViewById(R.id.dialog_photo_title);
        TextView album = (TextView) inflate.findViewById(R.id.dialog_photo_alubm);
        TextView cancel = (TextView) inflate.findViewById(R.id.dialog_photo_cancel);
        photoTitle.setText(title);
        // 将布局设置给bottomDialog
        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Forces the content to the full screen width so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        // 设置dialog进入&退出动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 单独拍照
                PictureSelector.create(LeftoverReleaseActivity.this)
                        .openCamera(PictureMimeType.ofImage())// 图片
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A new shot replaces every earlier photo. imgPath is cleared too,
                                // so imagePath will not re-append the old remote images.
                                imgList.clear();
                                imgPath.clear();
                                newFile.clear();
                                for (LocalMedia media : result) {
                                    // On API 29 and above, the Q-specific path from LocalMedia is
                                    // stored; on older versions getPath is used.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                        newFile.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                        newFile.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                // mediaList is rebuilt from the result, like the other lists.
                                mediaList.clear();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                // The sheet closes right after the camera is launched; the result arrives later
                // through onResult.
                bottomDialog.cancel();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery is limited to exactly one image, compressed when larger than 100 KB,
                // with the previous selection preselected.
                PictureSelector.create(LeftoverReleaseActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 图片
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .previewImage(false)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .selectionMedia(mediaList)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)// 同步压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Same replacement as the camera path: all four lists are reset,
                                // then rebuilt from the result.
                                mediaList.clear();
                                imgList.clear();
                                imgPath.clear();
                                newFile.clear();
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                        newFile.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                        newFile.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                // Refilled after the loop so that the next gallery open preselects
                                // this pick.
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                bottomDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        // 将弹窗显示出来
        bottomDialog.show();
    }

    /**
     * Handles a CHOOSE_REQUEST result by appending to imgList and newFile rather than replacing
     * them, using getPath whatever the API level.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0;i<selectList.size();i++){
                    newFile.add(selectList.get(i).getPath());
                    imgList.add(selectList.get(i).getPath());
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks price, stock, pickup address and description in that order; the first empty field
     * shows its toast and returns false. Whitespace-only text counts as filled.
     */
    private boolean isEdt(){
        if (getCdAddress().isEmpty()){
            showToast("请输入价格");
            return false;
        }
        if (getRemark().isEmpty()){
            showToast("请输入库存");
            return false;
        }
        if (getThAddress().isEmpty()){
            showToast("请输入提货地址");
            return false;
        }
        if (getDescribe().isEmpty()){
            showToast("请输入描述");
            return false;
        }
        return true;
    }

    @Override
    public String getCdAddress() {
        return edtCd.getText().toString();
    }

    @Override
    public String getThAddress() {
        return edtTh.getText().toString();
    }

    @Override
    public String getRemark() {
        // Reads the stock field, which initData fills from the beizhu extra.
        return kucunEdt.getText().toString();
    }

    @Override
    public String getDescribe() {
        return edtMs.getText().toString();
    }

    /**
     * Upload callback that rebuilds imgList as the uploaded URLs followed by the existing imgPath
     * entries, then submits. Example: uploads u1 and u2 with imgPath [p] give imgList [u1, u2, p].
     * newFile is not cleared here.
     */
    @Override
    public void imagePath(List<UpImageData> images) {
        imgList.clear();
        for (int i = 0;i<images.size();i++){
            imgList.add(images.get(i).getUrl());
        }
        if (imgPath != null) {
            imgList.addAll(imgPath);
        }
        if (TextUtils.isEmpty(productId)) {
            presenter.addRes(businessID, appKey, imgList);
        } else {
            presenter.edtRes(businessID, appKey, productId, imgList);
        }
    }

    @Override
    public void ReleaseSuccess() {
        ProgressDialog.getInstance().dismiss();
        if (TextUtils.isEmpty(productId)) {
            showToast("发布成功！");
        } else {
            showToast("修改成功！");
        }
        finish();
    }

    @Override
    public void showError(String msg, int errorCode) {
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            isCheck = 1;
        }else {
            isCheck = 0;
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.add_photo_end:
                // Both permissions are requested together; the single Boolean is true only when
                // all of them are granted.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    showDialog("选择图片");
                                } else {
                                    ProgressDialog
                                            .getInstance()
                                            .showTips(LeftoverReleaseActivity.this,"您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
            case R.id.del_photo:
                // imgPath and mediaList are trimmed only when the position falls inside them.
                // imgList loses that index every time, and newFile loses the same path.
                if (imgPath!=null && position < imgPath.size()){
                    imgPath.remove(position);
                }
                // remove(Object) drops the path from newFile only if it was still pending.
                // Example: imgList [a, b], newFile [b], position 1 gives imgList [a] and newFile
                // [].
                newFile.remove(imgList.remove(position));
                if (position < mediaList.size()) {
                    mediaList.remove(position);
                }
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.add_photo_img:
                // The viewer receives the displayed imgList and the tapped position.
                Intent intent = new Intent(LeftoverReleaseActivity.this,PhotoViewActivity.class);
                intent.putExtra("position", position);
                // The list is copied into an ArrayList because putStringArrayListExtra accepts
                // only that type.
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(imgList));
                startActivity(intent);
                break;
        }
    }

    /**
     * Error codes need no handling here; showError already covers failed requests.
     */
    @Override
    public void onErrorCode(BaseModel model) {
    }
}
