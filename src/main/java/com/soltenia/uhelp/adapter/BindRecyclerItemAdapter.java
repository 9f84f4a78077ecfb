/*
 * Shows a flat list of DetailBean entries, each row holding an avatar, a name and a subtitle, and
 * reports row taps to one OnClickItemListener. The list and the delete-mode flag are fixed at
 * construction. onCreateViewHolder inflates a row and wires its click once, and onBindViewHolder
 * fills the row from the entry at that position. removeDataByPosition shrinks the same list object
 * the caller passed in and tells the RecyclerView which row left.
 */
package com.soltenia.uhelp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BindBusinessData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class BindRecyclerItemAdapter extends RecyclerView.Adapter<BindRecyclerItemAdapter.ViewHolder> {
    List<BindBusinessData.DetailBean> list;
    OnClickItemListener onClickItemListener;
    boolean isDel;

    public BindRecyclerItemAdapter(List<BindBusinessData.DetailBean> list, boolean isDel) {
        this.list = list;
        //是否为删除状态
        this.isDel = isDel;
    }

    public void setOnClickItemListener(OnClickItemListener onItemClickListener) {
        this.onClickItemListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uchat_fragment_item, parent, false);
        final BindRecyclerItemAdapter.ViewHolder holder = new BindRecyclerItemAdapter.ViewHolder(view);
        // The listener is attached once per holder, not on every bind. getAdapterPosition is read
        // at click time, so the reported index follows the row after insertions or removals.
        holder.layout.setOnClickListener(view1 -> {
            this.onClickItemListener.onClickItem(view1, holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindRecyclerItemAdapter.ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(list.get(position).getHeadimg() == null ? "" : list.get(position).getHeadimg(), holder.imageView);
        // In delete mode, zhiding_textview becomes a blue "删除" label at text size 16. Otherwise
        // the whole zhiding_rv container is removed from the layout. Because isDel never changes
        // after construction, every row of one adapter takes the same branch.
        if (isDel) {
            holder.delView.setTextColor(0xFF4B8FFF);
            holder.delView.setText("删除");
            holder.delView.setTextSize(16);
        } else {
            holder.relativeLayout.setVisibility(View.GONE);
        }
        holder.nameView.setText(list.get(position).getName());
        // The subtitle prefers the product name and falls back to the type name when the product
        // name is null or empty.
        if (TextUtils.isEmpty(list.get(position).getProductname())) {
            holder.contentView.setText(list.get(position).getTypename());
        } else {
            holder.contentView.setText(list.get(position).getProductname());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 删除指定位置的Item
     *
     * @param position
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions are ignored, for example -1 (RecyclerView.NO_POSITION) or
        // list.size(). notifyItemRemoved updates only the one row instead of rebinding the whole
        // list.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.zhiding_textview)
        TextView delView;
        @BindView(R.id.uchat_home_item_img)
        CircleImageView imageView;
        @BindView(R.id.uchat_home_item_name)
        TextView nameView;
        @BindView(R.id.uchat_home_item_content)
        TextView contentView;
        @BindView(R.id.zhiding_rv)
        RelativeLayout relativeLayout;
        @BindView(R.id.uchat_item_layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
