/*
 * Shows a row of round avatars from a list of image strings, one per item, with no name and no tap
 * handling. It inflates the same cell layout as GroupChatAdapter and hides that layout's name
 * text.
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
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

/**
 * 发送弹框里一排接收人的头像，只显示头像
 */
public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.ViewHolder> {
    List<String> list;

    public HeadAdapter(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_name_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each string is passed to GlideUtils as the image source for the round image view.
        GlideUtils.loadCircleImageView(list.get(position), holder.circleImageView);
        // The layout's name text is not used here, so it is hidden on every bind.
        holder.nameView.setVisibility(View.GONE);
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
