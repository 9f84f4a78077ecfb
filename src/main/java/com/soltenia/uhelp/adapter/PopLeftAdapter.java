/*
 * Lists TypeData names as a single-choice column of text rows. Each row shows the type's name and
 * is styled by whether its index equals selectedPosition. A tap first reports the click to the
 * listener, then records the tapped index and redraws the whole list, so the old and new
 * selections both restyle.
 */
package com.soltenia.uhelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.LinkedList;
import java.util.List;

public class PopLeftAdapter extends RecyclerView.Adapter<PopLeftAdapter.ViewHolder> {
    List<ReleaseNameData> nameDataList=new LinkedList<>();
    List<TypeData> typeData;
    OnClickItemListener onClickItemListener;
    /**
     * 当前选中的位置
     */
    public int selectedPosition;
    /**
     * Only stores the index; rows keep their current styling until the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener=onClickItemListener;
    }
    public PopLeftAdapter(List<TypeData> typeData) {
        this.typeData = typeData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextVIew.setText(typeData.get(position).getTypename());
        holder.mTextVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null) {
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                    // The selection changes only when a listener is set, and the listener sees the
                    // click before the new index is stored.
                    setSelectedPosition(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
        // Both branches set the selected state and one of two fixed text colours, so a recycled
        // row never keeps a previous row's styling.
        if (selectedPosition==position) {
            holder.mTextVIew.setSelected(true);
            holder.mTextVIew.setTextColor(0xFF4B8FFF);
        } else {
            holder.mTextVIew.setSelected(false);
            holder.mTextVIew.setTextColor(0xFF5D5D78);

        }
    }

    @Override
    public int getItemCount() {
        // Equals typeData.size() in both cases.
        return  typeData.isEmpty() ? 0:typeData.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.popup_text_view)
        TextView mTextVIew;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
