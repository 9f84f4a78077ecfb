/*
 * Shows one row per RedLogDataBean.RedLogBean: a rounded avatar, a name, a time, an amount
 * followed by the yuan sign, and a best-luck badge. The constructor's list is kept as given and
 * read on every bind and count, so rows follow its current contents whenever the view rebinds.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.bean.RedLogDataBean;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class RedLogAdapter extends RecyclerView.Adapter<RedLogAdapter.ViewHolder> {
    List<RedLogDataBean.RedLogBean> logBeans;

    public RedLogAdapter(List<RedLogDataBean.RedLogBean> logBeans) {
        this.logBeans = logBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GlideUtils.loadRoundHeadImage(logBeans.get(position).getHeadimg(), holder.itemRedLogImg, 8);
        holder.itemRedLogName.setText(logBeans.get(position).getName());
        holder.itemRedLogTime.setText(logBeans.get(position).getR_time());
        // The amount is concatenated as it is with the yuan character, so an amount of 12.5 shows
        // as 12.5元.
        holder.itemRedLogMoney.setText(logBeans.get(position).getAmount() + "元");
        // Only an optimum value of exactly 1 shows the badge. Any other value hides it with GONE,
        // so a recycled row never keeps a badge from an earlier entry.
        if (logBeans.get(position).getOptimum() == 1) {
            holder.itemRedLogGood.setVisibility(View.VISIBLE);
            holder.itemRedLogGood.setText("手气最佳");
        } else {
            holder.itemRedLogGood.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return logBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_red_log_img)
        ImageView itemRedLogImg;
        @BindView(R.id.item_red_log_name)
        TextView itemRedLogName;
        @BindView(R.id.item_red_log_time)
        TextView itemRedLogTime;
        @BindView(R.id.item_red_log_money)
        TextView itemRedLogMoney;
        @BindView(R.id.item_red_log_good)
        TextView itemRedLogGood;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
