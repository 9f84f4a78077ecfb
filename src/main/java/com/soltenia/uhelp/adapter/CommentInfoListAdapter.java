/*
 * Shows one comment thread. Position 0 is a header filled from the CommentPostData passed to
 * setData, and each later position shows a CommentInfoData reply, shifted by one. getItemViewType
 * returns HEADVIEW only for position 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder by the same view type. setData must be called before the
 * header is bound, because the header row always exists and reads that data. Tapping a reply sends
 * its list index, not its adapter position, to the listener.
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
import com.soltenia.uhelp.bean.CommentInfoData;
import com.soltenia.uhelp.bean.CommentPostData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class CommentInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommentInfoData> list;
    /**
     * The header's content; a null value would throw on the first bind of position 0.
     */
    private CommentPostData data;
    public void setData(CommentPostData data) {
        this.data = data;
    }


    /**
     * HEADVIEW and NORMALVIEW serve as the view type ids returned by getItemViewType and as the
     * case labels in both switches.
     */
    public final int HEADVIEW = 0;
    public final int NORMALVIEW = 1;
    private OnClickItemListener onClickItemListener;

    public CommentInfoListAdapter(List<CommentInfoData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       switch (viewType){
           case HEADVIEW:
               View v1 = LayoutInflater.from(parent.getContext())
                       .inflate(R.layout.comment_item_head, parent, false);
               return new HeadViewHolder(v1);
           case NORMALVIEW:
               View v2 = LayoutInflater.from(parent.getContext())
                       .inflate(R.layout.item_comment_layout, parent, false);
               return new NornalViewHolder(v2);
           default:break;
       }
       // The null return is reached only for a view type other than 0 or 1, and getItemViewType
       // returns neither.
       return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int i) {
        // The view type is worked out again from the position, so the cast below matches the
        // holder that onCreateViewHolder made for that type.
        switch (getItemViewType(i)){
            case HEADVIEW:
                HeadViewHolder holder1 = (HeadViewHolder) holder;
                GlideUtils.loadCircleImageView(data.getHendImg(),holder1.itemCommentImg);
                holder1.itemCommentName.setText(data.getNikeName());
                holder1.itemCommentTime.setText(data.getTime());
                holder1.itemCommentContent.setText(data.getContent());
                break;
            case NORMALVIEW:
                NornalViewHolder holder2 = (NornalViewHolder) holder;
                // i - 1 turns an adapter position into a list index, because the header takes
                // position 0. For example, position 3 reads list index 2.
                GlideUtils.loadCircleImageView(list.get(i - 1).getTo_headimg(),holder2.itemCommentImg);
                holder2.itemCommentName.setText(list.get(i - 1).getFull_name());
                holder2.itemCommentTime.setText(list.get(i - 1).getCreatetime());
                // uid and to_uid are compared as objects, so getUid() must not be null. When they
                // are equal, only the content is shown. Otherwise a blue "回复 to_uname：" prefix
                // comes first: a to_uname of B and content hi give 回复 B：hi.
                if (list.get(i - 1).getUid().equals(list.get(i - 1).getTo_uid())){
                    holder2.itemCommentContent.setText(Html.fromHtml(list.get(i-1).getContent()));
                }else
                    holder2.itemCommentContent.setText(Html.fromHtml("回复 <font color=\"#4B8FFF\">"+list.get(i-1).getTo_uname()
                    +"：</font>" + list.get(i-1).getContent()));
                // setPadding takes raw pixels, so this spacing varies with screen density.
                holder2.linearLayout.setPadding(40,15,40,15);
                holder2.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null){
                            // Uses the i captured at bind time, so tapping the row at position 2
                            // reports index 1. If rows change without a rebind, the reported index
                            // can be out of date.
                            onClickItemListener.onClickItem(v,i - 1);
                        }
                    }
                });
                break;
            default:break;
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so the header shows even with no replies: three replies give four
        // rows. The list must not be null.
        return list.isEmpty() ? 1 : (list.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return HEADVIEW;
        }else
            return NORMALVIEW;

    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_img)
        CircleImageView itemCommentImg;
        @BindView(R.id.item_comment_name)
        TextView itemCommentName;
        @BindView(R.id.item_comment_time)
        TextView itemCommentTime;
        @BindView(R.id.item_comment_content)
        TextView itemCommentContent;
        public HeadViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    class NornalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_img)
        CircleImageView itemCommentImg;
        @BindView(R.id.item_comment_name)
        TextView itemCommentName;
        @BindView(R.id.item_comment_time)
        TextView itemCommentTime;
        @BindView(R.id.item_comment_content)
        TextView itemCommentContent;
        @BindView(R.id.item_comment_layout)
        LinearLayout linearLayout;
        public NornalViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
