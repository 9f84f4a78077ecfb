/*
 * Runs either a new registration form or, when isEdt is true, a certification re-submission form.
 * In certification mode the profile fields are prefilled from sharedPre and locked. The form
 * gathers text fields plus five kinds of images: ID card front and back, business licence,
 * authorization proof and up to five cargo-proof photos. Each image goes to the presenter for
 * upload or recognition. The presenter answers through the view callbacks (FrontSuc, BackSuc,
 * getYyzzData, imagePath), and these fill the shared fields facePath, backPath, YYZZString,
 * SQString and HQStringList. The submit button checks those fields and sends one map to either
 * AuthenInventor_front or kcsRegister. A successful registration logs in, saves the profile to
 * sharedPre and restarts MainActivity. Region picker data is parsed from province.json on a
 * background thread that initData starts through handler message 17.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.BackIdCardData;
import com.soltenia.uhelp.bean.FontIdCardData;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.bean.YyzzData;
import com.soltenia.uhelp.custom.PhotoViewScrollView;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.RegisterKcsPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.util.TimeUtils;
import com.soltenia.uhelp.view.RegisterKcsView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Registered under this ARouter path so other screens can open it by path; a boolean isEdt extra
 * passed with the route reaches the field below through the generated injector.
 */
@Route(path = "/activity/RegisterKcsActivity")
public class RegisterKcsActivity extends BaseActivity<RegisterKcsPresenter> implements RegisterKcsView {

