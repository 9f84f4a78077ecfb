/*
 * Shows a grid of group cells in which each GroupInfoData is an add cell, a remove cell or a
 * member, chosen by its groupMain value. Add and remove cells show a fixed image and no name.
 * Member cells load the avatar from the item's yewu data and show its name. Only the avatar is
 * tappable, and taps go to OnClickItemListener with the cell's adapter position, so the listener
 * decides from the item at that position what the tap means.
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
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

/**
 * 群成员头像格子。groupMain 为 "add"/"del" 的是加号/减号格子，为 null 的是成员。
 */
public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.ViewHolder> {
    List<GroupInfoData> list;
    OnClickItemListener onClickItemListener;

    public GroupChatAdapter(List<GroupInfoData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_name_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per holder, with the position read at tap time. For example, tapping an
        // add cell placed last in a list of 5 reports 4.
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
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
        GroupInfoData data = list.get(position);
        // Putting the literal first lets a null groupMain fall through to the member branch
        // instead of throwing, and that branch then needs getYewu() to be non-null.
        if ("add".equals(data.getGroupMain())) {
            GlideUtils.loadCircleImageView(R.mipmap.add_personal, holder.circleImageView);
            // The name is cleared because a recycled holder may still show a member's name.
            holder.nameView.setText("");
        } else if ("del".equals(data.getGroupMain())) {
            GlideUtils.loadCircleImageView(R.mipmap.remove_personal, holder.circleImageView);
            holder.nameView.setText("");
        } else {
            GlideUtils.loadCircleImageView(data.getYewu().getHeadimg(), holder.circleImageView);
            holder.nameView.setText(data.getYewu().getName());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_item_imgs)
        CircleImageView circleImageView;
        @BindView(R.id.group_item_name)
        TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
