/*
 * Binds the fragment's two date rows and their text views from the inflated layout into its
 * fields, then nulls them again on unbind.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HomeMemberRentFragment_ViewBinding implements Unbinder {
  private HomeMemberRentFragment target;

  /**
   * Each lookup is required, so a view missing from the layout makes findRequiredViewAsType throw,
   * naming the field in its message.
   */
  public HomeMemberRentFragment_ViewBinding(HomeMemberRentFragment target, View source) {
    this.target = target;

    target.rl_member_rent_in = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_in, "field 'rl_member_rent_in'", RelativeLayout.class);
    target.tv_member_rent_in = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_in, "field 'tv_member_rent_in'", TextView.class);
    target.rl_member_rent_out = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_out, "field 'rl_member_rent_out'", RelativeLayout.class);
    target.tv_member_rent_out = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_out, "field 'tv_member_rent_out'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMemberRentFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_member_rent_in = null;
    target.tv_member_rent_in = null;
    target.rl_member_rent_out = null;
    target.tv_member_rent_out = null;
  }
}
