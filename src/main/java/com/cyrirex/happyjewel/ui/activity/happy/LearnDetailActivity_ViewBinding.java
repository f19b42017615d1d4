/*
 * Fills the detail screen's web view, title text and buy text fields by looking up their ids in a
 * view tree, and clears the same fields on unbind. The one-argument constructor searches the
 * activity's whole window, and any required view that is missing makes the lookup fail during
 * construction.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class LearnDetailActivity_ViewBinding implements Unbinder {
  private LearnDetailActivity target;

  public LearnDetailActivity_ViewBinding(LearnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnDetailActivity_ViewBinding(LearnDetailActivity target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.tv_title_name = null;
    target.tv_buy = null;
  }
}
