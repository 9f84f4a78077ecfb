/*
 * Shows a grid of photos from PhotoData paths, with a check box that marks at most one chosen
 * cell. The chosen index is set from outside through setPositionId, and each bind checks the box
 * only at that index. The caller must refresh the affected rows for a new choice to appear. Image
 * taps go to an optional OnClickItemListener with the current adapter position.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.PhotoData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    ArrayList<PhotoData> albums;
    OnClickItemListener onClickItemListener;
    /**
     * -1 matches no position, so no box is checked until setPositionId is called.
     */
    int positionId = -1;

    public PhotoAdapter(ArrayList<PhotoData> albums){
        this.albums = albums;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    public void setPositionId(int positionId){
        this.positionId = positionId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String imgPath = albums.get(position).getImgPath();
        GlideUtils.loadImage(imgPath, holder.imgPhoto);
        // Both branches are needed because recycled cells keep the checked state of their earlier
        // photo. With positionId 2, only the cell at position 2 shows as checked.
        if (positionId == position)
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_photo_item)
        CheckBox checkBox;
        @BindView(R.id.img_photo_item)
        ImageView imgPhoto;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
