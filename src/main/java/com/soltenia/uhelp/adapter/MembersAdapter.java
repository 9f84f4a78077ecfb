/*
 * Shows a list of MembersData as RecyclerView rows, each with a round avatar loaded through
 * GlideUtils, a check image, a name, a main-business line and an area line. The adapter keeps the
 * caller's list by reference and reads it at bind time. A click on a row's layout goes to the
 * listener from setOnClickItemListener with the holder's adapter position. A click before any
 * listener is set does nothing. View lookup happens once per holder in its constructor through
 * ButterKnife.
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
import com.soltenia.uhelp.bean.MembersData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    private List<MembersData> dataList;
    /**
     * May stay null. It is checked at click time, so it can be set before or after holders exist.
     */
    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
         this.onClickItemListener = onClickItemListener;
    }

    public MembersAdapter(List<MembersData> dataList) {
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.members_img)
        CircleImageView circleImageView;
        @BindView(R.id.members_name)
        TextView mTextView;
        @BindView(R.id.members_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.members_layout)
        LinearLayout layout;

        @BindView(R.id.members_ads)
        TextView adsView;
        @BindView(R.id.members_zhuying)
        TextView zhuyinView;


        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row. Every field is set before
            // onCreateViewHolder touches layout.
            ButterKnife.bind(this, view);

        }
    }

    @NonNull
    @Override
    public MembersAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Attached once per holder rather than on each bind. The position is read when the click
        // happens, so a recycled holder reports the item it currently shows. RecyclerView gives
        // NO_POSITION (-1) when the item's position is not known at that moment.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener!=null){
                      onClickItemListener.onClickItem(view,viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MembersAdapter.ViewHolder holder, int position) {
        GlideUtils.loadCircleImageView(dataList.get(position).getHeadimg(), holder.circleImageView);

        // Both branches set an image, because a recycled holder still shows the previous item's
        // check state.
        if (dataList.get(position).isCheck()) {
            holder.mCheckBox.setImageResource(R.drawable.check_on);
        }else {
            holder.mCheckBox.setImageResource(R.drawable.check_off);
        }
        holder.mTextView.setText(dataList.get(position).getName());
        // Drops the first and last character of the toString form. A java.util list of "a","b"
        // prints "[a, b]" and shows as "a, b". An empty list clears the text.
        if (dataList.get(position).getTypename().size()>0){
            holder.zhuyinView.setText("主营业务："+
                    dataList.get(position).getTypename().toString().substring(1,dataList.get(position).getTypename().toString().length()-1));
        }else {
            holder.zhuyinView.setText("");
        }
        // Java string concatenation turns a null address into the text null after the label.
        holder.adsView.setText("经营区域："+dataList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // Both branches yield size(): an empty list gives 0 either way.
        return dataList.isEmpty()?0:dataList.size();
    }


}
