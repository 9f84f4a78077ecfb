/*
 * Shows a read-only chat history for one conversation, fetched page by page through
 * ChatHistoryPresenter and drawn by UChatListAdapter over a single shared chatList. The route
 * fields are injected in initView and read by initData, which sends the first request and builds
 * the adapter. The presenter answers through getChatHistory, showError or downSuccess. Pull-down
 * requests pages counted by before and prepends them, while pull-up requests pages counted by
 * after and appends them. Item callbacks parse each record's JSON data to show a location, image
 * or video, to copy or forward content, or to download and open a file from the cache directory.
 */
package com.soltenia.uhelp.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.UChatListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.popupwindow.LoadingDialog;
import com.soltenia.uhelp.presenter.ChatHistoryPresenter;
import com.soltenia.uhelp.util.Constance;
import com.soltenia.uhelp.util.SensitiveWordsUtils;
import com.soltenia.uhelp.view.ChatHistoryView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史记录聊天界面
 */
@Route(path = "/activity/ChatHistoryActivity")
public class ChatHistoryActivity extends BaseActivity<ChatHistoryPresenter> implements
        ChatHistoryView, OnRefreshListener, OnLoadMoreListener, UChatListAdapter.ChatItemClickListener {

    @BindView(R.id.lower_recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.uchat_lower_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @BindView(R.id.empty_image)
    ImageView imageView;

    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    private UChatListAdapter adapter;
    private List<ChatRecordData> chatList;
    /**
     * isMore tells the callbacks whether the last request was a load-more (append, finishLoadMore)
     * or a refresh (prepend, finishRefresh); isFlashback turns true on the first pull-down and is
     * never reset, so from then on refresh results are reversed before insertion.
     */
    private boolean isMore, isFlashback; //是否要加载更多
    /**
     * before starts at 0, so the first pull-down requests page 1; after starts at 1, so the first
     * pull-up requests page 2, after the page 1 loaded in initData.
     */
    private int before;//向上
    private int after = 1;//向下
    /**
     * Reused on each image click: it is cleared and then holds only the one clicked URL.
     */
    private List<String> imgList;

    /**
     * Set just before a download starts so downSuccess can open the downloaded file in
     * WebViewActivity.
     */
    private String fileUrl, fileName, pdfPath;
    /**
     * Besides showing progress, a showing dialog tells showError that the failure belongs to a
     * file download rather than a history page.
     */
    private LoadingDialog loadingDialog;

    @Autowired
    String titleName;
    @Autowired
    String leftImg;
    @Autowired
    boolean isGroup;
    @Autowired
    String receiveYewuId;
    @Autowired
    int chatId;

    /**
     * Kept from initMaps only so initData can pass it on to the adapter.
     */
    private Bundle savedInstanceState;

    @Override
    public void initMaps(Bundle savedInstanceState) {
        super.initMaps(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_res;
    }

    @Override
    protected ChatHistoryPresenter createPresenter() {
        return new ChatHistoryPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("历史记录");
        layout.setVisibility(View.GONE);

        // Fills titleName, leftImg, isGroup, receiveYewuId and chatId from the Intent; initData
        // reads all of them for its request and the adapter, so they must be set before it runs.
        ARouter.getInstance().inject(this);

        //下拉刷新监听，加载更多监听
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        //聊天记录List
        chatList = new ArrayList<>();
        imgList = new ArrayList<>();

        //RecyclerView设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //灰色背景
        mRecyclerView.setBackgroundColor(0xFFF0F0F0);
    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView() {
        finish();
    }

    @Override
    protected void initData() {

        //首次加载数据
        presenter.getChatHistory(businessID, appKey, receiveYewuId, isGroup, chatId, 1, true);

        // The adapter receives the same chatList instance, so later additions in getChatHistory
        // appear after notifyDataSetChanged without a new adapter; the user's own avatar and name
        // come from shared preferences, with empty defaults.
        adapter = new UChatListAdapter(this, titleName, chatList, businessID, savedInstanceState, leftImg, sharedPre.getValue("headimg", ""), isGroup, true, sharedPre.getValue("name", ""));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setChatItemClickListener(this);
    }


    @Override
    public void showError(String error, int status) {
        // Stops whichever indicator matches the last request, so the spinner does not hang. A
        // failed file download closes its loading dialog and shows the error instead.
        if (isMore) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            showToast(error);
            return;
        }
       // Any error other than a download failure is shown to the user as "no more data", once the
       // matching indicator has stopped.
       showToast("没有更多数据哦~");
    }

    /**
     * The first load arrives with isMore and isFlashback both still false, so page 1 is inserted
     * at index 0 in the order received.
     */
    @Override
    public void getChatHistory(List<ChatRecordData> chatRecordList) {
        //数据判断，加载数据处理
        if (isMore) {
            chatList.addAll(chatRecordList);
            smartRefreshLayout.finishLoadMore();
        } else {
            // Reversal changes the received list in place; a page [m3, m2, m1] becomes [m1, m2,
            // m3] and is then placed above every existing item.
            if(isFlashback){
                Collections.reverse(chatRecordList);
            }
            chatList.addAll(0, chatRecordList);
            smartRefreshLayout.finishRefresh();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the fileUrl, fileName and pdfPath that onItemChatFile stored before the download
     * began.
     */
    @Override
    public void downSuccess() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        //下载pdf成功
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withString("url", fileUrl)
                .withString("title", fileName)//title
                .withString("doc", "doc")
                .withString("FileUrl", pdfPath)
                .navigation();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull-down advances before by one, so repeated pulls walk to the next page; isMore
        // false routes the result to the prepend branch.
        isMore = false;
        isFlashback  = true;
        before++;
        presenter.getChatHistory(businessID, appKey, receiveYewuId, isGroup, chatId, before, isMore);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each pull-up advances after by one, and isMore true routes the result to the append
        // branch at the end of chatList.
        isMore = true;
        after++;
        presenter.getChatHistory(businessID, appKey, receiveYewuId, isGroup, chatId, after, isMore);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onItemChatLocation(View view, final int position) {
        //查看位置
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // For a location record, lat and lng carry the coordinates and con carries the address
        // text shown by LookLocationActivity.
        ARouter.getInstance().build("/activity/LookLocationActivity")
                .withString("lat", dataObject.getLat())
                .withString("lng", dataObject.getLng())
                .withString("address", dataObject.getCon())
                .navigation();
    }

    @Override
    public void onItemChatVoice(View view, final int position) {
    }

    @Override
    public void onItemChatHead(int position) {
    }

    @Override
    public void onItemChatImage(View view, int position) {
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // Records typed "img" open the photo viewer on a one-item list at index 0; every other
        // type is treated as video, played by the TBS player when it is usable and otherwise
        // opened in WebViewActivity.
        if (TextUtils.equals("img", dataObject.getType())) {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            imgList.clear();
            imgList.add(dataObject.getCon());
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("imageUrls", new ArrayList<>(imgList));
            startActivity(intent);
        } else {
            if (TbsVideo.canUseTbsPlayer(this)) {
                //存在
                TbsVideo.openVideo(this, dataObject.getCon());
            } else {
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", dataObject.getCon())
                        .withString("title", "视频播放")//title
                        .navigation();
            }
        }
    }

    @Override
    public void onItemChatRead(int position) {

    }

    @Override
    public void onItemHeadClick(int position) {

    }

    @Override
    public void onItemLockClick(int position, String type, String receiveId, String receiveYewuId) {

    }

    @Override
    public void onItemOpenRedClick(int position) {

    }

    @Override
    public void onItemChatWithdraw(int position, final int res) {
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // res is the chosen menu index: 0 copies the content (voice records are skipped), 1
        // forwards with request code 101, 2 only shows a toast, and any other value does nothing.
        switch (res) {
            case 0:
                if (dataObject.getType().equals("voice")) {

                } else {
                    //复制
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copied text has sensitive words masked with '*', so the clipboard never gets
                    // the raw words that SensitiveWordsUtils detects.
                    if (SensitiveWordsUtils.contains(dataObject.getCon())) {
                        cmb.setText(SensitiveWordsUtils.replaceSensitiveWord(dataObject.getCon(), '*'));
                    } else {
                        cmb.setText(dataObject.getCon());
                    }
                    showToast("复制成功");
                }
                break;
            case 1:
                //转发
                ARouter.getInstance().build("/activity/UChatListActivity")
                        .withString("content", dataObject.getCon())
                        .withString("data", chatList.get(position).getData())
                        .withString("type", dataObject.getType())
                        .navigation(this, 101);
                break;
            case 2:
                showToast("当前不可操作该功能");
                break;
        }
    }

    @Override
    public void onItemChatWithdrawImg(int position, int res) {
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // The image menu has no copy entry: 0 forwards without a request code and 1 only shows a
        // toast.
        switch (res) {
            case 0:
                //转发
                ARouter.getInstance().build("/activity/UChatListActivity")
                        .withString("content", dataObject.getCon())
                        .withString("data", chatList.get(position).getData())
                        .withString("type", dataObject.getType())
                        .navigation();
                break;
            case 1:
                showToast("当前不可操作该功能");
                break;
        }
    }

    @Override
    public void onItemChatZF(int position) {
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        //转发
        ARouter.getInstance().build("/activity/UChatListActivity")
                .withString("content", dataObject.getCon())
                .withString("data", chatList.get(position).getData())
                .withString("type", dataObject.getType())
                .navigation(this, 101);
    }

    @Override
    public void onItemChatFile(int position) {
        // The file is stored under Constance.APP_CACHE_PDF with the name the record supplies, and
        // the directory is created on first use.
        ChatRecordData.DataObject dataObject = new Gson().fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);

        String pdfName = Constance.APP_CACHE_PDF;

        File pdfFile = new File(pdfName);
        if (!pdfFile.exists()) pdfFile.mkdirs();

        final File newFile = new File(pdfFile, dataObject.getFileName());
        // A name such as "../x.pdf" resolves outside the cache directory and is refused before any
        // file is created or opened.
        if (!isInsideDir(pdfFile, newFile)) {
            showToast("文件名无效");
            return;
        }
        // A non-empty file already at this path is opened locally, with no new download.
        if (newFile.exists() && newFile.length() > 0) {
            //文件存在
            ARouter.getInstance().build("/activity/WebViewActivity")
                    .withString("url", dataObject.getCon())
                    .withString("title", dataObject.getFileName())//title
                    .withString("doc", "doc")
                    .withString("FileUrl", newFile.getAbsolutePath())
                    .navigation();
        } else {
            //文件不存在,下载文件
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();

            try {
                // The empty file made here fails the length check above, so if the download never
                // fills it the next click downloads again; a failed createNewFile is only logged
                // and the download is still requested.
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            fileName = dataObject.getFileName();
            fileUrl = dataObject.getCon();
            pdfPath = newFile.getAbsolutePath();

            presenter.downFile(dataObject.getCon(), newFile.getAbsolutePath());
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the trailing separator
     * stops a sibling such as /cache/pdf2/a from matching dir /cache/pdf, and it also makes dir
     * itself fail the test; any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

}
