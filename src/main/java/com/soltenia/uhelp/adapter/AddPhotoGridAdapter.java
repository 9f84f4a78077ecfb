/*
 * Feeds a RecyclerView with one cell per path in imgPath, followed by an add cell while below the
 * limit, and reports clicks to an OnClickItemListener with the cell's current position.
 * getItemCount and getItemViewType together decide the layout from imgPath.size() and isVideo.
 * onCreateViewHolder builds and wires one of two holder types, and onBindViewHolder loads an image
 * only into photo cells. imgPath is the caller's list and is only read here, so the caller must
 * notify the adapter after editing it.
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
import com.soltenia.uhelp.util.GlideUtils;

import java.util.ArrayList;

/**
 * 发布圈子的图片九宫格：已选的图片(或一个视频)后面跟一个添加格子。
 * 图片最多9张，视频只能选1个，选满后添加格子不再显示。
 */
public class AddPhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> imgPath;
    private OnClickItemListener onClickItemListener;
    private boolean isVideo;
    /**
     * ADDVIEW 是末尾的添加格子，NORMALVIEW 是一张图片(视频时是视频)
     */
    public final int ADDVIEW = 0;
    public final int NORMALVIEW = 1;

    public AddPhotoGridAdapter(ArrayList<String> imgPath) {
        this.imgPath = imgPath;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Calls notifyDataSetChanged because the limit depends on isVideo, and with it the item count
     * and whether an add cell exists.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        notifyDataSetChanged();
    }

    /**
     * 最多可选数量
     */
    private int maxSize() {
        return isVideo ? 1 : 9;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ADDVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo_grid_item, parent, false);
            final AddViewHolder holder = new AddViewHolder(view);
            holder.addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        // getAdapterPosition is read at click time rather than captured at
                        // creation, so it stays correct after deletions shift the cells. It can be
                        // RecyclerView.NO_POSITION (-1) if the cell is being removed.
                        onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_image_item, parent, false);
        final ImageViewHolder holder = new ImageViewHolder(view);
        // 图片和删除按钮报同一个位置，由 view 的 id 区分
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.delImg.setOnClickListener(new View.OnClickListener() {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NORMALVIEW) {
            // 视频的本地路径 Glide 也能取到首帧
            GlideUtils.loadImage(imgPath.get(position), ((ImageViewHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with a limit of 9 gives 4 cells, the last being the add cell. 9 images
        // gives 9 cells and no add cell. With isVideo set and 3 paths, the count stays 3.
        if (imgPath.size() < maxSize()) {
            return imgPath.size() + 1;
        }
        return imgPath.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell can only sit at index imgPath.size(). getItemCount includes that index only
        // while below the limit, so a full grid never asks for that position.
        if (position == imgPath.size()) {
            return ADDVIEW;
        }
        return NORMALVIEW;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_photo_img)
        ImageView imageView;
        @BindView(R.id.del_photo)
        ImageView delImg;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_photo_grid)
        ImageView addImg;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
