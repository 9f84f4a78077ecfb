/*
 * Shows one form for entering or editing an invoice, a delivery address or a payee bank account,
 * chosen by the routed flag extra, and submits it through AddDataPresenter. initView injects the
 * extras, hides the sections that do not apply and, in edit mode, fills the fields from the passed
 * record. initData hands a message to mHandler, which starts a background thread that parses
 * province.json into the three nested lists the region picker needs and posts them back to the
 * main thread. On confirm, onViewClicked builds request maps from the getters and picks an add or
 * edit call on the presenter; addSuccess and edtSuccess close the screen.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BankListData;
import com.soltenia.uhelp.bean.InvoiceListData;
import com.soltenia.uhelp.bean.JsonBean;
import com.soltenia.uhelp.presenter.AddDataPresenter;
import com.soltenia.uhelp.util.GetJsonDataUtil;
import com.soltenia.uhelp.view.AddDataView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@Route(path = "/activity/AddDataActivity")
public class AddDataActivity extends BaseActivity<AddDataPresenter> implements AddDataView {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.data_name_edt)
    EditText dataNameEdt;
    @BindView(R.id.data_idcard_edt)
    EditText dataIdcardEdt;
    @BindView(R.id.data_city_tv)
    TextView dataCityTv;
    @BindView(R.id.data_ads_edt)
    EditText dataAdsEdt;
    @BindView(R.id.data_taitou_edt)
    EditText dataTaitouEdt;
    @BindView(R.id.data_shuihao_edt)
    EditText dataShuihaoEdt;
    @BindView(R.id.data_phone_edt)
    EditText dataPhoneEdt;
    @BindView(R.id.data_com_address)
    EditText dataComAddress;
    @BindView(R.id.data_bank_edt)
    EditText dataBankEdt;
    @BindView(R.id.data_bank_name)
    EditText bankName;
    @BindView(R.id.data_ads_name)
    EditText adsNameEdt;
    @BindView(R.id.data_name_phone)
    EditText adsPhoneEdt;
    @BindView(R.id.data_ok_btn)
    Button dataOkBtn;
    @BindView(R.id.add_ads_title)
    TextView adsTitle;
    @BindView(R.id.add_ads_linear)
    LinearLayout adsLayout;
    @BindView(R.id.add_invoice_title)
    TextView invoiceTitle;
    @BindView(R.id.add_invoice_linear)
    LinearLayout invoiceLayout;
    @BindView(R.id.add_first_linear)
    LinearLayout firstLinear;
    @BindView(R.id.bank_title_tv)
    TextView bankTitleTv;
    @BindView(R.id.bank_number_tv)
    TextView bankNumberTv;
    @BindView(R.id.bank_line)
    View bankLine;
    @BindView(R.id.city_linear)
    LinearLayout cityLinear;
    @BindView(R.id.bank_ads_tv)
    TextView bankAdsTv;

    /**
     * Picker data: provinces at level one, city names per province at level two, and area names
     * per city per province at level three. All three share the province index, and the last two
     * also share the city index. They start empty and are replaced together on the main thread
     * once initJsonData finishes.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Selects the form mode: "invoice", "address" or "bank". Any other value hides no section, and
     * on submit it sends both an address and an invoice. Filled by ARouter injection in initView.
     */
    @Autowired
    String flag;
    /**
     * True when editing an existing record; the matching invoiceData, dataBean or bankBean must
     * then be present, since initView and the submit path read it without null checks.
     */
    @Autowired
    boolean isEdt = false;

    @Autowired
    InvoiceListData invoiceData;
    @Autowired
    AddressDataBean dataBean;
    @Autowired
    BankListData bankBean;

    @Override
    protected AddDataPresenter createPresenter() {
        return new AddDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_data;
    }

    @Override
    protected void initView() {
        // Injection must run first, because every branch below reads flag and the edit records.
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("补充资料");
        // Invoice mode hides only the address block; the first block and the invoice block stay
        // visible.
        if (flag.equals("invoice")) {
            adsTitle.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
            if(isEdt){
                dataTaitouEdt.setText(invoiceData.getCompany_name());
                // Puts the cursor after the prefilled company name.
                dataTaitouEdt.setSelection(invoiceData.getCompany_name().length());
                dataShuihaoEdt.setText(invoiceData.getNumber());
                dataPhoneEdt.setText(invoiceData.getPhone());
                dataComAddress.setText(invoiceData.getAddress());
                dataBankEdt.setText(invoiceData.getBank_card());
                bankName.setText(invoiceData.getBank_name());
            }
        } else if (flag.equals("address")) {
            // Address mode hides the first block and the invoice block, leaving only the address
            // block.
            firstLinear.setVisibility(View.GONE);
            invoiceTitle.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
            if(isEdt){
                adsNameEdt.setText("" + dataBean.getReceiving_name());
                adsPhoneEdt.setText(dataBean.getReceiving_phone());
                dataCityTv.setText(dataBean.getReceiving_address());
                dataAdsEdt.setText(dataBean.getDetailed_address());
            }
        } else if (flag.equals("bank")) {
            invoiceTitle.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
            bankLine.setVisibility(View.GONE);
            cityLinear.setVisibility(View.GONE);
            adsTitle.setText("收款资料");
            bankTitleTv.setText("账户名称");
            bankNumberTv.setText("收款账号");
            bankAdsTv.setText("开户银行");
            if(isEdt){
                adsNameEdt.setText(bankBean.getUnit_name());
                adsPhoneEdt.setText(bankBean.getNumber());
                dataAdsEdt.setText(bankBean.getBank_name());
            }else {
                adsNameEdt.setHint("请输入账户名称");
                adsPhoneEdt.setHint("请输入银行卡号");
                dataAdsEdt.setHint("请输入开户行名称");
            }
        }
    }

    /**
     * Only queues the load; the picker lists stay empty until the background parse posts its
     * results, so a picker opened before then gets empty lists.
     */
    @Override
    protected void initData() {
        // starts loading the province/city/area data
        mHandler.sendEmptyMessage(17);
    }

    @Override
    public void showError(String errorMsg, int code) {
        showToast(errorMsg);
    }

    /**
     * Model error codes are ignored here; failures surface only through showError, as a toast.
     */
    @Override
    public void onErrorCode(BaseModel model) {
    }

    /**
     * Time of the last accepted click in ms. Clicks within FAST_CLICK_DELAY_TIME (1500 ms) of it
     * are dropped: after a click at 0, one at 1000 ms is ignored and one at 1600 ms goes through.
     * The initial 0 lets the first click pass.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;

    @OnClick({R.id.title_bar_finish, R.id.data_city_tv, R.id.data_ok_btn})
    public void onViewClicked(View view) {
        // One window covers all three buttons, so tapping back within 1.5 s of opening the picker
        // is also ignored.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.data_city_tv:
                showPickerView();
                break;
            case R.id.data_ok_btn:
                // Both the address map and the invoice map are built on every submit; the branch
                // below decides which one, if either, is sent.
                Map<String, Object> addressMap = new HashMap<>();
                addressMap.put("sign", "youxie");
                addressMap.put("yewuId", businessID);
                addressMap.put("appkey", appKey);
                addressMap.put("receiving_address", getCity());
                addressMap.put("detailed_address", getAddress());
                addressMap.put("receiving_name", getAdsName());
                addressMap.put("receiving_phone", getAdsPhone());
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("company_name", getTaiTou());
                map.put("number", getShuiHao());
                map.put("phone", getPhone());
                map.put("address", getCompAds());
                map.put("bank_card", getBankId());
                map.put("bank_name", getBankName());
                // Edit calls add the record id to the same map so the presenter targets the
                // existing entry.
                if (flag.equals("invoice")) {
                    if(isEdt){
                        map.put("invoice_id",invoiceData.getId());
                        presenter.invoiceEditPost(map);
                    }else {
                        presenter.invoiceAddPost(map);
                    }
                } else if (flag.equals("address")) {
                    if(isEdt){
                        addressMap.put("address_id",dataBean.getId());
                        presenter.addressEditPost(addressMap);
                    }else {
                        presenter.addressAddPost(addressMap);
                    }
                } else if (flag.equals("bank")) {
                    // Bank mode reads the relabelled address fields: the name field as unit_name,
                    // the phone field as number and the detail field as bank_name.
                    Map<String, Object> bankMap = new HashMap<>();
                    bankMap.put("sign", "youxie");
                    bankMap.put("yewuId", businessID);
                    bankMap.put("appkey", appKey);
                    bankMap.put("unit_name", getAdsName());
                    bankMap.put("number", getAdsPhone());
                    bankMap.put("bank_name", getAddress());
                    if(isEdt){
                        bankMap.put("collection_id",bankBean.getId());
                        presenter.collectionEditPost(bankMap);
                    }else {
                        presenter.collectionAddPost(bankMap);
                    }
                } else {
                    //常用地址
                    addressMap.put("name", getNmae());
                    // The fallback mode also adds the name and ID-card fields from the first
                    // block, then sends both the address request and the invoice request.
                    addressMap.put("card_number", getIdCard());
                    presenter.addressAddPost(addressMap);
                    //发票
                    presenter.invoiceAddPost(map);
                }
                break;
        }
    }

    /**
     * The only getter that trims; the other getters return the raw field text.
     */
    private String getBankName() {
        return bankName.getText().toString().trim();
    }

    /**
     * Builds a fresh three-column picker over the current lists on each call. It writes the chosen
     * province, city and area, joined by single spaces, into dataCityTv, which getCity later
     * submits as receiving_address.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + " " +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "")
                        + " " +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3) : "");
                // A level with no data adds nothing between its separators, so with nothing loaded
                // the field shows just the two spaces.
                dataCityTv.setText(tx);
            }
        })
                .setTitleText("请选择所在地")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();

        // The level-two and level-three lists must stay index-aligned with level one, because the
        // selection lookups above depend on it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the background thread: loads province.json through GetJsonDataUtil, parses it, and
     * flattens each province's cities and their areas into lists aligned by index. For example, if
     * the second province's first city has three areas, cityItems.get(1).get(0) is that city's
     * name and areaItems.get(1).get(0) is a three-element list.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
        // The fields are assigned on the main thread through mHandler, so the three lists change
        // together in one main-thread step after they are complete.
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
     * Guards against a second load: handleMessage starts the parse thread only while this is null,
     * and the shown code never clears it.
     */
    private Thread thread;
    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * Runnables run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This message code is the only one handled, and initData sends it once.
            if (msg.what == 17) {
                if (thread == null) {
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonData();
                        }
                    });
                    thread.start();
                }
            }
        }
    };

    /**
     * Parses a JSON array of province objects with Gson, one JsonBean per element. Any failure is
     * printed and the entries parsed so far are returned, so bad data gives a shorter or empty
     * list instead of an exception.
     */
    public ArrayList<JsonBean> parseData(String result) {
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

    /**
     * Each getter returns the current text of one field. In bank mode getAdsName, getAdsPhone and
     * getAddress carry the account name, account number and bank name.
     */
    @Override
    public String getNmae() {
        return dataNameEdt.getText().toString();
    }

    @Override
    public String getIdCard() {
        return dataIdcardEdt.getText().toString();
    }

    @Override
    public String getCity() {
        return dataCityTv.getText().toString();
    }

    @Override
    public String getAddress() {
        return dataAdsEdt.getText().toString();
    }

    @Override
    public String getTaiTou() {
        return dataTaitouEdt.getText().toString();
    }

    @Override
    public String getShuiHao() {
        return dataShuihaoEdt.getText().toString();
    }

    @Override
    public String getPhone() {
        return dataPhoneEdt.getText().toString();
    }

    @Override
    public String getCompAds() {
        return dataComAddress.getText().toString();
    }

    @Override
    public String getBankId() {
        return dataBankEdt.getText().toString();
    }

    @Override
    public String getAdsName() {
        return adsNameEdt.getText().toString();
    }

    @Override
    public String getAdsPhone() {
        return adsPhoneEdt.getText().toString();
    }

    /**
     * Both success callbacks just close the screen; no result is set for the caller.
     */
    @Override
    public void edtSuccess() {
        finish();
    }

    @Override
    public void addSuccess() {
        finish();
    }
}
