/*
 * Adapts Glide to the banner library's ImageLoader, loading each banner path into its ImageView
 * through the application context.
 */
package com.sellafen.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide加载图片简单用法
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
