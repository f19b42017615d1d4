/*
 * Binds HappySearchActivity's search field and attaches click listeners to the back and cancel
 * views, both calling the activity's onClick, which finishes the screen. The two views are kept so
 * unbind can detach their listeners after clearing the search field. unbind throws on a second
 * call.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HappySearchActivity_ViewBinding implements Unbinder {
  private HappySearchActivity target;

  private View ivBackView;

  private View tvCancelView;

  public HappySearchActivity_ViewBinding(HappySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HappySearchActivity_ViewBinding(final HappySearchActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks et_search or it is not an EditText, so a layout change fails at
    // bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The back view is only a click target, not an activity field, so it gets a plain lookup with
    // no type check.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HappySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Both listeners are removed so neither view keeps calling into the finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
