/*
 * Publishes a transport request from a form with a departure city, an arrival city, a date and a
 * description. initData sends a Handler message that starts a background thread; the thread reads
 * province.json, builds the province, city and district lists, and posts them back through the
 * same Handler to replace the option fields. The city pickers and the date picker write their
 * choices into the form's text views. The four getters read those views back for
 * DoyouTransportView, and the confirm button checks them before calling the presenter.
 * relaseSuccess broadcasts an EventAddress and closes the screen.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.event.EventAddress;
import com.soltenia.uhelp.presenter.DoyouTransportPresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.view.DoyouTransportView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * ARouter uses this path to open the screen by name instead of by class.
 */
@Route(path = "/activity/DoyouTransportActivity")
public class DoyouTransportActivity extends BaseActivity<DoyouTransportPresenter> implements DoyouTransportView {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @BindView(R.id.doyou_start_ads)
    TextView startAds;
    @BindView(R.id.doyou_end_ads)
    TextView endAds;
    @BindView(R.id.doyou_time_view)
    TextView timeView;
    @BindView(R.id.doyou_descration)
    EditText mEditText;

    /**
     * These start empty and are swapped for the parsed lists on the main thread, so a picker
     * opened before parsing ends shows no entries.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Filled with the district level, but showPickerView passes only the first two levels to the
     * picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected DoyouTransportPresenter createPresenter() {
        return new DoyouTransportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doyou_transport;
    }

    @Override
    protected void initView() {
        titleTv.setText("发布");
        rightTv.setText("确定");
    }

    /**
     * Parsing is handed to the Handler so the file read and JSON parse run off the main thread,
     * and the hint restyling can go on at once.
     */
    @Override
    protected void initData() {
        //解析城市数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Each hint is lowercased, which changes only cased letters, and is then given a fixed
        // size and colour by setHintText.
        setHintText(mEditText.getHint().toString().toLowerCase(), mEditText);

        setHintText(startAds.getHint().toString().toLowerCase(), startAds);

        setHintText(endAds.getHint().toString().toLowerCase(), endAds);

        setHintText(timeView.getHint().toString().toLowerCase(), timeView);
    }

    /**
     * Butter Knife routes clicks from all five ids here through the generated binding.
     */
    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.doyou_start_ads, R.id.doyou_end_ads, R.id.doyou_time_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.doyou_start_ads:
                showPickerView("选择出发城市", 1);
                break;
            case R.id.doyou_end_ads:
                showPickerView("选择到达城市", 2);
                break;
            case R.id.doyou_time_view:
                showTimeDialog();
                break;
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:

                // The checks run in form order and return at the first empty field, so the
                // presenter is called only when all four are non-empty. Text made only of spaces
                // still counts as filled.
                if (TextUtils.isEmpty(getSatrtAdsString())) {
                    showToast("请选择出发城市");
                    return;
                }

                if (TextUtils.isEmpty(getEndAdsString())) {
                    showToast("请选择到达城市");
                    return;
                }

                if (TextUtils.isEmpty(getTimeString())) {
                    showToast("请选择出发时间");
                    return;
                }

                if (TextUtils.isEmpty(getDescrationString())) {
                    showToast("请输入描述");
                    return;
                }

