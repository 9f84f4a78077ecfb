/*
 * Feeds a RecyclerView with one image cell per path in the list, followed by a single trailing add
 * cell. getItemViewType marks the position equal to the list size as FOOTVIEW and every other
 * position as NORMALVIEW. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder either loads the image or shows or hides the add button. Clicks on the add
 * button, an image or its delete icon all go to the one shared OnClickItemListener with the
 * holder's current adapter position, and the caller tells them apart by the clicked view.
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

import java.util.List;

public class PhotoRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    public final int FOOTVIEW=0;
    public final int NORMALVIEW=1;
    OnClickItemListener onClickItemListener;
    /**
     * Upper bound on photos, 3 by default. Once the add cell's position, which equals the list
     * size, reaches this value, the add button is hidden.
     */
    private int photoSize=3;
    public PhotoRecycleAdapter(List<String> list) {
        this.list=list;
    }
    public void setPhotoSize(int size) {
        photoSize=size;
    }
    public void setOnClickItemListener(OnClickItemListener clickItemListener) {
        onClickItemListener=clickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View view;
        switch (viewType) {
            case FOOTVIEW:
                view=LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo_item,parent,false);
                holder=new FootHolder(view);
                break;
            case NORMALVIEW:
                view=LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_image_item,parent,false);
                holder=new ImageViewHoudle(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FOOTVIEW:
                final FootHolder footHolder=(FootHolder)holder;
                // The add cell sits at index list.size(). With photoSize 3 and three photos its
                // position is 3, so the button is hidden and made non-focusable; with two photos
                // it stays visible.
                if (position>=photoSize) {
                    footHolder.addEnd.setFocusable(false);
                    footHolder.addEnd.setVisibility(View.GONE);
                } else {
                    footHolder.addEnd.setFocusable(true);
                    footHolder.addEnd.setVisibility(View.VISIBLE);
                }
                footHolder.addEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener!=null) {
                            // getAdapterPosition is read at click time rather than captured at
                            // bind time, so the reported index still matches if items shift before
                            // a rebind.
                            onClickItemListener.onClickItem(v,footHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            case NORMALVIEW:
                final ImageViewHoudle houdle = (ImageViewHoudle) holder;
                GlideUtils.loadImage(list.get(position),houdle.imageView);
                houdle.delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener!=null) {
                            onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                        }
                    }
                });
                houdle.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener!=null) {
                            onClickItemListener.onClickItem(v,holder.getAdapterPosition());

                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size() plus one, so an empty list still shows the lone add cell.
        if (!list.isEmpty()) {
            return list.size()+1;
        }
        return 1;
    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_photo_end)
        ImageView addEnd;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class ImageViewHoudle extends RecyclerView.ViewHolder {
        @BindView(R.id.add_photo_img)
        ImageView imageView;
        @BindView(R.id.del_photo)
        ImageView delImg;

        public ImageViewHoudle(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last photo is the footer: for a list of two, positions 0 and
        // 1 are images and 2 is the add cell.
        if (list.size()==position) {
            return FOOTVIEW;
        } else
            return NORMALVIEW;
    }
}
