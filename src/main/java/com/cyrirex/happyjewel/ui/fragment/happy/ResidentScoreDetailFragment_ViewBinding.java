/*
 * Connects the header views and app bar of ResidentScoreDetailFragment to its inflated layout, and
 * clears them again. The constructor assigns every field from source by id, and unbind() nulls
 * them along with the held fragment so that a second call can be detected.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrirex.happyjewel.R;

public class ResidentScoreDetailFragment_ViewBinding implements Unbinder {
  private ResidentScoreDetailFragment target;

  public ResidentScoreDetailFragment_ViewBinding(ResidentScoreDetailFragment target,
      View source) {
    this.target = target;

    // ButterKnife throws when an id is missing from source or the view has another type, naming
    // the field in its message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreCurrent = Utils.findRequiredViewAsType(source, R.id.tv_score_current, "field 'tvScoreCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    ResidentScoreDetailFragment target = this.target;
    // Bindings are cleared once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvScoreTotal = null;
    target.tvScoreCurrent = null;
  }
}
