/*
 * Lists groups, each row showing the group's name and its member count in parentheses. A tap
 * anywhere on the row layout is sent to OnClickItemListener with the row's adapter position. The
 * listener is installed once per holder in onCreateViewHolder, and binding only updates the two
 * texts.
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
import com.soltenia.uhelp.bean.GroupListData;

import java.util.List;

/**
 * 我的群聊列表：群名和人数，点击进入群聊
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    List<GroupListData> list;
    OnClickItemListener onClickItemListener;

    public GroupListAdapter(List<GroupListData> list) {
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
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time, so a recycled holder reports the group it
                // currently shows, or -1 if that row was just removed.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(list.get(position).getName());
        // Builds the label by string concatenation; for example, a count of 12 gives "(12)".
        holder.numView.setText("(" + list.get(position).getCount() + ")");
    }

    @Override
    public int getItemCount() {
        // Equals the size of the list passed to the constructor, which is stored as given, so
        // changes to it appear only after a notify call.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
