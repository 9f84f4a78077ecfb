/*
 * Builds a full-screen, two-column picker over a dimmed background. The left column shows the
 * first list passed in and the right column shows the second, each through a CityAdapter over a
 * list this window owns. Callers attach an item listener to each side and swap the right-hand rows
 * through setRightListData. showPopupWindow opens or closes the window, and the button closes it.
 */
package com.soltenia.uhelp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.CityAdapter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RegisterRegionData;

import java.util.LinkedList;
import java.util.List;

public class CityPopupWindow extends PopupWindow {
    /**
     * The left adapter reads this list directly, so any change made to it must be followed by
     * setProvinceNotify before it appears.
     */
    List<RegisterRegionData> provinceList = new LinkedList<>();
    /**
     * setRightListData refills this same list object rather than replacing it, so the right
     * adapter keeps the reference it was built with.
     */
    List<RegisterRegionData> cityList = new LinkedList<>();
    private RecyclerView mLeftRecyclerView;
    private RecyclerView mRightRecyclerView;
    private View conentView;
    private Button mButton;
    CityAdapter leftAdapter;
    CityAdapter rightAdapter;

    public CityPopupWindow(Activity context,
                           List<RegisterRegionData> list,
                           List<RegisterRegionData> list1) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_layout, null);
        mLeftRecyclerView = conentView.findViewById(R.id.left_recyclerview);
        mRightRecyclerView = conentView.findViewById(R.id.right_recyclerview);
        mButton = conentView.findViewById(R.id.dismiss_popup);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Copies the caller's elements into the owned list, so later additions or removals on the
        // passed list do not reach the adapter.
        provinceList.addAll(list);
        leftAdapter = new CityAdapter(provinceList);
        mLeftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        cityList.addAll(list1);
        rightAdapter = new CityAdapter(cityList);
        mRightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // The window first takes the full display size; on API 24 and above, showPopupWindow then
        // cuts the height down to the space below the anchor.
        int height = context.getWindowManager()
                .getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches are not treated as dismiss taps, so the window closes through the button
        // or a second showPopupWindow call.
        this.setOutsideTouchable(false);
        //刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Re-binds the visible rows after the listener changes; the right-hand setter below does the
     * same for the other column.
     */
    public void setLeftViewOnItem(OnClickItemListener onClickItemListener) {
        leftAdapter.setOnClickItemListener(onClickItemListener);
        leftAdapter.notifyDataSetChanged();
    }

    public void setRightViewOnItem(OnClickItemListener onClickItemListener) {
        rightAdapter.setOnClickItemListener(onClickItemListener);
        rightAdapter.notifyDataSetChanged();
    }


    public void setProvinceNotify() {
        leftAdapter.notifyDataSetChanged();
    }


    /**
     * Clears and refills the shared list in place, then notifies. An empty list leaves the right
     * column blank.
     */
    public void setRightListData(List<RegisterRegionData> list) {
        cityList.clear();
        cityList.addAll(list);
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * 从控件所在位置的下面显示popupwindow
     */
    public void showPopupWindow(View view) {

        // Works as a toggle: calling it while the window is showing dismisses it.
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.showAsDropDown(view);
            } else {
                // The height becomes the screen height minus the anchor's bottom edge in global
                // coordinates. For example, a 1920-pixel screen with the anchor ending at 300
                // gives 1620, so the window fills exactly the area below the anchor.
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
}
