/*
 * Connects HomeAddNewFragment's view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each id in source, checks the view's type and stores it in
 * the matching field of target. unbind then clears every one of those fields and forgets the
 * target, so each instance can be unbound only once.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HomeAddNewFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; null once unbound, which is how a repeated unbind is
   * detected.
   */
  private HomeAddNewFragment target;

  public HomeAddNewFragment_ViewBinding(HomeAddNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_add_name = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tv_add_name'", EditText.class);
    target.tv_add_phone = Utils.findRequiredViewAsType(source, R.id.tv_add_phone, "field 'tv_add_phone'", EditText.class);
    target.rl_add_sex = Utils.findRequiredViewAsType(source, R.id.rl_add_sex, "field 'rl_add_sex'", RelativeLayout.class);
    target.tv_add_sex = Utils.findRequiredViewAsType(source, R.id.tv_add_sex, "field 'tv_add_sex'", TextView.class);
    target.rl_add_type = Utils.findRequiredViewAsType(source, R.id.rl_add_type, "field 'rl_add_type'", RelativeLayout.class);
    target.tv_add_type = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'tv_add_type'", TextView.class);
    target.tv_add_certno = Utils.findRequiredViewAsType(source, R.id.tv_add_certno, "field 'tv_add_certno'", EditText.class);
    target.ll_add_rent_in_out = Utils.findRequiredViewAsType(source, R.id.ll_add_rent_in_out, "field 'll_add_rent_in_out'", LinearLayout.class);
    target.rl_member_rent_in = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_in, "field 'rl_member_rent_in'", RelativeLayout.class);
    target.tv_member_rent_in = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_in, "field 'tv_member_rent_in'", TextView.class);
    target.rl_member_rent_out = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_out, "field 'rl_member_rent_out'", RelativeLayout.class);
    target.tv_member_rent_out = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_out, "field 'tv_member_rent_out'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAddNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance no longer refers to the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tv_add_name = null;
    target.tv_add_phone = null;
    target.rl_add_sex = null;
    target.tv_add_sex = null;
    target.rl_add_type = null;
    target.tv_add_type = null;
    target.tv_add_certno = null;
    target.ll_add_rent_in_out = null;
    target.rl_member_rent_in = null;
    target.tv_member_rent_in = null;
    target.rl_member_rent_out = null;
    target.tv_member_rent_out = null;
  }
}
