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
import com.soltenia.uhelp.bean.ReadGroupData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

/**
 * 群消息的已读/未读成员：头像和名字
 */
public class GroupMsgReadAdapter extends RecyclerView.Adapter<GroupMsgReadAdapter.ViewHolder> {
    List<ReadGroupData.MsgReadBean> list;

    public GroupMsgReadAdapter(List<ReadGroupData.MsgReadBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_group_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(list.get(position).getHeadimg(), holder.circleImageView);
        holder.nameView.setText(list.get(position).getName());
        holder.numView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_item_img)
        CircleImageView circleImageView;
        @BindView(R.id.group_item_name)
        TextView nameView;
        @BindView(R.id.group_item_num)
        TextView numView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
