/*
 * Lists reply entries. Each HuifuBean gives a sender, content, a time and an optional list of
 * image URLs. A row hides the image card when there are no images, and the last row hides its
 * divider. Tapping the image opens PhotoViewActivity from the application context, starting at
 * index 0 with the reply's full URL list.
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

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.bean.EnquiryInfoData;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolde> {

    List<EnquiryInfoData.BaojiaBeanX.BaojiaBean.HuifuBean> beanList;

    public ReplyAdapter(List<EnquiryInfoData.BaojiaBeanX.BaojiaBean.HuifuBean> beanList) {
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_item_layout, parent, false);
        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holde, final int position) {
        holde.nameView.setText(beanList.get(position).getFasong());
        holde.contentView.setText(beanList.get(position).getContent());
        holde.timeView.setText(beanList.get(position).getAdd_time());
        // A null or empty image list hides the card. Otherwise only entry 0 is loaded.
        if (beanList.get(position).getImg_url() == null || beanList.get(position).getImg_url().isEmpty()) {
            holde.cardView.setVisibility(View.GONE);
        } else {
            holde.cardView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(beanList.get(position).getImg_url().get(0), holde.imageView);
        }
        // The separator line shows under every row but the last. In a list of three it appears
        // under rows 0 and 1 only.
        if (position == beanList.size() - 1) {
            holde.lineView.setVisibility(View.GONE);
        } else {
            holde.lineView.setVisibility(View.VISIBLE);
        }
        holde.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity from the application context instead of an activity
                // requires FLAG_ACTIVITY_NEW_TASK. That is why the flag is added before
                // startActivity.
                Intent intent = new Intent(MyApplication.getContext(), PhotoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position", 0);
                // The URLs are put into an ArrayList because putStringArrayListExtra takes only
                // that type. The position used here is the bind-time index held by the final
                // parameter.
                intent.putStringArrayListExtra("imageUrls", new ArrayList<String>(beanList.get(position).getImg_url()));
                MyApplication.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return beanList.isEmpty() ? 0 : beanList.size();
    }

    public class ViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_name)
        TextView nameView;
        @BindView(R.id.reply_content)
        TextView contentView;
        @BindView(R.id.reply_time)
        TextView timeView;
        @BindView(R.id.reply_line)
        TextView lineView;
        @BindView(R.id.reply_cardview)
        CardView cardView;
        @BindView(R.id.reply_img)
        ImageView imageView;

        public ViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
