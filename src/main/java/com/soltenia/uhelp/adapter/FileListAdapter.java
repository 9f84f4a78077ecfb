/*
 * Lists files, with a checkbox marking a single selected row. The caller sets the selected index
 * through setPosition, and onBindViewHolder checks the box only on the row at that position. Row
 * taps go to the OnClickItemListener with the tapped position, which leaves the choice of
 * selection to the caller.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.FileListInfo;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    List<FileListInfo> list;
    /**
     * The value -1 matches no row, so no box is checked until setPosition is called. setPosition
     * triggers no redraw, so a change shows only when rows are rebound.
     */
    int mPosition = -1;
    OnClickItemListener onClickItemListener;

    public FileListAdapter(List<FileListInfo> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder and reads getAdapterPosition when the tap
        // happens, so a recycled holder reports the row it currently shows.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(list.get(position).getFileName());
        // Shows the file size and time joined by four spaces.
        holder.timeView.setText(list.get(position).getFileSize() + "    " + list.get(position).getTime());
        // Both branches set the box, because a recycled holder may still be checked from an
        // earlier row.
        if (mPosition == position) {
            holder.mCheckView.setChecked(true);
        } else {
            holder.mCheckView.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_item_title)
        TextView titleView;
        @BindView(R.id.file_item_time)
        TextView timeView;
        @BindView(R.id.file_item_checkbox)
        CheckBox mCheckView;
        @BindView(R.id.file_list_layout)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
