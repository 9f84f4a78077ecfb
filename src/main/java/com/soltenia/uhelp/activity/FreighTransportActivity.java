/*
 * Shows a two-page freight screen in a ViewPager, and remembers the selected page in posiotion.
 * Swiping drives the NavigationView indicator and swaps the colours of the two tab labels. The
 * right title button sends users with no appKey to login. Otherwise, on page 0 it asks the
 * presenter to check eligibility, and the TransportID callback then picks a dialog from the stored
 * AutherState; on page 1 it opens the DoyouTransport screen. Province and city lists are parsed
 * from an asset file on a worker thread that a handler message starts, then handed back through
 * the same handler to feed the city picker. Choosing an arrival city posts an EventAddress on
 * EventBus.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MainViewPageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.custom.NavigationView;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.fragment.DoyouTransportFragment;
import com.soltenia.uhelp.fragment.TransportFragment;
import com.soltenia.uhelp.presenter.TransportPresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.TransportView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 货运
 */
@Route(path = "/activity/TransportActivity")
public class FreighTransportActivity extends BaseActivity<TransportPresenter> implements TransportView {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @BindView(R.id.transport_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.select_start_addrss)
    TextView textView1;
    @BindView(R.id.select_end_addrss)
    TextView textView2;


    @BindView(R.id.transition_start_ads)
    TextView startAds;
    @BindView(R.id.transition_end_ads)
    TextView endAdsView;
    @BindView(R.id.navigationView)
    NavigationView navigationView;




    /**
     * The order sets the page index: 0 is TransportFragment and 1 is DoyouTransportFragment. The
     * click and colour logic below assumes this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MainViewPageAdapter viewPageAdapter;
    /**
     * Starts at 0 because onPageSelected is not fired for the first page shown. The right button
     * reads it to choose between the eligibility check and the manage screen.
     */
    private int posiotion=0;

    @Override
    protected TransportPresenter createPresenter() {
        return new TransportPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("货运");
        rightTv.setText("发布/管理");
    }

    @Override
    protected void initData() {
        fragments.add(new TransportFragment());
        fragments.add(new DoyouTransportFragment());
        viewPageAdapter = new MainViewPageAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit of 2 keeps both fragments alive, so swiping does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(viewPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled","===="+positionOffset);
                // positionOffset runs from 0 to 1 as the page slides, so the indicator follows the
                // finger and not only the final page.
                navigationView.setCurrentCount(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                posiotion=position;
                Log.e("onPageSelected","===="+position);
                navigationView.setPageSelected(position);
                // Page 0 highlights the start label and dims the end label; page 1 does the
                // reverse.
                if (position == 0) {

                    textView1.setTextColor(getResources().getColor(R.color.register_text_color));
                    textView2.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                } else {
                    textView1.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                    textView2.setTextColor(getResources().getColor(R.color.register_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts the city-data load through the handler; the handler's thread check means only one
        // parse runs.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }

    @OnClick({R.id.select_start_addrss,R.id.select_end_addrss,R.id.title_bar_finish, R.id.title_bar_right,
        R.id.transition_start_ads, R.id.transition_end_ads})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.select_end_addrss:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.select_start_addrss:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.title_bar_right:



                // An empty appKey counts as not logged in, so the user goes to login before any
                // freight action.
                if(TextUtils.isEmpty(appKey)){
                    ARouter.getInstance().build("/activity/LoginActivity").navigation();
                }else {
                    if(posiotion==0){
                        // The result comes back through the TransportView callbacks, such as
                        // TransportID, and not as a return value.
                        presenter.isTransport(businessID,appKey);

                    }else {
                        ARouter.getInstance().build("/activity/DoyouTransportActivity").navigation();
                    }
                }

                break;

            case R.id.transition_start_ads:

                // flag 1 fills the departure city and flag 2 the arrival city; showPickerView
                // branches on this value.
                showPickerView("选择出发城市",1);
                break;
            case R.id.transition_end_ads:
          showPickerView("选择到达城市",2);
                break;
        }
    }


    private void showTipDialog() {
        final String   [] items = new String[]{"发布", "管理"};
        // -1 means no item is preselected. In the callback, index 0 ("发布") opens the release
        // screen and any other index opens the user's own freight list.
        new MaterialDialog.Builder(this)
                .title("请选择")
                .positiveText("确认")
                .negativeText("取消")
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            ARouter.getInstance().build("/activity/FreightReleaseActivity").navigation();
                        } else {
                            ARouter.getInstance().build("/activity/MyTransportActivity").navigation();
                        }
                        return true;
                    }
                })
                .show();
    }





