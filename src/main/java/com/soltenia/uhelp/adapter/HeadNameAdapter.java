/*
 * Provides one shared row adapter for avatar-and-name lists, where subclasses only say how to read
 * the avatar source and the name from their item type T. Rows use the choose_group_item layout,
 * the whole row layout is tappable, and taps go to OnClickItemListener with the row's adapter
 * position. The constructor and both abstract methods are package-private, so subclasses have to
 * live in this package.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

/**
 * 成员一行（choose_group_item）：头像和名字由子类给出，点击整行
 */
public abstract class HeadNameAdapter<T> extends RecyclerView.Adapter<HeadNameAdapter.ViewHolder> {
    List<T> list;
    OnClickItemListener onClickItemListener;

    HeadNameAdapter(List<T> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_group_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Installed once per holder, with the position read at tap time, so a recycled row reports
        // the item it now shows, or -1 if that item was removed.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(headimg(list.get(position)), holder.circleImageView);
        holder.nameView.setText(name(list.get(position)));
        // 复用的布局里人数这一项不用
        holder.numView.setVisibility(View.GONE);
    }

    /**
     * Returns the avatar source for an item, which is handed to GlideUtils.loadCircleImageView.
     */
    abstract String headimg(T item);

    abstract String name(T item);

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static so that one holder type serves every T; it holds only views, not items.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_item_img)
        CircleImageView circleImageView;
        @BindView(R.id.group_item_name)
        TextView nameView;
        @BindView(R.id.group_item_num)
        TextView numView;
        @BindView(R.id.choose_group_layout)
        LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
