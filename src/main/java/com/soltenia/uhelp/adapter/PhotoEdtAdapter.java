/*
 * Shows an editable album: one image cell per SmetaBean URL, followed by a single add-photo footer
 * cell. The footer always sits at position list.size(); getItemViewType and getItemCount both rely
 * on this, and onCreateViewHolder picks the layout from that view type. Taps go to an
 * OnHolderItemListener whose flag gives the kind of tap: false for the footer's add button, true
 * for an image cell. The footer hides its button once nine or more images come before it.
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
import com.soltenia.uhelp.bean.KcsAlbumData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

//可编辑的图片显示适配器
public class PhotoEdtAdapter extends RecyclerView.Adapter {

    List<KcsAlbumData.SmetaBean> list;
    /**
     * Optional; when it is null, taps on either kind of cell do nothing.
     */
    OnHolderItemListener onClickItemListener;

    public interface OnHolderItemListener{
        /**
         * isDel is false for the add footer and true for an existing image.
         */
        void onClickItem(View view, int position, boolean isDel);
    }
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    public final int FOOTVIEW = 0, NORMALVIEW = 1;
    public void setOnClickItemListener(OnHolderItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    public PhotoEdtAdapter(List<KcsAlbumData.SmetaBean> list){
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i){
            case FOOTVIEW:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.add_album, viewGroup, false);
                return new FootHolder(view);
            case NORMALVIEW:
                View view1 = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.album_item, viewGroup, false);
                return new ImageViewHoudle(view1);
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        switch (getItemViewType(i)){
            case FOOTVIEW:
                final FootHolder footHolder = (FootHolder)viewHolder;
                // i equals the number of images before the footer. With 9 images i is 9, so the
                // button is hidden and unfocusable; with 8 it stays visible. Both states are set
                // because holders are recycled.
                if (i >= 9){
                    footHolder.addEnd.setFocusable(false);
                    footHolder.addEnd.setVisibility(View.GONE);
                }else {
                    footHolder.addEnd.setFocusable(true);
                    footHolder.addEnd.setVisibility(View.VISIBLE);
                }
                footHolder.addEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, footHolder.getAdapterPosition(), false);
                    }
                });
                break;
            case NORMALVIEW:
                final ImageViewHoudle imageViewHoudle = (ImageViewHoudle)viewHolder;
                // Only positions below list.size() get NORMALVIEW, so list.get(i) stays in range.
                GlideUtils.loadImage(list.get(i).getUrl(), imageViewHoudle.imageView);
                imageViewHoudle.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, viewHolder.getAdapterPosition(), true);
                    }
                });
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size()+1, so an empty list still yields one row, the footer
        // alone.
        return list.isEmpty() ? 1 : list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 images, positions 0 to 2 are image cells and position 3 is the footer.
        if (list.size() == position)
            return FOOTVIEW;
        else
            return NORMALVIEW;
    }

    class ImageViewHoudle extends RecyclerView.ViewHolder{

        @BindView(R.id.album_photo_img)
        ImageView imageView;

        public ImageViewHoudle(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_photo_end)
        ImageView addEnd;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
