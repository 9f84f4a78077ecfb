/*
 * Shows a list of UChatUHelpData entries as rows of title, content, time and an optional image,
 * and forwards row taps to an optional listener. Each entry's type string chooses the text: a null
 * or empty type gives a plain help entry. Types "1" and "2" each show a fixed heading, with the
 * entry's title as the content. The list is kept by reference, so its current size and contents
 * drive the rows.
 */
package com.soltenia.uhelp.adapter;

import android.text.Html;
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
import com.soltenia.uhelp.bean.UChatUHelpData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class UChatHelpAdapter extends RecyclerView.Adapter<UChatHelpAdapter.ViewHolder>{

    /**
     * The caller's list, assigned as passed; positions index it directly and its size is the item
     * count.
     */
    List<UChatUHelpData> list;
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public UChatHelpAdapter(List<UChatUHelpData> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uchat_help_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A null or empty type marks a plain help entry: its title, and its HTML content when that
        // is non-null, otherwise an empty content.
        if (TextUtils.isEmpty(list.get(position).getType())) {
            holder.titleView.setText(list.get(position).getTitle());
            if (list.get(position).getApp_content() != null) {
                // Parsed as HTML so that markup in the content shows as styled text rather than as
                // raw tags.
                holder.contentView.setText(Html.fromHtml(list.get(position).getApp_content()));
            } else {
                holder.contentView.setText("");
            }
        } else {
            // Example: an entry of type "1" with title T shows the fixed heading in titleView and
            // T in contentView, so the entry's title moves down a line.
            if (TextUtils.equals(list.get(position).getType(), "1")) {
                holder.titleView.setText("评论通知");
                holder.contentView.setText(list.get(position).getTitle());
            } else if (TextUtils.equals(list.get(position).getType(), "2")) {
                holder.titleView.setText("点赞通知");
                holder.contentView.setText(list.get(position).getTitle());
            }
        }
        // The time is set for every type, after the type-specific text.
        holder.timeVIew.setText(list.get(position).getAddtime());
        // Only a null image hides the view; any non-null value makes it visible and is loaded
        // through GlideUtils. Both branches set visibility, which a recycled holder would
        // otherwise carry over.
        if (list.get(position).getImage() == null) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(list.get(position).getImage(), holder.imageView);
        }
        // The position is looked up at click time with getAdapterPosition, so it follows items
        // moved after binding; it is RecyclerView.NO_POSITION (-1) when unknown.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnClickItemListener has been called.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.uhelp_help_item)
        LinearLayout layout;
        @BindView(R.id.uchat_help_img)
        ImageView imageView;
        @BindView(R.id.uchat_help_title)
        TextView titleView;
        @BindView(R.id.uchat_help_content)
        TextView contentView;
        @BindView(R.id.uchat_times)
        TextView timeVIew;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row; before that they are
         * null.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
