/*
 * Inflates the parameter-config layout and fills its line chart with four dated random points. The
 * axes are styled like the record page: an x axis of epoch milliseconds labelled as month-day, and
 * a y axis that starts at zero. onCreateView binds lineChart before touching it, and onDestroyView
 * unbinds it.
 */
package com.nortalin.dqty.ui.home.martin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import com.github.mikephil.charting.components.AxisBase;

public class ManagedParameterConfigFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used in onDestroyView to release lineChart.
     */
    Unbinder unbinder;//用来注册ButterKnife的

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_managed_parameter_config, container, false);
        // Binding must happen before the chart calls below, or lineChart is still null.
        unbinder = ButterKnife.bind(this, root);

        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#C0C0C0"));
        xAxis.setCenterAxisLabels(true);
        // Passing true makes the axis show exactly five evenly spaced labels.
        xAxis.setLabelCount(5, true);

        // 864e5f is 86,400,000 ms, one day, so x labels never fall closer than a day apart.
        xAxis.setGranularity(864e5f);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawAxisLine(false);//去掉X轴的刻度线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Converts the float millisecond value back to a Date and formats it as MM-dd.
                return dateFormat.format(new Date((long) value));
            }
        });

        lineChart.setTouchEnabled(false);//设置不能触摸
        com.github.mikephil.charting.components.YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);//不显示右Y轴
        lineChart.getDescription().setEnabled(false);//去掉描述


        lineChart.animateXY(700, 700);//动画

        YAxis axisLeft = lineChart.getAxisLeft();
        // Keeps zero as the floor, so values of 100-199 are shown against a zero baseline.
        axisLeft.setAxisMinimum(0f);//从0开始
        axisLeft.setLabelCount(3, true);
        axisLeft.setGridColor(Color.parseColor("#F7F7F7"));//设置网格线颜色
        axisLeft.setGridLineWidth(1f);

        axisLeft.setDrawAxisLine(false);//去掉边界
        axisLeft.setTextColor(Color.parseColor("#C0C0C0"));//坐标颜色

        List<Entry> entries = new ArrayList<>();//点坐标组
        //随机点生成
        for (int i = 0; i < 4; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The offset runs -4, -3, -2, -1 as i goes 0..3, so the points cover four days ago
            // through yesterday at the current clock time.
            calendar.add(Calendar.DAY_OF_YEAR, -(4 - i));
            // Each value is 100 plus 0-99, so it falls in 100-199.
            float val = new Random().nextInt(100) + 100;
            // The timestamp is narrowed to float by Entry, which loses precision but keeps the
            // day.
            entries.add(new Entry(calendar.getTime().getTime(), val));
        }

        // No label is given, and none is needed because the legend is disabled.
        LineDataSet set = new LineDataSet(entries, null);
        // 设置曲线颜色
        set.setColor(getResources().getColor(R.color.colorAccent));
        set.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setColor(Color.parseColor("#F5A623"));
        set.setFillColor(Color.parseColor("#F5A623"));
        set.setFillDrawable(getResources().getDrawable(R.drawable.fade_yellow));

        LineData data = new LineData(set);

        lineChart.setData(data);

        lineChart.invalidate();  // 更新绘制图值

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call lineChart is null until the view is created again.
        unbinder.unbind();
    }

}
