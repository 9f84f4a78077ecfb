/*
 * Lets the user choose one document from external storage and returns its path to the caller. On
 * first use, with no cached "file" preference, a background thread walks the storage root
 * recursively, collecting matching files into foundInfos and a comma-joined path string. After a
 * fixed two-second pause it posts to the handler, which runs on the main thread and fills the
 * list, caches the paths, or shows an empty message. Later visits rebuild the list from the cached
 * string, checking each file's existence and size again. Tapping a row records its path, and the
 * send button returns it with result code 103.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.FileListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.FileListInfo;
import com.soltenia.uhelp.popupwindow.LoadingDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/activity/FileListActivity")
public class FileListActivity extends BaseActivity implements OnClickItemListener {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.file_list_recycle)
    RecyclerView mRecycleView;
    private FileListAdapter adapter;
    /**
     * Storage root ending in the separator. It is both where the scan starts and the prefix that
     * marks where each cached entry begins.
     */
    private String filePath;//文件根路径
    private List<FileListInfo> listInfos;
    /**
     * Written only by the scan thread, then copied into listInfos by the handler on the main
     * thread.
     */
    private final List<FileListInfo> foundInfos = new ArrayList<>();//扫描线程收集的文件
    /**
     * Each path is followed by a comma, e.g. "/s/a.pdf,/s/b.doc,". The trailing comma is removed
     * before caching.
     */
    private String fileDate;//存储所有文件路径
    /**
     * Stays null until a row is tapped, so sending without a selection returns a null "path"
     * extra.
     */
    private String path;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    private LoadingDialog loadingDialog;

    public FileListActivity() {
        filePath = Environment.getExternalStorageDirectory().toString() + File.separator;
        listInfos = new ArrayList<>();
        fileDate = "";
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            listInfos.addAll(foundInfos);
            if (listInfos.size() == 0) {
                layout.setVisibility(View.VISIBLE);
                msgTextView.setText("未查询到相关文件");
            } else {
                // On the scan path listInfos starts empty, so a non-empty list means at least one
                // path was appended and fileDate ends with a comma. When nothing is found, nothing
                // is cached and the next visit scans again.
                sharedPre.setValue("file", fileDate.substring(0, fileDate.length() - 1));
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void initView() {
        titleTv.setText("选择文件");
        rightTv.setText("发送");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(listInfos);
        // The cached string, when present, replaces the scan completely, so files added after
        // caching are not listed.
        String fileSharedValue = sharedPre.getValue("file", "");
        if (fileSharedValue.isEmpty()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            MyThread myThread = new MyThread();
            myThread.start();
        } else {
            String substring = fileSharedValue;
            // Splits only at commas followed by the root path, so a comma inside a file name does
            // not split an entry. With root "/s/", "/s/a,b.pdf,/s/c.doc" gives "/s/a,b.pdf" and
            // "/s/c.doc". Pattern.quote keeps the root's characters literal.
            String[] split = substring.split(",(?=" + Pattern.quote(filePath) + ")");
            for (int i = 0; i < split.length; i++) {
                File file = new File(split[i]);
                if (file.exists()) {
                    try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(new Date(file.lastModified()));
                        // Cached entries are kept only if 0 < length < 10 MiB, the scan's own
                        // limit. Missing or empty files are skipped.
                        if (file.length() > 0 && file.length() < 10 * 1024 * 1024) {
                            FileListInfo fileListInfo = new FileListInfo(file.getName(), (long) fileInputStream.available(), format, file.getAbsolutePath(), FileSize(file.length()));
                            listInfos.add(fileListInfo);
                        }
                    } catch (Exception e) {
                        // Any exception returns from initView and skips the remaining entries,
                        // keeping those already added.
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        mRecycleView.setAdapter(adapter);
        RecycleViewDivider decoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.type_line_color));
        mRecycleView.addItemDecoration(decoration);
        adapter.setOnClickItemListener(this);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(103, intent);
                finish();
                break;
        }
    }

    /**
     * 递归遍历目录，收集文档文件
     *
     * @param filePth 要遍历的目录
     */
    private void doSearch(String filePth) {
        // Runs on the scan thread. Names are matched case-sensitively by suffix, so "A.PDF" is
        // skipped, while "words.txt" must match exactly.
        File file = new File(filePth);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // 无读取权限的目录返回 null
            if (files == null) {
                // listFiles returns null for a directory that cannot be read, so the method stops
                // here instead of failing.
                return;
            }
            for (int x = 0; x < files.length; x++) {
                File file1 = files[x];
                if (file1.isDirectory()) {
                    // 子目录继续递归
                    doSearch(file1.getPath());
                } else {
                    if (file1.getName().endsWith(".doc") || file1.getName().endsWith(".pdf")
                            || file1.getName().endsWith(".docx") || file1.getName().endsWith(".xls")
                            || file1.getName().equals("words.txt") || file1.getName().endsWith(".xlsx")) {
                        try (FileInputStream fileInputStream = new FileInputStream(file1)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String format = sdf.format(new Date(file1.lastModified()));
                            // Only files from 1 byte up to just under 10 MiB (10 * 1024 * 1024
                            // bytes) are kept. The stream is opened so that available() supplies
                            // the size argument.
                            if (file1.length() > 0 && file1.length() < 10 * 1024 * 1024) {
                                FileListInfo fileListInfo = new FileListInfo(file1.getName(), (long) fileInputStream.available(), format, file1.getAbsolutePath(), FileSize(file1.length()));
                                foundInfos.add(fileListInfo);
                                fileDate += file1.getAbsolutePath() + ",";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 增加文件大小文件显示
     */
    public static String FileSize(Long size) {
        // Integer division truncates, e.g. 1536 gives "1KB" and 3,500,000 gives "3MB". A null size
        // throws when it is unboxed.
        if (size >= 1048576) {
            return (size / 1048576) + "MB";
        } else if (size >= 1024) {
            return (size / 1024) + "KB";
        } else if (size < 1024) {
            return size + "B";
        } else
            return "0KB";
    }


    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String errorMsg, int showType) {

    }

    @Override
    public void onClickItem(View view, int position) {
        // Reads from listInfos, the same list the adapter shows, so the position matches the
        // tapped row. setPosition tells the adapter which row to mark.
        path = listInfos.get(position).getPath();
        adapter.setPosition(position);
        adapter.notifyDataSetChanged();
    }

    //创建一个内部类继承Thread
    public class MyThread extends Thread {
        @Override
        public void run() {
            //执行耗时操作
            super.run();
            try {
                doSearch(filePath);
                Thread.sleep(2000);
                //定义一个消息对象
                Message msg = new Message();
                // The handler does not read what or obj. Any message ends the scan.
                msg.what = 1;
                msg.obj = 1;
                //发送消息给Handler
                handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
