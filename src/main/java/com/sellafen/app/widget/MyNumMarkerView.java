package com.sellafen.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sellafen.app.R;
import com.sellafen.app.utils.TimeUtils;

/**
 * The bubble over a tapped point of a count chart (terminals): the point's date (its x is a day
 * index, see DayAxisValueFormatter) and the whole count, e.g. "03-18\n12台". The layout needs a
 * TextView with id tvContent.
 */
public class MyNumMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyNumMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Rounding shows a whole count, e.g. 12.0f as "12台" rather than "12.0台".
        tvContent.setText(TimeUtils.dayToString(Math.round(e.getX()), "MM-dd") + "\n" + Math.round(e.getY()) + "台");
        // Set the text before this call, which measures and lays out the marker to fit it.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
