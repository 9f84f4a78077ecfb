/*
 * Shows DoyouTransData entries as rows with departure and receiving addresses, a description, a
 * departure time and a name, plus chat and phone icons. Both icons report to the same
 * OnClickItemListener with the holder's position. Only the View passed along tells a chat tap from
 * a phone tap. No listener is attached to the row itself, so tapping elsewhere in the row reports
 * nothing.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.DoyouTransData;

import java.util.List;

public class DoyouTransportAdapter extends RecyclerView.Adapter<DoyouTransportAdapter.ViewHolder> {
    List<DoyouTransData> list;
    OnClickItemListener onClickItemListener;

    public DoyouTransportAdapter(List<DoyouTransData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doyou_transport_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All text comes straight from the entry at this position. getYewu() is read without a
        // check, so each entry needs one for the name line.
        holder.startAds.setText(list.get(position).getDeparture_address());
        holder.endAds.setText(list.get(position).getReceiving_address());
        holder.describeTv.setText(list.get(position).getDescription());
        holder.timeView.setText(list.get(position).getDeparture_time());
        holder.name.setText(list.get(position).getYewu().getName());

        // Unlike the holders in the other adapters, this holder gets new listeners on every bind.
        // Each call replaces the icon's previous listener, since a view keeps only one. The
        // position is read inside the click, so it stays current after items are inserted or
        // moved.
        holder.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doyou_item_chat)
        ImageView chatImg;
        @BindView(R.id.doyou_item_phone)
        ImageView phoneImg;
        @BindView(R.id.doyou_item_startAds)
        TextView startAds;
        @BindView(R.id.doyou_item_endAds)
        TextView endAds;
        @BindView(R.id.doyou_item_describe)
        TextView describeTv;
        @BindView(R.id.doyou_item_time)
        TextView timeView;
        @BindView(R.id.doyou_item_name)
        TextView name;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class for this holder and runs its
         * constructor, which fills the annotated fields from itemView.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
