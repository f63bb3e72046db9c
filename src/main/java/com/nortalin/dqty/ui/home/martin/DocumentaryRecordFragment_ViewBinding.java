/*
 * Sets DocumentaryRecordFragment's lineChart from the line_chart id in the fragment's inflated
 * root. It sets the field to null again on unbind, which the fragment calls from onDestroyView.
 */
package com.nortalin.dqty.ui.home.martin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.github.mikephil.charting.charts.LineChart;

public class DocumentaryRecordFragment_ViewBinding implements Unbinder {
    private DocumentaryRecordFragment target;

    @UiThread
    public DocumentaryRecordFragment_ViewBinding(DocumentaryRecordFragment target, View source) {
        this.target = target;

        // Throws, naming lineChart, if line_chart is missing or is not a LineChart.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentaryRecordFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
    }
}
