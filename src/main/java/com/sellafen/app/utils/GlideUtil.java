/*
 * Wraps Glide loads into an ImageView. Each method builds a RequestOptions for scaling, caching
 * and placeholders, then runs load, apply, an optional cross-fade and into. The methods share no
 * state; they differ only in options, in source type (URL string or resource id), and in one extra
 * rounded-corner transform.
 */
package com.sellafen.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sellafen.app.R;
import com.sellafen.app.widget.GlideRoundTransform;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class GlideUtil {
    public static void loadImg(Context context, ImageView imageView, String obj) {
        // centerCrop fills the view and trims the overflow, using Glide's default disk caching.
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }

    /**
     * 直接加载到设置的宽高，centerInside
     *
     * @param context
     * @param imageView
     * @param obj
     */
    public static void loadImgCenterInside(Context context, ImageView imageView, String obj) {
        // RESOURCE caches only the decoded, transformed result, not the original data.
        // centerInside only scales down, keeping the whole image visible.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerInside();
        Glide.with(context).load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }

    /**
     * 以 fitCenter 方式加载图片
     *
     * @param context   上下文
     * @param imageView imageView
     * @param obj       图片地址
     */
    public static void loadImgFitCenter(Context context,ImageView imageView,String obj) {
        // fitCenter scales up or down until the whole image fits inside the view.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter();
        Glide.with(context).load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }

    /**
     * 以 centerCrop 方式加载图片
     *
     * @param context   上下文
     * @param imageView imageView
     * @param obj       图片地址
     */
    public static void loadImgWhite(Context context, ImageView imageView, String obj) {
        // Same scaling as loadImg, but only the transformed result is cached on disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        Glide.with(context).load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }

    public static void loadCircleImage(Context mContext, String path, ImageView imageView) {
        // ALL caches both the original data and the transformed result. The color resource shows
        // until the load finishes, and no cross-fade is applied.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.color.btn_nor)//占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL);//全部缓存
        Glide.with(mContext).load(path).apply(options).into(imageView);
    }

    /**
     * @param context   上下文
     * @param imageView imageView
     * @param obj       图片资源 id
     */
    public static void loadImgNormal(Context context, ImageView imageView, int obj) {
        // No scaling transform is set, so Glide derives one from the ImageView's scaleType.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }


    /**
     * @param context   上下文
     * @param imageView imageView
     * @param obj       gif 资源 id
     */
    public static void loadGif(Context context, ImageView imageView, int obj) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                centerCrop();
        // asGif makes the load fail unless the resource decodes as a GIF.
        Glide.with(context).asGif().load(obj).apply(options).transition(withCrossFade()).into(imageView);
    }


    public static void loadRadiusImg(final Context mContext, ImageView imageview, String imgUrl,int radius) {
        // The error color is shown when the URL fails to load.
        final RequestOptions requestOptions = new RequestOptions()
                .error(R.color.tv_9)
                .centerCrop();
        // radius passes through ScreenUtils.dip2px before it reaches GlideRoundTransform.
        GlideRoundTransform roundTransform =  new GlideRoundTransform(mContext, ScreenUtils.dip2px(mContext,radius));
        roundTransform.setExceptCorner(false,false,false,false);
        // Both memory and disk caches are skipped, so each call fetches and transforms the image
        // again.
        Glide.with(mContext)
                .load(imgUrl)
                .apply(requestOptions)
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .transform(roundTransform)//圆角
                .into(imageview);
    }

}
