/*
 * Runs the inventory-merchant verification screen, where the user supplies five images: ID front,
 * ID back, authorization proof, cargo-rights proof and business licence. Each image is uploaded
 * through the presenter, and the presenter's callbacks store the returned URLs and recognition
 * data in fields. The shared field type records which slot the last dialog was opened for, so both
 * the picker result and the imagePath callback are routed by it. Submitting checks that all five
 * URLs are present, then sends them in one map. A successful reply shows a dialog that posts
 * AutherEvent on EventBus and closes the screen.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.AuthenticCompanyPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.AuthenticCompanyView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业认证
 */
@Route(path = "/activity/AuthenticCompanyActivity")
public class AuthenticCompanyActivity extends BaseActivity<AuthenticCompanyPresenter> implements AuthenticCompanyView {

    /**
     * The five image slots correspond to type values 1 to 5, which onViewClicked sets before
     * opening the picker dialog.
     */
    @BindView(R.id.com_id_card_1)
    ImageView comIdCard1;
    @BindView(R.id.com_id_card_2)
    ImageView comIdCard2;
    @BindView(R.id.com_id_card_3)
    ImageView comIdCard3;
    @BindView(R.id.com_id_card_4)
    ImageView comIdCard4;
    @BindView(R.id.com_id_card_5)
    ImageView comIdCard5;
    @BindView(R.id.com_id_card_btn)
    Button comIdCardBtn;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.shouquan_tv)
    TextView shouquanTv;
    @BindView(R.id.huoquan_tv)
    TextView huoquanTv;

    /**
     * A one-element list reused for the authorization and cargo uploads; it is cleared before each
     * add, so upImageFile only receives the newest picture.
     */
    private List<String> imgPath;
    /**
     * Set before each dialog opens and read again when the picker returns and when imagePath
     * arrives, so those later callbacks act on the most recently chosen slot.
     */
    private int type;//1身份正面，2身份反面，3授权，4货权，5营业执照
    /**
     * Server URLs for each slot; they stay null until the matching callback runs, which is what
     * the TextUtils.isEmpty checks at submit rely on.
     */
    String facePath,backPath,yyzzPath,shouquanPath,huoquanPath;
    /**
     * Absolute path of the local shouquan.pdf, handed to WebViewActivity as FileUrl when the
     * authorization example is opened.
     */
    private String pdfPath;
    /**
     * Gson JSON strings of the recognition results, typed as Object because they go straight into
     * the Map<String,Object> sent at submit.
     */
    private Object faceCard,backCard,yyzzData;
    @Override
    protected AuthenticCompanyPresenter createPresenter() {
        return new AuthenticCompanyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentic_company;
    }

    /**
     * imgPath is created here, before any picker callback can use it; slots 1 and 2 get
     * placeholder ID-card images with a corner radius of 10.
     */
    @Override
    protected void initView() {
        titleBarTitle.setText("库存商认证");

        imgPath=new ArrayList<>();

        GlideUtils.loadRoundImage(R.mipmap.register_idcard_z,comIdCard1,10);
        GlideUtils.loadRoundImage(R.mipmap.register_idcard_f,comIdCard2,10);
    }

    /**
     * Prepares an empty shouquan.pdf in the cache folder and asks the presenter to download the
     * sample authorization document into it.
     */
    @Override
    protected void initData() {
        //指定文件保存的路径
        String dirPath = Constance.APP_CACHE_PDF;
        File path = new File(dirPath);
        if (!path.exists()) {
            //注意如果当前的文件夹不存在，那么就先程序建立一个文件夹
            path.mkdirs();
        }
        //在当前的指定文件夹下建立字节输出流响应的空白文件
        File file = new File(path, "shouquan.pdf");

        // Deleting and recreating the file means a copy left from an earlier visit is not kept as
        // the download target.
        if (file.exists()){
            file.delete();
        }

        // A failure here is only printed; pdfPath is still set and the download is still
        // requested.
        try {
            //建立新的文件
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfPath=file.getAbsolutePath();

        // The sample URL is made by replacing "index.php/" with "public/" in the base URL and
        // appending sq.pdf; if the base lacks that segment, replace leaves it unchanged and sq.pdf
        // is simply appended.
        presenter.downFile(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf",file.getAbsolutePath());

    }

    /**
     * Dismisses the shared progress dialog that is shown before every upload and the submit, so a
     * failed request does not leave it on screen.
     */
    @Override
    public void showError(String errorMsg, int code) {
        //公共错误码回调
        ProgressDialog.getInstance().dismiss();
        showToast(errorMsg);
    }

    /**
     * Keeps the front-side image URL, which is the first thing submit checks, and the whole result
     * as JSON for json_card_c; CENTER_CROP replaces the placeholder's scaling.
     */
    @Override
    public void FrontSuc(FontIdCardData date) {
        ProgressDialog.getInstance().dismiss();
        facePath=date.getImg_url();
        faceCard=new Gson().toJson(date,new TypeToken<FontIdCardData>(){}.getType());
        comIdCard1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(facePath,comIdCard1);
    }

    /**
     * Same handling as FrontSuc for the back side, feeding card_d and json_card_d.
     */
    @Override
    public void BackSuc(BackIdCardData date) {
        ProgressDialog.getInstance().dismiss();
        backPath=date.getImg_url();
        backCard=new Gson().toJson(date,new TypeToken<BackIdCardData>(){}.getType());
        comIdCard2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(backPath,comIdCard2);
    }

    /**
     * Uses the current type to decide which field gets the first returned URL; for any type other
     * than 3 or 4 both fields stay unchanged.
     */
    @Override
    public void imagePath(List<UpImageData> date) {
        ProgressDialog.getInstance().dismiss();
        if (type==3){
            shouquanPath=date.get(0).getUrl();
        }else if (type==4){
            huoquanPath=date.get(0).getUrl();
        }

    }

    /**
     * The licence URL and its recognition JSON are set together here and later sent as cardOne and
     * json_card_one.
     */
    @Override
    public void getYyzzData(YyzzData date) {
        ProgressDialog.getInstance().dismiss();
        yyzzData=new Gson().toJson(date,new TypeToken<YyzzData>(){}.getType());
        yyzzPath=date.getImg_url();

        comIdCard5.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(date.getImg_url(),comIdCard5);
    }


    /**
     * Final success callback of the submit request; it replaces the progress dialog with the
     * confirmation dialog.
     */
    @Override
    public void Authentication(Object date) {
        ProgressDialog.getInstance().dismiss();
        AutherState();
    }

    /**
     * Slot clicks record type and open the photo source dialog; the two text links show example
     * documents instead.
     */
    @OnClick({R.id.title_bar_finish, R.id.com_id_card_1, R.id.com_id_card_2, R.id.com_id_card_3, R.id.com_id_card_4, R.id.com_id_card_5, R.id.com_id_card_btn,R.id.shouquan_tv,R.id.huoquan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.com_id_card_1:
                type=1;
                showDialog("上传人像面");
                break;
            case R.id.com_id_card_2:
                type=2;
                showDialog("上传国徽面");
                break;
            case R.id.com_id_card_3:
                type=3;
                showDialog("上传授权证明");
                break;
            case R.id.com_id_card_4:
                type=4;
                showDialog("上传货权证明");
                break;
            case R.id.com_id_card_5:
                type=5;
                showDialog("上传营业执照");
                break;
            // Passes both the remote sample URL and the locally downloaded copy to the web view
            // screen.
            case R.id.shouquan_tv:
                ARouter.getInstance()
                        .build("/activity/WebViewActivity")
                        .withString("url",ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf")
                        .withString("title","授权证明示例")
                        .withString("doc","doc")
                        .withString("FileUrl",pdfPath)
                        .navigation();
                break;
            // Shows the remote cargo-rights example as a one-image gallery opened at position 0.
            case R.id.huoquan_tv:
                ArrayList<String> urlArray=new ArrayList<>();
                urlArray.add(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "cargo.jpg");
                Intent intent=new Intent(AuthenticCompanyActivity.this, PhotoViewActivity.class);
                intent.putExtra("position",0);
                intent.putStringArrayListExtra("imageUrls",urlArray);
                startActivity(intent);
                break;
            // The checks run in a fixed order (face, back, authorization, cargo, licence), so only
            // the first missing item is reported.
            case R.id.com_id_card_btn:
                if (TextUtils.isEmpty(facePath)){
                    showToast("未识别到正确身份证信息");
                }else if (TextUtils.isEmpty(backPath)){
                    showToast("请上传国徽面身份信息");
                }else if (TextUtils.isEmpty(shouquanPath)){
                    showToast("请上传授权信息");
                }else if (TextUtils.isEmpty(huoquanPath)){
                    showToast("请上传货权信息");
                }else if (TextUtils.isEmpty(yyzzPath)){
                    showToast("请上传营业执照");
                }else {
                    ProgressDialog.getInstance().showContent(this,"正在提交上传,请稍后...");
                    // Each URL is set in the same callback as its JSON, so whenever these checks
                    // pass the json_ entries are filled too. Licence maps to cardOne,
                    // authorization to cardTow and cargo to cargo.
                    Map<String,Object> submitMap=new HashMap<>();
                    submitMap.put("sign","SIGN_PLACEHOLDER");
                    submitMap.put("yewuId",businessID);
                    submitMap.put("appkey",appKey);
                    submitMap.put("cardOne",yyzzPath);
                    submitMap.put("cardTow",shouquanPath);
                    submitMap.put("cargo",huoquanPath);
                    submitMap.put("json_card_one",yyzzData);
                    submitMap.put("card_c",facePath);
                    submitMap.put("card_d",backPath);
                    submitMap.put("json_card_c",faceCard);
                    submitMap.put("json_card_d",backCard);
                    presenter.AuthenInventor_front(submitMap);
                }
                break;
        }
    }

    /**
     * Builds a full-width bottom sheet whose camera and album options hand the chosen image to the
     * same per-type upload routing.
     */
    private void showDialog(String title){
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView dialog_pohot_camera = (TextView) contentView.findViewById(R.id.dialog_pohot_camera);
        TextView dialog_photo_alubm = (TextView) contentView.findViewById(R.id.dialog_photo_alubm);
        TextView dialog_photo_title = (TextView) contentView.findViewById(R.id.dialog_photo_title);
        TextView dialog_photo_cancel = (TextView) contentView.findViewById(R.id.dialog_photo_cancel);
        dialog_photo_title.setText(title);
        bottomDialog.setContentView(contentView);
        // Layout params exist only once the view is set as the dialog content, so the width is
        // applied after setContentView, using the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels ;
        layoutParams.width =  width;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog_pohot_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相机
                PictureSelector.create(AuthenticCompanyActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)//是否压缩
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                ProgressDialog.getInstance().showContent(AuthenticCompanyActivity.this,"正在识别上传信息,请稍后...");
                                if (type==1){
                                    presenter.UpFontFile(list.get(0).getCutPath());
                                }else if (type==2){
                                    presenter.UpBackFile(list.get(0).getCutPath());
                                }else if (type==3){
                                    imgPath.clear();
                                    imgPath.add(list.get(0).getCutPath());
                                    comIdCard3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Glide.with(AuthenticCompanyActivity.this).load(list.get(0).getCutPath()).into(comIdCard3);
                                    presenter.upImageFile(businessID,appKey,imgPath);
                                }else if (type==4){
                                    imgPath.clear();
                                    imgPath.add(list.get(0).getCutPath());
                                    comIdCard4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Glide.with(AuthenticCompanyActivity.this).load(list.get(0).getCutPath()).into(comIdCard4);
                                    presenter.upImageFile(businessID,appKey,imgPath);
                                }else if (type==5){
                                    presenter.UpImgYyzz(list.get(0).getCutPath());
                                }
                            }

                            // The progress dialog has not been shown yet when the picker is
                            // cancelled, so there is nothing to dismiss.
                            @Override
                            public void onCancel() {

                            }
                        });
                // The sheet closes straight after launching the picker; the result arrives later
                // through the listener.
                bottomDialog.cancel();
            }
        });
        dialog_photo_alubm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图库
                PictureSelector.create(AuthenticCompanyActivity.this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .theme(R.style.picture_default_style)//主题样式设置
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .imageSpanCount(4)// 每行显示个数
                        .minSelectNum(1)// 最小选择数量
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                        .isOriginalImageControl(true)//是否显示原图控制按钮
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .isCamera(false)// 是否显示拍照按钮
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                ProgressDialog.getInstance().showContent(AuthenticCompanyActivity.this,"正在识别上传信息,请稍后...");
                                if (type==1){
                                    presenter.UpFontFile(list.get(0).getCutPath());
                                }else if (type==2){
                                    presenter.UpBackFile(list.get(0).getCutPath());
                                }else if (type==3){
                                    imgPath.clear();
                                    imgPath.add(list.get(0).getCutPath());
                                    comIdCard3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Glide.with(AuthenticCompanyActivity.this).load(list.get(0).getCutPath()).into(comIdCard3);
                                    presenter.upImageFile(businessID,appKey,imgPath);
                                }else if (type==4){
                                    imgPath.clear();
                                    imgPath.add(list.get(0).getCutPath());
                                    comIdCard4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Glide.with(AuthenticCompanyActivity.this).load(list.get(0).getCutPath()).into(comIdCard4);
                                    presenter.upImageFile(businessID,appKey,imgPath);
                                }else if (type==5){
                                    presenter.UpImgYyzz(list.get(0).getCutPath());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomDialog.cancel();
            }
        });
        dialog_photo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    /**
     * Confirmation dialog that cannot be dismissed by touching outside it; both of its buttons
     * dismiss it, post AutherEvent and finish the activity.
     */
    private void AutherState(){
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView dialog_release_tips = (TextView) contentView.findViewById(R.id.dialog_release_tips);
        TextView dialog_release_auther = (TextView) contentView.findViewById(R.id.dialog_release_auther);
        ImageView dialog_release_cancel=(ImageView) contentView.findViewById(R.id.dialog_release_cancel);
        dialog_release_tips.setText("提交申请成功，我们将在24小时内完成审核");
        dialog_release_auther.setText("我知道了");
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog_release_auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
                // The event is posted before finish, so subscribers elsewhere learn about the
                // submitted verification while this screen closes.
                EventBus.getDefault().post(new AutherEvent());
                finish();
            }
        });
        dialog_release_cancel.setOnClickListener(new View.OnClickListener() {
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
     * Left empty, so this path does not dismiss the progress dialog; only showError and the
     * success callbacks do.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }
}
