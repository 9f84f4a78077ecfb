/*
 * Fills each row of the bank account list with the unit name, account number and bank name of the
 * BankListData at that position, using the list and holder views that LockRowAdapter provides.
 */
package com.soltenia.uhelp.adapter;

import androidx.annotation.NonNull;

import com.soltenia.uhelp.bean.BankListData;

import java.util.List;

/**
 * 收款账号列表：点击整行选中账号，点击编辑修改账号
 */
public class BankListAdapter extends LockRowAdapter<BankListData> {

    public BankListAdapter(List<BankListData> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(list.get(position).getUnit_name());
        holder.phoneView.setText(list.get(position).getNumber());
        holder.infoView.setText(list.get(position).getBank_name());
    }
}
