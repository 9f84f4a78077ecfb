/*
 * Full-screen list popup over GroupInfoData rows that works in one of three modes set by isDel and
 * isVisiable. The modes are multi-select (isDel, which wins on taps), single choice that also
 * records a name (isVisiable), or single choice that records only the id. Paging and search
 * requests go out through GetListDataInterface.pageSize, and results come back through
 * setListData, which appends them. The caller supplies the OK action and reads the result through
 * getGroupId, getYewuId or getName. ButterKnife binds the views in the constructor, so the other
 * methods depend on construction having finished.
 */
package com.soltenia.uhelp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.DelGroupAdapter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DelGroupPersonalPopupWindow extends PopupWindow
        implements OnClickItemListener, OnRefreshListener, OnLoadMoreListener,
        TextWatcher, TextView.OnEditorActionListener {

    //    拿到列表数据
    public void setDataInterface(GetListDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    GetListDataInterface dataInterface;
    @BindView(R.id.popup_edt)
    EditText mEditText;
    @BindView(R.id.popup_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cancel_pop)
    TextView cancelView;
    @BindView(R.id.title_del_group)
    TextView okView;
    @BindView(R.id.del_group_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.del_group_title)
    TextView titleView;
    View conentView;
    /**
     * Owned row list shown by the adapter. Refresh and search clear it, and setListData appends to
     * it.
     */
    private List<GroupInfoData> list;
    private DelGroupAdapter adapter;
    private boolean isDel;
    private boolean isVisiable;

    /**
     * Single-choice result. It stays null until a row is tapped, and the cancel button resets it
     * to an empty string.
     */
    private String businessId;
    private String name;

    public DelGroupPersonalPopupWindow(Activity context, List<GroupInfoData> list,
                                       boolean isDel, boolean isVisiable) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.del_group_popup, null);
        // Must run before any bound field is touched, because those fields are null until
        // ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this, conentView);
        this.list = new LinkedList<>();
        num = 0;
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DelGroupAdapter(this.list, isDel, isVisiable);
        // Rows are added after the adapter is built and then shown by the notify that follows.
        this.list.addAll(list);
        mRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);
        this.isDel = isDel;
        this.isVisiable = isVisiable;
        // isVisiable decides the title before isDel is checked. Delete mode without isVisiable
        // keeps the title text from the layout.
        if (isVisiable) {
            titleView.setText("选择提醒的人");
        } else {
            if (!isDel) {
                titleView.setText("群主管理权转让");
            }
        }
        // 设置弹出窗体的View
        this.setContentView(conentView);
        int height = context.getWindowManager()
                .getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        //刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                //取消清空
                businessId = "";
                dismiss();

            }
        });

    }

    /**
     * Delete-mode count of checks made by tapping, starting at zero. Rows that arrive already
     * checked are not counted here.
     */
    private int num;

    /**
     * Appends rather than replaces, which is why refresh and search clear the list first and each
     * later page adds its rows at the end.
     */
    public void setListData(List<GroupInfoData> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setVisiableEdt() {
        mEditText.setVisibility(View.VISIBLE);
    }

    public void SetOnClickOk(View.OnClickListener onClickOk) {
        okView.setOnClickListener(onClickOk);
    }

    /**
     * Collects the ids of checked rows in list order. The result is an empty list when no row is
     * checked.
     */
    public List<String> getGroupId() {
        List<String> getIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                getIds.add(list.get(i).getYewu_id());
            }
        }
        return getIds;
    }

    public String getYewuId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    /**
     * 从控件所在位置的下面显示popupwindow
     */
    public void showPopupWindow(View view) {

        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.showAsDropDown(view);
            } else {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                this.setHeight(h);
                this.showAsDropDown(view);
            }
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClickItem(View view, int position) {
        // Each tap flips the row's check flag and adjusts num. Tapping rows 0, 1 and then 0 again
        // leaves num at 1, so the button reads 确定(1); at zero it falls back to the plain label.
        if (isDel) {
            if (list.get(position).isCheck()) {
                num--;
                list.get(position).setCheck(false);
            } else {
                num++;
                list.get(position).setCheck(true);
            }
            if (num == 0) {
                okView.setText("确定");
            } else {
                okView.setText("确定(" + +num + ")");
            }
        } else {
            // Both single-choice modes mark the tapped position in the adapter and keep that row's
            // id. Only the isVisiable mode also reads the member name, so getName stays null in
            // the other single-choice mode.
            if (isVisiable) {
                adapter.setPositionId(position);
                businessId = list.get(position).getYewu_id();
                name = list.get(position).getYewu().getName();
            } else {
                businessId = list.get(position).getYewu_id();
                adapter.setPositionId(position);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int page = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and clears the rows at once, then requests page 1 with the current
        // search text. The refresh indicator is finished right away instead of waiting for data.
        page = 1;
        if (dataInterface != null) {
            list.clear();
            adapter.notifyDataSetChanged();
            dataInterface.pageSize(page, getEdtName());
        }
        refreshLayout.finishRefresh();
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so the first load-more after construction or
        // a refresh asks for page 2. The counter rises even when no data interface is set.
        page++;
        if (dataInterface != null) {
            dataInterface.pageSize(page, getEdtName());
        }
        refreshLayout.finishLoadMore();
    }

    public String getEdtName() {
        // The text is trimmed, so whitespace-only input counts as empty.
        String s = mEditText.getText().toString().trim();
        return s;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Empty search text consumes the action without querying. Otherwise the keyboard is
        // hidden, and only the search action restarts the rows from page 1. Returning false leaves
        // the action to default handling.
        if (TextUtils.isEmpty(getEdtName())) {
            return true;
        }
        KeyboardUtils.hideKeyboard(mEditText);
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            list.clear();
            page = 1;
            dataInterface.pageSize(page, getEdtName());
        }
        return false;
    }

    /**
     * Callback that fetches one page of rows filtered by the search text. Page numbers start at 1.
     */
    public interface GetListDataInterface {
        public void pageSize(int page, String finde_name);
    }
}
