/*
 * Base for lists that share one row layout with a whole-row tap area and an edit button, generic
 * over the item type T. It inflates the row, wires both click targets to one listener and reports
 * the list size. The three text views are filled by each subclass's onBindViewHolder from list.
 * Callers register the listener after construction; taps that arrive while it is null are dropped.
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

import java.util.List;

/**
 * 收货地址、收款账号共用的一行（item_lock_address）：三行文字由子类填写，
 * 点击整行选中，点击编辑修改
 */
public abstract class LockRowAdapter<T> extends RecyclerView.Adapter<LockRowAdapter.ViewHolder> {
    List<T> list;
    OnClickItemListener onClickItemListener;

    /**
     * Package-private, so only code in this package can create an instance. The list is kept by
     * reference and must be non-null.
     */
    LockRowAdapter(List<T> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, so unlike HomeTypeAdapter no Context has
        // to be passed in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_address, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // 整行和编辑报同一个位置，由 view 的 id 区分
        holder.adsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        // Both listeners read getAdapterPosition at click time, which is NO_POSITION (-1) while
        // the row is being removed; that value reaches the listener unchecked.
        holder.edtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no adapter reference and can be named as LockRowAdapter.ViewHolder
     * whatever T is.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock_ads_layout)
        LinearLayout adsLayout;
        @BindView(R.id.lock_ads_name)
        TextView nameView;
        @BindView(R.id.lock_ads_phone)
        TextView phoneView;
        @BindView(R.id.lock_ads_info)
        TextView infoView;
        @BindView(R.id.lock_ads_edt)
        TextView edtView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
