/*
 * Binds HappyCardActivity's view fields to views in its layout and sends taps on the status text
 * to the activity's onViewClicked. The constructor fills every field and keeps the status view, so
 * unbind can later detach its listener. unbind clears the fields and the listener, and may run
 * only once per binding.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HappyCardActivity_ViewBinding implements Unbinder {
  private HappyCardActivity target;

  private View tvStatusView;

  /**
   * Searches the activity's whole window, starting at its decor view, so the content layout must
   * already be set when this is created.
   */
  public HappyCardActivity_ViewBinding(HappyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HappyCardActivity_ViewBinding(final HappyCardActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Looked up untyped first because the same view is both a field and a click source; castView
    // then checks that it really is a TextView and throws if not.
    View view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Kept here because unbind needs the view to remove its listener after the activity's fields
    // are cleared.
    tvStatusView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAuthOrgan = Utils.findRequiredViewAsType(source, R.id.tv_auth_organ, "field 'tvAuthOrgan'", TextView.class);
  }

  @Override
  public void unbind() {
    HappyCardActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.ivAvatar = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvAuthOrgan = null;

    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
