package com.sellafen.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sellafen.app.R;
import com.sellafen.app.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The bubble over a tapped point of an amount chart: the point's date (its x is a day index, see
 * DayAxisValueFormatter) and its amount in yuan, e.g. "03-18\n1280.50元". The layout needs a
 * TextView with id tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Float.toString gives the shortest decimal for the float, so rounding works on the
        // printed value: 2.345f becomes "2.345", then "2.35". Built straight from the float's
        // binary value, it could round the other way.
        String amount = new BigDecimal(Float.toString(e.getY())).setScale(2, RoundingMode.HALF_UP).toPlainString();
        // x is a float day index, and rounding keeps a value like 19434.9999 on its own day
        // instead of the day before.
        tvContent.setText(TimeUtils.dayToString(Math.round(e.getX()), "MM-dd") + "\n" + amount + "元");
        // The library's refreshContent measures and lays out the marker, so the text must be set
        // first or the bubble keeps the previous text's size.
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
