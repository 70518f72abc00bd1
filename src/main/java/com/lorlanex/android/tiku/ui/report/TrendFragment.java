/*
 * Draws an eight-week line chart of either answer accuracy or answer count from an
 * AnswerTrendDetail, inside a view-pager fragment. onCreateView inflates the layout, sets the
 * description text for the mode and configures the chart once. renderChart then turns the detail's
 * weekly list into eight points and either refreshes the existing dataset or builds a styled new
 * one. The detail and mode are shared state: setMode must run before the view is created, because
 * initViews and renderChart both read it, while setDetail may come before or after, since
 * rendering is repeated from loadData and whenever the page becomes visible.
 */
package com.lorlanex.android.tiku.ui.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IntFormatter;
import com.github.mikephil.charting.formatter.PercentIntFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;

import java.util.ArrayList;
import java.util.List;

public class TrendFragment extends ViewPagerBaseFragment {
    private View rootView;

    private LineChart chart;

    public static final int MODE_ACCURACY = 0;//正确率
    public static final int MODE_ANSWER_NUM = 1;//做题数

    /**
     * Only MODE_ACCURACY and MODE_ANSWER_NUM are handled; any other value leaves the description
     * text unset and every point at zero.
     */
    private int mode = MODE_ACCURACY;

    /**
     * Latest data passed to setDetail; it may be null, in which case renderChart plots eight zero
     * points.
     */
    private AnswerTrendDetail detail;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_trend_chart, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        TextView textDescription = rootView.findViewById(R.id.text_description);
        // The description is chosen once here, so changing the mode after the view exists does not
        // update this text.
        if (mode == MODE_ACCURACY) {
            textDescription.setText("最近8周数据");
        } else if (mode == MODE_ANSWER_NUM) {
            textDescription.setText("最近8周数据（道）");
        }

