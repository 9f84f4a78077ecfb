package com.soltenia.uhelp.adapter;

import android.text.TextUtils;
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
import com.soltenia.uhelp.base.RedListData;

import java.util.List;

/**
 * 零钱明细(提现记录)：金额、时间和状态，复用红包领取记录的布局
 */
public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.ViewHolder> {
    List<RedListData> list;

    public RedPackageAdapter(List<RedListData> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 提现记录没有头像
        holder.imgView.setVisibility(View.GONE);
        holder.nameView.setText("提现");
        holder.timeView.setText(list.get(position).getAdd_time());
        holder.moneyView.setText("-" + list.get(position).getCoin() + "元");
        // status 1 已到账，其余为等待人工审核转账
        if (TextUtils.equals("1", list.get(position).getStatus())) {
            holder.statusView.setText("已到账");
        } else {
            holder.statusView.setText("审核中");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_red_log_img)
        ImageView imgView;
        @BindView(R.id.item_red_log_name)
        TextView nameView;
        @BindView(R.id.item_red_log_time)
        TextView timeView;
        @BindView(R.id.item_red_log_money)
        TextView moneyView;
        @BindView(R.id.item_red_log_good)
        TextView statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
