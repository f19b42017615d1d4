/*
 * Binds HappyDataFragment's chart field to the BarChart with id chart1, throwing if that view is
 * missing or has another type; unbind clears the field once and throws IllegalStateException on a
 * repeated call.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.cyrirex.happyjewel.R;

public class HappyDataFragment_ViewBinding implements Unbinder {
  private HappyDataFragment target;

  public HappyDataFragment_ViewBinding(HappyDataFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    HappyDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
