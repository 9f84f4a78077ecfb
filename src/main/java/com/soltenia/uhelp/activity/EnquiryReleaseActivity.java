/*
 * Activity that builds and publishes either an enquiry or, when flagString is any other value than
 * "enquiry", a limited-time purchase offer. Bottom-sheet dialogs collect categories into
 * salesType, a province and city into areasList and areaIds, counterparties into flagList and then
 * yewuIds, and a deadline, description and photos into shared fields. The presenter loads the
 * lists behind those dialogs and fills them through setTypeData, setCityData and setSalesmanData.
 * On save, isEdt validates the form. With no photos the form is submitted at once; otherwise
 * imgList is uploaded first and imagePath submits the form with the returned URLs. Confirming an
 * area reloads the counterparties for the current areas and categories and drops any earlier
 * counterparty choice, so categories picked afterwards are not reflected in that list until it is
 * reloaded.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.CityAdapter;
import com.soltenia.uhelp.adapter.PhotoRecycleAdapter;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.adapter.SalesmanAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.picture.GlideEngine;
import com.soltenia.uhelp.presenter.EnquiryReleasePresenter;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.EnquiryReleaseView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen under this path; callers pass the mode in the "flagString" extra.
 */
@Route(path = "/activity/EnquiryReleaseActivity")
public class EnquiryReleaseActivity extends BaseActivity<EnquiryReleasePresenter> implements EnquiryReleaseView, OnClickItemListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title_bar_title) TextView titleTv;
    @BindView(R.id.title_save) ImageView saveImg;
    @BindView(R.id.enquiry_edit_text) EditText mEditText;
    @BindView(R.id.enquiry_time) TextView timeTv;
    @BindView(R.id.enquiry_type) TextView typeTV;
    @BindView(R.id.enquiry_address) TextView addressTv;
    @BindView(R.id.enquiry_ads_title) TextView adsTitle;
    /**
     * Shows the confirmed counterparty names joined with "、"; it is cleared whenever a new area is
     * confirmed.
     */
    @BindView(R.id.enquiry_bjf) TextView bjfTv;
    @BindView(R.id.enquiry_baojia_title) TextView baojiaTv;
    @BindView(R.id.add_photo_recycle) RecyclerView recyclerView;

    @BindView(R.id.transition_add_text) TextView titleName;
    @BindView(R.id.enquiry_check) CheckBox mCheckBox;
    @BindView(R.id.title_bar_right) TextView rightTv;

    /**
     * Categories appended by setTypeData; the check flag on each item is toggled in the type
     * dialog and read on confirm to rebuild salesType.
     */
    private List<TypeData> typeData = new LinkedList<>();
    /**
     * This list holds local file paths, and imagePath submits the returned URLs in a separate
     * list. PhotoRecycleAdapter receives this same list, so edits here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private RegisterTwoAdapter adapter;
    private PhotoRecycleAdapter photoAdapter;
    /**
     * Photo-source dialog created by showDialog; the other dialogs use local variables of the same
     * name instead.
     */
    Dialog bottomDialog;
    /**
     * Kept as a field so setCityData can refresh it; it stays null until the address dialog is
     * first opened.
     */
    CityAdapter cityAdapter;
    /**
     * Kept as a field so setSalesmanData can refresh it; it stays null until the counterparty
     * dialog is first opened.
     */
    SalesmanAdapter salesmanAdapter;
    /**
     * 1 个人  2 库存商
     * */
    private int is_type = 1;
    /**
     * Filled by ARouter.getInstance().inject in initView. "enquiry" selects enquiry mode and any
     * other value selects limited-time purchase mode. It is read throughout, so it must be set
     * before initView goes past injection.
     */
    @Autowired String flagString;
    /**
     * Shared with cityAdapter; setCityData replaces the contents in place, so the adapter keeps
     * the same list object.
     */
    List<RegisterRegionData> cityList = new LinkedList<>();
    /**
     * Shared with salesmanAdapter and refilled in place by setSalesmanData, with the check flags
     * restored from flagList.
     */
    List<SalesmanData> salesmanList = new LinkedList<>();

    @Override
    protected EnquiryReleasePresenter createPresenter() {
        return new EnquiryReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enquiry_release;
    }

    @Override
    protected void initView() {
        // Injection must come first, because flagString is read right below.
        ARouter.getInstance().inject(this);
        titleTv.setText("发布");
        saveImg.setVisibility(View.VISIBLE);
        // Holds the LocalMedia objects matching imgList entry for entry. It is handed to the
        // gallery as the preselection and trimmed by index on delete.
        mediaList = new ArrayList<>();
        // Purchase mode relabels the area and counterparty fields and hides the checkbox, so
        // isCheck keeps its default false in that mode.
        if(!flagString.equals("enquiry")){
            titleName.setText("添加限时购");
            mCheckBox.setVisibility(View.GONE);
            adsTitle.setText("邀约区域");
            baojiaTv.setText("购买方");
            addressTv.setHint("请选择邀约区域");
            bjfTv.setHint("请选择邀约购买方");
        }

        // This runs after the mode-specific setHint calls above, so the replaced hints also get
        // the 14dp size and tips colour.
        setHintText(mEditText.getHint().toString(), mEditText);
        setHintText(timeTv.getHint().toString(), timeTv);
        setHintText(typeTV.getHint().toString(), typeTV);
        setHintText(addressTv.getHint().toString(), addressTv);
        setHintText(bjfTv.getHint().toString(), bjfTv);

        // Photo thumbnails scroll in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Categories load asynchronously and arrive in setTypeData; the type dialog shows whatever
        // has arrived by the time it opens.
        presenter.getTypeData();

        // The adapter wraps imgList itself, so photo callbacks only need to change imgList and
        // call notifyDataSetChanged.
        photoAdapter = new PhotoRecycleAdapter(imgList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setOnClickItemListener(this);
    }

    /**
     * Error codes reported through this callback are ignored here; failed requests report through
     * showError instead.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_save, R.id.enquiry_time, R.id.enquiry_type, R.id.enquiry_bjf, R.id.enquiry_address})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_save:
                // isEdt shows its own toast, so a failed check simply leaves the save action.
                if(!isEdt()){
                    break;
                }
                // The progress dialog stays up until addEnquirySuc or showError dismisses it.
                ProgressDialog.getInstance().showContent(this,"资源发布中...");
                // No photos chosen: submit directly, passing the empty imgList as the image list.
                if(imgList.size()==0){
                    if(flagString.equals("enquiry")){
                        presenter.addEnquiry(businessID,appKey,areasList,areaIds,salesType,yewuIds,imgList,isCheck);
                    }else{
                        //限时购
                        presenter.addLimitedData(businessID,appKey,areaIds,salesType,yewuIds,imgList);
                    }
                }else{
                    // Upload the local files first; imagePath continues the submission with the
                    // URLs the server returns.
                    presenter.upImageFile(businessID,appKey,imgList);
                }

                break;
            case R.id.enquiry_time:
                showTimeDialog();
                break;
            case R.id.enquiry_type:
                showTypeDialog();
                break;
            //报价方
            case R.id.enquiry_bjf:
                showBaojiaDialog();
                break;
            case R.id.enquiry_address:
                // Open the picker at province level: isSelectPri false makes the next tap pick a
                // province, and the empty parent id requests the top-level list.
                isSelectPri = false;
                presenter.getCityData(businessID,appKey,"");
                showAddressDialog();
                break;
        }
    }

    /**
     * Checks run in a fixed order, categories, area, counterparty, description, deadline, and the
     * first one that fails shows its toast. For example, with nothing filled in the user sees only
     * the category message.
     */
    private boolean isEdt(){
        if(salesType.size()==0){
            showToast("请选择分类");
            return false;
        }else if(areaIds.size()==0){
            showToast("请选择区域");
            return false;
        }else if(yewuIds.size()==0){
            if(flagString.equals("enquiry")){
                showToast("请选择报价方");
            }else{
                showToast("请选择购买方");
            }
            return false;
        }else if(TextUtils.isEmpty(getDescribe())){
            showToast("请输入描述");
            return false;
        }else if(TextUtils.isEmpty(timeTv.getText().toString())){
            showToast("请选择截止时间");
            return false;
        }

        return true;
    }

    /**
     * 已选报价方的ID
     * */
    List<String> yewuIds = new ArrayList<>();
    //分类
    List<String> salesType = new ArrayList<>();
    /**
     * Names of the confirmed province and city, in that order, sent with enquiries and
     * counterparty searches.
     */
    List<String> areasList = new ArrayList<>();
    /**
     * Ids matching areasList, province first, city second; they are checked by isEdt and sent with
     * both kinds of submission.
     */
    List<String> areaIds = new ArrayList<>();
    /**
     * Counterparties ticked in the counterparty dialog. They persist across searches and tab
     * switches and are cleared when a new area is confirmed; yewuIds is rebuilt from this list on
     * confirm.
     */
    List<SalesmanData> flagList = new ArrayList<>();
    /**
     * Two-level region picker that reuses a single cityList and cityAdapter for both levels;
     * isSelectPri decides whether a tap picks a province (false) or a city (true).
     */
    private void showAddressDialog(){
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        TextView title = contentView.findViewById(R.id.dialog_title);
        TextView tips = contentView.findViewById(R.id.dialog_type_tips);
        if(flagString.equals("enquiry")){
            title.setText("请选择报价区域");
        }else{
            title.setText("请选择邀约区域");
        }

        tips.setText("已选择");
        RecyclerView recycler = contentView.findViewById(R.id.dialog_type_recycle);
        ImageView closeImg = contentView.findViewById(R.id.dialog_type_cancel);
        TextView okText = contentView.findViewById(R.id.dialog_type_ok);

        TextView proText = contentView.findViewById(R.id.dialog_sheng);
        TextView cityText = contentView.findViewById(R.id.dialog_city);

        LinearLayout layout = contentView.findViewById(R.id.dialog_address_layout);
        layout.setVisibility(View.VISIBLE);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(cityList);
        recycler.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // At city level a tap records only the city; the chosen province is kept.
                if(isSelectPri){
                    //市
                    cityId = cityList.get(position).getId();
                    cityName = cityList.get(position).getName();
                    cityText.setText(cityList.get(position).getName());
                }else{
                    //省
                    provinceId = cityList.get(position).getId();
                    provinceName = cityList.get(position).getName();
                    proText.setText(cityList.get(position).getName());
                    cityId = null;
                    cityName = null;
                    cityText.setText("");
                    presenter.getCityData(businessID,appKey,provinceId);
                    cityAdapter.setGravity(1);
                    cityAdapter.setSelectedPosition(0);
                    cityAdapter.notifyDataSetChanged();
                    isSelectPri = true;
                }
            }
        });

        // The province tab goes back to the top-level list without discarding the province or city
        // already picked.
        proText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityAdapter.setGravity(0);
                isSelectPri = false;
                presenter.getCityData(businessID,appKey,"");
            }
        });
        // The city tab reloads the cities of the current provinceId, which is still null if no
        // province has been picked yet.
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityAdapter.setGravity(1);
                isSelectPri = true;
                cityAdapter.setSelectedPosition(0);
                cityAdapter.notifyDataSetChanged();
                presenter.getCityData(businessID,appKey,provinceId);
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The sheet is given full screen width and half the screen height.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels/2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both levels must be picked before the area can be confirmed.
                if(provinceId==null||cityId==null){
                    showToast("请选择区域");
                    return;
                }
                bottomDialog.dismiss();
                // Names and ids are rebuilt as two-element lists in the order province, city.
                areasList.clear();
                areasList.add(provinceName);
                areasList.add(cityName);

                areaIds.clear();
                areaIds.add(provinceId);
                areaIds.add(cityId);

                addressTv.setText(provinceName+"   "+cityName);
                // Counterparties are reloaded for the new area, with an empty search and the
                // current is_type. Earlier picks and their display are cleared so they cannot be
                // submitted with a different area.
                presenter.baojiaYewus(businessID,appKey,areasList,salesType,"",is_type);
                flagList.clear();
                yewuIds.clear();
                bjfTv.setText("");
            }
        });

        bottomDialog.show();
    }

    /**
     * Multi-select category grid with three columns. Because it reuses the same typeData items,
     * ticks made earlier are still shown when the dialog is reopened.
     */
    private void showTypeDialog(){
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView tips = dialogView.findViewById(R.id.dialog_type_tips);
        title.setText("请选择分类");
        tips.setText("可多选");
        RecyclerView recycler = dialogView.findViewById(R.id.dialog_type_recycle);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_type_cancel);
        TextView okText = dialogView.findViewById(R.id.dialog_type_ok);

        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RegisterTwoAdapter(typeData);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // A tap flips that item's check flag; salesType is not touched until OK is
                // pressed.
                if (typeData.get(position).isCheck()) {
                    typeData.get(position).setCheck(false);
                } else {
                    typeData.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        bottomDialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                // salesType is rebuilt from every ticked item in list order, and the display text
                // joins their names.
                salesType.clear();
                for(int i =0;i<typeData.size();i++){
                    if(typeData.get(i).isCheck()){
                        salesType.add(typeData.get(i).getId());
                        sb.append(typeData.get(i).getTypename()+"、");
                    }
                }
                // For example, ticks on A and B build "A、B、", and the substring drops the trailing
                // separator to give "A、B".
                if(sb.length()>0){
                    typeTV.setText(sb.toString().substring(0,sb.toString().length()-1));
                }else{
                    typeTV.setText("");
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Counterparty picker with a search box and two tabs, individuals (is_type 1) and stockists
     * (is_type 2); ticks accumulate in flagList.
     */
    private void showBaojiaDialog(){
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selection_of_salesman, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        RecyclerView recycler = dialogView.findViewById(R.id.baojia_recycler);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_type_cancel);
        TextView okText = dialogView.findViewById(R.id.dialog_type_ok);

        EditText mEditTest = dialogView.findViewById(R.id.dialog_edit_id);
        LinearLayout searchLayout = dialogView.findViewById(R.id.search_linearLayout);
        LinearLayout selectLayout = dialogView.findViewById(R.id.dlalog_select_layout);
        LinearLayout kuLayout = dialogView.findViewById(R.id.kucuns_layout);
        LinearLayout gerenLayout = dialogView.findViewById(R.id.geren_layout);
        selectLayout.setVisibility(View.VISIBLE);

        TextView gerenTv = dialogView.findViewById(R.id.dialog_geren_tv);
        TextView gerenLine = dialogView.findViewById(R.id.dialog_geren_line);
        TextView kucunsTv = dialogView.findViewById(R.id.dialog_kucuns_tv);
        TextView kucunsLine = dialogView.findViewById(R.id.dialog_kucuns_line);

        if(flagString.equals("enquiry")){
            title.setText("请选择报价方");
            mEditTest.setHint("请输入报价方姓名");
        }else{
            title.setText("请选择购买方");
            mEditTest.setHint("请输入购买方姓名");
        }

        // The tab highlight follows the current is_type. Only the stockist tab reloads on open;
        // the individual tab shows salesmanList as left by the last load, such as the one started
        // when an area was confirmed.
        if(is_type==1){
            gerenTv.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
            kucunsTv.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
            gerenLine.setBackgroundResource(R.drawable.line_mian_color);
            kucunsLine.setBackgroundResource(R.drawable.line_white_bac);
        }else{
            gerenTv.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
            kucunsTv.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
            gerenLine.setBackgroundResource(R.drawable.line_white_bac);
            kucunsLine.setBackgroundResource(R.drawable.line_mian_color);
            presenter.baojiaYewus(businessID,appKey,areasList,salesType,mEditTest.getText().toString(),is_type);

        }
        // Applied after the mode-specific setHint above, so the search hint gets the same 14dp
        // styling.
        setHintText(mEditTest.getHint().toString(), mEditTest);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        salesmanAdapter = new SalesmanAdapter(salesmanList);
        recycler.setAdapter(salesmanAdapter);
        salesmanAdapter.notifyDataSetChanged();
        salesmanAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Unticking removes the entry whose id matches from flagList; ticking appends the
                // item itself.
                if(salesmanList.get(position).isCheck()){
                    for(int i = 0;i<flagList.size();i++){
                        if(flagList.get(i).getId().equals(salesmanList.get(position).getId())){
                            flagList.remove(i);
                        }
                    }
                    salesmanList.get(position).setCheck(false);
                }else{
                    flagList.add(salesmanList.get(position));
                    salesmanList.get(position).setCheck(true);
                }
                salesmanAdapter.notifyDataSetChanged();
            }
        });

        bottomDialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // A search reloads the list for the current areas, categories and tab; setSalesmanData
        // then re-ticks items that are already in flagList.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.baojiaYewus(businessID,appKey,areasList,salesType,mEditTest.getText().toString(),is_type);
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer nameSb = new StringBuffer();
                // An empty result list is rejected before any ids are collected.
                if(salesmanList.size()==0){
                    if(flagString.equals("enquiry")){
                        showToast("请选择报价方");
                    }else{
                        showToast("请选择购买方");
                    }

                    return;
                }
                // yewuIds is rebuilt in tick order and the names are joined with "、".
                yewuIds.clear();
                for(int i = 0;i<flagList.size();i++){
                    //获取ID
                    yewuIds.add(flagList.get(i).getId());
                    //获取名称
                    nameSb.append(flagList.get(i).getName()+"、");
                }
                // Nothing ticked: the dialog stays open, and because yewuIds was already cleared
                // above, isEdt will block saving until a pick is confirmed.
                if(nameSb.length()==0){
                    if(flagString.equals("enquiry")){
                        showToast("请选择报价方");
                    }else{
                        showToast("请选择购买方");
                    }

                    return;
                }
                // The trailing "、" is dropped, as in the category dialog.
                bjfTv.setText(nameSb.toString().substring(0,nameSb.toString().length()-1));
                bottomDialog.dismiss();
            }
        });
        // is_type is set before the reload so the request uses the new tab; flagList is kept, so
        // picks from the other tab remain selected.
        gerenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_type = 1;
                gerenTv.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
                kucunsTv.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                gerenLine.setBackgroundResource(R.drawable.line_mian_color);
                kucunsLine.setBackgroundResource(R.drawable.line_white_bac);
                presenter.baojiaYewus(businessID,appKey,areasList,salesType,mEditTest.getText().toString(),is_type);
            }
        });

        kuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_type = 2;
                gerenTv.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                kucunsTv.setTextColor(getResources().getColor(R.color.tabSelectedTextColor));
                gerenLine.setBackgroundResource(R.drawable.line_white_bac);
                kucunsLine.setBackgroundResource(R.drawable.line_mian_color);
                presenter.baojiaYewus(businessID,appKey,areasList,salesType,mEditTest.getText().toString(),is_type);
            }
        });
        bottomDialog.show();
    }

    /**
     * The picker offers year, month, day and hour. It ranges from today, whose date fields are set
     * while the time fields keep the current time, up to the end of 2030; Calendar months are
     * zero-based, so 11 is December.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        endDate.set(2030, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is shown as "yyyy-MM-dd HH:mm", and that text is what getTime()
                // and isEdt read later.
                timeTv.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("请选择截止时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.tabSelectedTextColor))
                .setCancelColor(getResources().getColor(R.color.tabnomerTextColor))
                .setTitleColor(getResources().getColor(R.color.tabnomerTextColor))
                .setDividerColor(getResources().getColor(R.color.my_line_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setTitleBgColor(0xFFFAFAFA)
                .setBgColor(0xFFFAFAFA)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Wraps the hint in a span with an absolute size of 14 (true means dip units) over its whole
     * length, so the hint renders at 14dp whatever the field's text size; it also sets the hint
     * colour to tips_color.
     */
    private void setHintText(String hintText, TextView mText) {
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan assSpan = new AbsoluteSizeSpan(14, true);
        mText.setHintTextColor(getResources().getColor(R.color.tips_color));
        ss.setSpan(assSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence hint = new SpannedString(ss);
        mText.setHint(hint);
    }

    /**
     * Region picks, null until chosen; cityId and cityName are reset whenever a new province is
     * picked.
     */
    String provinceId, cityId, provinceName, cityName;
    /**
     * False while the region list shows provinces and true while it shows the cities of
     * provinceId.
     */
    boolean isSelectPri = false;
    /**
     * A new formatter is built on each call, using the device's default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void setTypeData(List<TypeData> list) {
        // Appends to typeData; initData requests the categories once.
        typeData.addAll(list);
    }

    /**
     * Re-ticks incoming items whose id matches an already chosen counterparty, so ticks survive
     * a new search. Matching here is by id, as in unticking.
     */
    @Override
    public void setSalesmanData(List<SalesmanData> list) {
        salesmanList.clear();
        if(flagList.size()>0){
            for (int i = 0;i<list.size();i++){
                String id = list.get(i).getId();
                for(int j=0;j<flagList.size();j++){
                    if(flagList.get(j).getId().equals(id)){
                        list.get(i).setCheck(true);
                    }
                }
            }
        }
        salesmanList.addAll(list);
        // The adapter is null until the dialog first opens, but salesmanList is still filled, so
        // the dialog shows these rows when it is opened.
        if(salesmanAdapter!=null){
            salesmanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTime() {
        return timeTv.getText().toString().trim();
    }

    @Override
    public void setCityData(List<RegisterRegionData> list) {
        // Replaced in place so cityAdapter, which holds this same list, sees the new level after
        // the refresh.
        cityList.clear();
        cityList.addAll(list);
        if(cityAdapter!=null){
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the uploaded URLs in the order returned, then submits the same form as the
     * photo-less branch.
     */
    @Override
    public void imagePath(List<UpImageData> list) {
        // URLs are kept in the order returned, separate from imgList, so the local paths shown in
        // the strip stay unchanged.
        ArrayList<String> urls = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            urls.add(list.get(i).getUrl());
        }
        if(flagString.equals("enquiry")){
            presenter.addEnquiry(businessID,appKey,areasList,areaIds,salesType,yewuIds,urls,isCheck);
        }else{
            presenter.addLimitedData(businessID,appKey,areaIds,salesType,yewuIds,urls);
        }
    }

    @Override
    public String getDescribe() {
        return mEditText.getText().toString().trim();
    }

    @Override
    public void addEnquirySuc(Object object) {
        // Posts the plain string "success" on the default EventBus before closing, so subscribers
        // to String events can react to the new release.
        ProgressDialog.getInstance().dismiss();
        EventBus.getDefault().post("success");
        finish();
    }

    @Override
    public void showError(String msg, int code) {
        // Any failed presenter request dismisses the save progress dialog and shows the server
        // message.
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public void onClickItem(View view, int position) {
        // Photo-strip callback; the id of the clicked child view tells preview, delete and add
        // apart.
        switch (view.getId()){
            case R.id.add_photo_img:
                // The preview receives the whole local path list and the tapped index.
                Intent intent = new Intent(this,PhotoViewActivity.class);
                intent.putExtra("position",position);
                intent.putStringArrayListExtra("imageUrls",imgList);
                startActivity(intent);
                break;
            case R.id.del_photo:
                // The same index is removed from both lists, which relies on imgList and mediaList
                // staying aligned entry for entry.
                imgList.remove(position);
                mediaList.remove(position);
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.add_photo_end:
                // RxPermissions emits true only if all four permissions are granted; otherwise a
                // tip dialog is shown instead of the picker.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                new RxPermissions(this).request(permissions).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showDialog("选择图片");
                        }else{
                            ProgressDialog.getInstance().showTips(EnquiryReleaseActivity.this,"您拒绝了权限申请，无法继续正常使用此功能");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Any photo-source dialog still showing is dismissed before a new one is built into the field.
     */
    private void showDialog(String title) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);

        TextView cameraText = contentView.findViewById(R.id.dialog_pohot_camera);
        TextView titleText = contentView.findViewById(R.id.dialog_photo_title);
        TextView albumText = contentView.findViewById(R.id.dialog_photo_alubm);
        TextView cancelText = contentView.findViewById(R.id.dialog_photo_cancel);

        titleText.setText(title);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(EnquiryReleaseActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Camera shots are appended to the current photos; on Android 10
                                // and later the library's Android Q path is stored instead of
                                // getPath.
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                // The sheet closes right after the camera is launched; the shots arrive later
                // through onResult.
                bottomDialog.cancel();
            }
        });
        albumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens with mediaList preselected, so its result is the full new
                // selection of one to three compressed images.
                PictureSelector.create(EnquiryReleaseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(3)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(false)// 是否可预览图片
                        .isCamera(false)// 是否显示拍照按钮
                        .imageFormat(".png")// 图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .setOutputCameraPath("/UHelp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .selectionMedia(mediaList)// 传入已选图片
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Both lists are cleared first because the result already includes
                                // the preselected items; appending would list them twice.
                                mediaList.clear();
                                imgList.clear();
                                for (LocalMedia media : result) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        imgList.add(media.getAndroidQToPath());
                                    } else {
                                        imgList.add(media.getPath());
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                                mediaList.addAll(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                bottomDialog.cancel();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        bottomDialog.show();
    }

    /**
     * LocalMedia objects in the same order as imgList; set up in initView and used for gallery
     * preselection and removal by index.
     */
    List<LocalMedia> mediaList;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                imgList.add(localMedia.get(i).getPath());
            }
            photoAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 复选框是否选中
     * */
    private boolean isCheck;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is only stored here and is sent as the last argument of addEnquiry.
        isCheck = isChecked;
    }
}
