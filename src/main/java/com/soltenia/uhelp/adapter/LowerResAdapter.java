/*
 * Shows a list of resource listings in a RecyclerView, one row per LowerResData, with a delete
 * button revealed by sliding the row sideways. The state passed to the constructor chooses the
 * action labels on each row. onBindViewHolder fills the texts from the item and wires the row's
 * buttons to two listeners: OnClickItemListener for action clicks and DeletedItemListener for the
 * slide-out delete. The holder gives the slide helper the view to move and how far to move it. The
 * data list is held by reference, so changes made through removeDataByPosition are seen by the
 * caller that owns it.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LowerResData;
import com.soltenia.uhelp.sideslip.SlideSwapAction;

import java.util.List;

/*
 * 侧滑显示条目：
 * holder实现了SlideSwapAction接口，
 * ItemView()返回随侧滑移动的布局，
 * getActionWidth()是item向左移动的长度
 * */
public class LowerResAdapter extends RecyclerView.Adapter<LowerResAdapter.ViewHolder> {
    private List<LowerResData> data;
    private Context mContext;
    private OnClickItemListener onClickItemListener;
    private int state=0;//区别是上架还是下架 0是上架，1是下架，2是共享
    /**
     * Receives the adapter position of a row whose slide-out delete button was tapped. It is null
     * until setDelectedItemListener is called.
     */
    DeletedItemListener delectedItemListener;

    /**
     * The list is kept, not copied. getItemCount reads its size on every call, so the list must
     * not be null.
     */
    public LowerResAdapter(List<LowerResData> data,int state){
        this.data=data;
        this.state=state;

    }
    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener=onClickItemListener;
    }

    public interface DeletedItemListener{
        void deleted(int position);
    }

    public void setDelectedItemListener(DeletedItemListener delectedItemListener){
        this.delectedItemListener=delectedItemListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is saved here because getActionWidth needs it to convert dp to pixels. A
        // holder's slide width can therefore be asked for only after onCreateViewHolder has run at
        // least once.
        mContext=parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.lower_res_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,  int position) {
        // With no product name the row shows a fixed fallback title and hides the size line
        // entirely, even though the size text is still set further down.
        if (!(data.get(position).getProduct_name()==null)){
            holder.titleView.setText(data.get(position).getProduct_name());
            holder.sizeView.setVisibility(View.VISIBLE);
        }else{
            holder.titleView.setText("边角料");
            holder.sizeView.setVisibility(View.GONE);
        }
        // Resource type "2" labels the amount with a different word than every other type,
        // including a null type.
        String type="";
        if ("2".equals(data.get(position).getResource_type())){
            type="数量";
        }else {
            type="库存";
        }
        // A null stock value is shown as " 0 " with surrounding spaces. A present value is joined
        // to the label and unit with no spaces.
        if (data.get(position).getKucun()==null){
            holder.numView.setText(type+" 0 "+data.get(position).getUnit());
        }else {
            holder.numView.setText(type+data.get(position).getKucun()+data.get(position).getUnit());

        }

        // The item's area decides the layout. With no area, the remark goes in the address line.
        // With an area, that line shows the origin, and the remark is appended below the pickup
        // address, but only when it is non-empty.
        if (data.get(position).getArea()==null){
            holder.sizeView.setText("");
            holder.addressView.setText("备注："+data.get(position).getBeizhu());
            holder.thAds.setText("提货地址："+data.get(position).getGoods_place());
        }else{
            holder.sizeView.setText(data.get(position).getGuige()+" | "+data.get(position).getCaizhi()+" | "+data.get(position).getBiaozhun());
            holder.addressView.setText("产地："+data.get(position).getArea());//启动判断备注是否为空
            if (data.get(position).getBeizhu()!=null&&!data.get(position).getBeizhu().equals("")){
                holder.thAds.setText("提货地址："+data.get(position).getGoods_place()+"\n\n"+"备注："+data.get(position).getBeizhu());
            }else{
                holder.thAds.setText("提货地址："+data.get(position).getGoods_place());
            }
        }

        // Rows with no expected arrival time hide the time line completely.
        if (data.get(position).getFutures_time()==null){
            holder.timeView.setVisibility(View.GONE);
        }else{
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText("预期到货时间："+data.get(position).getFutures_time());
        }

        // State 1 shows one action label and the copy button, state 0 another label, and any other
        // value the edit and cancel-sharing labels.
        if (1==state){
            holder.lowerView.setText("下架");
            holder.copyTextView.setText("复制");
            holder.copyTextView.setVisibility(View.VISIBLE);
        }else if(state==0){
            holder.lowerView.setText("上架");
        }else{
            holder.edtView.setText("编辑");
            holder.lowerView.setText("取消共享");
        }

        // A null price leaves the text empty rather than showing a currency sign alone.
        if (data.get(position).getPrice()!=null){
            holder.priceView.setText("￥"+ data.get(position).getPrice());
        }else{
            holder.priceView.setText("");
        }

        // All three action buttons report to the same listener. The receiver tells them apart by
        // the clicked view v.
        holder.lowerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    // getAdapterPosition is read at click time, not the bound position, so the
                    // index stays right after rows above this one are removed.
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.edtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });
        holder.copyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    onClickItemListener.onClickItem(v,holder.getAdapterPosition());
                }
            }
        });

        //侧滑出的删除按钮
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called first with the current position, and then the removal
                // animation is posted for that position. Both are skipped when no listener is set.
                if (delectedItemListener!=null){
                    delectedItemListener.deleted(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it reflects any change made to that
        // list elsewhere.
        return data.size();
    }

    /**
     * Inner, non-static class, so a holder can reach the adapter's saved context when it reports
     * its slide width.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements SlideSwapAction {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //所有的控件在这个内部类中添加注解
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_slide)
        TextView delView;
        @BindView(R.id.delete_layout)
        RelativeLayout layout;
        @BindView(R.id.lower_item_title)
        TextView titleView;
        @BindView(R.id.lower_item_num)
        TextView numView;
        @BindView(R.id.lower_item_size)
        TextView sizeView;
        @BindView(R.id.lower_item_address)
        TextView addressView;
        @BindView(R.id.lower_item_lower)
        TextView lowerView;
        @BindView(R.id.lower_item_edt)
        TextView edtView;
        @BindView(R.id.lower_item_img)
        ImageView imageView;
        @BindView(R.id.lower_item_public)
        TextView copyTextView;
        @BindView(R.id.lower_item_thaddress)
        TextView thAds;
        @BindView(R.id.lower_price_tv)
        TextView priceView;
        @BindView(R.id.lower_item_time)//预期到货时间
        TextView timeView;

        @Override
        public float getActionWidth() { return dip2px(mContext,90f); }//设置滑动距离
        @Override
        public View ItemView() { return layout; }//设置滑动的布局
    }

    /**
     * Converts dp to whole pixels by rounding to the nearest value. For example, 90dp at density
     * 2.75 gives 247.5 + 0.5 = 248.0, which truncates to 248.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 移除指定位置的数据
     * @param position 指定位置
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions, including the -1 that getAdapterPosition can return, are ignored
        // without error.
        if (position >= 0 && position < data.size()) {
            //只有在合理范围内才进行删除操作
            data.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Callback shape for passing edited text along with a row position.
     */
    public interface ListenerEdit{
        void getEdtString(String string,int position);
    }

}
