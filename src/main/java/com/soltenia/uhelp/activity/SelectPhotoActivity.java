/*
 * Shows the device's stored images newest-first in a four-column grid and lets the user pick one,
 * then either send it or open it in an image editor. initView creates the cache folder and fixes
 * filePath, the file the editor is asked to write to. initData copies image paths from MediaStore
 * into albums and attaches the adapter. A tap stores the chosen path in imgPath, which both
 * buttons need before they act. Sending posts the picked path on the default EventBus; after
 * editing, onActivityResult posts filePath instead, and both close the screen.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.PhotoAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.PhotoData;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.MLog;

import java.io.File;
import java.util.ArrayList;

import me.kareluo.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/SelectPhotoActivity")
public class SelectPhotoActivity extends BaseActivity implements OnClickItemListener {
    @BindView(R.id.select_photo_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar_title)
    TextView tv_title;
    private PhotoAdapter adapter;
    private ArrayList<PhotoData> albums;
    /**
     * Path of the last tapped image; stays null until a tap, so edit and send show a toast and do
     * nothing before one.
     */
    private String imgPath;
    /**
     * Destination for the edited image; set once per screen, so a second edit reuses the same file
     * name.
     */
    private String filePath;
    @Override
    protected void initView() {
        tv_title.setText("相机胶卷");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        String savePath = Constance.APP_CACHE_IMAGE;
        File file = new File(savePath);
        // The folder must exist before the editor can save into it.
        if (!file.exists())
            file.mkdirs();
        // Named by the current time in milliseconds, e.g. a time of 1234 gives "<cache>/1234.jpg".
        this.filePath= savePath + "/" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    protected void initData() {
        albums = new ArrayList<>();   //数据集合
        PhotoData photoData;
        // Only DATA, the file path, is read below; _ID is requested but never read.
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        // DATE_TAKEN DESC puts the newest photos first in the grid.
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        int count = cursor.getCount();
        for (int i = 0; i < count; ++i) {
            cursor.moveToPosition(i);
            String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Rows whose file is gone from disk are skipped, so grid positions index albums, not
            // cursor rows.
            if(new File(imgPath).exists()) {
                photoData = new PhotoData();
                photoData.setImgPath(imgPath);
                albums.add(photoData);
            }
        }
        // Closed once every path has been copied into albums.
        cursor.close();
        adapter = new PhotoAdapter(albums);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    public void showError(String msg, int errorCode) {

    }
    @Override
    public void onErrorCode(BaseModel model) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo;
    }
    @OnClick({R.id.title_bar_finish, R.id.tv_edt_photo, R.id.tv_send_photo})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:  //结束界面
                finish();
                break;
            case R.id.tv_edt_photo:  //编辑选中的照片
                if(TextUtils.isEmpty(imgPath)){
                    showToast("请选择图片");
                    return;
                }
                // Request code 100; the editor gets the source path as IMAGE_URI and the output
                // path as IMAGE_SAVE_PATH.
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                        .putExtra("IMAGE_URI", imgPath)
                        .putExtra("IMAGE_SAVE_PATH", filePath), 100);
                break;
            case R.id.tv_send_photo: //发出选中的照片
                if(TextUtils.isEmpty(imgPath)){
                    showToast("请选择图片");
                    return;
                }
                PhotoData data = new PhotoData();
                data.setImgPath(imgPath);
                // A fresh PhotoData carries the chosen path to subscribers of the default bus
                // before this screen closes.
                EventBus.getDefault().post(data);
                finish();
                break;
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // Looks the path up in albums by the tapped position, then marks that position in the
        // adapter and redraws every cell.
        imgPath = albums.get(position).getImgPath();
        adapter.setPositionId(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned intent the screen stays open and nothing is posted.
        if(data ==null){
            MLog.i("dev:nulll");
            return;
        }
        // Posts the editor's output file at filePath rather than the originally picked imgPath.
        PhotoData photoData = new PhotoData();
        photoData.setImgPath(filePath);
        EventBus.getDefault().post(photoData);
        finish();



    }
}
