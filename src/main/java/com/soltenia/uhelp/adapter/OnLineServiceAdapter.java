/*
 * Lists online-service entries; each row shows a round avatar and a name from an OnLineServiceData
 * item. Rows are inflated from item_online_layout and their fields are filled by ButterKnife. Taps
 * on a row's layout go to an optional OnClickItemListener with the row's current adapter position.
 * The listener is read when the click happens, so it can be set before or after binding.
 */
package com.soltenia.uhelp.adapter;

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
import com.soltenia.uhelp.bean.OnLineServiceData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class OnLineServiceAdapter extends RecyclerView.Adapter<OnLineServiceAdapter.ViewHolder> {

    List<OnLineServiceData> list;
    /**
     * May stay null; clicks are then ignored.
     */
    OnClickItemListener onClickItemListener;
    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    public OnLineServiceAdapter(List<OnLineServiceData> list){
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_online_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // A missing avatar URL is replaced with an empty string before it is passed to GlideUtils.
        String headimg = list.get(i).getHeadimg() == null ? "" : list.get(i).getHeadimg();
        GlideUtils.loadCircleImageView(headimg, viewHolder.onlineItemCircle);
        viewHolder.onlineItemText.setText(list.get(i).getName());
        viewHolder.onlineItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than taken from i.
                // This keeps the reported index current if items move after binding.
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Has no null check, so the constructor's list must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.online_item_circle)
        CircleImageView onlineItemCircle;
        @BindView(R.id.online_item_text)
        TextView onlineItemText;
        @BindView(R.id.online_item_layout)
        LinearLayout onlineItemLayout;
        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
