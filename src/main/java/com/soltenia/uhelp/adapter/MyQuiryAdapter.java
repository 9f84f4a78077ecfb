/*
 * Shows a list of enquiries, one card per EnquiryData with types, areas, description, end time and
 * the names of the quote entries. Each bind splits the enquiry's baojia entries into those with
 * bao == 1 and the rest, using two per-holder buffers. If any entry has bao == 1, those names are
 * shown with one status text and color; otherwise the remaining names are shown with another. Only
 * the fixed label button reports clicks, through the optional OnClickItemListener with the current
 * adapter position.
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
import com.soltenia.uhelp.bean.EnquiryData;

import java.util.List;

public class MyQuiryAdapter extends RecyclerView.Adapter<MyQuiryAdapter.ViewHolder> {

    List<EnquiryData> dataList;
    /**
     * Optional listener; when null, clicks on the label are ignored.
     */
    OnClickItemListener onClickItemListener;

    public MyQuiryAdapter(List<EnquiryData> dataList) {
        this.dataList = dataList;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyQuiryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_item_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyQuiryAdapter.ViewHolder holder, int position) {
        // Both layouts are hidden on every bind because recycled holders would otherwise keep an
        // earlier visibility.
        holder.photoLayout.setVisibility(View.GONE);
        holder.linearLayout.setVisibility(View.GONE);
        // The first and last characters of the toString form are dropped and each comma becomes
        // "、"; for example "[a, b]" becomes "a、 b".
        holder.titleView.setText(dataList.get(position).getTypeNames().toString().substring(1,dataList.get(position).getTypeNames().toString().length()-1).replace(",","、"));
        holder.addressTv.setText(dataList.get(position).getAreas().toString().substring(1,dataList.get(position).getAreas().toString().length()-1).replace(",","、"));
        // Concatenating with "" shows a null description as the text "null" instead of failing.
        holder.miaosuTv.setText(dataList.get(position).getMiaoshu()+"");
        holder.baojiaTv.setText("详情");
        // The buffers belong to the holder and are reused across binds, so they are emptied before
        // this row's names are appended.
        holder.baoBuffer.setLength(0);
        holder.unBuffer.setLength(0);
        // Every name is appended with a trailing "、", split by whether bao equals 1.
        for (int i=0;i<dataList.get(position).getBaojia().size();i++){
            if (dataList.get(position).getBaojia().get(i).getBao() == 1){
                holder.baoBuffer.append(dataList.get(position).getBaojia().get(i).getName() + "、");
            } else {
                holder.unBuffer.append(dataList.get(position).getBaojia().get(i).getName() + "、");
            }
        }

        // The name and status views are filled only when there is at least one entry; otherwise
        // they are cleared.
        if (dataList.get(position).getBaojia().size() >0 ) {
            // For entries A (bao 1) and B (bao 0), baoBuffer is "A、" and unBuffer is "B、";
            // baoBuffer is not empty, so "A" is shown after its trailing separator is cut.
            if (holder.baoBuffer.length() == 0){
                holder.nameView.setText(holder.unBuffer.toString().substring(0,holder.unBuffer.toString().length()-1));
                holder.bottomTv.setText("还未报价");
                // Name and status share one color in this branch and another in the else branch.
                holder.nameView.setTextColor(0xFF868f9b);
                holder.bottomTv.setTextColor(0xFF868f9b);
            }  else {
                holder.nameView.setText(holder.baoBuffer.toString().substring(0,holder.baoBuffer.toString().length()-1));
                holder.bottomTv.setText("已报价");
                holder.nameView.setTextColor(0xFFfd5f51);
                holder.bottomTv.setTextColor(0xFFfd5f51);
            }
        } else {
            holder.nameView.setText("");
            holder.bottomTv.setText("");
        }

        holder.timeTv.setText(dataList.get(position).getEnd_time());
        // A new listener replaces the old one on each bind and reads getAdapterPosition() at click
        // time, so it reports the row currently shown.
        holder.baojiaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as size().
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quotes_title)
        TextView titleView;
        @BindView(R.id.quotes_address)
        TextView addressTv;
        @BindView(R.id.quotes_miaosu)
        TextView miaosuTv;
        @BindView(R.id.quotes_time)
        TextView timeTv;
        @BindView(R.id.quotes_bottom_tv)
        TextView bottomTv;
        @BindView(R.id.quotes_describe_ll)
        LinearLayout linearLayout;
        @BindView(R.id.quotes_baojia)
        TextView baojiaTv;
        @BindView(R.id.quotes_yewu_name)
        TextView nameView;
        @BindView(R.id.quotes_visiable_layout)
        LinearLayout layout;
        @BindView(R.id.quotes_photo_layout)
        LinearLayout photoLayout;
        /**
         * Scratch buffers reused by every bind of this holder.
         */
        StringBuffer baoBuffer = new StringBuffer();
        StringBuffer unBuffer = new StringBuffer();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
