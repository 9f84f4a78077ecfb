/*
 * Binds a list of ProductData into product cards, one row per entry. onBindViewHolder fills each
 * text view from the entry and hides optional views when their value is null or empty, setting
 * visibility in both branches because rows are recycled. The remark view's wrap width is chosen
 * from the activity's screen width using dp2px. A tap on the shop layout reports the row's current
 * adapter position to the listener.
 */
package com.soltenia.uhelp.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.custom.MySpannableTextView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    List<ProductData> dataList;
    OnClickItemListener onClickItemListener;
    /**
     * Supplies the screen width, resources and density used while binding remarks, so it must be
     * set whenever an entry has a non-empty remark.
     */
    Activity mActivity;
    public ProductAdapter(List<ProductData> dataList, Activity activity) {
        this.dataList=dataList;
        this.mActivity=activity;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //没有产品名称时按边角料显示
        if (dataList.get(position).getProduct_name()==null) {
            // With no product name, the card shows the fixed scrap label, hides the format line
            // and takes its picture from the first entry of getImgs, which must then be non-empty.
            holder.homeTypeItemName.setText("边角料");
            holder.homeTypeItemFormat.setVisibility(View.GONE);
            GlideUtils.loadRoundTypeImage((String) dataList.get(position).getImgs().get(0),holder.imageView,6);
        }else {
            holder.homeTypeItemName.setText(dataList.get(position).getProduct_name());
            holder.homeTypeItemFormat.setVisibility(View.VISIBLE);
            // Joins getGuige, getCaizhi and getBiaozhun with " | "; by string concatenation, a
            // null part appears as the text null.
            holder.homeTypeItemFormat.setText(dataList.get(position).getGuige()+" | "+dataList.get(position).getCaizhi()
                    +" | "+dataList.get(position).getBiaozhun());
            GlideUtils.loadRoundTypeImage(dataList.get(position).getProduct_url(),holder.imageView,6);
        }

        String typeToStr;
        // Resource type "2" labels the figure with the quantity word, and any other value, null
        // included, uses the stock word; TextUtils.equals accepts null.
        if (TextUtils.equals("2", dataList.get(position).getResource_type())) {
            typeToStr="数量";
        } else {
            typeToStr="库存";
        }
        // If either stock or unit is null, the line shows zero with a fixed ton unit, with spaces
        // around the zero.
        if (dataList.get(position).getKucun()==null||dataList.get(position).getUnit()==null) {
            holder.homeTypeItemKucun.setVisibility(View.VISIBLE);
            holder.homeTypeItemKucun.setText(typeToStr+" 0 "+"吨");
        } else {
            // An empty stock string hides the line, though its text is still set below.
            if (dataList.get(position).getKucun().equals("")) {
                holder.homeTypeItemKucun.setVisibility(View.GONE);
            }else{
                holder.homeTypeItemKucun.setVisibility(View.VISIBLE);
            }
            // Strips ".00" from the stock text and appends the unit with no separator: stock
            // "25.00" with unit 吨 and a type other than "2" reads 库存25吨.
            holder.homeTypeItemKucun.setText(typeToStr+
                    dataList.get(position).getKucun().replace(".00","")+dataList.get(position).getUnit());
        }
        if (dataList.get(position).getBeizhu().isEmpty()) {
            holder.beizhuView.setVisibility(View.GONE);
        } else {
            holder.beizhuView.setVisibility(View.VISIBLE);
            // Available width is the display width minus 10 dp. A 1080 px screen at density 3
            // gives 1080 - 30 = 1050, above 900, so the remark wraps at 780; a 720 px screen at
            // density 2 gives 700 and wraps at 520.
            int ofWidth= mActivity.getWindowManager().getDefaultDisplay().getWidth()-dp2px(mActivity,10);
            if (ofWidth>900) {
                holder.beizhuView.initWidth(780);
            } else {
                holder.beizhuView.initWidth(520);
            }
            holder.beizhuView.setMaxLines(2);
            holder.beizhuView.setHasAnimation(true);
            holder.beizhuView.setCloseInNewLine(false);
            holder.beizhuView.setOpenSuffixColor(mActivity.getResources().getColor(R.color.home_text_color));
            holder.beizhuView.setCloseSuffixColor(mActivity.getResources().getColor(R.color.main_color));
            holder.beizhuView.setOriginalText("备注："+dataList.get(position).getBeizhu());
        }

        // getYewu must be non-null for every entry; its name fills the shop name view.
        holder.nameView.setText(dataList.get(position).getYewu().getName());
        if (TextUtils.isEmpty(dataList.get(position).getArea())) {
            holder.homeTypeItemAddress.setVisibility(View.GONE);
        } else {
            holder.homeTypeItemAddress.setVisibility(View.VISIBLE);
            holder.homeTypeItemAddress.setText("产地："+dataList.get(position).getArea());

        }
        // The price is shown only for a non-null, non-empty price; otherwise the text is cleared.
        if (dataList.get(position).getPrice()!=null&&!TextUtils.equals(dataList.get(position).getPrice(),"")) {
         holder.homeTypeItemPrice.setText("￥ "+ dataList.get(position).getPrice());
        } else {
         holder.homeTypeItemPrice.setText("");
        }
        // The pickup place shows whenever it is non-null, even when empty, whereas the origin line
        // above is hidden for an empty string too.
        if (dataList.get(position).getGoods_place()!=null){
            holder.homeTypeItemGoodads.setVisibility(View.VISIBLE);
            holder.homeTypeItemGoodads.setText("提货地点："+dataList.get(position).getGoods_place());
        } else {
            holder.homeTypeItemGoodads.setVisibility(View.GONE);
        }
        if (dataList.get(position).getFutures_time()==null){
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText("预期到货时间："+dataList.get(position).getFutures_time());
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (onClickItemListener!=null){
                  // Reading getAdapterPosition at click time keeps the reported index current if
                  // rows move after binding.
                  onClickItemListener.onClickItem(v,holder.getAdapterPosition());
              }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_type_item_name)
        TextView homeTypeItemName;//产品名称
        @BindView(R.id.home_type_item_kucun)
        TextView homeTypeItemKucun;//库存
        @BindView(R.id.home_type_item_price)
        TextView homeTypeItemPrice;//价格
        @BindView(R.id.home_type_item_format)
        TextView homeTypeItemFormat;//规格
        @BindView(R.id.home_type_item_address)
        TextView homeTypeItemAddress;//产地
        @BindView(R.id.home_type_item_goodads)
        TextView homeTypeItemGoodads;//地点
        @BindView(R.id.home_type_img)
        ImageView imageView;
        @BindView(R.id.product_item_name)
        TextView nameView;
        @BindView(R.id.home_type_item_time)
        TextView timeView;
        @BindView(R.id.home_type_item_beizhu)
        MySpannableTextView beizhuView;
        @BindView(R.id.product_item_shop)
        LinearLayout linearLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Converts dp to pixels by multiplying by the display density and rounding half away from
     * zero. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28, and -10 dp gives -28,
     * because the negative branch rounds the magnitude and then restores the sign.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (dpValue<0) {
            return -(int) (-dpValue*scale+0.5f);
        }
        return (int) (dpValue * scale + 0.5f);
    }
}
