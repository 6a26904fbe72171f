// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The view shown over a selected point of the chart.
 */
public interface IMarker {

    /**
     * Where the marker is placed relative to the selected point.
     */
    MPPointF getOffset();

    /**
     * Fills the marker with the selected entry.
     */
    void refreshContent(Entry e, Highlight highlight);
}
