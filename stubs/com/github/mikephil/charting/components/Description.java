// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * The chart's description label; the app only switches it off.
 */
public class Description extends ComponentBase {
}
