/*
 * Shows a list of BlackListData as RecyclerView rows with a round avatar and a name, reusing the
 * choose_group_item row layout. The count view of that layout is hidden for every row. A click on
 * the row's layout reaches the listener set through setOnClickItemListener with the adapter
 * position. No click is forwarded while no listener is set.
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
import com.soltenia.uhelp.bean.BlackListData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class MyBlackAdapter extends RecyclerView.Adapter<MyBlackAdapter.ViewHolder> {
    /**
     * Held by reference. Items are read at bind time, so the list must still hold every position
     * RecyclerView binds.
     */
    List<BlackListData> listData;
    private OnClickItemListener onClickItemListener;

    public MyBlackAdapter(List<BlackListData> listData) {
        this.listData = listData;
    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_group_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per holder. holder.getAdapterPosition() is read at click time, so recycling
        // does not leave a stale position.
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
        GlideUtils.loadCircleImageView(listData.get(position).getHeadimg(), holder.circleImageView);
        holder.nameView.setText(listData.get(position).getName());
        // Hidden on every bind, so the count view never shows in this list.
        holder.numView.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Has no empty check; an empty list simply gives 0 rows.
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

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
