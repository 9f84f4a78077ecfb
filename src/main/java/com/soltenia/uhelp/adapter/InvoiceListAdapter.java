/*
 * Shows invoice records in a RecyclerView, one inflated row per entry. Click listeners are
 * attached once per holder in onCreateViewHolder. They report the holder's current adapter
 * position to one shared OnClickItemListener. onBindViewHolder only writes text from the matching
 * InvoiceListData. Rows reach their views through ViewHolder, whose fields ButterKnife fills from
 * the row layout.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.InvoiceListData;

import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes appear once the adapter is
     * notified; getItemCount reads its size directly.
     */
    List<InvoiceListData> list;

    public InvoiceListAdapter(List<InvoiceListData> list) {
        this.list = list;
    }

    /**
     * May stay null, in which case clicks are ignored.
     */
    OnClickItemListener onClickItemListener;


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_invoice, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        // Both listeners are set here once rather than on every bind. The position is read at
        // click time, so it follows moves made since binding; it can be RecyclerView.NO_POSITION
        // while the row is being removed.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        // The whole row and this view report to the same listener, so the receiver must tell them
        // apart by the View it is passed.
        holder.itemInvoiceEdt.setOnClickListener(new View.OnClickListener() {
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
        // Each label is concatenated with the getter's value, so a null field shows as the text
        // null. itemInvoiceEdt gets no text here and keeps what the layout defines.
        holder.itemInvoiceName.setText(list.get(position).getCompany_name());
        holder.itemInvoicePhone.setText("联系电话：" + list.get(position).getPhone());
        holder.itemInvoiceShuihao.setText("税号：" + list.get(position).getNumber());
        holder.itemInvoiceBank.setText("银行账号：" + list.get(position).getBank_card());
        holder.itemInvoiceAddress.setText("地址：" + list.get(position).getAddress());
        holder.bankName.setText("开户银行：" + list.get(position).getBank_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock_invoice_layout)
        LinearLayout linearLayout;
        @BindView(R.id.item_invoice_name)
        TextView itemInvoiceName;
        @BindView(R.id.item_invoice_phone)
        TextView itemInvoicePhone;
        @BindView(R.id.item_invoice_shuihao)
        TextView itemInvoiceShuihao;
        @BindView(R.id.item_invoice_bank)
        TextView itemInvoiceBank;
        @BindView(R.id.item_invoice_address)
        TextView itemInvoiceAddress;
        @BindView(R.id.item_invoice_edt)
        TextView itemInvoiceEdt;
        @BindView(R.id.item_invoice_bank_name)
        TextView bankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
