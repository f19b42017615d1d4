/*
 * Draws a bar chart of per-day scores taken from the person info request. loadData fetches the
 * result, setData turns each item's score into a bar at that item's list index, and setStyle then
 * hides the description, axes, legend and zoom gestures and labels the x axis with each item's
 * date. setData reuses the chart's existing data set when one exists, so a reload updates the bars
 * in place.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.PersonBarItem;
import com.cyrirex.happyjewel.bean.happy.PersonResult;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HappyDataFragment extends BaseFragment {

    @BindView(R.id.chart1)
    BarChart chart;

    @Override
    public int setLayout() {
        return R.layout.fragment_happy_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void loadData() {
        new RxHttp<>().send(ApiManager.getService1().getPersonInfo(), new Response<PersonResult>(false, mActivity) {
            @Override
            public void onSuccess(PersonResult result) {
                setData(result.figureData.barDatas);
                setStyle(result.figureData.barDatas);
            }
        });
    }

    private void setStyle(List<PersonBarItem> barDatas) {

        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Label for the bar at position value: the float is cast to int and taken modulo
                // 7, so 9.0 gives 9 % 7 = 2 and the date of item 2.
                return barDatas.get((int) value % 7).date;
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        // Both y axes are hidden, so bar heights are read from the value labels that setData turns
        // on above each bar.
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);

        // Bars grow upward over 1500 ms.
        chart.animateY(1500);

        chart.getLegend().setEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(false);
    }

    private void setData(List<PersonBarItem> barDatas) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < barDatas.size(); i++) {
            PersonBarItem item = barDatas.get(i);
            // A null or empty score plots a zero-height bar; otherwise the text is parsed as an
            // int, so "12" gives a bar of height 12.
            if (TextUtils.isEmpty(item.score)) {
                values.add(new BarEntry(i, 0));
            } else {
                values.add(new BarEntry(i, Integer.parseInt(item.score)));
            }
        }

        // When data already exists, only the first data set's values are replaced and the chart is
        // told to recompute, keeping its colour and settings; otherwise a new data set is built.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "Data Set");
            set.setColors(getResources().getColor(R.color.baseYellow));
            set.setDrawValues(true);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }
        // Redraws the chart with the new values.
        chart.invalidate();
    }
}
