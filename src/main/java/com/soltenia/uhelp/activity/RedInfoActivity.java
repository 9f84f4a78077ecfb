/*
 * Shows the result of opening one red packet and the list of who has claimed it. initView injects
 * the routed chatId, groupId and redId and attaches an adapter to the shared list. initData builds
 * the request map and asks the presenter to open the packet. The openRed callback records the
 * status, may play a sound, and then requests the claim log with the same map. getDataInfo fills
 * the header and rows from a RedLogDataBean. The map and mSate are shared, so openRed must run
 * after initData and before getDataInfo for the amount label to choose its text.
 */
package com.soltenia.uhelp.activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RedLogAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.RedLogDataBean;
import com.soltenia.uhelp.presenter.RedInfoPresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.RedInfoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包信息
 */
@Route(path = "/activity/RedInfoActivity")
public class RedInfoActivity extends BaseActivity<RedInfoPresenter> implements RedInfoView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.red_name)
    TextView redName;
    @BindView(R.id.red_title)
    TextView redTitle;
    @BindView(R.id.red_money)
    TextView redMoney;
    @BindView(R.id.go_to_red)
    TextView goToRed;
    @BindView(R.id.red_yuan)
    TextView redYuan;
    @BindView(R.id.red_info)
    TextView redInfo;
    @BindView(R.id.recycler_red_log)
    RecyclerView recyclerRedLog;

    /**
     * Filled from the route's extras by ARouter.inject in initView, and null until then; the three
     * routed values go straight into the request map.
     */
    @Autowired
    String chatId;
    @Autowired
    String groupId;
    @Autowired
    String redId;

    /**
     * Backing list handed to the adapter; getDataInfo only appends to it.
     */
    private List<RedLogDataBean.RedLogBean> list;
    private RedLogAdapter adapter;
    /**
     * Last status passed to openRed; it stays 0 until that callback runs, and getDataInfo reads it
     * to choose between the expired and the all-claimed text.
     */
    private int mSate;

    @Override
    protected RedInfoPresenter createPresenter() {
        return new RedInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run before initData reads chatId, groupId and redId, or they are still null in the
        // request.
        ARouter.getInstance().inject(this);

        list = new ArrayList<>();
        recyclerRedLog.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedLogAdapter(list);
        recyclerRedLog.setAdapter(adapter);

        recyclerRedLog.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.type_line_color)));
    }

    @Override
    protected void initData() {
        // The dialog stays up until openRed or showError dismisses it.
        ProgressDialog.getInstance().showContent(this, "红包开启中...");
        // Kept in a field rather than a local because openRed sends this same map again to
        // redInfoList.
        maps = new HashMap<>();
        maps.put("sign", "youxie");
        maps.put("yewuId", businessID);
        maps.put("appkey", appKey);
        maps.put("object_id", groupId);
        maps.put("rid", redId);
        maps.put("chat_id", chatId);

        presenter.openRed(maps);
    }

    /**
     * Built once in initData; openRed relies on it already being set when it calls redInfoList.
     */
    private Map<String, Object> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_info;
    }

    @Override
    public void onErrorCode(BaseModel response) {

    }

    @Override
    public void showError(String msg, int state) {
        // Only hides the progress dialog; msg and state are not shown to the user.
        ProgressDialog.getInstance().dismiss();
    }

    @OnClick({R.id.go_to_red, R.id.title_bar_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_to_red:
                ARouter.getInstance().build("/activity/WithdrawalActivity").navigation();
                break;
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    //界面获取
    @Override
    public void getDataInfo(RedLogDataBean data) {
        redName.setText(data.getRedDetail().getName() + "的红包");
        redTitle.setText(data.getRedDetail().getTitle());
        // When resAmount is null the label shows the expired text if the last openRed status was
        // 106 and the all-claimed text otherwise, and the yuan suffix and withdrawal link are
        // hidden.
        if (data.getResAmount() != null) {
            redMoney.setText(data.getResAmount());


        } else {
            if (mSate==106){
                redMoney.setText("已过期");
            }else {
                redMoney.setText("已领完");
            }

            redYuan.setVisibility(View.GONE);
            goToRed.setVisibility(View.GONE);
        }
        // The claimed count is the size of the returned log; e.g. 3 log rows, number 10 and amount
        // 5 give "已领3/10个红包，总金额5元".
        redInfo.setText("已领" + data.getRedLog().size() + "/" + data.getRedDetail().getNumber() + "个红包，总金额" + data.getRedDetail().getAmount() + "元");

        // Appends without clearing, so a repeated call would show the earlier rows again.
        list.addAll(data.getRedLog());
        adapter.notifyDataSetChanged();

    }

    //抢红包
    @Override
    public void openRed(int status, String data) {
        ProgressDialog.getInstance().dismiss();
        // A null or empty data string keeps whatever text the label already has.
        if (!TextUtils.isEmpty(data)) {
            redMoney.setText(data);
        }

        // Stored before redInfoList is requested below, so getDataInfo sees this status.
        mSate = status;

        if (status == 101) {
            // 状态101时播放提示音
            AssetManager asset = getAssets();
            AssetFileDescriptor afd = null;
            MediaPlayer player = null;
            try {
                // The sound is read from the app's assets; an IOException here is only logged, and
                // the screen continues without it.
                afd = asset.openFd("colinmusic.mp3");
                player = new MediaPlayer();
                // Offset and length are passed because an asset descriptor can point into the
                // packed APK rather than at a standalone file.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                // Releasing on completion frees the player, since no field keeps a reference to
                // it.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            } finally {
                // The descriptor may be closed once setDataSource has returned; the player keeps
                // its own handle.
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        } else if (status==106) {
            redMoney.setText("已过期");
        }

        // Requested for every status, including the expired one, reusing the map built in
        // initData.
        presenter.redInfoList(maps);

    }
}
