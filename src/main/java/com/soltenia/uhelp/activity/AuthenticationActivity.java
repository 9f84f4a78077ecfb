/*
 * Runs a verification screen in one of three modes, chosen once in initData. Type "1" collects
 * both sides of an ID card. Type "3" collects two vehicle-document images. Type "2" (which == 1)
 * collects a business-licence image, an authorization image and a huoquan image, and also
 * downloads a sample PDF. Tapping an image slot sets isFace/isHuoquan and opens a camera-or-album
 * bottom dialog, and the picked file goes to a presenter call chosen by type and those flags.
 * Presenter callbacks replace the local paths with server URLs and store recognition results as
 * JSON strings, which the confirm button submits through one of three presenter calls; a success
 * callback then shows a dialog that posts AutherEvent and closes the screen.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.JszData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.XszData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.RegisterThreePresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.RegisterThreeView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */

@Route(path = "/activity/AuthenticationActivity")
public class AuthenticationActivity extends BaseActivity<RegisterThreePresenter> implements RegisterThreeView {

    /**
     * First image slot, paired with facePath; initData swaps its placeholder to another drawable
     * for types "2" and "3", and the recognition callbacks load the uploaded image into it.
     */
    @BindView(R.id.register_three_idcard)
    ImageView frontImage;
    /**
     * Second image slot, paired with backPath; its placeholder also changes for types "2" and "3",
     * and BackSuc, carIdXsz or the type "2" pick branches load the image into it.
     */
    @BindView(R.id.register_three_idcards)
    ImageView bankImage;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.tv_auther_tips)
    TextView tvTips;
    @BindView(R.id.shouquan_tv)
    TextView shouquanTV;
    /**
     * Third slot, paired with huoquanPath; its card and sample link are made visible only when
     * which == 1.
     */
    @BindView(R.id.huoquan_idcard)
    ImageView huoquanImg;
    @BindView(R.id.huoquan_tv)
    TextView huoquanTv;
    @BindView(R.id.huoquan_card_view)
    CardView huoqauanCard;
    /**
     * Filled from the "which" intent extra by ARouter.inject in initView; 1 selects the type "2"
     * flow, and any other value falls through to the tids check.
     */
    @Autowired
    int which;
    /**
     * Mode code "1", "2" or "3" set by initData; every click and pick branch compares against it
     * with TextUtils.equals, so it has to be set before any slot is tapped.
     */
    private String type;

    /**
     * facePath and backPath start as local picker paths and are overwritten with server URLs by
     * the upload or recognition callbacks; confirm sends whatever value is current, so a pick
     * whose upload failed is sent as a local path.
     */
    private String facePath, backPath,huoquanPath;

    /**
     * Single-element list reused for upImageFile; it is cleared before each add, so only the
     * latest pick is uploaded.
     */
    private List<String> imgPath;

    /**
     * Hold Gson JSON strings of recognition results rather than bean objects; they stay null until
     * the matching callback arrives, which the type "1" confirm check relies on.
     */
    private Object faceCard, backCard;
    /**
     * JSON of the first-slot recognition result in type "2", set in getYyzzData and passed to
     * AuthenInventor_front.
     */
    private Object yyzzData;
    /**
     * Absolute path of the local copy of sq.pdf, handed to WebViewActivity as FileUrl.
     */
    private String pdfPath;
    /**
     * Together with isHuoquan, picks the slot a result belongs to; both are read once when the
     * pick is dispatched and again in imagePath when the upload returns.
     */
    private boolean isFace = false;  //是上传人像面/营业执照

    private boolean isHuoquan = false; //是货权证明

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected RegisterThreePresenter createPresenter() {
        return new RegisterThreePresenter(this);
    }

    @Override
    protected void initView() {
        // which is populated only by this injection, so it has to run before initData reads which;
        // without it which stays 0 and type "2" is never chosen.
        ARouter.getInstance().inject(this);
        // The type "2" upload branches clear and fill this list and assume it is non-null.
        imgPath = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // which == 1 selects type "2"; otherwise type becomes "3" or "1" from the stored tids
        // string.
        if (which == 1) {
            titleView.setText("库存商认证");
            huoqauanCard.setVisibility(View.VISIBLE);
            huoquanTv.setVisibility(View.VISIBLE);
            tvTips.setText(Html.fromHtml("<font size=\"20\" color=\"#FD5F51\">经后台工作人员核实后方可完成认证</font><br/><br/>拍摄/上传货权证明、营业执照和授权证明（加盖公章）"));
            frontImage.setImageResource(R.drawable.yyzz_img);
            bankImage.setImageResource(R.drawable.sqzm_img);
            type = "2";
            shouquanTV.setVisibility(View.VISIBLE);
            // Create the cache folder first so the PDF file can be created inside it.
            String path = Constance.APP_CACHE_PDF;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Delete and recreate shouquan.pdf so the download writes into an empty file; an
            // IOException is only printed, and pdfPath is set either way.
            File des = new File(file, "shouquan.pdf");
            if (des.exists()) {
                des.delete();
            }

            try {
                des.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pdfPath = des.getAbsolutePath();
            // The sample URL is the base URL with "index.php/" replaced by "public/", so a base
            // ending in /index.php/ yields one ending in /public/sq.pdf; the same rewrite builds
            // the links for the sq.pdf and cargo.jpg taps.
            presenter.downFile(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf",des.getAbsolutePath());
        } else {
            // contains is a substring test, so a tids value such as "17" or "7,9" also selects
            // type "3", while the default "" selects type "1".
            if (((String) sharedPre.getValue("tids", "")).contains("7")) {
                titleView.setText("机动车认证");
                tvTips.setText("拍摄/上传您的驾驶证、行驶证");
                frontImage.setImageResource(R.drawable.jiashizheng_img);
                bankImage.setImageResource(R.drawable.xingshizheng_img);
                type = "3";
            } else {
                type = "1";
                titleView.setText("实名认证");
            }
        }
    }

    @OnClick({R.id.register_three_idcard, R.id.register_three_idcards,
            R.id.register_three_confirm, R.id.title_bar_finish, R.id.shouquan_tv,
            R.id.huoquan_idcard, R.id.huoquan_tv})
    public void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.register_three_idcard:
                // The flags are set before the dialog opens so that the pick result, and later
                // imagePath, treat the file as belonging to the first slot.
                isFace = true;
                isHuoquan = false;
                if (TextUtils.equals("1", type)) {
                    showDialog("上传人像面");
                } else if (TextUtils.equals("2", type)) {
                    showDialog("上传营业执照");
                } else {
                    showDialog("上传驾驶证");
                }
                break;
            case R.id.register_three_idcards:
                isFace = false;
                isHuoquan = false;
                if (TextUtils.equals("1", type)) {
                    showDialog("上传国徽面");
                } else if (TextUtils.equals("2", type)) {
                    showDialog("上传授权证书");
                } else {
                    showDialog("上传行驶证");
                }
                break;
            // Only type "2" shows this slot, so its dialog title is fixed.
            case R.id.huoquan_idcard:
                isFace = false;
                isHuoquan = true;
                  showDialog("上传货权证明");
                break;
            case R.id.register_three_confirm:
                // Type "1" requires both the URL and the recognition JSON for each side;
                // faceCard/backCard stay null until FrontSuc/BackSuc, so a side whose recognition
                // failed blocks submission.
                if (TextUtils.equals("1", type)) {
                    if (TextUtils.isEmpty(facePath) || faceCard == null) {
                        showToast("未识别到正确身份证信息");
                    } else if (TextUtils.isEmpty(backPath) || backCard == null) {
                        showToast("请上传完整身份信息");
                    } else {
                        ProgressDialog.getInstance().showContent(this, "正在处理,请稍后...");
                        presenter.Authentication(businessID, appKey, facePath, backPath, faceCard, backCard);

                    }
                } else if (TextUtils.equals("2", type)) {
                    // Types "2" and "3" submit with no local checks, passing whatever paths and
                    // JSON are currently held, including nulls.
                    ProgressDialog.getInstance().showContent(this, "正在处理,请稍后...");
                    presenter.AuthenInventor_front(businessID, appKey, facePath, backPath, yyzzData,huoquanPath);
                } else {
                    ProgressDialog.getInstance().showContent(this, "正在处理,请稍后...");
                    presenter.AuthentiCar(businessID, appKey, facePath, backPath, faceCard, backCard);
                }
                break;

            // Opens the sample cargo.jpg in PhotoViewActivity as a one-image list starting at
            // index 0.
            case R.id.huoquan_tv:
                ArrayList<String> watch = new ArrayList<>();
                watch.add(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "cargo.jpg");
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls", watch);
                startActivity(intent);
                break;
            // Shows the sample PDF, passing both its remote URL and the local copy whose download
            // initData started.
            case R.id.shouquan_tv:
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf")
                        .withString("title", "授权证明示例")
                        .withString("doc", "doc")
                        .withString("FileUrl", pdfPath)
                        .navigation();
                break;
            case R.id.title_bar_finish:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Builds a full-width bottom dialog offering camera or album. Each choice starts
     * PictureSelector with cropping and compression and closes the dialog at once, while the
     * result arrives later in the listener.
     */
    private void showDialog(String title) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView camera = (TextView) contentView.findViewById(R.id.dialog_pohot_camera);
        TextView album = (TextView) contentView.findViewById(R.id.dialog_photo_alubm);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.dialog_photo_title);
        TextView cancle = (TextView) contentView.findViewById(R.id.dialog_photo_cancel);
        tvTitle.setText(title);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set to the screen width so the sheet spans edge to edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去相机
                PictureSelector.create(AuthenticationActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)// 是否压缩 true or false
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            // Shows a progress dialog and routes the first cropped file by type
                            // and the flags. Type "1" goes to ID upload, and type "3" goes to
                            // carId_jsz/carId_xsz. In type "2", the first slot goes to UpImgYyzz
                            // and the other two slots go to upImageFile. The matching callback or
                            // showError dismisses the progress dialog.
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                ProgressDialog.getInstance().showContent(AuthenticationActivity.this, "正在识别上传信息,请稍后...");
                                if (TextUtils.equals("1", type)) {
                                    if (isFace) {
                                        // getCutPath is read because cropping is enabled; only the
                                        // first item of the result list is used.
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpFontFile(facePath);
                                    } else {
                                        backPath = result.get(0).getCutPath();
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpBackFile(backPath);
                                    }
                                } else if (TextUtils.equals("2", type)) {
                                    if (isFace) {
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpImgYyzz(facePath);
                                    } else if(isHuoquan){
                                        MLog.i("货权证明");
                                        huoquanImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        GlideUtils.loadImage(result.get(0).getCutPath(),huoquanImg);
                                        imgPath.clear();
                                        imgPath.add(result.get(0).getCutPath());
                                        presenter.upImageFile(businessID, appKey, imgPath);
                                    }else {
                                        // The second slot in type "2" is likewise shown right
                                        // away; backPath is filled later by imagePath.
                                        imgPath.clear();
                                        imgPath.add(result.get(0).getCutPath());
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        Glide.with(AuthenticationActivity.this).load(result.get(0).getCutPath()).into(bankImage);
                                        presenter.upImageFile(businessID, appKey, imgPath);
                                    }
                                } else {
                                    if (isFace) {
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.carId_jsz(facePath);
                                    } else {
                                        backPath = result.get(0).getCutPath();
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.carId_xsz(backPath);
                                    }
                                }
                            }

                            // Cancelling the picker leaves the paths and flags unchanged and shows
                            // no progress dialog.
                            @Override
                            public void onCancel() {

                            }
                        });
                // The dialog is closed right after the picker starts; the picker result does not
                // depend on the dialog.
                bottomDialog.cancel();
            }
        });
        // Album picker in single mode that returns right after one cropped, compressed pick.
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 去相册
                PictureSelector.create(AuthenticationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style) // 主题样式设置
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)// 每行显示个数
                        .minSelectNum(1)// 最小选择数量 int
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                        .isOriginalImageControl(true)// 是否显示原图控制按钮
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .isCamera(false)// 是否显示拍照按钮
                        .imageFormat(".png")
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(true)
                        .compress(true)// 是否压缩 true or false
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                ProgressDialog.getInstance().showContent(AuthenticationActivity.this, "正在识别上传信息,请稍后...");
                                if (TextUtils.equals("1", type)) {
                                    if (isFace) {
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpFontFile(facePath);
                                    } else {
                                        backPath = result.get(0).getCutPath();
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpBackFile(backPath);
                                    }
                                } else if (TextUtils.equals("2", type)) {
                                    if (isFace) {
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.UpImgYyzz(facePath);
                                    }else if(isHuoquan){
                                        huoquanImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        GlideUtils.loadImage(result.get(0).getCutPath(),huoquanImg);
                                        imgPath.clear();
                                        imgPath.add(result.get(0).getCutPath());
                                        presenter.upImageFile(businessID, appKey, imgPath);
                                    } else {
                                        imgPath.clear();
                                        imgPath.add(result.get(0).getCutPath());
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        Glide.with(AuthenticationActivity.this).load(result.get(0).getCutPath()).into(bankImage);
                                        presenter.upImageFile(businessID, appKey, imgPath);
                                    }
                                } else {
                                    if (isFace) {
                                        facePath = result.get(0).getCutPath();
                                        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.carId_jsz(facePath);
                                    } else {
                                        backPath = result.get(0).getCutPath();
                                        bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        presenter.carId_xsz(backPath);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                bottomDialog.cancel();
            }
        });
        // Cancel only closes the dialog; the flags set by the tap stay as they are.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /**
     * Handles PictureSelector results delivered under CHOOSE_REQUEST with RESULT_OK, reading
     * getPath rather than the cropped getCutPath; other request codes and cancelled results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ProgressDialog.getInstance().showContent(AuthenticationActivity.this, "正在识别上传信息,请稍后...");
                    if (TextUtils.equals("1", type)) {
                        if (isFace) {
                            facePath = selectList.get(0).getPath();
                            frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            presenter.UpFontFile(facePath);
                        } else {
                            backPath = selectList.get(0).getPath();
                            bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            presenter.UpBackFile(backPath);
                        }
                    } else if (TextUtils.equals("2", type)) {
                        if (isFace) {
                            facePath = selectList.get(0).getPath();
                            frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            presenter.UpImgYyzz(facePath);
                        } else if(isHuoquan){
                            huoquanImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GlideUtils.loadImage(selectList.get(0).getPath(),huoquanImg);
                            imgPath.clear();
                            imgPath.add(selectList.get(0).getPath());
                            presenter.upImageFile(businessID, appKey, imgPath);
                        } else {
                            imgPath.clear();
                            imgPath.add(selectList.get(0).getPath());
                            bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(AuthenticationActivity.this).load(selectList.get(0).getPath()).into(bankImage);
                            presenter.upImageFile(businessID, appKey, imgPath);
                        }
                    } else {
                        if (isFace) {
                            facePath = selectList.get(0).getPath();
                            frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            presenter.carId_jsz(facePath);
                        } else {
                            backPath = selectList.get(0).getPath();
                            bankImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            presenter.carId_xsz(backPath);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void FrontSuc(FontIdCardData mentIdCardData) {
        // Replaces the local facePath with the server image URL and stores the recognition result
        // as JSON in faceCard. The local Type named type shadows the String field only inside this
        // method.
        ProgressDialog.getInstance().dismiss();
        facePath = mentIdCardData.getImg_url();
        Gson gson = new Gson();
        Type type = new TypeToken<FontIdCardData>() {
        }.getType();
        faceCard = gson.toJson(mentIdCardData, type);
        GlideUtils.loadImage(facePath, frontImage);
        MLog.i(gson.toJson(mentIdCardData, type));
    }

    @Override
    public void BackSuc(BackIdCardData mentIdCardData) {
        ProgressDialog.getInstance().dismiss();
        // Same as FrontSuc for the back side: backPath becomes the returned URL, and backCard
        // holds the JSON that confirm checks.
        backPath = mentIdCardData.getImg_url();
        Gson gson = new Gson();
        Type type = new TypeToken<BackIdCardData>() {
        }.getType();
        backCard = gson.toJson(mentIdCardData, type);
        GlideUtils.loadImage(backPath, bankImage);
        MLog.i(gson.toJson(mentIdCardData, type));
    }

    @Override
    public void RegisterSuccess(RegisterSucData registerSucData) {
        AutherState();
    }


    private void AutherState() {
        // Centered dialog that cannot be closed by touching outside. Both the button and the close
        // icon dismiss it, post AutherEvent and finish the activity, so either control produces
        // the same outcome.
        final Dialog releaseDialog = new Dialog(this, R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tipsV = (TextView) contentView.findViewById(R.id.dialog_release_tips);
        TextView btnV = (TextView) contentView.findViewById(R.id.dialog_release_auther);
        ImageView cancel = (ImageView) contentView.findViewById(R.id.dialog_release_cancel);

        tipsV.setText("提交申请成功，我们将在24小时内完成审核");
        btnV.setText("我知道了");
        releaseDialog.setContentView(contentView);
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.getWindow().setGravity(Gravity.CENTER);
        releaseDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        btnV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
                EventBus.getDefault().post(new AutherEvent());
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
                EventBus.getDefault().post(new AutherEvent());
                finish();
            }
        });
        releaseDialog.show();
    }

    @Override
    public void Authentication(Object object) {
        ProgressDialog.getInstance().dismiss();
        AutherState();
    }

    /**
     * Result of upImageFile. The URL is assigned by the flags as they stand when the response
     * arrives: isFace sets facePath, isHuoquan sets huoquanPath, and otherwise backPath is set.
     * Only the first element is read.
     */
    @Override
    public void imagePath(List<UpImageData> imagePath) {
        ProgressDialog.getInstance().dismiss();
        if (isFace){
            facePath = imagePath.get(0).getUrl();
        }else if(isHuoquan){
            huoquanPath = imagePath.get(0).getUrl();
        }else {
            backPath = imagePath.get(0).getUrl();
        }
    }

    @Override
    public void carIdJsz(JszData jszData) {
        // Stores the carId_jsz result as JSON in faceCard and replaces facePath with the returned
        // image URL, filling the first slot for the AuthentiCar submission.
        ProgressDialog.getInstance().dismiss();
        Gson gson = new Gson();
        Type type = new TypeToken<JszData>() {}.getType();
        faceCard = gson.toJson(jszData, type);
        facePath = jszData.getImg_url();
        GlideUtils.loadImage(facePath, frontImage);
    }

    @Override
    public void carIdXsz(XszData xszData) {
        // Counterpart for carId_xsz: backCard holds the JSON, and backPath holds the returned URL.
        ProgressDialog.getInstance().dismiss();
        Gson gson = new Gson();
        Type type = new TypeToken<XszData>() {}.getType();
        backCard = gson.toJson(xszData, type);
        backPath = xszData.getImg_url();
        GlideUtils.loadImage(backPath, bankImage);
    }

    @Override
    public void getYyzzData(YyzzData yyzzData) {
        // Result of UpImgYyzz for the first type "2" slot; the JSON and the returned URL are both
        // sent by AuthenInventor_front.
        ProgressDialog.getInstance().dismiss();
        Gson gson = new Gson();
        Type type = new TypeToken<YyzzData>() {}.getType();
        // this. is needed because the parameter has the same name as the field.
        this.yyzzData = gson.toJson(yyzzData, type);
        facePath = yyzzData.getImg_url();
        GlideUtils.loadImage(facePath, frontImage);

    }

    @Override
    public void showError(String error, int code) {
        // Any presenter error dismisses progress and toasts the message; stored paths and JSON
        // keep their earlier values, so the user can pick again.
        ProgressDialog.getInstance().dismiss();
        showToast(error);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Only dismisses the progress dialog; no message is shown to the user.
        ProgressDialog.getInstance().dismiss();
    }

}
