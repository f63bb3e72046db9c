// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * Legend under the chart: a colour mark and the label of each labelled data set.
 */
public class Legend extends ComponentBase {
}
