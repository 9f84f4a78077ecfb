/*
 * Shows quote invitations in a RecyclerView, one row per MyQuotesData element, all using one row
 * layout whose parts are shown or hidden per item. onCreateViewHolder inflates the row, and
 * ButterKnife fills the holder fields. onBindViewHolder then sets every piece from the item at
 * that position, choosing between an already-quoted layout with nested replies and an open or
 * expired quote button, by the bao flag and the end time. Button, request-image and reply clicks
 * go to one OnClickItemListener; taps on the quote's own images open PhotoViewActivity directly.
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

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyQuotesData;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuotesAdapter extends RecyclerView.Adapter<MyQuotesAdapter.ViewHolder> {
    /**
     * Backing list, held by reference rather than copied, so outside changes show only after the
     * owner notifies the adapter. It must not be null, since getItemCount calls isEmpty on it.
     */
    List<MyQuotesData> dataList;
    /**
     * Optional: every forwarding click handler checks it for null, so leaving it unset makes those
     * clicks do nothing.
     */
    OnClickItemListener onClickItemListener;
    Context mContext;

    public MyQuotesAdapter(List<MyQuotesData> dataList) {
        this.dataList = dataList;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyQuotesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved so onBindViewHolder can build the nested reply list's LinearLayoutManager. It is
        // set again each time a holder is created, always from the parent RecyclerView.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_item_one, parent, false);
        return new MyQuotesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyQuotesAdapter.ViewHolder holder, int position) {
        // A null image list hides the whole photo strip; an empty list reaches the last branch
        // below and does the same.
        if (dataList.get(position).getImages() == null) {
            holder.photoLayout.setVisibility(View.GONE);
        } else {
            holder.photoLayout.setVisibility(View.VISIBLE);
            if (dataList.get(position).getImages().size() == 1) {
                // With one image the second slot is INVISIBLE, which keeps its space in the row,
                // while the third is GONE and takes none; with two images only the third is GONE.
                // Each shown slot loads its URL by index, passing a corner value of 5 to
                // GlideUtils.
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.INVISIBLE);
                holder.imageView3.setVisibility(View.GONE);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 5);
            } else if (dataList.get(position).getImages().size() == 2) {
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.imageView3.setVisibility(View.GONE);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 5);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(1), holder.imageView2, 5);
            } else if (dataList.get(position).getImages().size() == 3) {
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.imageView3.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(0), holder.imageView1, 5);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(1), holder.imageView2, 5);
                GlideUtils.loadRoundImage(dataList.get(position).getImages().get(2), holder.imageView3, 5);
            } else if (dataList.get(position).getImages().size() == 0) {
                holder.photoLayout.setVisibility(View.GONE);
            }
        }
        // These settings are applied on every bind, whatever the item, because holders are
        // recycled. A view left hidden or shown by an earlier row would otherwise carry over.
        holder.typeTitle.setVisibility(View.VISIBLE);
        holder.adsTitle.setVisibility(View.GONE);
        // getXunpanYewu() must not return null here, or the bind throws.
        holder.nameTop.setText(dataList.get(position).getXunpanYewu().getName());
        holder.titleView.setText("    邀请您报价");
        // Drops the first and last characters of the type names' string form and turns commas into
        // 、. For a list printing as [A, B] this yields A、 B, keeping the space after the comma.
        // The string form needs at least two characters, or substring throws.
        holder.addressTv.setText(dataList.get(position).getTypeNames().toString().substring(1, dataList.get(position).getTypeNames().toString().length() - 1).replace(",", "、"));
        // Appending an empty string turns the description into text, so a null value shows as the
        // word null.
        holder.miaosuTv.setText(dataList.get(position).getMiaoshu() + "");
        holder.nameView.setVisibility(View.GONE);
        holder.bottomLayout.setVisibility(View.GONE);
        holder.replyLayout.setVisibility(View.VISIBLE);
        holder.baojiaView.setVisibility(View.GONE);
        holder.timeTv.setText(dataList.get(position).getEnd_time());
        holder.bottomTv.setVisibility(View.INVISIBLE);
        // A bao value of exactly 1 takes the already-quoted branch; any other value takes the
        // branch with the quote button.
        if (dataList.get(position).getBao() == 1) {
            //已经报过价格
            holder.huifuLayout.setVisibility(View.VISIBLE);
            // This branch reads getBaojia() several times, so an item with bao equal to 1 must
            // carry a non-null quote with a non-null reply list.
            holder.huifuMs.setText(dataList.get(position).getBaojia().getMiaoshu());
            holder.baojiaTv.setVisibility(View.GONE);
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
            ///判断我报价有没有回复
            if (dataList.get(position).getBaojia().getHuifu().size() > 0) {
                holder.mRecycleView.setVisibility(View.VISIBLE);
                // A new layout manager and a new MyQuotesReplyAdapter are created on every bind,
                // so the nested list always shows the current item's replies rather than those of
                // a recycled row. The adapter is also kept on the holder.
                holder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                holder.adapter = new MyQuotesReplyAdapter(dataList.get(position).getBaojia().getHuifu());
                holder.mRecycleView.setAdapter(holder.adapter);
                holder.adapter.notifyDataSetChanged();
            } else {
                holder.mRecycleView.setVisibility(View.GONE);
            }
            holder.replyLayout.setVisibility(View.VISIBLE);
            // The reply label text doubles as state: the reply click handler below ignores taps
            // while the label holds the expired text.
            if (TimeUtils.TimeOver(dataList.get(position).getEnd_time())) {
                holder.replyTv.setText("已截止");
            } else {
                holder.replyTv.setText("回复");
            }
            if (dataList.get(position).getBaojia().getImages() == null) {
                holder.huifuImgLayout.setVisibility(View.GONE);
            } else {
                holder.huifuImgLayout.setVisibility(View.VISIBLE);
                if (dataList.get(position).getBaojia().getImages().size() == 1) {
                    holder.imageView1s.setVisibility(View.VISIBLE);
                    holder.imageView2s.setVisibility(View.INVISIBLE);
                    holder.imageView3s.setVisibility(View.GONE);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(0), holder.imageView1s, 5);
                } else if (dataList.get(position).getBaojia().getImages().size() == 2) {
                    holder.imageView1s.setVisibility(View.VISIBLE);
                    holder.imageView2s.setVisibility(View.VISIBLE);
                    holder.imageView3s.setVisibility(View.GONE);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(0), holder.imageView1s, 5);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(1), holder.imageView2s, 5);
                } else if (dataList.get(position).getBaojia().getImages().size() == 3) {
                    holder.imageView1s.setVisibility(View.VISIBLE);
                    holder.imageView2s.setVisibility(View.VISIBLE);
                    holder.imageView3s.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(0), holder.imageView1s, 5);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(1), holder.imageView2s, 5);
                    GlideUtils.loadRoundImage(dataList.get(position).getBaojia().getImages().get(2), holder.imageView3s, 5);
                } else if (dataList.get(position).getBaojia().getImages().size() == 0) {
                    holder.huifuImgLayout.setVisibility(View.GONE);
                }
            }
        } else {
            //判断是否截止
            holder.huifuLayout.setVisibility(View.GONE);
            holder.replyTv.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);
            holder.baojiaTv.setVisibility(View.VISIBLE);
            //未报过价隐藏回复列表
            holder.mRecycleView.setVisibility(View.GONE);
            // When TimeOver reports that the end time has passed, the button gets an opaque
            // grey-toned text colour and the inactive background, and is made unclickable.
            // Otherwise clickability, white text and the main background are restored, since a
            // recycled holder may have been disabled before.
            if (TimeUtils.TimeOver(dataList.get(position).getEnd_time())) {
                holder.baojiaTv.setTextColor(0xFF868F9B);
                holder.baojiaTv.setBackgroundResource(R.drawable.un_baojia_bac);
                holder.baojiaTv.setClickable(false);
                holder.baojiaTv.setFocusable(false);
                holder.baojiaTv.setText("已截止,不能报价了");
            } else {
                holder.baojiaTv.setClickable(true);
                holder.baojiaTv.setFocusable(true);
                holder.baojiaTv.setTextColor(0xFFFFFFFF);
                holder.baojiaTv.setBackgroundResource(R.drawable.radius_maincolor_15);
                holder.baojiaTv.setText("报价");
            }
        }
        // Listeners are replaced on every bind. Each one reads holder.getAdapterPosition() at
        // click time rather than using the bound position, so a row moved since binding still
        // reports where it now is.
        holder.baojiaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the same text set in the expired branch, so a tap on an expired button
                // is dropped; changing that label means changing this check with it.
                // setClickable(false) alone would not stop the tap, because setting a click
                // listener makes the view clickable again.
                if (!holder.baojiaTv.getText().toString().contains("已截止")) {
                    if (onClickItemListener != null)
                        onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }

            }
        });
        // Image taps go to the listener without a position check, so it may receive
        // RecyclerView.NO_POSITION if the row was removed before the tap. The view passed is all
        // that tells these clicks apart from the button and reply clicks.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
            }
        });
        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
            }
        });
        holder.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
            }
        });
        holder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.replyTv.getText().toString().contains("已截止")) {
                    if (onClickItemListener != null)
                        onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }

            }
        });
        // Opens the quote's own images starting at index 0. The whole URL list is copied into an
        // ArrayList because putStringArrayListExtra takes that type. The Intent is built from the
        // application context but started from the clicked view's context, and the click is
        // dropped when the holder no longer has a position.
        holder.imageView1s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.getContext(), PhotoViewActivity.class);
                intent.putExtra("position", 0);
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(pos).getBaojia().getImages()));
                view.getContext().startActivity(intent);
            }
        });
        // Same as the first image, but the viewer starts at index 1.
        holder.imageView2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.getContext(), PhotoViewActivity.class);
                intent.putExtra("position", 1);
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(pos).getBaojia().getImages()));
                view.getContext().startActivity(intent);
            }
        });
        // Same again, with the viewer starting at index 2.
        holder.imageView3s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.getContext(), PhotoViewActivity.class);
                intent.putExtra("position", 2);
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                intent.putStringArrayListExtra("imageUrls", new ArrayList<>(dataList.get(pos).getBaojia().getImages()));
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same count as dataList.size(); an empty list yields 0 either way.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to the adapter. Its view fields
     * are package-private so that MyQuotesAdapter$ViewHolder_ViewBinding can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quotes_title)
        TextView titleView;
        @BindView(R.id.quotes_address)
        TextView addressTv;
        @BindView(R.id.quotes_miaosu)
        TextView miaosuTv;
        @BindView(R.id.quotes_time)
        TextView timeTv;
        @BindView(R.id.quotes_bottom_tv)
        TextView bottomTv;
        @BindView(R.id.quotes_baojia1)
        TextView baojiaTv;
        @BindView(R.id.quotes_images1)
        ImageView imageView1;
        @BindView(R.id.quotes_images2)
        ImageView imageView2;
        @BindView(R.id.quotes_images3)
        ImageView imageView3;
        @BindView(R.id.quotes_yewu_name)
        TextView nameView;
        @BindView(R.id.quotes_bottom_layout)
        LinearLayout bottomLayout;
        /*
         * 回复详情列表
         * */
        @BindView(R.id.quotes_item_recycle)
        RecyclerView mRecycleView;
        /**
         * Not bound from the layout. onBindViewHolder sets it only for quoted items that have
         * replies, so it may be null or left over from an earlier row.
         */
        MyQuotesReplyAdapter adapter;
        @BindView(R.id.reply_layout)
        LinearLayout replyLayout;
        //报价列表分类标题
        @BindView(R.id.quotes_item_type_title)
        TextView typeTitle;
        @BindView(R.id.quotes_item_ads_title)
        TextView adsTitle;
        @BindView(R.id.quotes_name_top)
        TextView nameTop;
        @BindView(R.id.info_item_chat)
        TextView replyTv;
        @BindView(R.id.quotes_line)
        View view;
        @BindView(R.id.quotes_visiable_layout)
        LinearLayout layout;
        @BindView(R.id.quotes_photo_layout)
        LinearLayout photoLayout;
        @BindView(R.id.quotes_baojia)
        TextView baojiaView;
        //我的报价回复详情
        @BindView(R.id.my_huifu_layout)
        LinearLayout huifuLayout;
        @BindView(R.id.huifu_miaoshu)
        TextView huifuMs;
        @BindView(R.id.quotes_photo_huifus)
        LinearLayout huifuImgLayout;
        @BindView(R.id.quotes_images1s)
        ImageView imageView1s;
        @BindView(R.id.quotes_images2s)
        ImageView imageView2s;
        @BindView(R.id.quotes_images3s)
        ImageView imageView3s;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all annotated fields from itemView at construction, so they are ready before
            // the first onBindViewHolder; a missing id fails here rather than during binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
