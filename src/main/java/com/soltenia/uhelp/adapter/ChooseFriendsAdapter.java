/*
 * Lists ChatHomeListData contacts for selection, each row showing an avatar, a display name and a
 * check icon, and reports row taps to an OnClickItemListener. Each holder's click is wired once
 * when the holder is created, and onBindViewHolder only reads the entry at that position.
 * Selection state lives in the entries themselves, so a change appears once the row is bound
 * again.
 */
package com.soltenia.uhelp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class ChooseFriendsAdapter extends RecyclerView.Adapter<ChooseFriendsAdapter.ViewHolder> {
    List<ChatHomeListData> listData;
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public ChooseFriendsAdapter(List<ChatHomeListData> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_friends_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The tapped position is looked up at click time, not captured at creation. A null
        // listener makes taps do nothing.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(listData.get(position).getHeadimg(), holder.circleImageView);
        // The three icon states follow a fixed priority. A checked entry shows check_on even when
        // getIs_selected() is 1, and only an unchecked entry can show check_boxun. For example,
        // isCheck false with getIs_selected() 0 gives check_off.
        if (listData.get(position).isCheck()) {
            holder.mCheckBox.setImageResource(R.drawable.check_on);
        } else {
            if (listData.get(position).getIs_selected() == 1) {
                //不可选
                holder.mCheckBox.setImageResource(R.drawable.check_boxun);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.check_off);
            }
        }
        // The remark takes precedence as the display name; a null or empty remark falls back to
        // getName().
        if (TextUtils.isEmpty(listData.get(position).getRemarks())) {
            holder.mTextView.setText(listData.get(position).getName());
        } else {
            holder.mTextView.setText(listData.get(position).getRemarks());
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_img)
        CircleImageView circleImageView;
        @BindView(R.id.choose_name)
        TextView mTextView;
        @BindView(R.id.choose_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.choose_layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
