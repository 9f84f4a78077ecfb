/*
 * Renders the replies under one comment as single lines of styled text, with the names coloured
 * #4B8FFF. When parentid is "0", a line reads "name：content". Any other parentid gives "name  回复
 * to_uname：content", naming the person being replied to. Tapping a line sends its position at tap
 * time to the listener set by setOnClickItemListener. CommentAdapter installs that listener and
 * opens the thread screen.
 */
package com.soltenia.uhelp.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.CommentData;

import java.util.List;

public class CommentInfoAdapter extends RecyclerView.Adapter<CommentInfoAdapter.ViewHolder> {
    /**
     * Comes from the parent comment's sons list; must not be null, because getItemCount reads it.
     */
    List<CommentData.SonsBean> list;
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public CommentInfoAdapter(List<CommentData.SonsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getParentid() must not be null. The check compares strings, so only the exact text "0"
        // selects the short form without a reply target.
        if (list.get(position).getParentid().equals("0")) {
            holder.itemsCommentContent.setText(Html.fromHtml("<font color=\"#4B8FFF\">" + list.get(position).getFull_name() + "</font>：" + list.get(position).getContent()));
        } else {
            // For example, full_name A, to_uname B and content hi render as A  回复 B：hi, with A and
            // B coloured.
            holder.itemsCommentContent.setText(Html.fromHtml("<font color=\"#4B8FFF\">" + list.get(position).getFull_name() + "</font>  回复 <font color=\"#4B8FFF\">"
                    + list.get(position).getTo_uname() + "</font>：" + list.get(position).getContent()));
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // The position is taken at tap time, so it stays correct if rows move after
                    // binding.
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as list.size(); an empty sons list gives zero rows.
        return list.isEmpty() ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.items_comment_content)
        TextView itemsCommentContent;
        @BindView(R.id.items_comment_layout)
        LinearLayout layout;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
