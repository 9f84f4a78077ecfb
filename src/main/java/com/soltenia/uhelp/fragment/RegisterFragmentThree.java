/*
 * Third registration step, collecting photos of both ID card sides. Tapping either card image
 * records in isFace which side is pending and opens a bottom sheet offering camera, gallery or
 * cancel. The camera and gallery choices both launch PictureSelector with request code 188.
 * onActivityResult reads isFace to store the returned path and show it in the matching ImageView,
 * and the confirm button checks that both paths are set.
 */
package com.soltenia.uhelp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class RegisterFragmentThree extends BaseFragment{
    @BindView(R.id.register_three_idcard)
    ImageView frontImage;
    @BindView(R.id.register_three_idcards)
    ImageView bankImage;

    /**
     * Tells which side the next picker result belongs to: true for the front image, false for the
     * other. It is set on each image tap, before the sheet opens.
     */
    private boolean isFace = false;
    /**
     * Paths of the chosen images. They stay null until a result arrives, and confirm treats that
     * as not uploaded.
     */
    private String facePath;
    private String backPath;
    private Object faceCard;
    private Object backCard;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_three;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.register_three_confirm,R.id.register_three_tg,R.id.register_three_idcard,R.id.register_three_idcards})
    public void OnclickView(View view){
        switch (view.getId()){
            case R.id.register_three_confirm:
                // Checks the front first, then the back, stopping at the first missing path with a
                // single toast.
                if (TextUtils.isEmpty(facePath)){
                    mToast("请上传人像面图片");
                    return;
                }
                if (TextUtils.isEmpty(backPath)){
                    mToast("请上传国徽面图片");
                    return;
                }
                break;
            case R.id.register_three_tg:

                break;
            case R.id.register_three_idcard:
                // Must be set before the sheet opens, because the shared result callback has no
                // other way to tell the two sides apart.
                isFace = true;
                showDialog("上传人像面");
                break;
            case R.id.register_three_idcards:
                isFace = false;
                showDialog("上传国徽面");
                break;
        }
    }

    /**
     * Full-width bottom sheet. Each choice closes it after starting its picker, and tapping
     * outside also cancels it.
     */
    private void showDialog(String title){
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_photo, null);
        TextView camera = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView album = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView cancel = contentView.findViewById(R.id.dialog_photo_cancel);
        bottomDialog.setContentView(contentView);
        // Width is set after setContentView, once the view has layout params from the dialog.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入相机
                PictureSelector.create(RegisterFragmentThree.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);//结果回调onActivityResult code
                // The sheet is cancelled right after launching, so it is already gone when the
                // result comes back.
                bottomDialog.cancel();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection mode, so the result is read as index 0 in onActivityResult.
                PictureSelector.create(RegisterFragmentThree.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)// 主题样式设置 具体查看 values/styles下的picture_default_style
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(false)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(188);//结果回调onActivityResult code
                bottomDialog.cancel();
            }
        });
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
        // Only request code 188, used by both the camera and the gallery, is handled; other codes
        // are just passed to the superclass above.
        switch (requestCode){
            case 188:
                if (resultCode == Activity.RESULT_OK){
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // isFace, set when the sheet was opened, decides which path and which image
                    // receive the first selected item.
                    if (isFace){
                        facePath = selectList.get(0).getPath();
                        // CENTER_CROP fills the card frame before Glide loads the local file path.
                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(getActivity()).load(facePath).into(frontImage);
                    }else {
                        backPath = selectList.get(0).getPath();
                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(getActivity()).load(backPath).into(bankImage);
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String erromsg, int code) {
        // The code is appended directly to the message, so "error" with code 500 shows as
        // "error500".
        mToast(erromsg + code);
    }
}
