/*
 * Shows UseHelpData titles as RecyclerView rows and reports taps on a title to an optional
 * OnClickItemListener. Holders bind their TextView through ButterKnife when created. Each bind
 * sets the title text and a fresh click listener, which replaces the one left from the holder's
 * previous use.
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
import com.soltenia.uhelp.bean.UseHelpData;

import java.util.List;

public class UseHelpAdapter extends RecyclerView.Adapter<UseHelpAdapter.ViewHolder> {

    List<UseHelpData> dataList;
    /**
     * Read when a tap happens, not when the row is bound, so it can be set after rows exist.
     */
    OnClickItemListener onClickItemListener;
    public UseHelpAdapter(List<UseHelpData> dataList) {
        this.dataList = dataList;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.use_help_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mTextView.setText(dataList.get(position).getTitle());
        // Setting the listener on every bind means a recycled holder never keeps a callback tied
        // to its old row.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    // The position is read at click time, so it follows moves and removals. It can
                    // be RecyclerView.NO_POSITION (-1) when the holder no longer maps to an item.
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 either way.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.use_help_item_title)
        TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
