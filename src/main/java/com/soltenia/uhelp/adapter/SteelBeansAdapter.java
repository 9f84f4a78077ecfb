/*
 * Shows a list of ScoreData records, one row each, with a name, a time and a signed score.
 * getItemViewType returns NORMALVIEW for every position, so onCreateViewHolder and
 * onBindViewHolder both always take the NORMALVIEW branch. Every row is therefore a NormalView
 * inflated from steel_item_normal, and its divider is hidden on the last row.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.bean.ScoreData;

import java.util.List;

public class SteelBeansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ScoreData> scoreData;
    public final int NORMALVIEW = 1;

    public SteelBeansAdapter(List<ScoreData> scoreData) {
        this.scoreData = scoreData;
    }

    Context mContext;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // getItemViewType ignores its argument, so passing viewType here still yields NORMALVIEW;
        // a type with no matching case would leave holder null and return it.
        switch (getItemViewType(viewType)) {
            case NORMALVIEW:
                View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.steel_item_normal, parent, false);
                holder = new NormalView(normalView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case NORMALVIEW:
                final NormalView itemHolder = (NormalView) holder;
                itemHolder.titleView.setText(scoreData.get(position).getScore_name());
                itemHolder.timeView.setText(scoreData.get(position).getAdd_time());
                // Example: type "1" with scores "20" shows "+ 20", while any other type, such as
                // "2", shows "- 20"; equals is called on getType's result, so a null type throws.
                if (scoreData.get(position).getType().equals("1")) {//type为1是增加的钢豆，否则是减少的钢豆
                    itemHolder.numView.setText("+ " + scoreData.get(position).getScores());
                }else{
                    itemHolder.numView.setText("- " + scoreData.get(position).getScores());
                }
                // The divider is hidden only on the last row; the else branch must set VISIBLE
                // again, because a recycled holder may have been the last row before.
                if (position==scoreData.size() - 1){
                    itemHolder.lineView.setVisibility(View.GONE);
                }else{
                    itemHolder.lineView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return scoreData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, which is why the adapter needs only one view
        // holder kind.
        return NORMALVIEW;
    }

    class HeadView extends RecyclerView.ViewHolder {
        public HeadView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalView extends RecyclerView.ViewHolder {
        @BindView(R.id.steel_item_title)
        TextView titleView;
        @BindView(R.id.steel_item_time)
        TextView timeView;
        @BindView(R.id.steel_item_num)
        TextView numView;
        @BindView(R.id.steel_line)
        TextView lineView;

        public NormalView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
