// Stand-in for the UMeng share SDK (com.umeng.socialize), written for this project.
// share() hands the media to Android's share sheet instead of the chosen platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareAction {

    /**
     * The media (a UMImage or UMWeb) of the last share() call, and its platform; for tests.
     */
    public static volatile Object lastShared;
    public static volatile SHARE_MEDIA lastPlatform;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Opens the share sheet with the media and reports onStart, then onResult once the sheet is
     * shown (the sheet tells nothing more), or onError if the media could not be handed over. An
     * image given by its address is fetched off the main thread first, and shared as a bitmap is.
     */
    public void share() {
        lastShared = mMedia;
        lastPlatform = mPlatform;
        mListener.onStart(mPlatform);
        if (mMedia instanceof UMImage && ((UMImage) mMedia).asBitmap() == null) {
            String url = ((UMImage) mMedia).toUrl();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    Bitmap fetched = fetch(url);
                    main.post(() -> open(fetched));
                } catch (IOException e) {
                    main.post(() -> mListener.onError(mPlatform, e));
                }
            }, "share-image-fetch").start();
            return;
        }
        open(null);
    }

    private static Bitmap fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        }
    }

    private void open(Bitmap fetched) {
        try {
            mActivity.startActivity(Intent.createChooser(buildSendIntent(fetched), null));
        } catch (RuntimeException e) {
            mListener.onError(mPlatform, e);
            return;
        }
        // UMeng calls onResult after the chosen app reports back. Here it is called as soon as the
        // chooser opens.
        mListener.onResult(mPlatform);
    }

    private Intent buildSendIntent(Bitmap fetched) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (mMedia instanceof UMWeb) {
            UMWeb web = (UMWeb) mMedia;
            String text = web.toUrl();
            if (!TextUtils.isEmpty(web.getDescription())) {
                text = web.getDescription() + "\n" + text;
            }
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, text);
            return send;
        }
        Bitmap bitmap = fetched != null ? fetched : ((UMImage) mMedia).asBitmap();
        // The bitmap goes through the media store, the one place another app can read it from.
        String stored = MediaStore.Images.Media.insertImage(
                mActivity.getContentResolver(), bitmap, "share", null);
        if (stored == null) {
            throw new IllegalStateException("the image could not be stored for sharing");
        }
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(stored));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send;
    }
}
