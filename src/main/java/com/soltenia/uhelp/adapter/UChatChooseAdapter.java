/*
 * Shows a list of ChooseListData entries as rows with a round avatar, a name and a check image,
 * and forwards row taps to an optional listener. The adapter keeps the caller's list by reference,
 * so getItemCount and binding read its current contents. setVisiable switches the check image on
 * or off for every row, apart from each entry's own checked state, and rebinds all rows.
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
import com.soltenia.uhelp.bean.ChooseListData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class UChatChooseAdapter extends RecyclerView.Adapter<UChatChooseAdapter.ViewHolder> {

    /**
     * The caller's list, assigned as passed; its size is the item count and positions index it
     * directly.
     */
    List<ChooseListData> listData;
    /**
     * Adapter-wide switch: when false, the check image is GONE on every row whatever the entry's
     * state.
     */
    private boolean isCheck;
    OnClickItemListener onClickItemListener;

    public void setVisiable(boolean isCheck) {
        this.isCheck = isCheck;
        // A full refresh is used because the flag changes every visible row, not a single item.
        notifyDataSetChanged();
    }

    public UChatChooseAdapter(List<ChooseListData> listData) {
        this.listData = listData;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_friends_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left on it.
        if (isCheck) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // The drawable follows the entry's own flag even while the image is hidden, so a row is
        // already correct when setVisiable(true) shows it.
        if (listData.get(position).isCheck()) {
            holder.mCheckBox.setImageResource(R.drawable.check_on);
        } else {
            holder.mCheckBox.setImageResource(R.drawable.check_off);
        }
        holder.mTextView.setText(listData.get(position).getName());
        GlideUtils.loadCircleImageView(listData.get(position).getHeadimg(), holder.circleImageView);
        // The position is read when the click happens, through getAdapterPosition, rather than
        // captured from the bind argument, so it follows later moves; it is
        // RecyclerView.NO_POSITION (-1) when no position is known.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnClickItemListener has supplied a listener.
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.choose_img)
        CircleImageView circleImageView;
        @BindView(R.id.choose_name)
        TextView mTextView;
        @BindView(R.id.choose_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.choose_layout)
        LinearLayout layout;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row; they stay null until
         * it runs.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
