/*
 * Shows a list of region names in which at most one row, the one at selectedPosition, is
 * highlighted with a tinted background, accent text and a visible check icon. The owner changes
 * the selection through setSelectedPosition, which rebinds every row so the old highlight is
 * removed. Taps reach OnClickItemListener with the row's current adapter position. setGravity
 * switches between centred text and left-aligned text with a 50px left padding.
 */
package com.soltenia.uhelp.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RegisterRegionData;

import java.util.List;

/**
 * 省/市列表，selectedPosition 那一行高亮并显示勾选图标。
 * gravity 0 文字居中，1 文字靠左(左边留 50px)。
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    List<RegisterRegionData> list;
    OnClickItemListener onClickItemListener;
    /**
     * 当前选中的位置，-1 表示没有选中
     */
    private int selectedPosition = -1;
    /**
     * Any value other than 1 centres the text, and 1 aligns it left. It is read only in
     * onBindViewHolder, so a change shows only on rows bound after the call.
     */
    private int gravity;

    public CityAdapter(List<RegisterRegionData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both branches set gravity and padding because holders are recycled, so a row last bound
        // in the other mode would otherwise keep its old layout.
        if (gravity == 1) {
            holder.mTextView.setGravity(Gravity.CENTER_VERTICAL);
            holder.mTextView.setPadding(50, 0, 0, 0);
        } else {
            holder.mTextView.setGravity(Gravity.CENTER);
            holder.mTextView.setPadding(0, 0, 0, 0);
        }
        holder.mTextView.setText(list.get(position).getName());
        // Colours and icon visibility are set in both branches for the same reason: a recycled row
        // that was selected must lose its highlight.
        if (selectedPosition == position) {
            holder.mTextView.setBackgroundColor(0xffEDF4FF);
            holder.mTextView.setTextColor(0xff4B8FFF);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTextView.setBackgroundColor(0xffFFFFFF);
            holder.mTextView.setTextColor(0xff5A5A76);
            holder.imageView.setVisibility(View.GONE);
        }
        // The listener is attached on every bind and reads getAdapterPosition at tap time, so it
        // reflects moves made since the bind. A row that is being removed reports NO_POSITION
        // (-1).
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_view_id)
        TextView mTextView;
        @BindView(R.id.item_image)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
