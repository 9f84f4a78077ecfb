/*
 * Shows a list of quote replies in a RecyclerView, one reply_item_layout row per HuifuBean.
 * onBindViewHolder fills in the sender, content and time text. It shows a card with the first
 * image only when the reply has an image, and hides the divider on the last row. Tapping the image
 * opens PhotoViewActivity with all of the reply's image URLs.
 */
package com.soltenia.uhelp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.bean.MyQuotesData;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class MyQuotesReplyAdapter extends RecyclerView.Adapter<MyQuotesReplyAdapter.ViewHolder>{
    /**
     * The caller's list, kept without copying; every position given to the bind and count methods
     * indexes into it.
     */
    List<MyQuotesData.BaojiaBean.HuifuBean> beanList;

    public MyQuotesReplyAdapter(List<MyQuotesData.BaojiaBean.HuifuBean> beanList){
        this.beanList = beanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reply_item_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(beanList.get(position).getFasong());
        viewHolder.contentView.setText(beanList.get(position).getContent());
        viewHolder.timeView.setText(beanList.get(position).getAdd_time());

        // A null image list and an empty one both hide the card. Only a list with at least one URL
        // shows it, and only the first URL is loaded, so a reply with three URLs shows one
        // thumbnail.
        if (beanList.get(position).getImg_url() == null){ //判断null
            viewHolder.cardView.setVisibility(View.GONE);
            MLog.i("---null---position----"+ position);
        }else {
            MLog.i(beanList.get(position).getImg_url().size() + "------position----"+ position);
            if (beanList.get(position).getImg_url().size() > 0){
                viewHolder.cardView.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(beanList.get(position).getImg_url().get(0), viewHolder.imageView);
            }else {
                viewHolder.cardView.setVisibility(View.GONE);
            }
        }
        // The divider is hidden only at the final position, e.g. position 4 of a 5-item list. Both
        // branches set visibility because recycled rows keep their old state.
        if (position == beanList.size() - 1){ //判断是否到最后一条
            viewHolder.lineView.setVisibility(View.GONE);
        }else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, replacing the one left from the row's previous
        // reply. It opens the viewer at index 0 with a copy of the URLs as the ArrayList that
        // putStringArrayListExtra requires.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PhotoViewActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imageUrls",
                        new ArrayList<>(beanList.get(position).getImg_url()));
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list and the list size otherwise.
        return beanList.isEmpty() ? 0 : beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.reply_name)
        TextView nameView;
        @BindView(R.id.reply_content)
        TextView contentView;
        @BindView(R.id.reply_time)
        TextView timeView;
        @BindView(R.id.reply_line)
        TextView lineView;
        @BindView(R.id.reply_img)
        ImageView imageView;
        @BindView(R.id.reply_cardview)
        CardView cardView;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
