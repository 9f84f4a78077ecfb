/*
 * Lists BlankingData entries. Each row shows up to three thumbnails, description and toll text, an
 * address and a name taken from getYewu(), plus chat, phone and check icons. Two flags set from
 * outside shape every row: del shows the check icon for a management mode, and isVisiable hides
 * the row's blank_item_layout. onBindViewHolder fills a row from the entry at its position and
 * attaches click handlers to six child views. All six forward to the single OnClickItemListener,
 * which can tell the actions apart only by the View it receives.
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
import com.soltenia.uhelp.bean.BlankingData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class BlankListAdapter extends RecyclerView.Adapter<BlankListAdapter.ViewHolder> {
    List<BlankingData> dataList;
    /**
     * May be null; every click handler checks it before forwarding.
     */
    OnClickItemListener onClickItemListener;
    /**
     * Read only in onBindViewHolder. setVisiable stores it without notifying, so it takes effect
     * as rows are next bound.
     */
    boolean isVisiable;
    /**
     * Management-mode flag. setDel calls notifyDataSetChanged, so every visible row rebinds and
     * shows or hides its check icon at once.
     */
    boolean del;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    public BlankListAdapter(List<BlankingData> dataList) {
        this.dataList = dataList;
    }

    /**
     * 为 true 时隐藏条目中的布局
     *
     * @param isVisiable
     */
    public void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;

    }

    /**
     * 管理状态, 显示删除
     *
     * @param del
     */
    public void setDel(boolean del) {
        this.del = del;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BlankListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.blank_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BlankListAdapter.ViewHolder holder, int position) {
        // The check icon's visibility is set on every bind in both directions, so a recycled row
        // never keeps the previous mode.
        if (del) {
            holder.checkImg.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.GONE);
        }
        if (isVisiable) {
            holder.linearLayout.setVisibility(View.GONE);
        }
        // The drawable mirrors the entry's own isCheck flag. Selection state therefore lives in
        // the data list, not in the view, and survives recycling.
        if (dataList.get(position).isCheck()) {
            holder.checkImg.setImageResource(R.drawable.se_check_img);
        } else {
            holder.checkImg.setImageResource(R.drawable.un_check_img);
        }

        // A null or empty image list loads an empty path into the first view and hides the other
        // two views.
        if (dataList.get(position).getImages() == null || dataList.get(position).getImages().isEmpty()) {
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.INVISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadImage("", holder.imageView1);
        } else if (dataList.get(position).getImages().size() == 1) {
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.INVISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 6);
        } else if (dataList.get(position).getImages().size() == 2) {
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 6);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(1), holder.imageView2, 6);
        } else {
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 6);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(1), holder.imageView2, 6);
            GlideUtils.loadRoundImage(dataList.get(position).getImages().get(2), holder.imageView3, 6);
        }

        holder.deviceTv.setText(dataList.get(position).getDescription());
        holder.chargingTv.setText(dataList.get(position).getToll());
        // Address and detailed address are joined with a single space, so "A" and "B" become "A
        // B". getYewu() must return non-null for this line and the next.
        holder.addressTv.setText(dataList.get(position).getYewu().getAddress() + " " + dataList.get(position).getYewu().getDetailed_addr());
        holder.nameTv.setText(dataList.get(position).getYewu().getName());

        // Listeners are attached on each bind and replace the previous ones on recycled views.
        // getAdapterPosition is read at click time so the index matches the row's current place.
        // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });

        // Tapping the check icon reports the same position as tapping a thumbnail, so the listener
        // must distinguish actions by the View passed in.
        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });

        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });

        holder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });

        holder.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });

        holder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list and the list size otherwise. The list itself must not be
        // null.
        if (dataList.isEmpty()) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.blank_item_name)
        TextView nameTv;
        @BindView(R.id.blank_item_address)
        TextView addressTv;
        @BindView(R.id.blank_item_charging_description)
        TextView chargingTv;
        @BindView(R.id.blank_item_device_description)
        TextView deviceTv;
        @BindView(R.id.blank_item_img1)
        ImageView imageView1;
        @BindView(R.id.blank_item_img2)
        ImageView imageView2;
        @BindView(R.id.blank_item_img3)
        ImageView imageView3;
        @BindView(R.id.blank_item_chat)
        ImageView chatImg;
        @BindView(R.id.blank_item_phone)
        ImageView phoneImg;
        @BindView(R.id.blank_item_check)
        ImageView checkImg;
        @BindView(R.id.blank_item_layout)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
