/*
 * Drives the resource publishing screen: it loads categories, product names, the verification
 * state and a batch-publishing link through ReleaseResPresenter, and receives the results through
 * the ReleaseResView callbacks implemented here. The user's chosen category ids come from the
 * "tids" preference, which is parsed into tids and used to filter the full category list into the
 * pick list shown in the category dialog. Picking a category requests its product names, so the
 * name dialog works only after a category is chosen. Saving checks the verification state and then
 * the form fields before calling addRes. A success prompt can then clear the form.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.adapter.ReleaseNameAdapter;
import com.soltenia.uhelp.adapter.ResBoxAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UtilsData;
import com.soltenia.uhelp.event.SetMainEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布Fragment
 */
public class ReleaseFragment extends BaseFragment<ReleaseResPresenter> implements ReleaseResView, RadioGroup.OnCheckedChangeListener {
    /**
     * The left title-bar image, hidden in initView because this screen shows a save icon instead.
     */
    @BindView(R.id.title_bar_finish)
    ImageView imageView;
    @BindView(R.id.lock_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.release_type_tv)
    TextView typeTv;
    @BindView(R.id.release_name)
    TextView nameEdt;
    @BindView(R.id.release_format)
    EditText formatEdt;
    @BindView(R.id.release_caizhi)
    EditText caizhiEdt;
    @BindView(R.id.release_biaozhun)
    EditText biaoZhunEdt;
    @BindView(R.id.release_address)
    EditText addressEdt;
    @BindView(R.id.release_num)
    EditText numEdt;
    @BindView(R.id.release_remark)
    EditText remarkEdt;
    @BindView(R.id.edt_res_address)
    EditText edtAddress;
    @BindView(R.id.edt_res_price)
    EditText edtPrice;
    @BindView(R.id.title_save)
    ImageView saveImg;
    /**
     * Made visible by getCardState once the server reports the account as verified.
     */
    @BindView(R.id.release_lock)
    LinearLayout lockLinearLayout;
    @BindView(R.id.tv_pc_url)
    TextView tvPcUrl;
    @BindView(R.id.release_num_dw)
    TextView unityTv;
    @BindView(R.id.time_linearLayout)
    LinearLayout timeLayout;
    @BindView(R.id.over_time)
    TextView timeView;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.tv_symbol)
    TextView tv_symbol;
    /**
     * Written by initData and onCheckedChanged: 0 when the stored "type" preference is "1", and
     * otherwise 1 or 2 depending on the radio group.
     */
    private int which;
    /**
     * Id of the selected category; empty means none is chosen. The name dialog and isEdt both
     * require it, and setEmpty resets it.
     */
    private String tipId = "";
    /**
     * Sent to addRes as its text form, "1"; nothing in this class changes it from 1.
     */
    private int isCheck = 1;

    /**
     * Adapter of the category dialog; the confirm button of showTypeEdtDialog refreshes it, so it
     * must already exist when that dialog opens from showTypeDialog.
     */
    private RegisterTwoAdapter typeAdapter;


    /**
     * Id of the chosen product name, set from the name dialog and passed to addRes next to the
     * displayed name text.
     */
    private String nameId;
    /**
     * Fixed unit choices filled in initData; a unit's index plus one becomes unitId.
     */
    private List<UtilsData> unityList = new ArrayList<>();
    /**
     * Product names for the current category, replaced wholesale by ReleaseNameSuc and shared with
     * the name dialog's adapter.
     */
    private List<ReleaseNameData> nameDataList = new LinkedList<>();
    /**
     * Every category from setTypeData. The same TypeData objects also sit in typeDataList1, so
     * check flags set through either list are seen by both.
     */
    private List<TypeData> typeDataList = new LinkedList<>();
    /**
     * Categories whose id is in tids, plus a trailing "编辑" entry with no id; rebuilt by
     * showTypeDialog and by the multi-select confirm.
     */
    private List<TypeData> typeDataList1 = new LinkedList<>();
    /**
     * Category ids the user picked, parsed from the "tids" preference or set by the multi-select
     * dialog.
     */
    private List<String> tids = new LinkedList<>();
    private ReleaseNameAdapter nameAdapter;
    /**
     * Verification status; publishing is allowed only while it is 101. showCardState and
     * getCardState overwrite it.
     */
    private int state = 101;
    /**
     * Unit code given to the view through unityRes; starts at 1, the first entry of unityList.
     */
    private int unitId = 1;
    /**
     * Link copied to the clipboard by the copy button; replaced by the server value in getUrl.
     */
    private String copyUrl = "https://release-portal.example/admin";

    @Override
    protected ReleaseResPresenter createPresenter() {
        // The base class takes the presenter created here; this fragment is passed in as its
        // ReleaseResView.
        return new ReleaseResPresenter(this);
    }

    /**
     * 设置提示文字的字体大小
     *
     * @param content
     * @param editText
     */
    private void setHintText(String content, TextView editText) {
        // The span covers the whole hint, from 0 to its length, so every character gets the 14 dip
        // size; the final true means dip and not pixels.
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(14, true);
        // Only the hint color changes; the color of typed text stays as it was.
        editText.setHintTextColor(getResources().getColor(R.color.tips_color));
        spannableString.setSpan(spanSize, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Wraps the styled text in an immutable SpannedString before setting it as the hint.
        SpannedString ss = new SpannedString(spannableString);
        editText.setHint(ss);
    }

    @Override
    protected void initView(View view) {
        imageView.setVisibility(View.GONE);
        titleTv.setText("发布");
        saveImg.setVisibility(View.VISIBLE);

        // Each field keeps its layout hint text and only gains the 14 dip size and the tips color;
        // a field with no hint would throw here because of toString on null.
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

        // This fragment handles the radio group itself; see onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        // The format field shows its text with carriage returns hidden.
        formatEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMainSatae(SetMainEvent setMainEvent) {
        // Runs when a SetMainEvent arrives, which initData subscribes to only if no category ids
        // were stored at start-up.
        String tiids = sharedPre.getValue("tids", "");
        if (!tids.isEmpty())
            tids.clear();
        // The stored text is a bracketed comma list. For "[3, 7]", substring strips the brackets
        // to give "3, 7", split gives "3" and " 7", and trim leaves the ids "3" and "7". "[]" has
        // length 2 and adds nothing.
        if (tiids.length() > 2) {
            tiids = tiids.substring(1, tiids.length() - 1);
            String[] strings = tiids.split(",");
            for (int i = 0; i < strings.length; i++) {
                tids.add(strings[i].trim());
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Parsing again on each reshow picks up ids saved while the fragment was hidden, for
        // example by setEdtType.
        if (!hidden) {
            String tiids = sharedPre.getValue("tids", "");
            if (!tids.isEmpty())
                tids.clear();
            if (tiids.length() > 2) {
                tiids = tiids.substring(1, tiids.length() - 1);
                String[] strings = tiids.split(",");
                for (int i = 0; i < strings.length; i++) {
                    tids.add(strings[i].trim());
                }
            }
            // An empty appKey is treated as logged out, so the login prompt appears each time the
            // page is shown.
            if (TextUtils.isEmpty(appKey)) {
                ProgressDialog.getInstance().showLoginDialog(getActivity());
            }
        }
    }

    @Override
    protected void initData() {
        // Asks for the batch-publishing link; the reply arrives in getUrl.
        mPresenter.getUrl(businessID, appKey);
        // When the stored type is "1", the verification request is skipped and state keeps its
        // default of 101, so saving is not blocked.
        if (TextUtils.equals(sharedPre.getValue("type", ""), "1")) {
            which = 0;
        } else {
            isCheck = 1;
            which = 1;
            // Reads the cached status with a default of 1. The server is asked only when the cache
            // is not 101, and getCardState writes 101 back, so a verified account is not checked
            // again on later starts.
            int state = sharedPre.getValue("AutherState", 1);
            if (state != 101)
                mPresenter.getAutherState(businessID, appKey);
        }
        String tiids = sharedPre.getValue("tids", "");
        // Same bracket-stripping parse as in getMainSatae, but without clearing first, since tids
        // is still empty here.
        if (tiids.length() > 2) {
            tiids = tiids.substring(1, tiids.length() - 1);
            String[] strings = tiids.split(",");
            for (int i = 0; i < strings.length; i++) {
                tids.add(strings[i].trim());
            }
        }
        // With no stored ids, the fragment waits for a SetMainEvent to supply them; see
        // getMainSatae.
        if (tids.size() == 0)
            EventBus.getDefault().register(this);

        // The category list arrives asynchronously in setTypeData.
        mPresenter.getTypeData();
        UtilsData utilsData = new UtilsData();
        utilsData.setTitle("吨");
        UtilsData utilsData1 = new UtilsData();
        utilsData1.setTitle("支");
        UtilsData utilsData2 = new UtilsData();
        utilsData2.setTitle("米");
        UtilsData utilsData3 = new UtilsData();
        utilsData3.setTitle("块");
        // The order matters: unitId is the picker index plus one, so "吨" maps to 1 and "块" to 4.
        unityList.add(utilsData);
        unityList.add(utilsData1);
        unityList.add(utilsData2);
        unityList.add(utilsData3);
    }

    @OnClick({R.id.release_type_tv, R.id.release_name, R.id.release_num_dw,R.id.title_save, R.id.release_copy, R.id.over_time})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.over_time:
                showTimeDialog();
                break;
            case R.id.release_copy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses copyUrl as it stands when clicked, which is the default link until getUrl
                // has replaced it.
                ClipData clip = ClipData.newRawUri("Label", Uri.parse(copyUrl));
                cmb.setPrimaryClip(clip);
                mToast("复制成功！");
                break;
            case R.id.release_type_tv:
                showTypeDialog();
                break;
            case R.id.release_name:
                // Product names depend on the category, since they are loaded by getResName in the
                // category dialog, so the name dialog is refused until tipId is set.
                if (TextUtils.isEmpty(tipId)) {
                    mToast("请先选择分类");
                    return;
                }
                showNameDialog();
                break;
            case R.id.release_num_dw:
                showUnrty();
                break;
            case R.id.title_save:
                // Any status other than 101, meaning failed, pending or unverified, blocks
                // publishing.
                if (state != 101) {
                    mToast("账号未认证，无法发布资源");
                    return;
                }
                if (isEdt()) {
                    // The progress dialog is closed by either ReleaseSuccess or showError.
                    ProgressDialog.getInstance().showContent(getActivity(), "资源发布中...");
                    // Only category, name text, name id and isCheck are passed here; the other
                    // form values are exposed through the ReleaseResView getters below.
                    mPresenter.addRes(businessID, appKey, tipId, nameEdt.getText().toString(), nameId, "" + isCheck);
                }
                break;
        }
    }

    private boolean isEdt() {
        // Checks run in form order and stop at the first failure, so only one toast shows at a
        // time. Remark and delivery time are not checked.
        if (TextUtils.isEmpty(tipId)) {
            mToast("请选择分类");
            return false;
        } else if (nameRes().isEmpty()) {
            mToast("请选择品名");
            return false;
        } else if (formatRes().isEmpty()) {
            mToast("请输入规格");
            return false;
        } else if (caizhiRes().isEmpty()) {
            mToast("请输入材质");
            return false;
        } else if (biaoZhuanRes().isEmpty()) {
            mToast("请输入标准");
            return false;
        } else if (addressRes().isEmpty()) {
            mToast("请输入产地");
            return false;
        } else if (priceRes().isEmpty()) {
            mToast("请输入价格");
            return false;
        } else if (goodsPlace().isEmpty()) {
            mToast("请输入提货地址");
            return false;
        } else if (numRes().isEmpty() || TextUtils.equals("0", numRes())) {
            mToast("请输入库存量");
            return false;
        } else if (TextUtils.isEmpty(unityTv.getText().toString().trim())) {
            mToast("请选择单位");
            return false;
        }
        return true;
    }

    private void showTypeDialog() {
        // Cleared first because the dialog rebuilds the list from typeDataList and tids each time
        // it opens.
        typeDataList1.clear();
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_type_layout, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);
        TextView tips = contentView.findViewById(R.id.dialog_type_tips);
        tips.setText("");
        ImageView cancel = contentView.findViewById(R.id.dialog_type_cancel);
        TextView aff = contentView.findViewById(R.id.dialog_type_ok);
        bottomDialog.setContentView(contentView);
        // Keeps only categories whose id is in tids. For tids ["3", "7"], only the categories with
        // ids 3 and 7 are copied, in typeDataList order.
        for (int i = 0; i < typeDataList.size(); i++) {
            String type = typeDataList.get(i).getId();
            for (int j = 0; j < tids.size(); j++) {
                if (TextUtils.equals(type, tids.get(j))) {
                    typeDataList1.add(typeDataList.get(i));
                }
            }
        }
        // A last "编辑" entry that has no id; a click on it opens the multi-select dialog instead of
        // selecting a category.
        TypeData data = new TypeData();
        data.setTypename("编辑");
        typeDataList1.add(data);
        //设置RecyclerView布局管理器为3列垂直排布
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeAdapter = new RegisterTwoAdapter(typeDataList1);
        // Puts the adapter into editing display mode, presumably for the trailing edit entry.
        typeAdapter.setEdt(true);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // The last position is always the edit entry, because it is appended after the
                // filtered categories.
                if (position == typeDataList1.size() - 1) {
                    showTypeEdtDialog();
                } else {
                    typeTv.setText(typeDataList1.get(position).getTypename());
                    // All flags are cleared first, so the toggle below always leaves only the
                    // clicked category checked.
                    for (int j = 0; j < typeDataList1.size(); j++) {
                        typeDataList1.get(j).setCheck(false);
                    }
                    if (typeDataList1.get(position).isCheck()) {
                        typeDataList1.get(position).setCheck(false);
                    } else {
                        typeDataList1.get(position).setCheck(true);
                    }
                    typeAdapter.notifyDataSetChanged();
                    // Names are reloaded and the chosen name is cleared only when the category
                    // really changes; clicking the current category keeps the name.
                    if (!TextUtils.equals(tipId, typeDataList1.get(position).getId())) {
                        MLog.i(tipId + "--type1:" + typeDataList1.get(position).getId());
                        mPresenter.getResName(businessID, appKey, typeDataList1.get(position).getId());
                        nameEdt.setText("");
                        nameEdt.setHint("请选择品名");
                    } else {
                        MLog.i(tipId + "--type1:else" + typeDataList1.get(position).getId());
                    }
                    // Updated after the comparison above so that the comparison sees the previous
                    // category.
                    tipId = typeDataList1.get(position).getId();
                }
            }
        });

        //弹窗宽度设为屏幕宽度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Makes the dialog content span the full display width.
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With category id "10" selected, the confirm button also opens
                // LeftoverReleaseActivity; any other category only closes the dialog.
                if (TextUtils.equals("10", tipId)) {
                    ARouter.getInstance().build("/activity/LeftoverReleaseActivity").navigation();
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void showNameDialog() {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_type_layout, null);
        TextView title = contentView.findViewById(R.id.dialog_title);
        TextView tips = contentView.findViewById(R.id.dialog_type_tips);
        title.setText("请选择品名");
        tips.setText("");
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);
        ImageView cancel = contentView.findViewById(R.id.dialog_type_cancel);
        TextView aff = contentView.findViewById(R.id.dialog_type_ok);
        bottomDialog.setContentView(contentView);
        //设置RecyclerView布局管理器为3列垂直排布
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Shows the names loaded for the current category by ReleaseNameSuc; if that reply has not
        // arrived yet, the grid shows whatever the list holds.
        nameAdapter = new ReleaseNameAdapter(nameDataList);
        recyclerView.setAdapter(nameAdapter);
        nameAdapter.notifyDataSetChanged();
        nameAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Choosing a name sets nameId, the shown name and the unit symbol next to the
                // price together, and marks the position in the adapter. The dialog stays open
                // until confirm or cancel.
                nameId = nameDataList.get(position).getId();
                nameEdt.setText(nameDataList.get(position).getName());
                tv_symbol.setText(nameDataList.get(position).getSymbol());
                nameAdapter.setSelectedPosition(position);
                nameAdapter.notifyDataSetChanged();
            }
        });
        //弹窗宽度设为屏幕宽度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void setTypeData(List<TypeData> typeDatas) {
        //去掉下料加工
        for (int i = 0; i < typeDatas.size(); i++) {
            // Drops "下料加工" from the incoming list before it is stored.
            if (typeDatas.get(i).getTypename().equals("下料加工")) {
                typeDatas.remove(i);
            }
        }
        // Each call appends, so the categories shown are those of every reply received so far.
        typeDataList.addAll(typeDatas);
        //去掉货运
        for (int i = 0; i < typeDataList.size(); i++) {
            // "货运" is removed from the stored list after the merge.
            if (typeDataList.get(i).getTypename().equals("货运")) {
                typeDataList.remove(i);
            }
        }
    }

    @Override
    public void ReleaseSuccess() {
        ProgressDialog.getInstance().dismiss();
        // Keeping the form lets the user publish a similar resource with fewer edits; declining
        // clears it with setEmpty.
        new MaterialDialog.Builder(getActivity())
                .title("发布成功")
                .content("如果继续发布类似资源建议保留")
                .positiveText("保留")
                .negativeText("不保留")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                setEmpty();
                dialog.dismiss();
            }
        })
                .show();
    }

    private void setEmpty() {
        // Clearing tipId means a new category must be chosen before the name dialog opens again.
        // nameId, unitId and the delivery time are not reset here.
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

    @Override
    public void ReleaseNameSuc(List<ReleaseNameData> nameData) {
        // Replaces the list in place, so an open name adapter built on nameDataList sees the new
        // content on its next refresh.
        nameDataList.clear();
        nameDataList.addAll(nameData);
    }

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

    @Override
    public String unityRes() {
        // Returns the code set by the unit picker, not the unit text shown; "米" gives "3".
        return unitId + "";
    }

    @Override
    public String priceRes() {
        return edtPrice.getText().toString().trim();
    }

    @Override
    public String goodsPlace() {
        return edtAddress.getText().toString().trim();
    }

    @Override
    public String getTime() {
        return null;
    }

    /**
     * 判断账号是否认证方法
     *
     * @param cardState
     * @param status    102：审核失败；103：审核中；104：未认证
     */
    @Override
    public void showCardState(String cardState, int status) {
        // Stored before any dialog so that the save button sees the new status even if the dialog
        // is dismissed.
        state = status;
        if (104 == status) {
            AutherState("账号未认证，无法发布资源\n请先去认证", status);
        } else if (103 == status) {
            // For a pending review, a missing appKey leads to the login prompt instead of the
            // pending notice.
            if (TextUtils.isEmpty(appKey)) {
                ProgressDialog.getInstance().showLoginDialog(getActivity());
            } else {
                AutherState("账号认证审核中，请耐心等待", status);
            }
        } else if (102 == status) {
            AutherState("账号认证审核失败，无法发布资源\n请去认证", status);
        }
    }

    @Override
    public void getCardState(String s) {
        // Any reply that reaches this callback counts as verified: state and the cached preference
        // both become 101.
        MLog.i("是否已认证：" + s);
        lockLinearLayout.setVisibility(View.VISIBLE);
        state = 101;
        sharedPre.setValue("AutherState", 101);
    }

    @Override
    public void getUrl(String copyUrl) {
        // The field is updated too, so the copy button copies the server link from now on.
        this.copyUrl = copyUrl;
        tvPcUrl.setText("提示:去PC端可以批量发布哦~" + copyUrl);
    }

    @Override
    public void setEdtType(LoginData loginData) {
        // Stores the ids as the text of getTids(). The parsing in initData, onHiddenChanged and
        // getMainSatae expects the bracketed, comma-separated form that a Java List prints.
        sharedPre.setValue("tids", loginData.getTids().toString());
    }

    @Override
    public void showError(String e, int i) {
        // Errors are shown only when logged in; the progress dialog is always closed.
        ProgressDialog.getInstance().dismiss();
        if (!TextUtils.isEmpty(appKey)) {
            mToast(e);
        }
    }

    /**
     * 发布认证弹窗
     *
     * @param tips  提示
     * @param state 状态
     */
    private void AutherState(String tips, int state) {
        final Dialog complainDialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_auther, null);
        TextView tipTv = contentView.findViewById(R.id.dialog_release_tips);
        TextView authTv = contentView.findViewById(R.id.dialog_release_auther);
        ImageView cancel = contentView.findViewById(R.id.dialog_release_cancel);
        tipTv.setText(tips);
        // For pending review, the action button reads "知道了" and only closes the dialog; for the
        // other states it opens the verification screen with which set to 1.
        if (103 == state) {
            authTv.setText("知道了");
        }
        complainDialog.setContentView(contentView);
        // Touching outside does not close it; the action button or the cancel icon must be used.
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        authTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
                if (103 == state) return;
                ARouter.getInstance().build("/activity/AuthenticationActivity")
                        .withInt("which", 1)
                        .navigation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }

    /**
     * 设置主营提示弹窗
     */
    private void setMainState() {
        final Dialog complainDialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_auther, null);
        TextView tipTv = contentView.findViewById(R.id.dialog_release_tips);
        TextView authTv = contentView.findViewById(R.id.dialog_release_auther);
        ImageView cancel = contentView.findViewById(R.id.dialog_release_cancel);
        // Same dialog layout as AutherState, with fixed text and a button that opens the materials
        // editing screen.
        tipTv.setText("设置主营才可以发布哦~，快去设置吧！");
        authTv.setText("前往设置");
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(false);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        authTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
                ARouter.getInstance().build("/activity/EditMaterials")
                        .navigation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.show();
    }
    /**
     * Holds "货运" while that category is checked in the multi-select dialog and is emptied when it
     * is unchecked; while it is set, no other category can be checked.
     */
    private String carString;
    /**
     * Name of the last category checked in the multi-select dialog; unchecking does not empty it,
     * and "货运" can be chosen only while it is empty.
     */
    private String otherString;

    private void showTypeEdtDialog() {
        final Dialog complainDialog = new Dialog(getActivity(), R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.complain_dialog, null);
        RecyclerView list = contentView.findViewById(R.id.complain_recycle_view);
        TextView title = contentView.findViewById(R.id.my_res_box_title);
        title.setVisibility(View.VISIBLE);
        TextView title2 = contentView.findViewById(R.id.complain_title);
        title2.setText("可多选");
        TextView sure = contentView.findViewById(R.id.complain_submit);
        ImageView cancel = contentView.findViewById(R.id.complain_cancel);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The multi-select grid shows every category, not only the chosen ones.
        ResBoxAdapter resBoxAdapter = new ResBoxAdapter(typeDataList);
        list.setAdapter(resBoxAdapter);
        complainDialog.setContentView(contentView);
        complainDialog.setCanceledOnTouchOutside(true);
        complainDialog.getWindow().setGravity(Gravity.CENTER);
        complainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Pre-checks the categories already in tids. The flags sit on the shared TypeData objects,
        // and the dismiss listener clears them all again.
        for (int i = 0; i < typeDataList.size(); i++) {
            String id = typeDataList.get(i).getId();
            for (int j = 0; j < tids.size(); j++) {
                if (TextUtils.equals(id, tids.get(j))) {
                    typeDataList.get(i).setCheck(true);
                }
            }
        }
        resBoxAdapter.notifyDataSetChanged();
        resBoxAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                if (typeDataList.get(position).isCheck()) {
                    //选中变为不选中
                    typeDataList.get(position).setCheck(false);
                    if (TextUtils.equals("货运", typeDataList.get(position).getTypename())) {
                        carString = "";
                    }
                } else {
                    // Once "货运" is checked, checking anything else is refused with a toast.
                    if (!TextUtils.isEmpty(carString)) {
                        mToast("已选择货运其他分类不可选");
                        return;
                    }
                    if (TextUtils.equals("货运", typeDataList.get(position).getTypename())) {
                        if (!TextUtils.isEmpty(otherString)) {
                            mToast("货运只能单选");
                            return;
                        }
                        carString = typeDataList.get(position).getTypename();
                    }
                    otherString = typeDataList.get(position).getTypename();
                    typeDataList.get(position).setCheck(true);
                }
                resBoxAdapter.notifyDataSetChanged();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked set replaces tids and the pick list, and each flag is reset. The
                // edit entry is appended again so it stays last, and the new ids are sent to the
                // server.
                tids.clear();
                typeDataList1.clear();
                for (int j = 0; j < typeDataList.size(); j++) {
                    if (typeDataList.get(j).isCheck()) {
                        typeDataList.get(j).setCheck(false);
                        tids.add(typeDataList.get(j).getId());
                        typeDataList1.add(typeDataList.get(j));
                    }
                }
                TypeData typeData = new TypeData();
                typeData.setTypename("编辑");
                typeDataList1.add(typeData);
                // Refreshes the category dialog that opened this one; that adapter is built on
                // typeDataList1, which was just rebuilt.
                typeAdapter.notifyDataSetChanged();
                complainDialog.dismiss();
                mPresenter.setEditMaterials(businessID, appKey, tids);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complainDialog.dismiss();
            }
        });
        complainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, confirm or cancel, so no check flag from this dialog
                // stays on the shared objects.
                for (int j = 0; j < typeDataList.size(); j++) {
                    typeDataList.get(j).setCheck(false);
                }
            }
        });
        complainDialog.show();
    }

    private void showUnrty() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen index; for index 2 the text becomes "米" and unitId
                // becomes 3.
                String tx = unityList.size() > 0 ? unityList.get(options1).getTitle() : "";
                unityTv.setText(tx);
                unitId = options1 + 1;
            }
        })
                .setTitleText("选择单位")
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.tabSelectedTextColor))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(unityList);
        pvOptions.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    /**
     * 时间选择器
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the date fields are set, so the earliest selectable moment is today at the current
        // time of day.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Calendar months count from 0, so month 11 makes the last selectable day the 31st of
        // December.
        endDate.set(2030, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Shows the pick as text; the picker offers year, month, day and hour, and the
                // minutes come from the picked Date.
                timeView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("请选择交货日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(this.getResources().getColor(R.color.tabSelectedTextColor))
                .setCancelColor(this.getResources().getColor(R.color.tabnomerTextColor))
                .setTitleColor(this.getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(this.getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(this.getResources().getColor(R.color.main_color))//设置选中项的颜色
                .setTitleBgColor(Color.parseColor("#FAFAFA"))//标题背景颜色
                .setBgColor(Color.parseColor("#FAFAFA"))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    /**
     * 时间格式化
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        //这个是你要转成后的时间的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String times = sdf.format(date);
        return times;
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Looks at whether the group's first child is clickable, not at checkedId: 1 if it is
        // clickable, otherwise 2.
        if (group.getChildAt(0).isClickable()) {
            which = 1;
        } else {
            which = 2;
        }
        MLog.i(which + "");
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isWidget() {
        return false;
    }

    @Override
    public boolean isLock() {
        return false;
    }
}
