/*
 * Shows a list of MyCircleData posts in two kinds of RecyclerView rows. getItemViewType returns
 * URLVIEW for items whose type is "3" and NORMALVIEW otherwise. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder asks the same method again so its cast fits the holder.
 * Normal rows show a cover image, emoji-converted text, a day and month and a picture count. URL
 * rows show optional text, the date and a resource image with its name. The context saved at
 * creation time is used for emoji conversion while binding.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.text.SpannableString;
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
import com.soltenia.uhelp.bean.MyCircleData;
import com.soltenia.uhelp.util.GlideUtils;
import com.ezreal.emojilibrary.EmojiUtils;

import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read on every bind and type query.
     */
    List<MyCircleData> list;
    OnClickItemListener onClickItemListener;
    /**
     * Being final with constant initializers, these are constant expressions, which is what lets
     * them serve as case labels in the switches below.
     */
    public final int URLVIEW = 0;
    public final int NORMALVIEW = 1;
    /**
     * Stays null until the first holder is created. Binding always follows creation, so
     * onBindViewHolder sees it set.
     */
    Context context;


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public MyCircleAdapter(List<MyCircleData> list) {
        this.list = list;
    }


    public class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_circle_item_img)
        ImageView myCircleItemImg;
        @BindView(R.id.my_circle_item_day)
        TextView dayView;
        @BindView(R.id.my_circle_item_month)
        TextView monthView;
        @BindView(R.id.my_circle_item_content)
        TextView myCircleItemContent;
        @BindView(R.id.my_circle_item_imgnum)
        TextView myCircleItemImgnum;
        @BindView(R.id.my_circle_item_layout)
        LinearLayout uchatItemLayout;
        @BindView(R.id.mycircle_video_icon)
        ImageView iconImg;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public class URLHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_circle_item_day)
        TextView myCircleItemDay;
        @BindView(R.id.my_circle_item_month)
        TextView myCircleItemMonth;
        @BindView(R.id.my_circle_url_content)
        TextView myCircleUrlContent;
        @BindView(R.id.item_circle_url_head)
        ImageView itemCircleUrlHead;
        @BindView(R.id.item_circle_url_string)
        TextView itemCircleUrlString;
        @BindView(R.id.item_circle_url_layout)
        LinearLayout itemCircleUrlLayout;

        public URLHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for EmojiUtils.text2Emoji in onBindViewHolder, which has no parent to read it
        // from.
        context = parent.getContext();
        switch (viewType) {
            case URLVIEW:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_resurl, parent, false);
                final URLHolder holder = new URLHolder(view1);

                return holder;


            case NORMALVIEW:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_circle, parent, false);
                final NormalViewHolder holder1 = new NormalViewHolder(view2);

                return holder1;
            // getItemViewType returns only URLVIEW or NORMALVIEW, so only those two types arrive
            // here.
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Recomputed from the position, so each cast matches the holder that onCreateViewHolder
        // made for the same type.
        switch (getItemViewType(position)) {
            case URLVIEW:
                URLHolder urlHolder = (URLHolder) holder;
                // VISIBLE is restored in the other branch, because a recycled holder may have been
                // hidden by a previous item with empty content.
                if (list.get(position).getContent().isEmpty()) {
                    urlHolder.myCircleUrlContent.setVisibility(View.GONE);
                } else {
                    urlHolder.myCircleUrlContent.setVisibility(View.VISIBLE);
                    // Turns the content into a SpannableString through EmojiUtils, passing the
                    // view's current text size in pixels.
                    SpannableString spannableString = EmojiUtils.text2Emoji(context, list.get(position).getContent(), urlHolder.myCircleUrlContent.getTextSize());
                    urlHolder.myCircleUrlContent.setText(spannableString);
                }
                urlHolder.myCircleItemDay.setText(list.get(position).getDaytime());
                // The month is prefixed with a slash, so day "12" and month "05" read as "12"
                // followed by "/05".
                urlHolder.myCircleItemMonth.setText("/" + list.get(position).getMonthtime());

                GlideUtils.loadRoundImage(list.get(position).getResourceimg(), urlHolder.itemCircleUrlHead, 6);
                urlHolder.itemCircleUrlString.setText(list.get(position).getResourcename());
                // Replaced on every bind. holder.getAdapterPosition() is read only when the click
                // happens, so the listener gets the item's current position.
                urlHolder.itemCircleUrlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                        }
                    }
                });


                break;
            case NORMALVIEW:

                NormalViewHolder holder1 = (NormalViewHolder) holder;

                // A type of "1" marks a picture post. One picture loads the first entry of
                // getUrls, which must then hold at least one entry. Any other count loads hc_url
                // instead.
                if (TextUtils.equals("1", list.get(position).getType())) {
                    holder1.iconImg.setVisibility(View.GONE);
                    if (list.get(position).getPic().size() == 1) {
                        GlideUtils.loadRoundImage(list.get(position).getUrls().get(0), holder1.myCircleItemImg, 10);
                    } else {
                        GlideUtils.loadRoundImage(list.get(position).getHc_url(), holder1.myCircleItemImg, 10);
                    }


                } else {
                    // Every type other than "1" reaching this branch is shown as a video: the play
                    // icon is made visible and the video cover is loaded.
                    holder1.iconImg.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(list.get(position).getVideo_cove(), holder1.myCircleItemImg, 10);
                }


                SpannableString spannableString = EmojiUtils.text2Emoji(context, list.get(position).getContent(), holder1.myCircleItemContent.getTextSize());
                holder1.myCircleItemContent.setText(spannableString);
                holder1.dayView.setText(list.get(position).getDaytime());
                holder1.monthView.setText("/" + list.get(position).getMonthtime());
                // The picture count goes inside the label, so 4 pictures show as "共4张".
                holder1.myCircleItemImgnum.setText("共" + list.get(position).getPic().size() + "张");
                // Re-set on each bind like the URL row's listener. The click reports the holder's
                // adapter position at click time.
                holder1.uchatItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // TextUtils.equals accepts null, so an item with a null type falls through to NORMALVIEW
        // instead of throwing.
        if (TextUtils.equals("3", list.get(position).getType())) {
            return URLVIEW;
        } else {
            return NORMALVIEW;
        }

    }

    @Override
    public int getItemCount() {
        // Both branches yield size(), so an empty list gives 0 rows.
        return list.isEmpty() ? 0 : list.size();
    }


}
