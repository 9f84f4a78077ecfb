/*
 * Lists ReleaseNameData names as text rows, showing as selected the row whose index equals
 * selectedPosition. A tap reports the click to the listener and then stores the tapped index. The
 * adapter itself issues no notify call, so rows restyle only when they are bound again or when the
 * owner notifies the adapter.
 */
package com.soltenia.uhelp.adapter;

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

public class PopRightAdapter extends RecyclerView.Adapter<PopRightAdapter.ViewHoilder> {
    /**
     * Holds the caller's own list reference and reads it by index in onBindViewHolder, so changes
     * to that list show once the owner notifies the adapter.
     */
    List<ReleaseNameData> nameDataList;
    OnClickItemListener onClickItemListener;
    /**
     * 当前选中的位置
     */
    public int selectedPosition;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener=onClickItemListener;
    }

    public PopRightAdapter(List<ReleaseNameData> nameDataList) {
        this.nameDataList=nameDataList;
    }

    @NonNull
    @Override
    public ViewHoilder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_item_layout,parent,false);

        return new ViewHoilder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoilder holder, int position) {
        holder.mTextView.setText(nameDataList.get(position).getName());
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped index is recorded only when a listener is set, after the listener has
                // been called.
                if (onClickItemListener!=null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                    setSelectedPosition(holder.getAdapterPosition());
                }
            }
        });
        // Both branches set the selected state and the text colour, so a recycled row never
        // carries another row's styling.
        if (selectedPosition==position) {
            holder.mTextView.setSelected(true);
            holder.mTextView.setTextColor(0xFF4B8FFF);
        } else {
            holder.mTextView.setSelected(false);
            holder.mTextView.setTextColor(0xFF5D5D78);

        }
    }

    @Override
    public int getItemCount() {
        // Same as nameDataList.size(); an empty list gives no rows.
        return nameDataList.isEmpty() ? 0:nameDataList.size();
    }
    public class ViewHoilder extends RecyclerView.ViewHolder {
        @BindView(R.id.popup_text_view)
        TextView mTextView;
        public ViewHoilder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
