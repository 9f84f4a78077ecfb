/*
 * Implements PictureSelector's ImageEngine with Glide, loading images for the picker grid, album
 * folder covers, GIFs and the preview page. The preview path decodes a bitmap and reports the
 * start and end of loading through an optional callback. showBitmap then uses the image's shape to
 * decide whether it goes to the zoomable long-image view or to the plain ImageView.
 * createGlideEngine hands out a single shared instance, and the constructor is private.
 */
package com.soltenia.uhelp.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created lazily by createGlideEngine; the engine holds no per-request state, so every screen
     * can share it.
     */
    private static GlideEngine instance;

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览页加载图片，长图交给 SubsamplingScaleImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because showBitmap reads the decoded width and height to choose a
        // view.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super call lets the target show the placeholder before the loading
                        // indicator is turned on.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure only the indicator is hidden; super hands the error drawable
                        // to imageView, and longImageView is left as it was.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The indicator is hidden whether or not a bitmap arrived; only a non-null
                        // bitmap is displayed.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            showBitmap(resource, imageView, longImageView);
                        }
                    }
                });
    }

    /**
     * 预览页加载图片（无加载回调）
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same preview load without a callback; each callback use above checks for null first.
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * 长图放进 longImageView 可缩放查看，普通图直接放进 imageView
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // isLongImg judges from the bitmap's width and height, and its answer decides which of the
        // two views is made visible.
        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
        if (eqLongImage && longImageView != null) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // cachedBitmap reuses the bitmap Glide has already decoded rather than decoding the
            // source again.
            longImageView.setImage(ImageSource.cachedBitmap(resource),
                    new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // The override requests 180x180, and sizeMultiplier 0.5 halves that, so the cover is
        // decoded for 90x90 pixels before center cropping.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Swaps the plain bitmap for a drawable with rounded corners; the radius 8
                        // is in pixels, as the factory's drawable takes it.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载 gif
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 图片列表的缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails are fixed at 200x200 and center cropped, so every cell is filled the
        // same way whatever the source size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Double-checked creation: the lock stops two threads from each making an engine on the
        // first call.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
