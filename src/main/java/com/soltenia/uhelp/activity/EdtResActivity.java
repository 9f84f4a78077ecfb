/*
 * Screen that edits an existing resource listing or republishes it as a new one, filled from a
 * LowerResData passed through routing. initView injects the extras, builds the unit and weighing
 * picker lists, and requests categories. initData copies the record into the form and loads the
 * allowed category ids from shared preferences. Category, product-name, unit, weighing and
 * delivery-date choices come from dialogs and pickers that write shared fields such as tipId,
 * nameId, unityId, isWeight and which. On submit, isEdt validates the form and the presenter
 * either adds or edits, reading the remaining values through the ReleaseResView getters;
 * ReleaseSuccess or showError then closes the progress dialog.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.adapter.ReleaseNameAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.LowerResData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UtilsData;
import com.soltenia.uhelp.presenter.ReleaseResPresenter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.ReleaseResView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/activity/EdtResActivity")
public class EdtResActivity extends BaseActivity<ReleaseResPresenter> implements CompoundButton.OnCheckedChangeListener, ReleaseResView {

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    @BindView(R.id.release_name)
    TextView nameEdt;//品名
    @BindView(R.id.tv_symbol)
    TextView tv_symbol;//符号

    @BindView(R.id.release_format)
    EditText formatEdt;//规格

    @BindView(R.id.release_caizhi)
    EditText caizhiEdt;//材质

    @BindView(R.id.release_address)
    EditText addressEdt;//产地

    @BindView(R.id.release_biaozhun)
    EditText biaoZhunEdt;//标准

    @BindView(R.id.release_num)
    EditText numEdt;//数量

    @BindView(R.id.release_remark)
    EditText remarkEdt;//备注

    @BindView(R.id.release_num_dw)
    TextView unityTv;//单位

    @BindView(R.id.lock_radio_group)
    RadioGroup lockGroup;//锁定价格，议价

    @BindView(R.id.release_lock)
    LinearLayout lockLayout;

    @BindView(R.id.radio_btn4)
    RadioButton radioButton;//锁定价格，议价

    @BindView(R.id.time_linearLayout)
    LinearLayout timeLayout;//交货时间

    @BindView(R.id.over_time)
    TextView timeView;//交货时间

    @BindView(R.id.release_jz_tv)
    TextView jzView;//计重方式
    @BindView(R.id.release_type_tv)
    TextView typeTv;//分类

    @BindView(R.id.title_save)
    ImageView saveImg;//保存
    @BindView(R.id.edt_res_price)
    EditText edtPrice;//价格

    @BindView(R.id.edt_res_address)
    EditText edtAddress;//提货地址
    @BindView(R.id.pc_url)
    LinearLayout tipLayout;
    @BindView(R.id.release_btn)
    TextView button;
    @BindView(R.id.title_bar_finish)
    ImageView imageView;


    /**
     * Picker rows built from unityArray in initView; a row's position plus one is the unit id that
     * unityRes returns.
     */
    private List<UtilsData> unityList;
    private List<UtilsData> jzList;
    /**
     * Order matters: index i maps to unityId i+1, matching the unit-name checks in initData.
     */
    private String[] unityArray = {"吨", "支", "米", "块"};
    /**
     * Index 0 means isWeight false and index 1 means true, as applied in showWeiget.
     */
    private String[] widgetArray = {"抄码", "过磅"};
    ReleaseNameAdapter nameAdapter;
    List<ReleaseNameData> nameDataList;//品名数据
    /**
     * Starts as the record's productname_id and is replaced when a name is tapped in
     * showNameDialog; isEdt requires it to be non-empty.
     */
    String nameId;//品名id
    /**
     * Category id; starts as the record's type_id, is changed by the category dialog, and is used
     * to preselect a category and to request product names.
     */
    String tipId;//二级类型id

    /**
     * Never reassigned in this class, so isLock() always returns true.
     */
    private boolean isLock = true;
    /**
     * Passed to addRes and edtRes as the string "0" or "1", set by onCheckedChanged.
     */
    int isCheck = 0;
    private boolean isWeight;
    /**
     * Defaults to 1, the first unit, and stays 1 when the record's unit matches none of the four
     * names.
     */
    int unityId =1;//计量单位
    /**
     * 1 for order pricing, 2 for locked pricing with a delivery date; stays 0 when resource_type
     * is neither "1" nor "2" and no radio button is chosen.
     */
    private int which;
    /**
     * Every category received in setTypeData; typeDataList1 holds the subset shown in the category
     * dialog.
     */
    List<TypeData> typeDataList;//二级类型
    List<TypeData> typeDataList1;
    @Autowired(name = "data")
    LowerResData data;

    @Autowired
    boolean isCopy;//编辑完发布
    String productId;
    /**
     * Category ids parsed from preferences in initData; only categories with these ids appear in
     * the category dialog.
     */
    List<String> tids;
    @Override
    protected ReleaseResPresenter createPresenter() {
        return new ReleaseResPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initView() {
        // Must run first, because it fills data and isCopy from the Intent and every later step
        // reads them.
        ARouter.getInstance().inject(this);
        if (isCopy){
            titleTv.setText("发布");
        }else {
            titleTv.setText("编辑");
            button.setText("确定");
        }

        tipLayout.setVisibility(View.GONE);
        saveImg.setVisibility(View.VISIBLE);

        unityList = new ArrayList<>();
        nameDataList = new LinkedList<>();
        typeDataList = new LinkedList<>();
        typeDataList1 = new LinkedList<>();
        tids = new LinkedList<>();
        jzList = new ArrayList<>();
        for (int i = 0; i < unityArray.length; i++) {
            UtilsData data = new UtilsData();
            data.setTitle(unityArray[i]);
            unityList.add(data);
        }

        for (int i = 0; i < widgetArray.length; i++) {
            UtilsData data = new UtilsData();
            data.setTitle(widgetArray[i]);
            jzList.add(data);
        }
        //二级分类
        presenter.getTypeData();

        // For type "2", radio_btn4 is checked here before initData registers the group listener,
        // so the listener does not run. That is why which, the time row and the remark label are
        // set by hand.
        if (data.getResource_type()!= null){
            if (data.getResource_type().equals("1")){
                remarkView.setText("订单备注");
                which = 1;
                lockLayout.setVisibility(View.VISIBLE);
            }else if (data.getResource_type().equals("2")){
                radioButton.setChecked(true);
                lockLayout.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                timeView.setText(data.getFutures_time());
                which = 2;
                remarkView.setText("锁价备注");
            }
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having created the lists and on data being non-null.
        productId = data.getId();
        tipId = data.getType_id();
        nameEdt.setText(data.getProduct_name());
        nameId = data.getProductname_id();
        formatEdt.setText(data.getGuige());
        caizhiEdt.setText(data.getCaizhi());
        biaoZhunEdt.setText(data.getBiaozhun());

        remarkEdt.setText(data.getBeizhu());
        addressEdt.setText(data.getArea());
        edtPrice.setText(data.getPrice());
        edtAddress.setText(data.getGoods_place());
        numEdt.setText(data.getKucun());
        // The raw unit text is shown first; the checks below only derive unityId, so an unknown
        // unit keeps its text while unityId stays 1.
        unityTv.setText(data.getUnit());
        // "1" means weighed and sets isWeight; any other non-null value shows the first label;
        // null leaves both the view and isWeight unchanged.
        if (data.getLock_weighing() != null){
            if (data.getLock_weighing().equals("1")){
                jzView.setText("过磅");
                isWeight = true;
            }else {
                jzView.setText("抄码");
            }
        }

        if (data.getUnit()!= null){
            if (data.getUnit().equals("吨")){
                unityTv.setText("吨");
                unityId = 1;
            }else  if (data.getUnit().equals("支")){
                unityId = 2;
            }else  if (data.getUnit().equals("米")){
                unityId = 3;
            }else  if (data.getUnit().equals("块")){
                unityId = 4;
            }
        }
        // Expects a bracketed, comma-separated list. For "[3, 7]" the brackets are cut to "3, 7",
        // which is split on commas and trimmed into "3" and "7". A value of two characters or
        // fewer, such as "[]" or the empty default, adds nothing.
        String tidsStr = sharedPre.getValue("tids","");
        if (tidsStr.length()>2){
            String tid = tidsStr.substring(1,tidsStr.length()-1);
            String[] strs= tid.split(",");
            for (int i=0;i<strs.length;i++){
                tids.add(strs[i].trim());
                MLog.i(strs[i].trim());
            }
        }

        //锁价方式
        lockGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radio_btn3 switches to order pricing and hides the date row; radio_btn4 switches
                // to locked pricing and shows it. The date text stays in the view, but getTime
                // returns it only while which is 2.
                switch (checkedId) {
                    case R.id.radio_btn3:
                        timeLayout.setVisibility(View.GONE);
                        which = 1;
                        remarkView.setText("订单备注");
                        break;
                    case R.id.radio_btn4:
                        remarkView.setText("锁价备注");
                        which = 2;
                        timeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    @OnClick({R.id.over_time, R.id.release_btn, R.id.release_num_dw,
            R.id.release_copy, R.id.release_name, R.id.release_jz_tv,
            R.id.release_type_tv, R.id.title_bar_finish})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.release_jz_tv:
                showWeiget();
                break;
            case R.id.over_time:
                showTimeDialog();
                break;
            case R.id.release_num_dw:
                showUnrty();
                break;
            case R.id.release_btn:
                // An account of type "2" whose is_card_c is not 1 gets the verification dialog
                // with state 104 instead of submitting.
                if (TextUtils.equals("2",sharedPre.getValue("type",""))
                        && sharedPre.getValue("is_card_c",0)!=1){
                    AutherState("账号未认证，无法发布资源\n请先去认证",104);
                    return;
                }
                // The progress dialog opened here is closed by ReleaseSuccess or showError.
                if (isEdt()){
                    ProgressDialog.getInstance().showContent(this,"资源发布中...");
                    // Adding sends no productId; editing passes the record's id along with the
                    // same category, name and check values.
                    if (isCopy){
                        presenter.addRes(businessID,appKey,tipId,
                                nameEdt.getText().toString(),nameId, "" + isCheck);
                    }else {
                        presenter.edtRes(businessID,appKey,productId,tipId,
                                nameEdt.getText().toString(),nameId, "" + isCheck);
                    }
                }
                break;
            case R.id.release_name:
                showNameDialog();
                break;
            case R.id.release_copy:
                // Puts a fixed URI on the clipboard under the label "Label".
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newRawUri("Label", Uri.parse("https://portal.example/admin"));
                cmb.setPrimaryClip(clip);
                showToast("复制成功！");
                break;
            case R.id.release_type_tv:
                showTypeDialog();
                break;
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    /**
     * Checks run in the order shown and stop at the first failure with a toast, so at most one
     * message appears per tap.
     */
    private boolean isEdt() {
        if (nameRes().isEmpty()){
            showToast("请选择分类");
            return false;
        }
        if (TextUtils.isEmpty(nameId)){
            showToast("请选择品名");
            return false;
        }
        if (TextUtils.isEmpty(formatRes())){
            showToast("请输入规格");
            return false;
        }
        if (TextUtils.isEmpty(biaoZhuanRes())){
            showToast("请输入标准");
            return false;
        }
        if (priceRes().isEmpty()){
            showToast("请输入价格");
            return false;
        }
        if (TextUtils.isEmpty(addressRes())){
            showToast("请输入产地");
            return false;
        }
        if (TextUtils.isEmpty(numRes())){
            showToast("请输入库存量");
            return false;
        }
        if (unityRes().contains("选择")){
            showToast("请选择单位");
            return false;
        }
        if (TextUtils.isEmpty(goodsPlace())){
            showToast("请输入提货地址");
            return false;
        }


        // The delivery date is required only for locked pricing.
        if (which == 2 && timeView.getText().toString().isEmpty()){
            showToast("请选择预期交货时间");
            return false;
        }

        return true;
    }

    /**
     * 分类
     * @param dataList
     */
    @Override
    public void setTypeData(List<TypeData> dataList) {
        // Appends rather than replaces, so repeated calls accumulate entries. The label then shows
        // the category whose id equals tipId, which must be non-null here.
        typeDataList.addAll(dataList);
        for (int i=0;i<dataList.size();i++){
            if (tipId.equals(dataList.get(i).getId())){
                typeTv.setText(dataList.get(i).getTypename());
            }
        }
    }

    /**
     * 发布成功
     */
    @Override
    public void ReleaseSuccess() {
        ProgressDialog.getInstance().dismiss();
        // The success text depends on isCopy, and the screen closes either way.
        if (isCopy){
            showToast("发布成功~");
        }else {
            showToast("编辑成功~");
        }
        finish();
    }

    @Override
    public void setEdtType(LoginData data) {

    }

    /**
     * 品名数据
     * @param nameData
     */
    @Override
    public void ReleaseNameSuc(List<ReleaseNameData> nameData) {
        // Replaces the previous category's names. This list stays empty until the category
        // dialog's OK triggers a fetch, so before that the name dialog shows no items.
        nameDataList.clear();;
        nameDataList.addAll(nameData);
    }

    //品名
    @Override
    public String nameRes() {
        return nameEdt.getText().toString().trim();
    }

    //规格
    @Override
    public String formatRes() {
        return formatEdt.getText().toString().trim();
    }

    //材质
    @Override
    public String caizhiRes() {
        return caizhiEdt.getText().toString().trim();
    }

    //产地
    @Override
    public String addressRes() {
        return addressEdt.getText().toString().trim();
    }

    //标准
    @Override
    public String biaoZhuanRes() {
        return biaoZhunEdt.getText().toString().trim();
    }

    //数量
    @Override
    public String numRes() {
        return numEdt.getText().toString().trim();
    }

    //备注
    @Override
    public String remarkRes() {
        return remarkEdt.getText().toString().trim();
    }

    //单位
    @Override
    public String unityRes() {
        // Returns the numeric id as text, e.g. "3" after the third unit is chosen.
        return unityId+"";
    }

    //价格
    @Override
    public String priceRes() {
        return edtPrice.getText().toString().trim();
    }

    //提货地址
    @Override
    public String goodsPlace() {
        return edtAddress.getText().toString().trim();
    }

    @Override
    public boolean isLock() {
        return isLock;
    }

    @Override
    public boolean isWidget() {
        return isWeight;
    }

    @Override
    public int getType() {
        return which;
    }

    @Override
    public String getTime() {
        // Returns null unless locked pricing is active.
        if (which == 2){
            return timeView.getText().toString();
        }
        return null;
    }
    @BindView(R.id.remark_view)
    TextView remarkView;

    @Override
    public void showError(String msg, int code) {
        // Also closes the progress dialog opened on submit, so a failed request unblocks the form.
        showToast(msg);
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * 选择分类
     */
    private void showTypeDialog() {
        // Rebuilt on each opening from typeDataList filtered by tids; a category whose id appears
        // twice in tids is added twice.
        typeDataList1.clear();
        Dialog mCartDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_type_recycle);
        TextView tipsView = (TextView) contentView.findViewById(R.id.dialog_type_tips);
        tipsView.setText("单选");
        ImageView canelImg = (ImageView) contentView.findViewById(R.id.dialog_type_cancel);
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_type_ok);
        mCartDialog.setContentView(contentView);
        for (int i=0;i<typeDataList.size();i++){
            String ids = typeDataList.get(i).getId();
            for (int j=0;j<tids.size();j++){
                if (TextUtils.equals(ids,tids.get(j))){
                    typeDataList1.add(typeDataList.get(i));
                }
            }
        }

        //设置默认选中
        for (int i=0;i<typeDataList1.size();i++){
            // These items are the same objects held in typeDataList, so check flags set by earlier
            // taps persist; this loop only adds a check for tipId.
            if (tipId.equals(typeDataList1.get(i).getId())){
                typeDataList1.get(i).setCheck(true);
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        RegisterTwoAdapter adapter = new RegisterTwoAdapter(typeDataList1);
        recyclerView.setAdapter(adapter);
        //设置适配器
        adapter.notifyDataSetChanged();

        //分类
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Updates tipId and the label immediately, so the choice holds even if the dialog
                // is then cancelled.
                tipId = typeDataList1.get(position).getId();
                typeTv.setText(typeDataList1.get(position).getTypename());
                // All flags are cleared first, so the toggle below always leaves the tapped item
                // checked.
                for (int i=0;i<typeDataList1.size();i++){
                    typeDataList1.get(i).setCheck(false);
                }
                if (typeDataList1.get(position).isCheck()){
                    typeDataList1.get(position).setCheck(false);
                }else {
                    typeDataList1.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Stretches the dialog content to the full display width.
        final ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(params);
        mCartDialog.setCanceledOnTouchOutside(true);
        mCartDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCartDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // This later call overrides the earlier true, so taps outside do not close the category
        // dialog.
        mCartDialog.setCanceledOnTouchOutside(false);

        canelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCartDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category "10" also opens LeftoverReleaseActivity; names for the chosen category
                // are requested either way.
                if (TextUtils.equals("10",tipId)){
                    ARouter.getInstance().build("/activity/LeftoverReleaseActivity").navigation();
                }
                // The fetched names arrive in ReleaseNameSuc.
                presenter.getResName(businessID,appKey,tipId);
                mCartDialog.dismiss();
            }
        });
        mCartDialog.show();

    }

    /**
     * 弹出框显示品名
     */
    private void showNameDialog() {
        Dialog mCartDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        TextView titleTv = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView tipsView = (TextView) contentView.findViewById(R.id.dialog_type_tips);
        titleTv.setText("请选择品名");
        tipsView.setText("单选");
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_type_recycle);
        ImageView canelImg = (ImageView) contentView.findViewById(R.id.dialog_type_cancel);
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_type_ok);
        mCartDialog.setContentView(contentView);

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // A new adapter is built on each opening over the current nameDataList.
        nameAdapter = new ReleaseNameAdapter(nameDataList);
        recyclerView.setAdapter(nameAdapter);

        //设置适配器
        nameAdapter.notifyDataSetChanged();
        //品名
        nameAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // The tap itself sets nameId, the name text and the symbol; OK and cancel only
                // close the dialog, so the choice is kept either way.
                nameId = nameDataList.get(position).getId();
                nameEdt.setText(nameDataList.get(position).getName());
                tv_symbol.setText(nameDataList.get(position).getSymbol());
                nameAdapter.setSelectedPosition(position);
                nameAdapter.notifyDataSetChanged();
            }
        });
        final ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(params);
        // Unlike the category dialog, this one closes on outside taps.
        mCartDialog.setCanceledOnTouchOutside(true);
        mCartDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCartDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        canelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCartDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCartDialog.dismiss();
            }
        });
        mCartDialog.show();


    }

    /**
     * 选择单位
     */
    private void showUnrty() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = unityList.size() > 0 ?
                        unityList.get(options1).getTitle() : "";
                unityTv.setText(str);
                // Position plus one: picking the third entry (index 2) gives unityId 3, the same
                // id initData assigns to that unit name.
                unityId = options1+1;
            }
        })

                .setTitleText("选择单位")//标题文字
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20)//设置选项文字大小
                .build();
        pvOptions.setPicker(unityList);
        pvOptions.show();
    }

    /**
     * The checked state becomes isCheck, which submit sends as "1" or "0".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            isCheck = 1;
        }else {
            isCheck = 0;
        }
    }

    /**
     * 选择计重方式
     */
    private void showWeiget() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = jzList.size() > 0 ?
                        jzList.get(options1).getTitle() : "";
                jzView.setText(str);
                // Index 0 clears isWeight and index 1 sets it, mirroring lock_weighing "1" in
                // initData.
                if (options1 == 0){
                    isWeight = false;
                }else {
                    isWeight = true;
                }
            }
        })

                .setTitleText("选择计重方式")//标题文字
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor)) //设置选中项文字颜色
                .setContentTextSize(20)//设置选项文字大小
                .build();
        pvOptions.setPicker(jzList);
        pvOptions.show();
    }

    /**
     * 时间选择器
     */
    private void showTimeDialog() {
        // Opens the picker on the current day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar.set with year, month and day keeps the current time of day, so the range starts
        // now and earlier days cannot be picked.
        startDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month of the year; this is the latest
        // selectable day.
        endDate.set(2030, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stored only as view text; isEdt and getTime read it back from the view.
                timeView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("请选择交货日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.tabSelectedTextColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tabnomerTextColor))//取消按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setTitleBgColor(0xfffafafa)//标题背景颜色
                .setBgColor(0xfffafafa)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")//不显示年月日时分秒标签
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    /**
     * Formats the date as zero-padded year-month-day joined by hyphens, using the default locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getUrl(String url) {
    }

    @Override
    public void onErrorCode(BaseModel resultModel) {

    }

    @Override
    public void showCardState(String cardState, int state) {
    }

    @Override
    public void getCardState(String cardState){

    }

    /**
     * State 103 shows the acknowledge text and the button only dismisses. Any other state, such as
     * 104 from submit, makes the button open RegisterKcsActivity with isEdt true and close this
     * screen.
     */
    private void AutherState(String str,int state) {
        Dialog complainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tipsView = (TextView) contentView.findViewById(R.id.dialog_release_tips);
        TextView autherView = (TextView) contentView.findViewById(R.id.dialog_release_auther);
        ImageView cancelImg = (ImageView) contentView.findViewById(R.id.dialog_release_cancel);
        tipsView.setText(str);
        if (103 == state){
            autherView.setText("知道了");
        }
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        autherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainDialog.dismiss();
                if (103 == state){
                    return;
                }
                ARouter.getInstance().build("/activity/RegisterKcsActivity").withBoolean("isEdt", true).navigation();
                finish();
            }
        });
        // The close icon only dismisses, whatever the state.
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }
}
