/*
 * Profile editing screen. initView registers with EventBus, injects the route extras and fills the
 * rows from shared preferences. initData then asks the presenter for the profile, which arrives in
 * setEditData, and starts a one-time background parse of province.json for the address picker.
 * Each edit made here (pickers, dialogs) or reported back by other screens over EventBus updates
 * the cached profile fields and sends them through presenter.setEditMaterials, so those fields act
 * as shared state across every save. The handler keeps avatar uploads and the start of the parse
 * on the main thread, and onDestroy clears it and unregisters from EventBus.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.ResBoxAdapter;
import com.soltenia.uhelp.adapter.SalesmanAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.event.PhoneEvent;
import com.soltenia.uhelp.picture.GlideCacheEngine;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.EditMaterialsPresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.EditMaterialsView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Registered under this ARouter path. The extras of that navigation fill isEdt and vipLogo when
 * initView calls inject.
 */
@Route(path = "/activity/EditMaterials")
public class EditMaterialsActivity extends BaseActivity<EditMaterialsPresenter> implements EditMaterialsView {

    @Autowired
    boolean isEdt;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.edit_view_img)
    CircleImageView circleImageView;
    @BindView(R.id.edit_view_address)
    TextView addressView;
    @BindView(R.id.edit_view_type)
    TextView typeView;
    @BindView(R.id.edit_view_adsinfo)
    TextView adsInfoView;
    @BindView(R.id.edit_view_name)//昵称
            TextView nameView;
    @BindView(R.id.edt_name_title)
            TextView nameTitle;
    @BindView(R.id.edit_view_nikename)//签名
            TextView nikeNameView;
    @BindView(R.id.edit_view_sex)
    TextView sexView;
    @BindView(R.id.edt_sexorphone)
    TextView sexOrphone;
    @BindView(R.id.edt_title_tv)
    TextView titleTView;
    Dialog bottomDialog;
    /**
     * Filled from the "vipLogo" extra. When it is true the name row ignores taps, and getVipLogo
     * exposes it through the view interface.
     */
    @Autowired
    boolean vipLogo;

    /**
     * These cached profile fields are sent together on most setEditMaterials calls. They stay null
     * until setEditData fills them from the server, and until then they are passed as null.
     */
    private String name;
    private String phone;
    private String address;        //拼接的数据添加到这
    private String detailed_addr;  //详细地址
    private String signature;
    private String sex;

    private LoginData loginData;
    /**
     * Holds the local cropped file path after a pick and the server URL after the upload returns.
     * Each later save sends whatever it holds at that moment.
     */
    private String imagePath;
    /**
     * Set just before SetNameActivity or SignatureActivity is opened. It tells getSignature
     * whether a String posted back goes to the name or to the signature.
     */
    private boolean isName;
    private List<UpImageData> imgPath;
    // 操作的是否是主营
    private boolean isMain;
    /**
     * Selection state for the type dialog, and only their emptiness is ever tested. carString is
     * non-empty while "货运" is chosen, and otherString is non-empty while any type is chosen.
     */
    private String carString;
    private String otherString;



    /**
     * Ids of the chosen main types. setEditData copies the server ids in, showTypeDialog
     * pre-checks entries from it, and submit rebuilds it from the checked entries.
     */
    private List<String> tids;

    //省市区
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items, indexed as [province][city] here and [province][city][area]
     * below. initJsonData builds them on a background thread and sets them on the main thread.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created by the first message 18 only, so a repeated 18 does not start a second parse.
     */
    private Thread thread;
    /**
     * telNumber is the landline shown for type "2" accounts and prefilled into SetNameActivity.
     * company and position are passed to SignatureActivity; they start as "" and setEditData turns
     * null into "", so those extras are not null.
     */
    private String telNumber="";
    private String company = "";
    private String position = "";

    /**
     * Registration has to happen before any screen opened from here posts a result, and inject has
     * to run before vipLogo is read. For accounts whose stored type is "2", the sex row becomes a
     * landline row and the name row a company-name row. Other account types keep the sex row and
     * show the company and position title on the signature row.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        tids = new ArrayList<>();
        loginData = new LoginData();
        imgPath = new LinkedList<>();
        titleView.setText("编辑资料");

        nameView.setText(sharedPre.getValue("name", "未登录"));
        // name starts from the stored value, so an edit made before the server replies sends this
        // cached name, or the "未登录" default if nothing is stored.
        name = nameView.getText().toString();
        nikeNameView.setText(sharedPre.getValue("signature",""));
        GlideUtils.loadCircleImageView(sharedPre.getValue("headimg", ""), circleImageView);
        if(TextUtils.equals("2", sharedPre.getValue("type", ""))){
            sexOrphone. setText("座机号码");
            nameTitle.setText("公司名称");
            titleTView.setText("公司简介");
            nikeNameView.setHint("填写公司简介");
        }else{
            titleTView.setText("公司名称和职位");
        }

    }





    @Override
    protected void initData() {
        // The reply arrives in setEditData. Posting 18 right afterwards lets province parsing run
        // off the main thread while the request is in flight.
        presenter.getEditData(businessID, appKey, sharedPre.getValue("id", ""));
        handler.sendEmptyMessage(18);
    }

    /**
     * Receives any String posted on the EventBus, and the isName flag set when the edit screen was
     * opened decides where it goes. Both branches then save the full cached profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignature(String sign) {
        if (isName) {
            nameView.setText(sign);
            name = sign;
        } else {
            signature = sign;
            nikeNameView.setText(sign);
        }
        presenter.setEditMaterials(businessID, appKey, phone, sex, address, detailed_addr, imagePath, name, signature, tids,null,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressInfo(EventAddress adsInfo) {
        detailed_addr = adsInfo.getStartAddress();
        adsInfoView.setText(detailed_addr);
        presenter.setEditMaterials(businessID, appKey, phone, sex, address, detailed_addr, imagePath, name, signature, tids,null,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressInfo(PhoneEvent phone) {
        if(phone.getSetName().isEmpty()){
            sexView.setText(phone.getPhoneNumber());
            presenter.setPhoneNumber(businessID,appKey,phone.getPhoneNumber());
        }else{
            nameView.setText(phone.getSetName());
            name = phone.getSetName();
            presenter.setEditMaterials(businessID, appKey, null,sex, null,
                    null, null,phone.getSetName(), null, null,null,null);
        }
    }

    /*
    信息认证里的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPersonalInfo(AutherEvent autherEvent) {
        // Joins company and job with one space, turning each null into "", and passes the result
        // as the signature argument; company and job also go in the last two arguments. Example:
        // company "A" and job null give signature "A " with company "A" and job "".
        presenter.setEditMaterials(businessID, appKey, null,sex, null,
                null, null, null, (autherEvent.getCompany()==null?"":autherEvent.getCompany())+" " + (autherEvent.getJob()==null?"":autherEvent.getJob()), null,autherEvent.getCompany()==null?"":autherEvent.getCompany(),autherEvent.getJob()==null?"":autherEvent.getJob());
    }

    @OnClick({R.id.title_bar_finish, R.id.edit_view_address, R.id.edit_view_qr, R.id.edit_view_type, R.id.edit_view_adsinfo,
            R.id.edit_view_img, R.id.edit_view_name, R.id.edit_view_nikename, R.id.edit_view_sex})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.edit_view_address:  //选择地址
                    showPickerView();

                break;
            case R.id.edit_view_type:
                //显示分类数据
                presenter.getTypeData();
                break;
            case R.id.edit_view_adsinfo:
                // The "" + prefix turns a null detailed_addr into the text "null" instead of a
                // null extra.
                ARouter.getInstance().build("/activity/SetNameActivity").withString("flag", "address").withString("ads", "" + detailed_addr).navigation();
                break;
            case R.id.edit_view_img:
                RxPermissions rxPermissions = new RxPermissions(EditMaterialsActivity.this);
                // RxPermissions emits a single Boolean that is true only when both storage read
                // and camera are granted.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showPhotoDialog("设置头像");
                        } else {
                            ProgressDialog.getInstance().showTips(EditMaterialsActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");
                        }
                    }
                });
                break;
            case R.id.edit_view_name:     //修改姓名
                // Name edits are ignored when vipLogo was passed as true.
                if(vipLogo)return;
                isName = true;
                ARouter.getInstance().build("/activity/SetNameActivity").withString("flag", "setName").withString("ads", name).navigation();
                break;
            case R.id.edit_view_nikename:   //修改签名
                isName = false;
                ARouter.getInstance().build("/activity/SignatureActivity").withString("titleString", titleTView.getText().toString()).withString("content", "" + nikeNameView.getText().toString()).withString("companyStr", company).withString("jobStr", position).navigation();
                break;
            case R.id.edit_view_sex:
                // For type "2" accounts this row holds the landline and reuses SetNameActivity
                // with flag "name". isName = true means a plain String posted back is applied as
                // the name by getSignature.
                if(TextUtils.equals("2", sharedPre.getValue("type", ""))){
                    isName = true;
                    ARouter.getInstance().build("/activity/SetNameActivity").withString("flag", "name").withString("ads", telNumber).navigation();
                }else {
                    showSexDialog();
                }
                break;
            case R.id.edit_view_qr:
                ARouter.getInstance().build("/activity/MyQRCodeActivity").navigation();
        }
    }



    /*
    显示性别
     */
    private void showSexDialog() {
        // Builds a two-entry list in the salesman-selection layout, with index 0 as "男" and index
        // 1 as "女". A tap stores sex as "1" or "2", updates the row, saves the full profile and
        // closes the dialog.
        List<SalesmanData> data = new LinkedList<>();
        SalesmanData salesmanData = new SalesmanData();
        salesmanData.setName("男");
        data.add(salesmanData);
        SalesmanData salesmanData1 = new SalesmanData();
        salesmanData1.setName("女");
        data.add(salesmanData1);


        // A local dialog, separate from the bottomDialog field that showPhotoDialog uses.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_selection_of_salesman, null);

        TextView dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.baojia_recycler);
        ImageView cancel = (ImageView) contentView.findViewById(R.id.dialog_type_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.dialog_type_ok);

        TextView dialog_tips = (TextView) contentView.findViewById(R.id.dialog_type_tips);
        LinearLayout search_layout = (LinearLayout) contentView.findViewById(R.id.search_layout);
        dialog_title.setText("设置性别");
        search_layout.setVisibility(View.GONE);
        dialog_tips.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SalesmanAdapter adapter = new SalesmanAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int pos) {
                // The position decides the value sent, so the list order must stay male first.
                // Flipping both check flags keeps exactly one entry marked.
                if (pos == 0) {
                    sex = "1";
                    data.get(pos).setCheck(true);
                    data.get(1).setCheck(false);
                    sexView.setText("男");
                } else {
                    sex = "2";
                    data.get(0).setCheck(false);
                    data.get(pos).setCheck(true);
                    sexView.setText("女");
                }
                presenter.setEditMaterials(businessID, appKey, phone, sex, address,
                        detailed_addr, imagePath, name, signature, tids,null,null);
                adapter.notifyDataSetChanged();
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // After setContentView the view has layout params to adjust. The sheet is as wide as the
        // screen and a third of its height, so a 2400 px tall screen gives 800 px.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels ;
        params.height = getResources().getDisplayMetrics().heightPixels  / 3;
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The ok button only closes the sheet, because the choice is applied on item tap.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Reuses the bottomDialog field and dismisses a visible one first, so only one photo sheet is
     * shown. Camera and album both crop to a circle and hand each result to message 17, which
     * shows and uploads it. Each button cancels the sheet right after starting the selector.
     */
    private void showPhotoDialog(String title) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_select_photo, null);

        TextView dialog_camera = (TextView) contentView.findViewById(R.id.dialog_pohot_camera);
        TextView dialog_title = (TextView) contentView.findViewById(R.id.dialog_photo_title);
        TextView dialog_alubm = (TextView) contentView.findViewById(R.id.dialog_photo_alubm);
        TextView dialog_cancel = (TextView) contentView.findViewById(R.id.dialog_photo_cancel);
        dialog_title.setText(title);

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        dialog_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(EditMaterialsActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .setCircleDimmedColor(ContextCompat.getColor(EditMaterialsActivity.this, R.color.translucent))
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // cutPath is the cropped file. The handler reads imagePath when
                                // message 17 runs, not when it is posted.
                                for (LocalMedia media : result) {
                                    imagePath = media.getCutPath();
                                    handler.sendEmptyMessage(17);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                bottomDialog.cancel();

            }
        });
        dialog_alubm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album picker in single-select mode with a 1:1 crop and direct return. Results
                // arrive in this callback, and the same message 17 path follows.
                PictureSelector.create(EditMaterialsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isOriginalImageControl(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(false)
                        .synOrAsy(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .withAspectRatio(1, 1)
                        .setCircleDimmedColor(ContextCompat.getColor(EditMaterialsActivity.this, R.color.translucent))
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    imagePath = media.getCutPath();
                                    handler.sendEmptyMessage(17);
                                }

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                bottomDialog.cancel();

            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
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
        switch (resultCode) {
            case RESULT_OK: {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() != 0) {
                            if (selectList.get(0).isCut()) {
                                imagePath = selectList.get(0).getCutPath();
                                handler.sendEmptyMessage(17);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
        }

    }

    /**
     * Main-thread handler keyed by message what. 17 shows imagePath in the avatar and uploads it,
     * with the answer in getUpLoadImagPath. 18 starts the one-time province parse. It also runs
     * the Runnable that initJsonData posts.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    GlideUtils.loadCircleImageView(imagePath, circleImageView);
                    presenter.upHeadFile(businessID, appKey, imagePath);
                    break;
                case 18:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }

                    break;
            }

        }
    };

    @Override
    public void showError(String errorMsg, int status) {

        showToast(errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_materials;
    }


    @Override
    protected EditMaterialsPresenter createPresenter() {
        return new EditMaterialsPresenter(this);
    }



    @Override
    public void setEditData(LoginData loginData) {
        this.loginData = loginData;
        name = loginData.getName();
        phone = loginData.getPhonenum();
        sex = loginData.getSex();
        address = loginData.getAddress();
        detailed_addr = loginData.getDetailed_addr();
        sharedPre.setValue("signature",loginData.getSignature());
        addressView.setText(address);
        adsInfoView.setText(detailed_addr);
        if(loginData.getTids()!=null){
            tids.clear();
            tids.addAll(loginData.getTids());
            // Stored in the list's toString form, for example ids 3 and 7 become "[3, 7]".
            sharedPre.setValue("tids",loginData.getTids().toString());
        }


        EventBus.getDefault().post(loginData);
        // An empty server signature leaves the text that initView set from preferences.
        if (!TextUtils.isEmpty(loginData.getSignature())) {
            signature = loginData.getSignature();
            nikeNameView.setText(loginData.getSignature());
        }
        if(TextUtils.equals("2", sharedPre.getValue("type", ""))) {
            if(!TextUtils.isEmpty(loginData.getLandline())){
                telNumber = loginData.getLandline();
            }
            // Type "2" accounts show the landline in the sex row, or a prompt when it is empty.
            sexView.setText(TextUtils.isEmpty(loginData.getLandline())?"设置座机号":loginData.getLandline());
            nikeNameView.setText(signature);
        }
        sharedPre.setValue("name", name);
        sharedPre.setValue("address", address);
        sharedPre.setValue("detailed_addr", detailed_addr);
        sharedPre.setValue("headimg", loginData.getHeadimg());
        // null becomes "", so the SignatureActivity extras always carry a string.
        if(loginData.getCompany()!=null){
            company = loginData.getCompany();
        }else{
            company = "";
        }
        if(loginData.getPosition()!=null){
            position = loginData.getPosition();
        }else{
            position = "";
        }


        // The row shows the type names without brackets: the list [A, B] gives "[A, B]", and
        // substring(1, length - 1) gives "A, B". If the joined text contains "货运", carString is
        // set. Otherwise otherString gets a non-empty marker, so the type dialog starts with the
        // matching restriction.
        if(loginData.getTypename()!=null&& loginData.getTypename().size()!=0){
            typeView.setText(loginData.getTypename().toString().substring(1, loginData.getTypename().toString().length() - 1));
            if(loginData.getTypename().toString().contains("货运")){
                carString = "货运";
            }else{
                otherString = "1111";
            }
        }else{
            // With no types at all, the prompt is shown and the type dialog opens at once through
            // getTypeData.
            typeView.setText("请设置主营");
            presenter.getTypeData();
            isMain = true;
        }
    }

    @Override
    public void setTypeData(List<TypeData> typeData) {
         if(TextUtils.equals("2", sharedPre.getValue("type", ""))){
             for(int i=0;i<typeData.size();i++){
                 if(typeData.get(i).getTypename().equals("货运")){
                     typeData.remove(i);
                 }
             }
            showTypeDialog(typeData);
        }else{
             showTypeDialog(typeData);
        }
    }

    @Override
    public boolean getVipLogo() {
        return vipLogo;
    }


    /**
     * Multi-select grid with three types per row. Entries whose id is in tids start checked. Taps
     * toggle entries under the freight rule below, submit rebuilds tids and saves, and cancel
     * leaves tids unchanged.
     */
    private void showTypeDialog(List<TypeData> typeData) {
        final Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);

        View contentView = LayoutInflater.from(this).inflate(R.layout.complain_dialog, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.complain_recycle_view);
        TextView my_res_box_title = (TextView) contentView.findViewById(R.id.my_res_box_title);
        my_res_box_title.setVisibility(View.VISIBLE);
        TextView complain_title = (TextView) contentView.findViewById(R.id.complain_title);
        complain_title.setText("可多选");
        TextView complain_submit = (TextView) contentView.findViewById(R.id.complain_submit);      //提交
        TextView comment_visiable = (TextView) contentView.findViewById(R.id.comment_visiable);
        ImageView complain_cancel = (ImageView) contentView.findViewById(R.id.complain_cancel);       //取消
        // The extra notice is shown only for accounts whose type is not "2".
        if(!TextUtils.equals("2", sharedPre.getValue("type", ""))) {
            comment_visiable.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));


        ResBoxAdapter adapter = new ResBoxAdapter(typeData);
        recyclerView.setAdapter(adapter);

        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(true);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


        // Pre-checks entries by id. Each entry is compared with every element of tids, so a
        // duplicated id in tids only checks its entry again.
        for(int i=0;i<typeData.size();i++){

            String id = typeData.get(i).getId();
            for(int j=0;j<tids.size();j++){
                if(TextUtils.equals(id,tids.get(j))){
                    typeData.get(i).setCheck(true);
                }
            }
        }
        // With nothing pre-checked, both markers are cleared so that values left over from
        // setEditData do not block the first tap.
        if(getSelectInfo(typeData)==0){
            carString = "";
            otherString="";
        }
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int pos) {

                // Unchecking "货运" clears carString, and unchecking the last checked entry clears
                // both markers. Checking is refused while carString is set, and checking "货运" is
                // refused while otherString is set, so taps cannot combine freight with another
                // type. Example: with "A" checked, otherString is "A", and tapping "货运" shows the
                // single-choice toast.
                if(typeData.get(pos).isCheck()){
                    typeData.get(pos).setCheck(false);
                    if(TextUtils.equals("货运",typeData.get(pos).getTypename())){
                        carString = "";
                    }
                    if(getSelectInfo(typeData)==0){
                        carString = "";
                        otherString="";
                    }

                }else{
                    if(!TextUtils.isEmpty(carString)){
                        showToast("已选择货运其他分类不可选");
                        return;
                    }
                    if(TextUtils.equals("货运",typeData.get(pos).getTypename())){
                        if(!TextUtils.isEmpty(otherString)) {
                            showToast("货运只能单选");
                            return;
                        } else {
                            carString = typeData.get(pos).getTypename();
                        }
                    }
                    otherString = typeData.get(pos).getTypename();
                    typeData.get(pos).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        //提交
        complain_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tids is rebuilt only from the checked flags, so pre-checked entries stay unless
                // they were unchecked. name is passed as null in this save.
                tids.clear();
                for(int i=0;i<typeData.size();i++){
                    if(typeData.get(i).isCheck()){
                        tids.add(typeData.get(i).getId());
                    }
                }
                complainDialog.dismiss();
                presenter.setEditMaterials(businessID, appKey, phone, sex, address,
                        detailed_addr, imagePath, null, signature, tids,null,null);
            }
        });

        //取消
        complain_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });

        complainDialog.show();
    }


    /*
    *
    * 统计选中的类型数量
    * */
    public int getSelectInfo(List<TypeData> typeData){
        // Returns 0 for an empty list. The callers use 0 to clear carString and otherString when
        // nothing is checked.
        int num = 0;
        for(int i=0;i<typeData.size();i++){
            if(typeData.get(i).isCheck()){
                num++;
            }
        }
        return num;
    }



    @Override
    public void getUpLoadImagPath(List<UpImageData> imgPath) {
        // Only the first uploaded URL is used, and an empty result changes nothing. The URL is
        // passed directly and also kept in imagePath, so later saves send the same URL.
        if (imgPath.size() != 0) {
            // The URL is stored first, so initView's avatar load uses it on the next visit to this
            // screen.
            sharedPre.setValue("headimg", imgPath.get(0).getUrl());
            imagePath = imgPath.get(0).getUrl();
            presenter.setEditMaterials(businessID, appKey, phone, sex, address, detailed_addr, imgPath.get(0).getUrl(), name, signature, tids,null,null);
        }

    }

    @Override
    public void editSuccess(LoginData loginData) {
        showToast("修改成功！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // removeCallbacksAndMessages(null) drops every pending 17 or 18 and the parse-result
            // Runnable, so none of them runs after destruction. Unregistering matches the register
            // call in initView.
            handler.removeCallbacksAndMessages(null);

        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Three-level province, city and area picker fed by the lists that initJsonData fills; until
     * the parse result is posted they are empty. The chosen names are joined with single spaces
     * into address, for example "P C A", or "P C " when a city has no areas. The address is then
     * stored in sharedPre and saved with the full profile.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditMaterialsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size()>0?
                        options1Items.get(options1).getPickerViewText():"";

                // Each level checks that it has entries before indexing, so a missing level
                // becomes "" instead of a lookup.
                String tx2  = options2Items.size()>0
                        && options2Items.get(options1).size()>0?
                        options2Items.get(options1).get(option2):"";

                String tx3 = (options2Items.size()>0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size()>0)
                        ? options3Items.get(options1).get(option2).get(options3)
                        : "";

                 address = tx + " " + tx2 + " " + tx3;
                 sharedPre.setValue("address",address);
                addressView.setText(address);

                presenter.setEditMaterials(businessID, appKey, phone, sex, address, detailed_addr, imagePath, name, signature, tids,null,null);
            }
        })

                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();

        // The picker keeps the list references passed here, so lists replaced after this call are
        // not seen by this picker.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Runs on the background thread from message 18. All three lists are built locally, one entry
     * per province, and are replaced together on the main thread once parsing ends.
     */
    private void initJsonData() {//解析数据
        // parseData returns only the entries converted before any error, so a missing or bad file
        // leaves all three lists short or empty.
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取json文件数据
        final ArrayList<JsonBean> JsonBeanList = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < JsonBeanList.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // Each city's name goes into the city level, and a copy of its area names goes into
            // the area level at the same index. So options2Items[p][c] and options3Items[p][c]
            // describe the same city.
            for (int c = 0; c < JsonBeanList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = JsonBeanList.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(JsonBeanList.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
        // Posting to the handler moves the assignment onto the main thread, where showPickerView
        // reads these fields.
        handler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = JsonBeanList;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });

    }

    /**
     * Parses a JSON array and converts each element with Gson. Any exception ends the loop, and
     * the entries converted so far are returned: null or malformed input gives an empty list, and
     * a non-object element stops conversion at that index.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
