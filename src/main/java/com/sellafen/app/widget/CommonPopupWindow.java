package com.sellafen.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a layout. Subclasses find and wire the layout's views in initView() and
 * initEvent(), which run from the constructor once the layout is inflated; getPopupWindow() gives
 * the window itself for further settings.
 */
public abstract class CommonPopupWindow {

    protected final Context context;
    private final View contentView;
    private final PopupWindow mInstance;

    /**
     * Inflates layoutRes and wraps it in a focusable window of the given width and height (sizes
     * or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT).
     */
    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // initView() and initEvent() run from this super constructor. Subclass fields are not yet
        // initialised and mInstance is still null, so getPopupWindow() returns null there; use
        // getContentView() to find views.
        initView();
        initEvent();
        // Focusable, so the window takes key input and the Back key closes it.
        mInstance = new PopupWindow(contentView, width, height, true);
        // Transparent background, closed by a touch outside.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mInstance.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Shows the window placed against the anchor as layoutGravity says, moved further by xmerge
     * and ymerge pixels.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        // e.g. CENTER_HORI | TO_BOTTOM with a 200px anchor and a 120px window gives offset {40,
        // 0}.
        int[] offset = layoutGravity.getOffset(anchor, mInstance);
        mInstance.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    public void dismiss() {
        // Calling dismiss when the window is not showing does nothing.
        if (mInstance.isShowing()) {
            mInstance.dismiss();
        }
    }

    /**
     * Where the window goes relative to its anchor: one horizontal flag (ALIGN_LEFT, ALIGN_RIGHT,
     * TO_LEFT, TO_RIGHT, CENTER_HORI) combined with one vertical flag (ALIGN_ABOVE, ALIGN_BOTTOM,
     * TO_ABOVE, TO_BOTTOM, CENTER_VERT).
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x1;
        public static final int ALIGN_ABOVE = 0x2;
        public static final int ALIGN_RIGHT = 0x4;
        public static final int ALIGN_BOTTOM = 0x8;
        public static final int TO_LEFT = 0x10;
        public static final int TO_ABOVE = 0x20;
        public static final int TO_RIGHT = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_HORI = 0x100;
        public static final int CENTER_VERT = 0x200;

        private static final int HORI_MASK = ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;
        private static final int VERT_MASK = ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        /**
         * Replaces the horizontal flag, keeping the vertical one.
         */
        public void setHoriGravity(int gravity) {
            // Bits of gravity outside the horizontal flags are dropped, so passing a vertical flag
            // here only clears the horizontal one.
            layoutGravity = (layoutGravity & VERT_MASK) | (gravity & HORI_MASK);
        }

        /**
         * Replaces the vertical flag, keeping the horizontal one.
         */
        public void setVertGravity(int gravity) {
            layoutGravity = (layoutGravity & HORI_MASK) | (gravity & VERT_MASK);
        }

        private boolean isParamFit(int param) {
            return (layoutGravity & param) > 0;
        }

        private int getHoriParam() {
            // Shifting by 2 visits 0x1, 0x4, 0x10, 0x40, 0x100, the horizontal flags only. If
            // several are set the lowest wins, and none gives ALIGN_LEFT.
            for (int i = 0x1; i <= 0x100; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return ALIGN_LEFT;
        }

        private int getVertParam() {
            // Visits 0x2, 0x8, 0x20, 0x80, 0x200, the vertical flags only; the lowest set wins,
            // and none gives TO_BOTTOM.
            for (int i = 0x2; i <= 0x200; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return TO_BOTTOM;
        }

        /**
         * The x and y offsets for showAsDropDown, which places the window below the anchor's
         * left edge.
         */
        public int[] getOffset(View anchor, PopupWindow window) {
            int anchWidth = anchor.getWidth();
            int anchHeight = anchor.getHeight();

            int winWidth = window.getWidth();
            int winHeight = window.getHeight();
            View view = window.getContentView();
            // A width or height of MATCH_PARENT (-1) or WRAP_CONTENT (-2) is not a size, so the
            // content is measured unconstrained instead.
            if (winWidth <= 0 || winHeight <= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (winWidth <= 0) {
                    winWidth = view.getMeasuredWidth();
                }
                if (winHeight <= 0) {
                    winHeight = view.getMeasuredHeight();
                }
            }

            int xoff = 0;
            int yoff = 0;

            switch (getHoriParam()) {
                case ALIGN_RIGHT:
                    xoff = anchWidth - winWidth;
                    break;
                case TO_LEFT:
                    xoff = -winWidth;
                    break;
                case TO_RIGHT:
                    xoff = anchWidth;
                    break;
                case CENTER_HORI:
                    // e.g. anchor 200, window 120 gives 40, which centres the window on the
                    // anchor.
                    xoff = (anchWidth - winWidth) / 2;
                    break;
                case ALIGN_LEFT:
                default:
                    xoff = 0;
                    break;
            }
            switch (getVertParam()) {
                case ALIGN_ABOVE:
                    // showAsDropDown puts the window's top at the anchor's bottom, so -anchHeight
                    // lines up the top edges.
                    yoff = -anchHeight;
                    break;
                case ALIGN_BOTTOM:
                    // Window bottom on anchor bottom.
                    yoff = -winHeight;
                    break;
                case TO_ABOVE:
                    // Window bottom on anchor top, wholly above it.
                    yoff = -anchHeight - winHeight;
                    break;
                case CENTER_VERT:
                    // e.g. anchor 40, window 100 gives -70, which puts both centres 20px above the
                    // anchor's bottom.
                    yoff = (-winHeight - anchHeight) / 2;
                    break;
                case TO_BOTTOM:
                default:
                    yoff = 0;
                    break;
            }
            return new int[]{xoff, yoff};
        }
    }
}
