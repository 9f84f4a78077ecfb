/*
 * Shows a list of HomeScrollData as RecyclerView rows with a title and a time. Each row is sized
 * to half the parent's height when its holder is created. Holders get their views through
 * ButterKnife in their constructor. onBindViewHolder then only copies text from the entry at the
 * given position.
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
import com.soltenia.uhelp.bean.HomeScrollData;
import com.soltenia.uhelp.custom.CircleImageView;

import java.util.List;

public class UHelpAdvertAdapter extends RecyclerView.Adapter<UHelpAdvertAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. Changes to the caller's list show up after the adapter is
     * notified.
     */
    List<HomeScrollData> dataList;

    public UHelpAdvertAdapter(List<HomeScrollData> dataList) {
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_adv, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        int height = parent.getHeight();
        int width = parent.getWidth();
        // Integer halving: a parent 801 px tall gives rows 400 px tall. A parent with height 0
        // gives 0-height rows. The layout params exist because the view was inflated against
        // parent.
        myViewHolder.itemView.getLayoutParams().height = height / 2;
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image view is not set here, so a recycled holder keeps whatever image it last
        // showed.
        holder.nameView.setText(dataList.get(position).getTitle());
        holder.timeView.setText(dataList.get(position).getAdd_time());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_scroll_img)
        CircleImageView circleImageView;
        @BindView(R.id.item_scroll_name)
        TextView nameView;
        @BindView(R.id.item_scroll_time)
        TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
