/*
 * First step of a registration form: it collects a name, phone, yzm code, a picked region, a
 * detailed address and a password entered twice, checks them in order, and passes a RegisterData
 * to the SelectPagerListener as page 1. initData sends a message to mHandler. The handler starts
 * one background thread that parses the province.json asset into three aligned lists (provinces,
 * the cities of each province, the areas of each city) and posts them back to the handler's
 * thread. showPickerView reads those lists for a three-level picker. The send_message button
 * checks the phone before asking the presenter to send a message, and presenter callbacks come
 * back through the RegisterOneView methods, mostly as toasts.
 */
package com.soltenia.uhelp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.DialogListAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RegisterData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.RegisterSucData;
import com.soltenia.uhelp.interfaces.SelectPagerListener;
import com.soltenia.uhelp.presenter.RegisterOnePresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.util.RegexUtils;
import com.soltenia.uhelp.view.RegisterOneView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements RegisterOneView so that RegisterOnePresenter, built with this fragment in
 * createPresenter, can read the form through the getters and report results through the callbacks.
 */
public class RegisterFragmentOne extends BaseFragment<RegisterOnePresenter> implements RegisterOneView {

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

    /**
     * Receives the filled RegisterData after a valid next click; while it is null, a valid next
     * click does nothing.
     */
    SelectPagerListener listener;
    /**
     * Regions delivered by RegisterRegionDataSuc and shown by showRegionDialog; each delivery
     * appends, so repeated deliveries accumulate duplicates.
     */
    List<RegisterRegionData> list = new LinkedList<>();

    /**
     * Picker levels, replaced as a set when parsing finishes and empty until then.
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the area names of city c in province i.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Non-null once the parse has been started, so initJsonData runs only once per fragment
     * instance.
     */
    private Thread thread;

    public void setSelectPagerListener(SelectPagerListener listener) {
        this.listener = listener;
    }

    @Override
    protected RegisterOnePresenter createPresenter() {
        return new RegisterOnePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_one;
    }

    @Override
    protected void initData() {
        // Hands off to mHandler, whose 0x11 case starts the parse thread at most once.
        mHandler.sendEmptyMessage(0x11);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. The
     * same handler later runs the Runnable that publishes the parsed lists, so the option fields
     * are written on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x11:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the handler's thread; the lists it builds stay local
                                // until they are posted back.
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
    protected void initView(View view) {

    }

    @OnClick({R.id.register_address,R.id.register_next_btn,R.id.send_message})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.register_next_btn:
                // isEmpty returns true only when every field passes; on any failure it has already
                // shown a toast.
                if (isEmpty()){
                    RegisterData data = new RegisterData();
                    data.setName(getName());
                    data.setPhone(getPhone());
                    data.setCode(getYzm());
                    data.setAddress(getAddress());
                    data.setDetailed_addr(getAddressInfo());
                    // Same value as getPass here, since isEmpty has just checked that the two
                    // match.
                    data.setPassword(getPassAgain());
                    if (listener != null){
                        listener.SelectPager(1,data);
                    }
                }
                break;
            case R.id.register_address:
                showPickerView();
                break;
            case R.id.send_message:
                // The phone is checked before any request, so an invalid number only produces a
                // toast.
                if (RegexUtils.isPhoneNumber(getPhone())){
                    mPresenter.sendMessage();
                }else {
                    mToast("请输入正确的手机号~");
                }
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so each click shows at most one
     * toast. Only the first password is tested for emptiness, and the match check then covers the
     * second. Both are compared after trimming, so "abc" and "abc " count as equal.
     */
    private boolean isEmpty() {
        if (TextUtils.isEmpty(getName())){
            mToast("请输入姓名");
            return false;
        }
        if (!RegexUtils.isPhoneNumber(getPhone())){
            mToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(getYzm())){
            mToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(getAddress())){
            mToast("请选择所在地");
            return false;
        }
        if (TextUtils.isEmpty(getAddressInfo())){
            mToast("请输入详细地址");
            return false;
        }
        if (TextUtils.isEmpty(getPass())){
            mToast("请输入密码");
            return false;
        }
        if (!TextUtils.equals(getPass(),getPassAgain())){
            mToast("两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Each getter trims, so a field holding only spaces reads as empty in isEmpty.
     */
    @Override
    public String getName() {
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
    public String getAddress() {
        // Reads the TextView that the picker or the region dialog fills.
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
    public void sendMessageSuc(String data) {
        mToast(data);
    }

    @Override
    public void RegisterRegionDataSuc(List<RegisterRegionData> data) {
        list.addAll(data);
    }

    /**
     * Builds a new picker on every click, loaded with whatever the three option lists hold at that
     * moment; before the parse has been published they are empty.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size()>0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        +" "+
                        (options2Items.size()>0 &&
                        options2Items.get(options1).size()>0 ?
                        options2Items.get(options1).get(option2) : "")
                        +" "+
                        (options2Items.size()>0 &&
                        options3Items.get(options1).size()>0 &&
                        options3Items.get(options1).get(option2).size()>0 ?
                        options3Items.get(options1).get(option2).get(options3) : "");


                // tx joins province, city and area with single spaces. For example, indices
                // (0,1,2) give the name of province 0, its second city and that city's third area.
                // A level with no data contributes empty text, so with all lists empty tx is two
                // spaces, which getAddress trims to empty and isEmpty then rejects.
                addressEdt.setText(tx);
            }
        })

                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))//分切线的颜色
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))//当前item选中字体颜色
                .setContentTextSize(20)
                .build();

        // The three lists must keep the same shape, because the picker indexes the second level by
        // the first selection and the third level by both.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the background thread. It flattens each parsed province into city names and per-city
     * area lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /*
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        // All three levels are built locally and published together on the main thread, so
        // index i stays aligned in all three.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The area names go into a fresh list, so the picker's lists do not share list
                // objects with the parsed beans.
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

        // Publishing through mHandler writes the option fields on the handler's thread, where
        // showPickerView reads them. The post never runs if onDestroy has already cleared the
        // handler's queue.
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
     * Parses a JSON array string element by element with Gson. Any exception is caught and
     * printed, so the caller gets the entries parsed before the failure, possibly none, and never
     * null.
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
        super.onDestroy();
        // Drops a pending start message and any publish post not yet run, so the option fields are
        // not assigned after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Bottom sheet listing the regions held in list; tapping a row writes that region's name into
     * the address view and closes the sheet.
     */
    private void showRegionDialog(){
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview, null);
        bottomDialog.setContentView(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_listview_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DialogListAdapter dialogListAdapter = new DialogListAdapter(list);
        recyclerView.setAdapter(dialogListAdapter);
        dialogListAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                addressEdt.setText(list.get(position).getName());
                bottomDialog.dismiss();
            }
        });
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.my_line_color)));
        // The content view has layout params only after setContentView attaches it, so sizing
        // follows that call. The sheet spans the full screen width and half its height.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * This step's form has no inputs for these values, so each of these getters returns null.
     */
    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getZhiWei() {
        return null;
    }

    @Override
    public String getparentPhone() {
        return null;
    }

    @Override
    public String getPhoneInfo() {
        return null;
    }

    @Override
    public String getPhoneType() {
        return null;
    }

    @Override
    public String getLinePhone() {
        return null;
    }

    @Override
    public String registrationId() {
        return null;
    }

    @Override
    public String getRegistrationId() {
        return null;
    }

    @Override
    public void showError(String erromsg, int code) {
        mToast(erromsg);
    }

    @Override
    public void LoginSuccess(LoginData data) {

    }

    @Override
    public void RegisterSuccess(RegisterSucData data) {

    }
}
