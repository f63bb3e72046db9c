/*
 * Sets ManagedParameterConfigFragment's lineChart from the line_chart id in the fragment's root
 * view. It clears the field on unbind, which the fragment calls from onDestroyView.
 */
package com.nortalin.dqty.ui.home.martin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.github.mikephil.charting.charts.LineChart;

public class ManagedParameterConfigFragment_ViewBinding implements Unbinder {
    private ManagedParameterConfigFragment target;

    @UiThread
    public ManagedParameterConfigFragment_ViewBinding(ManagedParameterConfigFragment target,
            View source) {
        this.target = target;

        // Throws, naming lineChart, if the layout lacks line_chart or the view is not a LineChart.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagedParameterConfigFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
    }
}
