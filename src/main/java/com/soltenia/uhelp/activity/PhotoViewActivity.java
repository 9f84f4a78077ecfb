/*
 * Shows a swipeable gallery of image URLs passed in the launching Intent. It keeps the URL on
 * screen in path, and offers save, send and edit actions for that URL. initView fixes a
 * timestamped target file (filePath) in the app image cache, then initData loads the list and
 * picks the starting page. A page listener keeps the title counter and path in step with the
 * pager. Tapping a page opens a bottom dialog: save asks for storage permission and hands path to
 * SaveImgUtils, while send and edit ask for the same permission and run SaveUChatImg, which
 * downloads path and then, depending on isEdt, opens the chat list or the image editor, whose
 * result is forwarded by onActivityResult.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.PhotoViewAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.PhotoData;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.FileUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.SaveImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewActivity extends BaseActivity implements OnClickItemListener {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView saveView;
    @BindView(R.id.viewpager_photos)
    ViewPager mViewPager;
    private PhotoViewAdapter adapter;
    /**
     * Image URLs shown by the pager; initData replaces this with the "imageUrls" extra, reversed
     * when "isDao" is set.
     */
    private List<String> list;
    /**
     * URL of the page currently on screen; every save, send and edit action reads it when the
     * action runs, not when the dialog opened.
     */
    private String path;
    /**
     * Absolute path of the file that SaveUChatImg writes. It is set before the download starts and
     * read in onPostExecute.
     */
    String imgPath;
    /**
     * Picks what follows a SaveUChatImg download and what onActivityResult does: the edit button
     * sets it to true, the send button to false.
     */
    private boolean isEdt;
    /**
     * Target path for the edited image, fixed once per activity in initView; it is given to the
     * editor as its save path and forwarded after the edit.
     */
    private String filePath;
    @Override
    protected void initView() {
         // The cache directory is created before a file path inside it is built.
         String imageSavePath = Constance.APP_CACHE_IMAGE;
        File filepath = new File(imageSavePath);
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        // A millisecond timestamp names the file, e.g. a clock value of 1234567 gives "<cache
        // dir>/1234567.jpg".
        filePath = imageSavePath + "/" + System.currentTimeMillis() + ".jpg";
        list = new ArrayList<>();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg, int type) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }


    /**
     * Reads the "imageUrls", "isDao" and "position" extras. The image list must be present and
     * position must be in range, or list.get and list.size throw.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        list = intent.getStringArrayListExtra("imageUrls");
        boolean isDao = intent.getBooleanExtra("isDao", false);
        // Reversing puts the list in the opposite order, so the incoming position has to be
        // mirrored below.
        if (isDao) {
            Collections.reverse(list);
        }
        int poisition = intent.getIntExtra("position", 0);
        adapter = new PhotoViewAdapter(list, this);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
        // With a reversed list the caller's position maps to index size - 1 - position, and the
        // title counts size - position. Example: 5 images, position 1 gives pager index 3 and
        // title "4/5".
        if (isDao) {
            titleTv.setText(list.size() - poisition + "/" + list.size());
            path = list.get(list.size() - 1 - poisition);
            mViewPager.setCurrentItem(list.size() - 1 - poisition);
        } else {
            mViewPager.setCurrentItem(poisition);
            titleTv.setText((poisition + 1) + "/" + list.size());
            path = list.get(poisition);
        }
        MLog.i("img:" + path);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The title is always derived from the pager index, e.g. index 3 of 5 shows "4/5",
                // which matches the mirrored start value when isDao is set.
                titleTv.setText((position + 1) + "/" + list.size());
                path = list.get(position);
                MLog.i("img:" + path);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    /**
     * The close button finishes the screen; the right title button runs the same
     * permission-then-save path as the dialog's save option.
     */
    @OnClick({R.id.title_bar_right, R.id.title_bar_finish})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                getRxPermissions();
                break;
        }
    }

    /**
     * Requests write and read storage together; RxPermissions emits a single Boolean that is true
     * only when both are granted. On grant, SaveImgUtils receives the current path; on denial, a
     * tip says the feature cannot continue.
     */
    @SuppressLint("CheckResult")
    private void getRxPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            new SaveImgUtils().execute(path);
                        } else {
                            ProgressDialog.getInstance().showTips(PhotoViewActivity.this, "您拒绝了权限申请，无法继续正常使用此功能");

                        }
                    }
                });
    }

    /**
     * Builds a full-width bottom sheet from dialog_select_photo and relabels its views: the camera
     * entry becomes "send to friend", the album entry becomes "edit", and the download entry
     * becomes "save". The title and divider are hidden and the extra layout is shown.
     */
    private void showDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView chatTv = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView editTv = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView tipTv = contentView.findViewById(R.id.dialog_photo_title);
        TextView saveTv = contentView.findViewById(R.id.dialog_down_img);
        TextView cancelTv = contentView.findViewById(R.id.dialog_photo_cancel);
        LinearLayout layout = contentView.findViewById(R.id.dialog_video_layout);
        layout.setVisibility(View.VISIBLE);
        View line = contentView.findViewById(R.id.dialog_line);
        line.setVisibility(View.GONE);
        tipTv.setVisibility(View.GONE);
        chatTv.setText("发送给朋友");
        saveTv.setText("保存图片");
        editTv.setText("编辑");
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView has attached the view, because it was
        // inflated with a null parent, so this step must stay after that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //设置监听
        chatTv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // When appKey is empty, sending shows the login dialog and requests no permission.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(PhotoViewActivity.this);
                    return;
                }
                final RxPermissions rxPermissions = new RxPermissions(PhotoViewActivity.this); // where this is an Activity or Fragment instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Cleared before the download so that onPostExecute opens the
                                    // chat list with the downloaded file instead of the editor.
                                    isEdt = false;
                                    new SaveUChatImg().execute(path);
                                    // The dialog closes only when permission is granted; on denial
                                    // it stays open behind the tip.
                                    bottomDialog.dismiss();
                                } else {
                                    ProgressDialog.getInstance().showTips(PhotoViewActivity.this, "您拒绝了权限申请，无法继续正常保存图片");
                                }
                            }
                        });

            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxPermissions();
                bottomDialog.dismiss();
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {

                RxPermissions rxPermissions = new RxPermissions(PhotoViewActivity.this); // where this is an Activity or Fragment instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Set before the download so that onPostExecute opens the
                                    // image editor and onActivityResult forwards the edited file.
                                    isEdt = true;
                                    new SaveUChatImg().execute(path);
                                    bottomDialog.dismiss();
                                } else {
                                    ProgressDialog.getInstance().showTips(PhotoViewActivity.this, "您拒绝了权限申请，无法继续正常保存图片");
                                }
                            }
                        });

            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        //显示
        bottomDialog.show();
    }

    @Override
    public void onClickItem(View view, int position) {
        showDialog();
    }

    /**
     * 通过Glide下载图片，复制到缓存目录并登记到相册，文件名取自path
     */
    @SuppressLint("CheckResult")
    public void saveImageToLocal(final String path, final boolean isCamera, final boolean isSaveFlag) {
        Flowable
                .create(new FlowableOnSubscribe<File>() {
                    @Override
                    public void subscribe(FlowableEmitter<File> e) throws Exception {
                        RequestOptions options = new RequestOptions()
                                .priority(Priority.HIGH)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .dontAnimate();

                        // get() blocks until Glide finishes, which is why the work is subscribed
                        // on Schedulers.io(); Integer.MIN_VALUE for both sizes asks Glide for the
                        // original image size.
                        e.onNext(Glide.with(PhotoViewActivity.this)
                                .asFile()
                                .apply(options)
                                .load(path)
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get());

                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File source) {
                        try {
                            String imageSavePath = Constance.APP_CACHE_IMAGE;
                            MLog.i(imageSavePath);
                            File filepath = new File(imageSavePath);
                            if (!filepath.exists()) {
                                filepath.mkdirs();
                            }
                            if (!filepath.exists()) {
                                filepath.mkdirs();
                            }
                            // Keeps only the last segment of the saved path. Example:
                            // ".../cache/a.jpg" gives "a.jpg".
                            int index = path.lastIndexOf("/");
                            String fileName = path.substring(index + 1, path.length());
                            File desFile = new File(filepath, fileName);
                            // Only a successful copy is registered: the MediaStore row stores the
                            // file's absolute path in the DATA column with a JPEG MIME type.
                            boolean success = FileUtils.copyFile(source, desFile);
                            if (success) {
                                ContentValues values = new ContentValues(2);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                values.put(MediaStore.Images.Media.DATA, desFile.getAbsolutePath());
                                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                // The consumer runs on the main thread, so it can show a Toast.
                                showToast("图片已保存到相册");
                            } else {
                                // A failed copy shows the failure toast only when no destination
                                // file is left on disk.
                                if (!desFile.exists()) {
                                    showToast("保存失败");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during the copy or the MediaStore insert ends in the
                            // same failure toast.
                            showToast("保存失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            MLog.i("data：返回空");
            return;
        }
        if (isEdt) {
            startActivity(new Intent(this, UChatListActivity.class)
                    .putExtra("filePath", filePath));
        } else {
            MLog.i("编辑后直接发送");
            PhotoData photoData = new PhotoData();
            photoData.setImgPath(filePath);
            EventBus.getDefault().post(photoData);
        }
        finish();

    }

    /**
     * 保存图片到UChat
     */
    public class SaveUChatImg extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                String path = params[0];
                // A null or empty path, or the literal text "null", skips the download and the
                // task returns false.
                if (null != path && !path.equals("") && !path.equals("null")) {
                    String imageSavePath = Constance.APP_CACHE_IMAGE;
                    MLog.i(imageSavePath);
                    File filepath = new File(imageSavePath);
                    if (!filepath.exists()) {
                        filepath.mkdirs();
                    }
                    int index = path.lastIndexOf(File.separator);
                    // The cut keeps the leading separator. For example, a URL ending in "/x/a.jpg"
                    // gives "/a.jpg", which new File(dir, child) still resolves inside the cache
                    // directory.
                    String fileName = path.substring(index);
                    File file = new File(filepath, fileName);
                    // An earlier file with the same name is deleted and then recreated empty
                    // before the download writes to it.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    // Recorded before the network call, because onPostExecute passes this path on
                    // after a successful download.
                    imgPath = file.getAbsolutePath();
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    conn.connect();
                    inputStream = conn.getInputStream();
                    outputStream = new FileOutputStream(file);
                    // Copies in 1024-byte chunks until read returns no more data; count is the
                    // number of chunks written so far and is published after each one.
                    byte[] buf = new byte[1024];
                    int numBytes;
                    int count = 0;
                    while ((numBytes = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, numBytes);
                        count++;
                        publishProgress(count);
                    }
                    outputStream.flush();
                    // The scan broadcast lets the gallery index the new file without a MediaStore
                    // insert.
                    final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    MyApplication.getContext().sendBroadcast(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed separately, so a failure closing one does not stop the
                // other from being closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached after an exception or a rejected path.
            return false;
        }

        /**
         * 下载还执行的任务
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                if (isEdt) {
                    startActivityForResult(new Intent(PhotoViewActivity.this, IMGEditActivity.class)
                            .putExtra("IMAGE_URI", imgPath)
                            .putExtra("IMAGE_SAVE_UCHAT", "edt")
                            .putExtra("IMAGE_SAVE_PATH", filePath), 100);
                } else {
                    PhotoViewActivity.this.startActivity(new Intent(PhotoViewActivity.this
                            , UChatListActivity.class)
                            .putExtra("filePath", imgPath));
                }
            } else {
                ProgressDialog.getInstance().showTips(PhotoViewActivity.this, "图片下载失败");
            }
        }
    }
}
