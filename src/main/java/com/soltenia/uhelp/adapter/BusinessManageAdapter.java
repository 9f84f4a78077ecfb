/*
 * Shows a two-level list. Each BindBusinessData group becomes a row with an optional type title
 * and a nested RecyclerView whose rows come from BindRecyclerItemAdapter. A fresh child adapter is
 * built on every bind from the group's getDetail() list and the shared isDel flag. Its row clicks
 * are turned into (groupPosition, childPosition) pairs for one OnClickItemListeners callback.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BindBusinessData;

import java.util.List;

public class BusinessManageAdapter extends RecyclerView.Adapter<BusinessManageAdapter.ViewHolder> {
    List<BindBusinessData> list;
    /**
     * Optional; a null listener makes child taps do nothing.
     */
    OnClickItemListeners onClickItemListener;
    private Context mContext;
    private boolean isDel;

    public BusinessManageAdapter(List<BindBusinessData> list, boolean isDel) {
        this.list = list;
        this.isDel = isDel;
    }


    public void setOnClickItemListener(OnClickItemListeners onItemClickListener) {
        this.onClickItemListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored so onBindViewHolder can build the LinearLayoutManager. RecyclerView creates a
        // holder before binding it, so this is set by the time it is read.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bind_business_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only a null type name hides the title; an empty string still shows an empty title.
        if (list.get(position).getTypename() == null) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(list.get(position).getTypename());
        }
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.itemAdapter = new BindRecyclerItemAdapter(list.get(position).getDetail(), this.isDel);
        holder.mRecyclerView.setAdapter(holder.itemAdapter);
        holder.itemAdapter.notifyDataSetChanged();
        holder.itemAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                if (onClickItemListener != null) {
                    // The group index is read at click time from the outer holder, and the child
                    // index comes from the inner adapter. For example, a tap on the third row of
                    // the second group reports (1, 2).
                    onClickItemListener.onClickItem(holder.getAdapterPosition(), position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnClickItemListeners {
        void onClickItem(int groupPosition, int childPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bind_business_recycler)
        RecyclerView mRecyclerView;
        @BindView(R.id.bind_business_title)
        TextView titleView;
        BindRecyclerItemAdapter itemAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
