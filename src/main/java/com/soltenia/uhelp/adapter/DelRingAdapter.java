/*
 * Lists RingPeopleData entries as avatar, name and check-image rows, each drawn from that entry's
 * own isCheck flag. Taps on a row go to the optional listener along with the holder's position at
 * tap time. After a flag changes, the caller must redraw through the adapter's notify methods. The
 * row count comes from getItemCount, not from the full list size.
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
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class DelRingAdapter extends RecyclerView.Adapter<DelRingAdapter.ViewHolder> {
    List<RingPeopleData> list;
    OnClickItemListener onClickItemListener;


    public DelRingAdapter(List<RingPeopleData> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public DelRingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_friends_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once when the holder is created, and the position is read only
        // when the tap happens. This keeps the reported index correct after the holder is reused
        // for another row.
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
    public void onBindViewHolder(@NonNull DelRingAdapter.ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position).getName());
        GlideUtils.loadCircleImageView(list.get(position).getHeadimg(), holder.circleImageView);

        // Both branches set the image, so a recycled holder is always reset to the current entry's
        // flag.
        if (list.get(position).isCheck()) {
            holder.mCheckBox.setImageResource(R.drawable.check_on);
        } else {
            holder.mCheckBox.setImageResource(R.drawable.check_off);
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list shows two fewer rows than it holds. With 5 entries, 3 rows cover
        // positions 0 to 2, and the last two entries are never bound. An empty list gives 0.
        return list.isEmpty() ? 0 : list.size() - 2;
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
