/*
 * Shows a list of TemplateDataList images followed by a single footer row in a RecyclerView.
 * getItemCount adds one slot past the data, getItemViewType marks that last slot as FOOTVIEW, and
 * both onCreateViewHolder and onBindViewHolder switch on that type. Only image rows are bound:
 * each loads its image, is highlighted when its position equals positionId, and forwards clicks to
 * onClickItemListener.
 */
package com.soltenia.uhelp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TemplateDataList;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnClickItemListener onClickItemListener;
    /**
     * Position of the highlighted row. It defaults to 0, so the first image is highlighted until
     * one is set. setPositionId does not refresh the list, so callers must notify for the
     * highlight to move.
     */
    int positionId;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    List<TemplateDataList> lists;

    public TemplateAdapter(List<TemplateDataList> lists) {
        this.lists = lists;
    }


    /**
     * View type codes returned by getItemViewType; onCreateViewHolder switches on these same
     * values.
     */
    public final int FOOTVIEW = 0;
    public final int NORMALVIEW = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTVIEW:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_foot_item, parent, false);
                FootHolder footHolder = new FootHolder(view);
                return footHolder;
            case NORMALVIEW:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_item, parent, false);
                ImageViewHoudle houdle = new ImageViewHoudle(view1);
                return houdle;
        }
        return null;
    }

    /**
     * NewApi is suppressed for the Context.getColor call below, which exists only from API 23 on.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row needs no data and is left as inflated.
        if (getItemViewType(position) == NORMALVIEW) {
            ImageViewHoudle houdle = (ImageViewHoudle) holder;
            // Both branches set the background because holders are reused, so a row that loses the
            // highlight must be reset to transparent.
            if (positionId == position) {
                houdle.linearLayout.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.template_linear_bac));
            } else {
                houdle.linearLayout.setBackgroundColor(MyApplication.getContext().getColor(R.color.transparent));
            }
            GlideUtils.loadImage(lists.get(position).getSmeta(),houdle.imageView);
            // Each bind replaces the old listener with a new one. The position is read at click
            // time, not captured here.
            houdle.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always lists.size() + 1. For example, 3 templates give 4 rows, and an empty list gives a
        // single footer row.
        return lists.isEmpty() ? 1 : 1 + lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the data size is the slot after the last item, for example position
        // 3 with 3 templates. Every earlier position is an image.
        if (lists.size() == position) {
            return FOOTVIEW;
        } else {
            return NORMALVIEW;
        }
    }
    class ImageViewHoudle extends RecyclerView.ViewHolder {
        @BindView(R.id.template_item_img)
        ImageView imageView;
        @BindView(R.id.template_linear)
        LinearLayout linearLayout;
        public ImageViewHoudle(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
