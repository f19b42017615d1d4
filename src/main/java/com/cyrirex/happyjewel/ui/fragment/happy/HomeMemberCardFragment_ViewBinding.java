/*
 * Binds the card form's number field, type row and type label from a root view, and clears them
 * again on unbind.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HomeMemberCardFragment_ViewBinding implements Unbinder {
  private HomeMemberCardFragment target;

  public HomeMemberCardFragment_ViewBinding(HomeMemberCardFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field.
    target.et_member_card = Utils.findRequiredViewAsType(source, R.id.et_member_card, "field 'et_member_card'", EditText.class);
    target.rl_member_card_type = Utils.findRequiredViewAsType(source, R.id.rl_member_card_type, "field 'rl_member_card_type'", RelativeLayout.class);
    target.tv_member_card_type = Utils.findRequiredViewAsType(source, R.id.tv_member_card_type, "field 'tv_member_card_type'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMemberCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.et_member_card = null;
    target.rl_member_card_type = null;
    target.tv_member_card_type = null;
  }
}
