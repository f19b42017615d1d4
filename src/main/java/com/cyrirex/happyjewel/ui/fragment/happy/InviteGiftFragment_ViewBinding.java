/*
 * Binds InviteGiftFragment's appbar field and routes taps on tv_invite to onViewClicked() through
 * a DebouncingOnClickListener. unbind() clears both the field and the listener, and throws if
 * called a second time.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrirex.happyjewel.R;

public class InviteGiftFragment_ViewBinding implements Unbinder {
  private InviteGiftFragment target;

  /**
   * Kept so that unbind() can remove the click listener from the same view.
   */
  private View tvInvite;

  public InviteGiftFragment_ViewBinding(final InviteGiftFragment target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;

    tvInvite.setOnClickListener(null);
    tvInvite = null;
  }
}
