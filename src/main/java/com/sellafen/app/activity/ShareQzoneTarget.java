/*
 * Glide target that, once the image is decoded to a Bitmap, shares it to QZONE through the Umeng
 * ShareAction and reports to the owning MyShareActivity's shareListener.
 */
package com.sellafen.app.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareQzoneTarget extends SimpleTarget<Bitmap> {

    /**
     * Supplies the context for UMImage and ShareAction as well as the share callback.
     */
    final MyShareActivity activity;

    ShareQzoneTarget(MyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        UMImage image = new UMImage(activity, resource);
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(image)
                .setCallback(activity.shareListener).share();
    }
}
