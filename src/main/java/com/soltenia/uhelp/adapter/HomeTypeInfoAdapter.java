/*
 * Fills a RecyclerView with one card per HomeTypeDataRes entry: avatar, name, last time, job, main
 * business, address with a trailing arrow image, chat icon and verification badge.
 * onCreateViewHolder inflates the row and saves the parent's context, which onBindViewHolder later
 * needs for the arrow drawable, so binding relies on a holder having been created first. Each bind
 * sets every view again and reattaches click listeners. These listeners pass the clicked view and
 * the holder's current position to the one OnClickItemListener given to setOnClickItemListener.
 * The constructor keeps the caller's list reference and reads it directly.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class HomeTypeInfoAdapter extends RecyclerView.Adapter<HomeTypeInfoAdapter.ViewHolder> {

    private List<HomeTypeDataRes> dataResList;
    /**
     * Assigned in onCreateViewHolder; it is still null until the first holder has been created.
     */
    private Context mContext;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public HomeTypeInfoAdapter(List<HomeTypeDataRes> dataResList) {
        this.dataResList = dataResList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_item,parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Each step of the bind reads getYewu() of the row, so that value must be non-null for
        // every entry.
        GlideUtils.loadCircleImageView(dataResList.get(position).getYewu().getHeadimg(), holder.circleImageView);
        holder.nikeName.setText(dataResList.get(position).getYewu().getName());
        // A null or empty last time hides the view, so a recycled row shows no stale time.
        if (dataResList.get(position).getLasttime() != null && !dataResList.get(position).getLasttime().isEmpty()){
            holder.timeTv.setText(""+dataResList.get(position).getLasttime());
            holder.timeTv.setVisibility(View.VISIBLE);
        }else {
            holder.timeTv.setVisibility(View.GONE);
        }
        if (dataResList.get(position).getYewu().getSignature() != null && !dataResList.get(position).getYewu().getSignature().isEmpty()){
            holder.jobView.setVisibility(View.VISIBLE);
            holder.jobView.setText("公司职位："+dataResList.get(position).getYewu().getSignature());
        }else {
            holder.jobView.setVisibility(View.GONE);
        }
        // getTypename() must be non-null here; an empty list hides the business line.
        if (dataResList.get(position).getYewu().getTypename().size() == 0){
            holder.yewuView.setVisibility(View.GONE);
        }else {
            holder.yewuView.setVisibility(View.VISIBLE);
            // For a standard list, toString gives brackets around comma-separated items, and the
            // substring strips the first and last character: ["A","B"] gives "[A, B]" and then "A,
            // B".
            holder.yewuView.setText("主营业务："+dataResList.get(position).getYewu().getTypename().toString().substring(1,dataResList.get(position).getYewu().getTypename().toString().length()-1));
        }
        // A null address part is joined as the text "null", because Java string concatenation does
        // this.
        String addr = dataResList.get(position).getYewu().getAddress()+" "+dataResList.get(position).getYewu().getDetailed_addr();
        // Two spaces are appended so that the last one can be covered by the arrow and the first
        // keeps a gap. For "X Y" the text becomes "X Y  " with length 5, and the span covers index
        // 4 only.
        SpannableString spannableString = new SpannableString(addr+"  ");
        int length=spannableString.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ads_jt);
        // ImageSpan draws the drawable within its bounds, which start empty, so without this the
        // arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        //用箭头图片替换末尾的空格
        spannableString.setSpan(span, length-1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.businessAds.setText(spannableString);

        if (dataResList.get(position).getYewu().getIs_login() == 1){
            holder.homeTypeChat.setImageResource(R.drawable.map_uchat);
        }else {
            holder.homeTypeChat.setImageResource(R.drawable.map_uchat);
        }

        // When card_status is null, both images are cleared, so a recycled holder does not keep
        // what the previous row showed.
        if (dataResList.get(position).getYewu().getCard_status() != null){
            //1 已认证，0 未认证，其余为认证中
            if (TextUtils.equals("1",dataResList.get(position).getYewu().getCard_status())){
                holder.authenImg.setVisibility(View.VISIBLE);
                // Resource id 0 clears the image, so a verified row shows only the authen badge.
                holder.autherImg.setImageResource(0);
            }else if (TextUtils.equals("0",dataResList.get(position).getYewu().getCard_status())){
                holder.autherImg.setImageResource(R.drawable.un_auther);
                holder.authenImg.setVisibility(View.GONE);
            }else {
                holder.autherImg.setImageResource(R.drawable.auther_ing);
                holder.authenImg.setVisibility(View.GONE);
            }
        }else {
            holder.autherImg.setImageResource(0);
            holder.authenImg.setVisibility(View.GONE);
        }

        // getAdapterPosition is read at click time, not bind time, so a row that moved after
        // binding reports its current index. It reports RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.businessAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.homeTypeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        // Each listener passes the clicked view itself, which is what tells avatar, address, chat
        // and phone clicks apart.
        holder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.businessAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Fields are package-private because ButterKnife.bind assigns them through the binding class
     * in the same package.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.home_type_item_image)
        CircleImageView circleImageView;
        @BindView(R.id.home_type_item_nikename)
        TextView nikeName;
        @BindView(R.id.home_type_item_time)
        TextView timeTv;
        @BindView(R.id.home_type_chat)
        ImageView homeTypeChat;
        @BindView(R.id.home_type_phone)
        ImageView phoneImg;
        @BindView(R.id.home_type_is_authen)
        ImageView authenImg;
        @BindView(R.id.auther_img)
        ImageView autherImg;
        @BindView(R.id.home_type_business_ads)
        TextView businessAds;
        @BindView(R.id.home_type_item_job)
        TextView jobView;
        @BindView(R.id.home_type_item_yewu)
        TextView yewuView;

        /**
         * Binding happens once per inflated row. Recycled holders keep their views, and
         * onBindViewHolder only changes their content.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        return dataResList.isEmpty() ? 0 : dataResList.size();
    }
}
