/*
 * Fills a RecyclerView with one card per InventoryData entry: avatar, name, chat icon and text
 * colour by login state, a VIP or verification badge, main business, and an address with a
 * trailing arrow image. onCreateViewHolder saves the parent's context, which onBindViewHolder uses
 * for colours and the arrow drawable, so binding depends on a holder having been created. Each
 * bind reattaches five click listeners that send the clicked view and the holder's current
 * position to the single OnClickItemListener, if one is set. The constructor keeps the caller's
 * list reference, and the item count follows its size.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class InventorAdapter extends RecyclerView.Adapter<InventorAdapter.ViewHolder> {

    private List<InventoryData> dataList;
    /**
     * Null until onCreateViewHolder first runs; the bind step reads it for resources.
     */
    private Context context;
    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public InventorAdapter(List<InventoryData> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_kcs_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Each row's getYewu() must be non-null, because every line below dereferences it.
        GlideUtils.loadCircleImageView(dataList.get(position).getYewu().getHeadimg(), holder.circleImageView);
        holder.tvName.setText(dataList.get(position).getYewu().getName());
        // Login value 1 picks the blue chat icon and the main colour for the chat text. Any other
        // value picks the other icon and the tab text colour, so recycled rows are always reset.
        if (dataList.get(position).getYewu().getIs_login() == 1){
            holder.chatImg.setImageResource(R.drawable.bule_uchat);
            holder.tvUChat.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.chatImg.setImageResource(R.mipmap.main_tab_4s);
            holder.tvUChat.setTextColor(context.getResources().getColor(R.color.tabnomerTextColor));
        }

        // Vip type "2" shows the VIP badge and hides the verification image, and any other value
        // does the reverse. equals is called on the value, so it must be non-null.
        if (dataList.get(position).getYewu().getVip_type().equals("2")){
            holder.vipImageView.setVisibility(View.VISIBLE);
            holder.autherImageView.setVisibility(View.GONE);
        }else {
            holder.vipImageView.setVisibility(View.GONE);
            holder.autherImageView.setVisibility(View.VISIBLE);
        }

        // A null list shows "Main business: not set".
        if (dataList.get(position).getYewu().getTypename() == null){
            holder.mainTv.setText("主营业务："+"未设置");
        }else {
            // Trimming the bracket characters turns ["A","B"] into "A, B". An empty list gives
            // "[]", and substring(1,1) gives an empty text after the label.
            holder.mainTv.setText("主营业务："+dataList.get(position).getYewu().getTypename().toString().substring(1,dataList.get(position).getYewu().getTypename().toString().length()-1));
        }
        String addr = "经营地点："+dataList.get(position).getYewu().getAddress()+" "+dataList.get(position).getYewu().getDetailed_addr();
        // The second trailing space is replaced by the arrow image. For "P Q" the text is "P Q  "
        // with length 5, and the span covers index 4.
        SpannableString spannableString = new SpannableString(addr+"  ");
        int length=spannableString.length();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ads_jt);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        //用箭头图片替换末尾的空格
        spannableString.setSpan(span, length-1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvContent.setText(spannableString);

        // Every listener passes the clicked view itself, which is the only thing that tells call,
        // chat, row, avatar and address clicks apart.
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // getAdapterPosition is taken at click time, so it reflects moves after
                    // binding, or -1 while the row is being removed.
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.tvUChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * ButterKnife.bind fills these package-private fields through the matching binding class in
     * this package.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kcs_res_circle)
        CircleImageView circleImageView;
        @BindView(R.id.kcs_res_title)
        TextView tvName;
        @BindView(R.id.kcs_res_content)
        TextView tvContent;
        @BindView(R.id.kcs_res_main)
        TextView mainTv;
        @BindView(R.id.kcs_res_call)
        Button tvCall;
        @BindView(R.id.kcs_res_uchat)
        Button tvUChat;
        @BindView(R.id.inventor_layout)
        LinearLayout layout;
        @BindView(R.id.kcs_vip_img)
        ImageView vipImageView;
        @BindView(R.id.kcs_auther)
        ImageView autherImageView;
        @BindView(R.id.kcs_res_img)
        ImageView chatImg;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list yields no rows.
        return dataList.size();
    }
}
