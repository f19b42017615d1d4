/*
 * Fills HappyGuideActivity's two score text fields from its view tree and clears them again on
 * unbind. Both lookups are required, so a layout lacking either id makes the constructor throw. A
 * second unbind also throws, since the target is already null.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

public class HappyGuideActivity_ViewBinding implements Unbinder {
  private HappyGuideActivity target;

  public HappyGuideActivity_ViewBinding(HappyGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HappyGuideActivity_ViewBinding(HappyGuideActivity target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
  }

  @Override
  public void unbind() {
    HappyGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvScoreToday = null;
  }
}
