/*
 * Pages a list of BannerData in a ViewPager, one image per page, loading each picture from its URL
 * with Glide. Each created page view is both added to the container and returned as the page key.
 * isViewFromObject compares by identity and destroyItem removes that same view. The optional click
 * listener can be set or replaced at any time, since it is read at click time.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BannerData;
import com.bumptech.glide.Glide;

import java.util.List;

public class UHelpViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<BannerData> list;
    /**
     * Checked for null on every click, so setting it after pages exist still takes effect.
     */
    OnClickItemListener onClickItemListener;
    public UHelpViewPageAdapter(Context context, List<BannerData> list) {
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
        //加载视图
        View view = View.inflate(context, R.layout.banner_item, null);
        //获取视图中的控件然后在视图上进行操作
        ImageView image = (ImageView) view.findViewById(R.id.banner_image);
        //网络路径
        String url = list.get(position).getSlide_pic();
        //加载图片
        Glide.with(context).load(url).into(image);

        // position is fixed when the page is created. If the list changes without a rebuild,
        // clicks still report the old index.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, position);
                }
            }
        });
        //添加到容器
        container.addView(view);
        //返回加载的视图
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast always matches what was
        // added.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check: only the exact view instance created for a page counts as that page.
        return view==object;
    }
}
