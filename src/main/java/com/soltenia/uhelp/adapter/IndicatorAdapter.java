/*
 * Shows one dot per banner entry and gives a different image to the dot whose index equals the
 * selected position. setPosition stores that index and rebinds every row, so the caller drives the
 * highlight as the banner changes page.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.bean.BannerData;

import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {

    List<BannerData> list;
    /**
     * Defaults to 0, so the first dot is highlighted before any setPosition call. An index outside
     * the list highlights no dot.
     */
    int mPosition;

    public IndicatorAdapter(List<BannerData> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        mPosition = position;
        // A full rebind updates both the previously selected dot and the new one in a single call.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avd_index_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set an image, so a recycled holder never keeps the wrong dot state.
        if (mPosition == position) {
            holder.imageView.setImageResource(R.mipmap.home_adv_circle);
        } else {
            holder.imageView.setImageResource(R.mipmap.home_adv_yuan);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_image)
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
