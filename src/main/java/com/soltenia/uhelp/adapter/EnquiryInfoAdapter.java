/*
 * Shows one enquiry as a scrolling list. A head row at position 0 carries the enquiry's own text
 * and pictures, and each later row shows one BaojiaBeanX entry. getItemCount adds one slot for the
 * head, getItemViewType picks the row kind from the position, onCreateViewHolder inflates the
 * matching layout and records the Context, and onBindViewHolder fills the holder. A tap on a
 * picture opens PhotoViewActivity at that picture's index. Taps on the chat text or phone icon of
 * a list row go to the OnClickItemListener that the caller set.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.EnquiryInfoData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class EnquiryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both constants are final with constant initializers, which is what lets them serve as case
     * labels in the switch statements below.
     */
    public final int HEADVIEW = 0;
    public final int NORMALVIEW = 1;
    /**
     * Taken from the parent in onCreateViewHolder and then used during binding and by the click
     * handlers. Binding therefore relies on a holder having been created first, which RecyclerView
     * always does.
     */
    Context mContext;
    EnquiryInfoData infoData;
    OnClickItemListener onClickItemListener;
    /**
     * Entries for the rows after the head. The list may be null, in which case only the head row
     * is shown.
     */
    List<EnquiryInfoData.BaojiaBeanX> list;

    /**
     * Receives taps on the chat text and phone icon of list rows; while no listener is set, those
     * taps do nothing.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public EnquiryInfoAdapter(EnquiryInfoData data, List<EnquiryInfoData.BaojiaBeanX> list) {
        this.infoData = data;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the head row: a list of 3 gives 4 rows, and a null list gives 1.
        return list != null ? list.size() + 1 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADVIEW:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.enquiry_info_head, parent, false);
                return new HeadHolder(view1);
            case NORMALVIEW:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.enquiry_info_item, parent, false);
                InfoViewHolder holder = new InfoViewHolder(view2);
                return holder;
        }
        // Reached only for a viewType other than HEADVIEW or NORMALVIEW, which getItemViewType
        // never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case HEADVIEW:
                HeadHolder headHolder = (HeadHolder) holder;
                // Drops the first and last character of the toString() text. If the names print as
                // "[A, B]", the title shows "A, B".
                headHolder.titleView.setText("" + infoData.getTypeNames().toString().substring(1,(infoData.getTypeNames().toString().length()-1)));
                headHolder.miaoshuView.setText(infoData.getMiaoshu());
                // The areas text gets the same trimming as the title.
                headHolder.addressView.setText(infoData.getAreas().toString().substring(1,infoData.getAreas().toString().length()-1));
                headHolder.timeView.setText(infoData.getEnd_time());
                // A null image list hides the whole picture row; an empty list is hidden in the
                // last branch below.
                if (infoData.getImages() == null) {
                    headHolder.photo.setVisibility(View.GONE);
                } else {
                    headHolder.photo.setVisibility(View.VISIBLE);
                    // Each branch sets the visibility of all three slots, because a rebound holder
                    // may still show the state left by its previous bind.
                    if (infoData.getImages().size() == 1) {
                        headHolder.imageView1.setVisibility(View.VISIBLE);
                        // INVISIBLE still takes up its space in the layout, while GONE takes none.
                        headHolder.imageView2.setVisibility(View.INVISIBLE);
                        headHolder.imageView3.setVisibility(View.GONE);
                        GlideUtils.loadRoundImage(infoData.getImages().get(0), headHolder.imageView1,5);
                    } else if (infoData.getImages().size() == 2) {
                        headHolder.imageView1.setVisibility(View.VISIBLE);
                        headHolder.imageView2.setVisibility(View.VISIBLE);
                        headHolder.imageView3.setVisibility(View.GONE);
                        GlideUtils.loadRoundImage(infoData.getImages().get(0), headHolder.imageView1,5);
                        GlideUtils.loadRoundImage(infoData.getImages().get(1), headHolder.imageView2,5);
                    } else if (infoData.getImages().size() == 3) {
                        headHolder.imageView1.setVisibility(View.VISIBLE);
                        headHolder.imageView2.setVisibility(View.VISIBLE);
                        headHolder.imageView3.setVisibility(View.VISIBLE);
                        GlideUtils.loadRoundImage(infoData.getImages().get(0), headHolder.imageView1,5);
                        GlideUtils.loadRoundImage(infoData.getImages().get(1), headHolder.imageView2,5);
                        GlideUtils.loadRoundImage(infoData.getImages().get(2), headHolder.imageView3,5);
                    } else if (infoData.getImages().size() == 0) {
                        headHolder.photo.setVisibility(View.GONE);
                    }
                }
                // The three picture handlers differ only in the start index they pass. Each builds
                // a fresh ArrayList from infoData's images, because putStringArrayListExtra
                // requires an ArrayList, and reads infoData only when the tap happens.
                headHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("imageUrls", new ArrayList<>(infoData.getImages()));
                    mContext.startActivity(intent);
                    }
                });
            headHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(infoData.getImages()));
                mContext.startActivity(intent);
            }
        });
        headHolder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(infoData.getImages()));
                mContext.startActivity(intent);
            }
        });
                break;
            case NORMALVIEW:
                InfoViewHolder infoHolder = (InfoViewHolder) holder;
                // Subtract one to skip the head row, so adapter position 1 maps to list index 0.
                EnquiryInfoData.BaojiaBeanX baojiaBeanX = list.get(position - 1);
                infoHolder.nameTv.setText(baojiaBeanX.getName());
                // When getBao() is 1, the row shows its content block and hides the tips text; any
                // other value does the reverse. Both sides set both views, since a recycled holder
                // may arrive in either state.
                if (baojiaBeanX.getBao() == 1) {
                    infoHolder.tipsView.setVisibility(View.GONE);
                    infoHolder.contentLayout.setVisibility(View.VISIBLE);
                    infoHolder.contentView.setText(baojiaBeanX.getBaojia().getMiaoshu());
                    // An empty image list hides the picture row. One to three images fill that
                    // many slots in order, using loadImage rather than the rounded loader the head
                    // row uses.
                    if (baojiaBeanX.getBaojia().getImages().size() == 0) {
                        infoHolder.photoLayout.setVisibility(View.GONE);
                    } else {
                        infoHolder.photoLayout.setVisibility(View.VISIBLE);
                        if (baojiaBeanX.getBaojia().getImages().size() == 1) {
                            infoHolder.imageView1.setVisibility(View.VISIBLE);
                            infoHolder.imageView2.setVisibility(View.INVISIBLE);
                            infoHolder.imageView3.setVisibility(View.GONE);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(0), infoHolder.imageView1);
                        } else if (baojiaBeanX.getBaojia().getImages().size() == 2) {
                            infoHolder.imageView1.setVisibility(View.VISIBLE);
                            infoHolder.imageView2.setVisibility(View.VISIBLE);
                            infoHolder.imageView3.setVisibility(View.GONE);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(0), infoHolder.imageView1);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(1), infoHolder.imageView2);
                        } else if (baojiaBeanX.getBaojia().getImages().size() == 3) {
                            infoHolder.imageView1.setVisibility(View.VISIBLE);
                            infoHolder.imageView2.setVisibility(View.VISIBLE);
                            infoHolder.imageView3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(0), infoHolder.imageView1);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(1), infoHolder.imageView2);
                            GlideUtils.loadImage(baojiaBeanX.getBaojia().getImages().get(2), infoHolder.imageView3);
                        }
                    }
                    // A new ReplyAdapter over getHuifu() is built on every bind, replacing
                    // whatever adapter a recycled holder carried. The layout manager is set first
                    // because a RecyclerView lays out nothing without one.
                    if (baojiaBeanX.getBaojia().getHuifu().size() > 0) {
                        infoHolder.mRecycleView.setVisibility(View.VISIBLE);
                        infoHolder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                        infoHolder.adapter = new ReplyAdapter(baojiaBeanX.getBaojia().getHuifu());
                        infoHolder.mRecycleView.setAdapter(infoHolder.adapter);
                        infoHolder.adapter.notifyDataSetChanged();
                    } else {
                        infoHolder.mRecycleView.setVisibility(View.GONE);
                    }
                } else {
                    infoHolder.tipsView.setVisibility(View.VISIBLE);
                    infoHolder.contentLayout.setVisibility(View.GONE);
                }
                // Both handlers read getAdapterPosition() at tap time, so the value counts the
                // head row: the listener receives the list index plus one. It receives NO_POSITION
                // (-1) if the row has no current position.
                infoHolder.ChatView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                        }
                    }
                });

                infoHolder.phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                        }
                    }
                });

                // Each handler captures the baojiaBeanX of this bind, so a tap opens the pictures
                // of the entry the holder currently shows, starting at that slot's index.
                infoHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("imageUrls", new ArrayList<>(baojiaBeanX.getBaojia().getImages()));
                        mContext.startActivity(intent);
                    }
                });
                infoHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("position", 1);
                        intent.putStringArrayListExtra("imageUrls", new ArrayList<>(baojiaBeanX.getBaojia().getImages()));
                        mContext.startActivity(intent);
                    }
                });
                infoHolder.imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("position", 2);
                        intent.putStringArrayListExtra("imageUrls", new ArrayList<>(baojiaBeanX.getBaojia().getImages()));
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head; every other position is a list row.
        if (position == 0) {
            return HEADVIEW;
        } else
            return NORMALVIEW;
    }

    /**
     * Holds the head row's views; ButterKnife.bind fills the annotated fields from the inflated
     * layout in the constructor.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_head_title)
        TextView titleView;
        @BindView(R.id.info_head_address)
        TextView addressView;
        @BindView(R.id.info_head_miaoshu)
        TextView miaoshuView;
        @BindView(R.id.info_head_images1)
        ImageView imageView1;
        @BindView(R.id.info_head_images2)
        ImageView imageView2;
        @BindView(R.id.info_head_images3)
        ImageView imageView3;
        @BindView(R.id.info_head_time)
        TextView timeView;
        @BindView(R.id.enquiry_photo_layout)
        LinearLayout photo;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one list row's views, plus the nested adapter that is created for the row during
     * binding.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_item_name)
        TextView nameTv;
        @BindView(R.id.info_item_miaoshu)
        TextView contentView;
        @BindView(R.id.info_item_chat)
        TextView ChatView;
        @BindView(R.id.info_item_images1)
        ImageView imageView1;
        @BindView(R.id.info_item_images2)
        ImageView imageView2;
        @BindView(R.id.info_item_images3)
        ImageView imageView3;
        @BindView(R.id.info_item_recycle)
        RecyclerView mRecycleView;
        @BindView(R.id.info_item_content)
        LinearLayout contentLayout;
        @BindView(R.id.info_item_tips)
        TextView tipsView;
        @BindView(R.id.info_item_phone)
        ImageView phoneImg;
        @BindView(R.id.info_photo_layout)
        LinearLayout photoLayout;
        /**
         * This field is not bound from the layout. onBindViewHolder sets it, and replaces it on
         * each bind that has replies.
         */
        ReplyAdapter adapter;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
