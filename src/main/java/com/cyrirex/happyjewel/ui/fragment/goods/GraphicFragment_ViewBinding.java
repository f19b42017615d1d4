/*
 * Binds GraphicFragment's web_view field to the WebView with id web_view, throwing if that view is
 * missing; unbind clears the field once, and a second unbind throws IllegalStateException.
 */
package com.cyrirex.happyjewel.ui.fragment.goods;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class GraphicFragment_ViewBinding implements Unbinder {
  private GraphicFragment target;

  public GraphicFragment_ViewBinding(GraphicFragment target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    GraphicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
