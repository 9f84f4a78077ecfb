/*
 * Lists PoiItem places as text rows and highlights one selected row. Each row's text joins the
 * province name, city name, getAdName() and title with no separators. The row whose position
 * equals positionId gets the highlight colours and a visible image, and all other rows get the
 * plain style. Taps on the text go to this adapter's own OnClickItemListener along with the row's
 * current adapter position.
 */
package com.soltenia.uhelp.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.soltenia.uhelp.R;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {

    private List<PoiItem> list;
    private OnClickItemListener onClickItemListener;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted until this
     * is set.
     */
    private int positionId;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * This does not notify the adapter, so the new highlight appears only after the rows are
     * rebound, for example by notifyDataSetChanged.
     */
    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public SelectAddressAdapter(List<PoiItem> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_view_id)
        TextView mTextView;
        @BindView(R.id.item_image)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view,
                parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTextView.setGravity(Gravity.CENTER_VERTICAL);
        holder.mTextView.setText(list.get(position).getProvinceName() + list.get(position).getCityName() + list.get(position).getAdName() + list.get(position).getTitle());
        // The padding is in pixels: 50 on the left and 90 on the right.
        holder.mTextView.setPadding(50, 0, 90, 0);
        // Both branches set the background, text colour and image visibility, so a recycled row
        // never keeps an earlier highlight.
        if (positionId == position) {
            holder.mTextView.setBackgroundColor(0xffedf4ff);
            holder.mTextView.setTextColor(0xff4b8fff);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTextView.setBackgroundColor(0xffffffff);
            holder.mTextView.setTextColor(0xff5a5a76);
            holder.imageView.setVisibility(View.GONE);
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same result as list.size() alone, since an empty list yields 0 either way.
        return list.isEmpty() ? 0 : list.size();
    }

    /**
     * Separate from the com.soltenia.uhelp.base.OnClickItemListener that SearchResAdapter uses,
     * but with the same view-and-position callback.
     */
    public interface OnClickItemListener {
        void onClickItem(View view, int position);
    }
}
