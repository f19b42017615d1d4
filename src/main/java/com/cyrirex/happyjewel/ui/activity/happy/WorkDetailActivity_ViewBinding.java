/*
 * Assigns WorkDetailActivity's eight text views by id from a root view, which is the decor view
 * when built with only the activity. Each lookup throws, naming the field, if the id is missing or
 * the view is not a TextView, so the layout must hold every one of these ids. No click listeners
 * are set, so unbind only clears the fields. It nulls target first, which makes a second call
 * throw IllegalStateException instead of clearing twice.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.tv_work_title = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tv_work_title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tv_service_number = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tv_service_number'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvServicePerson = Utils.findRequiredViewAsType(source, R.id.tv_service_person, "field 'tvServicePerson'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    // Nulling each view releases the layout from the activity once it is unbound.
    target.tv_work_title = null;
    target.tvStatus = null;
    target.tvServiceType = null;
    target.tv_service_number = null;
    target.tvServiceAddress = null;
    target.tvServicePerson = null;
    target.tvServicePhone = null;
    target.tvTip = null;
  }
}
