/*
 * Shows a list of top-level comments, each row with an avatar, name, time and text, and a nested
 * list of its replies drawn by CommentInfoAdapter. Every bind builds a fresh child adapter over
 * that row's sons list. Tapping any reply copies the parent comment's fields into a
 * CommentPostData and opens "/activity/CommentInfoActivity" through ARouter. Tapping the row
 * itself goes to the listener given to setOnClickItemListener.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.CommentData;
import com.soltenia.uhelp.bean.CommentPostData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly and keeps no copy, so the caller must notify the
     * adapter after changing it.
     */
    List<CommentData> list;
    Context context;
    public CommentAdapter(List<CommentData> list,Context context){
        this.list=list;
        this.context = context;
    }
   /**
    * May stay null; row taps are then ignored.
    */
   OnClickItemListener onClickItemListener;
    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_layout, parent,false);
        return new CommentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(list.get(position).getTo_headimg(),holder.itemCommentImg);
        holder.itemCommentName.setText(list.get(position).getFull_name());
        holder.itemCommentTime.setText(list.get(position).getCreatetime());
        holder.itemCommentContent.setText(list.get(position).getContent());
        // getSons() must not be null. An empty list hides the nested list so an empty reply area
        // takes no space; a non-empty list shows it again, because holders are reused.
        if (list.get(position).getSons().size() == 0){
            holder.itemCommentRecycle.setVisibility(View.GONE);
        }else
            holder.itemCommentRecycle.setVisibility(View.VISIBLE);
        holder.itemCommentRecycle.setLayoutManager(new LinearLayoutManager(context));
        // A new child adapter is attached on each bind, so a reused holder never shows the replies
        // of the row it held before.
        holder.commentInfoAdapter = new CommentInfoAdapter(list.get(position).getSons());
        holder.itemCommentRecycle.setAdapter(holder.commentInfoAdapter);
        holder.commentInfoAdapter.notifyDataSetChanged();
        holder.commentInfoAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View v, int groupTag) {
               CommentPostData data = new  CommentPostData();
               // The position is read at tap time, not captured at bind time, so the data comes
               // from the row's current place. The tapped reply's index (groupTag) is ignored; the
               // parent comment's fields are sent whichever reply is tapped.
               data.setContent(list.get(holder.getAdapterPosition()).getContent());
               data.setHendImg(list.get(holder.getAdapterPosition()).getTo_headimg());
               data.setNikeName(list.get(holder.getAdapterPosition()).getFull_name());
               data.setTime(list.get(holder.getAdapterPosition()).getCreatetime());
               data.setQid(list.get(holder.getAdapterPosition()).getPost_id());
               data.setUid(list.get(holder.getAdapterPosition()).getUid());
               data.setUserId(list.get(holder.getAdapterPosition()).getId());
                ARouter.getInstance()
                        .build("/activity/CommentInfoActivity")
                        .withSerializable("data",data)
                        .navigation();
            }
        });
        // Reports the row's position at tap time to the outer listener, if one is set.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same result as list.size(); the list must not be null.
        return list.isEmpty() ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_img)
        CircleImageView itemCommentImg;
        @BindView(R.id.item_comment_name)
        TextView itemCommentName;
        @BindView(R.id.item_comment_time)
        TextView itemCommentTime;
        @BindView(R.id.item_comment_content)
        TextView itemCommentContent;
        @BindView(R.id.item_comment_recycle)
        RecyclerView itemCommentRecycle;
        @BindView(R.id.item_comment_layout)
        LinearLayout linearLayout;

        CommentInfoAdapter commentInfoAdapter;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
