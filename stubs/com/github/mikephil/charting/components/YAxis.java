// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * A y axis (the chart has a left and a right one); all its settings are in AxisBase.
 */
public class YAxis extends AxisBase {
}
