/*
 * Shows a business's qualification images (three document photos and the two sides of an ID card),
 * lets the user replace any of them and then submits the full set for review. initData asks the
 * presenter for the saved record, and getData copies its URLs and metadata into the path fields
 * and image views. In edit mode each upload label sets the type code and opens a camera or gallery
 * sheet; the picked image is uploaded through the presenter method chosen by that code. The
 * matching callback stores the returned URL and metadata and redraws the slot. Leaving edit mode
 * sends every current path in one AuthenInventor_front call, whose Authentication callback shows a
 * confirmation dialog that ends the screen.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.MyZiZhiData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.MyZiZPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.MyZiZhiView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

/**
 * @name 我的资质
 */
@Route(path = "/activity/MyZiZhiActivity")
public class MyZiZhiActivity extends BaseActivity<MyZiZPresenter> implements MyZiZhiView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.zizhi_img1)
    ImageView zizhiImg1;
    @BindView(R.id.zizhi_img2)
    ImageView zizhiImg2;
    @BindView(R.id.zizhi_img3)
    ImageView zizhiImg3;
    @BindView(R.id.zizhitv_1)
    TextView zizhitv1;
    @BindView(R.id.zizhitv_2)
    TextView zizhitv2;
    @BindView(R.id.zizhitv_3)
    TextView zizhitv3;
    @BindView(R.id.sfz_img1)
    ImageView sfzImg1;
    @BindView(R.id.sfz_img2)
    ImageView sfzImg2;
    @BindView(R.id.sfz_tv_1)
    TextView sfzTv1;
    @BindView(R.id.sfz_tv_2)
    TextView sfzTv2;

    /**
     * Reusable upload list for the general image upload; it is cleared before each use, so it
     * carries exactly one path per request.
     */
    private List<String> imgPath = new LinkedList<>();
    /**
     * Slot code set before the picker opens and read again when the upload result arrives. "1" is
     * the licence image in zizhiImg2, "2" the image in zizhiImg3, "3" the image in zizhiImg1, "4"
     * the ID front and "5" the ID back.
     */
    private String type;
    /**
     * URL shown in zizhiImg1; taken from getCargo in getData or from an upload with type "3".
     */
    private String huoquanPath;
    /**
     * URL shown in zizhiImg2, from getCard_one or from a type "1" upload.
     */
    private String yyzzPath;
    /**
     * URL shown in zizhiImg3, from getCard_two or from a type "2" upload.
     */
    private String shouquanPath;
    MyZiZhiData myZiZhiData;
    /**
     * Licence metadata sent on submit; it holds the server's getJson_card_one value or, after an
     * upload, the Gson JSON string of the YyzzData result.
     */
    private Object yyzzData;
    /**
     * Set only by FrontSuc, so the front URL stays null in the submit unless a new front image was
     * uploaded on this screen.
     */
    private String facePath;
    private String backPath;
    /**
     * Front-side card metadata: the server's getJson_card_c value or the JSON of the latest front
     * upload.
     */
    private Object faceCard;
    private Object backCard;

    @Override
    protected MyZiZPresenter createPresenter() {
        // The presenter is given this activity as its view, so results come back through getData,
        // imagePath, getYyzzData, FrontSuc, BackSuc and Authentication.
        return new MyZiZPresenter(MyZiZhiActivity.this);
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("我的资质");
        // The right button's label also stores the edit state; onViewClicked compares against this
        // exact string to decide whether to enter or leave edit mode.
        rightView.setText("编辑");
    }

    @Override
    protected void initData() {
        // Empty record that stands until getData replaces it with the server's.
        myZiZhiData = new MyZiZhiData();
        // Results arrive asynchronously in getData; until then every path field is null.
        presenter.getMyZiZhiData(businessID, appKey);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_zi_zhi;
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.zizhitv_1, R.id.zizhi_img1, R.id.zizhi_img2, R.id.zizhi_img3, R.id.zizhitv_2, R.id.zizhitv_3
            , R.id.sfz_img1, R.id.sfz_img2, R.id.sfz_tv_1, R.id.sfz_tv_2})
    public void onViewClicked(View view) {
        // Built on every click but used only by the three preview cases.
        ArrayList<String> imageUrl = new ArrayList<>();
        Intent intent = new Intent(MyZiZhiActivity.this, PhotoViewActivity.class);
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                // The mode is read from the label text, so the literal here must match the one set
                // in initView and in the else branch.
                if (rightView.getText().equals("编辑")) {
                    rightView.setText("完成");
                    zizhitv1.setVisibility(View.VISIBLE);
                    zizhitv2.setVisibility(View.VISIBLE);
                    zizhitv3.setVisibility(View.VISIBLE);
                    sfzTv1.setVisibility(View.VISIBLE);
                    // In edit mode the five upload labels appear; each one sets a slot code and
                    // opens the photo sheet.
                    sfzTv2.setVisibility(View.VISIBLE);
                } else {
                    rightView.setText("编辑");
                    zizhitv1.setVisibility(View.GONE);
                    zizhitv2.setVisibility(View.GONE);
                    zizhitv3.setVisibility(View.GONE);
                    sfzTv1.setVisibility(View.GONE);
                    sfzTv2.setVisibility(View.GONE);
                    // The progress dialog stays up until Authentication dismisses it.
                    ProgressDialog.getInstance().showContent(MyZiZhiActivity.this, "正在提交,请稍后...");
                    // Leaving edit mode submits the current paths. They hold the server values
                    // from getData unless an upload has since replaced them; the ID card paths are
                    // set only by an upload.
                    presenter.AuthenInventor_front(businessID, appKey, yyzzPath, shouquanPath,yyzzData, huoquanPath, facePath, backPath, faceCard, backCard);
                }
                break;
            case R.id.zizhitv_1:
                // Slot "3" sends the upload through upImageFile, and imagePath's else branch shows
                // the result in zizhiImg1.
                type = "3";
                showPhotoDialog();
                break;
            case R.id.zizhi_img1:
                // A one-item list with position 0 opens the viewer on this single image.
                imageUrl.add(huoquanPath);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", imageUrl);
                startActivity(intent);
                break;
            case R.id.zizhi_img2:
                imageUrl.add(yyzzPath);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", imageUrl);
                startActivity(intent);
                break;
            case R.id.zizhi_img3:
                imageUrl.add(shouquanPath);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", imageUrl);
                startActivity(intent);
                break;
            case R.id.zizhitv_2:
                //营业执照
                type = "1";
                showPhotoDialog();
                break;
            case R.id.zizhitv_3:
                // Slot "2" uses the same upload call as "3"; imagePath tells them apart by this
                // stored code.
                type = "2";
                showPhotoDialog();
                break;
            case R.id.sfz_img1:
                break;
            case R.id.sfz_img2:
                break;
            case R.id.sfz_tv_1:
                // Front and back sides use their own upload calls, whose results come back through
                // FrontSuc and BackSuc.
                type = "4";
                showPhotoDialog();
                break;
            case R.id.sfz_tv_2:
                type = "5";
                showPhotoDialog();
                break;
        }
    }

    @Override
    public void showError(String errMsg, int flag) {

    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    @Override
    public void getData(MyZiZhiData myZiZhiData) {
        // Stores the record and seeds the submit fields, so submitting without edits resends what
        // the server holds.
        this.myZiZhiData = myZiZhiData;
        yyzzPath = myZiZhiData.getCard_one();
        shouquanPath = myZiZhiData.getCard_two();
        huoquanPath = myZiZhiData.getCargo();
        /*营业执照元数据*/
        yyzzData = myZiZhiData.getJson_card_one();
        // Rounded corners of radius 15, as used for every slot filled from server data.
        GlideUtils.loadRoundImage(myZiZhiData.getCargo(), zizhiImg1, 15);
        GlideUtils.loadRoundImage(myZiZhiData.getCard_one(), zizhiImg2, 15);
        GlideUtils.loadRoundImage(myZiZhiData.getCard_two(), zizhiImg3, 15);
        // The card sides are drawn, and their metadata kept, only when the record has an image;
        // otherwise faceCard and backCard keep their earlier values.
        if (myZiZhiData.getCard_c() != null) {
            GlideUtils.loadRoundImage(myZiZhiData.getCard_c(), sfzImg1, 15);
            faceCard = myZiZhiData.getJson_card_c();
        }
        if (myZiZhiData.getCard_d() != null) {
            GlideUtils.loadRoundImage(myZiZhiData.getCard_d(), sfzImg2, 15);
            backCard = myZiZhiData.getJson_card_d();
        }
    }

    /***
     * 重新认证提交返回结果
     */
    @Override
    public void Authentication(Object string) {
        // Closes the "submitting" dialog opened when edit mode was left.
        ProgressDialog.getInstance().dismiss();
        AutherState();
    }

    /***
     * 提交成功后的提示弹窗
     */
    private void AutherState() {
        // Centered result dialog; both of its buttons dismiss it, post AutherEvent for any
        // subscribers and finish this activity.
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tips = inflate.findViewById(R.id.dialog_release_tips);
        TextView auther = inflate.findViewById(R.id.dialog_release_auther);
        ImageView cancel = inflate.findViewById(R.id.dialog_release_cancel);
        tips.setText("提交修改成功，我们将在24小时内完成审核");
        auther.setText("我知道了");
        complainDialog.setContentView(inflate);
        // Touching outside does not close it, so the user must press one of the two buttons, both
        // of which leave the screen.
        complainDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = complainDialog.getWindow();
        // getWindow is non-null here because the dialog was built with an activity context.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
                EventBus.getDefault().post(new AutherEvent());
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
                EventBus.getDefault().post(new AutherEvent());
                finish();
            }
        });
        complainDialog.show();
    }

    /**
     * 图片上传接口回调数据处理
     *
     * @param yyzzData
     */
    @Override
    public void getYyzzData(YyzzData yyzzData) {
        ProgressDialog.getInstance().dismiss();
        // The parameter shadows the field of the same name, so the field is written through this.
        Type type = new TypeToken<YyzzData>() {
        }.getType();
        // Serialized to a JSON string with the TypeToken type and kept as an Object for the submit
        // call.
        this.yyzzData = new Gson().toJson(yyzzData,type);
        // The uploaded URL replaces the server path, so the next submit sends the new licence
        // image.
        yyzzPath = yyzzData.getImg_url();
        // Drawn without rounding, unlike images loaded by getData.
        GlideUtils.loadImage(yyzzPath, zizhiImg2);
    }

    /**
     * 图片上传接口回调数据处理
     *
     * @param strings
     */
    @Override
    public void imagePath(List<UpImageData> strings) {
        ProgressDialog.getInstance().dismiss();
        // type still holds the code chosen before the picker opened; "2" fills the third slot and
        // any other code fills the first. Only the first returned URL is used.
        if (type.equals("2")) {
            shouquanPath = strings.get(0).getUrl();
            GlideUtils.loadRoundImage(shouquanPath, zizhiImg3, 15);
        } else {
            huoquanPath = strings.get(0).getUrl();
            GlideUtils.loadRoundImage(huoquanPath, zizhiImg1, 15);
        }
    }

    /**
     * 图片上传正面
     */
    @Override
    public void FrontSuc(FontIdCardData fontIdCardData) {
        ProgressDialog.getInstance().dismiss();
        // The uploaded URL becomes the front path sent on submit.
        facePath = fontIdCardData.getImg_url();
        Type type = new TypeToken<FontIdCardData>() {
        }.getType();
        faceCard = new Gson().toJson(fontIdCardData, type);
        // Scale type is set before loading so the new image fills the view.
        sfzImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(facePath, sfzImg1);
    }

    /**
     * 图片上传反面
     */
    @Override
    public void BackSuc(BackIdCardData backIdCardData) {
        ProgressDialog.getInstance().dismiss();
        backPath = backIdCardData.getImg_url();
        Type type = new TypeToken<BackIdCardData>() {
        }.getType();
        // The back result is kept as a JSON string, like the front in FrontSuc.
        backCard = new Gson().toJson(backIdCardData, type);
        sfzImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(backPath, sfzImg2);
    }


    /***
     * 弹出拍照和图库的弹窗
     */
    private void showPhotoDialog() {
        // Bottom sheet offering camera, gallery or cancel; its result flows through type to the
        // presenter.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView tvCameral = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView tvPhoto = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView title = contentView.findViewById(R.id.dialog_photo_title);
        TextView cancel = contentView.findViewById(R.id.dialog_photo_cancel);
        title.setText("上传资质");

        bottomDialog.setContentView(contentView);
        // Layout params are read after setContentView; a view inflated with a null parent has none
        // until it is added to the dialog window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        tvCameral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture with compression and free-form cropping; the handler below
                // uploads the cropped file.
                PictureSelector.create(MyZiZhiActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Shown before dispatch; each upload callback dismisses it.
                                ProgressDialog.getInstance().showContent(MyZiZhiActivity.this, "正在上传,请稍后...");
                                // Routes by slot code: "1" to the licence upload, "2" and "3" to
                                // the general upload, "4" and "5" to the ID card uploads.
                                if (TextUtils.equals("1", type)) {
                                    // getCutPath is used because cropping is enabled, so only the
                                    // first result's cropped file is sent.
                                    presenter.UpImgYyzz(result.get(0).getCutPath());
                                } else if (TextUtils.equals("2", type)) {
                                    // Clearing first keeps the list at one element, since the
                                    // field is shared across uploads.
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    presenter.upImageFile(businessID, appKey, imgPath);
                                } else if (TextUtils.equals("3", type)) {
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    presenter.upImageFile(businessID, appKey, imgPath);
                                } else if (TextUtils.equals("4", type)) {
                                    presenter.UpFontFile(result.get(0).getCutPath());
                                } else if (TextUtils.equals("5", type)) {
                                    presenter.UpBackFile(result.get(0).getCutPath());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                // The sheet closes right after launching the picker; the result callback runs
                // later.
                bottomDialog.cancel();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery in single-select mode that returns on the first pick, with cropping and
                // compression; images under 100 KB are not compressed.
                PictureSelector.create(MyZiZhiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)// 每行显示个数 int
                        .minSelectNum(1)// 最小选择数量 int
                        .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                        .isOriginalImageControl(true)//是否显示原图控制按钮
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Same routing as the camera handler, so both sources reach the
                                // same presenter calls.
                                ProgressDialog.getInstance().showContent(MyZiZhiActivity.this, "正在上传,请稍后...");
                                if (TextUtils.equals("1", type)) {
                                    presenter.UpImgYyzz(result.get(0).getCutPath());
                                } else if (TextUtils.equals("2", type)) {
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    presenter.upImageFile(businessID, appKey, imgPath);
                                } else if (TextUtils.equals("3", type)) {
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    presenter.upImageFile(businessID, appKey, imgPath);
                                } else if (TextUtils.equals("4", type)) {
                                    presenter.UpFontFile(result.get(0).getCutPath());
                                } else if (TextUtils.equals("5", type)) {
                                    presenter.UpBackFile(result.get(0).getCutPath());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // Closed right after the gallery is launched.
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


    /***
     * 图片选择的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker results delivered through the activity result path rather than the
        // listener.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Uses getPath instead of the cropped path; code "1" goes to the licence upload,
                // code "2" to the general upload, and every other code also goes to the general
                // upload.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ProgressDialog.getInstance().showContent(MyZiZhiActivity.this, "正在上传,请稍后...");
                    if (TextUtils.equals("1", type)) {
                        presenter.UpImgYyzz(selectList.get(0).getPath());
                    } else if (TextUtils.equals("2", type)) {
                        imgPath.clear();
                        imgPath.add(selectList.get(0).getPath());
                        presenter.upImageFile(businessID, appKey, imgPath);
                    } else {
                        imgPath.clear();
                        imgPath.add(selectList.get(0).getPath());
                        presenter.upImageFile(businessID, appKey, imgPath);
                    }

                    // Other request codes and non-OK results fall through without an upload.
                    break;
            }
        }
    }
}
