/*
 * A form screen for publishing a resource listing (category, name, specs, price, quantity, unit
 * and addresses) and submitting it through ReleaseResPresenter. initData parses the account's
 * saved category ids and asks the presenter for the copy link, the authorization state and the
 * category list. The presenter answers through the ReleaseResView callbacks, which fill
 * typeDataList, nameDataList, state and copyUrl. Bottom-sheet dialogs and pickers then fill the
 * fields in a set order: a category must be chosen before a name, because choosing a category is
 * what loads the name list. On submit, isEdt validates the fields, presenter.addRes is called, and
 * the presenter reads the remaining values back through the view getters.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.adapter.ReleaseNameAdapter;
import com.soltenia.uhelp.adapter.ResBoxAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UtilsData;
import com.soltenia.uhelp.presenter.ReleaseResPresenter;
import com.soltenia.uhelp.util.KeyboardUtils;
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

/**
 * Registered under this ARouter path so other screens can open it by path, the same way this class
 * opens the leftover-release and registration screens.
 */
@Route(path = "/activity/ReleaseActivity")
public class ReleaseActivity extends BaseActivity<ReleaseResPresenter> implements ReleaseResView, CompoundButton.OnCheckedChangeListener {
    /**
     * Id of the chosen category; empty means none is chosen, and both the name picker and isEdt
     * refuse to go on. The type dialog compares it with a new pick to decide whether to reload
     * names, and setEmpty resets it.
     */
    String tipId = "";
    @BindView(R.id.release_type_tv)
    TextView typeTv;
    @BindView(R.id.release_name)
    TextView nameEdt;
    @BindView(R.id.release_address)
    EditText addressEdt;
    @BindView(R.id.release_biaozhun)
    EditText biaoZhunEdt;
    @BindView(R.id.release_caizhi)
    EditText caizhiEdt;
    @BindView(R.id.release_format)
    EditText formatEdt;
    @BindView(R.id.edt_res_price)
    EditText edtPrice;
    @BindView(R.id.tv_symbol)
    TextView tv_symbol;
    @BindView(R.id.edt_res_address)
    EditText edtAddress;
    @BindView(R.id.title_save)
    ImageView saveImg;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.release_num)
    EditText numEdt;
    @BindView(R.id.release_remark)
    EditText remarkEdt;
    @BindView(R.id.release_num_dw)
    TextView unityTv;
    @BindView(R.id.release_jz_tv) //计重
            TextView jzView;
    @BindView(R.id.title_bar_finish)
    ImageView imageView;
    @BindView(R.id.release_lock)
    LinearLayout lockLayout;
    @BindView(R.id.lock_radio_group)
    RadioGroup lockGroup;
    @BindView(R.id.time_linearLayout)
    LinearLayout timeLayout;
    @BindView(R.id.over_time)
    TextView timeView;
    @BindView(R.id.number_title_view)
    TextView numTitle;
    @BindView(R.id.tv_pc_url)
    TextView tvPcUrl;
    @BindView(R.id.remark_view)
    TextView remarkView;
    /**
     * Listing mode: 1 means stock and 2 means price lock. Mode 2 shows the delivery-date row and
     * makes the date required. It stays 0 until initData, getCardState or the radio group sets it.
     */
    private int which;  //1，库存  2：锁价

    /**
     * Used only in the category-edit dialog. carString is non-empty while 货运 is checked, which
     * blocks every other pick. otherString holds the last category checked, which blocks checking
     * 货运 after it.
     */
    private String carString, otherString; //carString:已选的货运分类  otherString:最近选中的分类
    /**
     * Created in each showTypeDialog call. showTypeEdtDialog notifies it, so it must already exist
     * when that dialog is used.
     */
    private RegisterTwoAdapter typeAdapter;
    private ReleaseNameAdapter nameAdapter;
    /**
     * Sent to addRes as "1" or "0", written by onCheckedChanged.
     */
    private int isCheck = 1; //1 公开  0内部 //是否公开 默认公开
    /**
     * False for the first weighing option and true for the second; returned by isWidget.
     */
    private boolean isWeight;  //是否计重
    private List<UtilsData> unityList = new ArrayList<>(); //单位List
    private List<UtilsData> jzList = new ArrayList<>(); //计重方式List
    private List<ReleaseNameData> nameDataList = new LinkedList<>(); //品名List
    /**
     * typeDataList holds every category from the presenter minus the two names that setTypeData
     * filters out. typeDataList1 holds the subset whose ids are in tids, followed by a trailing
     * "编辑" entry, and is what the type dialog shows.
     */
    private List<TypeData> typeDataList = new LinkedList<>(), typeDataList1 = new LinkedList<>();
    /**
     * Category ids the account may publish under, taken from the "tids" preference. The edit
     * dialog replaces them on submit.
     */
    private List<String> tids = new LinkedList<>();
    /**
     * Authorization code set by showCardState or getCardState. 104, 103 and 102 trigger the
     * not-verified, under-review and rejected messages; any other value lets the category dialog
     * open.
     */
    private int state = 101;//默认认证成功
    /**
     * One-based index into unityArray. The unit picker stores options1 + 1, so the default 1
     * matches the first entry and picking the third entry gives 3.
     */
    private int unitId = 1; //数量id 默认是吨
    /**
     * Default link for the copy button, used until getUrl replaces it with the presenter's value.
     */
    private String copyUrl = "https://release-portal.example/admin"; //复制链接地址
    private String[] unityArray = {"吨", "支", "米", "块"};
    private String[] widgetArray = {"抄码", "过磅"};



    @Override
    protected ReleaseResPresenter createPresenter() {
        return new ReleaseResPresenter(this);
    }

    /**
     * Sets the title, shows the save icon and applies the hint style to every input. The radio
     * listener switches the labels, hints and date row between stock and price-lock modes.
     */
    @Override
    protected void initView() {
        titleTv.setText("发布资源");
        saveImg.setVisibility(View.VISIBLE);
        setHintText(remarkEdt.getHint().toString(), remarkEdt);
        setHintText(typeTv.getHint().toString(), typeTv);
        setHintText(nameEdt.getHint().toString(), nameEdt);
        setHintText(formatEdt.getHint().toString(), formatEdt);
        setHintText(caizhiEdt.getHint().toString(), caizhiEdt);
        setHintText(biaoZhunEdt.getHint().toString(), biaoZhunEdt);
        setHintText(addressEdt.getHint().toString(), addressEdt);
        setHintText(numEdt.getHint().toString(), numEdt);
        setHintText(edtPrice.getHint().toString(), edtPrice);
        setHintText(edtAddress.getHint().toString(), edtAddress);
        setHintText(unityTv.getHint().toString(), unityTv);
        // Displays the spec text as typed, so no password-style masking applies to this field.
        formatEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        //库存1，预锁2
        lockGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two radio ids are handled. Stock mode hides the date row, and lock mode
                // shows it so isEdt can require a date.
                switch (i) {
                    case R.id.radio_btn3: //库存
                        timeLayout.setVisibility(View.GONE);
                        which = 1;
                        numTitle.setText("库存");
                        numEdt.setHint("请输入库存量");
                        remarkView.setText("订单备注");
                        remarkEdt.setHint("可注明付款、结算、提货等条件及额外情况");
                        break;
                    case R.id.radio_btn4: //锁价
                        numTitle.setText("数量");
                        numEdt.setHint("请输入到货数量");
                        remarkView.setText("锁价备注");
                        remarkEdt.setHint("可注明有效锁价期限、付款、结算、提货等条件及额外情况");
                        which = 2;
                        timeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    /**
     * Re-checks authorization each time the screen comes back to the foreground when the saved
     * account type is "2", so state reflects any change made while the user was away.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //认证是否还有权限
        if (TextUtils.equals(sharedPre.getValue("type", ""), "2")) {
            presenter.getAutherState(businessID, appKey);
        }

    }

    /**
     * Fires the async requests first; their results arrive later through getUrl,
     * showCardState/getCardState and setTypeData.
     */
    @Override
    protected void initData() {
        presenter.getUrl(businessID, appKey);
        //默认公开
        if (!TextUtils.equals(sharedPre.getValue("type", ""), "1")) {
            isCheck = 1;
            which = 1;
            presenter.getAutherState(businessID, appKey);
            remarkView.setText("订单备注");
        }

        // Expects the bracketed list written by setEdtType. For example, "[3, 7]" loses its first
        // and last characters to give "3, 7", which splits into "3" and " 7" and trims to ids 3
        // and 7. A stored value of two characters or fewer, such as "[]" or "", leaves tids empty.
        String tidString = sharedPre.getValue("tids", ""); //分类 id
        int lenth = tidString.length();
        if (lenth > 2) {
            tidString = tidString.substring(1, tidString.length() - 1);
            String[] tid = tidString.split(",");
            for (int i = 0; i < tid.length; i++) {
                String str = tid[i];
                tids.add(str.trim());
            }
        }

        // The category list arrives later through setTypeData.
        presenter.getTypeData();
        // Picker lists follow the array order, which is what ties picker index to unitId and to
        // isWeight.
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


    }

    /**
     * Single dispatcher for all bound clicks.
     */
    @OnClick({R.id.release_btn, R.id.release_type_tv, R.id.title_bar_finish, R.id.release_name, R.id.release_num_dw, R.id.release_jz_tv, R.id.release_copy, R.id.over_time})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.over_time: //预计交货时间
                showTimeDialog();
                break;
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.release_type_tv://分类
                // Opening the category dialog needs a login (non-empty appKey) and then an
                // authorization state other than 104, 103 or 102. Otherwise the matching dialog is
                // shown instead.
                if (TextUtils.isEmpty(appKey)) {
                    ProgressDialog.getInstance().showLoginDialog(this);
                    return;
                }

                if (104 == state) {
                    AutherState("账号未认证，无法发布资源\n请先去认证", state);
                }else if (103 == state) {
                    AutherState("账号认证审核中，请耐心等待", state);
                }else if (102 == state) {
                    AutherState("账号认证审核失败，无法发布资源\n请去认证", state);
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.release_name: //品名
                // The name list is loaded per category, so names cannot be picked before a
                // category.
                if (TextUtils.isEmpty(tipId)) {
                    showToast("请先选择分类");
                    return;
                }
                showNameDialog();
                break;
            case R.id.release_num_dw: //数量单位
                KeyboardUtils.hideKeyboard(numEdt);
                showUnrty();
                break;
            case R.id.release_jz_tv: //计重方式
                showWeiget();
                break;
            case R.id.release_copy: //复制地址
                // Puts copyUrl on the clipboard as a raw URI clip.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(copyUrl));
                cm.setPrimaryClip(mClipData);
                showToast("复制成功！");
                break;
            case R.id.release_btn://提交信息
                // Submission is blocked only for states 104 and 103; other states go on to field
                // validation. A loading dialog is shown before addRes, and ReleaseSuccess, or
                // showError when appKey is non-empty, dismisses it.
                if (104 == state) {
                    showToast("账号未认证，无法发布资源");
                    return;
                }
                if (103 == state) {
                    showToast("认证审核中，请耐心等待");
                    return;
                }
                if (isEdt()) {
                    ProgressDialog.getInstance().showContent(this, "资源发布中...");
                    presenter.addRes(businessID, appKey, tipId, nameEdt.getText().toString(), nameId, isCheck + "");

                }
                break;
        }

    }

    /**
     * Checks the required fields in a fixed order, and the first failure shows its toast and
     * returns false. Remark, weighing method and public flag are not checked. Of the quantity
     * values, only empty text or exactly "0" is refused.
     */
    private boolean isEdt() {
        if (TextUtils.isEmpty(tipId)) {
            showToast("请选择分类");
            return false;
        }
        if (nameRes().isEmpty()) {
            showToast("请选择品名");
            return false;
        }
        if (formatRes().isEmpty()) {
            showToast("请输入规格");
            return false;
        }
        if (caizhiRes().isEmpty()) {
            showToast("请输入材质");
            return false;
        }
        if (biaoZhuanRes().isEmpty()) {
            showToast("请输入标准");
            return false;
        }
        if (priceRes().isEmpty()) {
            showToast("请输入价格");
            return false;
        }
        if (addressRes().isEmpty()) {
            showToast("请输入产地");
            return false;
        }
        if (goodsPlace().isEmpty()) {
            showToast("请输入提货地址");
            return false;
        }
        if (numRes().isEmpty() || TextUtils.equals("0", numRes())) {
            showToast("请输入库存量");
            return false;
        }

        // The unit is checked by its displayed text, which setEmpty can clear while unitId keeps
        // its last value.
        if (TextUtils.isEmpty(unityTv.getText().toString().trim())) {
            showToast("请选择单位");
            return false;
        }

        // A delivery date is required only in price-lock mode.
        if (which == 2 && timeView.getText().toString().isEmpty()) {
            showToast("请选择预期交货时间");
            return false;
        }

        return true;
    }

    /**
     * Id of the picked name, set only by the name dialog and passed to addRes with the displayed
     * name.
     */
    String nameId;

    /**
     * Replaces the hint with a spanned copy sized at 14dp (the true flag means dip), so the hint
     * size does not follow the field's text size. It also applies the shared hint color.
     */
    private void setHintText(String text, TextView textView) {
        SpannableString ss = new SpannableString(text);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        textView.setHintTextColor(getResources().getColor(R.color.tips_color));
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(new SpannedString(ss));
    }

    /**
     * Called with the presenter's category list. It drops the "下料加工" entries from the incoming
     * list in place, appends the rest to typeDataList, then drops "货运" entries from typeDataList.
     * Each call appends, so entries from earlier calls stay.
     */
    @Override
    public void setTypeData(List<TypeData> list) {
        //将下料加工去除
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTypename().equals("下料加工")) {
                list.remove(i);
            }
        }
        typeDataList.addAll(list);
        //将货运去除
        for (int i = 0; i < typeDataList.size(); i++) {
            if (typeDataList.get(i).getTypename().equals("货运")) {
                typeDataList.remove(i);
            }
        }
    }


    /**
     * Closes the loading dialog, then offers to keep the filled form for a similar listing. "保留"
     * just closes the prompt, while "不保留" clears the fields and closes the screen.
     */
    @Override
    public void ReleaseSuccess() { //添加资源成功
        ProgressDialog.getInstance().dismiss();
        new MaterialDialog.Builder(ReleaseActivity.this).title("发布成功").content("如果继续发布类似资源建议保留").positiveText("保留").negativeText("不保留").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setEmpty();
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * Clears tipId, so a category must be picked again before names, and empties the text fields.
     * The weighing choice, delivery date, nameId and unitId are left unchanged.
     */
    private void setEmpty() {
        tipId = "";
        typeTv.setText("");
        nameEdt.setText("");
        formatEdt.setText("");
        caizhiEdt.setText("");
        biaoZhunEdt.setText("");
        addressEdt.setText("");
        numEdt.setText("");
        remarkEdt.setText("");
        edtPrice.setText("");
        edtAddress.setText("");
        unityTv.setText("");
    }

    /**
     * Refills the existing list instance instead of replacing it, so an adapter built on
     * nameDataList sees the new names.
     */
    @Override
    public void ReleaseNameSuc(List<ReleaseNameData> list) {
        nameDataList.clear();
        nameDataList.addAll(list);
    }


    /**
     * The getters below return trimmed field text, so isEdt treats input made only of whitespace
     * as empty.
     */
    @Override
    public String nameRes() {
        return nameEdt.getText().toString().trim();
    }

    @Override
    public String formatRes() {
        return formatEdt.getText().toString().trim();
    }

    @Override
    public String caizhiRes() {
        return caizhiEdt.getText().toString().trim();
    }

    @Override
    public String addressRes() {
        return addressEdt.getText().toString().trim();
    }

    @Override
    public String biaoZhuanRes() {
        return biaoZhunEdt.getText().toString().trim();
    }

    @Override
    public String numRes() {
        return numEdt.getText().toString().trim();
    }

    @Override
    public String remarkRes() {
        return remarkEdt.getText().toString().trim();
    }

    /**
     * Returns the unit index as a string, such as "1" for the first unit.
     */
    @Override
    public String unityRes() { //数量单位id
        return unitId + "";
    }

    @Override
    public String priceRes() { //价格
        return edtPrice.getText().toString().trim();
    }

    @Override
    public String goodsPlace() { //提货地址
        return edtAddress.getText().toString().trim();
    }

    /**
     * Hides the lock options and stores the code, then shows the dialog that matches 104, 103 or
     * 102. For 103 without a login, the login dialog is shown instead. Other codes are only
     * stored.
     */
    @Override
    public void showCardState(String message, int state) {
        lockLayout.setVisibility(View.GONE); //隐藏
        this.state = state;
        if (104 == state) {
            AutherState("账号未认证，无法发布资源\n请先去认证", state);
        } else if (103 == state) {
            if (TextUtils.isEmpty(appKey)) {
                ProgressDialog.getInstance().showLoginDialog(this);
            } else {
                AutherState("账号认证审核中，请耐心等待", state);
            }
        } else if (102 == state) {
            AutherState("账号认证审核失败，无法发布资源\n请去认证", state);
        }
    }

    /**
     * A reply of "0" sets state 104 and asks for re-registration. Any other reply restores stock
     * mode and state 101, saves 101 under "AutherState" and shows the lock options.
     */
    @Override
    public void getCardState(String msg) {
        //"0" 表示未认证
        if (TextUtils.equals("0", msg)) { //认证失败了，需要重新认证
            state = 104;
            AutherState("由于系统升级，之前的认证资料不被使用，请重新提交注册认证资料。", 104);
        } else {
            which = 1;
            state = 101;
            sharedPre.setValue("AutherState", 101);
            lockLayout.setVisibility(View.VISIBLE); //显示

        }
    }

    /**
     * Replaces the copy link and shows it after the fixed prompt text.
     */
    @Override
    public void getUrl(String msg) {
        this.copyUrl = msg;
        tvPcUrl.setText("提示:去PC端可以批量发布哦~" + msg);
    }

    /**
     * Stores the ids in List.toString form, the bracketed format that initData parses.
     */
    @Override
    public void setEdtType(LoginData data) {
        sharedPre.setValue("tids", data.getTids().toString());
    }

    @Override
    public boolean isWidget() {
        return isWeight;
    }

    @Override
    public int getType() {
        return which;
    }

    /**
     * Returns the chosen date text in price-lock mode and null in any other mode.
     */
    @Override
    public String getTime() {
        if (which == 2) return timeView.getText().toString();
        else return null;
    }


    /**
     * Rebuilds typeDataList1 on every opening from the categories whose ids appear in tids, in
     * typeDataList order, and then appends the "编辑" entry. For example, typeDataList ids [1,2,3]
     * with tids [3,1] give [1, 3, 编辑].
     */
    private void showTypeDialog() {
        typeDataList1.clear();
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);
        TextView typeTips = contentView.findViewById(R.id.dialog_type_tips);
        typeTips.setText("");
        ImageView colseImg = contentView.findViewById(R.id.dialog_type_cancel);
        TextView okTv = contentView.findViewById(R.id.dialog_type_ok);
        bottomDialog.setContentView(contentView);
        for (int i = 0; i < typeDataList.size(); i++) {
            String typeid = typeDataList.get(i).getId();
            for (int j = 0; j < tids.size(); j++) {
                if (TextUtils.equals(typeid, tids.get(j))) {
                    typeDataList1.add(typeDataList.get(i));
                }
            }
        }
        TypeData data = new TypeData();
        data.setTypename("编辑");
        typeDataList1.add(data);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new RegisterTwoAdapter(typeDataList1);
        typeAdapter.setEdt(true);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int positon) {
                // The last position is always the appended "编辑" entry, so tapping it opens the
                // edit dialog instead of selecting a category.
                if (positon == typeDataList1.size() - 1) {
                    showTypeEdtDialog();
                } else {
                    typeTv.setText(typeDataList1.get(positon).getTypename());
                    // Clears every flag before setting the tapped one, so only the tapped category
                    // ends up checked.
                    for (int i = 0; i < typeDataList1.size(); i++) {
                        typeDataList1.get(i).setCheck(false);
                    }
                    if (typeDataList1.get(positon).isCheck()) {
                        typeDataList1.get(positon).setCheck(false);
                    } else {
                        typeDataList1.get(positon).setCheck(true);
                    }

                    typeAdapter.notifyDataSetChanged();
                    // Names are reloaded only when the category actually changes. The name field
                    // is cleared at the same time, so a name from the old category cannot be
                    // submitted with the new one.
                    if (!TextUtils.equals(tipId, typeDataList1.get(positon).getId())) {
                        MLog.i(tipId + "--type1:" + typeDataList1.get(positon).getId());
                        presenter.getResName(businessID, appKey, typeDataList1.get(positon).getId());
                        nameEdt.setText("");
                        nameEdt.setHint("请选择品名");
                    } else {
                        MLog.i(tipId + "--type1:else" + typeDataList1.get(positon).getId());
                    }
                    // tipId is updated only after the comparison above, which needs the old value.
                    tipId = typeDataList1.get(positon).getId();
                }
            }
        });
        // Stretches the sheet to the full display width and anchors it to the bottom of the
        // screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        colseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category id "10" also opens the leftover-release screen. The sheet closes on
                // confirm in every case.
                if (TextUtils.equals("10", tipId)) {//零散余料
                    ARouter.getInstance().build("/activity/LeftoverReleaseActivity").navigation();
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Reuses the category sheet layout, retitled, over nameDataList. The list is empty until
     * ReleaseNameSuc delivers names for the chosen category. Tapping a name records its id, shows
     * the name and sets the symbol shown by the price field.
     */
    private void showNameDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        TextView titleTv = contentView.findViewById(R.id.dialog_title);
        TextView typeTips = contentView.findViewById(R.id.dialog_type_tips);
        titleTv.setText("请选择品名");
        typeTips.setText("");
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);
        ImageView colseImg = contentView.findViewById(R.id.dialog_type_cancel);
        TextView okTv = contentView.findViewById(R.id.dialog_type_ok);

        bottomDialog.setContentView(contentView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        nameAdapter = new ReleaseNameAdapter(nameDataList);
        recyclerView.setAdapter(nameAdapter);
        nameAdapter.notifyDataSetChanged();

        nameAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int positon) {
                nameId = nameDataList.get(positon).getId();
                nameEdt.setText(nameDataList.get(positon).getName());
                tv_symbol.setText(nameDataList.get(positon).getSymbol());
                nameAdapter.setSelectedPosition(positon);
                nameAdapter.notifyDataSetChanged();
            }
        });
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        colseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * The picker's first column index maps straight to unitId: index 0 gives 1 and index 3 gives
     * 4. The size guard falls back to an empty title if the list is empty.
     */
    private void showUnrty() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String title = unityList.size() > 0 ? unityList.get(options1).getTitle() : "";
                unityTv.setText(title);
                unitId = options1 + 1;
            }
        })
                .setTitleText("选择单位")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(unityList);
        pickerView.show();
    }

    /**
     * Index 0 of jzList sets isWeight false and any other index sets it true.
     */
    private void showWeiget() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String title = jzList.size() > 0 ? jzList.get(options1).getTitle() : "";
                jzView.setText(title);
                if (options1 == 0) {
                    isWeight = false;
                } else {
                    isWeight = true;
                }
            }
        })
                .setTitleText("选择计重方式")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(jzList);
        pickerView.show();
    }

    /**
     * Errors are shown, and the loading dialog dismissed, only when logged in. Without an appKey
     * they are ignored.
     */
    @Override
    public void showError(String error, int code) {
        if (!TextUtils.isEmpty(appKey)) {
            showToast(error);
            ProgressDialog.getInstance().dismiss();
        }
    }

    /**
     * Always reports false.
     */
    @Override
    public boolean isLock() {
        return false;
    }

    /**
     * Maps a checked box to public (1) and an unchecked box to internal (0).
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) { //公开
            isCheck = 1;
        } else {
            isCheck = 0;
        }
    }

    /**
     * Shows a centered prompt that touching outside does not close. For state 103 the button reads
     * "知道了" and only dismisses. For any other state it also opens the registration screen with
     * isEdt set to true.
     */
    private void AutherState(String tip, int state) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView textView = v.findViewById(R.id.dialog_release_tips);
        TextView auther = v.findViewById(R.id.dialog_release_auther);
        ImageView cancel = v.findViewById(R.id.dialog_release_cancel);
        textView.setText(tip);
        if (103 == state) auther.setText("知道了");

        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (103 == state) return;
                ARouter.getInstance().build("/activity/RegisterKcsActivity").withBoolean("isEdt", true).navigation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //修改分类弹框
    private void showTypeEdtDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View v = LayoutInflater.from(this).inflate(R.layout.complain_dialog, null);
        RecyclerView recyclerView = v.findViewById(R.id.complain_recycle_view);
        TextView title = v.findViewById(R.id.my_res_box_title);
        title.setVisibility(View.VISIBLE);
        TextView title1 = v.findViewById(R.id.complain_title);
        title1.setText("可多选");
        TextView tv = v.findViewById(R.id.complain_submit);
        ImageView cancel = v.findViewById(R.id.complain_cancel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final ResBoxAdapter adapter = new ResBoxAdapter(typeDataList);
        recyclerView.setAdapter(adapter);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        for (int i = 0; i < typeDataList.size(); i++) {
            String typeid = typeDataList.get(i).getId();
            for (int j = 0; j < tids.size(); j++) {
                if (TextUtils.equals(typeid, tids.get(j))) {
                    typeDataList.get(i).setCheck(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int positon) {
                // Unchecking 货运 lifts its lock. When checking, any category is refused while 货运 is
                // checked, and 货运 is refused once another category has been checked. For example,
                // checking A sets otherString to A, so a later tap on 货运 shows "货运只能单选".
                if (typeDataList.get(positon).isCheck()) {
                    typeDataList.get(positon).setCheck(false);
                    //移除的是货运
                    if (TextUtils.equals("货运", typeDataList.get(positon).getTypename()))
                        carString = "";

                } else {
                    if (!TextUtils.isEmpty(carString)) {
                        showToast("已选择货运其他分类不可选");
                        return;
                    }
                    if (TextUtils.equals("货运", typeDataList.get(positon).getTypename())) {
                        if (!TextUtils.isEmpty(otherString)) {
                            showToast("货运只能单选");
                            return;
                        } else
                            carString = typeDataList.get(positon).getTypename();
                    }
                    otherString = typeDataList.get(positon).getTypename();
                    typeDataList.get(positon).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears each selected flag as it copies the item, so the type sheet's list starts
                // with nothing checked. The "编辑" entry is appended again so it stays last.
                tids.clear();
                typeDataList1.clear();
                for (int i = 0; i < typeDataList.size(); i++) {
                    if (typeDataList.get(i).isCheck()) {
                        typeDataList.get(i).setCheck(false);
                        tids.add(typeDataList.get(i).getId());
                        typeDataList1.add(typeDataList.get(i));
                    }
                }
                TypeData data = new TypeData();
                data.setTypename("编辑");
                typeDataList1.add(data);
                // typeAdapter is set here because this dialog opens only from the type sheet's
                // "编辑" entry.
                typeAdapter.notifyDataSetChanged();
                dialog.dismiss();
                presenter.setEditMaterials(businessID, appKey, tids);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Resets the check flags on every category, so the next edit starts only from tids.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                for (int i = 0; i < typeDataList.size(); i++) {
                    typeDataList.get(i).setCheck(false);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }


    /**
     * Year-month-day picker that starts at today. The range starts at today's date and ends on
     * 2030-12-31 (Calendar months are zero-based, so 11 is December). The chosen date is written
     * to timeView as text.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(2030, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//决定选择的时间单位
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("请选择交货日期")
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.tabSelectedTextColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tabnomerTextColor))//取消按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setTitleBgColor(0xfffafafa)
                .setBgColor(0xfffafafa)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Private overload separate from the view's getTime(). It formats to zero-padded "yyyy-MM-dd",
     * the text that getTime() later returns.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }
}