                // businessID and appKey are inherited fields; the presenter gets the form values
                // through the getters below.
                presenter.addDoYouTransport(businessID, appKey);
                break;
        }
    }

    @Override
    public void showError(String msg, int from) {
        showToast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
    //时间选择控件
    private void showTimeDialog() {
        // All three start as the current moment. Only the year, month and day of startDate are
        // reset, so it keeps the current time of day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // Calendar months count from zero, so 11 is December and the range ends on the last day of
        // that year.
        endDate.set(2030, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date goes into timeView, which getTimeString reads when the form is
                // checked.
                timeView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择出发时间")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.tabSelectedTextColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tabnomerTextColor))//取消按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))//分割线颜色
                .setTextColorCenter(getResources().getColor(R.color.main_color))//选中的项颜色
                .setTitleBgColor(0xfffafafa)//标题背景颜色
                .setBgColor(0xfffafafa)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "") //不显示单位标签
                .isCenterLabel(false) //是否将单位标签居中显示在滚轮中间,false则显示在每一item后边
                .isDialog(false)//是否显示为对话框样式
                .build();
        // A new picker is built on every tap, so it always opens on today's date instead of the
        // previous choice.
        pvTime.show();
    }

    /**
     * Wraps the hint in a span so its size is 14 dip whatever text size the view uses for typed
     * input, and applies the tips colour to it.
     */
    private void setHintText(String text, TextView edit) {
        SpannableString ss = new SpannableString(text);

        // The true flag makes the size density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);

        edit.setHintTextColor(getResources().getColor(R.color.tips_color));

        // The span covers the whole hint. With exclusive-exclusive bounds it does not grow into
        // text added at either end.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        edit.setHint(new SpannedString(ss));
    }

    /**
     * Formats with a four-digit year and two-digit month and day joined by dashes, so a date in
     * the ninth month shows its month as 09. A new formatter is made each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //地址选择器
    private void showPickerView(String title, final int flag) {// 弹出选择器
        // options1 indexes the province and option2 the city within it. Only the city name, tx, is
        // written to the form.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String pickerViewText = "";
                if (options1Items.size() > 0)
                    pickerViewText = options1Items.get(options1).getPickerViewText();
                // If the city lists have not arrived yet, tx stays empty and the field is cleared,
                // which the confirm check then rejects.
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0)
                    tx = options2Items.get(options1).get(option2);

                // Flag 1 means the departure field; any other value writes the arrival field.
                if (flag == 1) {
                    startAds.setText(tx);
                } else {
                    endAds.setText(tx);
                }
            }
        })

                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))//分割线颜色
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))//选中的项颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();

        // The lists are read when the picker is opened, so two wheels appear: province, then that
        // province's cities.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }



    /**
     * Kept so that only one parsing thread is ever started for this activity.
     */
    private Thread thread;

    /**
     * Message code that tells mHandler to start parsing.
     */
    private static final int MSG_LOAD_DATA = 17;

    /**
     * Built during construction on the main thread, so it uses the main looper. That lets it both
     * start the worker and run the result post on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A repeated MSG_LOAD_DATA is ignored once the thread exists, even after that
                    // thread has finished.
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
     * Runs on the worker thread. The city and district lists are built to match the province list
     * index by index, so cityItems.get(i) holds the cities of province i. areaItems.get(i).get(c)
     * holds the districts of city c in that province.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//读取 province.json 数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Inside a province the same index c lines up the city name with its district list.
            // The picker's option2 relies on this.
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
        // The fields the pickers read are replaced only on the main thread. onDestroy's
        // removeCallbacksAndMessages drops this post if the screen closes first.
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
     * Each array element is parsed separately with Gson. Any exception, such as malformed JSON or
     * an element that is not an object (optJSONObject gives null), is caught. The method then
     * returns the entries parsed up to that point, which is an empty list if the failure is on the
     * first element.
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
    public void onDestroy() {
        super.onDestroy();
        // Clears both pending parse messages and the result post; the worker thread itself runs to
        // its end.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each getter reads the view's current text, so the values are whatever the pickers or the
     * user last put there.
     */
    @Override
    public String getSatrtAdsString() {
        return startAds.getText().toString();
    }

    @Override
    public String getEndAdsString() {
        return endAds.getText().toString();
    }

    @Override
    public String getTimeString() {
        return timeView.getText().toString();
    }

    @Override
    public String getDescrationString() {
        return mEditText.getText().toString();
    }

    /**
     * The empty EventAddress lets EventBus subscribers react to the new request before this screen
     * closes.
     */
    @Override
    public void relaseSuccess() {
        EventAddress bean = new EventAddress();
        EventBus.getDefault().post(bean);
        finish();
    }
}
