/*
 * Shows a list of complaint reasons as text rows, with at most one row highlighted. The caller
 * chooses the highlighted row with setSelectedPosition and rebinds. A bound row with that position
 * gets the selected state and blue text, and every other row is reset to grey. Taps send the row's
 * position at tap time to the listener. The adapter never changes the selection itself.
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
import com.soltenia.uhelp.bean.ComplainData;

import java.util.List;

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ViewHolde> {
    List<ComplainData> complainData;
    /**
     * -1 matches no row, because positions start at 0, so nothing is highlighted at first.
     */
    int positionId = -1;
    OnClickItemListener onClickItemListener;

    public ComplainAdapter(List<ComplainData> complainData) {
        this.complainData = complainData;
    }

    /**
     * Only stores the index; rows already on screen keep their look until the caller notifies the
     * adapter and they are bound again.
     */
    public void setSelectedPosition(int positionId) {
        this.positionId = positionId;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complain_text_item, parent, false);
        return new ViewHolde(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holder, int position) {
        holder.mTextView.setText(complainData.get(position).getName());
        // Both branches set the selected state and the colour, so a reused holder from a
        // highlighted row does not carry the highlight onto another row.
        if (positionId == position) {
            holder.mTextView.setSelected(true);
            // The colours are ARGB with a full-alpha ff prefix, giving opaque #4B8FFF when
            // selected and #5A5A76 otherwise.
            holder.mTextView.setTextColor(0xff4B8FFF);
        } else {
            holder.mTextView.setSelected(false);
            holder.mTextView.setTextColor(0xff5A5A76);
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // The position is read at tap time. The listener gets the tapped index and can
                    // pass it back through setSelectedPosition.
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // complainData must not be null; an empty list shows no rows.
        return complainData.size();
    }

    public class ViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.complain_item_text)
        TextView mTextView;

        public ViewHolde(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
