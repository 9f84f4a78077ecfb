/*
 * Runs the screen for composing and submitting a listing made of a description, a toll text and
 * one or more photos. Photos are picked through a bottom dialog that opens the PictureSelector
 * camera or gallery. Their local paths go into imgList, which the horizontal photo strip's adapter
 * reads directly, and the matching LocalMedia entries go into mediaList. Submitting validates the
 * inputs, shows a progress dialog and asks the presenter to upload the paths. The presenter's
 * results come back through imagePath, which starts the release call, and then through ReleaseSuc
 * or showError, both of which dismiss the progress dialog.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import com.soltenia.uhelp.adapter.PhotoRecycleAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.BlankReleasePresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.BlankReleaseView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers this activity under this path string, so other screens can open it by path
 * instead of by class.
 */
@Route(path = "/activity/BlankRelease")
public class BlankReleaseActivity extends BaseActivity<BlankReleasePresenter> implements BlankReleaseView , OnClickItemListener {


    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_save)
    ImageView saveImg;
    @BindView(R.id.blank_description)
    EditText dercEdt;
    @BindView(R.id.blank_toll)
    EditText tollEdt;
    @BindView(R.id.add_photo_recycle)
    RecyclerView recyclerView;

    /**
     * Holds the local file paths of the selected photos. The adapter
     * reads this same list, so every change needs a notify call.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private PhotoRecycleAdapter adapter;
    /**
     * Holds the LocalMedia entries for the same photos as imgList. The gallery receives it as its
     * preselection, and a delete removes the same index from both lists.
     */
    List<LocalMedia> mediaList;

    @Override
    protected BlankReleasePresenter createPresenter() {
        return new BlankReleasePresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("发布");
        saveImg.setVisibility(View.VISIBLE);
        // mediaList is created here, and the camera, gallery and delete paths all use it, so
        // initView has to run before any of them.
        mediaList = new ArrayList<>();

    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is given imgList itself rather than a copy, which is why every later change
        // to imgList is followed by a notifyDataSetChanged call.
        adapter = new PhotoRecycleAdapter(imgList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Item clicks inside the strip (add tile, photo, delete icon) are routed to onClickItem
        // below.
        adapter.setOnClickItemListener(this);


    }



    /**
     * Both ids arrive here through the listeners that the ViewBinding class attaches.
     */
    @OnClick({R.id.title_bar_finish,R.id.black_btn})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.black_btn:
                // Checks run in order: description, then toll, then at least one photo. The first
                // failure shows a toast and stops the submit. Both text checks use trimmed text,
                // so input made only of spaces counts as empty.
                if (getDescription().isEmpty()){
                    showToast("请输入设备及能力描述");
                }else if (getToll().isEmpty()){
                    showToast("请输入收费描述");
                }else if (imgList.size() ==0){
                    showToast("至少上传一张图片");
                }else {
                    // The progress dialog stays up through both the upload and the release calls,
                    // and is dismissed only in showError or ReleaseSuc.
                    ProgressDialog.getInstance().showContent(this,"正在提交,请稍后...");
                    presenter.upImageFile(businessID,appKey,imgList);
                }
                break;
            case R.id.title_bar_finish:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank_release;
    }

    @Override
    public void showError(String msg, int errorCode) {

        // Dismissing first means a failed upload or release leaves the form editable, so it can be
        // submitted again.
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public String getToll() {
        return tollEdt.getText().toString().trim();
    }

    @Override
    public String getDescription() {
        return dercEdt.getText().toString().trim();
    }

    @Override
    public void ReleaseSuc() {
        ProgressDialog.getInstance().dismiss();
        showToast("下料发布成功~");
        // Posts the plain String "success" on the default EventBus, so any subscriber to String
        // events is notified before this screen closes.
        EventBus.getDefault().post("success");
        finish();
    }

    /**
     * Called after the upload finishes. The returned URLs are collected in list order, and only
     * then is the listing submitted. imgList keeps the local paths, so a retry uploads them
     * again.
     */
    @Override
    public void imagePath(List<UpImageData> list) {

        // Example: two uploaded items whose URLs are u1 and u2 give urlList [u1, u2], so the
        // server order matches the strip order.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0;i<list.size();i++){
            urlList.add(list.get(i).getUrl());
        }

        presenter.BlankRelease(businessID,appKey,urlList);

    }


    /**
     * Builds a bottom-anchored dialog with camera, album and cancel actions, and puts the caller's
     * text in its title.
     */
    private void showDialog( String title) {
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView tv_one  = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView titleTV = contentView.findViewById(R.id.dialog_photo_title);
        TextView tv_tree = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView tv_four = contentView.findViewById(R.id.dialog_photo_cancel);

        titleTV.setText(title);

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the content width to the full screen width in pixels so the sheet spans the screen.
        // This relies on setContentView having already given the view layout params.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera result is appended, so the photos taken here add to the existing
                // selection instead of replacing it.
                PictureSelector.create(BlankReleaseActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                for (LocalMedia media : result){
                                    // On API level 29 and higher the path comes from
                                    // getAndroidQToPath, otherwise from getPath, and only that
                                    // single path is stored per photo.
                                    if (Build.VERSION.SDK_INT>=29){
                                        imgList.add(media.getAndroidQToPath());
                                    }else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                // The dialog closes as soon as the picker is launched, without waiting for its
                // result.
                bottomDialog.cancel();
            }
        });

        tv_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery allows one to three images and is handed mediaList as its
                // preselection, so reopening it shows the photos already chosen.
                PictureSelector.create(BlankReleaseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                        .maxSelectNum(3)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 单选or多选
                        .previewImage(false)// 是否可预览图片
                        .isCamera(false)// 是否显示拍照按钮
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .selectionMedia(mediaList)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Because the current photos are passed in as the preselection,
                                // the result is the whole new selection. Clearing both lists first
                                // avoids duplicates: one kept photo plus one new pick leaves two
                                // entries, not three.
                                mediaList.clear();
                                imgList.clear();
                                // 结果回调
                                for (LocalMedia media : result){
                                    if (Build.VERSION.SDK_INT>=29){
                                        imgList.add(media.getAndroidQToPath());
                                    }else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                bottomDialog.cancel();
            }
        });

        tv_four.setOnClickListener(new View.OnClickListener() {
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
        // Only RESULT_OK with CHOOSE_REQUEST is handled. It appends getPath values to imgList
        // alone and does not touch mediaList.
        if (resultCode == RESULT_OK ){

            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0;i<images.size();i++){
                        imgList.add(images.get(i).getPath());
                    }
                    adapter.notifyDataSetChanged();
                    break;

            }

        }
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()){
            // The add tile opens the photo source dialog. A photo opens PhotoViewActivity with the
            // tapped position and the full path list.
            case R.id.add_photo_end:
                showDialog("工厂图片");
                break;
            case R.id.add_photo_img:
                Intent intent = new Intent(this,PhotoViewActivity.class);
                intent.putExtra("position",position);
                intent.putStringArrayListExtra("imageUrls",imgList);
                startActivity(intent);
                break;
            case R.id.del_photo:
                // Removes the same index from both lists, which relies on imgList and mediaList
                // holding the same photo at each index.
                imgList.remove(position);
                mediaList.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }
}
