/*
 * Shows a list of SubmitLockData entries in a RecyclerView, one item_submit_lock row per entry.
 * onCreateViewHolder inflates a row and wires its two clickable layouts to the shared
 * onClickItemListener, once per holder. onBindViewHolder fills every text, image and visibility
 * from the entry at the given position. The list, the isEdt flag and the listener all come from
 * outside; setEdt does not refresh the rows, so a change shows only on rows bound after it.
 */
package com.soltenia.uhelp.adapter;

import android.graphics.Paint;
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
import com.soltenia.uhelp.bean.SubmitLockData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class SubmitLockAdapter extends RecyclerView.Adapter<SubmitLockAdapter.ViewHolder> {

    /**
     * Caller's list, kept by reference. It must not be null, and changes to it appear once the
     * adapter is notified.
     */
    List<SubmitLockData> list;
    boolean isEdt;

    public void setEdt(boolean isEdt) {
        this.isEdt = isEdt;
    }

    /**
     * Holds the fourteen views of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.submit_item_name)
        TextView submitItemName;
        @BindView(R.id.submit_item_price)
        TextView submitItemPrice;
        @BindView(R.id.submit_item_tihuo)
        TextView submitItemTh;
        @BindView(R.id.submit_item_guige)
        TextView submitItemSize;
        @BindView(R.id.submit_item_chandi)
        TextView submitItemChandi;
        @BindView(R.id.submit_item_kucun)
        TextView submitItemKucun;
        @BindView(R.id.submit_item_number)
        TextView submitItemNumber;
        @BindView(R.id.submit_item_remark)
        TextView remarkTv;
        @BindView(R.id.old_price)
        TextView oldTextView;
        @BindView(R.id.edt_price_img)
        ImageView edtImg;
        @BindView(R.id.submit_item_img)
        ImageView shopImg;
        @BindView(R.id.item_submit_layout)
        LinearLayout linearLayout;
        @BindView(R.id.edt_layout)
        LinearLayout edtLayout;
        @BindView(R.id.submit_item_time)
        TextView timeView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; the fields are
            // null before this call.
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
    /**
     * Optional; when none is set, clicks are ignored.
     */
    OnClickItemListener onClickItemListener;

    public SubmitLockAdapter(List<SubmitLockData> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_lock, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Listeners are attached once per holder, not on every bind. The position is read when the
        // click happens, so a recycled holder reports its current row. Callers tell the two click
        // targets apart by the view passed in.
        viewHolder.edtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v,viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With isEdt false the visibility is left untouched, so it stays as the layout or an
        // earlier bind left it.
        if (isEdt == true) {
            holder.edtImg.setVisibility(View.VISIBLE);
        }
        //显示老价格或删除线
        if (list.get(position).getModify_price().equals("0.00")) {
            holder.oldTextView.setVisibility(View.GONE);
            holder.submitItemPrice.setText("￥"+list.get(position).getPrice());
        } else {
            holder.oldTextView.setVisibility(View.VISIBLE);
            holder.submitItemPrice.setText("￥"+list.get(position).getModify_price());
            holder.oldTextView.setText(list.get(position).getPrice());
            // setFlags replaces all of the paint's flags, so anti-aliasing has to be switched back
            // on in the next step.
            holder.oldTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldTextView.getPaint().setAntiAlias(true);
        }
        String type = null;

        // TextUtils.equals accepts null, so a null lock_weighing picks the second label, as any
        // value other than "1" does.
        if (TextUtils.equals("1",list.get(position).getLock_weighing())) {
            type = "过磅";
        }else {
            type = "抄码";
        }
        // The three parts are joined by string concatenation, so a null part prints as "null".
        holder.submitItemSize.setText(list.get(position).getGuige()+" | "+list.get(position).getCaizhi()+" | "+list.get(position).getBiaozhun());
        String resource_type = null;
        if (list.get(position).getResource_type() == 2) {
            resource_type = "数量";
        } else {
            resource_type = "库存";
        }
        // Example: resource_type 2, kucun "30" and lock_weighing "1" give "数量30吨 | 过磅".
        holder.submitItemKucun.setText(resource_type +list.get(position).getKucun()+ "吨 | "+type);
        holder.submitItemName.setText(list.get(position).getProduct_name());
        holder.submitItemNumber.setText("x "+list.get(position).getAmount()+"吨");
        holder.submitItemChandi.setText("产地："+list.get(position).getArea());
        holder.submitItemTh.setText("提货地址：" + list.get(position).getGoods_place());
        // Both branches set visibility because holders are reused: a row with no time must hide a
        // view that an earlier row showed. Only null hides the view; an empty string still shows
        // the label.
        if (list.get(position).getFutures_time() == null) {
            holder.timeView.setVisibility(View.GONE);
        }else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText("预期到货时间："+list.get(position).getFutures_time());
        }

        // The remark follows the same rule: hidden only for null, and reset on every bind.
        if (list.get(position).getLock_remarks() == null) {
            holder.remarkTv.setVisibility(View.GONE);
        }else {
            holder.remarkTv.setVisibility(View.VISIBLE);
            holder.remarkTv.setText("锁价备注：" + list.get(position).getLock_remarks());
        }
        GlideUtils.loadRoundTypeImage(list.get(position).getProduct_url(),holder.shopImg,6);
    }

    @Override
    public int getItemCount() {
        // Same as list.size(), which is 0 for an empty list.
        return list.isEmpty() ? 0 : list.size();
    }
}
