/*
 * Shows one image, given by the routed path, in a zoomable PhotoView and lets the user save it,
 * send it to a chat, or edit it. On start it asks for storage permissions and, if granted,
 * prepares a timestamped filePath in the image cache folder. The save button asks again and hands
 * path to SaveImgUtils. A long press opens a bottom dialog; both of its actions set isEdt and run
 * SaveUChatImg, which downloads path into the cache and stores the result in imgPath. Its
 * onPostExecute then uses isEdt to open either the image editor for a result or the chat list.
 * onActivityResult finishes the activity after forwarding the edited file.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.PhotoData;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.SaveImgUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this screen with ARouter; callers pass the image location as the "path" extra, which
 * inject copies into the path field.
 */
@Route(path = "/activity/ScrollPhotoActivity")
public class ScrollPhotoActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * These three views are assigned by ScrollPhotoActivity_ViewBinding using the layout ids, so
     * they are usable only after binding.
     */
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView saveView;
    @BindView(R.id.scroll_photo_view)
    PhotoView mPhotoView;
    /**
     * Image location loaded by Glide and downloaded by SaveUChatImg; its text after the last
     * separator becomes the cached file name.
     */
    @Autowired
    String path;
    /**
     * Save target for edits, such as APP_CACHE_IMAGE + "/1712345678901.jpg"; stays null until
     * storage permission is granted, and the edit option checks for that.
     */
    private String filePath;
    /**
     * Set by the dialog before each download; onPostExecute and onActivityResult read it to choose
     * the edit flow or the send flow.
     */
    private boolean isEdt;
    /**
     * Absolute path of the downloaded file, written on the background thread and read in
     * onPostExecute.
     */
    String imgPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_photo;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, and the two error callbacks below do nothing.
        return null;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // Only one image is shown, so the counter is fixed at 1/1.
        titleTv.setText("1/1");
        saveView.setText("保存");
        GlideUtils.loadPhotoView(path, mPhotoView);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        //权限申请
        RxPermissions mRxPermissions = new RxPermissions(this);
        // The result arrives asynchronously, so filePath can still be null shortly after start
        // even if permission is later granted.
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        String picturePath = Constance.APP_CACHE_IMAGE;
                        File file = new File(picturePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // A fresh name from the current milliseconds each time the activity
                        // starts.
                        filePath = picturePath + "/" + System.currentTimeMillis() + ".jpg";
                    } else {
                        ProgressDialog.getInstance().showTips(ScrollPhotoActivity.this, "您拒绝了权限申请，无法正常保存图片");
                    }
                });
        // Set whatever the permission result is; the dialog actions make their own checks.
        mPhotoView.setOnLongClickListener(this);
    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                // Every save click checks permissions again before anything is written.
                getRxPermissions();
                break;
        }
    }

    /**
     * 保存图片先检查权限
     */
    @SuppressLint("CheckResult")
    private void getRxPermissions() {
        //权限申请
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Runs only after both storage permissions are granted.
                        new SaveImgUtils().execute(path);
                    } else {
                        ProgressDialog.getInstance().showTips(ScrollPhotoActivity.this, "您拒绝了权限申请，无法正常保存图片");
                    }
                });
    }

    /**
     * @Description: 弹出底部框
     */
    private void showDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        TextView dialogChatImg = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView dialogEdtImg = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView dialogTitle = contentView.findViewById(R.id.dialog_photo_title);
        TextView dialogCancel = contentView.findViewById(R.id.dialog_photo_cancel);
        // Hides the divider and the title so the dialog shows only the two actions and cancel.
        contentView.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        dialogTitle.setVisibility(View.GONE);
        dialogChatImg.setText("发送给朋友");
        dialogEdtImg.setText("编辑");
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialogChatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty appKey, a login dialog is shown and no download starts.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(ScrollPhotoActivity.this);
                    return;
                }
                //发送给朋友
                isEdt = false;
                // isEdt is set before the task starts because onPostExecute reads it to choose the
                // chat list.
                new SaveUChatImg().execute(path);
                bottomDialog.dismiss();
            }
        });
        dialogEdtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑图片
                if (filePath == null) {
                    ProgressDialog.getInstance().showTips(ScrollPhotoActivity.this, "您拒绝了权限申请，无法正常保存图片");
                    return;
                }
                isEdt = true;
                new SaveUChatImg().execute(path);
                bottomDialog.dismiss();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    @Override
    public boolean onLongClick(View v) {
        showDialog();
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without finishing when the result carries no intent.
        if (data == null) {
            return;
        }
        // In the edit flow, the edited image the editor saved at filePath is sent to the chat
        // list.
        if (isEdt) {
            //编辑图片完成
            startActivity(new Intent(this, UChatListActivity.class).putExtra("filePath", filePath));
        } else {
            PhotoData photoData = new PhotoData();
            photoData.setImgPath(filePath);
            EventBus.getDefault().post(photoData);
        }
        // Closes the viewer in both branches.
        finish();
    }

    /**
     * 下载图片
     */
    public class SaveUChatImg extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String urlString = params[0];
            // Null, empty and the literal text "null" all fail early, so onPostExecute shows the
            // download-failed tip.
            if (urlString == null || urlString.equals("") || urlString.equals("null")) {
                return false;
            }
            InputStream is = null;
            OutputStream os = null;
            File imageFile = null;
            try {
                String picturePath = Constance.APP_CACHE_IMAGE;
                MLog.i(picturePath);
                File file = new File(picturePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The substring keeps the leading separator, for example "a/b.jpg" gives "/b.jpg",
                // which File resolves to cache/b.jpg. A URL with no separator makes substring(-1)
                // throw, and the catch returns false.
                imageFile = new File(file, urlString.substring(urlString.lastIndexOf(File.separator)));
                // An older file with the same name is removed so the copy starts from an empty
                // file.
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                imageFile.createNewFile();
                imgPath = imageFile.getAbsolutePath();
                URL url = new URL(urlString);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                os = new FileOutputStream(imageFile);
                byte buf[] = new byte[1024];
                int len = 0;
                int i = 0;
                // Copies in 1 KB chunks until read returns -1, raising the progress counter once
                // per chunk.
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                    publishProgress(++i);
                }
                os.flush();

                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                scannerIntent.setData(contentUri);
                MyApplication.getContext().sendBroadcast(scannerIntent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure removes the partly written file so no broken image stays in the
                // cache.
                if (imageFile != null) {
                    imageFile.delete();
                }
                return false;
            } finally {
                // Each stream is closed in its own try, so an error closing the input still lets
                // the output close.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the UI thread, so it can start activities and show tips.
            if (aBoolean) {
                if (isEdt) {
                    // The editor gets the downloaded imgPath as its source and filePath as its
                    // save path; request code 100 brings the result back to onActivityResult.
                    startActivityForResult(new Intent(ScrollPhotoActivity.this, IMGEditActivity.class)
                            .putExtra("IMAGE_URI", imgPath)
                            .putExtra("IMAGE_SAVE_UCHAT", "edt")
                            .putExtra("IMAGE_SAVE_PATH", filePath), 100);
                } else {
                    // The send flow passes the downloaded file itself, not filePath.
                    startActivity(new Intent(ScrollPhotoActivity.this, UChatListActivity.class).putExtra("filePath", imgPath));
                }
            } else {
                ProgressDialog.getInstance().showTips(ScrollPhotoActivity.this, "图片下载失败");
            }
        }

    }
}
