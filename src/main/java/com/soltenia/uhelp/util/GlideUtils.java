/*
 * Static helpers wrap Glide: each call builds a RequestOptions (priority, placeholder, error
 * image, disk cache strategy, crop or corner transforms) and then starts one request that loads a
 * path or URL into a target view. Most helpers load through MyApplication.getContext(), while
 * loadCircleImage, loadFileImage and loadBlurImage use the Context the caller passes. The four
 * rounded-corner helpers check whether the URL text is empty and choose different placeholder and
 * error images for each case. No state is kept between calls.
 */
package com.soltenia.uhelp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;

/**
 * @describe：图片加载工具类
 */
public class GlideUtils {
    /**
     * 默认加载图片
     *
     * @tip photoview和imageview都是继承于view,当调用GLide直接into(view)即可
     */
    public static void loadImage(Object path, ImageView iamgeview) {
        // A null path returns before any request starts, so the view keeps whatever it showed
        // before.
        if(path==null){
            return;
        }
        // ALL stores both the source data and the decoded result on disk; dontAnimate turns off
        // the fade from the placeholder to the image.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.loading_logo)//设置占位图,代替Glide默认占位图
                .error(R.mipmap.load_img_err)//设置错误图片,代替Glide默认占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存策略
                .dontAnimate();
        // Taking Object lets one method accept any model Glide can load, such as a URL string,
        // File, Uri or resource id.
        Glide.with(MyApplication.getContext()).load(path)
                .apply(options)
                .into(iamgeview);
    }

    /**
     *  加载本地/网络GIF
     */
    public static void loadGif(String path, ImageView iamgeview) {
        // This method has no null check, placeholder or error image. AUTOMATIC lets Glide choose
        // what to cache on disk based on where the data came from.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC); //设置缓存策略
        Glide.with(MyApplication.getContext())
                .load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(options)
                .into(iamgeview);
    }

    /**
     * 加载PhotoView，按原图尺寸加载
     */
    public static void loadPhotoView(Object path, PhotoView iamgeview) {
        if(path==null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.loading_logo)//设置占位图,代替Glide默认占位图
                .error(R.mipmap.load_img_err)//设置错误图片,代替Glide默认占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存策略
                .dontAnimate();
        // asBitmap decodes a single bitmap, so an animated GIF shows only its first frame.
        // SIZE_ORIGINAL skips downsampling to the view size, which keeps full detail for zooming
        // at a higher memory cost.
        Glide.with(MyApplication.getContext()).asBitmap().load(path)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)//设置原图
                .apply(options)
                .into(iamgeview);
    }

    /**
     * 加载圆形，头像
     */
    public static void loadCircleImageView(Object path, CircleImageView imageView ) {
        if(path==null){
            return;
        }
        // not_login serves as both placeholder and error image, so an avatar that is still loading
        // or has failed looks like a logged-out user.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.not_login)//设置占位图,代替Glide默认占位图
                .error(R.mipmap.not_login)//设置错误图片,代替Glide默认占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存策略
                .dontAnimate();
        // No crop transform is applied here, unlike loadCircleImage. The override is set after
        // apply and still loads the image at its source size.
        Glide.with(MyApplication.getContext()).load(path).apply(options)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)//设置原图
                .into(imageView);
    }

    /**
     * Crops to a circle with CircleCrop and cross-fades the image in. There is no null check and
     * no placeholder, only the not_login error image.
     */
    public static void loadCircleImage(Context context,  String url, final ImageView imageView) {
        RequestOptions options=new RequestOptions()
                .dontAnimate()
                .error(R.mipmap.not_login)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(bitmapTransform)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    /**
     * 根据ImgUrl加载圆角imageview
     *
     * @param type 圆角半径
     */
    public static void loadRoundImage(Object url, ImageView imageView, int type) {
        if(url==null){
            return;
        }
        // url.toString() lets any model be tested for empty text. An empty one still starts a
        // request, but with no placeholder or error image set.
        if (TextUtils.isEmpty(url.toString())) {
            // CenterCrop runs before RoundedCorners so the corners are cut from the final cropped
            // bitmap; in the other order, cropping would trim the rounded edges away. With type
            // 10, each corner gets a 10px radius.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        } else {
            // A non-empty URL shows loading_logo both while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading_logo)
                    .error(R.drawable.loading_logo)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        }
    }   public static void loadRoundTypeImage(String url, ImageView imageView, int type) {
        // loadRoundTypeImage follows the same pattern for String URLs; an empty URL gets
        // home_type_error as its only image.
        if(url==null){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.home_type_error)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading_logo)
                    .error(R.drawable.loading_logo)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Like loadRoundTypeImage, except that an empty URL falls back to the not_login avatar image.
     */
    public static void loadRoundHeadImage(String url, ImageView imageView, int type) {
        if(url==null){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.not_login)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading_logo)
                    .error(R.drawable.loading_logo)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        }
    }

    /**
     * An empty URL gets no placeholder or error image; a non-empty one shows loading_logo while
     * loading and not_login on failure.
     */
    public static void loadRoundImages(String url, ImageView imageView, int type) {
        if(url==null){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()

                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading_logo)
                    .error(R.mipmap.not_login)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new RoundedCorners(type));//这里是Glide中的CenterCrop方式，注意别导错包了
            Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
        }
    }
    /**
     * 加载本地图片
     */
    public static void loadFileImage(Context context, File file, ImageView imageView) {
        // centerCrop fills the view and trims the overflow. The file is not null-checked here.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    public static void loadBlurImage(Context context, String url, ImageView imageView, int blurType) {
        // override(300) requests a 300x300 pixel result, so the blur runs on that size rather than
        // on the view size. blurType is passed to BlurTransformation unchanged.
        RequestOptions options = new RequestOptions()
                .override(300);
        // blurTransform is derived from options, so it keeps the 300px override.
        RequestOptions blurTransform = options.transforms(new BlurTransformation(blurType));
        Glide.with(context).load(url)
                .apply(blurTransform)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
