/*
 * Connects HomeVisitorAuthFragment's view fields to its inflated layout. The constructor looks up
 * each id in source and stores the typed view on the fragment, and unbind() clears those fields
 * again. The layout must exist when the constructor runs, and unbind() may run only once; a second
 * call throws.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HomeVisitorAuthFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the bindings as cleared.
   */
  private HomeVisitorAuthFragment target;

  public HomeVisitorAuthFragment_ViewBinding(HomeVisitorAuthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // another view type, so a mismatched layout fails at bind time.
    target.rl_visitor_addr = Utils.findRequiredViewAsType(source, R.id.rl_visitor_addr, "field 'rl_visitor_addr'", RelativeLayout.class);
    target.tv_visitor_addr = Utils.findRequiredViewAsType(source, R.id.tv_visitor_addr, "field 'tv_visitor_addr'", TextView.class);
    target.et_visitor_phone = Utils.findRequiredViewAsType(source, R.id.et_visitor_phone, "field 'et_visitor_phone'", EditText.class);
    target.et_visitor_relative = Utils.findRequiredViewAsType(source, R.id.et_visitor_relative, "field 'et_visitor_relative'", EditText.class);
    target.rl_visitor_times = Utils.findRequiredViewAsType(source, R.id.rl_visitor_times, "field 'rl_visitor_times'", RelativeLayout.class);
    target.tv_visitor_times = Utils.findRequiredViewAsType(source, R.id.tv_visitor_times, "field 'tv_visitor_times'", TextView.class);
    target.rl_visitor_in = Utils.findRequiredViewAsType(source, R.id.rl_visitor_in, "field 'rl_visitor_in'", RelativeLayout.class);
    target.tv_visitor_in = Utils.findRequiredViewAsType(source, R.id.tv_visitor_in, "field 'tv_visitor_in'", TextView.class);
    target.rl_visitor_out = Utils.findRequiredViewAsType(source, R.id.rl_visitor_out, "field 'rl_visitor_out'", RelativeLayout.class);
    target.tv_visitor_out = Utils.findRequiredViewAsType(source, R.id.tv_visitor_out, "field 'tv_visitor_out'", TextView.class);
    target.tv_visitor_pwd = Utils.findRequiredViewAsType(source, R.id.tv_visitor_pwd, "field 'tv_visitor_pwd'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeVisitorAuthFragment target = this.target;
    // Clears the reference before the fields, so any repeated call reaches the null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null.
    target.rl_visitor_addr = null;
    target.tv_visitor_addr = null;
    target.et_visitor_phone = null;
    target.et_visitor_relative = null;
    target.rl_visitor_times = null;
    target.tv_visitor_times = null;
    target.rl_visitor_in = null;
    target.tv_visitor_in = null;
    target.rl_visitor_out = null;
    target.tv_visitor_out = null;
    target.tv_visitor_pwd = null;
  }
}
