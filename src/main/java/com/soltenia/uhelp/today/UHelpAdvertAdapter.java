/*
 * Turns a list of UHelpAdvert records into advert views, each showing two entries. makeView
 * inflates an empty layout, and bindView fills both entries from one record. bindView also tags
 * each entry with its id and type and makes the adapter its click listener. onClick reads that tag
 * back to pick a route, so the tag format written in bindView and the split in onClick must stay
 * in step.
 */
package com.soltenia.uhelp.today;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;

import java.util.List;

public class UHelpAdvertAdapter implements IAdvertAdapter<UHelpAdvert>, View.OnClickListener{

	private Context mContext; 
	private List<UHelpAdvert> mDatas;

    public UHelpAdvertAdapter(Context context, List<UHelpAdvert> datas){
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, but getItem does not guard against null.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public UHelpAdvert getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public View makeView() {
        return LayoutInflater.from(mContext).inflate(R.layout.advert_uhelp, null);
    }

    @Override
    public void bindView(View view, UHelpAdvert advert) {
        TextView mView1 = (TextView) view.findViewById(R.id.adv_view_1);
        TextView mText1 = (TextView) view.findViewById(R.id.adv_view_11);
        TextView mText2 = (TextView) view.findViewById(R.id.adv_view_12);
        TextView mView2 = (TextView) view.findViewById(R.id.adv_view_2);
        TextView mTime1 = (TextView) view.findViewById(R.id.item_scroll_time);
        TextView mTime2 = (TextView) view.findViewById(R.id.item_scroll_time1);
        CircleImageView mImg1 = (CircleImageView) view.findViewById(R.id.item_scroll_img);
        CircleImageView mImg2 = (CircleImageView) view.findViewById(R.id.item_scroll_img1);
        // A head equal to "6" skips loading that image; texts, tags and click listeners are still
        // set on this view.
        if (!"6".equals(advert.getHead1()))
            GlideUtils.loadCircleImageView(advert.getHead1(),mImg1);
        if (!"6".equals(advert.getHead2()))
            GlideUtils.loadCircleImageView(advert.getHead2(),mImg2);
        LinearLayout item1 = (LinearLayout) view.findViewById(R.id.adv_item_1);
        LinearLayout item2 = (LinearLayout) view.findViewById(R.id.adv_item_2);
        mView1.setText(advert.getContent1());
        mView2.setText(advert.getContent2());
        // The tag is the id, a comma, then the type; for example cid 42 with type "1" gives
        // "42,1", which onClick splits into ["42", "1"].
        item1.setTag(advert.getCid() + "," + advert.getType());
        item2.setTag(advert.getCid2() + "," + advert.getType2());
        mTime1.setText(advert.getTime1());
        mTime2.setText(advert.getTime2());

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        // Only types "1" and "2" set the action text, so any other type leaves the label's
        // existing text in place.
        if(advert.getType().equals("1")){
            mText1.setText("发布了聊钢圈");
        }else if(advert.getType().equals("2")){
            mText1.setText("发布了资源");
        }
        if(advert.getType2().equals("1")){
            mText2.setText("发布了聊钢圈");
        }else if(advert.getType2().equals("2")){
            mText2.setText("发布了资源");
        }
    }

	@Override
	public void onClick(View v) {
		// res[0] holds the id and res[1] the type, as written into the tag by bindView.
		String res[] = v.getTag().toString().split(",");
		// Type "1" opens the circle detail with isPost set, while every other type, such as "2",
		// opens the web view with the id passed as receiveId.
		if (res[1].equals("1")) {
			ARouter.getInstance().build("/activity/UCircleInfoActivity")
                    .withString("cid", res[0])
                    .withBoolean("isPost",true)
                    .navigation();
		}else{
			ARouter.getInstance().build("/activity/InventorWebView")
					.withString("title", "")
					.withString("url", "")
					.withString("receiveId", res[0])
					.withInt("is_salesman", 0)
					.withString("imgPath", "").withString("flag", "share")
					.navigation();
		}
	}
}
