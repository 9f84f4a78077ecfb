/*
 * Drives an account sign-up screen: it validates the form locally, then hands off to a presenter
 * that reads the fields back through the getter methods to send an SMS code, register, and then
 * log in. At startup it loads a province, city and area tree from a bundled JSON asset on a worker
 * thread, which feeds a three-level picker for the address field. It also chooses a push channel
 * from the device brand: it fetches an HMS token into shared preferences for two brands or
 * initialises JPush for a third, and reports the matching id and phone type to the presenter.
 * After login succeeds, the returned profile is saved to shared preferences and the main screen is
 * opened.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.adapter.SalesmanAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.presenter.RegisterOnePresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.util.TimeUtils;
import com.soltenia.uhelp.view.RegisterOneView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

@Route(path = "/activity/RegisterActivity")
public class RegisterActivity extends BaseActivity<RegisterOnePresenter> implements RegisterOneView {
    /**
     * Account kind sent to the presenter through getType: "1" by default, or "2" once the second
     * entry is picked in showTypeDialog. With "2", isEmpty also requires a valid landline number.
     */
    private String type = "1";
    List<RegisterRegionData> list = new LinkedList<>();

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.title_bar_finish)
    ImageView imageView;

    @BindView(R.id.register_check_tv)
    TextView checkView;
    @BindView(R.id.register_content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.register_name)
    EditText nameEdt;
    @BindView(R.id.register_phone)
    EditText phoneEdt;
    @BindView(R.id.register_yzm)
    EditText yzmEdt;
    @BindView(R.id.register_address)
    TextView addressEdt;
    @BindView(R.id.register_address_info)
    EditText addressInfoEdt;
    @BindView(R.id.register_pass)
    EditText passEdt;
    @BindView(R.id.register_pass_again)
    EditText passAgainEdt;
    @BindView(R.id.register_tjm)
    EditText etTjm;
    @BindView(R.id.register_line_phone)
    EditText edtLinePhone;
    @BindView(R.id.register_zhiwei)
    EditText edtZhiWei;
    @BindView(R.id.line_phone_layout)
    LinearLayout linePhone;
    @BindView(R.id.send_message)
    TextView sendView;

    /**
     * Holds the SMS countdown subscription. It is disposed in RegisterSuccess and onDestroy, and a
     * CompositeDisposable that is already disposed disposes any later add at once.
     */
    CompositeDisposable disposable;

    /**
     * These three lists are parallel per province. initJsonData builds them off the main thread
     * and sets them on the main thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set once by mHandler so the JSON parse starts at most once, even if message 17 is sent
     * again.
     */
    private Thread thread;
    private String brand;
    private String moudel;
    /**
     * Created in initView and shut down in onDestroy.
     */
    TextToSpeech tts;

    @Override
    protected RegisterOnePresenter createPresenter() {
        // The presenter gets this activity as its view and reads the form through the overridden
        // getters below.
        return new RegisterOnePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Needed so OnReceived gets SMSData events; onDestroy unregisters it.
        EventBus.getDefault().register(RegisterActivity.this);
        titleTv.setText("注册");
        rightTv.setText("登录");
        disposable = new CompositeDisposable();
        // The agreement box starts ticked, so the agreement check in isEmpty passes unless the
        // user unticks it.
        checkView.setSelected(true);
        // Region loading is started by this message rather than called directly; the handler
        // creates the worker thread.
        mHandler.sendEmptyMessage(17);
        // The callback body is empty, but the listener still scrolls the content layout up or down
        // as the keyboard shows or hides.
        addOnSoftKeyBoardVisibleListener(contentLayout, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean isVisible, int keyBoardHeight) {
            }
        });
        // Engine setup is asynchronous: pitch, rate and language are set only when onInit reports
        // SUCCESS, and QUEUE_FLUSH drops anything already queued before the fixed string is
        // spoken.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置朗读语言
                    tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1f);
                    //设置语速
                    tts.setSpeechRate(1f);
                    tts.speak("9986+4=9990", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        brand = Build.BRAND;
        moudel = Build.MODEL;
        //华为注册
        if ("HUAWEI".equals(brand.toUpperCase()) || "HONOR".equals(brand.toUpperCase())) {
            getToken();
            return;
        }
        //小米注册

        if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            // Only the third brand initialises JPush in this method.
            JPushInterface.init(this);
        }
    }

    /**
     * 在子线程中获取华为推送的token
     */
    private void getToken() {
        // HmsInstanceId.getToken is a blocking call, so the fetch runs on a new background thread
        // rather than the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    //读取APPID
                    String appId = AGConnectServicesConfig.fromContext(RegisterActivity.this).getString("client/app_id");
                    HmsInstanceId instanceId = HmsInstanceId.getInstance(RegisterActivity.this);
                    String pushtoken = instanceId.getToken(appId, "HCM");
                    Log.i("huawei", "token received");
                    // A null or empty token stores nothing, so any value saved earlier under
                    // "huawei_token" stays.
                    if (!TextUtils.isEmpty(pushtoken)) {
                        sendRegTokenToServer(pushtoken);
                        // This stores the value on the UI thread.
                        showLog(pushtoken);
                    }
                } catch (ApiException e) {
                    // On failure nothing is stored, and getRegistrationId then returns the ""
                    // default for these brands.
                    Log.e("huawei", "get token failed, " + e);
                }
            }
        }.start();
    }

    private void sendRegTokenToServer(String pushtoken) {
        Log.i("huawei", "sending token to server.");
        // Only writes the token to shared preferences under "huawei_token", the key that
        // getRegistrationId and registrationId read back.
        sharedPre.setValue("huawei_token", pushtoken);
    }

    public void showLog(final String msg) {
        // Posts the write to the main thread. It is called from the token thread and from
        // MyReceiver.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedPre.setValue("huawei_token", msg);
            }
        });
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.register_kcs_txt,
            R.id.register_check_tv, R.id.register_address, R.id.register_next_btn, R.id.register_agree
            , R.id.register_lawyer, R.id.send_message
    })
    public void onClickView(View view) {
        // One handler serves all nine click targets in the annotation.
        switch (view.getId()) {
            case R.id.title_bar_finish:
            case R.id.title_bar_right:
                // Both the back icon and the right-hand "登录" text just close this screen.
                finish();
                break;
            case R.id.register_lawyer:
                // Opens the legal page (law_detail id 4) in the web view screen; the id is also
                // passed as "ID", along with the "down" flag.
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", ApiRetrofit.getBaseUrl() + "?g=portal&m=Index&a=law_detail&id=4")
                        .withString("ID", "4").withBoolean("down", true)
                        .withString("title", "法律声明").navigation();
                break;
            case R.id.register_kcs_txt:
                RxPermissions rxPermissions1 = new RxPermissions(this);
                // With request() on several permissions, RxPermissions emits one Boolean that is
                // true only if every permission was granted.
                rxPermissions1.request(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ARouter.getInstance().build("/activity/RegisterKcsActivity").navigation();
                                } else {
                                    ProgressDialog.getInstance().showTips(RegisterActivity.this, "您拒绝了权限申请");
                                }
                            }
                        });
                break;
            case R.id.register_check_tv:
                // Toggles the selected state, which isEmpty reads as agreement to the terms.
                if (checkView.isSelected()) {
                    checkView.setSelected(false);
                } else {
                    checkView.setSelected(true);
                }
                break;
            case R.id.register_address:
                // The picker shows whatever the option lists hold right now, so the lists are
                // empty if the JSON parse has not finished.
                showPickerView();
                break;
            case R.id.register_agree:
                ARouter.getInstance().build("/activity/WebViewActivity")
                        .withString("url", ApiRetrofit.getBaseUrl() + "?g=portal&m=Index&a=law_detail&id=3")
                        .withString("ID", "3").withBoolean("down", true)
                        .withString("title", "用户注册协议").navigation();
                break;
            case R.id.send_message:
                // The code request goes out only for a valid phone; the presenter reads the number
                // itself through getPhone.
                if (RegexUtils.isPhoneNumber(getPhone())) {
                    presenter.sendMessage();
                } else {
                    showToast("请输入正确的手机号~");
                }
                break;
            case R.id.register_next_btn:
                // isEmpty returns true only when every check passes. The progress dialog shown
                // here is dismissed in RegisterSuccess, LoginSuccess or showError.
                if (isEmpty()) {
                    ProgressDialog.getInstance().showContent(this, "账号注册中...");
                    presenter.RegisterApp();
                }
                break;
        }
    }

    //数据处理

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 17 is handled, and only while no worker thread exists yet.
            if (msg.what == 17 && thread == null) {//如果已创建就不再重新创建子线程了
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonData();
                    }
                });
                thread.start();
            }
        }
    };

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + " "
                        + ((options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) ?
                        options2Items.get(options1).get(options2) : "")
                        + " "
                        + ((options2Items.size() > 0
                        && options3Items.get(options1).size() > 0) && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "");
                addressEdt.setText(tx);
            }
        })
                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20) //设置选项的文字大小
                .build();

        // The three lists are passed together, so their indices must line up per province and
        // city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Runs on the worker thread and reads the whole asset into one string before parsing.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();

        // For province i, items2[i] gets its city names and items3[i][c] gets the areas of city c.
        // This keeps the indices the picker uses aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list rather than keeping the bean's list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(cityList);

            /**
             * 添加地区数据
             */
            items3.add(province_AreaList);
        }
        // The finished lists are swapped in on the main thread, where showPickerView reads them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
    }

    /**
     * Each element of the top-level JSON array is mapped to a JsonBean through Gson. Any exception
     * ends the loop and returns what was parsed so far: if element 3 fails, elements 0 to 2 come
     * back. Input that is not a JSON array gives an empty list.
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
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onDestroy() {
        // Teardown cancels the countdown, unregisters from EventBus and stops the speech engine.
        // Clearing the handler drops a pending message 17, so no parse thread starts after
        // destroy.
        super.onDestroy();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        EventBus.getDefault().unregister(RegisterActivity.this);
        if (tts != null) {
            tts.shutdown();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. For example, a
     * name with a malformed phone shows "请输入正确的手机号" and never looks at the code or the address.
     */
    private boolean isEmpty() {
        if (getName().isEmpty()) {
            // The toast reuses the name field's hint, so it asks for a person's name or a company
            // name depending on the choice in showTypeDialog.
            showToast(nameEdt.getHint().toString());
            return false;
        } else if (!RegexUtils.isPhoneNumber(getPhone())) {
            showToast("请输入正确的手机号");
            return false;
        } else if (getYzm().isEmpty()) {
            showToast("请输入验证码");
            return false;
        } else if (TextUtils.equals("2", type)) {
            if (getLinePhone().isEmpty()) {
                showToast("请输入座机号");
                return false;
            }
            if (!RegexUtils.isTel(getLinePhone())) {
                showToast("请输入正确的座机号");
                return false;
            }
        }
        // A separate if chain, so the address, password and agreement checks run for both types.
        if (getAddress().isEmpty()) {
            showToast("请选择所在地");
            return false;
        } else if (getAddressInfo().isEmpty()) {
            showToast("请输入详细地址");
            return false;
        } else if (!TextUtils.equals(getPass(), getPassAgain())) {
            showToast("两次密码不一致");
            return false;
        } else if (!checkView.isSelected()) {
            showToast("请同意用户注册协议");
            return false;
        }

        return true;
    }

    //数据填充

    @Override
    public String getName() {
        // Like most getters here, this returns the trimmed field text that the presenter sends.
        return nameEdt.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return phoneEdt.getText().toString().trim();
    }

    @Override
    public String getYzm() {
        return yzmEdt.getText().toString().trim();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getAddress() {
        return addressEdt.getText().toString().trim();
    }

    @Override
    public String getAddressInfo() {
        return addressInfoEdt.getText().toString().trim();
    }

    @Override
    public String getPass() {
        return passEdt.getText().toString().trim();
    }

    @Override
    public String getPassAgain() {
        return passAgainEdt.getText().toString().trim();
    }

    @Override
    public String getparentPhone() {
        return etTjm.getText().toString().trim();
    }

    @Override
    public String getLinePhone() {
        return edtLinePhone.getText().toString();
    }

    @Override
    public String getPhoneInfo() {
        // Comma-joined device brand, model and OS release string.
        return Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    @Override
    public String getZhiWei() {
        return edtZhiWei.getText().toString().trim();
    }

    @Override
    public String getRegistrationId() {
        //华为注册
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            return sharedPre.getValue("huawei_token", "");
        }
        //小米注册
        if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            return getPhone();
        }
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public String registrationId() {
        //华为注册
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            return sharedPre.getValue("huawei_token", "");
        }
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public String getPhoneType() {
        //华为注册
        if ("HUAWEI".equals(Build.BRAND.toUpperCase()) || "HONOR".equals(Build.BRAND.toUpperCase())) {
            return "3";
        }
        //小米注册
        if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            return "4";
        }
        return "2";
    }

    //返回数据

    @Override
    public void RegisterRegionDataSuc(List<RegisterRegionData> list) {
    }

    @Override
    public void sendMessageSuc(String bean) {
        // doOnComplete runs before the observer's onComplete. The view is set unclickable and then
        // clickable again, so it ends clickable and reads "重新发送". During the 60 ticks the view
        // stays unclickable and only the text changes.
        TimeUtils.countdown(60).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                sendView.setClickable(false);
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the subscription lets onDestroy and RegisterSuccess stop the countdown.
                disposable.add(d);
                sendView.setClickable(false);
            }

            @Override
            public void onNext(Integer bean) {
                sendView.setText(bean + "秒");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                sendView.setClickable(true);
                sendView.setText("重新发送");
            }
        });
    }

    @Override
    public void RegisterSuccess(final RegisterSucData bean) {
        // The progress dialog is closed and the countdown stopped before login starts with this
        // same view.
        ProgressDialog.getInstance().dismiss();
        showToast("注册成功！");
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // Login results come back through LoginSuccess or showError.
        presenter.Login();
    }

    @Override
    public void LoginSuccess(LoginData loginData) {
        // appKey is kept in a field on the base class as well as under the "appkey" preference.
        appKey = loginData.getAppkey();
        sharedPre.setValue("name", loginData.getName());
        sharedPre.setValue("id", loginData.getId());
        sharedPre.setValue("phonenum", loginData.getPhonenum());
        sharedPre.setValue("nickname", loginData.getNickname());
        sharedPre.setValue("address", loginData.getAddress());
        sharedPre.setValue("detailed_addr", loginData.getDetailed_addr());
        sharedPre.setValue("appkey", loginData.getAppkey());
        sharedPre.setValue("yewu", loginData.getYewu());
        sharedPre.setValue("yonghu_id", loginData.getYonghu_id());
        sharedPre.setValue("type", loginData.getType());
        sharedPre.setValue("headimg", loginData.getHeadimg());
        sharedPre.setValue("signature", loginData.getSignature());
        sharedPre.setValue("tids", loginData.getTids().toString());
        ProgressDialog.getInstance().dismiss();
        // finish() after navigating removes this screen, so Back from the main screen does not
        // return to sign-up.
        ARouter.getInstance().build("/activity/MainActivity").navigation();
        finish();
    }

    @Override
    public void showError(String errorCode, int code) {
        // The error text goes into a tips dialog after the progress dialog is dismissed.
        ProgressDialog.getInstance().dismiss();
        ProgressDialog.getInstance().showTips(this, errorCode);
    }

    //获取选择框

    private void showTypeDialog() {
        // Two fixed choices, with the first one ticked by default, matching the initial type "1".
        final List<SalesmanData> list = new LinkedList<>();
        SalesmanData data = new SalesmanData();
        data.setName("个人");
        data.setCheck(true);
        list.add(data);
        SalesmanData data1 = new SalesmanData();
        data1.setName("库存商");
        list.add(data1);
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_selection_of_salesman, null);
        TextView titleTV = contentView.findViewById(R.id.dialog_title);
        RecyclerView recyclerView = contentView.findViewById(R.id.baojia_recycler);
        ImageView imageDialog = contentView.findViewById(R.id.dialog_type_cancel);
        TextView cancelTV = contentView.findViewById(R.id.dialog_type_ok);
        TextView tipsTV = contentView.findViewById(R.id.dialog_type_tips);
        LinearLayout searchLayout = contentView.findViewById(R.id.search_layout);

        titleTV.setText("选择用户类型");
        searchLayout.setVisibility(View.GONE);
        tipsTV.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SalesmanAdapter salesmanAdapter = new SalesmanAdapter(list);
        recyclerView.setAdapter(salesmanAdapter);
        salesmanAdapter.notifyDataSetChanged();
        salesmanAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int pos) {
                // Keeps exactly one entry ticked and sets type and the name hint to match. Because
                // the list has two items, pos + 1 here is index 1.
                if (pos == 0) {
                    list.get(pos).setCheck(true);
                    list.get(pos + 1).setCheck(false);
                    type = "1";
                    nameEdt.setHint("请输入姓名");
                } else {
                    nameEdt.setHint("请输入公司名称");
                    type = "2";
                    list.get(0).setCheck(false);
                    list.get(pos).setCheck(true);
                }

                salesmanAdapter.notifyDataSetChanged();
            }
        });


        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Full screen width and one third of the screen height; for example, a 2340 px tall
        // display gives 780 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 3;
        contentView.setLayoutParams(layoutParams);
        //设置点击外部关闭
        bottomDialog.setCanceledOnTouchOutside(true);
        // Anchors the dialog to the bottom of the screen and applies the slide animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        imageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    //接收短信

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceived(SMSData data) {
        // Runs on the main thread because of ThreadMode.MAIN, and writes the code pulled from the
        // SMS text into the code field.
        yzmEdt.setText(RegexUtils.getDynamicSms(data.getSmsString()));
    }

    @SuppressLint("CheckResult")
    private void getRxPermissions() {
        RxPermissions permissions = new RxPermissions(this);
        // Requests the SMS read and receive permissions; the combined result is not used.
        permissions.request(Manifest.permission.READ_SMS
                , Manifest.permission.RECEIVE_SMS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });


    }

    /**
     * 广播接收者，收到的 msg 存为华为 token
     */
    public class MyReceiver extends BroadcastReceiver {
        /**
         * An inner class, so it needs this activity instance to call showLog. A non-null "msg"
         * extra is stored as the HMS token.
         */
        @Override
        public void onReceive(Context arg0, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle && bundle.getString("msg") != null) {
                String messageText = bundle.getString("msg");
                showLog(messageText);
            }

        }
    }

    /**
     * 触摸时触发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused EditText, the keyboard is hidden, and the event
        // then goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus(); //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   //获取输入法管理对象
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏输入法
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and then to onTouchEvent, the same order that
        // Activity.dispatchTouchEvent uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断当前焦点视图是否是输入框以及是否被用户点击
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Uses strict comparisons, so a touch exactly on an edge counts as outside. For an
        // EditText at left 40, top 300, 600×120, a touch at (100, 350) returns false, while one at
        // (100, 500) returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断用户点击的区域是否在输入框以内
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null focus or a focused view that is not an EditText keeps the keyboard as it is.
        return false;
    }

    /**
     * 监听根 View 的可视变化
     *
     * @param root     根View
     * @param listener 监听键盘的变化
     */
    public void addOnSoftKeyBoardVisibleListener(final View root, final RegisterActivity.IKeyBoardVisibleListener listener) {
        // Runs on every layout pass of the root, including the ones the keyboard triggers when it
        // opens and closes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect mRect = new Rect();
                root.getWindowVisibleDisplayFrame(mRect);      //获取当前页面窗口的显示范围
                int screenHeight = root.getHeight();
                // For example, a root 2000 px tall with a visible frame of 1200 px gives 2000 −
                // 1200 + 130 = 930. The ratio is 0.6, below 0.8, so the root scrolls up by 930 px.
                int rootInvisibleHeight = screenHeight - (mRect.bottom - mRect.top) + 130;      //屏幕高度和窗口可见区域高度差
                int visibleHeight = mRect.bottom - mRect.top;
                if ((double) visibleHeight / screenHeight < 0.8) {//当可视区域高度/根布局可见高度<0.8，视为键盘为弹出状态
                    root.scrollTo(0, rootInvisibleHeight); // 当键盘出现时，让root根布局往上滑动一定的高度
                } else {
                    // A ratio of 0.8 or more counts as no keyboard and resets the scroll.
                    root.scrollTo(0, 0);
                }
                boolean isVisible = (double) visibleHeight / screenHeight < 0.8;
                // The listener fires only on a change. Because isVisibleForLast starts false, the
                // first call comes when the keyboard first appears.
                if (isVisible != isVisibleForLast) {     //当键盘显隐状态发生改变时，回调监听
                    listener.onSoftKeyBoardVisible(isVisible, rootInvisibleHeight);
                }
                isVisibleForLast = isVisible;
            }
        });
    }

    /**
     * The last visibility seen by the layout listener. It is shared across every listener this
     * method adds.
     */
    public boolean isVisibleForLast;

    /**
     * Callback receiving the new keyboard state and the scroll offset computed above.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean isVisible, int keyBoardHeight);
    }
}
