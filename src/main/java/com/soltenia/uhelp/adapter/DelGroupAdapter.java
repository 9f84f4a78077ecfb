/*
 * Shows GroupInfoData entries as rows with a round avatar, a name and a check image, in one of two
 * selection modes fixed at construction. With isDel true, each row's check mirrors that entry's
 * own isCheck flag. Otherwise only the row whose position equals positionId is checked. Taps on a
 * row are forwarded with the holder's current position to the optional listener. Changing
 * positionId or the flags redraws nothing by itself, so the caller must notify the adapter
 * afterwards.
 */
package com.soltenia.uhelp.adapter;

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
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class DelGroupAdapter extends RecyclerView.Adapter<DelGroupAdapter.ViewHolder> {
    List<GroupInfoData> list;
    OnClickItemListener onClickItemListener;
    boolean isDel;
    boolean isVisiable;
    /**
     * The value -1 matches no adapter position, so in single-select mode no row starts out
     * checked.
     */
    int positionId = -1;


    public DelGroupAdapter(List<GroupInfoData> list, boolean isDel, boolean isVisiable) {
        this.isDel = isDel;
        this.list = list;
        this.isVisiable = isVisiable;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public DelGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_friends_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder, not on every bind. Reading getAdapterPosition
        // at tap time gives the row's current index, which is NO_POSITION (-1) while the holder is
        // being removed.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DelGroupAdapter.ViewHolder holder, int position) {
        // Each entry's getYewu() is read without a null check, so every entry is expected to carry
        // one for its name and avatar.
        holder.mTextView.setText(list.get(position).getYewu().getName());
        GlideUtils.loadCircleImageView(list.get(position).getYewu().getHeadimg(), holder.circleImageView);
        // Every branch sets an image explicitly, so a recycled holder never keeps the previous
        // row's check state. For example, in single-select mode with positionId 2 and rows 0 to 3,
        // only row 2 shows check_on.
        if (isDel) {
            if (list.get(position).isCheck()) {
                holder.mCheckBox.setImageResource(R.drawable.check_on);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.check_off);
            }
        } else {
            if (positionId == position) {
                holder.mCheckBox.setImageResource(R.drawable.check_on);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.check_off);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_img)
        CircleImageView circleImageView;
        @BindView(R.id.choose_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.choose_name)
        TextView mTextView;
        @BindView(R.id.choose_layout)
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
