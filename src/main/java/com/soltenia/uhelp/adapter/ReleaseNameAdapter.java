/*
 * Shows ReleaseNameData names as text tags, with at most one highlighted: the one whose index
 * equals selectedPosition. The selection lives in the adapter, not in the data. The caller sets it
 * through setSelectedPosition or the public field and must then notify the adapter, because
 * setting it alone redraws nothing.
 */
package com.soltenia.uhelp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ReleaseNameData;

import java.util.List;

public class ReleaseNameAdapter extends RecyclerView.Adapter<ReleaseNameAdapter.ViewHolder> {
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * -1 matches no row, so nothing is highlighted until a position is set. An index past the end
     * of the list also highlights nothing.
     */
    public int selectedPosition = -1;

    private List<ReleaseNameData> list;

    public ReleaseNameAdapter(List<ReleaseNameData> list) {
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position).getName());
        // Both branches set the state and the color, so a recycled holder drops the highlight of
        // the row it showed before.
        if (selectedPosition == position) {
            holder.mTextView.setSelected(true);
            holder.mTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTextView.setSelected(false);
            holder.mTextView.setTextColor(Color.parseColor("#5A5A76"));
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // The position is read when the tag is tapped, not captured at bind time, so
                    // it matches the holder's current place in the adapter.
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
        @BindView(R.id.register_item_text)
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
