package com.sellafen.app.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Screen size and density helpers.
 */
public class ScreenUtils {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds a positive result, e.g. 15dp at density 1.5 is 22.5, giving 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Clips the view, and what it draws, to a rectangle with rounded corners of the given radius
     * in pixels.
     */
    public static void setClipViewCornerRadius(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is asked for, so the corners
                // follow resizing.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow; with it the content is clipped too.
        view.setClipToOutline(true);
    }
}
