/*
 * Full-screen multi-select popup over RingPeopleData rows that reuses the del_group_popup layout.
 * Each tap flips a row's check flag and updates a count shown on the OK label. The caller supplies
 * the OK action and reads the checked ids through getGroupId, while cancel only dismisses. It has
 * no paging, search or single-choice mode.
 */
package com.soltenia.uhelp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.DelRingAdapter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RingPeopleData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DelRingPeoplePop extends PopupWindow implements OnClickItemListener {

    @BindView(R.id.cancel_pop)
    TextView cancelView;
    @BindView(R.id.title_del_group)
    TextView okView;
    @BindView(R.id.del_group_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.del_group_title)
    TextView titleView;
    View conentView;
    private List<RingPeopleData> list;
    private DelRingAdapter adapter;

    /**
     * Copies listAll into an owned list, so later changes to the caller's list do not show here.
     */
    public DelRingPeoplePop(Activity context, List<RingPeopleData> listAll) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.del_group_popup, null);
        ButterKnife.bind(this, conentView);
        list = new LinkedList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DelRingAdapter(list);
        list.addAll(listAll);
        mRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(this);

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // Starts at the full display size until showPopupWindow shrinks the height on API 24 and
        // above.
        int height = context.getWindowManager()
                .getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches are not treated as dismiss taps, so the window closes through cancel or
        // a second showPopupWindow call.
        this.setOutsideTouchable(false);
        //刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void SetOnClickOk(View.OnClickListener onClickOk) {
        okView.setOnClickListener(onClickOk);
    }

    /**
     * Returns the ids of checked rows in list order, including rows that were already checked on
     * arrival. The result is empty when none are checked.
     */
    public List<String> getGroupId() {
        List<String> getIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                getIds.add(list.get(i).getId());
            }
        }
        return getIds;
    }

    /**
     * 从控件所在位置的下面显示popupwindow
     */
    public void showPopupWindow(View view) {

        // Works as a toggle: a call while the window is showing dismisses it.
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.showAsDropDown(view);
            } else {
                // For example, a 1920-pixel screen with the anchor's bottom edge at 300 in global
                // coordinates gives a 1620-pixel window that fills the area below the anchor.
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

    /**
     * Count of checks made by tapping in this window, starting at zero.
     */
    int num;

    @Override
    public void onClickItem(View view, int position) {
        // Tapping rows 0, 1 and then 0 again checks 0, checks 1 and unchecks 0, leaving num at 1,
        // so the label reads 确定(1).
        if (list.get(position).isCheck()) {
            num--;
            list.get(position).setCheck(false);
        } else {
            num++;
            list.get(position).setCheck(true);
        }
        // When the count is zero the plain label returns, and the notify below redraws the rows
        // whose check flag changed.
        if (num == 0) {
            okView.setText("确定");
        } else {
            okView.setText("确定(" + +num + ")");
        }
        adapter.notifyDataSetChanged();
    }
}
