/*
 * Renders a selectable list of SalesmanData names. Each entry whose isCheck flag is set gets a
 * tinted background, a different text color and a visible check image. onBindViewHolder restyles
 * every row from its entry, and clicks on the text go to the optional OnClickItemListener with the
 * current adapter position. The adapter never changes isCheck itself, so a new selection only
 * shows after the entries are updated and the rows rebound.
 */
package com.soltenia.uhelp.adapter;

import android.view.Gravity;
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
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.SalesmanData;

import java.util.List;

public class SalesmanAdapter extends RecyclerView.Adapter<SalesmanAdapter.ViewHolder> {
    List<SalesmanData> list;
    OnClickItemListener onClickItemListener;
    public SalesmanAdapter (List<SalesmanData> list){
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setGravity(Gravity.CENTER_VERTICAL);
        holder.mTextView.setText(list.get(position).getName());
        // The left padding is 50 raw pixels, not dp, so its visual width varies with screen
        // density.
        holder.mTextView.setPadding(50,0,0,0);
        // Both branches set the background, the text color and the image visibility, because a
        // recycled holder keeps whatever style its previous entry left.
        if (list.get(position).isCheck()){
            // Colors are opaque ARGB ints (alpha 0xff).
            holder.mTextView.setBackgroundColor(0xffEDF4FF);
            holder.mTextView.setTextColor(0xff4B8FFF);
            holder.imageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.mTextView.setBackgroundColor(0xffFFFFFF);
            holder.mTextView.setTextColor(0xff5A5A76);
            holder.imageView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, and the position is read at click time.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener!=null){
                onClickItemListener.onClickItem(view,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.isEmpty()?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_text_view_id)
        TextView mTextView;
        @BindView(R.id.item_image)
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
