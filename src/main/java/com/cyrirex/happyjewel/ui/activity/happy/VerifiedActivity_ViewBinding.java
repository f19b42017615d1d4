/*
 * Connects VerifiedActivity's fields and clicks to a layout root and clears them again. The
 * one-argument constructor uses the activity's decor view as that root. Each lookup throws, naming
 * the field, if the id is missing or the view has the wrong type. The address row, the video row
 * and the next button all forward clicks to onViewClicked through a debouncing listener. Only
 * these three views are kept here, so that unbind can detach their listeners.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set below.
   */
  private View llAddressView;
  private View llVideoView;
  private View tvNextView;

  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_next has no field in the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails the check above.
    this.target = null;

    target.etName = null;
    target.etIdNumber = null;
    target.tvAddress = null;
    target.tvVideo = null;
    target.llAddress = null;
    target.llVideo = null;

    // Detaching the listeners drops their captured reference to the activity.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
