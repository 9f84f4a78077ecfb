/*
 * Shows a list of businesses in a RecyclerView. Each row has an avatar, a name, a type list, an
 * address, a verification badge, and buttons to call, chat and complain. When a search text has
 * been set, every literal occurrence of it in a business name is colored. All tappable parts of a
 * row report to one OnClickItemListener with the row's current adapter position, and the receiver
 * tells them apart by the clicked view. The search text and listener are plain fields read during
 * binding, so a change shows only on rows bound after it.
 */
package com.soltenia.uhelp.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapBusiNessAdapter extends RecyclerView.Adapter<MapBusiNessAdapter.ViewHolder> {

    /**
     * Held by reference. Item count and the last-row check read it directly.
     */
    List<MapBusinessData> dataList;
    /**
     * Search keyword to highlight. Null means names are shown plain.
     */
    private String text;
    OnClickItemListener onClickItemListener;

    public MapBusiNessAdapter(List<MapBusinessData> dataList){
        this.dataList=dataList;
    }

    /**
     * Rows already on screen keep their old highlighting until they are bound again.
     */
    public void setText(String text){
        this.text=text;
    }

    public void setOnClickItemListener( OnClickItemListener onClickItemListener){
        this.onClickItemListener=onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.map_business_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The avatar is loaded from the item's image address through the app's Glide helper into
        // the circular view.
        GlideUtils.loadCircleImageView(dataList.get(position).getHeadimg(),holder.imageView);

        if (text!=null){
            SpannableString spannableString=matcherSearchText(0xFF4B8FFF, dataList.get(position).getName(),text);
            holder.nameView.setText(spannableString);
        }else {
            holder.nameView.setText(dataList.get(position).getName());
        }

        // An empty type list hides the type line. Otherwise the list is shown using its toString
        // form.
        if (dataList.get(position).getTypename().size()==0){
            holder.mainView.setVisibility(View.GONE);
        }else {
            holder.mainView.setVisibility(View.VISIBLE);
            // The first and last characters of the list's string form are cut off. A list printing
            // as "[Steel, Pipe]" becomes "Steel, Pipe".
            holder.mainView.setText(dataList.get(position).getTypename().toString().substring(1,dataList.get(position).getTypename().toString().length()-1));
        }
        holder.addressView.setText(dataList.get(position).getAddress()+" "+dataList.get(position).getDetailed_addr());
        // The divider is hidden on the last row only. Rows are rebound when recycled, so the
        // visible branch must reset it too.
        if (position==dataList.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // Card status "1" with VIP type "2" shows the VIP logo and hides the verified mark. Status
        // "1" otherwise shows the verified mark and clears the badge. Status "0" shows the
        // unverified badge, and any other status shows the in-progress badge.
        if (dataList.get(position).getCard_status().equals("1")){
            if (dataList.get(position).getVip_type().equals("2")){   //VIP用户
                holder.autherImageView.setVisibility(View.GONE);
                holder.autherImg.setImageResource(R.drawable.vip_logo);
            }else {                                                   //普通已认证用户
                holder.autherImageView.setVisibility(View.VISIBLE);
                holder.autherImg.setImageResource(0);
            }
        }else if (dataList.get(position).getCard_status().equals("0")){ //未认证用户
            holder.autherImg.setImageResource(R.drawable.un_auther);
            holder.autherImageView.setVisibility(View.GONE);
        }else {                   //认证中用户
            holder.autherImg.setImageResource(R.drawable.auther_ing);
            holder.autherImageView.setVisibility(View.GONE);
        }

        // All five tappable views share this one callback shape. Each listener is reattached on
        // every bind, so the position is read at click time.
        holder.phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });

        holder.charImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.complaintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner class only for ButterKnife field binding. It holds no state of its own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.business_img)
        CircleImageView imageView;
        @BindView(R.id.business_name)
        TextView nameView;
        @BindView(R.id.business_chat)
        ImageView charImg;
        @BindView(R.id.business_phone)
        ImageView phoneImg;
        @BindView(R.id.business_line)
        TextView lineView;
        @BindView(R.id.business_address)
        TextView addressView;
        @BindView(R.id.business_complaint)
        TextView complaintView;
        @BindView(R.id.map_business_renzheng)
        ImageView autherImageView;
        @BindView(R.id.auther_img)
        ImageView autherImg;
        @BindView(R.id.business_mian)
        TextView mainView;
        @BindView(R.id.center_linearlayout)
        LinearLayout linearLayout;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /** * 通过正则表达式,匹配文本 */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString spannableString =new SpannableString(text);
        java.util.regex.Pattern pattern=java.util.regex.Pattern.compile(Pattern.quote(keyword));
        Matcher tournamentMatcher=pattern.matcher(spannableString);
        while (tournamentMatcher.find()){
            int start = tournamentMatcher.start();
            int end = tournamentMatcher.end();
            // The exclusive flag keeps the color from spreading onto text inserted at either edge
            // of the match.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
