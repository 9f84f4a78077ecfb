/*
 * Lists route entries, each row showing a start place and an end place from FreightAdsData. Each
 * of the two text views gets its own tap listener when the holder is created, and both call the
 * same OnClickItemListener. The listener tells them apart by the View it receives and finds the
 * entry by the adapter position.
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
import com.soltenia.uhelp.bean.FreightAdsData;

import java.util.List;

/**
 * 发布货运的线路列表，每行一个出发城市和一个到达城市，点击各自选择城市
 */
public class FreightReleaseAdapter extends RecyclerView.Adapter<FreightReleaseAdapter.ViewHolder> {
    List<FreightAdsData> list;
    OnClickItemListener onClickItemListener;

    public FreightReleaseAdapter(List<FreightAdsData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freight_release_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The position is taken with getAdapterPosition when the tap happens, not when the holder
        // is created, since the holder will later show other entries.
        holder.startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        // Calls the same callback as the start view, and only the view passed in differs. For
        // example, a tap on the end text of the third row gives (endView, 2).
        holder.endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.startView.setText(list.get(position).getStartAds());
        holder.endView.setText(list.get(position).getEndAds());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.freight_start_item)
        TextView startView;
        @BindView(R.id.freight_end_item)
        TextView endView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
