/*
 * Shows search results in a RecyclerView using two row layouts, chosen per item. Items whose
 * getType() is 1 use ViewHolder on home_type_item, and all others use InventorViewHolder on
 * home_type_kcs_item. onBindViewHolder fills each row from the item's getData().getYewu() record.
 * It sends clicks on avatars, buttons, address text and the row container to one shared
 * OnClickItemListener, together with the row's current adapter position. The isVisiable code, set
 * through setIsVisiable, collapses every row of one kind: 1 hides ViewHolder rows, 2 hides
 * InventorViewHolder rows, and any other value shows both.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.SearchResData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class SearchResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in. Its size is the item count, and each element's getType() picks the row
     * layout.
     */
    private List<SearchResData> dataResList;
    private OnClickItemListener onClickItemListener;
    private String type;
    private int flag;
    /**
     * Hide code read only while binding. It starts at 0, so both row kinds show until
     * setIsVisiable is called.
     */
    int isVisiable;

    /**
     * View-type codes returned by getItemViewType. They are final with constant initializers,
     * which is what lets them serve as switch case labels even though they are instance fields.
     */
    public final int FOOTVIEW = 0;
    public final int NORMALVIEW = 1;

    public SearchResAdapter(List<SearchResData> dataList, String type, int flag) {
        this.dataResList = dataList;
        this.type = type;
        this.flag = flag;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Because the code is read only during binding, every row is rebound here to apply it. For
     * example, setIsVisiable(2) collapses all InventorViewHolder rows to zero size.
     */
    public void setIsVisiable(int position) {
        this.isVisiable = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only FOOTVIEW or NORMALVIEW, so the trailing null is reached
        // only if some other type code is passed in.
        switch (viewType) {
            case FOOTVIEW:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_item, parent, false);
                return new ViewHolder(view);
            case NORMALVIEW:
                View kcsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_kcs_item, parent, false);
                return new InventorViewHolder(kcsView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact value 1 selects the ViewHolder layout; 0, 2 or any other value gives
        // InventorViewHolder.
        if (dataResList.get(position).getType() == 1) {
            return FOOTVIEW;
        } else {
            return NORMALVIEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on this type matching the one the holder was created for, since
        // both come from getItemViewType on the same item.
        switch (getItemViewType(position)) {
            case FOOTVIEW:
                ViewHolder viewHolder = (ViewHolder) holder;
                // Visibility is set on every bind because holders are recycled. A row collapsed
                // under an earlier code has to be restored here when the code changes.
                if (isVisiable == 1) {
                    viewHolder.setVisibility(false);
                } else {
                    viewHolder.setVisibility(true);
                }
                //通过Glide加载头像
                GlideUtils.loadCircleImageView(dataResList.get(position).getData().getYewu().getHeadimg(), viewHolder.circleImageView);
                viewHolder.nikeName.setText(dataResList.get(position).getData().getYewu().getName());
                // A null or empty time string hides the view. The else branch sets VISIBLE again
                // because a recycled holder may arrive hidden.
                if (dataResList.get(position).getData().getLasttime()==null||dataResList.get(position).getData().getLasttime().isEmpty()) {
                    viewHolder.timeTv.setVisibility(View.GONE);
                } else {
                    viewHolder.timeTv.setText("" + dataResList.get(position).getData().getLasttime());
                    viewHolder.timeTv.setVisibility(View.VISIBLE);
                }
                // The substring strips the first and last character of the list's toString(); with
                // java.util list formatting, [A, B] becomes "A, B". Here a null or empty list hides
                // the view.
                if (dataResList.get(position).getData().getYewu().getTypename() == null || dataResList.get(position).getData().getYewu().getTypename().size() == 0) {
                    viewHolder.yewuView.setVisibility(View.GONE);
                } else {
                    viewHolder.yewuView.setVisibility(View.VISIBLE);
                    viewHolder.yewuView.setText("主营业务：" + dataResList.get(position).getData().getYewu().getTypename().toString().substring(1, dataResList.get(position).getData().getYewu().getTypename().toString().length() - 1));
                }
                // Address and detailed address are joined with a single space. A null part appears
                // as the text "null" through string concatenation.
                viewHolder.businessAds.setText( dataResList.get(position).getData().getYewu().getAddress() + " "+ dataResList.get(position).getData().getYewu().getDetailed_addr());
                // Card status 1 shows the authen badge and clears autherImg with resource id 0.
                // Status 0 shows un_auther, and any other value shows auther_ing; both of those
                // branches hide the badge.
                if (dataResList.get(position).getData().getYewu().getCard_status() == 1) {
                    viewHolder.authenImg.setVisibility(View.VISIBLE);
                    viewHolder.autherImg.setImageResource(0);
                } else if (dataResList.get(position).getData().getYewu().getCard_status() == 0) {
                    viewHolder.autherImg.setImageResource(R.drawable.un_auther);
                    viewHolder.authenImg.setVisibility(View.GONE);
                } else {
                    viewHolder.autherImg.setImageResource(R.drawable.auther_ing);
                    viewHolder.authenImg.setVisibility(View.GONE);
                }
                // The position is read at click time with getAdapterPosition rather than captured
                // at bind time, so a row that has moved reports its current index. The value can
                // be RecyclerView.NO_POSITION (-1) while the row is being removed.
                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the click is simply dropped, so the adapter works
                        // before setOnClickItemListener is called.
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                });
                // The address, chat and phone listeners below send the same position; the receiver
                // tells them apart by the view it is passed.
                viewHolder.businessAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                });
                viewHolder.homeTypeChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                });
                viewHolder.phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                });

                break;
            case NORMALVIEW:
                InventorViewHolder inventorHolder = (InventorViewHolder) holder;
                // Code 2 collapses these rows. Code 1 leaves them shown, because it applies only
                // to ViewHolder rows.
                if (isVisiable == 2) {
                    inventorHolder.setVisibility(false);
                } else {
                    inventorHolder.setVisibility(true);
                }
                //通过Glide加载头像
                GlideUtils.loadCircleImageView(dataResList.get(position).getData().getYewu().getHeadimg(),inventorHolder.circleImageView);
                inventorHolder.tvName.setText(dataResList.get(position).getData().getYewu().getName());
                // The VIP type is compared as the string "2". A match shows the VIP badge and
                // hides the auth image, and any other value does the reverse.
                if (dataResList.get(position).getData().getYewu().getVip_type().equals("2")) {
                    inventorHolder.vipImageView.setVisibility(View.VISIBLE);
                    inventorHolder.autherImageView.setVisibility(View.GONE);
                } else {
                    inventorHolder.vipImageView.setVisibility(View.GONE);
                    inventorHolder.autherImageView.setVisibility(View.VISIBLE);
                }
                // Only a null list shows "未设置". An empty list prints as "[]", and substring(1, 1)
                // turns it into "", leaving only the label.
                if (dataResList.get(position).getData().getYewu().getTypename() == null) {
                    inventorHolder.mainTv.setText("主营业务：" + "未设置");
                } else {
                    inventorHolder.mainTv.setText("主营业务：" + dataResList.get(position).getData().getYewu().getTypename().toString().substring(1, dataResList.get(position).getData().getYewu().getTypename().toString().length() - 1));
                }
                inventorHolder.tvContent.setText( dataResList.get(position).getData().getYewu().getAddress() + " "+ dataResList.get(position).getData().getYewu().getDetailed_addr());
                // All five listeners below forward to the same callback with the same position, so
                // tvCall and tvUChat clicks differ only by the view passed.
                inventorHolder.tvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                    }
                });
                inventorHolder.tvUChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                    }
                });
                // The row container has its own listener, so a tap anywhere on the row that no
                // child handles is also reported.
                inventorHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                    }
                });
                inventorHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                    }
                });
                inventorHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null)
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataResList.size();
    }

    /**
     * Holder for the home_type_item layout. ButterKnife.bind fills the annotated fields through
     * the matching _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_type_item_image)
        CircleImageView circleImageView;
        @BindView(R.id.home_type_item_nikename)
        TextView nikeName;
        @BindView(R.id.home_type_item_job)
        TextView jobView;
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
        @BindView(R.id.home_type_item_yewu)
        TextView yewuView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding sets GONE and also zeroes the width and height, so the collapsed row takes no
         * space in the list. Showing restores WRAP_CONTENT height and MATCH_PARENT width. The cast
         * holds because the item view was inflated with the RecyclerView as its parent.
         */
        public void setVisibility(boolean isVisiable) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisiable) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Reapplying the params triggers a new layout pass, so the size change takes effect.
            itemView.setLayoutParams(param);
        }

    }

    /**
     * Holder for the home_type_kcs_item layout, bound by ButterKnife the same way as ViewHolder.
     */
    public class InventorViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.kcs_res_circle)
        CircleImageView circleImageView;
        @BindView(R.id.kcs_vip_img)
        ImageView vipImageView;
        @BindView(R.id.kcs_auther)
        ImageView autherImageView;

        public InventorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Works the same as ViewHolder.setVisibility: zero size plus GONE to hide, WRAP_CONTENT by
         * MATCH_PARENT plus VISIBLE to show.
         */
        public void setVisibility(boolean isVisiable) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisiable) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }
}
