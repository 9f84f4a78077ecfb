/*
 * Lists region names, one per row, and reports taps on a row's text to an OnClickItemListener
 * together with the row's adapter position. The tap listener is attached once, when the holder is
 * created, and binding only sets the text, so a recycled holder keeps a single listener.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 底部弹框里的地区列表，每行一个名称
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    List<RegisterRegionData> list;
    OnClickItemListener onClickItemListener;

    public DialogListAdapter(List<RegisterRegionData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_recycle_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The position is read at tap time with getAdapterPosition rather than captured, because a
        // holder is later rebound to other positions. A listener set afterwards via
        // setOnClickItemListener is still picked up, because the field is read on each tap.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_item_text)
        TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
