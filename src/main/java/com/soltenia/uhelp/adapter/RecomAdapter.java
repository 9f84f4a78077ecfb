/*
 * Feeds a RecyclerView an endless loop of banner images. The reported item count is
 * Integer.MAX_VALUE, and each adapter position maps onto the banner list by taking the position
 * modulo the list size. onBindViewHolder loads that banner's slide picture with rounded corners.
 * Image taps go to the optional OnClickItemListener with the wrapped index, not the raw position.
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
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;

import java.util.List;

public class RecomAdapter extends RecyclerView.Adapter<RecomAdapter.ViewHolder> {
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public RecomAdapter(List<BannerData> advList) {
        this.advList = advList;
    }

    private List<BannerData> advList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The list must hold at least one banner, because every lookup divides by its size.
        // Example: with 3 banners, position 7 shows banner 7 % 3 = 1.
        MLog.i(position%advList.size()+"");
        GlideUtils.loadRoundImage(advList.get(position % advList.size()).getSlide_pic(), holder.imageView,15);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // The position is read when the image is tapped, not captured at bind time,
                    // and is wrapped the same way as in binding.
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition() % advList.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recom_img)
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
