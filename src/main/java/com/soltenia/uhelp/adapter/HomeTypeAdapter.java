/*
 * Shows a grid of category cells, each an icon and a label from one HomeTypeData, and reports taps
 * on a whole cell. The host passes the list to the constructor and may register a listener with
 * setOnClickItemListener. RecyclerView then drives onCreateViewHolder, onBindViewHolder and
 * getItemCount against that same list, so a change to the list needs a notify call before the grid
 * shows it.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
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
import com.soltenia.uhelp.bean.HomeTypeData;

import java.util.List;

/**
 * 首页分类格子：图标和分类名，点击整格
 */
public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new cells.
     */
    private Context context;
    /**
     * Kept by reference and never copied; getItemCount reads its size on every layout pass, so it
     * must not be null.
     */
    List<HomeTypeData> list;
    OnClickItemListener onClickItemListener;

    public HomeTypeAdapter(Context context, List<HomeTypeData> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_type_grid_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder rather than on every bind, so it asks the holder for
        // its position at click time. That position is NO_POSITION (-1) while the cell is being
        // removed, and it is passed on unchecked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        holder.imageView.setImageResource(list.get(position).getImageRes());
        holder.textView.setText(list.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_type_grid_img)
        ImageView imageView;
        @BindView(R.id.home_type_grid_text)
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
