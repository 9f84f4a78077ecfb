/*
 * Binds each address's receiver name, phone and full address into the row holder from
 * LockRowAdapter, which supplies list and the view holder.
 */
package com.soltenia.uhelp.adapter;

import androidx.annotation.NonNull;

import com.soltenia.uhelp.bean.AddressDataBean;

import java.util.List;

/**
 * 收货地址列表：点击整行选中地址，点击编辑修改地址
 */
public class AddressListAdapter extends LockRowAdapter<AddressDataBean> {

    public AddressListAdapter(List<AddressDataBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(list.get(position).getReceiving_name());
        holder.phoneView.setText(list.get(position).getReceiving_phone());
        // The region and the detail address are joined with no separator.
        holder.infoView.setText(list.get(position).getReceiving_address() + list.get(position).getDetailed_address());
    }
}
