/*
 * Runs a screen for binding a salesperson: the user picks a main type, then a sub-item loaded for
 * that type, enters a phone number and saves. initData asks the presenter for the full type list,
 * which arrives through setTypeData. It also reads the saved id list into tids. Tapping the
 * main-type field opens a grid of only the types whose ids are in tids, or a set-up prompt when
 * tids is empty. Choosing a type stores tipId and asks the presenter for its sub-items, which
 * arrive through ReleaseNameSuc and feed the second dialog that sets typeId. Save sends both ids
 * through the presenter.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.adapter.ReleaseNameAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.presenter.BindBusinessPresenter;
import com.soltenia.uhelp.view.BindBusinessView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers this screen with ARouter under this path, the form other screens use with
 * build(...).navigation().
 */
@Route(path = "/activity/BindBusinessActivity")
public class BindBusinessActivity extends BaseActivity<BindBusinessPresenter> implements BindBusinessView {

    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.bind_zhuying)
    TextView zhuyingTv;
    @BindView(R.id.bind_type)
    TextView typeTv;
    @BindView(R.id.bind_phone)
    EditText phoneTv;
    @BindView(R.id.title_save)
    ImageView saveImg;

    /**
     * Sub-items for the current main type; ReleaseNameSuc replaces the contents and showNameDialog
     * displays whatever was last loaded.
     */
    private List<ReleaseNameData> nameDataList = new LinkedList<>();
    /**
     * Created in initView; initData calls clear() on it, so it must already be non-null when
     * initData runs.
     */
    private List<String> tids;
    private ReleaseNameAdapter nameAdapter;
    /**
     * Full type list from the presenter; setTypeData appends without clearing, so a second
     * delivery adds the entries again.
     */
    private List<TypeData> typeDataList = new LinkedList<>();
    /**
     * Filtered subset rebuilt on each opening of the type dialog; adapter positions in that dialog
     * index into this list.
     */
    private List<TypeData> typeDataList1 = new LinkedList<>();

    /**
     * tipId is the chosen main-type id, and typeId is the chosen sub-item id; typeId is reset to
     * null whenever tipId changes.
     */
    private String tipId, typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_business;
    }

    @Override
    protected BindBusinessPresenter createPresenter() {
        return new BindBusinessPresenter(this);
    }

    @Override
    protected void initView() {
        tids = new ArrayList<>();
        titleView.setText("添加业务员");
        saveImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        presenter.getTypeData();
        // stored as a list string like "[a, b, c]"
        String ids = sharedPre.getValue("tids", "");
        tids.clear();
        // Strips the brackets and trims each part, so "[3, 7]" becomes "3, 7", splits into "3" and
        // " 7", and stores "3" and "7". An empty value or "[]" is not longer than 2, so tids stays
        // empty.
        if (ids.length() > 2) {
            String s = ids.substring(1, ids.length() - 1);
            String[] str = s.split(",");
            for (int i = 0; i < str.length; i++) {
                tids.add(str[i].trim());
            }
        }
    }

    @OnClick({R.id.bind_zhuying, R.id.bind_type, R.id.title_save, R.id.title_bar_finish})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.bind_zhuying:
                // With no saved ids there is nothing to offer, so the user is sent toward the
                // set-up prompt instead.
                if (tids.size() == 0) {
                    setMainState();
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.bind_type:
                showNameDialog();
                break;
            case R.id.title_save:
                // getPhone trims the input, so a phone field holding only spaces also stops the
                // save.
                if (TextUtils.isEmpty(getPhone())) {
                    showTips("请输入业务员手机号");
                    return;
                }
                presenter.BindBusiness(businessID, appKey, tipId, typeId);
                break;
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    @Override
    public void setTypeData(List<TypeData> datas) {
        typeDataList.addAll(datas);
    }

    @Override
    public void ReleaseNameSuc(List<ReleaseNameData> data) {
        nameDataList.clear();
        nameDataList.addAll(data);
    }

    @Override
    public void BindSuccess() {
        showToast("绑定成功");
        // Clears the phone field after success so the next binding starts blank; the chosen types
        // are kept.
        phoneTv.setText("");
    }

    private void showTypeDialog() {
        // Cleared first so that reopening the dialog does not stack a second copy of the matches.
        typeDataList1.clear();
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);

        TextView tipsT = contentView.findViewById(R.id.dialog_type_tips);
        TextView title = contentView.findViewById(R.id.dialog_title);
        title.setText("请选择主营");
        tipsT.setText("单选");

        ImageView cancel = contentView.findViewById(R.id.dialog_type_cancel);
        TextView submit = contentView.findViewById(R.id.dialog_type_ok);
        bottomDialog.setContentView(contentView);

        // Keeps the order of typeDataList. An entry is added once for each matching id in tids, so
        // a duplicated saved id produces a duplicated tile.
        for (int i = 0; i < typeDataList.size(); i++) {
            String tid = typeDataList.get(i).getId();
            for (int j = 0; j < tids.size(); j++) {
                if (TextUtils.equals(tid, tids.get(j))) {
                    typeDataList1.add(typeDataList.get(i));
                }
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final RegisterTwoAdapter typeAdapter = new RegisterTwoAdapter(typeDataList1);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                zhuyingTv.setText(typeDataList1.get(position).getTypename());
                // Every entry is unchecked first, which gives single choice: after the branch
                // below, only the tapped entry is checked.
                for (int i = 0; i < typeDataList1.size(); i++) {
                    typeDataList1.get(i).setCheck(false);
                }
                if (typeDataList1.get(position).isCheck()) {
                    typeDataList1.get(position).setCheck(false);
                } else {
                    typeDataList1.get(position).setCheck(true);
                }
                typeAdapter.notifyDataSetChanged();

                // Only a different main type reloads sub-items and drops the old sub choice,
                // because that typeId belonged to the previous type. Re-tapping the same type
                // keeps typeId.
                if (!TextUtils.equals(tipId, typeDataList1.get(position).getId())) {
                    presenter.getResName(businessID, appKey, typeDataList1.get(position).getId());
                    typeTv.setText("");
                    typeId = null;
                }
                tipId = typeDataList1.get(position).getId();
            }
        });
        // Widens the content to the full display width so the bottom-anchored dialog spans the
        // screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int w = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.width = w;
        contentView.setLayoutParams(layoutParams);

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

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens LeftoverReleaseActivity only when the chosen main-type id is "10";
                // the dialog is dismissed in every case.
                if (TextUtils.equals("10", tipId)) {
                    ARouter.getInstance().build("/activity/LeftoverReleaseActivity").navigation();
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void showNameDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_type_layout, null);
        TextView title = contentView.findViewById(R.id.dialog_title);
        TextView tipsT = contentView.findViewById(R.id.dialog_type_tips);
        title.setText("请选择分类");
        tipsT.setText("单选");

        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_type_recycle);
        ImageView cancel = contentView.findViewById(R.id.dialog_type_cancel);
        TextView submit = contentView.findViewById(R.id.dialog_type_ok);
        bottomDialog.setContentView(contentView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A fresh adapter is built on every opening over the shared nameDataList. It is empty
        // until a main type has been chosen and its sub-items have loaded.
        nameAdapter = new ReleaseNameAdapter(nameDataList);
        recyclerView.setAdapter(nameAdapter);
        nameAdapter.notifyDataSetChanged();
        nameAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int position) {
                // The sub choice takes effect on the tap itself; the confirm button below only
                // closes the dialog.
                typeId = nameDataList.get(position).getId();
                typeTv.setText(nameDataList.get(position).getName());
                nameAdapter.setSelectedPosition(position);
                nameAdapter.notifyDataSetChanged();
            }
        });
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int w = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.width = w;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void showError(String msg, int code) {
        // Presenter errors are shown through the same long centered tip as input errors; the code
        // is ignored.
        showTips(msg);
    }

    @Override
    public String getPhone() {
        return phoneTv.getText().toString().trim();
    }

    // shows a custom centered toast and keeps it up for 16 seconds
    private void showTips(String s) {
        final Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tip_toast,null);
        TextView tipsTv = view.findViewById(R.id.dialog_rel_tips);
        tipsTv.setText(s);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        // The repeating timer shows the toast at 0 ms with a 16000 ms period. The one-shot timer
        // at 16000 ms cancels both the toast and the repeating timer. Both run on timer threads,
        // not the UI thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 16000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                t.cancel();
            }
        }, 16000);
    }
    
    @Override
    public void onErrorCode(BaseModel baseModel) {

    }

    /**
     * Centered prompt used when no main types are saved. Touching outside does not close it. The
     * left button closes it and opens EditMaterials, and the right icon only closes it.
     */
    private void setMainState() {
        final Dialog ComplainDialog = new Dialog(this, R.style.BottomDialogCenter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);
        TextView tips = inflate.findViewById(R.id.dialog_release_tips);
        TextView left = inflate.findViewById(R.id.dialog_release_auther);
        ImageView right = inflate.findViewById(R.id.dialog_release_cancel);
        tips.setText("您还未设置主营哦~，快去设置吧！");
        left.setText("前往设置");
        ComplainDialog.setContentView(inflate);
        ComplainDialog.setCanceledOnTouchOutside(false);
        ComplainDialog.getWindow().setGravity(Gravity.CENTER);
        ComplainDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainDialog.dismiss();
                ARouter.getInstance().build("/activity/EditMaterials").navigation();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainDialog.dismiss();
            }
        });
        ComplainDialog.show();
    }
}
