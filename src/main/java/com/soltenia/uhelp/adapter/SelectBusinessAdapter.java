/*
 * Shows one row per BindBusinessData entry using the uchat_fragment_item layout, and reports row
 * taps to an optional listener. The list only sets the row count: onBindViewHolder reads no entry,
 * and on each bind it clears delView's text and hides relativeLayout. Each holder gets its click
 * handler once, when it is created, not on every bind.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.custom.CircleImageView;

import java.util.List;

public class SelectBusinessAdapter extends RecyclerView.Adapter<SelectBusinessAdapter.ViewHolder> {
    List<BindBusinessData> listData;

    public SelectBusinessAdapter(List<BindBusinessData> listData) {
        this.listData = listData;
    }
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public SelectBusinessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.uchat_fragment_item,parent,false);
       final SelectBusinessAdapter.ViewHolder holder=new SelectBusinessAdapter.ViewHolder(view);
        // Attached at creation, so a recycled holder keeps this handler; the index comes from
        // getAdapterPosition at tap time, which can be RecyclerView.NO_POSITION (-1) while the row
        // is being removed.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after rows
                // exist still takes effect; with none set, taps are ignored.
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBusinessAdapter.ViewHolder holder, int position) {
        // Resetting both on every bind means a recycled row never keeps text or a visible
        // relativeLayout from an earlier use.
        holder.delView.setText("");
        holder.relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so after it changes the adapter must be notified before
        // the count shown will refresh.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.zhiding_rv)
        RelativeLayout relativeLayout;
        @BindView(R.id.zhiding_textview)
        TextView delView;
        @BindView(R.id.uchat_home_item_img)
        CircleImageView imageView;
        @BindView(R.id.uchat_home_item_name)
        TextView nameView;
        @BindView(R.id.uchat_home_item_content)
        TextView contentView;
        @BindView(R.id.uchat_item_layout)
        LinearLayout linearLayout;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
