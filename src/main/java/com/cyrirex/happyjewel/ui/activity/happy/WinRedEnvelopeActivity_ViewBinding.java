/*
 * Looks up iv_big under a root view and assigns it to ivBig; the root is the activity's decor view
 * when only the activity is passed. The lookup throws if the view is missing or is not an
 * ImageView. unbind clears target first, so a second call throws IllegalStateException, and then
 * sets ivBig to null.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class WinRedEnvelopeActivity_ViewBinding implements Unbinder {
  private WinRedEnvelopeActivity target;

  public WinRedEnvelopeActivity_ViewBinding(WinRedEnvelopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinRedEnvelopeActivity_ViewBinding(WinRedEnvelopeActivity target, View source) {
    this.target = target;

    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
  }

  @Override
  public void unbind() {
    WinRedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBig = null;
  }
}
