/*
 * Lays out the members of a group as avatar-and-name cells, with entries named "add" and "del"
 * drawn as add and remove icons. The click listener is attached once per holder at creation, so
 * rebinding a recycled holder keeps it, and it reports the holder's current adapter position.
 * onBindViewHolder chooses between an icon and the member's own image and name by looking at the
 * entry's name.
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
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class RingInfoAdapter extends RecyclerView.Adapter<RingInfoAdapter.ViewHolder> {
    List<RingPeopleData> list;
    OnClickItemListener onClickItemListener;

    public RingInfoAdapter(List<RingPeopleData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_name_item, parent, false);
        // Only the avatar is clickable. The listener reads the position when clicked, and that can
        // be RecyclerView.NO_POSITION for a holder being removed.
        final ViewHolder holder = new ViewHolder(view);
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
        // The name doubles as a marker. An exact, case-sensitive "add" or "del" shows a local icon
        // and blanks the name, which also clears any text left over from a recycled member row.
        if (list.get(position).getName().equals("add")) {
            GlideUtils.loadCircleImageView(R.mipmap.add_personal, holder.circleImageView);
            holder.nameView.setText("");
        } else if (list.get(position).getName().equals("del")) {
            GlideUtils.loadCircleImageView(R.mipmap.remove_personal, holder.circleImageView);
            holder.nameView.setText("");
        } else {
            GlideUtils.loadCircleImageView(list.get(position).getHeadimg(), holder.circleImageView);
            holder.nameView.setText(list.get(position).getName());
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