        initChart();
    }

    /**
     * Sets up axes, legend and interaction only; no data is attached here, so the chart stays
     * empty until renderChart runs.
     */
    private void initChart() {
        chart = rootView.findViewById(R.id.chart1);
        chart.setDrawGridBackground(false); // 是否显示网格背景

        chart.getDescription().a(false);    //是否显示描述

        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);         //是否可以拖动
        chart.setScaleEnabled(false);       //缩放
        chart.setPinchZoom(false);          //捏着缩放，如果为false，x轴和y轴分别为缩放，如果为true，xy一起缩放

        Legend l = chart.getLegend();
        l.a(Legend.LegendForm.LINE);        //设置图标样式
        l.a(false);                      //设置图例是否可见

        XAxis xAxis = chart.getXAxis();
        xAxis.d(false);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);
        xAxis.a(Color.parseColor("#999999"));
        xAxis.a(11f);

        // Eight labels, one per plotted point at x 1 to 8, with the last point labelled as the
        // previous week.
        String[] xName = new String[]{"1", "2", "3", "4", "5", "6", "7", "上周"};
        xAxis.a(xName);
        xAxis.a(8, true);

        YAxis axisRight = chart.getAxisRight();
        axisRight.a(false);

        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.d(false);
        leftAxis.c(false);
        leftAxis.f(false); //是否显示Y轴网格线
    }

    public static TrendFragment newInstance() {
        TrendFragment fragment = new TrendFragment();
        return fragment;
    }

    private void renderChart(AnswerTrendDetail answerTrendInfo) {
        ArrayList<Entry> values = new ArrayList<>();

        // Always produces exactly eight entries with x from 1 to 8, so a week missing from the
        // list is plotted as zero rather than left out.
        for (int i = 1; i <= 8; i++) {
            float accuracy = 0;
            if (answerTrendInfo != null && answerTrendInfo.weekAnswerList != null) {
                List<AnswerTrendDetail.WeekAnswerInfo> weekAnswerList = answerTrendInfo.weekAnswerList;
                for (AnswerTrendDetail.WeekAnswerInfo weekAnswerInfo : weekAnswerList) {
                    // Maps a week number to its slot by subtracting current_cal_week_num minus 8.
                    // For example, with current_cal_week_num 20, week 13 lands at 1 and week 20 at
                    // 8, while week 12 would give 0 and is skipped. If two entries share a week,
                    // the later one in the list wins.
                    if (i == (weekAnswerInfo.week_num - (answerTrendInfo.current_cal_week_num - 8))) {
                        if (mode == MODE_ACCURACY) {
                            // Accuracy is scaled to a percentage, so 0.85 becomes 85, which
                            // matches the fixed value of 100 passed for the left axis.
                            accuracy = weekAnswerInfo.accuracy * 100;
                        } else if (mode == MODE_ANSWER_NUM) {
                            accuracy = weekAnswerInfo.answer_num;
                        }
                    }
                }
            }

            values.add(new Entry(i, accuracy));
        }

        // 判断图表中原来是否有数据
        if (chart.getData() != null &&
                chart.getData().d() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) chart.getData().a(0);
            // When the chart already holds data, the first dataset's entries are replaced rather
            // than the dataset being rebuilt, so the styling applied on first render is kept.
            set1.d(values);

            //更新画听数据
            chart.getData().n();
            chart.r();

            YAxis leftAxis = chart.getAxisLeft();
            if (mode == MODE_ACCURACY) {
                leftAxis.f(100f);
                leftAxis.h(-5f);
            } else if (mode == MODE_ANSWER_NUM) {
                // In count mode the value is the chart's current largest Y plus 10. For example, a
                // peak of 42 answers gives 52, leaving room above the highest point and its label.
                leftAxis.f(chart.getYMax() + 10f);
                leftAxis.h(-5f);
            }
            leftAxis.a(false);

            chart.postInvalidate();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, null);
            set1.b(false);//是否绘制X轴上的对应值(x轴点下方的数字)
            set1.V0();
            set1.T0();
            set1.j(getResources().getColor(R.color.theme_primary_color));
            set1.n(getResources().getColor(R.color.theme_primary_color));
            set1.h(2f);
            set1.i(true);
            set1.j(4f);
            set1.i(2f);
            set1.a(11f);
            set1.e(getResources().getColor(R.color.theme_primary_color));
            // The point labels follow the mode: percentage formatting for accuracy values already
            // scaled by 100, and integer formatting for answer counts.
            if (mode == MODE_ACCURACY) {
                set1.a(new PercentIntFormatter());      //格式化X坐标点上方数字
            } else if (mode == MODE_ANSWER_NUM) {
                set1.a(new IntFormatter());      //格式化X坐标点上方数字
            }
            set1.a(new float[]{0f, -10f}); //X轴点上方数字距离底部的距离
            set1.a(LineDataSet.Mode.CUBIC_BEZIER); //设置折线段为直线、曲线CUBIC_BEZIER和阶梯型
            set1.f(15f); //设置折线段填充的透明度

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);

            // Same axis rule as the update branch, applied after setData so that getYMax is
            // computed from the new entries.
            AxisBase leftAxis = chart.getAxisLeft();
            if (mode == MODE_ACCURACY) {
                leftAxis.f(100f);
                leftAxis.h(-5f);
            } else if (mode == MODE_ANSWER_NUM) {
                leftAxis.f(chart.getYMax() + 10f);
                leftAxis.h(-5f);
            }

            chart.a(800);
        }
    }

    @Override
    protected void loadData() {
        renderChart(detail);

    }

    public void setDetail(AnswerTrendDetail detail) {
        // Stored even when the view does not exist yet. The chart null check defers drawing to
        // loadData or a later visibility change, because renderChart dereferences chart.
        this.detail = detail;

        if (chart != null) {
            renderChart(detail);
        }
    }

    public void setMode(int mode) {
        // Only stored; it takes effect on the next view creation and the next render.
        this.mode = mode;
    }

    @Override
    protected void onVisibilityChanged(boolean visable) {
        if (visable) {
            renderChart(detail);
        } else {
            dismissLoading();
        }
    }
}
