/*
 * Supplies ViewPager pages from a list of HomeAdvBean, one inflated image page per entry, and
 * forwards image taps with the page index to an optional listener. instantiateItem returns the
 * page view itself as the key. isViewFromObject therefore compares by identity, and destroyItem
 * removes that same view from the container.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 广告/引导页：本地图片(img 资源 id)或网络图片(pic)
 */
public class AdeViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomeAdvBean> list;
    private OnClickItemListener onClickItemListener;

    public AdeViewPagerAdapter(Context context, List<HomeAdvBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.banner_item, null);
        ImageView image = view.findViewById(R.id.banner_image);
        HomeAdvBean bean = list.get(position);
        // A non-zero img is taken as a drawable resource id; zero falls back to loading pic
        // through Glide.
        if (bean.getImg() != 0) {
            image.setImageResource(bean.getImg());
        } else {
            Glide.with(context).load(bean.getPic()).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    // position is the index captured when this page was instantiated, so it
                    // matches the list order at that time.
                    onClickItemListener.onClickItem(view, position);
                }
            }
        });
        // The page must be added here because ViewPager expects instantiateItem to attach the view
        // itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
