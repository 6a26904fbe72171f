// Stand-in for the UMeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: either a bitmap or the address of an image.
 */
public class UMImage {

    private final Bitmap mBitmap;
    private final String mUrl;

    /**
     * Only the bitmap and address forms exist here. UMeng's UMImage also takes a file, a resource
     * id or bytes.
     */
    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
        mUrl = null;
    }

    public UMImage(Context context, String url) {
        mBitmap = null;
        mUrl = url;
    }

    /**
     * The bitmap, or null when the image was given by address.
     */
    public Bitmap asBitmap() {
        return mBitmap;
    }

    /**
     * The address, or null when the image was given as a bitmap.
     */
    public String toUrl() {
        return mUrl;
    }
}
