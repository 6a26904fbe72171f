package com.sellafen.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Group headers for an alphabetical list: the map tells which adapter positions start a group and
 * the group's title (e.g. its initial). A bar with the title is drawn above each such item, and
 * the title of the group at the top of the list stays pinned there as the list scrolls, pushed
 * up by the next group's bar.
 *
 * The map is read on every draw, so the caller may refill it and notify the adapter.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> mList;
    private final int mTitleHeight;
    private final int mTextLeft;
    private final Paint mBackgroundPaint;
    private final Paint mTextPaint;
    private final Rect mTextBounds = new Rect();

    public FloatingBarItemDecoration(Context context, Map<Integer, String> list) {
        mList = list;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTextLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a group's first item gets room for a bar above it. The room is the same height that
        // onDraw fills.
        outRect.set(0, mList.containsKey(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!mList.containsKey(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar ends at the item's top margin, so it fills exactly the offset from
            // getItemOffsets.
            int bottom = child.getTop() - params.topMargin;
            drawTitleBar(c, left, right, bottom - mTitleHeight, bottom, mList.get(position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mList.isEmpty()) {
            return;
        }
        // The cast requires a LinearLayoutManager (or a subclass); any other layout manager throws
        // here.
        int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        String title = getTitle(firstPosition);
        // Null when no group starts at or before the first visible item; then nothing is pinned.
        if (title == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = top + mTitleHeight;

        // The next group's bar pushes the pinned one up.
        RecyclerView.ViewHolder next = parent.findViewHolderForAdapterPosition(firstPosition + 1);
        // Only a group start pushes the pinned bar, and only if its view is laid out.
        if (next != null && mList.containsKey(firstPosition + 1)) {
            int nextBarTop = next.itemView.getTop() - mTitleHeight;
            // With a 28 dp bar at density 3 (84 px), top 0 and the next item at 100 px, nextBarTop
            // is 16. The shift is then 68, and the bar is drawn from -68 to 16, ending where the
            // next bar begins.
            if (nextBarTop < bottom) {
                int shift = bottom - nextBarTop;
                top -= shift;
                bottom -= shift;
            }
        }
        c.save();
        // The clip keeps a pushed-up bar inside the pinned slot, off the top padding.
        c.clipRect(left, parent.getPaddingTop(), right, parent.getPaddingTop() + mTitleHeight);
        drawTitleBar(c, left, right, top, bottom, title);
        c.restore();
    }

    /**
     * The title of the group the position belongs to: the nearest group start at or before it.
     */
    private String getTitle(int position) {
        // Walks back one position at a time, so the cost grows with the distance to the group's
        // start.
        while (position >= 0) {
            if (mList.containsKey(position)) {
                return mList.get(position);
            }
            position--;
        }
        return null;
    }

    private void drawTitleBar(Canvas c, int left, int right, int top, int bottom, String title) {
        c.drawRect(left, top, right, bottom, mBackgroundPaint);
        if (title == null) {
            return;
        }
        mTextPaint.getTextBounds(title, 0, title.length(), mTextBounds);
        // Centres the text's bounds in a bar of mTitleHeight; every bar drawn here has that
        // height.
        float baseline = top + (mTitleHeight + mTextBounds.height()) / 2f;
        c.drawText(title, left + mTextLeft, baseline, mTextPaint);
    }
}
