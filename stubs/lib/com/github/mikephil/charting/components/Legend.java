// Stand-in for MPAndroidChart 3.0's Legend (com.github.mikephil.charting.components.Legend): whether and in what color a chart draws its legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public Legend() {
    }
}
