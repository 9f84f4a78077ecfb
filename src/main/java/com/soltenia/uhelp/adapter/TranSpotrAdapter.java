/*
 * Shows a list of TranSportData entries in a RecyclerView. Each row holds addresses, a
 * description, a business name, up to three images and a check mark. Two flags shape every row at
 * bind time: del shows the check mark and isVisiable hides one inner layout. onBindViewHolder sets
 * text and images from the entry and sends clicks on six views to one onClickItemListener, so
 * callers tell the actions apart by the view passed in. setDel refreshes all rows at once, while
 * setVisiable, the list and the listener take effect only on later binds.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TranSportData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class TranSpotrAdapter extends RecyclerView.Adapter<TranSpotrAdapter.ViewHolder> {
    /**
     * Holds the twelve views of one row, filled by ButterKnife.bind through the matching
     * ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transpotr_item_startAds)
        TextView startAds;
        @BindView(R.id.transpotr_item_endAds)
        TextView endAds;
        @BindView(R.id.transpotr_item_descrip)
        TextView descripTv;
        @BindView(R.id.transpotr_item_img)
        ImageView imageView1;
        @BindView(R.id.transpotr_item_img2)
        ImageView imageView2;
        @BindView(R.id.transpotr_item_img3)
        ImageView imageView3;
        @BindView(R.id.transpotr_item_tips)
        TextView tipsTv;
        @BindView(R.id.transpotr_item_city)
        TextView cityTv;
        @BindView(R.id.transition_item_chat)
        ImageView chatImg;
        @BindView(R.id.transition_item_phone)
        ImageView phoneImg;
        @BindView(R.id.transition_item_check)
        ImageView checkImg;
        @BindView(R.id.transition_item_layout)
        LinearLayout linearLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * del shows the check image on every row and isVisiable hides linearLayout. Both start false.
     */
    boolean del,isVisiable;

    public void setVisiable(boolean isVisiable) {
        // No refresh happens here, so rows already on screen keep their state until they are
        // rebound.
        this.isVisiable = isVisiable;
    }

    public void setDel(boolean del) {
        this.del = del;
        // Every row must be rebound because del is read only in onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * Caller's list, kept by reference. Neither the list nor any of its entries may be null.
     */
    List<TranSportData> tranSportData;
    public TranSpotrAdapter(List<TranSportData> tranSportData) {
        this.tranSportData = tranSportData;
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transport_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set visibility because holders are reused.
        if (del == true) {
            holder.checkImg.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.GONE);
        }
        // Read on every bind, so it applies to any row bound after setVisiable(true).
        if (isVisiable) {
            holder.linearLayout.setVisibility(View.GONE);
        }
        // The image follows the entry's own isCheck even while hidden. To change the selection,
        // update the entry and rebind the row.
        if (tranSportData.get(position).isCheck()) {
            holder.checkImg.setImageResource(R.drawable.se_check_img);
        } else {
            holder.checkImg.setImageResource(R.drawable.un_check_img);
        }
        // With a null or empty image list, the first slot loads an empty URL. imageView2 is
        // INVISIBLE and keeps its space, while imageView3 is GONE and takes none.
        if (tranSportData.get(position).getImages() == null || tranSportData.get(position).getImages().isEmpty()) {
            GlideUtils.loadImage("",holder.imageView1);
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.INVISIBLE);
            holder.imageView3.setVisibility(View.GONE);
        } else if (tranSportData.get(position).getImages().size() == 1){
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(0),holder.imageView1);
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.INVISIBLE);
            holder.imageView3.setVisibility(View.GONE);
        }else if (tranSportData.get(position).getImages().size() == 2) {
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(0),holder.imageView1);
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(1),holder.imageView2);
        }else if (tranSportData.get(position).getImages().size() >= 3) {
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(0),holder.imageView1);
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(1),holder.imageView2);
            GlideUtils.loadImage(tranSportData.get(position).getImages().get(2),holder.imageView3);
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
        }
        holder.startAds.setText(tranSportData.get(position).getDeparture_address());
        holder.endAds.setText(tranSportData.get(position).getReceiving_address());
        holder.descripTv.setText(tranSportData.get(position).getDescription());
        // getYewu() must not return null for any entry, or binding this row throws.
        holder.cityTv.setText(tranSportData.get(position).getYewu().getName());

        // Each bind replaces these listeners. The position is read at click time, so it follows
        // moves, and RecyclerView reports NO_POSITION for a row being removed.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        // Check clicks go to the same callback; the adapter does not flip isCheck itself.
        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        // The chat and phone icons also share the one callback and differ only by the view passed
        // in.
        holder.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals tranSportData.size(), which is 0 when the list is empty.
        return tranSportData.isEmpty() ? 0 : tranSportData.size();
    }
}
