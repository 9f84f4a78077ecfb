/*
 * Shows followed users in a RecyclerView, one item_my_follow row per MyFollowData entry.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills in the avatar, name and signature, and picks the follow icon from
 * follow_state and the type given at construction. Taps on the avatar and on the follow icon both
 * go to one shared OnClickItemListener with the row's current position, so the listener must tell
 * them apart by the view it receives.
 */
package com.soltenia.uhelp.adapter;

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
import com.soltenia.uhelp.bean.MyFollowData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after the
     * adapter is notified.
     */
    List<MyFollowData> dataList;
    /**
     * Only the value 1 selects the three-icon mapping in onBindViewHolder; every other value uses
     * the two-icon mapping.
     */
    int type;
    OnClickItemListener onClickItemListener;

    /**
     * The click handlers read this field at click time, so a listener set after rows were bound
     * still receives their clicks.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public MyFollowAdapter(List<MyFollowData> dataList,int type){
        this.dataList=dataList;
        this.type=type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, but RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_follow,parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(dataList.get(position).getUser_data().getHeadimg(),holder.squareItemCircle);
        holder.squareItemNikeName.setText(dataList.get(position).getUser_data().getName());
       // A null signature hides the line with GONE. The else branch must set VISIBLE again because
       // a recycled holder may still be GONE from an earlier row.
       if (dataList.get(position).getUser_data().getSignature() == null) {
           holder.squareItemTime.setVisibility(View.GONE);
       } else {
           holder.squareItemTime.setVisibility(View.VISIBLE);
           holder.squareItemTime.setText(dataList.get(position).getUser_data().getSignature());
       }
      // With type 1, follow_state 0, 1 and any other value each get their own icon; otherwise 0
      // gets one icon and every non-zero value gets another. For example, state 2 shows guanzhus
      // when type is 1 but hx_follow when type is 0.
      if (type==1){
          if (dataList.get(position).getFollow_state()==0){
              holder.squareItemGz.setImageResource(R.drawable.cancel_follow);
          }else if (dataList.get(position).getFollow_state()==1){
              holder.squareItemGz.setImageResource(R.drawable.hx_follow);
          }else {
              holder.squareItemGz.setImageResource(R.drawable.guanzhus);
          }
      }else {
          if (dataList.get(position).getFollow_state()==0){
              holder.squareItemGz.setImageResource(R.drawable.guanzhus);
          }else {
              holder.squareItemGz.setImageResource(R.drawable.hx_follow);
          }
      }

        // Reading getAdapterPosition at click time, instead of capturing position, keeps the index
        // right after items shift. It returns RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.squareItemCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());

            }
        });
        holder.squareItemGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null)
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.square_item_circle)
        CircleImageView squareItemCircle;
        @BindView(R.id.square_item_nikeName)
        TextView squareItemNikeName;
        @BindView(R.id.square_item_time)
        TextView squareItemTime;
        @BindView(R.id.square_item_gz)
        ImageView squareItemGz;
        @BindView(R.id.square_item_layout)
        LinearLayout squareItemLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
