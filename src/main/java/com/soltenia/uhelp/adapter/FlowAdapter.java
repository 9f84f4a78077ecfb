/*
 * Shows a list of plain strings as tappable tags, one text per item, and passes each tap to an
 * OnClickItemListener with the tapped item's position. Listeners are installed once in
 * onCreateViewHolder, and the position is looked up at tap time, so a recycled holder reports the
 * item it currently shows.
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

import java.util.List;

/**
 * 搜索历史标签，由 FlowLayoutManager 按行排开
 */
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.ViewHolder> {
    List<String> list;
    OnClickItemListener onClickItemListener;

    public FlowAdapter(List<String> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_box_type_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means taps are ignored until setOnClickItemListener has been
                // called. getAdapterPosition returns -1 (NO_POSITION) if the item was removed
                // before the tap was handled.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list as given, so the owner has to notify the adapter after
        // changing it before the rows update.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resbox_item_text)
        TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
