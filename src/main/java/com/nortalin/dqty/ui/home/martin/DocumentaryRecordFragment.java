/*
 * Draws a line chart of four dated points inside an inflated fragment layout. onCreateView
 * inflates the layout, binds lineChart through ButterKnife and styles both axes. It then fills the
 * chart with a random value for each of the four days before today. The x values are epoch
 * milliseconds, and the axis formatter turns them back into month-day labels. onDestroyView
 * releases the binding.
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

public class DocumentaryRecordFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear lineChart.
     */
    Unbinder unbinder;//用来注册ButterKnife的

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_documentary_record, container, false);

        // Must come before any lineChart call, because the field stays null until binding.
        unbinder = ButterKnife.bind(this, root);


        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#C0C0C0"));
        xAxis.setCenterAxisLabels(true);
        // Passing true forces exactly five labels, spread evenly over the x range.
        xAxis.setLabelCount(5, true);
        // 1000*3600*24 ms is one day (86,400,000), so labels on this millisecond axis are at least
        // a day apart.
        xAxis.setGranularity(1000 * 3600 * 24f);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawAxisLine(false);//去掉X轴的刻度线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x is cast back to long milliseconds and printed as MM-dd in the device
                // locale.
                return dateFormat.format(new Date((long) value));
            }
        });

        lineChart.setTouchEnabled(false);//设置不能触摸
        com.github.mikephil.charting.components.YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);//去掉右Y轴
        lineChart.getDescription().setEnabled(false);//去掉描述


        lineChart.animateXY(700, 700);//动画

        YAxis axisLeft = lineChart.getAxisLeft();
        // The axis starts at zero, so the whole 100-199 range of the data is drawn against zero.
        axisLeft.setAxisMinimum(0f);//从0开始
        axisLeft.setLabelCount(3, true);
        axisLeft.setGridColor(Color.parseColor("#F7F7F7"));//设置网格线颜色
        axisLeft.setGridLineWidth(1f);

        axisLeft.setDrawAxisLine(false);//去掉边界
        axisLeft.setTextColor(Color.parseColor("#C0C0C0"));//坐标字体颜色

        List<Entry> entries = new ArrayList<>();//点坐标组
        //随机点生成
        for (int i = 0; i < 4; i++) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // For i = 0..3 the offset is -4, -3, -2, -1 days, giving four points from four days
            // ago up to yesterday, each at the current time of day.
            calendar.add(Calendar.DAY_OF_YEAR, -(4 - i));
            // nextInt(100) returns 0-99, so each value lies in 100-199.
            float val = new Random().nextInt(100) + 100;
            // Entry keeps x as a float, so the millisecond timestamp is stored with reduced
            // precision, which is still fine at day granularity.
            entries.add(new Entry(calendar.getTime().getTime(), val));
        }

        // A null label is acceptable here because the legend is turned off above.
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
        // Clears lineChart, so the chart must not be used after this.
        unbinder.unbind();
    }
}
