/*
 * Lets a user compose and publish a freight listing made of one or more start/end city routes, a
 * description and at least two vehicle photos. initData sends message 17 to mHandler, which starts
 * one worker thread to parse province.json; the finished province and city lists are handed back
 * through mHandler.post and read by the city picker that a route row opens. Photos come from the
 * camera or gallery through PictureSelector after a permission request, and their local paths
 * collect in imgList, the list photoAdapter displays. Publishing validates the form, asks the
 * presenter to upload imgList, then imagePath sends addressList with the returned URLs, and
 * FrightReleaseSuc posts an EventAddress on EventBus and closes the screen.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.FreightReleaseAdapter;
import com.soltenia.uhelp.adapter.PhotoRecycleAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.FreightAdsData;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.FreightReleasePresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.FreightReleaseView;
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
import org.json.JSONArray;

/**
 * Registered under this path so the screen can be opened through ARouter navigation; it serves as
 * both the presenter's view and the route adapter's click listener.
 */
@Route(path = "/activity/FreightReleaseActivity")
public class FreightReleaseActivity extends BaseActivity<FreightReleasePresenter> implements FreightReleaseView, OnClickItemListener {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.transition_add_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.add_photo_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.freight_description)
    EditText mEdittext;
    @BindView(R.id.title_save)
    ImageView saveImg;
    private FreightReleaseAdapter adapter;
    private PhotoRecycleAdapter photoAdapter;
    /**
     * One FreightAdsData per route row shown by adapter; a row whose start or end still holds the
     * placeholder text counts as unfinished when publishing.
     */
    private List<FreightAdsData> addressList;
    /**
     * Local photo paths; this same list instance is given to photoAdapter, so changing it and
     * calling notifyDataSetChanged redraws the photo strip, and it is also what gets uploaded.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * LocalMedia entries for the chosen photos, passed back to the gallery through selectionMedia
     * so earlier picks show as selected; deleting a photo removes the same index here and in
     * imgList.
     */
    List<LocalMedia> mediaList;
    Dialog bottomDialog;


    /**
     * Picker data: provinces, then each province's city names, then each city's area names. They
     * stay empty until the runnable posted by initJsonData replaces them, so a picker opened
     * before that shows no choices.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Filled with area names, but showPickerView passes only the first two levels to the picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set once the parse thread starts, so a repeated message 17 does not parse the file a second
     * time.
     */
    private Thread thread;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // Parsing runs on a worker thread so reading and decoding province.json
                        // stays off the main thread. The picker reads options1Items and
                        // options2Items, which are set on the main thread once this thread has
                        // built them.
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
                default:
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_release;
    }

    /**
     * Seeds one placeholder route row so the list starts non-empty, then sets up the vertical
     * route list and the horizontal photo strip.
     */
    @Override
    protected void initView() {
        titleTv.setText("发布货运");
        rightTv.setText("发布");
        FreightAdsData adsData = new FreightAdsData();
        addressList = new LinkedList<FreightAdsData>();
        // These exact strings mark a city not yet chosen; onClickView compares against them when
        // publishing, so changing them here needs the same change there.
        adsData.setStartAds("出发城市");
        adsData.setEndAds("到达城市");
        addressList.add(adsData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreightReleaseAdapter(addressList);
        mRecycleView.setAdapter(adapter);
        // Row taps come back to onClickItem with the row index, which opens the city picker.
        adapter.setOnClickItemListener(this);

        mediaList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        photoAdapter = new PhotoRecycleAdapter(imgList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int i) {
                switch (view.getId()) {
                    case R.id.del_photo:
                        // Removes index i from both lists, relying on imgList and mediaList
                        // holding matching entries at each index.
                        imgList.remove(i);
                        mediaList.remove(i);
                        photoAdapter.notifyDataSetChanged();
                        break;
                    case R.id.add_photo_end:
                        RxPermissions rxPermission = new RxPermissions(FreightReleaseActivity.this);
                        // Storage read and camera are requested together; RxPermissions emits true
                        // only when both are granted, so denying either one shows the tip instead
                        // of the photo sheet.
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){
                                    showDialog("添加货车照片");
                                }else {
                                    ProgressDialog.getInstance().showTips(FreightReleaseActivity.this,"您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });

                        break;
                    case R.id.add_photo_img:
                        // Opens the full-screen viewer at the tapped index with the whole path
                        // list.
                        Intent intent = new Intent(FreightReleaseActivity.this, PhotoViewActivity.class);
                        intent.putExtra("position", i);
                        intent.putStringArrayListExtra("imageUrls", imgList);
                        startActivity(intent);
                }
            }
        });

    }

    @Override
    protected FreightReleasePresenter createPresenter() {
        return new FreightReleasePresenter(this);
    }

    @Override
    protected void initData() {
        // Goes through the handler rather than calling initJsonData directly, so the single-thread
        // guard in handleMessage applies.
        mHandler.sendEmptyMessage(17);

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.freight_add_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.freight_add_tv:
                // Appends another placeholder row; it becomes index addressList.size() - 1, the
                // position the picker later writes to for that row.
                FreightAdsData adsData = new FreightAdsData();
                adsData.setStartAds("出发城市");
                adsData.setEndAds("到达城市");
                addressList.add(adsData);
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_bar_right:
                // Checks stop at the first failure: every row needs both ends chosen, then a
                // description that is not blank after trimming, then at least two photos. Example:
                // with two rows where row 1 still shows the end placeholder, the loop reaches i =
                // 1, toasts and nothing is sent.
                for (int i = 0; i < addressList.size(); i++) {
                    if (TextUtils.equals(addressList.get(i).getStartAds(), "出发城市")) {
                        showToast("请选择完整线路");
                        return;
                    }
                    if (TextUtils.equals(addressList.get(i).getEndAds(), "到达城市")) {
                        showToast("请选择完整线路");
                        return;
                    }
                }

                if (TextUtils.isEmpty(getDescription())) {
                    showToast("请输入运输能力及运价描述");
                    return;
                }
                if (imgList.size() < 2) {
                    showToast("请至少添加两张车辆照片");
                    return;
                }

                // The progress dialog stays up across both steps, image upload and then route
                // submission; showError or FrightReleaseSuc dismisses it.
                ProgressDialog.getInstance().showContent(this, "资源发布中...");
                presenter.upImageFile(businessID, appKey, imgList);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg, int errorCode) {
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public String getDescription() {
        // Trimmed, so a description of only spaces counts as empty in the publish check.
        return mEdittext.getText().toString().trim();
    }

    @Override
    public void FrightReleaseSuc(Object data) {
        ProgressDialog.getInstance().dismiss();
        // The event is posted before finish so subscribers can react to the new listing.
        EventAddress eventAddress = new EventAddress();
        EventBus.getDefault().post(eventAddress);
        finish();
    }

    @Override
    public void imagePath(List<UpImageData> upImageDataList) {
        // Submits the uploaded URLs, in the order the server returned them. imgList keeps the
        // local file paths.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < upImageDataList.size(); i++) {
            urlList.add(upImageDataList.get(i).getUrl());
        }
        presenter.addFreightRelease(businessID, appKey, addressList, urlList);
    }

    @Override
    public void onErrorCode(BaseModel data) {

    }

    @Override
    public void onClickItem(View view, int i) {
        switch (view.getId()) {
            case R.id.freight_start_item:
                showPickerView("选择出发城市", i, 1);
                break;
            case R.id.freight_end_item:
                showPickerView("选择到达城市", i, 2);
                break;
            default:
                break;
        }

    }


    private void showPickerView(String title, int position, int flag) {
        // A new two-level picker is built on every tap; position and flag are captured by the
        // listener, so the choice goes to the row that opened it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String province =
                        options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText() : "";

                // options2Items.get(options1) is the chosen province's city list; for example
                // options1 = 2 and options2 = 0 gives the first city of the third province. With
                // no data loaded, city is an empty string and is still stored in the row.
                String city =
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0) ?
                                options2Items.get(options1).get(options2) : "";

                // Any flag other than 1 is treated as the end city.
                if (flag == 1) {
                    addressList.get(position).setStartAds(city);
                } else {
                    addressList.get(position).setEndAds(city);
                }

                adapter.notifyDataSetChanged();
            }
        })

                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();
        // Passes the lists held at this moment; lists loaded after the picker is shown do not
        // reach it.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    /**
     * Runs on the worker thread. Results are built in local lists and assigned to the fields only
     * inside mHandler.post, so the main thread never reads half-built lists. For province i,
     * cities[i] holds its city names and areas[i][j] the area names of city j.
     */
    private void initJsonData() {
        GetJsonDataUtil util = new GetJsonDataUtil();
        String json = util.getJson(this, "province.json");
        ArrayList<JsonBean> arrayList = parseData(json);
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<ArrayList<String>>();
            for (int j = 0; j < arrayList.get(i).getCityList().size(); j++) {
                cityList.add(arrayList.get(i).getCityList().get(j).getName());
                ArrayList<String> cityAreaList = new ArrayList<String>();
                // addAll copies the area names into a new list instead of keeping the bean's own
                // list.
                cityAreaList.addAll(arrayList.get(i).getCityList().get(j).getArea());

                provinceAreaList.add(cityAreaList);
            }
            cities.add(cityList);
            areas.add(provinceAreaList);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = arrayList;
                options2Items = cities;
                options3Items = areas;
            }
        });

    }

    /**
     * Parses a JSON array and converts each element to a JsonBean with Gson. Any exception is
     * printed and the beans parsed before it are returned, so a bad file gives a shorter or empty
     * list instead of a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages and posted runnables, including a pending assignment of picker
            // data, once the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keeps a single bottomDialog: a sheet still showing is dismissed before a new one is built,
     * so repeated taps do not stack sheets.
     */
    private void showDialog(String description) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(FreightReleaseActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(FreightReleaseActivity.this).inflate(R.layout.dialog_select_photo, null);
        TextView tv1 = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView title = contentView.findViewById(R.id.dialog_photo_title);
        TextView tv2 = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView tv3 = contentView.findViewById(R.id.dialog_photo_cancel);
        title.setText(description);
        bottomDialog.setContentView(contentView);
        // Read after setContentView, since the content view gets layout params once it is placed
        // in the dialog's window; the width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);//点击空白部分dialog消失
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Camera results are appended to both lists without clearing, so new shots add to the
        // earlier picks.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(FreightReleaseActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        //media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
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
                // The sheet is cancelled right after launching the picker; the result callback
                // does not use the dialog.
                bottomDialog.cancel();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens with mediaList preselected and allows one to three images, so
                // the result is treated as the whole selection.
                PictureSelector.create(FreightReleaseActivity.this)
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
                        .synOrAsy(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Both lists are cleared and rebuilt from the result, so
                                // deselected photos drop out and imgList and mediaList stay
                                // index-aligned.
                                mediaList.clear();
                                imgList.clear();
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        //media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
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

                bottomDialog.cancel();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        imgList.add(selectList.get(i).getPath());
                    }
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
