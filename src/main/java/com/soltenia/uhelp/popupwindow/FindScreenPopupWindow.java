/*
 * Full-screen filter popup for the map resource search. It has a three-column grid of categories
 * that toggle on tap, plus province, city and located-city texts; the caller supplies their click
 * handlers and the confirm handler. The chosen categories are stored in the caller's own TypeData
 * objects, and getTips reads the checked ids back out. showPopupWindow opens the popup below an
 * anchor view, or closes it if it is already showing.
 */
package com.soltenia.uhelp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找资源的筛选框：多选分类，选择省份和城市，显示当前定位城市
 */
public class FindScreenPopupWindow extends PopupWindow {

    private View conentView;
    private TextView locationTv;
    private TextView provinceTv;
    private TextView cityTv;
    private TextView okView;
    private List<TypeData> typeList;
    private RegisterTwoAdapter adapter;

    public FindScreenPopupWindow(Activity context, List<TypeData> typeList) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.dialog_type_layout, null);
        TextView titleTv = conentView.findViewById(R.id.dialog_title);
        locationTv = conentView.findViewById(R.id.dialog_type_tips);
        provinceTv = conentView.findViewById(R.id.dialog_sheng);
        cityTv = conentView.findViewById(R.id.dialog_city);
        okView = conentView.findViewById(R.id.dialog_type_ok);
        ImageView cancelView = conentView.findViewById(R.id.dialog_type_cancel);
        RecyclerView recycler = conentView.findViewById(R.id.dialog_type_recycle);
        // Makes the address row in the shared dialog layout visible, so this popup shows the
        // province and city pickers.
        conentView.findViewById(R.id.dialog_address_layout).setVisibility(View.VISIBLE);
        titleTv.setText("筛选");
        provinceTv.setText("请选择省份");
        cityTv.setText("请选择城市");
        okView.setText("确定");

        // The caller's list is used as it is; a tap flips the check flag of that TypeData.
        this.typeList = typeList;
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new RegisterTwoAdapter(this.typeList);
        recycler.setAdapter(adapter);
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Negative positions are ignored, so get(position) is never called with them.
                if (position < 0) {
                    return;
                }
                TypeData data = FindScreenPopupWindow.this.typeList.get(position);
                data.setCheck(!data.isCheck());
                // Redraws the whole grid so the tapped item shows its new check state.
                adapter.notifyDataSetChanged();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // The popup starts at the full display size; on API 24 and above, showPopupWindow shrinks
        // the height.
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setWidth(width);
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable, with outside touches turned off, so taps on the dimmed full-size backdrop
        // stay inside the popup instead of dismissing it; the cancel icon or a second
        // showPopupWindow call closes it.
        this.setOutsideTouchable(false);
        this.update();
        // 半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.AnimationPreview);
    }

    /**
     * 从控件所在位置的下面显示；已显示时再调用则关闭
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The height is cut to the space below the anchor.
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Example: on a 2000-pixel-tall display with an anchor whose visible bottom is at
                // 300, the popup is 1700 pixels high and reaches exactly to the bottom edge.
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                this.setHeight(h);
            }
            this.showAsDropDown(view);
        } else {
            // Calling again while the popup is shown closes it, so one button can both open and
            // close the filter.
            this.dismiss();
        }
    }

    /**
     * 选中的分类 id
     */
    public ArrayList<String> getTips() {
        // Ids come in list order; an empty result means nothing is checked.
        ArrayList<String> tips = new ArrayList<>();
        for (TypeData data : typeList) {
            if (data.isCheck()) {
                tips.add(data.getId());
            }
        }
        return tips;
    }

    public void setLocationText(String text) {
        locationTv.setText(text);
    }

    public void setProvinceTv(String text) {
        provinceTv.setText(text);
    }

    public void setCityTv(String text) {
        cityTv.setText(text);
    }

    /**
     * 确定
     */
    public void setOnClickView(View.OnClickListener listener) {
        // This only sets the listener; the popup does not dismiss itself on confirm, so the caller
        // decides when to close it.
        okView.setOnClickListener(listener);
    }

    /**
     * 点击省份
     */
    public void setProvinceOnClickView(View.OnClickListener listener) {
        provinceTv.setOnClickListener(listener);
    }

    /**
     * 点击城市
     */
    public void setCityOnClickView(View.OnClickListener listener) {
        cityTv.setOnClickListener(listener);
    }
}
