/*
 * Connects each view field of OpenManageFragment to its view in the inflated layout, and clears
 * them again. The constructor stores the fragment and assigns every field from source; unbind()
 * nulls the same fields and the held fragment so that a second call can be detected.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyrirex.happyjewel.R;

public class OpenManageFragment_ViewBinding implements Unbinder {
  private OpenManageFragment target;

  /**
   * Each id is looked up in source and cast to the field's type; ButterKnife fails with an
   * exception naming the field when a view is missing or of another type.
   */
  public OpenManageFragment_ViewBinding(OpenManageFragment target, View source) {
    this.target = target;

    target.rl_open_dist = Utils.findRequiredViewAsType(source, R.id.rl_open_dist, "field 'rl_open_dist'", RelativeLayout.class);
    target.tv_open_dist = Utils.findRequiredViewAsType(source, R.id.tv_open_dist, "field 'tv_open_dist'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_phone_open = Utils.findRequiredViewAsType(source, R.id.ll_phone_open, "field 'll_phone_open'", LinearLayout.class);
    target.ll_key_open = Utils.findRequiredViewAsType(source, R.id.ll_key_open, "field 'll_key_open'", LinearLayout.class);
    target.ll_my_home = Utils.findRequiredViewAsType(source, R.id.ll_my_home, "field 'll_my_home'", LinearLayout.class);
    target.ll_rent_in = Utils.findRequiredViewAsType(source, R.id.ll_rent_in, "field 'll_rent_in'", LinearLayout.class);
    target.ll_visitor_auth = Utils.findRequiredViewAsType(source, R.id.ll_visitor_auth, "field 'll_visitor_auth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenManageFragment target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_open_dist = null;
    target.tv_open_dist = null;
    target.convenientBanner = null;
    target.ll_phone_open = null;
    target.ll_key_open = null;
    target.ll_my_home = null;
    target.ll_rent_in = null;
    target.ll_visitor_auth = null;
  }
}
