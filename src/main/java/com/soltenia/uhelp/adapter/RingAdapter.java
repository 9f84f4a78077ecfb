/*
 * Shows a list of group chats in a RecyclerView, one row per RingListData with name, signature,
 * round avatar, member count and a join button. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder from the entry at the bound position. The list is held by reference, so
 * later changes to it show once rows are rebound. Clicks on the whole row and on the join button
 * both go to the one optional OnClickItemListener, which receives the clicked view along with the
 * position.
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
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

/**
 * 描述：群聊列表
 */
public class RingAdapter extends RecyclerView.Adapter<RingAdapter.ViewHolder> {
    private List<RingListData> listData;

    public RingAdapter(List<RingListData> listData) {
        this.listData = listData;
    }

    /**
     * Optional; while it is null, clicks do nothing.
     */
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(listData.get(position).getName());
        holder.signatureView.setText(listData.get(position).getSignature());
        GlideUtils.loadCircleImageView(listData.get(position).getHeadimg(),holder.circleImageView);
        // Listeners are replaced on every bind. They read getAdapterPosition at click time rather
        // than the bound position, so a row that has moved reports its current index, or
        // RecyclerView.NO_POSITION once it is no longer bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        // The count is concatenated into the label, e.g. 12 gives "12人已加入" (12 have joined).
        holder.numberView.setText(listData.get(position).getCount() + "人已加入");
        // An is_join of 0 shows "加入" (join); any other value shows "群聊" (group chat).
        if (listData.get(position).getIs_join() == 0) {
            holder.joinView.setText("加入");
        } else {
            holder.joinView.setText("群聊");
        }
        holder.joinView.setOnClickListener(new View.OnClickListener() {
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
        // Same result as size(); an empty list gives 0 rows.
        return listData.isEmpty() ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ring_layout)
        LinearLayout linearLayout;
        @BindView(R.id.item_ring_name)
        TextView nameView;
        @BindView(R.id.item_ring_signature)
        TextView signatureView;
        @BindView(R.id.item_ring_img)
        CircleImageView circleImageView;
        @BindView(R.id.item_ring_join)
        TextView joinView;
        @BindView(R.id.item_ring_number)
        TextView numberView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
