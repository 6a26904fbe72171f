/*
 * Holds a current index plus a pixel scrollingOffset. onTouchEvent feeds a GestureDetector whose
 * drags call doScroll directly, while flings and animated moves run a Scroller whose steps
 * computeScroll passes to doScroll. doScroll turns each whole item height of offset into a change
 * of currentItem. When the finger lifts with no Scroller run in progress, or a run ends off
 * centre, justify starts a short run that brings the offset back to zero, and finishScrolling then
 * reports the end of the turn.
 */
package com.sellafen.app.doubledatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items from a WheelAdapter. The item in the middle is the current one;
 * dragging or flinging turns the wheel, which then settles on the nearest item. Changes of the
 * current item go to the OnWheelChangedListeners, and the start and end of each turn to the
 * OnWheelScrollListeners.
 */
public class WheelView extends View {

    /**
     * An odd count, so the middle row sits with two rows above it and two below.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Milliseconds, as Scroller.startScroll takes them.
     */
    private static final int SETTLE_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic = false;
    private String label;

    /**
     * Fixed at 36dp; it is also the unit in which doScroll turns offset into item steps.
     */
    private final int itemHeight;
    private final Paint itemPaint;
    private final Paint currentPaint;
    private final Paint linePaint;

    /**
     * How far, in pixels, the items are drawn from their resting place. Positive means moved down
     * (the previous item is coming into the middle).
     */
    private int scrollingOffset;
    /**
     * True from the first drag, fling or animated move until finishScrolling, so start and end are
     * each reported once per turn.
     */
    private boolean isScrollingPerformed;
    /**
     * Scroller position already applied; computeScroll passes only the difference to doScroll, so
     * every run that starts from 0 must reset this to 0.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemHeight = dp(36);

        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(sp(15));
        itemPaint.setColor(Color.parseColor("#999999"));
        itemPaint.setTextAlign(Paint.Align.CENTER);

        currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPaint.setTextSize(sp(17));
        currentPaint.setColor(Color.parseColor("#333333"));
        currentPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // Half a dp, but at least one pixel: on a 1x screen dp(1) is 1, and half of that rounds up
        // to the minimum of 1.
        linePaint.setStrokeWidth(Math.max(1, dp(1) / 2f));

        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a fling stops it where it is; the leftover offset is settled by
                // justify when the finger lifts.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one, so it is negated:
                // dragging down by 10px gives +10, which moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // The fling range is effectively unbounded; for a non-cyclic wheel, doScroll stops
                // the Scroller when it reaches the first or last item.
                int maxY = Integer.MAX_VALUE / 2;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                postInvalidateOnAnimation();
                return true;
            }
        });
        // With long press on, a finger held still would stop onScroll delivery for the rest of the
        // gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the items; the current item is kept if it still exists, otherwise the last item
     * becomes current.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        int count = getItemsCount();
        // The clamp does not notify changing listeners: a current item of 11 with a new 5-item
        // adapter just becomes 4.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes the item at index current; out-of-range indexes wrap on a cyclic wheel and are ignored
     * otherwise. With animated the wheel turns there, otherwise it jumps.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Count 5: index -1 becomes 4 and index 7 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        if (animated) {
            scroller.forceFinished(true);
            lastScrollY = 0;
            startScrolling();
            // Item 2 to item 4 with itemHeight 100 and offset 0 gives -200, moving the items up;
            // doScroll changes currentItem as each frame's distance lands.
            scroller.startScroll(0, 0, 0, (currentItem - index) * itemHeight - scrollingOffset,
                    SETTLE_DURATION);
            postInvalidateOnAnimation();
        } else {
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * The number of rows shown; an odd number keeps the current item in the middle.
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Text drawn after the current item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add or remove listeners inside its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String getItemText(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        // Rows past either end of a non-cyclic wheel have no text, so onDraw leaves them blank.
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        int maxLength = adapter == null ? -1 : adapter.getMaximumLength();
        // Width is the width of "0" in the current paint times (chars + 2): a "%04d" year adapter
        // with label "年" gives 4 + 1 + 2 = 7 widths. Without an adapter, or with a length of 0 or
        // less, 4 characters are assumed.
        int chars = maxLength > 0 ? maxLength : 4;
        if (label != null) {
            chars += label.length();
        }
        int desiredWidth = (int) (currentPaint.measureText("0") * (chars + 2))
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        float centerX = width / 2f;

        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        // The two lines frame the middle row and are drawn even when the wheel has no items.
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, bottom, width, bottom, linePaint);

        if (getItemsCount() == 0) {
            return;
        }
        // One extra row on each side, so items sliding in are drawn: with 5 visible items, rows -3
        // to 3 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight + scrollingOffset;
            // Styling follows the drawn position, not currentItem: with itemHeight 100 and offset
            // 60, the row above sits at -40 and is drawn as current before doScroll has switched
            // to it.
            boolean isCurrent = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint paint = isCurrent ? currentPaint : itemPaint;
            if (isCurrent && label != null) {
                text = text + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so this puts the text's vertical centre on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // During a fling the Scroller is not finished, so settling is left to computeScroll when
        // the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during drawing; once the Scroller has no run left, nothing happens here.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        } else {
            return;
        }
        if (isScrollingPerformed && scroller.isFinished()) {
            // After doScroll the offset always stays within one item height, so in practice a
            // nonzero offset starts a settle run and zero ends the turn.
            if (scrollingOffset != 0 && Math.abs(scrollingOffset) < itemHeight) {
                justify();
            } else {
                finishScrolling();
            }
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            notifyScrollingListenersAboutEnd();
        }
        invalidate();
    }

    /**
     * Moves the items by delta pixels; every whole item passed changes the current item. A wheel
     * that is not cyclic stops at its first and last items.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero: offset 250 with itemHeight 100 gives 2 steps and
        // leaves 50.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            pos = 0;
            steps = currentItem;
            scrollingOffset = Math.min(scrollingOffset, steps * itemHeight);
            scroller.forceFinished(true);
        } else if (pos >= count) {
            pos = count - 1;
            steps = currentItem - pos;
            scrollingOffset = Math.max(scrollingOffset, steps * itemHeight);
            scroller.forceFinished(true);
        }
        scrollingOffset -= steps * itemHeight;
        // At the first or last item, an overshoot toward missing items is dropped, so no empty row
        // slides into the middle.
        if (!cyclic && ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Settles the wheel on the item nearest to the middle.
     */
    private void justify() {
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        int delta = -scrollingOffset;
        // With itemHeight 100: offset 30 gives delta -30, back to the same item; offset 70 gives
        // delta 30, reaching 100 so doScroll moves to the previous item; -70 gives -30 and moves
        // to the next.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            delta = scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private int dp(float value) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
