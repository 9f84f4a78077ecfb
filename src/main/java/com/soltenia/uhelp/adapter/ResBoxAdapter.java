/*
 * Displays TypeData entries from the res_box_type_item layout as tags: selected with white text
 * when isCheck is true, grey otherwise. The adapter never changes isCheck itself. Taps go to the
 * optional OnClickItemListener with the holder's current position, and the caller updates the data
 * and notifies the adapter to redraw. Unlike RegisterTwoAdapter it has no edit mode, so every row
 * follows its flag.
 */
package com.soltenia.uhelp.adapter;

import android.graphics.Color;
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
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public class ResBoxAdapter extends RecyclerView.Adapter<ResBoxAdapter.ViewHolder> {

    List<TypeData> list;

    public ResBoxAdapter(List<TypeData> list) {
        this.list = list;
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_box_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position).getTypename());
        // Both branches set the selected state and the color together, since a recycled holder
        // would otherwise keep a previous row's look.
        if(list.get(position).isCheck()){
            holder.mTextView.setSelected(true);
            holder.mTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.mTextView.setSelected(false);
            holder.mTextView.setTextColor(Color.parseColor("#5A5A76"));
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the list directly, so entries added to it show once the adapter is
        // notified.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resbox_item_text)
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
