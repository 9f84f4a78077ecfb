/*
 * Creates one zoomable PhotoView per URL when the pager asks for a page, loads the image into it
 * through GlideUtils.loadPhotoView, and removes the view when the pager drops the page. The view
 * itself is the page key, which is why isViewFromObject compares by identity.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.util.GlideUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 全屏看图：每页一张可缩放的图片，点击图片回调当前页
 */
public class PhotoViewAdapter extends PagerAdapter {
    private List<String> urls;
    private Context context;
    private OnClickItemListener onClickItemListener;

    public PhotoViewAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(context);
        GlideUtils.loadPhotoView(urls.get(position), photoView);
        // Reports the position captured when this page was created; for example, the third image's
        // view always reports 2.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, position);
                }
            }
        });
        // Attached at full size before it is returned, because the pager expects instantiateItem
        // to add the view to container itself.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaching is the only cleanup done here; visiting the page again creates and loads a new
        // PhotoView.
        container.removeView((View) object);
    }
}
