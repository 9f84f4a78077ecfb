/*
 * Lists wallet entries from RedListData, showing the title, the time and the amount with a 元
 * suffix, plus a pending badge when status is the string "0". Each bind sets the visibility of
 * both the image and the badge again, because holders are recycled between rows whose status
 * differs.
 */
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
 * 零钱明细：每笔进出的名目、时间、金额，提现显示审核状态；复用红包领取记录的布局
 */
public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.ViewHolder> {
    /**
     * Kept by reference and must be non-null, since getItemCount reads its size.
     */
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
        // 明细没有头像
        holder.imgView.setVisibility(View.GONE);
        holder.nameView.setText(list.get(position).getTitle());
        holder.timeView.setText(list.get(position).getAdd_time());
        // The amount is shown as received; for example, coin "-5.00" becomes "-5.00元". No
        // formatting or sign is added.
        holder.moneyView.setText(list.get(position).getCoin() + "元");
        // status 0 为等待人工审核转账的提现，其余已到账
        if (TextUtils.equals("0", list.get(position).getStatus())) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("审核中");
        } else {
            // Hiding the badge here is needed, or a holder recycled from a pending row would keep
            // showing it.
            holder.statusView.setVisibility(View.GONE);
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
