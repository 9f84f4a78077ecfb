/*
 * Renders MyLimitedData entries as mylimiter_item rows in a RecyclerView. Each row shows up to
 * three rounded image thumbnails and text fields from the entry. The header depends on the flag
 * given at construction: "bein" shows a fixed title with the term names, while any other flag
 * shows the term names as the title and quyu_ids in the area slot. Six tappable views (three
 * images, delete, chat and phone) all report to one OnClickItemListener with the tapped view and
 * the row's current position, so the listener tells the actions apart by view.
 */
package com.soltenia.uhelp.adapter;

import android.text.TextUtils;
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
import com.soltenia.uhelp.bean.MyLimitedData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class MyLimiterTimeAdapter extends RecyclerView.Adapter<MyLimiterTimeAdapter.ViewHolder> {
    OnClickItemListener onClickItemListener;
    /**
     * Held by reference; a null list makes getItemCount throw.
     */
    private List<MyLimitedData> limitedData;
    /**
     * Compared with TextUtils.equals, so a null flag acts like any value other than "bein" and
     * does not throw.
     */
    private String flag;

    public MyLimiterTimeAdapter(List<MyLimitedData> limitedData,String flag) {

        this.limitedData = limitedData;
        this.flag=flag;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mylimiter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // photoLayout collapses only when the entry has no images; any positive count shows it.
        if (limitedData.get(position).getImgs().size()==0){
            holder.photoLayout.setVisibility(View.GONE);
        }else {
            holder.photoLayout.setVisibility(View.VISIBLE);
        }
        // With one image the second slot is INVISIBLE, so it keeps its space, while the third is
        // GONE. A count above three matches no branch, so the image views keep whatever state the
        // holder last had.
        if (limitedData.get(position).getImgs().size()==1){
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.INVISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(0),holder.imageView1,5);
        }else if (limitedData.get(position).getImgs().size()==2){
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.GONE);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(0),holder.imageView1,5);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(1),holder.imageView2,5);
        }else if (limitedData.get(position).getImgs().size()==3){
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(0),holder.imageView1,5);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(1),holder.imageView2,5);
            GlideUtils.loadRoundImage(limitedData.get(position).getImgs().get(2),holder.imageView3,5);
        }
        // These defaults are set before the flag branch, which then overrides some of them. For
        // example, adsView ends with the term names when flag is "bein" and with quyu_ids
        // otherwise.
        holder.adsTv.setVisibility(View.GONE);
        holder.typeTv.setVisibility(View.VISIBLE);
        // Commas in term_name become 、, so "a,b" shows as "a、b". A null term_name throws here.
        holder.adsView.setText(limitedData.get(position).getTerm_name().replace(",","、"));
        holder.buysView.setText(limitedData.get(position).getGoumai_name());
        holder.descriyView.setText(limitedData.get(position).getContent());
        holder.timeView.setText(limitedData.get(position).getEnd_time());
        holder.nameView.setText(limitedData.get(position).getSy_name());
        // flag is fixed for the adapter's lifetime, so every row takes the same branch.
        if (TextUtils.equals(flag,"bein")){
           holder.typeTv.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.VISIBLE);
           holder.delView.setVisibility(View.GONE);
           holder.adsTv.setVisibility(View.GONE);
           // The leading spaces are part of the displayed text.
           holder.titleView.setText("   邀我购买");
            holder.adsView.setText(limitedData.get(position).getTerm_name().replace(",","、"));
        }else {
            // This branch never touches delView or linearLayout. Only the "bein" branch changes
            // them, so with any other flag they keep their layout visibility.
            holder.typeTv.setVisibility(View.GONE);
            holder.titleView.setText(limitedData.get(position).getTerm_name().replace(",","、"));
            holder.adsTv.setVisibility(View.VISIBLE);
            holder.adsView.setText(limitedData.get(position).getQuyu_ids());
        }
        // All six listeners are replaced on every bind of a recycled holder. Each reads
        // getAdapterPosition when clicked, so the index reflects later inserts or removals.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
        holder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
        holder.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
        holder.phoneVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, the same value size() would give.
        return (limitedData.isEmpty() ? 0 : limitedData.size());



    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.limited_item_title)
        TextView titleView;                 //标签title
        @BindView(R.id.limited_item_buys)
        TextView buysView;                  //购买/提供
        @BindView(R.id.limited_item_ads)
        TextView adsView;                   //区域
        @BindView(R.id.limited_item_descriy)
        TextView descriyView;               //描述
        @BindView(R.id.limited_item_del)
        TextView delView;                   //删除
        @BindView(R.id.limited_item_time)
        TextView timeView;                  //有效期
        @BindView(R.id.limited_item_img1)
        ImageView imageView1;               //图片1
        @BindView(R.id.limited_item_img2)
        ImageView imageView2;               //图片2
        @BindView(R.id.limited_item_img3)
        ImageView imageView3;               //图片3
        @BindView(R.id.limited_item_layout)
        LinearLayout linearLayout;
        @BindView(R.id.mylimiter_item_chat)
        ImageView chatImg;                  //咨询
        @BindView(R.id.name_title)
        TextView nameView;                  //名字
        @BindView(R.id.transpotr_item_phone)
        ImageView phoneVIew;                //电话
        /**
         * Visible only when flag is not "bein".
         */
        @BindView(R.id.limited_ads_title)
        TextView adsTv;
        /**
         * Visible only when flag is "bein".
         */
        @BindView(R.id.mylimiter_item_type)
        TextView typeTv;
        /**
         * Hidden when the entry has no images.
         */
        @BindView(R.id.limited_photo_layout)
        LinearLayout photoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
