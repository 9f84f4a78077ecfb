/*
 * Shows a paged, pull-to-refresh list of BlankingData records fetched through BlankingPresenter,
 * filtered by an address the user picks from a three-level province/city/area picker. A refresh
 * clears dataList and resets page to 1, while a load-more increments page. The presenter answers
 * through SetBlankingList or showError, which read isLoadMoreRefresh to know which spinner to
 * stop. The picker lists are parsed from a bundled province.json on a background thread started
 * via mHandler, then handed back to the main thread through the same handler. Any String posted on
 * the default EventBus triggers a fresh refresh, and row clicks open chat, the dialer or a photo
 * viewer.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.BlankListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BlankingData;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.presenter.BlankingPresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.BlankingView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Registered with ARouter under this path so other screens can open it by route string.
 */
@Route(path = "/activity/Blanking")
public class BlankingActivity extends BaseActivity<BlankingPresenter> implements BlankingView, OnClickItemListener
        , OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.blanking_select_address)
    TextView selectAds;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    @BindView(R.id.blanking_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.uchat_balnking_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set before each request so the shared result callbacks know whether a load-more or a full
     * refresh is finishing; true from onLoadMore until the next onRefresh.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * Backing list handed to the adapter by reference; it is only cleared and appended in place,
     * never replaced, so the adapter sees each change after notifyDataSetChanged.
     */
    private List<BlankingData> dataList;
    private BlankListAdapter adapter;
    /**
     * One-based page index sent to the presenter: reset to 1 on refresh, incremented on load-more,
     * and rolled back by showError when that load-more fails.
     */
    private int page = 1;
    /**
     * Empty until the picker is used, then holds province, city and area joined by single spaces,
     * e.g. "A B C"; it is passed unchanged to every list request.
     */
    private String address = "";
    /**
     * Parallel picker levels: options2Items.get(i) lists the cities of province i and
     * options3Items.get(i).get(c) the areas of city c in it. All three stay empty until
     * initJsonData's posted runnable replaces them.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected BlankingPresenter createPresenter() {
        return new BlankingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blanking;
    }

    @Override
    protected void initView() {
        dataList = new LinkedList<>();
        layout.setVisibility(View.GONE);
        titleTv.setText("下料加工");
        rightTv.setText("发布/管理");
        // Balanced by the unregister in onDestroy; without it RefreshData would receive no events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        // Starts the first load through onRefresh, which clears the list, resets page and calls
        // the presenter.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlankListAdapter(dataList);
        // Separates rows with a 20-unit vertical divider in my_line_color.
        mRecycleView.addItemDecoration(new RecycleViewDivider(BlankingActivity.this, LinearLayoutManager.VERTICAL,
                20, getResources().getColor(R.color.my_line_color)));
        mRecycleView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        adapter.notifyDataSetChanged();
        // Kicks off the one-time background parse of province.json that fills the picker option
        // lists.
        mHandler.sendEmptyMessage(0x0011);
        // Pauses Glide image loads while the list is dragging or flinging, and resumes them once
        // scrolling settles to idle.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(BlankingActivity.this).resumeRequests();
                } else {
                    Glide.with(BlankingActivity.this).pauseRequests();

                }
            }
        });
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.blanking_select_address, R.id.empty_button})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                // Publishing or managing needs a logged-in user; an empty appKey shows the login
                // dialog and stops here.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }
                // The stored tids string must contain "8" for the publish/manage dialog to open;
                // any other value shows a tips message instead.
                String tids = (String) sharedPre.getValue("tids", "");
                if (tids.contains("8")) {
                    showTipDialog();
                } else {

                    ProgressDialog.getInstance().showTips(this, "您的主营未添加下料加工，请去我的-基本资料内设置");
                }

                break;
            case R.id.blanking_select_address:
                showPickerView();
                break;
            case R.id.empty_button:
                // The button on the empty view re-runs a full refresh.
                smartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Single-choice dialog with no preselection (-1): index 0 routes to the release screen, and
     * index 1 routes to the list screen.
     */
    private void showTipDialog() {

        final String[] strCity = new String[]{"发布", "管理"};

        new MaterialDialog.Builder(this)
                .title("请选择")
                .positiveText("确认")
                .negativeText("取消")
                .items(strCity)
                .itemsCallbackSingleChoice(
                        -1,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                // A negative index means nothing was chosen, so no navigation
                                // happens and false is returned.
                                if (which < 0) {
                                    return false;
                                }
                                if (which == 0) {
                                    ARouter.getInstance().build("/activity/BlankRelease").navigation();
                                } else {
                                    ARouter.getInstance().build("/activity/MyBlankListActivity").navigation();

                                }
                                return true;
                            }
                        })
                .show();
    }

    /**
     * EventBus subscriber for any String event; the message content is ignored and only triggers a
     * refresh.
     */
    @Subscribe
    public void RefreshData(String msg) {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void SetBlankingList(List<BlankingData> list) {
        layout.setVisibility(View.GONE);
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg, int errorCode) {
        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            page--;
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // Code 102 shows the empty view only when nothing is loaded; code 1003 shows it with the
        // no-signal image, text and a retry button. Any other code only stops the spinner.
        if (errorCode == 102 && dataList.size() == 0) {
            layout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else if (1003 == errorCode) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // Built up front but started only by the three image cases, each opening PhotoViewActivity
        // at image index 0, 1 or 2 of that row's image list.
        Intent intent = new Intent(this, PhotoViewActivity.class);
        switch (view.getId()) {
            // 去个人聊天界面
            case R.id.blank_item_chat:
                ARouter.getInstance().build("/activity/UChatActivity")
                        .withString("receiveId", dataList.get(position).getYewu().getId())
                        .withString("titleName", dataList.get(position).getYewu().getName())
                        .withString("leftImg", dataList.get(position).getYewu().getHeadimg() + "").navigation();
                break;
            case R.id.blank_item_phone:
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataList.get(position).getYewu().getPhonenum()));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.blank_item_img1:
                intent.putExtra("position", 0);
                // Wrapped in a new ArrayList because putStringArrayListExtra requires that type.
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(position).getImages_s()));
                startActivity(intent);
                break;
            case R.id.blank_item_img2:
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(position).getImages_s()));
                startActivity(intent);
                break;
            case R.id.blank_item_img3:
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(position).getImages_s()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = false;
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getBlankingList(businessID, appKey, address, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        page++;
        presenter.getBlankingList(businessID, appKey, address, page);
    }

    /**
     * Builds a new picker on each call from the current option lists, which are still empty if the
     * background parse has not finished.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                // Each level falls back to "" when its list is empty. With indices 2, 0 and 1, the
                // text is provinces[2], cities[2][0] and areas[2][0][1] joined by spaces.
                String province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                String city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                tx = province + " " + city + " " + area;
                // Storing the text in address makes the following refresh, and any later
                // load-more, filter by it.
                address = tx;
                selectAds.setText(tx);
                smartRefreshLayout.autoRefresh();

            }
        })
                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Created with the activity, so it runs on the main thread. Message 0x0011 starts the parser
     * thread, and the parser later posts its results back here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x0011:
                    // Ensures one parse per instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
        }
    };
    /**
     * Null until the first 0x0011 message starts the parser; after that, repeat messages start
     * nothing.
     */
    private Thread thread;

    /**
     * Runs on the background thread: it reads province.json from assets, converts it to JsonBean
     * entries, and builds city and area lists whose indices line up with the provinces.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the city's areas into a separate ArrayList for the picker's nested level.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }

        // The main thread assigns all three lists in one runnable, so the picker, which is also
        // built on that thread, gets them together.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });


    }

    /**
     * Converts each array element to a JsonBean with Gson. Any exception is printed, and the
     * entries parsed so far are returned, so empty or malformed input yields a shorter or empty
     * list instead of an error.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Required by BlankingView; this screen has nothing to do here.
     */
    @Override
    public void delBlankSuc() {

    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

}
