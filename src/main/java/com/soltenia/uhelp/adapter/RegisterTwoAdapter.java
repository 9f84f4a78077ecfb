/*
 * Renders TypeData entries as selectable text tags. Each tag's look comes from the entry's isCheck
 * flag: white text when checked, grey otherwise. The edit flag set through setEdt turns the last
 * entry into a blue tag that is never selected. Clicks go to the optional OnClickItemListener with
 * the holder's position at click time. The adapter never changes isCheck itself, so the caller
 * must update the data and notify the adapter before the look changes.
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
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public class RegisterTwoAdapter extends RecyclerView.Adapter<RegisterTwoAdapter.ViewHolder> {
    List<TypeData> list;
    /**
     * Read only while binding, so a change through setEdt shows only on rows that are rebound
     * afterwards.
     */
    boolean isEdt;

    public void setEdt(boolean edt) {
        isEdt = edt;
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public RegisterTwoAdapter(List<TypeData> list) {
        this.list = list;
    }

    @NonNull
    @Override

    public RegisterTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mTextView.setText(list.get(position).getTypename());
        // In edit mode the last position wins over isCheck: it is always drawn unselected, in
        // blue text.
        if (isEdt && position == list.size() - 1) {
            holder.mTextView.setSelected(false);
            holder.mTextView.setTextColor(Color.parseColor("#4B8FFF"));
        } else if (list.get(position).isCheck()) {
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
