/*
 * Runs the screen for creating a circle: the user picks a head image, types a name and an
 * introduction, chooses a category and a region tag from bottom-sheet grids, and picks members in
 * another activity. initData asks the presenter for the category and region lists, which arrive
 * later through getTypeList and getAddressList. A picked image's path goes through the handler to
 * an upload, and the resulting URL comes back through getImagPath. Submission is allowed only once
 * all these values are set, and the member ID list is sent with the creator's ID first. On success
 * a CreateRing event is posted and the screen closes.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.ReleaseNameAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.event.CreateRing;
import com.soltenia.uhelp.picture.GlideCacheEngine;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.CreateRingPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.CreateRingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this path so other screens can open it through ARouter instead of an explicit
 * Intent.
 */
@Route(path = "/activity/CreateRingActivity")
public class CreateRingActivity extends BaseActivity<CreateRingPresenter> implements CreateRingView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.create_ring_head)
    CircleImageView createRingHead;
    @BindView(R.id.create_ring_name)
    EditText createRingName;
    @BindView(R.id.create_ring_jieshao)
    EditText createRingJieshao;
    @BindView(R.id.create_ring_zhuyin)
    TextView createRingZhuyin;

    @BindView(R.id.create_ring_address)
    TextView createRingAddress;

    @BindView(R.id.create_ring_btn)
    Button createRingBtn;
    @BindView(R.id.create_ring_personal)
    TextView nameView;
    /**
     * Member IDs sent as yewuIds. It starts as just businessID, so its size is 1 until the member
     * picker returns, and the picker's nameId extra then replaces it wholesale.
     */
    private ArrayList arrayList;
    /**
     * Member display names from the picker, sent as chat_name and shown in nameView; empty until
     * the picker returns.
     */
    private ArrayList nameList;
    /**
     * ID of the chosen category. It stays null until an item is tapped in the category dialog, and
     * submission checks for null.
     */
    private String typeId;
    /**
     * ID of the chosen region tag, set by the region dialog; null blocks submission.
     */
    private String adsId;

    /**
     * Category options filled by getTypeList. The category dialog reads this same list, so opening
     * it before the presenter has answered shows an empty grid.
     */
    private List<ReleaseNameData> nameDataList;
    /**
     * Region options filled by getAddressList and read by the region dialog each time it opens.
     */
    private List<ReleaseNameData> adsDataList;
    private ReleaseNameAdapter adsAdapter;

    /**
     * URL of the uploaded head image, set only by getImagPath. A picked image that has not
     * finished uploading leaves it null, which blocks submission.
     */
    private String imgUrl;
    /**
     * The photo-source dialog, kept in a field so a second open can dismiss the first; the
     * category and region dialogs use locals of the same name instead.
     */
    Dialog bottomDialog;
    /**
     * Local path of the cropped image, written by the picker callbacks and read later by the
     * handler.
     */
    private String imagePath;
    private ReleaseNameAdapter nameAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_ring;
    }

    @Override
    protected CreateRingPresenter createPresenter() {
        return new CreateRingPresenter(this);
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("创建圈子");
    }

    @Override
    protected void initData() {
        // The lists must exist before the presenter calls below, because their results are
        // appended into nameDataList and adsDataList; the creator's ID is then placed in arrayList
        // as its first entry.
        arrayList = new ArrayList<>();
        nameList = new ArrayList<>();
        nameDataList = new ArrayList<>();
        adsDataList = new ArrayList<>();

        presenter.getAddressData(businessID, appKey);
        presenter.getTypeData(businessID, appKey);
        arrayList.add(0, this.businessID);
    }

    @Override
    public void showError(String errorMsg, int code) {
        // The code argument is not used; only the message is shown.
        showToast(errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel errorModel) {

    }

    @OnClick({R.id.title_bar_finish, R.id.create_ring_head, R.id.create_ring_zhuyin,
            R.id.create_ring_address, R.id.create_ring_btn, R.id.create_ring_personal})
    public void onViewClicked(View view) {
        // Single handler for all six clickable views, which the binding class wires to this
        // method; it branches on the clicked view's ID.
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.create_ring_head:
                //动态申请权限
                RxPermissions rxPermissions = new RxPermissions(this);
                // Both permissions are requested together, and the stream gives one Boolean that
                // is true only when every requested permission was granted; only then does the
                // photo dialog open.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    showPhotoDialog("设置头像");

                                } else {

                                    ProgressDialog.getInstance().showTips(CreateRingActivity.this,
                                            "您拒绝了权限申请，无法继续正常使用此功能");
                                }
                            }
                        });
                break;
            case R.id.create_ring_zhuyin:
                showTypeDialog();
                break;
            case R.id.create_ring_address:
               showAddressDialog();
                break;
            case R.id.create_ring_btn:
                // imgUrl is non-null only after the head upload succeeded, name and introduction
                // are trimmed so blank input counts as empty, and both tag IDs must already be
                // chosen.
                if (imgUrl != null && !getNmae().isEmpty() && !getContent().isEmpty()
                        && typeId != null && adsId != null) {
                    // A list of fewer than two entries is rejected, for example the initial
                    // [businessID] alone.
                    if (arrayList.size() < 2){
                        showToast("请邀请成员后再提交");
                        return;
                    }
                    // Walking backwards lets remove(i) drop every copy of the creator's ID without
                    // skipping the entry that shifts into index i. Re-adding it at 0 then leaves
                    // exactly one copy, first: [m1, biz, m2, biz] becomes [m1, m2] and then [biz,
                    // m1, m2].
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        if (businessID.equals(arrayList.get(i))) {
                            arrayList.remove(i);
                        }
                    }
                    arrayList.add(0, businessID);
                    // Request body for the presenter; the member IDs and names go in as lists, the
                    // other values as strings.
                    Map<String, Object> map = new HashMap<>();
                    map.put("sign", "youxie");
                    map.put("yewuId", businessID);
                    map.put("appkey", appKey);
                    map.put("yewuIds", arrayList);//圈成员ID
                    map.put("chat_name", nameList);//圈成员
                    map.put("signature", getContent());//个性签名
                    map.put("headimg", imgUrl);//头像URL
                    map.put("circle_name", getNmae());//名称
                    map.put("term_id", typeId);//类型
                    map.put("region_id", adsId);//地域标签
                    presenter.upData(map);
                } else {
                    showToast("请填写完整后再提交");
                }
                break;
            case R.id.create_ring_personal:
                // With more than one entry and no creator's ID yet, the creator's ID is added at
                // index 0 before the list goes to the picker.
                if (arrayList.size() > 1 && !arrayList.contains(businessID)) {
                    arrayList.add(0, businessID);
                }
                // The current arrayList is passed as selectList. Request code 101 is matched in
                // onActivityResult together with result code 102 to read the chosen members back.
                ARouter.getInstance().build("/activity/SelectCircleActivity")
                        .withStringArrayList("selectList", arrayList).navigation(this, 101);
                break;
            default:
                break;
        }
    }

    private String getNmae() {
        // Blank input gives an empty string, which the submit check rejects.
        return createRingName.getText().toString().trim();
    }

    private String getContent() {
        // Trimmed introduction, sent as signature; an empty value also fails the submit check.
        return createRingJieshao.getText().toString().trim();
    }

    /**
     * 展示类型标签dialog
     */
    private void showTypeDialog() {

        // A new dialog and a new adapter are built on every open, over the shared nameDataList, so
        // the grid shows the list as it stands at that moment.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);

        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView dialogType = (TextView) contentView.findViewById(R.id.dialog_type_tips);

        dialogTitle.setText("请选择分类");
        dialogType.setText("");

        RecyclerView typeCycle = (RecyclerView) contentView.findViewById(R.id.dialog_type_recycle);
        ImageView typeCancel = (ImageView) contentView.findViewById(R.id.dialog_type_cancel);
        TextView typeOk = (TextView) contentView.findViewById(R.id.dialog_type_ok);

        bottomDialog.setContentView(contentView);

        // Three options per row.
        typeCycle.setLayoutManager(new GridLayoutManager(this, 3));
        nameAdapter = new ReleaseNameAdapter(nameDataList);
        typeCycle.setAdapter(nameAdapter);
        nameAdapter.notifyDataSetChanged();

        //分类列表点击事件监听
        nameAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // A tap applies the choice at once, writing both the label and typeId. The OK and
                // cancel buttons only close the dialog, so the choice stays whichever one is
                // pressed.
                createRingZhuyin.setText(nameDataList.get(position).getName());
                typeId = nameDataList.get(position).getId();
                nameAdapter.setSelectedPosition(position);
                nameAdapter.notifyDataSetChanged();
            }
        });

        // The view was inflated with a null parent, so it has layout params only after
        // setContentView; read before that call they would be null. The width is then set to the
        // full display width so the sheet spans the screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        // Anchored to the bottom with the sheet animation; tapping outside dismisses it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        typeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        typeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

    /**
     * 地域标签dialog
     */
    private void showAddressDialog() {

        // Built the same way as the category dialog, but over adsDataList, writing adsId and the
        // region label.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);

        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView dialogType = (TextView) contentView.findViewById(R.id.dialog_type_tips);

        dialogTitle.setText("请选择地域标签");
        dialogType.setText("");

        RecyclerView typeCycle = (RecyclerView) contentView.findViewById(R.id.dialog_type_recycle);
        ImageView typeCancel = (ImageView) contentView.findViewById(R.id.dialog_type_cancel);
        TextView typeOk = (TextView) contentView.findViewById(R.id.dialog_type_ok);

        bottomDialog.setContentView(contentView);

        typeCycle.setLayoutManager(new GridLayoutManager(this, 3));
        adsAdapter = new ReleaseNameAdapter(adsDataList);
        typeCycle.setAdapter(adsAdapter);
        adsAdapter.notifyDataSetChanged();

        //地域标签列表点击事件监听
        adsAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // As with categories, a tap applies the choice immediately and OK only dismisses.
                createRingAddress.setText(adsDataList.get(position).getName());
                adsId = adsDataList.get(position).getId();
                adsAdapter.setSelectedPosition(position);
                adsAdapter.notifyDataSetChanged();
            }
        });

        // Same order as in the category dialog: the params exist only after setContentView.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        typeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        typeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

    private void showPhotoDialog(String title) {

        // Closes a still-showing earlier photo dialog before the field is overwritten, so that
        // dialog does not stay on screen with nothing referring to it.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);

        TextView photoCamera = (TextView) contentView.findViewById(R.id.dialog_pohot_camera);
        TextView photoTitle = (TextView) contentView.findViewById(R.id.dialog_photo_title);
        TextView photoAlbum = (TextView) contentView.findViewById(R.id.dialog_photo_alubm);
        TextView photoCancel = (TextView) contentView.findViewById(R.id.dialog_photo_cancel);

        photoTitle.setText(title);

        bottomDialog.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // This dialog takes the width from display metrics; the other two dialogs use the window
        // manager's display width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        photoCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                PictureSelector.create(CreateRingActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)// 主题样式设置
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .enableCrop(true)// 是否裁剪 true or false
                        .freeStyleCropEnabled(false)   // 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .setCircleDimmedColor(ContextCompat.getColor(CreateRingActivity.this, R.color.translucent))// 设置圆形裁剪背景色值
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> images) {
                                for (LocalMedia media : images) {
                                    // getCutPath is the cropped file's path. Only the field is
                                    // set: the handler reads imagePath when it runs, not a value
                                    // carried in the message.
                                    imagePath = media.getCutPath();//获取生成图片路径
                                    handler.sendEmptyMessage(0x11);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                // The dialog is cancelled as soon as the picker starts, without waiting for its
                // result.
                bottomDialog.cancel();
            }
        });

        photoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册中获取照片
                PictureSelector.create(CreateRingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)// 主题样式设置
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 缓存资源加载引擎
                        .minSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回 true or false
                        .setRequestedOrientation(1)// Activity Orientation，1为竖屏
                        .isOriginalImageControl(true)// 是否显示原图控制按钮
                        .selectionMode(1)// 多选or单选  PictureConfig.MULTIPLE 或 PictureConfig.SINGLE
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回 PictureConfig.SINGLE模式下有效
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)   // 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 1:1
                        .setCircleDimmedColor(ContextCompat.getColor(CreateRingActivity.this, R.color.translucent))// 设置圆形裁剪背景色值
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> images) {
                                for (LocalMedia media : images) {
                                    // The path reaches the handler in the same way as the camera
                                    // result.
                                    imagePath = media.getCutPath();//获取生成图片路径
                                    handler.sendEmptyMessage(0x11);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                bottomDialog.cancel();
            }
        });

        photoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        bottomDialog.show();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GlideUtils.loadCircleImageView(imagePath, createRingHead);
            presenter.upHeadFile(businessID, appKey, imagePath);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no data leaves the members unchanged.
        if (data == null) {

            return;
        }
        // 101 is the request code from the member click and 102 is the picker's result code. Both
        // lists are replaced, not merged.
        if (requestCode == 101 && resultCode == 102) {
            nameList = data.getStringArrayListExtra("name");
            arrayList = data.getStringArrayListExtra("nameId");
            // List.toString wraps the items in brackets, which are cut off here: [A, B] shows as
            // A, B.
            nameView.setText(nameList.toString().substring(1, nameList.toString().length() - 1));
        }
    }

    @Override
    public void getImagPath(String imagPath) {
        // Receives the uploaded image's URL; setting imgUrl is what lets submission pass its first
        // check.
        this.imgUrl = imagPath;
    }

    @Override
    public void getTypeList(List<ReleaseNameData> nameDataList) {
        // Appends rather than replaces, so the category dialog sees the entries the next time it
        // opens.
        this.nameDataList.addAll(nameDataList);
    }

    @Override
    public void getAddressList(List<ReleaseNameData> nameDataList) {
        // Appends into the list that the region dialog reads when it opens.
        this.adsDataList.addAll(nameDataList);
    }

    @Override
    public void createSuccess() {
        showToast("圈子创建成功");
        // Posts on the default bus so subscribers elsewhere can react, then closes this screen.
        EventBus.getDefault().post(new CreateRing());
        finish();
    }
}