    /**
     * False by default, meaning a fresh registration; true switches initView and the submit button
     * to certification mode. It only holds the intent value after ARouter.inject runs in initView.
     */
    @Autowired
    boolean isEdt;
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.com_id_card_1)
    ImageView idCardImg1;
    @BindView(R.id.com_id_card_2)
    ImageView idCardImg2;
    @BindView(R.id.register_kcs_yyzz)
    ImageView yyzzImg;
    @BindView(R.id.shouquan_tv)
    TextView shouquanTv;
    @BindView(R.id.shouquan_img)
    ImageView shouquanImg;
    @BindView(R.id.huoquan_tv)
    TextView huoquanTv;
    @BindView(R.id.huoquan_img)
    ImageView huoquanImg;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_yzm)
    EditText registerYzm;
    @BindView(R.id.register_line_phone)
    EditText registerLinePhone;
    @BindView(R.id.register_name)
    EditText registerName;
    @BindView(R.id.send_message)
    TextView sendMessage;
    @BindView(R.id.code_layout)
    LinearLayout linearLayout;
    @BindView(R.id.register_address)
    TextView registerAddress;
    @BindView(R.id.register_address_info)
    EditText registerAddressInfo;
    @BindView(R.id.register_check_tv)
    TextView registerCheckTv;
    @BindView(R.id.register_next_btn)
    Button registerNextBtn;
    @BindView(R.id.register_pass)
    EditText registerPass;
    @BindView(R.id.register_pass_again)
    EditText registerPassAgain;
    @BindView(R.id.register_pass_layout)
    LinearLayout passlinearLayout;
    @BindView(R.id.register_pass_layouts)
    LinearLayout passlinearLayouts;
    @BindView(R.id.register_agree_layout)
    LinearLayout agreeLayout;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.line_3)
    View line3;

    @BindView(R.id.kcs_scroll)
    PhotoViewScrollView scrollView;
    @BindView(R.id.register_agree)
    TextView registerAgree;
    @BindView(R.id.register_lawyer)
    TextView registerLawyer;
    @BindView(R.id.tv_auther_tips)
    TextView tvAutherTips;

    /**
     * Background parser for the region data; the handler creates it only when it is still null, so
     * repeated message 17 never starts a second parse.
     */
    private Thread thread;
    /**
     * Created in initData and filled by sendMessageSuc with the countdown subscription, so
     * onDestroy can stop the countdown.
     */
    CompositeDisposable disposable;

    /**
     * Three aligned levels for the region picker: index i is a province,
     * options2Items.get(i).get(c) is a city name, and options3Items.get(i).get(c) is that city's
     * area list. They are empty until initJsonData swaps them in on the main thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    RxPermissions rxPermission;
    /**
     * Server URL of the recognised business licence image; stays null until getYyzzData runs, and
     * both submit paths refuse to continue while it is null.
     */
    private String YYZZString;
    /**
     * Server URL of the authorization proof, set by imagePath for type 2; a null value blocks
     * submission.
     */
    private String SQString;
    /**
     * Server URLs of the cargo-proof photos; submission needs at least one entry, and the whole
     * list is sent under the key "cargo".
     */
    private List<String> HQStringList;
    /**
     * Scratch list of local file paths handed to upImageFile; each caller clears it first, so only
     * the current pick is uploaded.
     */
    private List<String> imgPath;

    /**
     * Gson JSON strings of the front and back ID recognition responses, sent as json_card_c and
     * json_card_d.
     */
    private Object faceCard;
    private Object backCard;
    /**
     * Server image URLs of the ID card front and back; an empty value blocks submission in both
     * modes.
     */
    String facePath;
    String backPath;
    /**
     * Gson JSON string of the licence recognition response, sent as json_card_one.
     */
    private Object yyzzData;
    /**
     * Absolute path of the local file that the authorization sample is downloaded into; passed to
     * the web view as FileUrl once the download succeeds.
     */
    private String pdfPath;
    /**
     * Last multi-selection from the cargo picker, fed back in as selectionMedia so earlier picks
     * appear preselected when the picker reopens.
     */
    List<LocalMedia> mediaList;
    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    protected RegisterKcsPresenter createPresenter() {
        return new RegisterKcsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_kcs;
    }

    @Override
    protected void initView() {
        // The lists are created before anything can call back into them; imgPath and HQStringList
        // are used by the upload callbacks.
        imgPath = new ArrayList<>();
        titleBarTitle.setText("注册库存商");

        mediaList = new ArrayList<>();
        HQStringList = new ArrayList<>();
        // Must run before the isEdt check below; until then the field holds only its default of
        // false.
        ARouter.getInstance().inject(this);
        // Certification mode hides the code, password and agreement rows and locks name, phone and
        // detailed address. The address row can still be tapped, but onViewClicked ignores it in
        // this mode.
        if (isEdt) {
            titleBarTitle.setText("认证库存商");
            linearLayout.setVisibility(View.GONE);
            passlinearLayout.setVisibility(View.GONE);
            passlinearLayouts.setVisibility(View.GONE);
            registerName.setFocusable(false);
            registerPhone.setFocusable(false);
            // These sharedPre keys are the ones LoginSuccess writes; each falls back to an empty
            // string when it was never stored.
            registerName.setText(sharedPre.getValue("name", ""));
            registerPhone.setText(sharedPre.getValue("phonenum", ""));
            registerAddress.setText(sharedPre.getValue("address", ""));
            registerAddressInfo.setFocusable(false);
            registerAddressInfo.setText(sharedPre.getValue("detailed_addr", ""));
            agreeLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            registerNextBtn.setText("提交认证");
        }



        // The visible-rect test in the scroll listener writes into layoutRect, so the screen-sized
        // starting value only serves as an initial buffer.
        Point point = new Point();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
//      view在屏幕中左右上下位置
        Rect layoutRect = new Rect(0, 0, screenWidth, screenHeight);
        //视图位置
        int[] location = new int[2];

        registerYzm.getLocationInWindow(location);


        // On each scroll, getLocalVisibleRect returns false once the code field is fully off
        // screen. The name, phone and code fields then lose focus, so no hidden field keeps the
        // cursor.
        scrollView.setOnScrollListener(new PhotoViewScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (!registerYzm.getLocalVisibleRect(layoutRect)) {
                    registerYzm.clearFocus();
                    registerPhone.clearFocus();
                    registerName.clearFocus();
                }
            }
        });
        // Placeholder art for the two ID card slots, drawn with a 10-pixel corner radius; FrontSuc
        // and BackSuc replace it with the uploaded photo.
        GlideUtils.loadRoundImage(R.mipmap.register_idcard_z, idCardImg1,10);
        GlideUtils.loadRoundImage(R.mipmap.register_idcard_f, idCardImg2,10);
    }

    @Override
    protected void initData() {
        // The countdown container must exist before sendMessageSuc can add to it. Message 17
        // starts the one-time region parse on a worker thread.
        disposable = new CompositeDisposable();
        mHandler.sendEmptyMessage(17);
    }

    @Override
    public void showError(String errorMsg, int requestCode) {
        // Any progress dialog is dismissed first, so the error tip is not stuck behind a waiting
        // dialog.
        ProgressDialog.getInstance().dismiss();
        ProgressDialog.getInstance().showTips(this, errorMsg);
    }

    @OnClick({R.id.title_bar_finish, R.id.register_kcs_yyzz, R.id.shouquan_tv, R.id.huoquan_tv, R.id.send_message, R.id.register_address, R.id.register_next_btn, R.id.register_check_tv,R.id.com_id_card_2,R.id.com_id_card_1,R.id.shouquan_img,R.id.huoquan_img,R.id.register_agree,R.id.register_lawyer})
    public void onViewClicked(View view) {
        // Dispatches every bound clickable view. Image slots use type codes: 1 licence, 2
        // authorization, 4 ID front, 5 ID back; 3 is used only by the cargo picker.
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.send_message:  //获取验证码
                // The code is requested only for a phone number that passes RegexUtils; otherwise
                // a toast is shown and no request is made.
                if (RegexUtils.isPhoneNumber(getPhone())) {
                    presenter.sendMessage();
                } else {
                    showToast("请输入正确的手机号~");
                }
                break;
            case R.id.register_next_btn:   //下一步
                // Certification skips the name, phone, code, address and password checks because
                // those fields come from the stored profile; only the five image results are
                // required, in the order shown.
                if (isEdt){
                    if (TextUtils.isEmpty(facePath)){
                        ProgressDialog.getInstance().showTips(this, "请上传被授权人正面身份证");
                        return;
                    }
                    if (TextUtils.isEmpty(backPath)){
                        ProgressDialog.getInstance().showTips(this, "请上传被授权人国徽面身份证");
                        return;
                    }
                    if (YYZZString == null) {
                        ProgressDialog.getInstance().showTips(this, "请上传营业执照");
                        return;
                    }
                    if (SQString == null) {
                        ProgressDialog.getInstance().showTips(this, "请上传授权证明");
                        return;
                    }
                    if (HQStringList.size() == 0) {
                        ProgressDialog.getInstance().showTips(this, "请上传货权证明");
                        return;
                    }
                    // The progress dialog stays up until the presenter reports back; showError
                    // dismisses it on failure.
                    ProgressDialog.getInstance().showContent(this, "正在重新提交认证,请等待审核...");
                    // businessID and appKey identify the logged-in account. The map carries both
                    // the image URLs and the raw recognition JSON, so the server gets each image
                    // and its parsed result.
                    Map<String, Object> map = new HashMap<>();
                    map.put("sign", "youxie");
                    map.put("yewuId",businessID);
                    map.put("appkey",appKey);
                    map.put("cardOne", YYZZString);
                    map.put("cardTow", SQString);
                    map.put("cargo", HQStringList);
                    map.put("json_card_one", yyzzData);
                    map.put("card_c", facePath);
                    map.put("card_d", backPath);

                    map.put("json_card_c", faceCard);
                    map.put("json_card_d", backCard);
                    ((RegisterKcsPresenter) presenter).AuthenInventor_front(map);
                }else {
                    // isEmpty returns true only when every field check passes; it shows the first
                    // failing message itself, so no tip is needed here.
                    if (isEmpty()) {
                        ProgressDialog.getInstance().showContent(this, "正在提交注册,请稍后...");
                        Map<String, Object> map = new HashMap<>();
                        map.put("sign", "youxie");
                        map.put("code", getYzm());
                        // Registration type "2", the same value getType returns.
                        map.put("type", "2");
                        map.put("address", getAddress());
                        map.put("detailed_addr", getAddressInfo());
                        map.put("password", getPass());
                        map.put("name", getName());
                        map.put("phone", getPhone());
                        // Device description in "brand,model,release" form, built by getPhoneInfo.
                        map.put("registration", getPhoneInfo());
                        map.put("cardOne", YYZZString);
                        map.put("cardTow", SQString);
                        map.put("cargo", HQStringList);
                        //营业执照响应结果
                        map.put("json_card_one", yyzzData);
                        // Push registration id chosen by brand in registrationId: a stored token
                        // for the two brands checked there, otherwise the JPush id.
                        map.put("reg_appid", registrationId());
                        //身份证正反面
                        //图片地址
                        map.put("card_c", facePath);
                        map.put("card_d", backPath);
                        //身份证响应结果
                        map.put("json_card_c", faceCard);
                        map.put("json_card_d", backCard);
                        ((RegisterKcsPresenter) presenter).kcsRegister(map);
                    }
                }
                break;
            case R.id.register_address: //所在地
                // In certification mode the address comes from the stored profile and cannot be
                // changed.
                if (isEdt)
                return;  //认证状态禁止编辑
                    // The soft keyboard is hidden first so the picker is not drawn under it.
                    KeyboardUtils.hideKeyboard(registerYzm);
                    KeyboardUtils.hideKeyboard(registerPhone);
                    showPickerView();

                break;
            case R.id.register_check_tv:
                // The agreement checkbox is just the view's selected state, flipped on each tap;
                // isEmpty insists that it is selected.
                if (registerCheckTv.isSelected()) {
                    registerCheckTv.setSelected(false);
                } else {
                    registerCheckTv.setSelected(true);
                }
                break;
            case R.id.com_id_card_1:   //身份证人像面
                showPhotoDialog("上传人像面",4);
                break;
            case R.id.com_id_card_2:     //身份证国徽面
                showPhotoDialog("上传国徽面",5);
                break;
            case R.id.shouquan_tv:  //下载授权书
                // A fresh RxPermissions request emits true only when every listed permission is
                // granted; only then is the sample PDF downloaded into local storage.
                rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            downFile();
                        else
                            ProgressDialog.getInstance().showTips(RegisterKcsActivity.this, "存储权限被拒绝，无法正常查看");
                    }
                });

                break;
            case R.id.shouquan_img:   //上传授权书
                rxPermission = new RxPermissions(this);
                // Camera is requested too, because the photo dialog offers both camera and album.
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            showPhotoDialog("上传授权证明",2);
                        else
                            ProgressDialog.getInstance().showTips(RegisterKcsActivity.this, "存储权限被拒绝，无法正常查看");
                    }
                });
                break;
            case R.id.huoquan_tv:   //查看示例
               // The sample URL is derived from the API base: a base ending in index.php/ becomes
               // one ending in public/, then cargo.jpg is appended.
               List<String> imgs=new ArrayList<>();
               imgs.add(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "cargo.jpg");
                Intent intent=new Intent(this,PhotoViewActivity.class);
                intent.putExtra("position",0);
                // The cast holds because imgs was created as an ArrayList just above.
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imgs);
                startActivity(intent);
                break;
            case R.id.huoquan_img:   //上传货权证明
                // Cargo proof uses its own multi-select picker instead of the single-photo dialog.
                rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            huoquanPhoto();
                        else
                            ProgressDialog.getInstance().showTips(RegisterKcsActivity.this, "存储权限被拒绝，无法正常查看");
                    }
                });

                break;
            case R.id.register_kcs_yyzz:     //上传营业执照
                rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            showPhotoDialog("上传营业执照",1);
                        else
                            ProgressDialog.getInstance().showTips(RegisterKcsActivity.this, "存储权限被拒绝，无法正常查看");
                    }
                });
                break;
            case R.id.register_agree://用户协议
                // Opens the shared web view on legal text id 3 with down set to true; the id is
                // also passed separately as ID.
                ARouter.getInstance().build("/activity/WebViewActivity").withString("url", ApiRetrofit.getBaseUrl() + "?g=portal&m=Index&a=law_detail&id=3")
                        .withString("ID","3")
                        .withBoolean("down", true)
                        .withString("title", "用户注册协议")
                        .navigation();
                break;
            case R.id.register_lawyer://法律声明
                ARouter.getInstance().build("/activity/WebViewActivity").withString("url", ApiRetrofit.getBaseUrl() + "?g=portal&m=Index&a=law_detail&id=4")
                        .withString("ID","4")
                        .withBoolean("down", true)
                        .withString("title", "法律声明")
                        .navigation();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false; true means everything passed. The password check only compares the two entries, so
     * two identical empty passwords pass.
     */
    private boolean isEmpty() {
        if (getName().isEmpty()) {
            // The name field's own hint text serves as the prompt message.
            ProgressDialog.getInstance().showTips(this, registerName.getHint().toString());
            return false;
        }
        if (!RegexUtils.isPhoneNumber(getPhone())) {
            ProgressDialog.getInstance().showTips(this, "请输入正确的手机号");
            return false;
        }
        if (getYzm().isEmpty()) {
            ProgressDialog.getInstance().showTips(this, "请输入验证码");
            return false;
        }
        if (getAddress().isEmpty()) {
            ProgressDialog.getInstance().showTips(this, "请选择所在地");
            return false;
        }
        if (getAddressInfo().isEmpty()) {
            ProgressDialog.getInstance().showTips(this, "请输入详细地址");
            return false;
        }
        if (!TextUtils.equals(getPass(), getPassAgain())) {
            ProgressDialog.getInstance().showTips(this, "两次密码不一致");
            return false;
        }
        // An empty facePath means no front ID upload has succeeded yet, because FrontSuc is the
        // only place that sets it.
        if (TextUtils.isEmpty(facePath)){
            ProgressDialog.getInstance().showTips(this, "未识别到正确身份证信息");
            return false;
        }
        if (TextUtils.isEmpty(backPath)){
            ProgressDialog.getInstance().showTips(this, "请上传国徽面身份信息");
            return false;
        }
        if (YYZZString == null) {
            ProgressDialog.getInstance().showTips(this, "请上传营业执照");
            return false;
        }
        if (SQString == null) {
            ProgressDialog.getInstance().showTips(this, "请上传授权证明");
            return false;
        }
        if (HQStringList.size() == 0) {
            ProgressDialog.getInstance().showTips(this, "请上传货权证明");
            return false;
        }
        // The agreement must be ticked last, after all uploads are present.
        if (!registerCheckTv.isSelected()) {
            ProgressDialog.getInstance().showTips(this, "请同意用户注册协议");
            return false;
        }
        return true;
    }

    /**
     * Ensures the cache folder exists and replaces any old shouquan.pdf with a new empty file. It
     * records its path, then asks the presenter to download sq.pdf into it. A failed createNewFile
     * is only printed, and the download still starts.
     */
    private void downFile() {
        String path = Constance.APP_CACHE_PDF;
        //创建文件夹
        File file = new File(path);
        //判断文件夹是否存在
        if (!file.exists()) {
            //如果文件夹不存在，则创建文件夹
            file.mkdirs();
        }
        //创建文件
        File pdf = new File(file, "shouquan.pdf");
        //判断文件是否存在
        if (pdf.exists()) {
            pdf.delete();
        }
        try {
            //创建新文件
            pdf.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfPath = pdf.getAbsolutePath();
        // The sample lives under the public/ path derived from the API base, the same way as the
        // cargo example image.
        presenter.downFile(ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf", pdf.getAbsolutePath());
    }

    @Override
    public String getName() {
        return registerName.getText().toString();
    }

    @Override
    public String getPhone() {
        return registerPhone.getText().toString();
    }

    @Override
    public String getLinePhone() {
        // Returns null; this screen offers no line-phone value to the presenter.
        return null;
    }

    @Override
    public String getYzm() {
        return registerYzm.getText().toString();
    }

    @Override
    public String getAddress() {
        return registerAddress.getText().toString();
    }

    @Override
    public String getAddressInfo() {
        return registerAddressInfo.getText().toString();
    }

    @Override
    public String getPass() {
        return registerPass.getText().toString();
    }

    @Override
    public String getPassAgain() {
        return registerPassAgain.getText().toString();
    }

    @Override
    public String getZhiWei() {
        return null;
    }

    @Override
    public String getType() {
        // Fixed registration type, matching the "type" entry in the registration map.
        return "2";
    }

    @Override
    public String getPhoneInfo() {
        // Joins brand, model and OS release with commas into one string.
        return Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    @Override
    public String getRegistrationId() {
        // Returns three different ids by brand. The two brands checked first, uppercased, give the
        // stored huawei_token preference. A lowercase brand match on the second name gives the
        // typed phone number. Every other device gets the JPush registration id.
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            //华为、荣耀手机 使用华为推送
            return sharedPre.getValue("huawei_token", "");
        } else if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            return getPhone();
        }
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public String registrationId() {
        // Same as getRegistrationId except that there is no phone-number branch; this value is
        // sent as reg_appid.
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            //华为推送
            return sharedPre.getValue("huawei_token", "");

        }
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public String getPhoneType() {
        // Push channel code that follows the same brand tests as getRegistrationId: "3" for the
        // first pair, "4" for the second name, "2" otherwise.
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            return "3";
        } else if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            return "4";
        }
        return "2";
    }

    @Override
    public String getparentPhone() {
        return null;
    }

    @Override
    public void sendMessageSuc(String msg) {
        // Runs a 60-step countdown on the send button. The doOnComplete action fires before the
        // observer's onComplete, so the button ends up clickable again with the resend label.
        TimeUtils.countdown(60).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                sendMessage.setClickable(false);
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the subscription lets onDestroy stop the countdown; the button is
                // disabled at once so the code cannot be requested twice.
                disposable.add(d);
                sendMessage.setClickable(false);
            }

            @Override
            public void onNext(Integer integer) {
                // Shows the remaining count followed by the seconds unit, for example "59" plus
                // the unit label.
                sendMessage.setText(integer + "秒");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                sendMessage.setClickable(true);
                sendMessage.setText("重新发送");
            }
        });


    }

    @Override
    public void RegisterSuccess(RegisterSucData data) {

        // A successful registration logs straight in; the login result arrives in LoginSuccess.
        presenter.Login();
    }

    @Override
    public void LoginSuccess(LoginData data) {
        // Any running main screen is closed first, so the new MainActivity started below is the
        // only one.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }
        // appKey is updated in memory as well as in sharedPre, so later requests from this screen
        // use the new account.
        appKey = data.getAppkey();
        sharedPre.setValue("name", data.getName());
        sharedPre.setValue("id", data.getId());
        sharedPre.setValue("phonenum", data.getPhonenum());
        sharedPre.setValue("nickname", data.getNickname());
        sharedPre.setValue("address", data.getAddress());
        sharedPre.setValue("detailed_addr", data.getDetailed_addr());
        sharedPre.setValue("appkey", data.getAppkey());
        sharedPre.setValue("yewu", data.getYewu());
        sharedPre.setValue("yonghu_id", data.getYonghu_id());
        sharedPre.setValue("type", data.getType());
        sharedPre.setValue("headimg", data.getHeadimg());
        sharedPre.setValue("signature", data.getSignature());
        // The tids value is stored through its toString form.
        sharedPre.setValue("tids", data.getTids().toString());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void downSuc() {
        // Opens the downloaded local copy through FileUrl, while url keeps the remote address of
        // the same sample.
        ARouter.getInstance().build("/activity/WebViewActivity").withString("url", ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf")
                .withString("title", "授权证明示例")
                .withString("doc","doc")
                .withString("FileUrl",pdfPath)
                .navigation();
    }

    @Override
    public void FrontSuc(FontIdCardData data) {
        ProgressDialog.getInstance().dismiss();
        // The stored value is the server URL, not the local file path; submission checks and sends
        // this URL.
        facePath=data.getImg_url();
        Gson gson = new Gson();
        // The TypeToken pins serialization to FontIdCardData, and the resulting JSON string is
        // sent as json_card_c.
        Type type = new TypeToken<FontIdCardData>() {
        }.getType();
        faceCard = gson.toJson(data, type);
        // CENTER_CROP lets the photo fill the rounded placeholder frame instead of being
        // letterboxed.
        idCardImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(facePath, idCardImg1);
        MLog.i(gson.toJson(data, type));
    }

    @Override
    public void BackSuc(BackIdCardData data) {
        ProgressDialog.getInstance().dismiss();
        // Mirrors FrontSuc for the back side: its URL becomes backPath and its JSON becomes
        // json_card_d.
        backPath=data.getImg_url();
        Gson gson = new Gson();
        Type type = new TypeToken<BackIdCardData>() {
        }.getType();
        backCard = gson.toJson(data, type);
        idCardImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(backPath, idCardImg2);
        MLog.i(gson.toJson(data, type));
    }

    @Override
    public void Authentication(Object o) {
        // The dialog cannot be dismissed by back or by tapping outside; its only button closes
        // this screen.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("您的认证资料已提交成功，优协工作人员将在2个工作日内完成审核，请耐心等候。")
                .positiveText("我知道了")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void imagePath(List<UpImageData> data, int type) {
        // Type 2 stores a single authorization URL from the first entry; every other type is
        // treated as cargo proof. Either way data must hold at least one entry, because the
        // thumbnail always reads index 0.
        if (type == 2) {
            GlideUtils.loadRoundImage(data.get(0).getUrl(), shouquanImg, 10);
            SQString = data.get(0).getUrl();
        } else {
            GlideUtils.loadRoundImage(data.get(0).getUrl(), huoquanImg, 10);
            // The picker uploads its whole current selection, so it replaces the earlier URLs.
            HQStringList.clear();
            for (int i = 0; i < data.size(); i++) {
                HQStringList.add(data.get(i).getUrl());
            }
        }
    }

    @Override
    public void getYyzzData(YyzzData data) {
        ProgressDialog.getInstance().dismiss();
        // Saves the recognition result as JSON and the image URL, then shows the image; both
        // values are needed before either submit path will proceed.
        Gson gson = new Gson();
        Type type = new TypeToken<YyzzData>() {
        }.getType();
        yyzzData = gson.toJson(data, type);
        YYZZString = data.getImg_url();
        GlideUtils.loadRoundImage(data.getImg_url(), yyzzImg,10);

    }

    @Override
    public void YyzzFail(String error) {
        // Recognition failure leaves YYZZString unchanged, so a previously accepted licence stays
        // valid.
        ProgressDialog.getInstance().showTips(this, error);
    }

    @Override
    public void registerSuccess() {
        ProgressDialog.getInstance().dismiss();
        // Unlike Authentication, this dialog keeps the default cancelable behaviour, and only its
        // button triggers the login.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("您的认证资料已提交成功，优协工作人员将在2个工作日内完成审核，请耐心等候。")
                .positiveText("我知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        presenter.Login();

                    }
                })
                .show();
    }

    @Override
    public void RegisterRegionDataSuc(List<RegisterRegionData> data) {

    }

    @Override
    public void downSuccess() {
        // Identical to downSuc: it opens the downloaded sample file in the web view.
        ARouter.getInstance().build("/activity/WebViewActivity").withString("url", ApiRetrofit.getBaseUrl().replace("index.php/", "public/") + "sq.pdf")
                .withString("title", "授权证明示例")
                .withString("doc","doc")
                .withString("FileUrl",pdfPath)
                .navigation();
    }

    /**
     * Builds a full-width bottom sheet with camera, album and cancel. The type argument decides
     * where the picked image goes once the picker returns.
     */
    private void showPhotoDialog(String titile, int type) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView cameraTv = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView albumTv = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView title = contentView.findViewById(R.id.dialog_photo_title);
        TextView cancelTv = contentView.findViewById(R.id.dialog_photo_cancel);
        title.setText(titile);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog's content width is forced to the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera capture is cropped and compressed, so the result is read from
                // getCutPath.
                PictureSelector.create(RegisterKcsActivity.this).openCamera(PictureMimeType.ofImage()).theme(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine()).compress(true)
                        .enableCrop(true).freeStyleCropEnabled(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Type 1 shows a progress dialog and sends the photo for licence
                                // recognition; types 4 and 5 go to front and back ID upload. Any
                                // other type (only 2 reaches here) uploads through upImageFile
                                // with the same type, so imagePath knows which slot to fill.
                                if (type==1){
                                    ProgressDialog.getInstance().showContent(RegisterKcsActivity.this, "正在识别上传信息,请稍后...");
                                    ((RegisterKcsPresenter)presenter).UpImgYyzz(result.get(0).getCutPath());
                                }else if (type==4){
                                    ((RegisterKcsPresenter)presenter).UpFontFile(result.get(0).getCutPath());
                                }else if (type==5){
                                    ((RegisterKcsPresenter)presenter).UpBackFile(result.get(0).getCutPath());
                                }else {
                                    // Clearing first guarantees the upload contains only this
                                    // single image.
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    ((RegisterKcsPresenter) presenter).upImageFile(businessID, appKey, imgPath, type);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The dialog closes right after the picker opens; the picker result is still
                // delivered to this activity's callback.
                dialog.cancel();
            }
        });
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single selection with direct return and no camera tile; the chosen image is
                // cropped and compressed, so getCutPath is read as in the camera branch.
                PictureSelector.create(RegisterKcsActivity.this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)      //每行显示图片的数目
                        .minSelectNum(1)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isOriginalImageControl(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .imageFormat(".png")
                        .isZoomAnim(true)
                        .setOutputCameraPath("/UHelp")
                        .enableCrop(true)
                        .compress(true)
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Same routing by type as the camera branch above.
                                if (type==1){
                                    ProgressDialog.getInstance().showContent(RegisterKcsActivity.this, "正在识别上传信息,请稍后...");
                                    ((RegisterKcsPresenter)presenter).UpImgYyzz(result.get(0).getCutPath());
                                }else if (type==4){
                                    ((RegisterKcsPresenter)presenter).UpFontFile(result.get(0).getCutPath());
                                }else if (type==5){
                                    ((RegisterKcsPresenter)presenter).UpBackFile(result.get(0).getCutPath());
                                }else {
                                    imgPath.clear();
                                    imgPath.add(result.get(0).getCutPath());
                                    ((RegisterKcsPresenter) presenter).upImageFile(businessID, appKey, imgPath, type);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.cancel();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Joins the three selected levels with single spaces, guarding each level against an empty
     * list. For example, options 0, 1, 2 give province 0's text, then its city 1, then city 1's
     * area 2. A city with no areas contributes an empty last part.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + " " +
                        (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "")
                        + " " +
                        (options2Items.size() > 0 &&
                                options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "");
                registerAddress.setText(address);
            }
        })
                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)).setContentTextSize(20)
                .build();

        // Uses whatever lists are current; if the background parse has not finished yet, they are
        // still empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void huoquanPhoto() {
        // Multi-select of one to five images, with the previous selection preloaded and no
        // cropping or compression.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(mediaList)// 传入已选图片
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The new selection replaces the old one in both lists, so the upload
                        // always holds exactly the images now chosen.
                        mediaList.clear();
                        imgPath.clear();
                        mediaList.addAll(result);
                        for (LocalMedia media : result) {
                            // On API 29 and above, getAndroidQToPath supplies the path the library
                            // prepares for that platform level; older versions use getPath.
                            if (Build.VERSION.SDK_INT >= 29) {
                                imgPath.add(media.getAndroidQToPath());
                            } else {
                                imgPath.add(media.getPath());
                            }
                        }
                        ((RegisterKcsPresenter) presenter).upImageFile(businessID, appKey, imgPath, 3);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Created as a field initializer on the main thread, so it is bound to the main looper;
     * anything posted to it from the parser thread runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17: // 加载省市区数据
                    // The thread reference doubles as a once-only guard: after the first start it
                    // is never null again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
        }
    };


    /**
     * Runs on the worker thread. It reads province.json through GetJsonDataUtil, parses it, and
     * builds the city and area levels in step with the provinces. For province i and city c,
     * cityItems.get(i).get(c) is the city name, and areaItems.get(i).get(c) is a copy of its area
     * list.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil jsonHelper = new GetJsonDataUtil();//获取assets目录下的json文件数据
        String JsonData = jsonHelper.getJson(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//解析数据

        // 添加省份数据
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//添加城市
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityItems.add(cityList);
            areaItems.add(Province_AreaList);
        }
        // The three picker fields are swapped together on the main thread, so showPickerView never
        // sees one level updated without the others.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });

    }


    /**
     * Each JSON array element is converted to a JsonBean with Gson. Any exception, including a
     * null or malformed string, is printed, and the beans parsed before the failure are returned;
     * a null string gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running send-code countdown so its callbacks no longer touch this screen's
        // views.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