    @Override
    public void showError(String errorMsg, int errorCode) {
         ProgressDialog.getInstance().showTips(this,errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void TransportID() {
// AutherState defaults to 100 when it has not been stored. 101 offers the release/manage choice
// and 103 shows a "review pending" tip. Any other value, including the default, prompts
// authentication and passes which=0.
if(sharedPre.getValue("AutherState", 100) == 101) {
    showTipDialog();
}
else if (sharedPre.getValue("AutherState",100) == 103) {
    ProgressDialog.getInstance().showTips(this,"认证审核中，请耐心等待");
} else {
    new MaterialDialog.Builder(this)
            .title("温馨提示")
            .content("货运资源发布需先通过认证")
            .positiveText("去认证")
            .negativeText("取消")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    ARouter.getInstance().build("/activity/AuthenticationActivity").withInt("which",0).navigation();
                    dialog.dismiss();
                }
            }).show();
}


    }


    /**
     * Builds a two-level province/city picker from options1Items and options2Items. If the
     * background parse has not finished, these lists are still empty.
     */
    private  void showPickerView( final String title, final int flag) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String default_city = "", region_city = "";
                String tx = "";

                // The size checks keep an empty list from throwing. If the chosen province has no
                // cities, region_city stays "" and an empty city is applied.
                if (options1Items.size() > 0)
                    default_city = options1Items.get(options1).getPickerViewText();


                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0)
                    region_city = options2Items.get(options1).get(options2);
                    //获取城市

                tx = region_city;
                EventAddress eventAddress=new EventAddress();
                // Choosing a departure city only updates the label; nothing is posted. Choosing an
                // arrival city posts one event that takes the start city from the label text.
                // Example: pick start "A", then end "B", and the posted event carries start "A"
                // and end "B". If no start was picked, it carries whatever the label shows.
                if(flag==1){
                    startAds.setText(tx);
                  eventAddress.setStartAddress(tx);
                }else {
                    eventAddress.setStartAddress(startAds.getText().toString());
                    eventAddress.setEndAddress(tx);
                    endAdsView.setText(tx);
                    EventBus.getDefault().post(eventAddress);

                }



            }
        })

                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();


        // areaItems is built but not passed here, so the picker shows only the province and city
        // levels.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    private void initJsonData() {//解析数据

        ArrayList<JsonBean> jsonBean;
        // Reads province.json from the app's assets as one JSON string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        // Builds lists that run parallel to jsonBean: cityItems[i] holds the city names of
        // province i, and areaItems[i][c] holds the areas of city c in that province. Example: a
        // province at index 2 with 3 cities gives cityItems.get(2).size() == 3.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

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
        // mHandler was created on the main thread, so this post moves the hand-off there. The
        // picker, which runs on the main thread, then reads the lists on the same thread that
        // wrote them.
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
     * Converts each element of a JSON array into a JsonBean. Any failure is caught, so the caller
     * gets the elements converted before the error, or an empty list if the array itself does not
     * parse.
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


    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();



    /**
     * The only message this handler acts on; other what values are ignored.
     */
    private static final int MSG_LOAD_DATA = 17;

    private Thread thread;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A second MSG_LOAD_DATA finds a thread already set and does not start another
                    // parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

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

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages and posted runnables that are still queued on the handler when the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_freigh_transport;
    }
}
