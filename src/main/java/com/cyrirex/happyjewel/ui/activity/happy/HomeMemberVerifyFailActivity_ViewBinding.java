/*
 * Butter Knife binding for HomeMemberVerifyFailActivity. The constructor finds et_fail in the
 * given root view, which by default is the window's decor view, and assigns it to the activity.
 * unbind clears that field and the stored target.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HomeMemberVerifyFailActivity_ViewBinding implements Unbinder {
  private HomeMemberVerifyFailActivity target;

  public HomeMemberVerifyFailActivity_ViewBinding(HomeMemberVerifyFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMemberVerifyFailActivity_ViewBinding(HomeMemberVerifyFailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an EditText, and puts the
    // quoted field name in that error.
    target.et_fail = Utils.findRequiredViewAsType(source, R.id.et_fail, "field 'et_fail'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeMemberVerifyFailActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fail = null;
  }
}
