/*
 * Shows a list of lock orders, one card per MyLockDataBean, each with an avatar, a name, a total
 * price and a nested list of lock entries drawn by SubmitLockAdapter. The avatar and name come
 * from the other party of the order, chosen by comparing the order's shop user id with the
 * business id given through setBusiness. A tap on the card or on any nested entry opens
 * "/activity/SubmitLockActivity" through ARouter for that order. The adapter keeps the caller's
 * list and reads from it at bind and click time.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyLockDataBean;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.RecycleViewDivider;

import java.util.List;

public class MyLockAdapter extends RecyclerView.Adapter<MyLockAdapter.ViewHolder> {

    /**
     * Caller's list, held by reference, so changes to it show only after the adapter is notified.
     */
    List<MyLockDataBean> list;
    Context context;

    OnClickItemListener onClickItemListener;

    /**
     * Passed on only by the nested entry click, not by the card click.
     */
    private int resource_type;
    /**
     * Must be set before the first bind, since onBindViewHolder calls equals on this value.
     */
    public void setBusiness(String business) {
        this.business = business;
    }

    private String business;

    public MyLockAdapter(List<MyLockDataBean> list, Context context, int resource_type) {
        this.list = list;
        this.context = context;
        this.resource_type = resource_type;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public MyLockAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_lock, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener per holder, set at creation; getAdapterPosition() is read at click time so
        // a recycled holder opens the order it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are the shop user's name and avatar, the price parsed with Double.valueOf
                // (a non-numeric price throws NumberFormatException), and the order id under both
                // "orderId" and "data".
                ARouter.getInstance().build("/activity/SubmitLockActivity")
                        .withString("chatName",list.get(holder.getAdapterPosition()).getShop_user_detail().getName())
                        .withString("chatImg",list.get(holder.getAdapterPosition()).getShop_user_detail().getHeadimg())
                        .withDouble("allPrice",Double.valueOf(list.get(holder.getAdapterPosition()).getPrice()))
                        .withString("orderId",list.get(holder.getAdapterPosition()).getId())
                        .withString("data",list.get(holder.getAdapterPosition()).getId())
                        .navigation();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyLockAdapter.ViewHolder holder, final int position) {
        // When the current business owns the shop side of the order, the buyer's details from
        // user_detail are shown, otherwise the shop's; a null avatar URL is replaced by "" before
        // loading.
        if (business.equals(list.get(position).getShop_user_id())) {
            GlideUtils.loadCircleImageView(list.get(position).getUser_detail().getHeadimg()==null?"":list.get(position).getUser_detail().getHeadimg(),holder.myLockImg);
            holder.myLockName.setText(list.get(position).getUser_detail().getName());
        } else {
            GlideUtils.loadCircleImageView(list.get(position).getShop_user_detail().getHeadimg()==null?"":list.get(position).getShop_user_detail().getHeadimg(),holder.myLockImg);
            holder.myLockName.setText(list.get(position).getShop_user_detail().getName());
        }

        // A new layout manager and a new SubmitLockAdapter are attached on every bind, so the
        // nested list always reflects this order's lock data.
        holder.myLockRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.submitLockAdapter = new SubmitLockAdapter(list.get(position).getLock_data());
        holder.myLockRecycler.setAdapter(holder.submitLockAdapter);
        // Recycled holders keep their decorations, so without this check every rebind would stack
        // another 1-pixel divider.
        if (holder.myLockRecycler.getItemDecorationCount() == 0) {
            holder.myLockRecycler.addItemDecoration(new RecycleViewDivider(
                    context, LinearLayoutManager.VERTICAL, 1, context.getResources().getColor(R.color.my_line_color)));
        }
        holder.myLockPrice.setText(list.get(position).getPrice());

        // The nested position argument is ignored; any entry opens the whole order at the outer
        // holder's position, and this route also carries resource_type.
        holder.submitLockAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                ARouter.getInstance().build("/activity/SubmitLockActivity")
                        .withString("chatName",list.get(holder.getAdapterPosition()).getShop_user_detail().getName())
                        .withString("chatImg",list.get(holder.getAdapterPosition()).getShop_user_detail().getHeadimg())
                        .withDouble("allPrice",Double.valueOf(list.get(holder.getAdapterPosition()).getPrice()))
                        .withString("orderId",list.get(holder.getAdapterPosition()).getId())
                        .withInt("resource_type",resource_type)
                        .withString("data",list.get(holder.getAdapterPosition()).getId())
                        .navigation();
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as size().
        return list.isEmpty() ? 0 : list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; submitLockAdapter is replaced on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_lock_img)
        CircleImageView myLockImg;
        @BindView(R.id.my_lock_name)
        TextView myLockName;
        @BindView(R.id.my_lock_recycler)
        RecyclerView myLockRecycler;
        @BindView(R.id.my_lock_price)
        TextView myLockPrice;
        SubmitLockAdapter submitLockAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
