/*
 * Renders LockBoxData entries as RecyclerView rows, each with a check image, text details,
 * optional remark and time lines, and a product image. onCreateViewHolder inflates the row and
 * wires the name click once. onBindViewHolder writes every view from the entry at its position and
 * rewires the row click. Both clicks go to one OnClickItemListener with the holder's current
 * adapter position.
 */
package com.soltenia.uhelp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LockBoxData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class LockAdapter extends RecyclerView.Adapter<LockAdapter.ViewHolder> {
    /**
     * Kept by reference; each entry's isCheck value is read on bind, so a change shows only after
     * that row is rebound.
     */
    List<LockBoxData> list;
    boolean isEdt;

    public void setEdt(boolean edt) {
        isEdt = edt;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Read when a click happens, so setting it after rows exist still takes effect; null drops
     * clicks.
     */
    OnClickItemListener onClickItemListener;

    public LockAdapter(List<LockBoxData> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_layout, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        // Attached once per holder. The position is looked up at click time and may be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemLockName.setOnClickListener(new View.OnClickListener() {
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
        // Both branches set an image because holders are recycled; leaving one out would keep the
        // previous row's image.
        if (list.get(position).isCheck()) {
            holder.itemLockImg.setImageResource(R.drawable.se_check_img);
        } else {
            holder.itemLockImg.setImageResource(R.drawable.un_check_img);
        }
        holder.itemLockName.setText(list.get(position).getName());
        // Three fields joined by " | "; a null one shows as the text null.
        holder.itemLockSize.setText(list.get(position).getGuige() + " | " + list.get(position).getCaizhi() + " | " + list.get(position).getBiaozhun());
        holder.itemLockCd.setText("产地：" + list.get(position).getArea());
        holder.itemLockTh.setText("提货地址：" + list.get(position).getGoods_place());
        // Only the exact string "1" selects the first label; null, empty or any other value
        // selects the second.
        String p = TextUtils.equals("1",list.get(position).getLock_weighing())?"过磅":"抄码";
        // Like the line above, a missing resource type picks the second label.
        String kc = TextUtils.equals("2",list.get(position).getResource_type())?"数量":"库存";
        // For stock 20 and unit "t" this gives kc + "20t | " + p.
        holder.itemLockKc.setText(kc + list.get(position).getKucun() + list.get(position).getUnit() + " | " + p);
        holder.itemLockPrice.setText("￥" + list.get(position).getUnit_price());
        holder.itemLockNumber.setText("x " + list.get(position).getAmount() + list.get(position).getUnit());
        // Only null hides the remark; an empty string still shows the view with just its label.
        // Visibility is set in both branches so a recycled holder does not keep the last row's
        // state.
        if (list.get(position).getLock_remarks() == null) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText("锁价备注：" + list.get(position).getLock_remarks());
        }
        if (list.get(position).getFutures_time() == null) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText("预期到货时间：" + list.get(position).getFutures_time());
        }
        // This listener is replaced on each bind. Like the name click, it reads the position when
        // clicked, not the position it was bound at.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        // Runs on every bind, so a recycled holder shows the current entry's image; GlideUtils
        // does the loading.
        GlideUtils.loadRoundTypeImage(list.get(position).getProduct_url(), holder.imageView,6);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lock_img)
        ImageView itemLockImg;
        @BindView(R.id.item_lock_name)
        TextView itemLockName;
        @BindView(R.id.item_lock_kc)
        TextView itemLockKc;
        @BindView(R.id.item_lock_size)
        TextView itemLockSize;
        @BindView(R.id.item_lock_cd)
        TextView itemLockCd;
        @BindView(R.id.item_lock_th)
        TextView itemLockTh;
        @BindView(R.id.item_lock_price)
        TextView itemLockPrice;
        @BindView(R.id.item_lock_number)
        TextView itemLockNumber;
        @BindView(R.id.item_lock_remark)
        TextView remarkView;
        @BindView(R.id.item_lock_shop_img)
        ImageView imageView;
        @BindView(R.id.item_lock_time)
        TextView timeView;
        @BindView(R.id.item_lock_layout)
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
